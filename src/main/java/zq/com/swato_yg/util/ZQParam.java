/*
 * Builds web view parameters with an empty root URL and a user-agent string that begins with a
 * space.
 */
package zq.com.swato_yg.util;

import com.zq.controls.SuperWebParam;

import java.io.Serializable;

public class ZQParam implements Serializable {
    /**
     * 获取到参数配置
     * 
     * @return
     */
    public static SuperWebParam GetWebParam() {
	SuperWebParam obj = new SuperWebParam();
	obj.setRootUrl("");
	obj.setUserAgent(" goetui");
	return obj;
    }
}
