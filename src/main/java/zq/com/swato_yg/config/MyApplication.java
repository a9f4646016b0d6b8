/*
 * Application subclass that runs one-time process setup and keeps a shared registry of open
 * activities. onCreate installs the crash handler, ShareSDK, the image loader and the network
 * service, then reads XmlUrl.xml into UrlConfig and ServiceFactory, registers the web-page bridge
 * callbacks and starts push. Order matters: initUrls runs before initPush because the push binding
 * reads UrlConfig.Push_MD5Key, which only Type 30 of the XML sets. Activities are pushed onto
 * activityStack through addActivity, and the finish methods, the push handler and the connectivity
 * receiver all read or trim that one stack. mNetworkConnection holds the last known connectivity
 * so the receiver reacts only when it changes.
 */
package zq.com.swato_yg.config;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.zq.common.count.ZQCount;
import com.zq.common.crash.CrashHandler;
import com.zq.common.crash.ICrashResult;
import com.zq.common.createview.CustomerBarResult;
import com.zq.common.js.bean.MapNaviResult;
import com.zq.common.js.bean.NativeJumpInfo;
import com.zq.common.js.bean.PopLevel;
import com.zq.common.js.bean.ShareParam;
import com.zq.common.js.bean.WXPayParams;
import com.zq.common.js.interfaces.IAndroidJs;
import com.zq.common.js.interfaces.ZQAndroidJsSingleton;
import com.zq.common.other.CommonUtil;
import com.zq.common.other.NetworkStateUtils;
import com.zq.common.other.StringUtils;
import com.zq.common.other.ZQActivity;
import com.zq.common.res.XmlMenu;
import com.zq.common.res.ZQPackage;
import com.zq.common.res.ZQXml;
import com.zq.common.screen.ScreenUtils;
import com.zq.common.service.MobileNetService;
import com.zq.common.service.natives.NativeServiceParams;
import com.zq.common.service.natives.ServiceFactory;
import com.zq.common.webview.bean.WebUser;
import com.zq.common.webview.upload.IWebViewUploadListener;
import com.zq.common.webview.upload.UploadTypeEnum;
import com.zq.common.webview.upload.WebViewImageUploadHelper;
import com.zq.common.webview.upload.WebViewUploadParams;
import com.zq.common.webview.utils.ZQCookies;
import com.zq.common.webview.utils.ZQWebViewUtils;
import com.zq.controls.dialog.MyProgressDialog;
import com.zq.push.IPushReceiver;
import com.zq.push.ZQPush;
import com.zq.push.ZQPushParam;

import java.util.List;
import java.util.Stack;

import zq.com.swato_yg.LoginWoShareActivity;
import zq.com.swato_yg.MainActivity;
import zq.com.swato_yg.R;
import zq.com.swato_yg.ZQWebviewActivity;
import zq.com.swato_yg.qrcode.QRScanActivity;
import zq.com.swato_yg.util.AppUtil;

/**
 * The object lives for the whole process, so fields held here outlive any single activity.
 */
public class MyApplication extends Application {
    private final String TAG = "MyApplication";
    /**
     * 总事件栈，用来存放所有活跃界面
     */
    private Stack<Activity> activityStack;
    // 当前网络状态
    private boolean mNetworkConnection = false;
    /**
     * 事件栈日志标签
     */
    private String LOG_TAG = "MyActivityStack";

    private String rootUrl;

    @Override
    public void onCreate() {
        super.onCreate();

        // Installed before any other setup step; its callback logs the crash report and then calls
        // AppUtil's ForceExit with the application context.
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext(), new ICrashResult() {
            @Override
            public void onCrashResult(String crashResult) {
                // [1]-----------输出异常日志---------
                Log.i(TAG, crashResult);
                // [2]-----------杀死程序---------
                AppUtil.Instance().ForceExit(getApplicationContext());
            }
        });

        // ShareSDK is initialised here, before any page can trigger NativeShare, which calls
        // AppUtil.ShareSDK.
        ShareSDK.initSDK(this);

        initImageLoader(this);

        MobileNetService.getInstance().initialize(ZQPackage.getPackageCode(this), 60 * 1000);

        // 初始化网络状态
        mNetworkConnection = NetworkStateUtils.isNetworkConnected(this);

        // Must precede initPush, since initPush passes UrlConfig.Push_MD5Key, filled only by
        // initUrls, into the push binding.
        initUrls();

        initAndroidJs();

