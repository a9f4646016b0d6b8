/*
 * Plain bean that ZQXml fills from the same-named attributes of an XML element.
 */
package com.zq.common.res;

/**
 * 设置类菜单的一行：Type及显示的名称
 */
public class XmlSettingMenu {
    public int Type;
    public String Name;
}
