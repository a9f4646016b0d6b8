/*
 * Gathers app-wide helpers called from screens and web pages: a two-press exit guard, logout,
 * opening the in-app browser, title-bar settings for the four main tabs, a share panel, and
 * navigation by pop level or native page id. The single shared instance holds the only state,
 * which is the exit flag and the handler that resets it. All other helpers are static. Logout runs
 * in two steps: loginOut unbinds push and calls the sign-out endpoint asynchronously, and only an
 * empty response body leads on to DoLogout.
 */
package zq.com.swato_yg.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zq.android_framework.sharesdk.CustomerPlatform;
import com.zq.android_framework.sharesdk.OnekeyShareTheme;
import com.zq.android_framework.sharesdk.ShareInfo;
import com.zq.android_framework.sharesdk.ShareTo;
import com.zq.common.createview.CustomerBarResult;
import com.zq.common.createview.ZQViewBarCreate;
import com.zq.common.js.bean.NativeJumpInfo;
import com.zq.common.js.bean.PopLevel;
import com.zq.common.other.CommonUtil;
import com.zq.common.webview.bean.WebUser;
import com.zq.common.webview.utils.ZQCookies;
import com.zq.common.webview.utils.ZQWebViewUtils;
import com.zq.push.ZQPush;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import zq.com.swato_yg.MainActivity;
import zq.com.swato_yg.R;
import zq.com.swato_yg.Share2CodeActivity;
import zq.com.swato_yg.ZQWebviewActivity;
import zq.com.swato_yg.config.MyApplication;
import zq.com.swato_yg.config.UrlConfig;

/**
 * 配置使用的工具类
 */
public class AppUtil {
	/**
	 * Created eagerly when the class loads; the exit flag lives on this instance, so callers must
	 * go through Instance() to share one two-press state.
	 */
	private static AppUtil appUtil = new AppUtil();

	public static AppUtil Instance() {
		return appUtil;
	}

	/**
	 * Set by the first back press and cleared by mHandler after the delay; while it is true, the
	 * next ExitApp call exits.
	 */
	boolean isExit = false;

