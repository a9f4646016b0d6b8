/*
 * Plain bean that ZQXml fills from the same-named attributes of an XML element.
 */
package com.zq.common.res;

/**
 * XmlUrl.xml中的一项：Type及其地址
 */
public class XmlMenu {
    public int Type;
    public String LinkUrl;
}