        initPush();
    }

    /**
     * 初始化推送
     */
    private void initPush() {
        // Only the onReceive callback acts; the bind and unbind results are ignored.
        ZQPush.getInstance().initialize(getApplicationContext(),
                new IPushReceiver() {
                    @Override
                    public void onUnBindResult(boolean result) {
                    }
                    @Override
                    public void onReceive(String url) {
                        // If CommonUtil reports this package's task as running, every stacked
                        // activity above the bottom that is not MainActivity is finished first, so
                        // the pushed URL opens on a trimmed stack; otherwise MainActivity is
                        // simply started.
                        if (CommonUtil.getTaskRunning(
                                getApplicationContext(),
                                ZQPackage.getPackageName(getApplicationContext())))
                        {
                            finishOtherActivity();

                            Intent intent = new Intent(getApplicationContext(),
                                    MainActivity.class);
                            // NEW_TASK is required because startActivity is called from the
                            // application context, not from an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // MainActivity receives the push target through the "pushUrl" extra
                            // and the "isPush" flag; both branches send the same extras.
                            intent.putExtra("pushUrl", url);
                            intent.putExtra("isPush", true);
                            startActivity(intent);

                        } else {
                            Intent intent = new Intent(getApplicationContext(),
                                    MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("pushUrl", url);
                            intent.putExtra("isPush", true);
                            startActivity(intent);
                        }
                    }
                    @Override
                    public void onBindResult(boolean result) {
                    }
                });

        // Binding happens only when the cookie holds a user with a non-empty username, so a
        // logged-out start initialises push without binding.
        WebUser mWebUser = ZQCookies.getUserCookie();
        if (mWebUser != null && !TextUtils.isEmpty(mWebUser.getUsername())) {
            ZQPush.getInstance().bindApp(this, new ZQPushParam(
                    ZQCount.ProjectType.ZhiYuanShanTou.GetEnumValue(), mWebUser.getUsername(), UrlConfig.Push_MD5Key));
        }
    }

    /**
     * Builds the URL settings and service parameters from the menu entries of XmlUrl.xml, keyed by
     * each entry's Type.
     */
    private void initUrls(){
        //设置服务参数
        NativeServiceParams params = new NativeServiceParams();

        // A null list skips the loop, leaving the UrlConfig fields at their defaults, but
        // ServiceFactory is still initialised with the untouched params below.
        List<XmlMenu> xmlMenuList = ZQXml.getXmlMenu(this, "XmlUrl.xml");
        if (xmlMenuList != null) {
            for (XmlMenu menu : xmlMenuList) {
                // Entries with an empty LinkUrl are skipped whatever their Type, so they never
                // blank out a value.
                if (!TextUtils.isEmpty(menu.LinkUrl)) {
                    // Types 1 to 10 and 30 write static UrlConfig fields; 21 to 27 fill
                    // NativeServiceParams. If a Type occurs twice, the later entry wins.
                    switch(menu.Type)
                    {
                        case 1:
                            UrlConfig.Index_Url = menu.LinkUrl;
                            break;
                        case 2:
                            UrlConfig.Activity_Url = menu.LinkUrl;
                            break;
                        case 3:
                            UrlConfig.Info_Url = menu.LinkUrl;
                            break;
                        case 4:
                            UrlConfig.UserCenter_Url = menu.LinkUrl;
                            break;
                        case 5:
                            UrlConfig.Search_Url = menu.LinkUrl;
                            break;
                        case 6:
                            UrlConfig.Service_Url = menu.LinkUrl;
                            break;
                        case 7:
                            UrlConfig.AuthLogin_Url = menu.LinkUrl;
                            break;
                        case 8:
                            //消息设置
                            UrlConfig.Msg_Setting_Url = menu.LinkUrl;
                            break;
                        case 9:
                            //登录密码
                            UrlConfig.LoginPwd_Url = menu.LinkUrl;
                            break;
                        case 10:
                            //系统消息
                            UrlConfig.SysMessage_Url = menu.LinkUrl;
                            break;
                        case 21:
                            //appId
                            params.setAppId(StringUtils.SafeInt(menu.LinkUrl, ParamConfig.AppID));
                            break;
                        case 22:
                            //命名空间
                            params.setNamespace_url(menu.LinkUrl);
                            break;
                        case 23:
                            //接口地址
                            params.setApi_Url(menu.LinkUrl);
                            break;
                        case 24:
                            //协议版本号
                            params.setAppUseAgree(menu.LinkUrl);
                            break;
                        case 25:
                            //app版本号
                            params.setAppVersino(menu.LinkUrl);
                            break;
                        case 26:
                            //通信版本号
                            params.setAppMessage(menu.LinkUrl);
                            break;
                        case 27:
                            //平台编号
                            params.setAppPlatform(menu.LinkUrl);
                            break;
                        case 30:
                            // This key is what initPush later passes into ZQPushParam, which is
                            // why initUrls runs first.
                            UrlConfig.Push_MD5Key = menu.LinkUrl;
                            break;
                        // Unknown Types, such as 11 or 28, are ignored without error.
                        default:
                            break;
                    }
                }
            }
        }

        // Runs whether or not the XML was found, so the factory is always given a params object.
        ServiceFactory.getInstance().initialize(params);
    }

    /**
     * Registers the native handlers that web pages invoke through the JS bridge singleton; several
     * handlers have empty bodies and do nothing when called.
     */
    private void initAndroidJs() {
        ZQAndroidJsSingleton.getInstance().initialize(new IAndroidJs() {
            @Override
            public void YtNativeOpenUrl(Context context, CustomerBarResult result) {
                // A null result is ignored; otherwise the page opens in a new ZQWebviewActivity
                // carrying the result.
                if (result != null) {
                    ZQWebViewUtils.startWebViewActivity(context,
                            ZQWebviewActivity.class, result);
                }
            }

            @Override
            public void NativeScan(Context context) {
                // The context must be an Activity, since it is cast for startActivityForResult;
                // request code 1 is used, as in NativeGetLoginToken.
                ZQActivity.ShowActivityForResult((Activity) context, QRScanActivity.class, 1);
            }

            @Override
            public void NativeMapNavi(Context context, MapNaviResult mapNaviResult) {

            }

            @Override
            public void NativeShare(Context context, ShareParam param) {
                // Share data is passed as URL, title, content and image to AppUtil.ShareSDK; a
                // null param does nothing.
                if (param != null) {
                    AppUtil.ShareSDK(
                            context,
                            param.getUrl(),
                            param.getTitle(),
                            param.getContent(),
                            param.getImage());
                }
            }

            @Override
            public void NativeGetLocation(final WebView webView, final String jsMethod) {

            }

            @Override
            public void NativeWXPay(WebView webView, WXPayParams wxPayParams) {

            }

            @Override
            public void NativeGetLoginToken(Context context) {
                // Opens LoginWoShareActivity for a result with request code 1; the context must be
                // an Activity, as it is cast.
                ZQActivity.ShowActivityForResult(
                        (Activity) context,
                        LoginWoShareActivity.class,
                        1);
            }

            @Override
            public void NativeUploadFile(final WebView webView, String title, final String jsMethod) {
                // Uploads start only when a user cookie exists; its session id goes into the
                // upload parameters, and without a cookie the call does nothing.
                WebUser mWebUser = ZQCookies.getUserCookie();
                if (mWebUser != null) {

                    final MyProgressDialog dialog = new MyProgressDialog(webView.getContext(), null);
                    // The dialog is created up front and shown only when the upload actually
                    // starts.
                    dialog.setBackClick(dialog, null, false);

                    // The helper is fetched by the WebView's context; the listener ties dialog
                    // visibility to the upload lifecycle and reports the result back to the page.
                    WebViewImageUploadHelper.getInstance(webView.getContext()).open(
                            title,
                            new WebViewUploadParams(mWebUser.getSessionid(), ZQCount.ProjectType.ZhiYuanShanTou),
                            new IWebViewUploadListener() {
                                @Override
                                public void onUploadStart() {
                                    // The check keeps a repeated start callback from showing the
                                    // dialog twice.
                                    if (!dialog.isShowing()) {
                                        dialog.show();
                                    }
                                }

                                @Override
                                public void onUploadError() {
                                    // Errors only close the dialog; the page is not notified.
                                    dialog.cancel();
                                }

                                @Override
                                public void onUploadSuccess(String imgUrl) {
                                    dialog.cancel();
                                    // Calls the page's jsMethod with the image URL as a
                                    // single-quoted string argument, escaped so its characters
                                    // cannot end the literal.
                                    webView.loadUrl(String.format("javascript:%s('%s')",
                                            jsMethod, escapeJsString(imgUrl)));
                                }

                                @Override
                                public void onUploadShowDialog() {
                                    // Opens the gallery source for the user to pick an image.
                                    WebViewImageUploadHelper.getInstance(webView.getContext()).openGalleryOrCamera(UploadTypeEnum.Gallery);
                                }
                            });
                }
            }

            @Override
            public void YtNativePop2(Context context, PopLevel popLevel) {
                if (popLevel != null) {
                    // A null level is ignored; otherwise AppUtil.popActivity handles the pop.
                    AppUtil.popActivity(context, popLevel);
                }
            }

            @Override
            public void NativeExitApp(WebView webView) {
            }

            @Override
            public void YtNativeJump2(Context context, NativeJumpInfo jumpInfo) {
                if (jumpInfo != null) {
                    // A null jump description is ignored; otherwise AppUtil.jumpActivity performs
                    // the jump.
                    AppUtil.jumpActivity(context, jumpInfo);
                }
            }
        });
    }

    /**
     * 将文本转义为单引号JS字符串字面量的内容
     */
    private static String escapeJsString(String value) {
        // String.valueOf turns a null argument into the text "null" rather than throwing.
        String text = String.valueOf(value);
        // Sized a little above the input since escaped characters grow the output.
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 初始化图片缓存
     */
    public void initImageLoader(Context context) {
        // Default display options: a colour resource as the loading placeholder, RGB_565 decoding,
        // scaling by whole-number sample size, and caching in both memory and on disk.
        DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.cor2) // 设置图片正在下载时显示的图片
                .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheInMemory(true).cacheOnDisk(true)
                .build();

        int[] rect = ScreenUtils.getScreenRect(context);
        StorageUtils.getCacheDirectory(context);
        // Two loader threads at priority NORM_PRIORITY - 2 (that is, 3), tasks processed in FIFO
        // order, disk files named by MD5, and one cached size per image in memory.
        ImageLoaderConfiguration mConfig = new ImageLoaderConfiguration.Builder(
                context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .threadPoolSize(2)// 线程池内加载的数量
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .defaultDisplayImageOptions(mOptions)
                .build();
        // Runs once from onCreate, so every later ImageLoader.getInstance() call uses this
        // configuration.
        ImageLoader.getInstance().init(mConfig);
    }

    /**
     * 向事件栈中加入一个元素
     */
    public void addActivity(Activity activity) {
        // Created lazily, so the stack stays null until the first activity registers.
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }

        Log.i(LOG_TAG, activity.getClass().getName() + " -- add activity into stack");
        // The newest activity is always the last element, which getLastActivity, finishActivity
        // and GetLastActivity treat as the top.
        activityStack.add(activity);

        // Logs an error for each stacked entry of the same class, the new one included, so two log
        // lines mean the class is stacked twice.
        for(Activity tmpact:activityStack){
            if(activity.getClass().equals(tmpact.getClass())){
                Log.e(LOG_TAG, "activityStack " + activity.getClass().getName());
            }
        }
    }

    /**
     * finish一个Activity
     */
    public void finishActivity() {
        // Pops and finishes the top activity, then applies ZQActivity.RightOut to it; addActivity
        // must have run at least once, since the stack is read directly.
        if (!activityStack.isEmpty()) {
            Activity activity = activityStack.lastElement();

            Log.i(LOG_TAG, activity.getClass().getName() + " -- finish activity");

            // Removed before finishing, so the stack no longer holds the activity when its own
            // teardown runs.
            activityStack.removeElementAt(activityStack.size() - 1);
            activity.finish();

            // 界面左右移动效果
            ZQActivity.RightOut(activity);
        } else {
            Log.e(LOG_TAG, "activityStack Empty");
        }
    }

    /**
     * 获取最后一个Activity
     */
    public Activity getLastActivity() {
        // Returns the top without removing it, or null when the stack is empty.
        if (!activityStack.isEmpty()) {
            return activityStack.lastElement();
        }
        return null;
    }

    /**
     * 获取栈中的activity
     */
    public Activity getExistActivity(Class<?> clz) {
        if (activityStack != null && activityStack.size() != 0) {
            // Scans from the bottom, so the oldest instance of the class is returned; classes are
            // matched exactly, so subclasses do not match.
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(clz)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 获取指定的activity
     */
    public Activity GetLastActivity(Class<?> clz) {
        if (activityStack != null && activityStack.size() != 0) {
            Activity activity = activityStack.lastElement();
            // Checks only the top entry; a matching activity lower in the stack still gives null.
            if (activity.getClass().equals(clz))
                return activity;
        }
        return null;
    }

    /**
     * 退出所有Activity
     */
    public void finishAllActivity() {
        // The size is read once and the list is indexed without removal, so every entry is
        // finished before the single clear below.
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (activityStack.get(i) != null) {
                Activity activity = activityStack.get(i);
                Log.i(LOG_TAG, activity.getClass().getSimpleName());

                activity.finish();
            }
        }
        // Clearing empties the registry but keeps the stack object, so later addActivity calls
        // reuse it.
        activityStack.clear();

        Log.i(LOG_TAG, "finish all activity");
    }

    /**
     * 按级别退出的Activity（从栈顶起退出level个，保留栈底）
     */
    public void finishActivityByLevel(int level) {
        // Finishes up to level activities from the top but never index 0. Example: with 5 entries
        // and level 2, indices 4 and 3 are finished; with level 10, indices 4 to 1 are finished
        // and the bottom stays; level 0 or below finishes nothing.
        if (activityStack != null && !activityStack.isEmpty()) {
            int size = activityStack.size() - 1;
            Activity activity = null;
            int count = 0;
            // Walking downward keeps remove(i) from shifting indices that have not been visited
            // yet.
            for (int i = size; i > 0; i--) {
                if (count++ < level) {
                    activity = activityStack.get(i);
                    System.out.println("finishActivityByLevel=="
                            + activity.getClass().getSimpleName());
                    activity.finish();
                    activityStack.remove(i);
                }
            }

        }
    }

    /**
     * 除本级页面退出所有页面级别
     */
    public void finishOtherActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            int size = activityStack.size() - 1;
            Activity activity = null;
            // Descends from the top and stops above index 0, so the bottom entry is kept whatever
            // its class.
            for (int i = size; i > 0; i--) {
                activity = activityStack.get(i);
                // MainActivity instances are kept wherever they sit; every other class above the
                // bottom is finished and removed.
                if (!activity.getClass().equals(MainActivity.class)) {
                    Log.i(LOG_TAG, activity.getComponentName().toString());
                    activity.finish();
                    activityStack.remove(i);
                }
            }
        } else {
            Log.i(LOG_TAG, "finish Other activity activityStack Empty");
        }
    }

    /**
     * 退出应用
     */
    public void AppExit() {
        // Exceptions from finishing are caught and discarded, so an exit request never throws to
        // the caller.
        try {
            finishAllActivity();

            Log.i(LOG_TAG, "exit activity");
        } catch (Exception e) {
        }
    }

    /**
     * Receives connectivity broadcasts while registered; it reacts only when the recomputed state
     * differs from mNetworkConnection.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {// 网络状态改变广播
                Log.d(TAG, "网络状态已经改变");
                boolean network = NetworkStateUtils
                        .isNetworkConnected(context);
                if (network != mNetworkConnection) {
                    // Only a change to connected refreshes the UI, and only if the top activity is
                    // exactly MainActivity or ZQWebviewActivity, through its setNetworkView; a
                    // change to disconnected just records the state.
                    if (network) {
                        mNetworkConnection = network;
                        Activity activity = MyApplication.this.getLastActivity();
                        if (activity != null) {
                            if (activity.getClass().equals(MainActivity.class)) {
                                MainActivity mMainActivity = (MainActivity) activity;
                                mMainActivity.setNetworkView();
                            } else if (activity.getClass().equals(ZQWebviewActivity.class)) {
                                ZQWebviewActivity mZQWebviewActivity = (ZQWebviewActivity) activity;
                                mZQWebviewActivity.setNetworkView();
                            }
                        }
                    } else {
                        mNetworkConnection = network;
                    }
                } else {
                    // Every branch stores the latest state, so the next broadcast compares against
                    // it.
                    mNetworkConnection = network;
                }
            }
        }
    };

    /**
     * Registered through the application context, so the receiver works across activities until
     * unRegisterNetworkReceiver is called.
     */
    public void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered, so
     * each call must follow a matching registerNetworkReceiver.
     */
    public void unRegisterNetworkReceiver() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Flag held on the application so it survives activity changes; it starts false and is changed
     * only through setScan.
     */
    private boolean isScan = false;

    public boolean isScan() {
        return isScan;
    }

    public void setScan(boolean isScan) {
        this.isScan = isScan;
    }


    /**
     * Nothing in this class assigns rootUrl, so it stays null until setRootUrl is called.
     */
    public String getRootUrl() {
        return rootUrl;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }
}
