/*
 * Shows the settings list and sends each row to its action. Three rows open web pages from
 * UrlConfig, one clears cached data after a confirmation, and one opens the About Us screen. The
 * exit button asks for confirmation before logging out. With no user logged in, the account rows,
 * the exit button and its divider lines are hidden, which leaves only clearing the cache and About
 * Us.
 */
package zq.com.swato_yg.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.common.dialog.ZQDialogUtil;
import com.zq.common.other.Toast;
import com.zq.common.other.ZQActivity;
import com.zq.common.tool.DataCleanManager;
import com.zq.common.update.IAlertDialogResult;

import zq.com.swato_yg.BaseActivity;
import zq.com.swato_yg.R;
import zq.com.swato_yg.config.UrlConfig;
import zq.com.swato_yg.util.AppUtil;

/**
 * Description : 设置页
 **/

public class SettingActivity extends BaseActivity {

    // 布局基本控件
    private RelativeLayout layout_sysmsg, layout_loginpwd, layout_service, layout_clean, layout_aboutus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        initBackView();
        InitControlsAndBind();
    }

    private void InitControlsAndBind() {
        TextView layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
        layout_tv_title.setText(getString(R.string.str_setting));

        layout_sysmsg = (RelativeLayout) findViewById(R.id.layout_sysmsg);
        layout_loginpwd = (RelativeLayout) findViewById(R.id.layout_loginpwd);
        layout_service = (RelativeLayout) findViewById(R.id.layout_service);
        layout_clean = (RelativeLayout) findViewById(R.id.layout_clean);
        layout_aboutus = (RelativeLayout) findViewById(R.id.layout_aboutus);
        // The hidden views are GONE, so they take no space and get no taps, even though the
        // listeners below are still attached to them.
        if (currentUser == null) {
            findViewById(R.id.top_line).setVisibility(View.GONE);
            findViewById(R.id.layout_btn_exit).setVisibility(View.GONE);
            findViewById(R.id.layout_bottom_line).setVisibility(View.GONE);

            layout_service.setVisibility(View.GONE);
            layout_loginpwd.setVisibility(View.GONE);
            layout_sysmsg.setVisibility(View.GONE);
        }

        // One shared listener serves all six controls and tells them apart by view id.
        findViewById(R.id.layout_btn_exit).setOnClickListener(clickListener);
        layout_sysmsg.setOnClickListener(clickListener);
        layout_loginpwd.setOnClickListener(clickListener);
        layout_service.setOnClickListener(clickListener);
        layout_clean.setOnClickListener(clickListener);
        layout_aboutus.setOnClickListener(clickListener);
    }


    private void doClean() {
        // Nothing is deleted until the user confirms; cancel closes the dialog with no effect.
        ZQDialogUtil.ShowDialog(this, getString(R.string.str_clear_cache), getString(R.string.str_ok), getString(R.string.str_cancel), new IAlertDialogResult() {
            @Override
            public void ResultOK() {
                // Clears the external cache, then the internal cache, then the app's files
                // directory, and confirms with a toast.
                DataCleanManager.cleanExternalCache(getApplicationContext());
                DataCleanManager.cleanInternalCache(getApplicationContext());
                DataCleanManager.cleanFiles(getApplicationContext());
                Toast.ToastMessage(SettingActivity.this, getString(R.string.str_clear_success));
            }

            @Override
            public void ResultCancel() {

            }
        });

    }

    private void doExit() {
        // Logout runs only after the user confirms; cancelling leaves the session as it is.
        ZQDialogUtil.ShowDialog(this, getString(R.string.str_exit_ok), getString(R.string.str_ok), getString(R.string.str_cancel), new IAlertDialogResult() {
            @Override
            public void ResultOK() {
                try {
                    AppUtil.loginOut(SettingActivity.this);
                } catch (Exception e) {

                }
            }

            @Override
            public void ResultCancel() {
            }
        });

    }


    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_sysmsg:
                    // Each web row passes its UrlConfig URL and a title string to
                    // AppUtil.startWebViewActivity.
                    AppUtil.startWebViewActivity(SettingActivity.this, UrlConfig.Msg_Setting_Url, getString(R.string.str_msg_setting));
                    break;
                case R.id.layout_loginpwd:
                    AppUtil.startWebViewActivity(SettingActivity.this, UrlConfig.LoginPwd_Url, getString(R.string.str_loginpwd));
                    break;
                case R.id.layout_service:
                    AppUtil.startWebViewActivity(SettingActivity.this, UrlConfig.Service_Url, getString(R.string.str_service));
                    break;
                case R.id.layout_clean:
                    doClean();
                    break;
                case R.id.layout_aboutus:
                    // About Us opens with request code 1, the same code the About Us menu uses for
                    // the screens it opens.
                    ZQActivity.ShowActivityForResult(SettingActivity.this, AboutUsActivity.class, 1);
                    break;
                case R.id.layout_btn_exit:
                    doExit();
                    break;
            }
        }
    };
}
