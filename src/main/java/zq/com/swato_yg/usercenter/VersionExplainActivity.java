/*
 * Shows the release notes for the installed build in a web view. It reuses the agreement layout,
 * sets the title and configures the web view. LoadTask then asks the server for the version list
 * matching the package's version code and renders the first entry's remark as HTML.
 */
package zq.com.swato_yg.usercenter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.zq.common.other.Toast;
import com.zq.common.res.ZQPackage;
import com.zq.common.service.natives.AppVersionListResult;
import com.zq.common.service.natives.ServiceFactory;
import com.zq.controls.SuperWebView;
import com.zq.controls.dialog.MyProgressDialog;

import zq.com.swato_yg.BaseActivity;
import zq.com.swato_yg.R;
import zq.com.swato_yg.util.ZQParam;

/**
 * Description : 版本说明
 **/

public class VersionExplainActivity extends BaseActivity {

    // 布局基本控件
    MyProgressDialog dialog;
    SuperWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with UserAgreementActivity, so both depend on the same layout_tv_title
        // and webView ids.
        setContentView(R.layout.use_agreement_layout);
        initBackView();
        InitControlsAndBind();
    }

    private void InitControlsAndBind() {
        dialog = new MyProgressDialog(this, null);
        TextView layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
        layout_tv_title.setText(getString(R.string.str_version));
        webView = (SuperWebView) findViewById(R.id.webView);
        webView.InitSetting(ZQParam.GetWebParam());
        new LoadTask().execute();
    }

    class LoadTask extends AsyncTask<Void, Integer, AppVersionListResult> {
        @Override
        protected AppVersionListResult doInBackground(Void... param) {
            // The numeric version code is sent as decimal text; for example, code 12 becomes "12".
            return ServiceFactory.getInstance().createNativeService().GetList(String.valueOf(ZQPackage.getPackageCode(VersionExplainActivity.this)));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is shown before the request and cancelled in onPostExecute
            // whatever the result.
            dialog.setBackClick(dialog, this, false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(AppVersionListResult result) {
            super.onPostExecute(result);
            dialog.cancel();
            // Only the first list entry is shown. A null result or an empty list shows the error
            // toast instead.
            if (result != null && result.getData() != null && result.getData().size() != 0) {
                // The remark only passes through replaceTag before loading, while the agreement
                // page also runs geTrueHtml on its content.
                webView.loadData(webView.replaceTag(result.getData().get(0).getRemark()), "text/html; charset=UTF-8", null);
            } else {
                Toast.ToastMessage(VersionExplainActivity.this, getString(R.string.str_error));
            }
        }
    }
}
