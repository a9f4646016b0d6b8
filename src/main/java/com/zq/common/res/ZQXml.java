/*
 * Reads an asset XML file into a list of beans: each element directly under the root becomes one
 * new instance, and each public field takes the attribute with exactly its name. The three public
 * getters fix the bean type, and read does the parsing. Int fields get a parsed number and other
 * fields get the raw string, so bean fields must be int or String.
 */
package com.zq.common.res;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.zq.common.other.StringUtils;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取assets中的菜单文件：根元素下的每个元素为一项，其属性按名称填入同名的public字段
 */
public class ZQXml {
    public static List<XmlBottomMenu> getXmlBottomMenu(Context context, String assetName) {
        return read(context, assetName, XmlBottomMenu.class);
    }

    public static List<XmlMenu> getXmlMenu(Context context, String assetName) {
        return read(context, assetName, XmlMenu.class);
    }

    public static List<XmlSettingMenu> getXmlSettingMenu(Context context, String assetName) {
        return read(context, assetName, XmlSettingMenu.class);
    }

    /**
     * @return 各项的列表，文件不存在或不能解析时为null
     */
    private static <T> List<T> read(Context context, String assetName, Class<T> type) {
        try {
            InputStream in = context.getAssets().open(assetName);
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "utf-8");
                List<T> list = new ArrayList<T>();
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    // Depth 2 means a child of the root, so deeper elements and the root's own
                    // attributes are ignored. For example, a root holding <Menu Type="1"
                    // LinkUrl="a"/> yields one XmlMenu with Type 1 and LinkUrl "a".
                    if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                        T item = type.newInstance();
                        for (Field field : type.getFields()) {
                            String value = parser.getAttributeValue(null, field.getName());
                            if (value != null) {
                                // A missing attribute leaves the field at its default (0 or null),
                                // and a non-numeric value for an int field becomes 0.
                                field.set(item, field.getType() == int.class ? StringUtils.SafeInt(value, 0) : value);
                            }
                        }
                        list.add(item);
                    }
                }
                return list;
            } finally {
                // Closes the asset stream even when parsing throws.
                in.close();
            }
        } catch (Exception e) {
            // Any failure (missing asset, bad XML, reflection error) is logged and makes the whole
            // result null, never a partial list.
            Log.w("ZQXml", assetName + ": " + e);
            return null;
        }
    }
}
