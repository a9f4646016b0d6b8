/*
 * Shows the "share" intent string as a QR code and closes on the close button or when the string
 * is empty. The bitmap is recycled when the button closes the activity and again in onDestroy.
 */
package zq.com.swato_yg;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.zq.common.other.StringUtils;
import com.zenleren.zxing.encode.EncodingHandler;

public class Share2CodeActivity extends BaseActivity implements View.OnClickListener {

	private ImageView layout_img_code;
	private ImageButton layout_btn_close;
	private Bitmap qrCodeBitmap;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share2code);
		
		layout_img_code = (ImageView) findViewById(R.id.layout_img_code);
		layout_btn_close = (ImageButton) findViewById(R.id.layout_btn_close);
		layout_btn_close.setOnClickListener(this);
		
		final String contentString = getIntent().getStringExtra("share");
		if (StringUtils.isEmpty(contentString))
		{
			// The return skips QR generation when there is no content.
			finishActivity();
			return;
		}
		
		// 生成二维码
		qrCodeBitmap = EncodingHandler.createQRCode(contentString, 350);		
		// A null bitmap leaves the image view empty.
		if (qrCodeBitmap!=null) {
			layout_img_code.setImageBitmap(qrCodeBitmap);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.layout_btn_close){
			// The view lets go of the bitmap before recycle frees the pixel memory. Calling it again
			// in onDestroy after a close has no further effect.
			layout_img_code.setImageBitmap(null);
			qrCodeBitmap.recycle();
			
			finishActivity();
		}
	}
	
	@Override
	public void onDestroy() {
			// The null check covers the empty-content path, where no bitmap was created.
			if (qrCodeBitmap != null) {
				qrCodeBitmap.recycle();
			}
			System.gc();
			super.onDestroy();
	}
}
