// Stand-in for ShareSDK's Platform: a share target and sign-in provider. share() reports completion to the
// listener with the params it was given; showUser() reports the signed-in user, or an error when nobody is
// signed in (no platform client on this device). Nobody is signed in unless a test's own call sets a user
// (Wechat.setSignedInUser). Listener calls come on the main thread.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static final Map<String, String[]> SIGNED_IN = new HashMap<String, String[]>();

    private final Context context;
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    public Platform(Context context) {
        this.context = context;
    }

    public abstract String getName();

    protected static synchronized void setSignedInUser(String platformName, String userId, String userName) {
        if (userId == null) {
            SIGNED_IN.remove(platformName);
        } else {
            SIGNED_IN.put(platformName, new String[] {userId, userName});
        }
    }

    private static synchronized String[] signedInUser(String platformName) {
        return SIGNED_IN.get(platformName);
    }

    public boolean isValid() {
        return signedInUser(getName()) != null;
    }

    public PlatformDb getDb() {
        String[] user = signedInUser(getName());
        return user == null ? new PlatformDb("", "") : new PlatformDb(user[0], user[1]);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Stored only; the flag changes nothing in this stub, whereas ShareSDK skips the platform
     * client's sign-in when it is set.
     */
    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    /**
     * The account argument is ignored and the signed-in user is always reported, while ShareSDK
     * looks up the named account when one is given.
     */
    public void showUser(String account) {
        final String[] user = signedInUser(getName());
        onMain(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (user == null) {
                    listener.onError(Platform.this, ACTION_USER_INFOR,
                            new IllegalStateException(getName() + " client is not available"));
                } else {
                    HashMap<String, Object> result = new HashMap<String, Object>();
                    result.put("openid", user[0]);
                    result.put("nickname", user[1]);
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, result);
                }
            }
        });
    }

    /**
     * Sends nothing to the platform, unlike ShareSDK, and reports ACTION_SHARE completion with a
     * copy of params as the result.
     */
    public void share(ShareParams params) {
        final HashMap<String, Object> result = new HashMap<String, Object>(params.toMap());
        onMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, result);
                }
            }
        });
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** What to share: text, title, links, image and share type, kept by name. */
    public static class ShareParams {

        private final HashMap<String, Object> params = new HashMap<String, Object>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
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

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<String, Object>(params);
        }
    }
}
