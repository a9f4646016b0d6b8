/*
 * Activity that shows the progress dialog layout, with a confirm button, a message text, a tip
 * layout and a progress bar, and opens a MyProgressDialog as soon as it is created. Pressing the
 * confirm button dismisses that dialog and finishes the activity. Subclasses call super.onCreate
 * first, so these public views exist before they use them.
 */
package zq.com.swato_yg.qrcode;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zq.controls.dialog.MyProgressDialog;

import zq.com.swato_yg.BaseActivity;
import zq.com.swato_yg.R;

public class QRProgressDialogBase extends BaseActivity implements View.OnClickListener{

    public Button btnChoose;
    
    /**
     * 显示扫描结果信息
     */
    public  TextView message;
    
    public LinearLayout layout;
    
    public ProgressBar progressDialog;
    
    
    
    public MyProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progressdialog);

        btnChoose = (Button) findViewById(R.id.choose);
        message = (TextView) findViewById(R.id.message);
        layout = (LinearLayout) findViewById(R.id.layout_tip);
        progressDialog = (ProgressBar)findViewById(R.id.progressBar);
        btnChoose.setOnClickListener(this);
        dialog = new MyProgressDialog(this, null);
        dialog.setBackClick(dialog, null, false);
        dialog.show();
	}
    
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.choose) {//dialog的确定按钮
			if (dialog != null) {
				dialog.dismiss();
			}
			// Finishing comes after the dismiss, so the dialog window is closed before its
			// activity goes away.
			finishActivity();
		}
	}
}
