/*
 * Builds the About Us screen: it shows the app version, fills a menu from an XML asset, appends a
 * company footer and checks the server for a newer build. ZQViewData creates the menu rows from
 * XmlAboutUs.xml, and taps come back through iMenuResult as each row's Type number. The update
 * check runs once on opening without a prompt, and again when row type 1 is tapped, when the
 * update dialog may open. Both paths write their result into the row tagged 1 through
 * setLastVersion. Every update callback uses the same progress dialog, so it must exist before
 * doUpdate is called.
 */
package zq.com.swato_yg.usercenter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.other.ZQActivity;
import com.zq.common.other.ZQAppControl;
import com.zq.common.res.XmlSettingMenu;
import com.zq.common.res.ZQPackage;
import com.zq.common.res.ZQResource;
import com.zq.common.res.ZQViewData;
import com.zq.common.res.ZQXml;
import com.zq.common.screen.ScreenUtils;
import com.zq.common.update.IVersionUpdate;
import com.zq.common.update.VersionInfo;
import com.zq.common.update.ZQAppUpdate;
import com.zq.controls.dialog.MyProgressDialog;

import java.util.List;

import zq.com.swato_yg.BaseActivity;
import zq.com.swato_yg.R;

/**
 * Description : 关于我们
 **/

public class AboutUsActivity extends BaseActivity {

    // 布局基本控件
    private MyProgressDialog dialog;
    private LinearLayout layout_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus_layout);
        initBackView();
        InitControlsAndBind();
    }

    /**
     * Order matters: layout_info must be bound and the menu rows added before doUpdate runs,
     * because the update callbacks search layout_info for the row to label.
     */
    private void InitControlsAndBind() {
        dialog = new MyProgressDialog(this, null);
        TextView layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
        layout_tv_title.setText(getString(R.string.str_aboutus));

        layout_info = (LinearLayout) findViewById(R.id.layout_info);

        TextView layout_tv_version = (TextView) findViewById(R.id.layout_tv_version);
        // The version resource is a format string, and the installed package version fills its
        // placeholder.
        layout_tv_version.setText(String.format(getString(R.string.str_version_no), ZQPackage.getPackageVersion(getApplicationContext())));

        List<XmlSettingMenu> list = ZQXml.getXmlSettingMenu(this, "XmlAboutUs.xml");
        // A missing or empty menu list skips the menu, the footer and the update check, and only
        // shows a toast.
        if (list != null && list.size() != 0) {
            // 未登录时去掉意见反馈项
            if (currentUser == null) {
                // Walks from the end so that removing an entry does not shift the indices still to
                // be visited. For example, with types [1,4,2] index 1 is removed and index 0 is
                // still read next.
                for (int i = list.size() - 1; i >= 0; i--) {
                    XmlSettingMenu obj = list.get(i);
                    if (obj.Type == 4)
                        list.remove(obj);
                }
            }

            // 初始化数据
            ZQViewData.setXmlSettingView(this, layout_info, list, iMenuResult);

            // 公司信息
            TextView layout_tv_foot = new TextView(this);
            // The footer is a plain TextView, not a RelativeLayout, so setLastVersion passes over
            // it.
            layout_tv_foot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout_tv_foot.setText(getString(R.string.app_company));
            layout_tv_foot.setTextColor(getResources().getColor(R.color.gray));
            layout_tv_foot.setTextSize(14);
            layout_tv_foot.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = ScreenUtils.dip2px(this, 8);
            layout_tv_foot.setPadding(padding, padding, padding, padding);
            layout_info.addView(layout_tv_foot);

            // Checks for updates as soon as the menu exists, because setLastVersion needs the menu
            // rows to be in layout_info. Only the menu's re-check opens the update dialog.
            doUpdate(false);
        } else {
            Toast.ToastMessage(this, getString(R.string.str_xml));
        }

    }

    /**
     * isShowDialog only decides whether a found update opens the update dialog; the version text
     * in the menu is written either way.
     */
    private void doUpdate(final boolean isShowDialog) {
        ZQAppUpdate.updateAppByWebView(this, new IVersionUpdate() {
            @Override
            public void onMustUpdate(VersionInfo versionInfo) {
                dialog.cancel();
                setVersion(versionInfo, isShowDialog);
            }

            @Override
            public void onHasUpdate(VersionInfo versionInfo) {
                dialog.cancel();
                setVersion(versionInfo, isShowDialog);
            }

            @Override
            public void onLastVersion() {
                dialog.cancel();
                setLastVersion(getString(R.string.str_last_version));
            }

            @Override
            public void onUpdateError() {
                // An error only dismisses the progress dialog and leaves the version row as it
                // was.
                dialog.cancel();
            }

            @Override
            public void onUpdatePre() {
                // The progress dialog appears here, before the check runs, and each of the other
                // callbacks cancels it.
                if (dialog != null) {
                    dialog.setBackClick(dialog, null, false);
                    dialog.show();
                }
            }
        });
    }

    private void setVersion(VersionInfo version, boolean isShowDialog) {
        setLastVersion(version.getVersionname());
        if (isShowDialog) {
            ZQAppControl.ShowUpdateManagerDialog(this, version, null);
        }
    }

    // 在标记为 1 的菜单项右侧显示版本文字
    private void setLastVersion(String version) {
        // Only RelativeLayout children whose tag reads as 1 are changed; an untagged row falls
        // back to 0 and is skipped. In the matched row the right-hand text is shown and the
        // right-hand image is hidden.
        for (int x = 0; x < layout_info.getChildCount(); x++) {
            View view = layout_info.getChildAt(x);
            if (view instanceof RelativeLayout) {
                RelativeLayout layout = (RelativeLayout) view;
                if (StringUtils.SafeInt(layout.getTag(), 0) == 1) {
                    TextView item_tv_right = (TextView) layout.findViewById(ZQResource.getIdByName(this, "item_tv_right"));
                    ImageView item_img_right = (ImageView) layout.findViewById(ZQResource.getIdByName(this, "item_img_right"));
                    item_tv_right.setVisibility(View.VISIBLE);
                    item_img_right.setVisibility(View.GONE);
                    item_tv_right.setText(version);
                }
            }
        }
    }

    /**
     * Maps a tapped row's Type to an action. Type 1 re-runs the update check with the dialog
     * allowed, types 2 to 4 open the version notes, agreement and feedback screens with request
     * code 1, and any other type does nothing. Type 4 can only arrive while a user is logged in,
     * because those rows are removed otherwise.
     */
    ZQViewData.IMenuResult iMenuResult = new ZQViewData.IMenuResult() {
        @Override
        public void turnItem(int type) {
            switch (type) {
                case 1:
                    doUpdate(true);
                    break;
                case 2:
                    ZQActivity.ShowActivityForResult(AboutUsActivity.this, VersionExplainActivity.class, 1);
                    break;
                case 3:
                    ZQActivity.ShowActivityForResult(AboutUsActivity.this, UserAgreementActivity.class, 1);
                    break;
                case 4:
                    ZQActivity.ShowActivityForResult(AboutUsActivity.this, IdeaFeedbackActivity.class, 1);
                    break;
            }
        }
    };
}
