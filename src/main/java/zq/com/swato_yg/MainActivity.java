/*
 * Main tab screen that hosts four web fragments (home, activity, info and user), each keyed by a
 * tag string, below a bottom menu. Menu positions 1 to 5 map to these tabs, except position 3,
 * which opens the QR scanner instead of a tab. mPosition records the last position chosen, so
 * login results, refreshes and network-view updates all act on that tab. At startup a welcome
 * image shows for 3 seconds. A runnable then optionally jumps to system messages for a push URL
 * and posts message 1, which hides the image and shows the first-run guide pages from assets.
 */
package zq.com.swato_yg;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zq.common.anim.AnimationDemo;
import com.zq.common.createview.CustomerBarResult;
import com.zq.common.fragment.BaseFragmentActivity;
import com.zq.common.other.ZQActivity;
import com.zq.common.other.ZQAppControl;
import com.zq.common.res.XmlBottomMenu;
import com.zq.common.res.ZQViewData;
import com.zq.common.res.ZQXml;
import com.zq.controls.viewpager.CustomViewPager;
import com.zq.controls.viewpager.GuidePageAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import zq.com.swato_yg.config.MyApplication;
import zq.com.swato_yg.config.ParamConfig;
import zq.com.swato_yg.config.UrlConfig;
import zq.com.swato_yg.fragment.ZQWebFragment;
import zq.com.swato_yg.qrcode.QRScanActivity;
import zq.com.swato_yg.usercenter.SettingActivity;
import zq.com.swato_yg.util.AppUtil;

/**
 * MainActivity主界面
 *
 */
public class MainActivity extends BaseFragmentActivity {
	private MyApplication application;

	private LinearLayout layout_bottom_menu;
	private ImageView ibtn_welcome;
	
	/**
	 * Fragment tags. Menu position 3 has no fragment, so it has no tag.
	 */
	public final static String HOME = "one";
	public final static String ACTIVITY = "two";
	public final static String INFO = "four";
	public final static String USER = "five";
	
	// fragment tabs
	private static List<String> tabFragments = new ArrayList<String>();
	static{
		tabFragments.add(HOME);
		tabFragments.add(ACTIVITY);
		tabFragments.add(INFO);
		tabFragments.add(USER);
	}

	/**
	 * Holds the same 1 to 5 numbering as the menu. It starts at 1 because the home tab is shown by
	 * default.
	 */
	private int mPosition = 1;

