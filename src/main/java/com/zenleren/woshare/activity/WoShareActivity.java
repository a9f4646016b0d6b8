/*
 * An abstract Activity that runs a web login or account-bind flow inside a WebView and reports the
 * outcome through abstract callbacks that the subclass implements. A subclass calls one of the
 * initWoShareView overloads. That call reads CallBackUrl and SiteCode from an assets XML, inflates
 * the layout found by name, wires the buttons and loads a URL chosen by the open type. Each page
 * start is checked against CallBackUrl, and a match hands the URL's query parameters to
 * linkToWoShare. An optional IThirdLogin handles callWeiXin links and returns a URL through
 * mHandler, which loads it back into the WebView.
 */
package com.zenleren.woshare.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zq.woshare.auth.AuthResponeInfo;
import com.zq.woshare.auth.ZQLogin;
import com.zenleren.woshare.utils.HttpRequestParser;
import com.zenleren.woshare.utils.PullAppInfo;
import com.zenleren.woshare.utils.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class WoShareActivity extends Activity {
	private final String TAG = "WoShareActivity";
	public static final String SERVICE_URL_WOSHARE = "https://www.sharehub.example/";

	private WebView webView;// gs_layout_webview
	private ImageView goBackButton;
	private ImageView refreshButton;
	private ProgressBar progressBar;
	private RelativeLayout bottomBar;

	private Map<String, String> map;

	private int openType;
	private String CallBackUrl;
	private String closeWoShare;
	private String openId;
	private String headImg;
	private String nickName;
	private String cssType;

	private String siteCode;
	/**
	 * Button ids are resolved by name on each click. Refresh reloads the current page, and go-back
	 * moves back only when the WebView has history.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			int _id = v.getId();
			if (_id == ResourceUtil.getIdByName(WoShareActivity.this, "GSBtnRefresh")) {
				webView.reload();

			} else if (_id == ResourceUtil.getIdByName(WoShareActivity.this, "GSBtnGoback")) {
				if (webView.canGoBack()) {
					webView.goBack();

				}
			}

		}
	};

	/**
	 * This must run before anything else touches the views. A non-empty _siteCode overrides the
	 * XML's SiteCode. If CallBackUrl or the site code is still empty, loginFail runs and no layout
	 * is set.
	 */
	protected void initWoShareView(int mOpenType, String css, String _siteCode, View.OnClickListener _backBtnListener,
			IThirdLogin _iThirdLogin) {
		iThirdLogin = _iThirdLogin;
		siteCode = _siteCode;
		map = getWoShareSDK(this);
		if (map != null && map.size() > 0) {
			CallBackUrl = map.get("CallBackUrl");
			if (TextUtils.isEmpty(siteCode)) {
				siteCode = map.get("SiteCode");
			}
		}
		if (TextUtils.isEmpty(CallBackUrl) || TextUtils.isEmpty(siteCode)) {
			loginFail();
			return;
		}
		// A lookup result above zero means the layout exists in the host app's resources.
		// Otherwise the user sees a toast and the flow fails.
		int _id = ResourceUtil.getLayoutByName(this, "gs_layout_webview");
		if (_id > 0) {
			setContentView(_id);
		} else {
			Toast.makeText(getApplicationContext(), "Please Copy gs_layout_webview View!!!", Toast.LENGTH_SHORT).show();
			loginFail();
			return;
		}
		webView = (WebView) findViewById(ResourceUtil.getIdByName(this, "GSWebView"));
		goBackButton = (ImageView) findViewById(ResourceUtil.getIdByName(this, "GSBtnGoback"));
		refreshButton = (ImageView) findViewById(ResourceUtil.getIdByName(this, "GSBtnRefresh"));
		progressBar = (ProgressBar) findViewById(ResourceUtil.getIdByName(this, "GSProgressBar"));
		bottomBar = (RelativeLayout) findViewById(ResourceUtil.getIdByName(this, "GSBottomBar"));

		refreshButton.setOnClickListener(onClickListener);
		// The back button gets only the caller's listener, and gets no listener when that argument
		// is null.
		if (_backBtnListener != null) {
			goBackButton.setOnClickListener(_backBtnListener);
		}

		// These start in the loading state, and the first onPageFinished reverses them. openType
		// and cssType are assigned before setWebView because getUrl reads them.
		refreshButton.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		openType = mOpenType;
		cssType = css;

		setWebView();
	}

	/**
	 * Passing a null site code makes the XML's SiteCode apply. A null IThirdLogin turns off both
	 * the callWeiXin branch and the haswx flag.
	 */
	protected void initWoShareView(int mOpenType, String css, View.OnClickListener _backBtnListener) {
		initWoShareView(mOpenType, css, null, _backBtnListener, null);
	}

	protected void initWoShareView(int mOpenType, String css, View.OnClickListener _backBtnListener, IThirdLogin _iThirdLogin) {
		initWoShareView(mOpenType, css, null, _backBtnListener, _iThirdLogin);
	}

	protected void initWoShareView(int mOpenType, View.OnClickListener _backBtnListener) {
		initWoShareView(mOpenType, null, null, _backBtnListener, null);
	}

	/**
	 * This header is sent on the first load and on the reload from mHandler. The user agent
	 * separately gets a " ZQAPP/2" suffix.
	 */
	private Map<String, String> getWebViewHeader() {

		Map<String, String> header = new HashMap<String, String>();
		header.put("ZQAPP", "2");
		return header;
	}

	private void setWebView() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUserAgentString(webSettings.getUserAgentString() + " ZQAPP/2");
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				Log.d(TAG, "onPageFinished==" + url);
				progressBar.setVisibility(View.GONE);
				refreshButton.setVisibility(View.VISIBLE);

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				Log.d(TAG, "onPageStarted==" + url);
				progressBar.setVisibility(View.VISIBLE);
				refreshButton.setVisibility(View.GONE);
				if (url.startsWith(CallBackUrl)) {
					linkToWoShare(url);
				}

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, final String url) {
				Log.d(TAG, "shouldOverrideUrlLoading==" + url);

				boolean flag = false;

				// Returning true stops the WebView from loading the link itself. The result is
				// posted as a Message with what 1, so the callback may run on any thread while the
				// reload runs on mHandler's thread.
				if (url.indexOf("http://ios-wx.sharehub.example") >= 0 && iThirdLogin != null) {
					// 调用微信登陆
					flag = true;
					iThirdLogin.callWeiXin(new IThirdLoginResult() {
						public void setWXLoginResult(String result) {
							Message msg = new Message();
							msg.what = 1;
							msg.obj = result;
							mHandler.sendMessage(msg);
						}
					});

				}

				return flag;
			}

		});// end of setWebViewClient

		webView.loadUrl(getUrl(this, openType), getWebViewHeader());

	}

	// load SDK config file information
	private Map<String, String> getWoShareSDK(Context context) {
		// The method returns null if reading or parsing fails. The caller treats null the same as
		// an empty map.
		Map<String, String> params = null;
		try {
			String parseString = PullAppInfo.getFromAssetsFoString(context, "WoShareSDK.xml");
			params = PullAppInfo.parse(parseString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

	// set url information with xml file info
	private String getUrl(Context context, int flag) {
		// Example: site code S1, css "blue", flag 1 gives SERVICE_URL_WOSHARE +
		// "?SiteCode=S1&IsMobile=1&css=blue&CallBackUrl=<encoded>&type=0". Flags 3 and 4 ignore
		// the buffer and build a bind URL with BindType 1 or 2, which drops css and haswx. Flag 0
		// and any unknown flag use the buffer unchanged.
		String url = "";
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append(WoShareActivity.SERVICE_URL_WOSHARE).append(String.format("?SiteCode=%s&IsMobile=1", siteCode));

		if (!TextUtils.isEmpty(cssType)) {
			sBuffer.append(String.format("&css=%s", cssType));
		}
		// The haswx flag is added only when the com.tencent.mm package is installed and an
		// IThirdLogin was supplied.
		if (ZQLogin.checkApkExist(context, "com.tencent.mm") && iThirdLogin != null) {
			sBuffer.append("&haswx=1");
		}

		sBuffer.append(String.format("&CallBackUrl=%s", Uri.encode(CallBackUrl)));
		Log.d(TAG, "woshare-url===" + sBuffer);
		switch (flag) {
		case 0:
			url = sBuffer.toString();
			break;
		case 1:
			url = sBuffer.append("&type=0").toString();
			break;
		case 2:
			url = sBuffer.append("&type=2").toString();
			break;

		case 3: {
			url = WoShareActivity.SERVICE_URL_WOSHARE + "otherBind/Other.aspx?BindType=1&CallBackUrl="
					+ Uri.encode(CallBackUrl) + "&SiteCode=" + siteCode;
			break;
		}

		case 4: {
			url = WoShareActivity.SERVICE_URL_WOSHARE + "otherBind/Other.aspx?BindType=2&CallBackUrl="
					+ Uri.encode(CallBackUrl) + "&SiteCode=" + siteCode;
			break;
		}

		default:
			url = sBuffer.toString();
			break;

		}

		return url;

	}

	/**
	 * Loading is stopped first so the callback page itself is not shown. A null or empty parameter
	 * map triggers no callback at all.
	 */
	private void linkToWoShare(String url) {
		webView.stopLoading();
		Map<String, String> maps = HttpRequestParser.GetResultParameters(url);
		if (maps != null && maps.size() > 0) {
			// 判断是否关闭
			closeWoShare = maps.get("CloseWoshare");
			// CloseWoshare=1 takes priority over any other parameter. After that, any "OpenId"
			// text in the URL selects the bind path over the login path.
			if (closeWoShare != null && closeWoShare.equals("1")) {
				loginFail();
			} else {
				// 判断绑定号
				if (url.contains("OpenId")) {
					openId = maps.get("OpenId");
					headImg = maps.get("HeadImg");
					nickName = maps.get("NickName");
					if (openId != null) {
						bindSuccess(openId, nickName, headImg);
					} else {
						bindFail();
					}

				} else {
					// 判断登陆用号
					AuthResponeInfo mi = new AuthResponeInfo();
					mi.setGuid(maps.get("guid"));
					mi.setIgpd(maps.get("ipgd"));
					mi.setRem(maps.get("rem"));
					mi.setSessionId(maps.get("sessionid"));
					mi.setToken(maps.get("access_token"));
					mi.setUserCode(maps.get("usercode"));

					// 判断登陆是否成功
					if (TextUtils.isEmpty(mi.getToken())) {
						loginFail();
					} else {
						loginSuccess(mi);
					}

				}
			}
		}
	}

	public abstract void loginSuccess(AuthResponeInfo mi);

	public abstract void bindSuccess(String openId, String nickName, String headUrl);

	public abstract void loginFail();

	public abstract void bindFail();

	public abstract void doBack();

	/**
	 * The back key always goes to doBack and never reaches super.onKeyDown. All other keys get the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			doBack();
			flag = false;
		} else {
			flag = super.onKeyDown(keyCode, event);

		}
		return flag;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// webView is null when initWoShareView failed before finding the views.
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
	}

	/**
	 * Removes every cookie from the process-wide CookieManager, which drops any web session this
	 * flow created. The sync manager is created and started before the removal.
	 */
	protected void clearCookies() {
		CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
		cookieSyncManager.startSync();
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
	}

	// 调用微信登陆
	private IThirdLogin iThirdLogin;

	/**
	 * The implementation receives an IThirdLoginResult and calls it with the URL to load next.
	 */
	public interface IThirdLogin {
		void callWeiXin(IThirdLoginResult iResult);
	}

	public interface IThirdLoginResult {
		void setWXLoginResult(String url);
	}

	/**
	 * The handler is created on the thread that constructs the Activity. It loads the URL carried
	 * in a what-1 message, using the same header as the first load.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				String mUrl = msg.obj.toString();
				// 重新loadUrl

				webView.loadUrl(mUrl, getWebViewHeader());

			}

		}

	};

}
