/*
 * Shows the base class's progress dialog screen, then reads the scanned text from the "url" intent
 * extra into url.
 */
package zq.com.swato_yg.qrcode;

import android.os.Bundle;
import android.view.View;

public class ProgressDialogSecondDomainName extends QRProgressDialogBase implements
		View.OnClickListener {

	private final String TAG = "ProgressDialogSecondDomainName ";

	/**
	 * 扫描得到的信息
	 */
	private String url;
	/**
	 * 信息类型
	 */
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getIntent().getStringExtra("url");
	}

}