	/**
	 * A Handler built without a looper binds to the constructing thread, here the main thread, so
	 * handleMessage may touch views.
	 */
	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what)
			{
			// Message 1 comes only from the startup runnable, after the welcome delay.
			case 1:
				ibtn_welcome.setAnimation(AnimationDemo.hidentAlphaAnimation());
				ibtn_welcome.setVisibility(View.GONE);

				InitGuidePages();
				break;

			default:
				break;
			}
		}
	};

	private Runnable runnable = new Runnable() {

		@Override
		public void run()
		{
			// The push URL is read from the launch intent when the runnable runs, 3 seconds after
			// creation.
			String sURL = getIntent().getStringExtra("pushUrl");
			if(!TextUtils.isEmpty(sURL)){
				// 有推送链接时、直接跳转到个人中心 系统消息 界面
				turnUserFragmentAndSysMessage();
				setItemViewStyle(5);
			}
			
			// The message is posted whether or not there is a push URL, so the welcome image is
			// always hidden.
			mHandler.sendEmptyMessage(1);
		}
	};

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		
		// Fragments are set up before InitControlsAndBind, which switches to the home tab at once.
		InitFragment(tabFragments, R.id.fragmentRoot,true,null);
		
		InitControlsAndBind();
	}

	/**
	 * 初始化页面控件、变量等
	 */
	private void InitControlsAndBind()
	{
		application = (MyApplication) getApplication();
		application.addActivity(this);
		
		ibtn_welcome = (ImageView) findViewById(R.id.ibtn_welcome);

		ibtn_welcome.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ibtn_welcome.setImageResource(R.drawable.welcome);

		// 底部菜单栏的布局
		layout_bottom_menu = (LinearLayout) findViewById(R.id.layout_bottom_menu);
		setBottomMenu();
		
		// 默认显示首页界面
		turnHomeFragment();
		application.registerNetworkReceiver();
		// The welcome image stays up for 3000 ms before the runnable runs.
		mHandler.postDelayed(runnable, 3000);
	}

	/** 绘制菜单栏 */
	private void setBottomMenu()
	{
		List<XmlBottomMenu> listMenus = ZQXml.getXmlBottomMenu(this, "XmlMenu.xml");
		ZQViewData.setBottomMenu(this, layout_bottom_menu, 1, listMenus, new ZQViewData.IMenuResult()
		{
			@Override
			public void turnItem(int _position)
			{
				if (_position == 1)
				{
					turnHomeFragment();
				}
				else if (_position == 2)
				{
					turnActiviyFragment();
				}
				else if (_position == 3)
				{
					// The scanner opens with request code 1. mPosition is not changed, so login
					// results still return to the previous tab.
					ZQActivity.ShowActivityForResult(MainActivity.this, QRScanActivity.class, 1);
				}
				else if (_position == 4)
				{
					turnInfoFragment();
				}
				else if (_position == 5)
				{
					turnUserFragment();
				}
			}
		}, true);
	}

	/**
	 * pos uses the same 1 to 5 numbering as the menu and mPosition.
	 */
	public void setItemViewStyle(int pos)
	{
		ZQViewData.setItemViewStyle(this, layout_bottom_menu, pos);
	}

	/**
	 * Builds a new, unattached fragment whose arguments carry the bar model under "obj" and the
	 * tag under "key".
	 */
	public ZQWebFragment getWebFragment(String _tag, CustomerBarResult _model)
	{
		ZQWebFragment webFragment = new ZQWebFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("obj", _model);
		bundle.putString("key", _tag);
		webFragment.setArguments(bundle);

		return webFragment;
	}

	/**
	 * 跳转到首页访问
	 */
	public void turnHomeFragment()
	{
		mPosition = 1;
		// If the tab is already visible, only its URL is reloaded. Otherwise a new fragment is
		// built and switched in. The other tab methods follow the same pattern.
		if (GetFragmentVisible(HOME))
		{
			ZQWebFragment webFragment = (ZQWebFragment) fMgr.findFragmentByTag(HOME);
			webFragment.refreshUrl(UrlConfig.Index_Url);
		}
		else
		{
			TurnTabFragment(HOME, getWebFragment(HOME, AppUtil.getCustomerBarResultByHome(this)));
		}
	}

	/**
	 * 跳转到活动界面
	 */
	public void turnActiviyFragment()
	{
		mPosition = 2;
		if (GetFragmentVisible(ACTIVITY))
		{
			ZQWebFragment webFragment = (ZQWebFragment) fMgr.findFragmentByTag(ACTIVITY);
			webFragment.refreshUrl(UrlConfig.Activity_Url);
		}
		else
		{
			TurnTabFragment(ACTIVITY, getWebFragment(ACTIVITY, AppUtil.getCustomerBarResultByActivity(this)));
		}
	}

	/**
	 * 跳转到资讯界面
	 */
	public void turnInfoFragment()
	{
		mPosition = 4;
		if (GetFragmentVisible(INFO))
		{
			ZQWebFragment webFragment = (ZQWebFragment) fMgr.findFragmentByTag(INFO);
			webFragment.refreshUrl(UrlConfig.Info_Url);
		}
		else
		{
			TurnTabFragment(INFO, getWebFragment(INFO, AppUtil.getCustomerBarResultByInfo(this)));
		}
	}

	/**
	 * 跳转到我的界面
	 */
	public void turnUserFragment()
	{
		mPosition = 5;
		if (GetFragmentVisible(USER))
		{
			ZQWebFragment webFragment = (ZQWebFragment) fMgr.findFragmentByTag(USER);
			webFragment.refreshUrl(UrlConfig.UserCenter_Url);
		}
		else
		{
			TurnTabFragment(USER, getWebFragment(USER, AppUtil.getCustomerBarResultByUser(this)));
		}
	}
	
	/**
	 * 跳转到我的界面以及设置界面
	 */
	public void turnUserFragmentAndSetting(){
		mPosition = 5;
		if (GetFragmentVisible(USER))
		{
			ZQWebFragment webFragment = (ZQWebFragment) fMgr.findFragmentByTag(USER);
			webFragment.refreshUrl(UrlConfig.UserCenter_Url);
			// When the fragment is visible, settings are started from the fragment, so Android
			// delivers the result to the fragment's onActivityResult. Otherwise they are started
			// from this activity.
			webFragment.startActivityForResult(new Intent(this, SettingActivity.class), 1);
		}
		else
		{
			TurnTabFragment(USER, getWebFragment(USER, AppUtil.getCustomerBarResultByUser(this)));
			
			this.startActivityForResult(new Intent(this, SettingActivity.class), 1);
		}
	}
	
	/**
	 * 跳转到我的界面以及系统消息界面
	 */
	public void turnUserFragmentAndSysMessage(){
		// If the user tab is already shown, this loads the system message URL and opens settings.
		// Otherwise it switches to the user tab, which opens on the system message page.
		mPosition = 5;
		if (GetFragmentVisible(USER))
		{
			ZQWebFragment webFragment = (ZQWebFragment) fMgr.findFragmentByTag(USER);
			webFragment.refreshUrl(UrlConfig.SysMessage_Url);
			webFragment.startActivityForResult(new Intent(this, SettingActivity.class), 1);
		}
		else
		{
			// The user bar model's URL is replaced, so the new fragment opens on system messages
			// instead of the user center.
			CustomerBarResult barResult = AppUtil.getCustomerBarResultByUser(this);
			barResult.setUrl(UrlConfig.SysMessage_Url);
			TurnTabFragment(USER, getWebFragment(USER, barResult));
		}
	}
	
	/**
	 * 登录成功后的回调函数
	 */
	public void turnLoginSuccessResult(){
		// Replays the last chosen position. For example, a login on the info tab (mPosition 4)
		// rebuilds or reloads the info tab, and position 3 reopens the scanner.
		if(mPosition==1){
			turnHomeFragment();
		}else if(mPosition==2){
			turnActiviyFragment();
		}else if(mPosition==3){
			ZQActivity.ShowActivityForResult(MainActivity.this, QRScanActivity.class, 1);
		}else if(mPosition==4){
			turnInfoFragment();
		}else if(mPosition==5){
			turnUserFragment();
		}
	}
	
	/**
	 * 刷新当前界面
	 */
	public void turnRefreshFragment(){
		// For position 3, webFragment stays null, so only the scanner opens and no page is
		// refreshed.
		ZQWebFragment webFragment = null;
		String _url = null;
		if(mPosition==1){
			webFragment = (ZQWebFragment) fMgr.findFragmentByTag(HOME);
			_url = UrlConfig.Index_Url;
		}else if(mPosition==2){
			webFragment = (ZQWebFragment) fMgr.findFragmentByTag(ACTIVITY);
			_url = UrlConfig.Activity_Url;
		}else if(mPosition==3){
			ZQActivity.ShowActivityForResult(MainActivity.this, QRScanActivity.class, 1);
		}else if(mPosition==4){
			webFragment = (ZQWebFragment) fMgr.findFragmentByTag(INFO);
			_url = UrlConfig.Info_Url;
		}else if(mPosition==5){
			webFragment = (ZQWebFragment) fMgr.findFragmentByTag(USER);
			_url = UrlConfig.UserCenter_Url;
		}
		if(webFragment!=null){
			webFragment.refreshWebView(_url);
		}
	}

	/**
	 * 第一次安装启动加载引导页
	 */
	@SuppressWarnings("deprecation")
	private void InitGuidePages()
	{
		// The first-enter flag is set only when the last guide page is tapped. Leaving the guide
		// earlier shows it again on the next launch.
		if (ZQAppControl.isFirstEnter(this))
		{
			String[] flLists = null;
			String TAG = "guide";
			try
			{
				// Each file in the "guide" asset folder becomes one page, in the order the list
				// returns.
				flLists = getAssets().list(TAG);
			}
			catch (IOException e)
			{
				e.printStackTrace();
				return;
			}

			// With no guide files, nothing is shown and the first-enter flag stays unset.
			if (flLists == null || flLists.length == 0)
			{
				return;
			}

			final CustomViewPager layout_viewpager = (CustomViewPager) findViewById(R.id.layout_viewpager);
			layout_viewpager.setVisibility(View.VISIBLE);

			List<View> pageViews = new ArrayList<>();
			for (int i = 0; i < flLists.length; i++)
			{
				ImageView img = new ImageView(this);
				img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				img.setScaleType(ImageView.ScaleType.FIT_XY);

				String path = TAG + "/" + flLists[i];
				InputStream is = null;
				try
				{
					is = getAssets().open(path);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

				// The page is added even when the asset failed to open above.
				Drawable da = Drawable.createFromStream(is, null);
				img.setImageDrawable(da);
				if (is != null)
				{
					try
					{
						is.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}

				// Only the last page gets a click listener, which marks the guide as seen and
				// hides the pager.
				if (i == flLists.length - 1)
				{
					img.setOnClickListener(new View.OnClickListener()
					{
						public void onClick(View v)
						{
							ZQAppControl.setFirstGuide(MainActivity.this);

							layout_viewpager.setAnimation(AnimationDemo.outToLeftAnimation());
							layout_viewpager.setVisibility(View.GONE);
						}
					});
				}

				pageViews.add(img);
			}

			GuidePageAdapter pageAdapter = new GuidePageAdapter(pageViews);
			layout_viewpager.setAdapter(pageAdapter);
		}
	}

	@Override
	public void onBackPressed()
	{
		// 当前页为APP启动页，则直接退出，不需要进行询问
		if (ibtn_welcome.isShown())
		{
			// ibtn_welcome remains shown until message 1 hides it, about 3 seconds after launch.
			AppUtil.Instance().ForceExit(getApplicationContext());
		}
		else
		{
			AppUtil.Instance().ExitApp(getApplicationContext(), getString(R.string.app_name));
		}
	}
	
	/**
	 * 对返回信息的接收
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// LOGIN_SUCCESS replays the last position. LOGIN_FAIL only restores the menu highlight to
		// mPosition.
		if(resultCode==ParamConfig.LOGIN_SUCCESS){
			turnLoginSuccessResult();
		}else if(resultCode==ParamConfig.LOGIN_FAIL){
			setItemViewStyle(mPosition);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	public void setNetworkView(){
		String str = "";
		// Position 3 and any unknown value fall to default, so str keeps its initial value.
		switch (mPosition) {
		case 1:
			str = HOME;
			break;
		case 2:
			str = ACTIVITY;
			break;
		case 4:
			str = INFO;
			break;
		case 5:
			str = USER;
			break;
		default:
			break;
		}
		
		ZQWebFragment webFragment = (ZQWebFragment) fMgr.findFragmentByTag(str);
		if(webFragment!=null){
			webFragment.setNetworkView();
		}
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A push intent delivered to the running activity selects the user tab and highlights item
		// 5. Because mPosition is now 5, turnRefreshFragment reloads the user center page.
		if(intent.getBooleanExtra("isPush", false)) {
			turnUserFragment();
			setItemViewStyle(5);
			
			turnRefreshFragment();
		}
	
	}
}
