package com.zq.common.js.bean;

/**
 * 页面请求的地图导航，由IAndroidJs.NativeMapNavi接收
 */
public class MapNaviResult {
}
