package zq.com.swato_yg.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zq.common.update.MyAlertDialog;
import com.zenleren.zxing.qrcode.CaptureActivity;

import zq.com.swato_yg.R;
import zq.com.swato_yg.config.MyApplication;
import zq.com.swato_yg.util.AppUtil;

public class QRScanActivity extends CaptureActivity {
	private final String TAG = "QRScanActivity ";

	private TextView layout_tv_ok, layout_btn_close;
	private MyApplication application;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// 不显示 扫码记录
		btnScanLog.setVisibility(View.GONE);

		application = (MyApplication) getApplication();
		application.addActivity(this);

		initView();
	}

	// 初始化UI
	void initView() {
		layout_tv_ok = (TextView) findViewById(R.id.layout_tv_ok);

		layout_btn_close = (TextView) findViewById(R.id.layout_btn_close);

		layout_btn_close.setOnClickListener(clickListener);
		layout_tv_ok.setOnClickListener(clickListener);
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Any clicked view other than the close button opens the local image picker; only the
			// two text views use this listener.
			if (v.getId() == R.id.layout_btn_close) {
				application.finishActivity();
			} else {
				// 打开来源本地图片
				openImgs();
			}
		}
	};

	@Override
	public void handleDecode(String result) {
		if(TextUtils.isEmpty(result)){
			// onPause and onResume are called directly to halt scanning while the alert is up and
			// to restart it afterwards.
			onPause();
			final MyAlertDialog myAlertDialog = new MyAlertDialog(this);
			myAlertDialog.setMessage("该二维码内容为空！");
			myAlertDialog.setNegativeButton("确定",new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					myAlertDialog.dismiss();
					onResume();
				}
			});
		}else{
			System.out.println(TAG + "handleDecode " + result);
			if(!result.startsWith("http://")&&!result.startsWith("https://")){
				result="http://"+result;
			}
			AppUtil.startWebViewActivityByScan(this,result,"");
			
			super.handleDecode(result);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println(TAG + "onActivityResult ");
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
