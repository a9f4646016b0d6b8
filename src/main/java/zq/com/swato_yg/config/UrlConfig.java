/*
 * URL settings for the web views. The final constants point to bundled asset pages (error and
 * local index) and fixed remote pages; Exit_Url holds {username}, {id} and {token} placeholders
 * that callers must substitute. The mutable fields start empty and are filled at startup by
 * MyApplication.initUrls from XmlUrl.xml entries, so any Type absent from that file leaves its
 * field empty. PayPwd_Url is never assigned there.
 */
package zq.com.swato_yg.config;

import java.io.Serializable;

/**
 * URL相关配置
 */
public class UrlConfig implements Serializable {
    /**
     * App地址相关
     */
    public static final String Base_Url = "";

    public static final String Error_Url = "file:///android_asset/error.htm";

    /**
     * App首页URL
     */
    public static final String Index_Html_Url = "file:///android_asset/index_html/app_index_local.html";

    /**
     * 第三方登录地址
     */
    public static final String User_Login_Url = "http://www.portal.example/appssoinfo.aspx";

    /**
     * App退出地址
     */
    public static final String Exit_Url = "http://www.portal.example/logout.sso?u={username}&s={id}&t={token}";

    /**
     * 消息设置地址
     */
    public static String Msg_Setting_Url = "";

    /**
     * 登录密码设置地址
     */
    public static String LoginPwd_Url = "";

    /**
     * 支付密码设置地址
     */
    public static String PayPwd_Url = "";


    /**
     * App首页地址(来自XmlUrl)
     */
    public static String Index_Url = "";

    /**
     * Search地址 (来自XmlUrl)
     */
    public static String Search_Url = "";

    /**
     * 活动地址(来自XmlUrl)
     */
    public static String Activity_Url = "";

    /**
     * Info地址(来自XmlUrl)
     */
    public static String Info_Url = "";

    /**
     * 个人中心地址(来自XmlUrl)
     */
    public static String UserCenter_Url = "";

    /**
     * 系统消息设置(来自XmlUrl)
     */
    public static String SysMessage_Url = "";

    /**
     * 授权登录(来自XmlUrl)
     */
    public static String AuthLogin_Url = "";

    /**
     * 服务(来自XmlUrl)
     */
    public static String Service_Url = "";

    /**
     * 推送标识(来自XmlUrl)
     */
    public static String Push_MD5Key = "";
}
