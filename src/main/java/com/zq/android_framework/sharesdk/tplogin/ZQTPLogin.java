/*
 * Runs a WeChat login through ShareSDK and passes the result to an IZQTPLogin listener.
 * weixinLogin clears any stored WeChat account, attaches a callback, then asks for the user's
 * profile. When that completes, the profile fields are delivered three ways, each through its own
 * onLoginSuccess overload: filled into the callback URL template, as a TPLoginParams, and as the
 * raw map. Both an error and a cancel end in onLoginFail.
 */
package com.zq.android_framework.sharesdk.tplogin;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.Map;

/**
 * 封装第三方登录SDK
 */
public class ZQTPLogin {

	// 微信登陆拼接的Url
	public static final String Woshare_WeiXin_CallBackUrl = "http://www.sample-login.example/callback/wxappcallback.aspx?unionid={unionid}&nickname={nickname}&headimgurl={headimgurl}&sex={sex}";

	/**
	 * 微信登录，若已授权登陆，则先取消授权<br>
	 * 登录成功后用返回的值替换{unionid}、{nickname}、{headimgurl}、{sex}
	 * 
	 * @param context
	 *            {@link Context}
	 * @param iztploginListener
	 *            登录SDK的监听器
	 */
	public static void weixinLogin(Context context, final IZQTPLogin iztploginListener) {
		// With no listener, the login is never started, since every outcome is reported through
		// it.
		if(iztploginListener == null){
			return;
		}
		Platform weixin = new Wechat(context);
		if (weixin.isValid()) {
			String userid = weixin.getDb().getUserId();
			// The stored account is removed only when a user id is saved.
			if (!TextUtils.isEmpty(userid)) {
				weixin.removeAccount();
				weixin.removeAccount(true);
			}
		}
		weixin.setPlatformActionListener(new PlatformActionListener() {
			public void onError(Platform plat, int action, Throwable t) {
				System.out.println("weixin---onError");
				t.printStackTrace();
				iztploginListener.onLoginFail();
			}
			
			public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
				System.out.println("weixin---onComplete");
				System.out.println("hashMap" + res);
				String headimgurl = res.get("headimgurl").toString();
				String nickname = res.get("nickname").toString();
				String sex = res.get("sex").toString();
				String unionid = res.get("unionid").toString();
				String openid = res.get("openid").toString();
				// Each value is percent-encoded before insertion so spaces or ampersands cannot
				// break the query, e.g. nickname "a b" becomes "a%20b".
				iztploginListener.onLoginSuccess(Woshare_WeiXin_CallBackUrl.replace("{unionid}", Uri.encode(unionid))
						.replace("{nickname}", Uri.encode(nickname)).replace("{headimgurl}", Uri.encode(headimgurl))
						.replace("{sex}", Uri.encode(sex)));
				iztploginListener.onLoginSuccess(new TPLoginParams(unionid, openid, nickname, headimgurl, sex));
				iztploginListener.onLoginSuccess(res);
			}

			public void onCancel(Platform plat, int action) {
				System.out.println("weixin---onCancel");
				iztploginListener.onLoginFail();
			}

		});
		weixin.SSOSetting(true);
		// The result arrives through the listener set above, so that listener must be attached
		// before this call.
		weixin.showUser(null);
	}
	
	/**
	 * On a successful login, implementers receive three success calls in order: URL, then params,
	 * then map.
	 */
	public interface IZQTPLogin {
		/**
		 * 登录成功后收到拼接好的回调Url
		 * 
		 * @param url
		 */
		public void onLoginSuccess(String url);

		public void onLoginSuccess(Map<String, Object> hashMap);

		public void onLoginSuccess(TPLoginParams param);

		public void onLoginFail();
	}
}
