/*
 * String constants used as lookup keys for stored values and as a request header value, grouped
 * into other, user and company sections; as static final String constants they are inlined at
 * compile time into any code that reads them.
 */
package zq.com.swato_yg.config;

import java.io.Serializable;

/**
 * 存放相关指定标识相关key
 */
public class KeysConfig implements Serializable {
    /**
     * 其他控制
     */
    public static final String Woshare_Result_Key = "Woshare_Result_Key";

    /**
     * 用户相关
     */
    public static final String User_Key = "JSlogin2014";

    public static final String User_Third_Key = "User_Third_Key";

    public static final String User_Property_Key = "User_Property_Key";

    /**
     * 企业相关
     */
    public static final String Company_Key = "Company_Key";

    public static final String CompanyInfo_Key = "CompanyInfo_Key";

    public static final String Company_User_KEY = "Company_User_KEY";

    /**
     * 请求头
     */
    public static final String App_Request_Header_Key = "zqapp";
}
