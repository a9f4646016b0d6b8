/*
 * Lets a logged-in user send a feedback message to the server. Without a user or a username the
 * screen closes at once. Otherwise the title-bar button reads the text box and starts AddTask,
 * which posts the text with the username in the background and shows the progress dialog
 * meanwhile. The screen closes only when the server reports success.
 */
package zq.com.swato_yg.usercenter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zq.common.other.Toast;
import com.zq.common.service.natives.BeanResult;
import com.zq.common.service.natives.ServiceFactory;
import com.zq.controls.dialog.MyProgressDialog;

import zq.com.swato_yg.BaseActivity;
import zq.com.swato_yg.R;

/**
 * Description : 意见反馈
 **/

public class IdeaFeedbackActivity extends BaseActivity implements View.OnClickListener {

    // 布局基本控件
    private MyProgressDialog dialog;
    private TextView layout_tv_title;
    private EditText etContent;

    private final String TAG = "IdeaFeedbackActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idea_feedback_layout);
        initBackView();
        InitControlsAndBind();
    }

    private void InitControlsAndBind() {
        // With no user or an empty username no views are bound, and the submit button gets no
        // click listener.
        if (currentUser == null || TextUtils.isEmpty(currentUser.getUsername())) {
            finishActivity();

        } else {
            layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
            layout_tv_title.setText(getString(R.string.str_idea));

            TextView layout_tv_ok = (TextView) findViewById(R.id.layout_tv_ok);
            layout_tv_ok.setText(getString(R.string.str_submit));
            layout_tv_ok.setVisibility(View.VISIBLE);

            dialog = new MyProgressDialog(this, null);

            etContent = (EditText) findViewById(R.id.layout_et_content);

            layout_tv_ok.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_tv_ok:
                // Trimming makes input of only spaces count as empty, so the prompt toast shows
                // instead of a request being sent.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, getString(R.string.str_input_ask), Toast.LENGTH_SHORT).show();
                } else {
                    new AddTask().execute(content);
                }
                break;
        }
    }

    class AddTask extends AsyncTask<String, Integer, BeanResult> {
        @Override
        protected BeanResult doInBackground(String... params) {
            // Runs off the main thread; params[0] is the trimmed text passed to execute, and the
            // username comes from the current user checked at startup.
            return ServiceFactory.getInstance().createNativeService().AddMessage(params[0], IdeaFeedbackActivity.this.currentUser.getUsername());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is shown before the request starts and is cancelled in
            // onPostExecute whatever the result.
            dialog.setBackClick(dialog, this, false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(BeanResult beanResult) {
            super.onPostExecute(beanResult);
            dialog.cancel();
            // A null result shows the generic error. Otherwise the server's own message is shown,
            // and on failure the screen stays open with the text still in the box for another try.
            if (beanResult == null) {
                Toast.ToastMessage(getApplicationContext(), getString(R.string.str_error));
            } else {
                Toast.ToastMessage(getApplicationContext(), beanResult.getMessage());
                if (beanResult.isIsSuccess()) {
                    finishActivity();
                }
            }
        }
    }
}
