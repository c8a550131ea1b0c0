package com.jalrovex.ecm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.callback2.LoginCallback;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.http.UserRequests;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of running the app under Robolectric: the backend replacement, the setting that
 * points the app at it, the main looper run while replies arrive, started activities and services
 * brought up as the system would.
 */
public final class AppHost {
    private AppHost() {
    }

    /** Starts the backend replacement and points the app's addresses at it. */
    public static BackendServer backend() {
        BackendServer server = BackendServer.start();
        SendConfig.HEAD_URL = server.headUrl();
        SendConfig.IMAGE_OSS = server.imageUrl();
        SendConfig.VOICE_OSS = server.voiceUrl();
        SendConfig.ARTICLE_URL = server.baseUrl() + "/app/artyst";
        return server;
    }

    /**
     * An account registered earlier (code, check, register through the app's own client), then
     * logged in through the app's own login request, which stores the user and the token as the
     * login screen does.
     */
    public static void signIn(String phone, String password) {
        BackendServer server = backend();
        Application app = RuntimeEnvironment.getApplication();
        HttpPostUtil http = HttpPostUtil.getInstance();
        post(http.getUrl(SendConfig.INSERTVERIFYCODE), new String[] {"phone_num"}, new String[] {phone});
        post(http.getUrl(SendConfig.JUDGEVERIFYCODE), new String[] {"phoneNum", "verifycode"},
                new String[] {phone, server.lastSmsCode(phone)});
        post(http.getUrl(SendConfig.REGISTERUSER), new String[] {"phoneNum", "password", "name", "sex", "age"},
                new String[] {phone, password, "病友" + phone.substring(phone.length() - 4), "0", "30"});
        final boolean[] done = new boolean[2];
        UserRequests.loadUserInfoQuiet(app, phone, password, new LoginCallback() {
            public void LoginCallBackSuccess() {
                done[0] = true;
                done[1] = true;
            }

            public void LoginCallBackError() {
                done[0] = true;
            }
        });
        if (!runUntil(() -> done[0], 10000) || !done[1]) {
            throw new IllegalStateException("sign-in failed for " + phone);
        }
    }

    /** Posts through the app's own client and waits for the reply text. */
    public static String post(String url, String[] keys, String[] values) {
        final String[] reply = new String[1];
        HttpPostUtil.getInstance().PostData(RuntimeEnvironment.getApplication(), url, keys, values,
                new ResultCallback() {
                    public void Success(String result) {
                        reply[0] = result;
                    }

                    public void Error(String error) {
                        reply[0] = "";
                    }
                });
        runUntil(() -> reply[0] != null, 10000);
        return reply[0];
    }

    /** Runs the main looper until the condition holds; false when it still fails after the timeout. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Creates the services the app started, as the system would. */
    public static void startPendingServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            if (info == null) {
                continue;
            }
            try {
                Class<? extends android.app.Service> type = Class.forName(info.serviceInfo.name)
                        .asSubclass(android.app.Service.class);
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Brings up the next activity that the given one started, or null when it started none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        ComponentName component = intent.getComponent();
        try {
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible text views under the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
