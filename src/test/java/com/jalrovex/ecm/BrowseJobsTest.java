/*
 * Robolectric tests that drive the app's browsing screens against the backend replacement started
 * through AppHost, and compare what the screens show with that backend's Store. The screens
 * covered are home and its tabs, the update offer, keyword search, illness lookup, services, teas,
 * articles and videos. Each test first runs AppHost.backend(), directly or through home() or
 * open(), because that call points the SendConfig addresses at the replacement before any activity
 * is built. The helpers read texts from views and adapter rows, click rows, tap views, find shown
 * popup windows, and follow each started intent into the next activity. Tests that change the
 * Store's config or SendConfig.HEAD_URL restore the old value in a finally block, so a failure
 * leaves the shared state as it found it.
 */
package com.jalrovex.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.view.WindowManagerGlobal;

import android.app.Application;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.jalrovex.ecm.activity.VideoPlayActivity;
import com.jalrovex.ecm.activity.YSTArticleActivity;
import com.jalrovex.ecm.activity.ui.vitamio.InitActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.time.Duration;
import android.widget.TextView;
import android.webkit.WebView;

import backend.BackendServer;
import backend.Row;
import backend.Store;
import com.jalrovex.ecm.activity.DoctorHomeActivity;
import com.jalrovex.ecm.activity.HomeADForWebActivity;
import com.jalrovex.ecm.activity.HomeServiceActivity;
import com.jalrovex.ecm.activity.IllNessDetailesActivity;
import com.jalrovex.ecm.activity.IllNessDoctorActivity;
import com.jalrovex.ecm.activity.LoginActivity;
import com.jalrovex.ecm.activity.MoreServer4_0Activity;
import com.jalrovex.ecm.activity.MoreYSTeaActivity;
import com.jalrovex.ecm.activity.ServerDetaileActivity;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.fragment.HomeFragment;
import com.jalrovex.ecm.fragment.YSTFragment;
import com.jalrovex.ecm.utils.PopupWindowUtil;
import com.jalrovex.ecm.service.UpdateService;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertArrayEquals;
import com.jalrovex.ecm.activity.HomeActivity;
import com.jalrovex.ecm.activity.SearchActivity;
import com.jalrovex.ecm.activity.SearchByIllNessActivity;
import com.jalrovex.ecm.activity.SplashActivity;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /** The home screen as the launcher reaches it on a later start: splash, its preload, then home. */
    private HomeActivity home() {
        // Must run before the splash is built, so every request made while the splash sets up
        // already goes to the replacement.
        AppHost.backend();
        // Stored before the splash is created, so any read of this preference during its setup
        // already sees 1.
        SharedPreferencesUtil.setPrefInt(RuntimeEnvironment.getApplication(), Config.ISFIRST4_0, 1);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts its successor only after its preload, so the test waits up to 20
        // seconds. It peeks rather than pops, which leaves the intent queued for AppHost.next to
        // consume.
        AppHost.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000);
        Activity home = AppHost.next(splash);
        // String.valueOf gives the failure message, so a null or a wrong activity is named in the
        // report.
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        return (HomeActivity) home;
    }

    /**
     * Unlike AppHost.visibleTexts, there is no visibility check here, so text views marked GONE or
     * INVISIBLE are collected too.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof android.widget.TextView) {
            CharSequence t = ((android.widget.TextView) v).getText();
            // Null and empty texts are skipped, so an unfilled label adds no "" entry that could
            // match an assertion.
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The texts of an adapter view's rows, as its adapter builds them. */
    private static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        // A list with no adapter yet yields an empty list rather than throwing.
        ListAdapter a = (ListAdapter) list.getAdapter();
        if (a != null) {
            for (int i = 0; i < a.getCount(); i++) {
                // A null convertView makes the adapter build each row from scratch. That way rows
                // scrolled off screen or never laid out are included as well.
                out.addAll(texts(a.getView(i, null, list)));
            }
        }
        return out;
    }

    private static void clickRow(AdapterView<?> list, int position) {
        ListAdapter a = (ListAdapter) list.getAdapter();
        // performItemClick invokes the list's item click listener with a freshly built row view,
        // its position and its id. The row does not need to be on screen.
        list.performItemClick(a.getView(position, null, list), position, a.getItemId(position));
    }

    /** A finger tap on the centre of a view, through its parent's touch handling; then the tap timeout passes. */
    private static void tap(View child) {
        // The events go to the parent so that its own touch handling decides which child was hit,
        // as with a real finger.
        View parent = (View) child.getParent();
        int[] at = new int[2];
        child.getLocationOnScreen(at);
        // For example, a child at screen position (100, 200) that is 80 by 40 is tapped at (140,
        // 220).
        float x = at[0] + child.getWidth() / 2f;
        float y = at[1] + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is stamped 50 ms after the down, which keeps it a short press rather than a
        // long one.
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advancing the main looper's clock by a second runs callbacks that are posted with a
        // delay after a tap, so the click has taken effect when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Store store() {
        // Every call goes through BackendServer.start(), so assertions read whatever store that
        // call returns each time, including the two calls inside one find expression.
        return BackendServer.start().store();
    }

    /** The shown windows (popups) of the activity that hold a view of the given id. */
    private static List<View> shownWindows(Activity on, int id) {
        List<View> out = new ArrayList<>();
        // Every window root in the process is scanned, including those of other activities still
        // alive in the test.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Matching by context identity keeps other activities' popups out. isShown drops
            // windows that are dismissed or hidden.
            if (root.getContext() == on && root.findViewById(id) != null && root.isShown()) {
                out.add(root);
            }
        }
        return out;
    }

    /** The window (a popup) the activity shows that holds a view of the given id, once it appears. */
    private static View popupWith(Activity on, int id) {
        // Popups come up only after their replies arrive, so this waits up to 10 seconds, then
        // queries again and takes the first match.
        assertTrue(AppHost.runUntil(() -> !shownWindows(on, id).isEmpty(), 10000));
        return shownWindows(on, id).get(0);
    }

    /** Page i of an ad pager selected and its image tapped; the intent the tap started. */
    @SuppressWarnings("unchecked")
    private static Intent tapAd(Activity on, View ads, int i, int imageId) throws ReflectiveOperationException {
        // viewPager and pageViews are the ad view's private fields, read by reflection. The lookup
        // throws if the class declares neither.
        java.lang.reflect.Field pager = ads.getClass().getDeclaredField("viewPager");
        java.lang.reflect.Field pages = ads.getClass().getDeclaredField("pageViews");
        pager.setAccessible(true);
        pages.setAccessible(true);
        ((android.support.v4.view.ViewPager) pager.get(ads)).setCurrentItem(i);
        ((List<View>) pages.get(ads)).get(i).findViewById(imageId).performClick();
        // This pops the intent from the queue, so each tap in a loop sees only its own start.
        return shadowOf(on).getNextStartedActivity();
    }

    /** A started intent answers to a screen of the manifest; an in-app page it names is one the replacement serves. */
    private static void opens(Intent started) throws Exception {
        // A non-null resolution means the manifest declares a screen that matches the intent.
        assertNotNull(String.valueOf(started), app().getPackageManager().resolveActivity(started, 0));
        String url = started.getStringExtra("url");
        if (url != null) {
            // The page is fetched from the replacement itself. It must hold a paragraph and must
            // not hold the not-found text, so a missing id fails here.
            String page = new String(new java.net.URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(url, page.contains("<p>") && !page.contains("不存在"));
        }
    }

    private static <T extends Activity> T expectNext(Activity from, Class<T> type) {
        Activity next = AppHost.next(from);
        // Consuming the intent through AppHost.next builds and sets up the started activity.
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        // The exact class is compared, so a subclass of the expected screen also fails.
        assertEquals(type, next.getClass());
        return type.cast(next);
    }

    private static <T extends Activity> T open(Class<T> type) {
        AppHost.backend();
        // Built directly, without the splash and its preload.
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void j08_browseHome() throws Exception {
        HomeActivity home = home();
        View root = home.fragment_home.getView();
        AdapterView<?> doctors = root.findViewById(R.id.hot_doctor_grid);
        AdapterView<?> drugs = root.findViewById(R.id.hospital_drug_grid);
        AdapterView<?> servers = root.findViewById(R.id.extra_service_grid);
        // Only the extra services grid is waited on. The doctor and drug grids are read right
        // after without a wait of their own.
        assertTrue(AppHost.runUntil(() -> servers.getAdapter() != null, 10000));
        Store st = store();
        List<String> recommended = new ArrayList<>();
        // The store's order is kept, so the equality below checks the order of the home doctors as
        // well as which doctors they are.
        for (Row d : st.where(st.doctors, d -> d.s("isrecommend").equals("1"))) {
            recommended.add(d.s("doctorInfoId"));
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < doctors.getAdapter().getCount(); i++) {
            shown.add(((DoctorInfoBean) doctors.getAdapter().getItem(i)).getDoctorInfoId());
        }
        assertEquals(recommended, shown);
        // Drugs count as home drugs by a numeric isHome of 1. Doctors above compare isrecommend as
        // the string "1".
        assertEquals(st.where(st.drugs, d -> d.l("isHome") == 1).size(), drugs.getAdapter().getCount());
        assertEquals(st.where(st.services, x -> x.l("isrecommend") == 1).size(), servers.getAdapter().getCount());
        // The first home counter must equal the total number of doctors in the store, written as a
        // decimal string.
        assertEquals(String.valueOf(st.doctors.size()),
                ((TextView) root.findViewById(R.id.homeNum1Text)).getText().toString());

        // the banner popup from the home ads (type 1) opens the ad's page in the in-app browser
        View ads = popupWith(home, R.id.ad_MyImageViewPageViewForHomeAD);
        // The ad image of the popup that shows on its own after startup is clicked directly.
        ads.findViewById(R.id.home_page_ad_image).performClick();
        HomeADForWebActivity web = expectNext(home, HomeADForWebActivity.class);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/page/service?id=1"));
        // Tapping the browser's left button must finish it and return to home.
        web.findViewById(R.id.left_button).performClick();
        assertTrue(web.isFinishing());
        // the title bar's right image opens the promotions again
        root.findViewById(R.id.right_image).performClick();
        popupWith(home, R.id.ad_MyImageViewPageViewForHomeAD).findViewById(R.id.home_page_ad_image).performClick();
        expectNext(home, HomeADForWebActivity.class);
        // every seeded ad opens when tapped: the home banner's (type 0) and the popup's (type 1, as the tabs show it)
        for (int i = 0; i < home.listAppHomeADBean.size(); i++) {
            opens(tapAd(home, root.findViewById(R.id.adPager), i, R.id.imageView_image_page_ad));
        }
        for (int i = 0; i < HomeFragment.popADList.size(); i++) {
            // A fresh popup is built on every pass, and its content view is used directly to
            // select page i.
            View pop = new PopupWindowUtil(home).getHomeADPop(home, HomeFragment.popADList).getContentView();
            opens(tapAd(home, pop.findViewById(R.id.ad_MyImageViewPageViewForHomeAD), i, R.id.home_page_ad_image));
        }

        // a home doctor opens the doctor's home page
        clickRow(doctors, 0);
        // The intent is read without building DoctorHomeActivity, so only its target and extra are
        // checked.
        Intent doctor = shadowOf(home).getNextStartedActivity();
        assertEquals(DoctorHomeActivity.class.getName(), doctor.getComponent().getClassName());
        // For example, if the first recommended doctor in store order has id X, then the first
        // grid row must start the doctor page with doctorId X.
        assertEquals(recommended.get(0), doctor.getStringExtra("doctorId"));

        // the tabs switch; the My tab asks a guest to log in first
        home.findViewById(R.id.fragmentFree_btnShow).performClick();
        // The wait's result is not asserted. The visibility asserts that follow carry the check.
        AppHost.runUntil(() -> home.fragment_free.isAdded(), 2000);
        assertTrue(home.fragment_free.isVisible());
        assertTrue(home.fragment_home.isHidden());
        home.findViewById(R.id.fragmentSurround_btnShow).performClick();
        AppHost.runUntil(() -> home.fragment_surround.isAdded(), 2000);
        assertTrue(home.fragment_surround.isVisible());
        assertTrue(home.fragment_free.isHidden());
        home.findViewById(R.id.fragmentMy_btnShow).performClick();
        // With nobody signed in, the My tab starts the login screen instead of switching.
        expectNext(home, LoginActivity.class);
        // The tab that was shown before the login redirect must still be the visible one.
        assertTrue(home.fragment_surround.isVisible());
        home.findViewById(R.id.fragmentHome_btnShow).performClick();
        AppHost.runUntil(() -> home.fragment_home.isVisible(), 2000);
        assertTrue(home.fragment_surround.isHidden());
    }

    @Test
    public void j08_myTabOpensWhenSignedIn() {
        // Runs before home(), so the stored user and token are already in place when the splash
        // and home start.
        AppHost.signIn("13800070001", "browse01");
        HomeActivity home = home();
        home.findViewById(R.id.fragmentMy_btnShow).performClick();
        AppHost.runUntil(() -> home.fragment_my.isAdded(), 2000);
        assertTrue(home.fragment_my.isVisible());
        assertTrue(home.fragment_home.isHidden());
        Intent next = shadowOf(home).getNextStartedActivity();
        // Either nothing was started, or whatever was started is not the login screen.
        assertTrue(next == null || !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void j09_updateTheApp() throws Exception {
        Store st = store();
        Object before = st.config.get("appVersion");
        byte[] apk = "new build 4.1".getBytes(StandardCharsets.UTF_8);
        // Both changes are made while holding the store's monitor, so the file and the version row
        // change together.
        synchronized (st) {
            st.files.put("ecm-4.1.apk", apk);
            // Version code 41 with force 1. The download url names the file stored just above, so
            // the update fetches exactly these bytes.
            st.config.put("appVersion", Row.of("appVersionCode", 41L, "appVersionName", "4.1",
                    "appUpdateInfo", "新增视频问诊", "appDownurl", "/download/ecm-4.1.apk", "force", 1L));
        }
        try {
            HomeActivity home = home();
            View content = popupWith(home, R.id.version_update_sure_button);
            assertEquals("新增视频问诊", ((TextView) content.findViewById(R.id.version_update_title_textView)).getText().toString());
            // With force 1 the cancel button is GONE, so the offer cannot be put off.
            assertEquals(View.GONE, content.findViewById(R.id.version_update_cancel_button).getVisibility());
            content.findViewById(R.id.version_update_sure_button).performClick();
            // Robolectric records started services without creating them. The update service runs
            // only once it is built here.
            AppHost.startPendingServices();
            File file = new File(Config.FILE_RES, "EChineseMedicine.apk");
            // The download is written to the app's file directory under a fixed name. The test
            // waits up to 10 seconds for it to appear.
            assertTrue(AppHost.runUntil(file::exists, 10000));
            // The saved file must match the stored bytes exactly.
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        } finally {
            synchronized (st) {
                // The original version row is put back even when an assertion fails, so later
                // tests see the seeded version.
                st.config.put("appVersion", before);
            }
        }
    }

    @Test
    public void j09_updateOfferRules() {
        Store st = store();
        Object before = st.config.get("appVersion");
        try {
            // the installed version (40) is not offered again
            setVersion(st, 40, 0);
            HomeActivity same = home();
            // Waiting for the ad popup first gives the startup popups time to appear. Otherwise
            // the absence check below could pass only because nothing had shown yet.
            popupWith(same, R.id.ad_MyImageViewPageViewForHomeAD);
            assertTrue(shownWindows(same, R.id.version_update_sure_button).isEmpty());

            // a newer, unforced version can be put off
            setVersion(st, 42, 0);
            HomeActivity home = home();
            View content = popupWith(home, R.id.version_update_sure_button);
            View cancel = content.findViewById(R.id.version_update_cancel_button);
            assertEquals(View.VISIBLE, cancel.getVisibility());
            cancel.performClick();
            // Cancel must dismiss the offer window.
            assertTrue(shownWindows(home, R.id.version_update_sure_button).isEmpty());
            Intent started;
            // Every queued service start is drained. Intents without a component are allowed, and
            // none may target UpdateService.
            while ((started = shadowOf(app()).getNextStartedService()) != null) {
                assertTrue(started.getComponent() == null
                        || !UpdateService.class.getName().equals(started.getComponent().getClassName()));
            }
        } finally {
            synchronized (st) {
                st.config.put("appVersion", before);
            }
        }
    }

    /**
     * The name is derived from the code: 40 gives "4.0" and 42 gives "4.2". force 0 leaves the
     * offer cancellable.
     */
    private static void setVersion(Store st, long code, long force) {
        synchronized (st) {
            st.config.put("appVersion", Row.of("appVersionCode", code, "appVersionName", "4." + (code - 40),
                    "appUpdateInfo", "更新", "appDownurl", "/download/ecm.apk", "force", force));
        }
    }

    @Test
    public void j10_searchByKeyword() {
        SearchActivity search = open(SearchActivity.class);
        // The hot word list loads asynchronously. This waits until one of its seeded words is
        // visible before typing.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(search).contains("失眠"), 10000));
        ((EditText) search.findViewById(R.id.activity_search_edit)).setText("胃");
        search.findViewById(R.id.activity_search_gotoBtn).performClick();
        AdapterView<?> illnesses = search.findViewById(R.id.activity_search_illness_listView);
        AdapterView<?> doctors = search.findViewById(R.id.activity_search_doctor_listView);
        // Only the illness list is waited on. The doctor list is read right after it.
        assertTrue(AppHost.runUntil(() -> illnesses.getAdapter() != null, 10000));
        assertTrue(rows(illnesses).contains("慢性胃炎"));
        assertTrue(rows(doctors).contains("王国华"));
        // The keyword must be at the front of the saved history, followed by a comma.
        assertTrue(SharedPreferencesUtil.getPrefString(app(), Config.SP_SEARCH_HISTORY, "").startsWith("胃,"));
        // The search also recorded the keyword as a hot word on the backend.
        assertNotNull(store().find(store().hotWords, "keyword", "胃"));

        // The row is found by its text rather than a fixed index, so the adapter's order does not
        // matter.
        clickRow(doctors, rowOf(doctors, "王国华"));
        Intent doctor = shadowOf(search).getNextStartedActivity();
        assertEquals(DoctorHomeActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("d1001", doctor.getStringExtra("doctorId"));

        clickRow(illnesses, 0);
        // The first illness result leads to that illness's doctor list, which must include the
        // doctor the keyword matched.
        IllNessDoctorActivity illness = expectNext(search, IllNessDoctorActivity.class);
        AdapterView<?> list = illness.findViewById(R.id.ild_emptyhint1);
        assertTrue(AppHost.runUntil(() -> list.getAdapter() != null, 10000));
        assertTrue(rows(list).toString(), rows(list).contains("王国华"));
    }

    @Test
    public void j10_searchRules() {
        SearchActivity search = open(SearchActivity.class);
        EditText edit = search.findViewById(R.id.activity_search_edit);
        // a blank keyword is refused on the screen, nothing is sent
        int words = store().hotWords.size();
        edit.setText("   ");
        search.findViewById(R.id.activity_search_gotoBtn).performClick();
        assertEquals("请输入正确内容！", ShadowToast.getTextOfLatestToast());
        // The blank text is also cleared from the field, besides the toast.
        assertEquals("", edit.getText().toString());
        assertEquals(words, store().hotWords.size());
        // The results layout stays GONE, so no result view was switched in.
        assertEquals(View.GONE, search.findViewById(R.id.activity_search_layout2).getVisibility());

        // a keyword nothing matches shows the empty view, and is kept in the history
        edit.setText("无此病症");
        search.findViewById(R.id.activity_search_gotoBtn).performClick();
        View empty = search.findViewById(R.id.activity_search_empty_layout);
        // Both conditions are checked together: the backend recorded the word and the empty view
        // is shown.
        assertTrue(AppHost.runUntil(() -> store().find(store().hotWords, "keyword", "无此病症") != null
                && empty.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, search.findViewById(R.id.activity_search_doctor_layout).getVisibility());

        // back to the history, which lists the word until it is cleared
        search.findViewById(R.id.activity_search_clear_layout).performClick();
        AdapterView<?> history = search.findViewById(R.id.activity_search_listView);
        // Clearing the search returns to the history list, whose rows must include the word that
        // found nothing.
        assertTrue(rows(history).contains("无此病症"));
        search.findViewById(R.id.activity_search_clearHistory_btn).performClick();
        assertEquals("", SharedPreferencesUtil.getPrefString(app(), Config.SP_SEARCH_HISTORY, ""));
        // After clearing, both the saved preference and the history adapter's rows are empty.
        assertTrue(rows(history).isEmpty());
    }

    @Test
    public void j11_lookUpAnIllness() {
        SearchByIllNessActivity byIllness = open(SearchByIllNessActivity.class);
        AdapterView<?> common = byIllness.findViewById(R.id.activity_search_by_illness_horizontalListView);
        assertTrue(AppHost.runUntil(() -> common.getAdapter() != null, 10000));
        // The common illness list's adapter can be set before its labels are laid out, so the test
        // also waits for a known label to be visible.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(byIllness).contains("脾胃科"), 10000));
        // Tapped through the parent's touch dispatch rather than clickRow. getChildAt(0) is the
        // first laid-out child.
        tap(common.getChildAt(0));
        IllNessDoctorActivity doctors = expectNext(byIllness, IllNessDoctorActivity.class);
        // The first common illness carries the id "1" to the doctor list.
        assertEquals("1", doctors.getIntent().getStringExtra("id"));
        AdapterView<?> list = doctors.findViewById(R.id.ild_emptyhint1);
        assertTrue(AppHost.runUntil(() -> list.getAdapter() != null, 10000));
        Store st = store();
        for (Row d : st.doctors) {
            // A doctor treats illness 1 when its illnessSids list holds 1 under any numeric type.
            boolean treats = ((List<?>) d.get("illnessSids")).stream().anyMatch(id -> ((Number) id).longValue() == 1);
            // Both directions are checked: each doctor who treats it is listed, and each doctor
            // who does not is absent. The doctor's name labels a failure.
            assertEquals(d.s("name"), treats, rows(list).contains(d.s("name")));
        }
        // The second row is clicked, on the assumption that it is not a doctor row and opens the
        // illness detail.
        clickRow(list, 1);
        IllNessDetailesActivity detail = expectNext(doctors, IllNessDetailesActivity.class);
        Row illness = st.find(st.illnesses, "sid", "1");
        // The summary arrives with a later reply, so the test waits up to 5 seconds for it.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(detail).contains(illness.s("summary")), 5000));
        assertTrue(AppHost.visibleTexts(detail).contains("慢性胃炎"));
    }

    /** An illness whose doctor list cannot be fetched shows no doctors of the illness looked up before it. */
    @Test
    public void j11_illnessWithoutItsDoctorListShowsNoEarlierDoctors() {
        AppHost.backend();
        Activity first = Robolectric.buildActivity(IllNessDoctorActivity.class, illness("1")).setup().get();
        AdapterView<?> firstList = first.findViewById(R.id.ild_emptyhint1);
        // The first screen must really show the doctor before the second is built, so that any
        // stale data comes from this list.
        assertTrue(AppHost.runUntil(() -> rows(firstList).contains("王国华"), 10000));
        // Only create() runs here, so the requests sent during creation still use the working
        // address.
        ActivityController<IllNessDoctorActivity> second =
                Robolectric.buildActivity(IllNessDoctorActivity.class, illness("4")).create();
        AdapterView<?> list = second.get().findViewById(R.id.ild_emptyhint1);
        View empty = second.get().findViewById(R.id.common_refresh_fill);
        String head = SendConfig.HEAD_URL;
        try {
            // the illness detail is already asked for; the network is gone before the doctor list is
            SendConfig.HEAD_URL = "http://127.0.0.1:1/app/rs";
            second.start().resume().visible();
            // Either outcome ends the wait: the list got an adapter, or the fill view for an empty
            // or failed load became visible.
            assertTrue(AppHost.runUntil(() -> list.getAdapter() != null || empty.getVisibility() == View.VISIBLE, 20000));
        } finally {
            // Restored in finally so that later tests reach the replacement again.
            SendConfig.HEAD_URL = head;
        }
        // The list of rows is the failure message, so any doctor carried over from the first
        // screen shows in the report.
        assertFalse(rows(list).toString(), rows(list).contains("王国华"));
    }

    private static Intent illness(String id) {
        // Both extras are set. The illness name is left empty.
        return new Intent(app(), IllNessDoctorActivity.class).putExtra("id", id).putExtra("illnessname", "");
    }

    @Test
    public void j37_servicesAndTeas() {
        HomeActivity home = home();
        View root = home.fragment_home.getView();
        root.findViewById(R.id.healthTeaLayout).performClick();
        HomeServiceActivity tea = expectNext(home, HomeServiceActivity.class);
        // The tea entry opens HomeServiceActivity, which must show the tea title string.
        assertTrue(AppHost.visibleTexts(tea).contains(tea.getString(R.string.title_tea)));

        root.findViewById(R.id.moreServerLayout).performClick();
        MoreServer4_0Activity more = expectNext(home, MoreServer4_0Activity.class);
        AdapterView<?> list = more.findViewById(R.id.serverListView);
        // The wait's result is not asserted. If the row never appears, the click and the checks
        // that follow fail instead.
        AppHost.runUntil(() -> rows(list).contains("健康档案"), 10000);
        clickRow(list, 1);
        ServerDetaileActivity detail = expectNext(more, ServerDetaileActivity.class);
        // A service page shows the call button. The tea page below opens the same activity with
        // the button GONE.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.call_button).getVisibility());
        // Row 1 is expected to be the service with sid "1". Its url extra must end with that row's
        // infoUrl.
        assertTrue(detail.getIntent().getStringExtra("url").endsWith(store().find(store().services, "sid", "1").s("infoUrl")));

        home.findViewById(R.id.fragmentSurround_btnShow).performClick();
        AppHost.runUntil(() -> home.fragment_surround.isVisible(), 2000);
        home.fragment_surround.getView().findViewById(R.id.ywyj_more_tea_layout).performClick();
        MoreYSTeaActivity teas = expectNext(home, MoreYSTeaActivity.class);
        AdapterView<?> teaList = teas.findViewById(R.id.teaListView);
        AppHost.runUntil(() -> rows(teaList).contains("玫瑰花茶"), 10000);
        clickRow(teaList, 1);
        ServerDetaileActivity teaPage = expectNext(teas, ServerDetaileActivity.class);
        assertEquals(View.GONE, teaPage.findViewById(R.id.call_button).getVisibility());
    }

    /** The shown list of the given id under the view whose rows hold the text, once it does. */
    private static AdapterView<?> shownList(View root, int id, String text) {
        // A one-element array lets the lambda hand out the list it found.
        AdapterView<?>[] found = new AdapterView<?>[1];
        AppHost.runUntil(() -> {
            found[0] = findShown(root, id, text);
            return found[0] != null;
        }, 10000);
        // The wait's result is ignored, and this assert gives a message that names the missing
        // text.
        assertNotNull("no list showing " + text, found[0]);
        return found[0];
    }

    private static AdapterView<?> findShown(View v, int id, String text) {
        // The cast assumes that a view with this id is an AdapterView. isShown also requires every
        // ancestor to be visible.
        if (v.getId() == id && v.isShown() && rows((AdapterView<?>) v).contains(text)) {
            return (AdapterView<?>) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                // Depth-first search, returning the first shown match in child order.
                AdapterView<?> f = findShown(((android.view.ViewGroup) v).getChildAt(i), id, text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The position of the row whose texts hold the text. */
    private static int rowOf(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(((ListAdapter) list.getAdapter()).getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        // Failing here names the text, rather than letting clickRow receive a bad position.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void j38_articlesAndVideos() throws Exception {
        HomeActivity home = home();
        YSTFragment yst = new YSTFragment();
        // The home fragment is swapped for a new article fragment, whose lists are then searched
        // from the window's root.
        home.replaceFrag("fragment_yst", home.fragment_home, yst);
        AdapterView<?> articles = shownList(home.getWindow().getDecorView(), R.id.ArticleList, "冬季养肾正当时");
        clickRow(articles, 1);
        YSTArticleActivity article = expectNext(home, YSTArticleActivity.class);
        String title = article.getIntent().getStringExtra("title");
        assertNotNull(store().find(store().articles, "title", title));
        assertTrue(AppHost.visibleTexts(article).contains(title));
        // The shadow WebView reports the last url it was asked to load, without rendering it.
        String page = shadowOf((WebView) article.findViewById(R.id.wv_wv)).getLastLoadedUrl();
        // The prefix matches the ARTICLE_URL that AppHost.backend() sets from the replacement's
        // base url.
        assertTrue(page, page.startsWith(BackendServer.start().baseUrl() + "/app/artyst?id="));
        assertTrue(new String(new URL(page).openStream().readAllBytes(), StandardCharsets.UTF_8).contains(title));
        article.findViewById(R.id.right_image).performClick();
        // The right image opens a dialog. Its first item is chosen and must end in a success
        // toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppHost.runUntil(() -> "成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        RadioGroup tabs = yst.getView().findViewById(R.id.TabRadioGroup);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // The tab is found by its label, not by its position in the group.
            if ("养生视频".contentEquals(((RadioButton) tabs.getChildAt(i)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
        Row video = store().find(store().articles, "title", "八段锦完整教学");
        AdapterView<?> videos = shownList(yst.getView(), R.id.VideoList, video.s("summary"));
        // The view count is read from the live store row before the click, for the increment check
        // at the end.
        long looks = video.l("lookNum");
        clickRow(videos, rowOf(videos, video.s("summary")));
        // The click first starts a VideoPlayActivity with the video's sid. That activity starts
        // InitActivity, which later starts the VideoPlayActivity that plays, so the player is the
        // second one.
        Activity first = expectNext(home, VideoPlayActivity.class);
        assertEquals(video.s("sid"), first.getIntent().getStringExtra("videoSid"));
        InitActivity init = expectNext(first, InitActivity.class);
        // InitActivity starts the player only after a delay, so the test peeks until an intent is
        // queued.
        AppHost.runUntil(() -> shadowOf(init).peekNextStartedActivity() != null, 10000);
        VideoPlayActivity player = expectNext(init, VideoPlayActivity.class);
        assertEquals(video.s("summary"), ((TextView) player.findViewById(R.id.video_play_title)).getText().toString());
        assertTrue(player.getIntent().getStringExtra("videoUrl").endsWith("/download/video_6.mp4"));
        // The same row is read again until its count has gone up by exactly one, for example from
        // 7 to 8.
        assertTrue(AppHost.runUntil(() -> video.l("lookNum") == looks + 1, 10000));
    }

    @Test
    public void j08_homeTabsWorkAfterTheScreenIsRecreated() {
        AppHost.backend();
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        // A tab is switched before recreation, so the saved state holds a non-default tab.
        screen.get().findViewById(R.id.fragmentFree_btnShow).performClick();
        // e.g. turned sideways: the system rebuilds the screen from its saved state
        screen.recreate();
        // recreate() replaces the instance, so the new activity must be fetched again from the
        // controller.
        HomeActivity home = screen.get();
        home.findViewById(R.id.fragmentFree_btnShow).performClick();
        AppHost.runUntil(() -> home.fragment_free.isVisible(), 2000);
        assertTrue(home.fragment_free.isVisible());
        assertTrue(home.fragment_home.isHidden());
    }

    @Test
    public void j08_homeComesBackAfterTheAppWasKilled() {
        HomeActivity first = home();
        // A second home is built with the same intent, so its saved state comes from an ordinary
        // launch.
        ActivityController<HomeActivity> before = Robolectric.buildActivity(HomeActivity.class, first.getIntent()).setup();
        Bundle saved = new Bundle();
        // pause and stop come before saving, in the order the system uses before a process is
        // killed.
        before.pause().stop().saveInstanceState(saved);
        // A third instance is set up from the bundle alone, as if it were restored in a new
        // process.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, first.getIntent()).setup(saved).get();
        TextView doctors = home.fragment_home.getView().findViewById(R.id.homeNum1Text);
        // Restoring must still load the data: the doctor count must again equal the store's total.
        assertTrue(AppHost.runUntil(() -> String.valueOf(store().doctors.size()).equals(doctors.getText().toString()), 10000));
        assertTrue(home.fragment_home.isVisible());
    }
}
