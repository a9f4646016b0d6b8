/*
 * Integer constants for service setup and activity request and result codes; AppID (2) is also the
 * default passed to SafeInt when MyApplication.initUrls reads an app id.
 */
package zq.com.swato_yg.config;

import java.io.Serializable;

/**
 * 存放相关指定标识相关参数
 */
public class ParamConfig implements Serializable {

    /**
     * 服务相关配置
     */
    public static final int AppID = 2;

    public static final int PAGE_SIZE = 10;

    /**
     *
     * Activity请求用(创建Activity请求)
     */
    public static final int REQUECODE = 101;

    public static final int REQUEST_CODE = 100;

    public static final int REQUEOK_CODE = 404;

    /**
     * 用户相关
     */
    public static final Integer LOGIN_SUCCESS = 100; //登陆成功

    public static final Integer LOGIN_FAIL = 110; //登陆失败
}
