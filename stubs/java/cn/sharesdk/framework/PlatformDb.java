/*
 * Stand-in for the ShareSDK social SDK (cn.sharesdk): the authorised account of a platform,
 * kept in the app's SharedPreferences. Only a test's own call puts a user here.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final SharedPreferences prefs;

    PlatformDb(Context context, String platformName) {
        prefs = context.getSharedPreferences("sharesdk_" + platformName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    public void putUserId(String userId) {
        put("userID", userId);
    }

    public String getUserId() {
        return get("userID");
    }

    public void putToken(String token) {
        put("token", token);
    }

    public String getToken() {
        return get("token");
    }

    HashMap<String, Object> exportData() {
        return new HashMap<String, Object>((Map<String, ?>) prefs.getAll());
    }

    void removeAccount() {
        prefs.edit().clear().commit();
    }
}
