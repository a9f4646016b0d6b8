/*
 * Plain bean that ZQXml fills from the same-named attributes of an XML element.
 */
package com.zq.common.res;

/**
 * 底部菜单的一项：名称、图标(drawable名)，IsTab为1时点击后成为当前项
 */
public class XmlBottomMenu {
    public String Name;
    public String Icon;
    public int IsTab;
}