	/**
	 * 退出App
	 * 
	 * @param context
	 * @param AppName
	 */
	public void ExitApp(Context context, String AppName) {
		if (isExit == false) {
			isExit = true;// 准备退出
			Toast.makeText(context,
					context.getString(R.string.str_exit_confirm) + AppName,
					Toast.LENGTH_SHORT).show();
			// Example: a press at t=0 sets the flag and schedules message 0 for t=2000ms; a second
			// press at t=1500ms finds the flag true and exits, while one at t=2500ms finds it
			// reset and shows the toast again.
			mHandler.sendEmptyMessageDelayed(0, 2000);// 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
		} else {
			ForceExit(context);
		}
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that first loads this class; only
	 * message what 0 has an effect.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				isExit = false;// 取消退出
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 直接退出App
	 * 
	 * @param context
	 */
	public void ForceExit(Context context) {
		// Exiting here consists solely of the CommonUtil memory-clearing call; no activity is
		// finished in this method.
		CommonUtil.clearMemory();
	}

	/**
	 * 退出当前登录的用户
	 * 
	 * @param context
	 * @param isShowLoginView
	 */
	public static void DoLogout(Context context, boolean isShowLoginView) {
		ZQCookies.clearCookies(context);

		// The cast requires context to be an Activity whose application object is MyApplication.
		MyApplication myApplication = (MyApplication) ((Activity) context)
				.getApplication();
		// The activity stack is closed before MainActivity is looked up, so if it is still alive
		// the user lands on its home tab with item style 1; otherwise nothing more happens.
		myApplication.finishActivity();
		MainActivity mainActivity = (MainActivity) myApplication
				.getExistActivity(MainActivity.class);
		if (mainActivity != null) {
			mainActivity.turnHomeFragment();
			mainActivity.setItemViewStyle(1);
		}
	}

	/**
	 * 打开内置浏览器，进行访问
	 * 
	 * @param context
	 * @param url
	 */
	public static void startWebViewActivity(Context context, String url,
			String title) {
		ZQWebViewUtils.startWebViewActivity(context, ZQWebviewActivity.class,
				url, title, false, true);
	}

	/**
	 * 打开内置浏览器，进行访问
	 * 
	 * @param context
	 * @param url
	 */
	public static void startWebViewActivityByScan(Context context, String url,
			String title) {
		// Unlike startWebViewActivity, this passes a CustomerBarResult holding just the URL
		// instead of separate title and flag arguments.
		CustomerBarResult customerBarResult = new CustomerBarResult();
		customerBarResult.setUrl(url);
		ZQWebViewUtils.startWebViewActivity(context, ZQWebviewActivity.class,
				customerBarResult);
	}

	/**
	 * 配置一个CustomerBarResult对象，主页的标题样式
	 * 
	 * @param context
	 * @return
	 */
	public static CustomerBarResult getCustomerBarResultByHome(Context context) {
		// The tab builders differ in URL, title string and trailing arguments; home and activity
		// pass the icon_sousuo/search pair, while info passes nulls there.
		return ZQViewBarCreate
				.getCustomerBarResult(context, UrlConfig.Index_Url, null, null,
						null, context.getString(R.string.app_index), "#ffffff",
						"icon_sousuo", "search", null);
	}

	/**
	 * 配置一个CustomerBarResult对象，活动的标题样式
	 * 
	 * @param context
	 * @return
	 */
	public static CustomerBarResult getCustomerBarResultByActivity(
			Context context) {
		return ZQViewBarCreate
				.getCustomerBarResult(context, UrlConfig.Activity_Url, null,
						null, null, context.getString(R.string.str_activity),
						"#ffffff", "icon_sousuo", "search", null);
	}

	/**
	 * 配置一个CustomerBarResult对象，资讯的标题样式
	 * 
	 * @param context
	 * @return
	 */
	public static CustomerBarResult getCustomerBarResultByInfo(Context context) {
		return ZQViewBarCreate
				.getCustomerBarResult(context, UrlConfig.Info_Url, null, null,
						null, context.getString(R.string.str_info), "#ffffff",
						null, null, null);
	}

	/**
	 * 配置一个CustomerBarResult对象，用户中心的标题样式
	 * 
	 * @param context
	 * @return
	 */
	public static CustomerBarResult getCustomerBarResultByUser(Context context) {
		// Uses a shorter overload than the other tab builders, with an empty string in the third
		// position and the icon_shezhi/setting pair at the end.
		return ZQViewBarCreate
				.getCustomerBarResult(context, UrlConfig.UserCenter_Url, "",
						null, null,
						context.getString(R.string.str_usercenter),
						"icon_shezhi", "setting", null);
	}

	/**
	 * 只包含标题内容
	 * 
	 * @param context
	 *            :上下文
	 * @param url
	 *            :传递到各个活动中的url
	 * @param leftImgUrl
	 *            :左边的图标
	 * @param title
	 *            :标题内容
	 * @param rightImgUrl
	 *            :右边的图标
	 * @return
	 */
	public static CustomerBarResult getCustomerBarResult(Context context,
			String url, String leftImgUrl, String title, String rightImgUrl) {
		// Maps the five inputs onto a nine-argument overload and leaves the remaining slots null.
		return ZQViewBarCreate
				.getCustomerBarResult(context, url, leftImgUrl, null, null,
						title, rightImgUrl, null, null);
	}

	/**
	 * 打开分享的控件
	 */
	public static void ShareSDK(final Context context, final String url,
			String title, String desc, String logo) {
		// A blank title or description becomes a single space, so the share panel never receives
		// null or empty text.
		String shareTitle = TextUtils.isEmpty(title) ? " " : title;
		String shareContent = TextUtils.isEmpty(desc) ? " " : desc;

		ShareInfo shareInfo = new ShareInfo();
		shareInfo.setAppName(context.getString(R.string.app_name));
		shareInfo.setCode("");
		shareInfo.setContent(shareContent);
		shareInfo.setIconId(R.mipmap.zqicon);
		shareInfo.setContext(context);
		shareInfo.setImgUrl(logo);
		shareInfo.setPlatform(null);
		shareInfo.setShareTitle(shareTitle);
		shareInfo.setSilent(false);
		shareInfo.setUrl(url);
		shareInfo.setWebUrl(UrlConfig.Index_Url);

		shareInfo.setShareTheme(OnekeyShareTheme.CLASSIC);

		// Adds one custom entry to the panel; tapping it opens Share2CodeActivity with the shared
		// URL under the extra key share.
		List<CustomerPlatform> customerPlatforms = new ArrayList<CustomerPlatform>();
		final CustomerPlatform customerPlatform = new CustomerPlatform();
		customerPlatform.setCustomerLogo("logo_code");
		customerPlatform.setCustomerName(context
				.getString(R.string.str_scancode));
		customerPlatform.setCustomerListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Share2CodeActivity.class);
				intent.putExtra("share", url);
				context.startActivity(intent);
			}
		});

		customerPlatforms.add(customerPlatform);
		shareInfo.setPlatforms(customerPlatforms);
		// 以下是设定界面的显示与否
		shareInfo.setWechatTitleToContent(false);
		shareInfo.setHasButton(false);
		shareInfo.setHasTopTitle(true);
		ShareTo.showOnekeyshare(shareInfo);
	}

	public static void loginOut(final Context context)
			throws UnsupportedEncodingException {
		// Push is unbound before the server request and regardless of its outcome, even when no
		// user cookie exists.
		ZQPush.getInstance().unBindApp();
		// 请求服务器
		final AsyncHttpClient client = new AsyncHttpClient();
		// 30 * 1000 ms gives a 30-second timeout.
		client.setTimeout(30 * 1000);
		WebUser webUser = ZQCookies.getUserCookie();
		// Without a user cookie, no request is sent and no local logout happens.
		if (webUser != null) {
			// Each placeholder is replaced by its percent-encoded value; String.replace
			// substitutes every occurrence.
			String url = "https://www.sso.example/logout.sso?u={username}&s={id}&t={token}";
			url = url.replace("{username}", URLEncoder.encode(webUser.getUsername(), "gb2312"));
			url = url.replace("{id}", URLEncoder.encode(webUser.getSessionid(), "gb2312"));
			// The values are percent-encoded in GB2312, which is what can throw the declared
			// UnsupportedEncodingException.
			url = url.replace("{token}",
					URLEncoder.encode(webUser.getToken(), "gb2312"));
			// The try covers only the start of the request; errors that occur later arrive through
			// onFailure instead.
			try {
				client.get(url, new TextHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						// 连接服务器失败
						throwable.printStackTrace();
						// A failed connection and a non-empty response show the same exit-failed
						// toast.
						com.zq.common.other.Toast.ToastMessage(context,
								context.getString(R.string.str_exit_fail));
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String responseString) {
						System.out.println("responseString==" + responseString);
						// An empty body counts as success; any returned text is treated as
						// failure, and the cookies and activities are left as they are.
						if (TextUtils.isEmpty(responseString)) {
							DoLogout(context, true);
						} else {
							com.zq.common.other.Toast.ToastMessage(context,
									context.getString(R.string.str_exit_fail));
						}
					}
				});
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 根据弹出级别，进行弹出处理
	 * 
	 * @param obj
	 */
	public static void popActivity(Context context, PopLevel obj) {
		// Contexts that are not an Activity are ignored, because the MyApplication lookup needs an
		// Activity.
		if (context instanceof Activity) {
			MyApplication myApplication = (MyApplication) ((Activity) context)
					.getApplication();
			myApplication.finishActivityByLevel(obj.getLevel());

			// After activities are finished by the given level, the activity now on top is
			// refreshed only when isNeedFresh is 1: a web view reloads, MainActivity refreshes its
			// fragment, and any other type is left alone.
			if (obj.getIsNeedFresh() == 1) {// 需要进行刷新
				Activity activity = myApplication.getLastActivity();
				if (activity.getClass().equals(ZQWebviewActivity.class)) {
					((ZQWebviewActivity) activity).refreshWebView(false);
				} else if (activity.getClass().equals(MainActivity.class)) {
					((MainActivity) activity).turnRefreshFragment();
				}
			}
		}
	}

	/**
	 * 跳转原生页面
	 * 
	 * @param context
	 * @param jumpInfo
	 */
	public static void jumpActivity(Context context, NativeJumpInfo jumpInfo) {
		MyApplication myApplication = (MyApplication) ((Activity) context)
				.getApplication();
		// All other activities are closed before the tab switch, so the change shows on
		// MainActivity.
		myApplication.finishOtherActivity();
		MainActivity mainActivity = (MainActivity) myApplication
				.getExistActivity(MainActivity.class);
		if (mainActivity != null) {
			// Each known id picks a tab and a bar item style: home 1, activity 2, info 4, and
			// usercenter and setting 5, with setting also opening settings. An unknown id changes
			// nothing beyond closing the activities.
			String uiid = jumpInfo.getUiid();
			if (uiid.equals("home")) {
				mainActivity.turnHomeFragment();
				mainActivity.setItemViewStyle(1);
			} else if (uiid.equals("activity")) {
				mainActivity.turnActiviyFragment();
				mainActivity.setItemViewStyle(2);
			} else if (uiid.equals("info")) {
				mainActivity.turnInfoFragment();
				mainActivity.setItemViewStyle(4);
			} else if (uiid.equals("usercenter")) {
				mainActivity.turnUserFragment();
				mainActivity.setItemViewStyle(5);
			} else if (uiid.equals("setting")) {
				mainActivity.turnUserFragmentAndSetting();
				mainActivity.setItemViewStyle(5);
			}
		}
	}
}
