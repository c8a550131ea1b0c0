/*
 * Runs the app's start-up journeys under Robolectric: a first run through the guide to home, a
 * later run straight home, a quiet login from stored credentials, and a walk through the screens
 * by touch on a phone-sized display. Every journey begins with launch, which prepares the backend
 * and pending services before building the splash screen and returns whatever that screen opened.
 * The touch helpers send a real down and up pair through the view's root, then check the resulting
 * window's layout. That check walks the view tree, failing any shown, clickable control that has
 * no size or sits off-window outside a scrolling container.
 */
package com.jalrovex.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.jalrovex.ecm.activity.ForgetPasswordActivity;
import com.jalrovex.ecm.activity.HomeActivity;
import com.jalrovex.ecm.activity.LoginActivity;
import com.jalrovex.ecm.activity.R;
import com.jalrovex.ecm.activity.RegisterActivity;
import com.jalrovex.ecm.activity.SettingActivity;
import com.jalrovex.ecm.activity.SplashActivity;
import com.jalrovex.ecm.activity.WelcomeActivity;
import com.jalrovex.ecm.application.MyApplication;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J1: starting the app. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private Activity launch() {
        AppHost.backend();
        AppHost.startPendingServices();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Fails unless the splash screen starts something within the 20000 limit, so every test
        // sees an activity or a clear failure here.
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
        // Idling the main looper lets the pager build and attach the page at index 2 before the
        // button is looked up inside it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Button enter = pager.findViewById(R.id.button);
        enter.performClick();
        Activity home = AppHost.next(welcome);
        assertTrue(home instanceof HomeActivity);
        assertFalse(((HomeActivity) home).listAppHomeADBean.isEmpty());
        assertFalse(((HomeActivity) home).hospitalList.isEmpty());
        // Finishing the guide must store 1 under ISFIRST4_0, the same value
        // j01_laterRunGoesStraightHome stores to skip the guide.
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
        // Clearing the static token first means the non-empty token checked after launch must have
        // come from this launch's own login.
        MyApplication.token = "";
        Activity home = launch();
        assertTrue(home instanceof HomeActivity);
        assertFalse(MyApplication.token.isEmpty());
        assertNotNull(EMChatManager.getInstance().getCurrentUser());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j01_walkFromTheStartByTouchOnAPhone() {
        AppHost.signIn("13800000111", "pw111111");
        // A blank stored user id makes the later tap on the My tab lead to LoginActivity, as the
        // assertion below expects.
        SharedPreferencesUtil.setPrefString(RuntimeEnvironment.getApplication(), Config.SP_USERID, "");
        Activity welcome = launch();
        ((ViewPager) welcome.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        HomeActivity home = (HomeActivity) touchTo(welcome, welcome.findViewById(R.id.button));
        // Each tab tap also checks the whole window through touch, so a broken layout on any tab
        // fails here.
        touch(home.findViewById(R.id.fragmentSurround_btnShow));
        touch(home.findViewById(R.id.fragmentFree_btnShow));
        touch(home.findViewById(R.id.fragmentHome_btnShow));
        Activity login = touchTo(home, home.findViewById(R.id.fragmentMy_btnShow));
        assertTrue(login instanceof LoginActivity);
        assertTrue(touchTo(login, login.findViewById(R.id.register_text)) instanceof RegisterActivity);
        assertTrue(touchTo(login, login.findViewById(R.id.forget_password_text)) instanceof ForgetPasswordActivity);
        ((android.widget.EditText) login.findViewById(R.id.edittext_account)).setText("13800000111");
        ((android.widget.EditText) login.findViewById(R.id.edittext_password)).setText("pw111111");
        touch(login.findViewById(R.id.login_button));
        // The login screen finishing within the limit is taken as a successful sign-in, after
        // which the My tab is tapped again on the same home activity.
        assertTrue(AppHost.runUntil(login::isFinishing, 10000));
        touch(home.findViewById(R.id.fragmentMy_btnShow));
        touch(home.findViewById(R.id.mhv_my_headview));
        // Tapping the head view opens a dialog; its decor view is checked like any window and then
        // dismissed so the menu below can be touched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertUsable(dialog.getWindow().getDecorView());
        dialog.dismiss();
        ListView menu = home.findViewById(R.id.lv_fagment_my);
        // getChildAt counts only rows currently laid out, so subtracting the first visible
        // position turns list position 6 into a child index. With the list at the top that is
        // child 6; scrolled by 2 rows it would be child 4.
        assertTrue(touchTo(home, menu.getChildAt(6 - menu.getFirstVisiblePosition())) instanceof SettingActivity);
    }

    /** Taps the view with a finger's touch at its centre, sent through its window, and returns what opened. */
    private static Activity touchTo(Activity from, View view) {
        touch(view);
        Activity next = AppHost.next(from);
        // The message names the touched view, so a dead control is identified in the failure.
        assertNotNull("a touch on " + view + " opened nothing", next);
        assertUsable(next.getWindow().getDecorView());
        return next;
    }

    private static void touch(View view) {
        View window = view.getRootView();
        assertUsable(window);
        int[] at = new int[2];
        // The touch point is the view's centre in window coordinates. For example, a 200 by 60
        // view at (40, 100) is touched at (140, 130).
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event shares the down time and comes 50 ms later, so the two form one tap.
        // idleFor then advances the main looper 500 ms so click handlers and posted work run
        // before the caller looks for a result.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Fails on a shown control that is 0 px, or that lies outside its window with no scrolling view around it. */
    private static void assertUsable(View window) {
        // Idling first completes any pending layout, so the sizes and positions read below are
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        assertUsable(window, window, false);
    }

    /** A control with a word, a picture, a background or children; an empty title is none. */
    private static boolean showsSomething(View view) {
        if (view.getBackground() != null) {
            return true;
        }
        if (view instanceof TextView) {
            Drawable[] icons = ((TextView) view).getCompoundDrawables();
            return ((TextView) view).getText().length() > 0 || icons[0] != null || icons[1] != null
                    || icons[2] != null || icons[3] != null;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        return view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0;
    }

    /**
     * Views that are not VISIBLE end the walk for their whole subtree, since hidden children
     * cannot be seen. AdapterViews are exempt from the size and position test themselves, but
     * their children are still checked.
     */
    private static void assertUsable(View window, View view, boolean scrolls) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable() && showsSomething(view) && !(view instanceof AdapterView)) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            // The bounds test applies only when no ancestor scrolls; inside a scrolling container
            // a control may lawfully lie beyond the window edge.
            assertTrue(view + " is off the screen", scrolls || (at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight()));
        }
        if (view instanceof ViewGroup) {
            // Once an ancestor scrolls the flag stays true for every descendant, because scrolls
            // is carried down and only ever ORed.
            boolean scrolling = scrolls || view instanceof ScrollView || view instanceof HorizontalScrollView
                    || view instanceof AbsListView || view instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertUsable(window, ((ViewGroup) view).getChildAt(i), scrolling);
            }
        }
    }
}
