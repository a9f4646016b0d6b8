/*
 * Turns an XML string into a flat map of attributes and reads a text asset into a single string.
 * parse walks the pull-parser events and copies every attribute of each WoShare start tag into one
 * map. getFromAssetsFoString concatenates the asset's lines and returns null if reading fails.
 */
package com.zenleren.woshare.utils;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 解析XML文件内容
 */
public class PullAppInfo {
	
	private static final String TAG = "PullAppInfo";

	/**
	 * Attributes from several WoShare tags share one map, so a later tag overwrites an earlier
	 * value with the same name. The map is empty when no WoShare tag exists, and parser errors
	 * propagate to the caller.
	 */
	public static Map<String, String> parse(String xml) throws Exception {
		Map<String, String> devInfor = new HashMap<String, String>();
		XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
		parser.setInput(new StringReader(xml)); // 设置输入源

		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				break;
			case XmlPullParser.START_TAG:
				// A DevInfor tag is only logged; its attributes are not stored.
				if (parser.getName().equals("DevInfor")) {
					Log.i(TAG, "DevInfor");
				}else if(parser.getName().equals("WoShare")){
					for (int i = 0; i < parser.getAttributeCount(); i++) {
						Log.i(TAG, "WoShare " + parser.getAttributeName(i) + ":" + parser.getAttributeValue(i));
						devInfor.put(parser.getAttributeName(i), parser.getAttributeValue(i));
					}
				}
				break;
			}
			eventType = parser.next();
		}
		
		return devInfor;
	}

	// 读取assets中的文件内容，失败时返回null
	public static String getFromAssetsFoString(Context context, String fileName) {
		String Result = "";
		try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(context
				.getResources().getAssets().open(fileName)))) {
			String line = "";
			while ((line = bufReader.readLine()) != null) { // 直到读取第一行为null时则表示读到文件尾退出循环
				// readLine strips line terminators, so the lines are joined with no separator
				// between them.
				Result += line;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as a missing asset, gives null rather than the text read so far.
			Result = null;
		}
		return Result;
	}
}
