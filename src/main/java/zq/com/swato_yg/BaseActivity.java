/*
 * Links the web-view base activity to the app object: it registers on init and hands finishing and
 * pop navigation to the application and AppUtil. turnOrderPage closes the other activities and
 * selects menu item 5 on MainActivity, and first switches to the user tab when payState is 2.
 */
package zq.com.swato_yg;

import com.zq.common.js.bean.PopLevel;
import com.zq.common.webview.BaseWebViewActivity;

import zq.com.swato_yg.config.MyApplication;
import zq.com.swato_yg.util.AppUtil;

public class BaseActivity extends BaseWebViewActivity{
	protected MyApplication application;
	
	@Override
	public void initApplication() {
		application = (MyApplication) getApplication();
		application.addActivity(this);
	}
	@Override
	public void finishActivity() {
		application.finishActivity();
	}
	
	@Override
	public void turnOrderPage() {
		application.finishOtherActivity();
		// The cast and the calls below assume the application still tracks a MainActivity.
		MainActivity mainActivity = (MainActivity) application.getExistActivity(MainActivity.class);
		if (payState==2) {
			mainActivity.turnUserFragment();
		}
		mainActivity.setItemViewStyle(5);
	}
	@Override
	public void popActivity(PopLevel _level) {
		AppUtil.popActivity(this, _level);
	}
}
