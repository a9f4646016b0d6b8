/*
 * Builds a pull-to-refresh web page fragment from its arguments bundle. The "obj" entry supplies
 * the page URL and the top bar definition, and the "key" entry decides whether the top bar is
 * shown. onCreateView wires the WebView, its error and loading views, and the fixed index, login
 * and user-center URLs into a ZQWebViewControl, whose refresh callback ends the pull-down
 * animation. It then hands the WebView to the base class through setWebViewParams. Taps on the
 * custom top bar reach clickListener, which reads a CustomerBarAction from the tapped view's tag
 * to open settings or search.
 */
package zq.com.swato_yg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.zq.common.createview.CustomerBarAction;
import com.zq.common.createview.CustomerBarResult;
import com.zq.common.createview.ZQViewBarCreate;
import com.zq.common.date.DateUtil;
import com.zq.common.js.enums.JSMethodEnum;
import com.zq.common.other.ZQActivity;
import com.zq.common.screen.ScreenUtils;
import com.zq.common.webview.BaseWebViewFragment;
import com.zq.common.webview.core.IWebviewRefresh;
import com.zq.common.webview.core.WebViewControlParams;
import com.zq.common.webview.core.ZQWebViewControl;
import com.zq.common.webview.utils.ZQWebViewUtils;
import com.zq.controls.pullrefreshview.PullToRefreshBase;
import com.zq.controls.pullrefreshview.PullToRefreshWebView;

import zq.com.swato_yg.R;
import zq.com.swato_yg.ZQWebviewActivity;
import zq.com.swato_yg.config.UrlConfig;
import zq.com.swato_yg.usercenter.SettingActivity;

public class ZQWebFragment extends BaseWebViewFragment {

	/**
	 * Page address taken from the CustomerBarResult argument; it stays null when there is no
	 * bundle or no "obj" entry, and it is passed as the load URL either way.
	 */
	private String url;
	private PullToRefreshWebView pullToRefreshWebView;
	/**
	 * Position key from the arguments; the value "five" hides the top bar and selects the
	 * UserCenter view type in setWebViewParams.
	 */
	private String mPositionName;
	private RelativeLayout layout_top;// 顶部view 
	private View layout_img_loading;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.webview_layout, container, false);
		
		layout_img_loading=view.findViewById(R.id.layout_img_loading);
		
		pullToRefreshWebView = (PullToRefreshWebView) view
				.findViewById(R.id.layout_webview);
		pullToRefreshWebView.setLastMotionX(true,
				ScreenUtils.getScreenMotion(getActivity(), 20));// 设置可识别为滑动的横向触摸距离

		layout_top = (RelativeLayout) view.findViewById(R.id.layout_top);

		final WebView webView = pullToRefreshWebView.getRefreshableView();

		webView.setVerticalScrollBarEnabled(false);// 去除滚动条
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 取消滚动条白边效果

		Bundle bundle = getArguments();
		if (bundle != null) {
			mPositionName = bundle.getString("key");

			CustomerBarResult customerBarResult = (CustomerBarResult) bundle
					.getSerializable("obj");
			if (customerBarResult != null) {
				url = customerBarResult.getUrl();
				// Position "five" gets no top bar; every other position builds the bar from
				// customerBarResult, with clickListener handling its buttons.
				if ("five".equals(mPositionName)) {
					layout_top.setVisibility(View.GONE);
				} else {
					layout_top.setVisibility(View.VISIBLE);
					ZQViewBarCreate.getInstance().setCustomerBarView(
							getActivity(), customerBarResult, layout_top,
							true, clickListener, null);

				}
			}
		}

		 pullToRefreshWebView.setOnRefreshListener(new
		 PullToRefreshBase.OnRefreshListener<WebView>() {
		
		 @Override
		 public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView)
		 {
		 // Pull-down only reloads the page; the pull-down state is closed later by refreshSuccess
		 // in the IWebviewRefresh callback, not here.
		 refreshWebView();
		 }
		
		 @Override
		 public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView)
		 {
		 // Pull-up loads nothing and is closed at once, so the footer does not stay in its
		 // refreshing state.
		 pullToRefreshWebView.onPullUpRefreshComplete();
		 }
		 });

		RelativeLayout layout_error=(RelativeLayout)view.findViewById(R.id.layout_error);
		
		WebViewControlParams webViewControlParams=new WebViewControlParams();
		webViewControlParams.setLayout_error(layout_error);
		webViewControlParams.setWebView(webView);
		webViewControlParams.setLayout_img_loading(layout_img_loading);
		webViewControlParams.setLoadUrl(url);
		webViewControlParams.setIndex_Url(UrlConfig.Index_Url);
		webViewControlParams.setAuthLogin_Url(UrlConfig.AuthLogin_Url);
		webViewControlParams.setLoadWebViewCache(true);
		// The control receives the error view, loading view and URLs through the params object;
		// refreshSuccess stamps the last-update label with the current time and then ends the
		// pull-down state.
		ZQWebViewControl zqWebViewControl=new ZQWebViewControl(getActivity(), webViewControlParams, new IWebviewRefresh() {
			
			@Override
			public void refreshSuccess() {
				pullToRefreshWebView.setLastUpdatedLabel("最后刷新:"
						+ DateUtil.formatNowDateTime());
				pullToRefreshWebView.onPullDownRefreshComplete();				
			}
		});
		
		// The base class receives the WebView and its control; position "five" is treated as the
		// user center and all others as Other, with the user-center URL passed along in both
		// cases.
		setWebViewParams(webView,zqWebViewControl,"five".equals(mPositionName)?ViewTypeEnum.UserCenter:ViewTypeEnum.Other, UrlConfig.UserCenter_Url);

		return view;
	}



	/**
	 * Top bar buttons carry a CustomerBarAction as their view tag; the function name is compared
	 * case-insensitively with the Setting and Search method values, and any other name or an
	 * untagged view does nothing.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if(view.getTag()!=null){
				CustomerBarAction customerBarAction = (CustomerBarAction) view
						.getTag();
				if (customerBarAction != null) {
					if (customerBarAction.getFunName().equalsIgnoreCase(
							JSMethodEnum.Setting.getMethodValue())) {//设置页
						// Settings is opened for a result with request code 1.
						ZQActivity.ShowActivityForResult(getActivity(),SettingActivity.class, 1); 
					}else if(customerBarAction.getFunName().equalsIgnoreCase(
							JSMethodEnum.Search.getMethodValue())){ //搜索页
						//跳转搜索页
						ZQWebViewUtils.startSearchActivity(getActivity(), ZQWebviewActivity.class, UrlConfig.Search_Url);
					}
				}
			}
		}
	};


}
