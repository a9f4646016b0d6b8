/*
 * Stand-in for the ShareSDK social SDK (cn.sharesdk): a platform signs nobody in and shares
 * nothing. showUser completes only with a user a test has put into the db, otherwise it is
 * cancelled; share reports that the platform's client is not installed.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_SHARE = 9;
    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db;
    private PlatformActionListener listener;

    protected Platform(Context context) {
        db = new PlatformDb(context, getName());
    }

    public abstract String getName();

    public boolean isValid() {
        return !TextUtils.isEmpty(db.getToken());
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount() {
        db.removeAccount();
    }

    /**
     * The removeCookie flag is ignored here; ShareSDK also uses it to clear the platform's web
     * cookies.
     */
    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Empty in this stub. In ShareSDK, SSOSetting(true) turns off client single sign-on and makes
     * authorisation go through the web.
     */
    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(db.getUserId())) {
            listener.onCancel(this, ACTION_USER_INFOR);
        } else {
            listener.onComplete(this, ACTION_USER_INFOR, db.exportData());
        }
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new IllegalStateException(getName() + " client is not installed"));
        }
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<String, Object>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setSite(String site) {
            params.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }
    }
}
