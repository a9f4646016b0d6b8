/*
 * Hosts the WoShare login screen and reports the outcome to the caller through activity results.
 * onCreate clears WebView cookies, registers with the application and gives the base class a
 * back-button listener and a WeChat login hook. On loginSuccess it stores the user cookie, binds
 * the user name to push and returns LOGIN_SUCCESS with a WebLoginResult that carries the token.
 * loginFail and the back button return LOGIN_FAIL.
 */
package zq.com.swato_yg;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zq.android_framework.sharesdk.tplogin.TPLoginParams;
import com.zq.android_framework.sharesdk.tplogin.ZQTPLogin;
import com.zq.common.count.ZQCount;
import com.zq.common.webview.bean.WebLoginResult;
import com.zq.common.webview.bean.WebUser;
import com.zq.common.webview.utils.ZQCookies;
import com.zq.push.ZQPush;
import com.zq.push.ZQPushParam;
import com.zq.woshare.auth.AuthResponeInfo;
import com.zenleren.woshare.activity.WoShareActivity;

import java.util.Map;

import zq.com.swato_yg.config.MyApplication;
import zq.com.swato_yg.config.ParamConfig;
import zq.com.swato_yg.config.UrlConfig;

/**
 * 3G&4G的登录、与微信帐号绑定
 */
public class LoginWoShareActivity extends WoShareActivity {
	private MyApplication application;

	private final String TAG = "LoginWoShareActivity ";
	// 打开login窗口的类型（大部分页面的登录按钮，都会打开登录页）
	private int openType = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Cookies are cleared before the login page is built, so no earlier session is sent with
		// it.
		clearCookies();  // 清除WebView的cookie

		application = (MyApplication) getApplication();
		application.addActivity(this);

		// openType is still -1 here, because nothing in this class assigns it.
		initWoShareView(openType, "zyst", clickListener, thirdLogin);
	}

	/** 登录成功 */
	@Override
	public void loginSuccess(AuthResponeInfo info) {
		Log.d("", "token received");

		// The cookie is stored first, so the getUserCookie call below returns the user whose name
		// is used for push and in the result.
		ZQCookies.setUserCookie(this);
		WebUser user = ZQCookies.getUserCookie();
		
		// 将用户名与推送绑定
		ZQPush.getInstance().bindApp(getApplicationContext(), new ZQPushParam(ZQCount.ProjectType.ZhiYuanShanTou.GetEnumValue(), user.getUsername(), UrlConfig.Push_MD5Key));

		// The user name becomes the result's usercode, which is called phone in loginResult.
		loginResult(info.getToken(), user.getUsername());
	}

	private void loginResult(String token, String phone) {
		Intent data = new Intent();

		WebLoginResult result = new WebLoginResult();

		result.setResult("0");
		result.setToken(token);
		result.setUsercode(phone);

		data.putExtra("obj", result);
		// The result is set before the activity is closed so that it reaches the caller.
		setResult(ParamConfig.LOGIN_SUCCESS, data);

		application.finishActivity();
	}

	@Override
	public void loginFail() {
		doBack();
	}

	@Override
	public void bindSuccess(String openId, String nickName, String headImg) {
		System.out.println("openId = " + openId);
		System.out.println("nickName = " + nickName);
		System.out.println("headImg = " + headImg);
	}

	@Override
	public void bindFail() {
		// Unlike doBack, this closes the activity without setting a result code.
		finish();
	}

	/** 微信登录：登录后的回调地址交回WoShare页面加载 */
	private IThirdLogin thirdLogin = new IThirdLogin() {
		@Override
		public void callWeiXin(final IThirdLoginResult iResult) {
			// Only the URL callback forwards anything, and it passes the URL to the WoShare page.
			// The other success callbacks and the failure callback do nothing.
			ZQTPLogin.weixinLogin(LoginWoShareActivity.this, new ZQTPLogin.IZQTPLogin() {
				@Override
				public void onLoginSuccess(String url) {
					iResult.setWXLoginResult(url);
				}

				@Override
				public void onLoginSuccess(Map<String, Object> hashMap) {
				}

				@Override
				public void onLoginSuccess(TPLoginParams param) {
				}

				@Override
				public void onLoginFail() {
				}
			});
		}
	};

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Only the go-back button is handled; clicks on any other view are ignored.
			if (v.getId() == R.id.GSBtnGoback) {
				doBack();
			}
		}
	};

	/** 退出当前界面 */
	@Override
	public void doBack() {
		setResult(ParamConfig.LOGIN_FAIL);
		application.finishActivity();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
