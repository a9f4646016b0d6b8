/*
 * Opens a single web page in a pull-to-refresh web view, configured by a CustomerBarResult passed
 * under "obj". It builds the custom top bar from that model, finds the bar's title TextView, and
 * passes the web view, the loading and error views, the title, the start URL and the fixed index
 * and login URLs to ZQWebViewControl. Pull-down refresh goes through refreshWebView, and pull-up
 * completes at once. Without "obj" only the back view and the scroll settings are applied, and no
 * page is loaded.
 */
package zq.com.swato_yg;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.common.createview.CustomerBarResult;
import com.zq.common.createview.ZQViewBarCreate;
import com.zq.common.date.DateUtil;
import com.zq.common.screen.ScreenUtils;
import com.zq.common.webview.core.IWebviewRefresh;
import com.zq.common.webview.core.WebViewControlParams;
import com.zq.common.webview.core.ZQWebViewControl;
import com.zq.controls.pullrefreshview.PullToRefreshBase;
import com.zq.controls.pullrefreshview.PullToRefreshWebView;

import java.io.Serializable;

import zq.com.swato_yg.config.UrlConfig;

public class ZQWebviewActivity extends BaseActivity
{
	private TextView layout_tv_title;
	private PullToRefreshWebView pullToRefreshWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.webview_bottom_layout);
		initBackView();

		RelativeLayout layout_top = (RelativeLayout) findViewById(R.id.layout_top);
		View layout_img_loading = findViewById(R.id.layout_img_loading);
		
		pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.layout_webview);
		pullToRefreshWebView.setLastMotionX(true, ScreenUtils.getScreenMotion(this, 20.0f));
		
		WebView webView = pullToRefreshWebView.getRefreshableView();
		webView.setVerticalScrollBarEnabled(false);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);	

		Serializable serializable = getIntent().getSerializableExtra("obj");
		if (serializable != null)
		{
			// This is stored first, because the following lines read customerBarResult and
			// getPullRefreshEnable.
			setCustomerBarResult((CustomerBarResult) serializable);
			
			pullToRefreshWebView.setPullRefreshEnabled(getPullRefreshEnable());

			ZQViewBarCreate.getInstance().setCustomerBarView(this, customerBarResult, layout_top, true, baseClickListener, searchListener);

			// 非默认时、获取定制导航栏中的标题控件
			 if(layout_tv_title == null){
				for (int i = 0; i < layout_top.getChildCount(); i++) {
					View view = layout_top.getChildAt(i);
					if (view instanceof TextView) {
						layout_tv_title = (TextView) view;
						break;
					}
				}
			 }
			pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>(){

				@Override
				public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView)
				{
					ZQWebviewActivity.this.refreshWebView();	
				}

				@Override
				public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView)
				{
					// Pull-up has no action of its own; it is simply marked complete.
					pullToRefreshWebView.onPullUpRefreshComplete();		
				}
				
			});
			
			RelativeLayout layout_error = (RelativeLayout) findViewById(R.id.layout_error);
			WebViewControlParams controlParams = new WebViewControlParams();
			controlParams.setLayout_error(layout_error);
			controlParams.setWebView(webView);
			controlParams.setLayout_img_loading(layout_img_loading);
			controlParams.setLayout_tv_title(layout_tv_title);
			// The start URL comes from the bar model. The index and login URLs are always the
			// fixed values from UrlConfig.
			controlParams.setLoadUrl(customerBarResult.getUrl());
			controlParams.setIndex_Url(UrlConfig.Index_Url);
			controlParams.setAuthLogin_Url(UrlConfig.AuthLogin_Url);
			controlParams.setLoadWebViewCache(true);
			
			ZQWebViewControl viewControl = new ZQWebViewControl(ZQWebviewActivity.this, controlParams, new IWebviewRefresh() {
				@Override
				public void refreshSuccess(){
					// Each successful load stamps the label with the current time and ends the
					// pull-down animation.
					pullToRefreshWebView.setLastUpdatedLabel("最后刷新:" + DateUtil.formatNowDateTime());
					pullToRefreshWebView.onPullDownRefreshComplete();	
				}
			});
			
			// Hands the web view and its control object to the base class.
			setWebViewParams(webView, viewControl);
		}		
	}

}
