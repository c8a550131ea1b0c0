package com.jalrovex.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.easemob.chat.EMChatManager;
import com.jalrovex.ecm.activity.HomeActivity;
import com.jalrovex.ecm.activity.R;
import com.jalrovex.ecm.activity.SplashActivity;
import com.jalrovex.ecm.activity.WelcomeActivity;
import com.jalrovex.ecm.application.MyApplication;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: starting the app. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private Activity launch() {
        AppHost.backend();
        AppHost.startPendingServices();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue("splash moved on", AppHost.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000));
        return AppHost.next(splash);
    }

    @Test
    public void j01_firstRunGoesThroughTheGuideToHome() {
        Activity welcome = launch();
        assertTrue(welcome instanceof WelcomeActivity);
        // Swipe to the guide's last page, the one with the button.
        ViewPager pager = welcome.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Button enter = pager.findViewById(R.id.button);
        enter.performClick();
        Activity home = AppHost.next(welcome);
        assertTrue(home instanceof HomeActivity);
        assertFalse(((HomeActivity) home).listAppHomeADBean.isEmpty());
        assertFalse(((HomeActivity) home).hospitalList.isEmpty());
        assertEquals(1, SharedPreferencesUtil.getPrefInt(RuntimeEnvironment.getApplication(), Config.ISFIRST4_0, 0));
    }

    @Test
    public void j01_laterRunGoesStraightHome() {
        SharedPreferencesUtil.setPrefInt(RuntimeEnvironment.getApplication(), Config.ISFIRST4_0, 1);
        assertTrue(launch() instanceof HomeActivity);
    }

    @Test
    public void j01_storedPhoneAccountLogsInQuietly() {
        AppHost.signIn("13800000101", "pw101101");
        // A later launch with the phone account and its password stored, as the register screen leaves them.
        SharedPreferencesUtil.setPrefInt(RuntimeEnvironment.getApplication(), Config.ISFIRST4_0, 1);
        SharedPreferencesUtil.setPrefString(RuntimeEnvironment.getApplication(), Config.SP_PASSWORD, "pw101101");
        MyApplication.token = "";
        Activity home = launch();
        assertTrue(home instanceof HomeActivity);
        assertFalse(MyApplication.token.isEmpty());
        assertNotNull(EMChatManager.getInstance().getCurrentUser());
    }
}
