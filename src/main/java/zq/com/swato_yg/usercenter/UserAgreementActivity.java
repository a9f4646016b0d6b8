/*
 * Loads the usage agreement from the server and shows it as HTML. The web view is configured
 * first. LoadTask then fetches the content in the background behind the progress dialog, and on
 * the main thread it either loads the processed HTML or shows an error toast.
 */
package zq.com.swato_yg.usercenter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.pattern.HtmlRegexpUtil;
import com.zq.common.service.natives.ServiceFactory;
import com.zq.common.service.natives.UserAgreeResult;
import com.zq.controls.SuperWebView;
import com.zq.controls.dialog.MyProgressDialog;

import zq.com.swato_yg.BaseActivity;
import zq.com.swato_yg.R;
import zq.com.swato_yg.config.MyApplication;
import zq.com.swato_yg.util.ZQParam;

/**
 * Description : 用户协议
 **/

public class UserAgreementActivity extends BaseActivity {

    // 布局基本控件
    MyProgressDialog dialog;
    SuperWebView webView;

    int type = 1;

    MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.use_agreement_layout);
        initBackView();
        InitControlsAndBind();
    }

    private void InitControlsAndBind() {
        application = (MyApplication) getApplication();
        TextView layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
        dialog = new MyProgressDialog(this, null);
        webView = (SuperWebView) findViewById(R.id.webView);
        // The "type" extra is read as a string and turned into a number, with 1 as the default.
        type = StringUtils.SafeInt(getIntent().getStringExtra("type"), 1);

        layout_tv_title.setText("使用协议");
        // The web view settings are applied before the task starts, so the later loadData uses
        // them.
        webView.InitSetting(ZQParam.GetWebParam());
        new LoadTask().execute();
    }

    class LoadTask extends AsyncTask<Void, Integer, UserAgreeResult> {
        @Override
        protected UserAgreeResult doInBackground(Void... param) {
            return ServiceFactory.getInstance().createNativeService().GetTopModelFromAppID();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is shown before the request and is cancelled in onPostExecute
            // whether or not content arrived.
            dialog.setBackClick(dialog, this, false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(UserAgreeResult result) {
            super.onPostExecute(result);
            dialog.cancel();
            // Both the result and its data must be present; otherwise the error toast shows and
            // the page stays blank. The content passes through geTrueHtml and then replaceTag
            // before it is loaded as UTF-8 HTML.
            if (result != null && result.getData() != null) {
                webView.loadData(webView.replaceTag(HtmlRegexpUtil.geTrueHtml(result
                        .getData().getContent())), "text/html; charset=UTF-8", null);
            } else {
                Toast.ToastMessage(UserAgreementActivity.this,getString(R.string.str_error));
            }
        }
    }
}
