/*
 * Robolectric tests that drive the doctor browsing, following, reviewing and sharing screens
 * against the backend that AppHost.backend() returns. Each test builds an activity with setup()
 * and waits through AppHost.runUntil for the texts those screens show. It then taps views or list
 * rows and checks the activity that AppHost.next reports as started from the current one. Rows a
 * screen needs are seeded into server.store() first, and rows the screens write are read back from
 * the same store. Screens that need an account are built only after AppHost.signIn. The one test
 * that changes the static SendConfig.HEAD_URL restores it in finally.
 */
package com.jalrovex.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Row;
import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import com.jalrovex.ecm.activity.CenturyHundredDoctorActivity;
import com.jalrovex.ecm.activity.ChatActivity;
import com.jalrovex.ecm.activity.DoctorAllEvaluateActivity;
import com.jalrovex.ecm.activity.DoctorCouponsActivity;
import com.jalrovex.ecm.activity.DoctorDetailActivity;
import com.jalrovex.ecm.activity.DoctorServiceDetailActivity;
import com.jalrovex.ecm.activity.DoctorHomeActivity;
import com.jalrovex.ecm.activity.DoctorHomeNonSignActivity;
import com.jalrovex.ecm.activity.DoctorVisitsTimeActivity;
import com.jalrovex.ecm.activity.HomeActivity;
import com.jalrovex.ecm.activity.HospitalLocationActivity;
import com.jalrovex.ecm.activity.IllNessDetailesActivity;
import com.jalrovex.ecm.activity.LocationActivity;
import com.jalrovex.ecm.activity.EvaluateForDoctorActivity;
import com.jalrovex.ecm.activity.LoginActivity;
import com.jalrovex.ecm.activity.MoreDoctor4_0Activity;
import com.jalrovex.ecm.activity.MoreDoctorOutActivity;
import com.jalrovex.ecm.activity.MyDoctorAttentionActivity;
import com.jalrovex.ecm.activity.SearchDoctorActivity;
import com.jalrovex.ecm.activity.SearchOfficeAndIllnessActivity;
import com.jalrovex.ecm.activity.SplashActivity;
import com.jalrovex.ecm.activity.wxapi.WXEntryActivity;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DoctorJobsTest {
    /**
     * Store handle that tests seed before opening screens and query after taps; it is fetched
     * again before every test.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppHost.backend();
    }

    @Test
    public void j12_filterDoctorsByIllness() {
        Activity search = Robolectric.buildActivity(SearchOfficeAndIllnessActivity.class).setup().get();
        AbsListView grid = search.findViewById(R.id.activity_search_gridView);
        // The category grid must show its labels before the illness button is tapped, or the
        // switch below would race the first load.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(search).contains("妇科"), 10000));
        search.findViewById(R.id.activity_search_gridView_illnessBtn).performClick();
        // After the switch the same grid holds illness names, so the tap at position 3 picks an
        // illness, not a category.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(search).contains("月经不调"), 10000));
        shadowOf(grid).performItemClick(3);
        Activity doctors = AppHost.next(search);
        assertTrue(doctors instanceof SearchDoctorActivity);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(doctors).contains("李淑敏"), 10000));
        // The filtered list must leave out a doctor that the unfiltered lists in this class do
        // show.
        assertFalse(AppHost.visibleTexts(doctors).contains("王国华"));
        ListView list = doctors.findViewById(R.id.activity_search_nearby_doctor_listView);
        // Position 1 is the first doctor row; the same offset is used by the other list taps in
        // this class.
        shadowOf(list).performItemClick(1);
        Activity detail = AppHost.next(doctors);
        assertTrue(detail instanceof DoctorDetailActivity);
        // The detail page joins hospital and office with a single space into one text.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(detail).contains("广安门医院 妇科"), 10000));
    }

    @Test
    public void j12_closedServiceRefusedAndServiceNotes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorDetailActivity.class);
        intent.putExtra("doctor_info_id", "d1005");
        intent.putExtra("doctor_name", "刘振东");
        Activity detail = Robolectric.buildActivity(DoctorDetailActivity.class, intent).setup().get();
        // The page has to finish loading and show its empty-service label before the taps, or the
        // toast check could see a stale state.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(detail).contains("暂无服务"), 10000));
        detail.findViewById(R.id.want_postal_option).performClick();
        // A service that is not open only raises a toast; no activity is started.
        assertEquals("该医生暂时没有开放此服务！", ShadowToast.getTextOfLatestToast());
        // The phone price row still opens the service notes page, whose joined texts must mention
        // phone consultation.
        detail.findViewById(R.id.phone_price_layout).performClick();
        Activity notes = AppHost.next(detail);
        assertTrue(notes instanceof DoctorServiceDetailActivity);
        assertTrue(String.join("", AppHost.visibleTexts(notes)).contains("电话咨询"));
    }

    @Test
    public void j13_moreDoctorsOpensSignedDoctorHome() {
        Activity list = Robolectric.buildActivity(MoreDoctor4_0Activity.class).setup().get();
        ListView lv = list.findViewById(R.id.listView);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(list).contains("李淑敏"), 10000));
        // Tapping position 1 of this list leads to the home page for signed doctors, not the
        // non-signed one.
        shadowOf(lv).performItemClick(1);
        Activity home = AppHost.next(list);
        assertTrue(home instanceof DoctorHomeActivity);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(home).contains("王国华"), 10000));
        assertTrue(AppHost.visibleTexts(home).contains("北京中医医院 脾胃科"));
    }

    @Test
    public void j13_unsignedDoctorOpensNonSignHome() {
        Activity list = Robolectric.buildActivity(CenturyHundredDoctorActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.listView);
        // Only the adapter is awaited here, because the check reads a bean from the adapter rather
        // than a visible text.
        assertTrue(AppHost.runUntil(() -> lv.getAdapter() != null, 10000));
        // two category rows, the members, a separator, then the others
        assertEquals("张建军", ((DoctorInfoBean) lv.getAdapter().getItem(7)).getName());
        shadowOf(lv).performItemClick(7);
        Activity home = AppHost.next(list);
        assertTrue(home instanceof DoctorHomeNonSignActivity);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(home).contains("张建军"), 10000));
        assertTrue(AppHost.visibleTexts(home).contains("东直门医院 针灸科"));
    }

    @Test
    public void j13_pullToRefreshReloadsFirstPage() {
        Activity list = Robolectric.buildActivity(MoreDoctorOutActivity.class).setup().get();
        RefreshListView lv = list.findViewById(R.id.listView);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(list).contains("王国华"), 10000));
        // Row count before the pull; the refresh must end with the same count, which shows the
        // first page was replaced and not appended to.
        int rows = lv.getAdapter().getCount();
        // The load-more label must be absent while the first page is all there is.
        assertFalse(AppHost.visibleTexts(list).contains("查看更多"));
        long t = SystemClock.uptimeMillis();
        // A synthetic pull: press at y=100, move to y=500 after 50 ms and release after 100 ms, a
        // 400-pixel downward drag across the list.
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 500, 0));
        // The refreshing label must appear as soon as the finger lifts, before any load completes.
        assertTrue(AppHost.visibleTexts(list).contains("正在刷新..."));
        assertTrue(AppHost.runUntil(() -> !AppHost.visibleTexts(list).contains("正在刷新..."), 10000));
        assertEquals(rows, lv.getAdapter().getCount());
    }

    @Test
    public void j14_doctorHomeShowsProfileAndReviews() {
        // Seeds one level-1 review for doctor d1005 so that the full-review page has a known text
        // and a count of 1.
        server.store().evaluations.add(Row.of("sid", 9001L, "ask_info_id", "a-j14", "user_info_id", "u-j14",
                "doctor_info_id", "d1005", "user_name", "病友j14", "evaluate_content", "讲解细致", "evaluate_type", 1,
                "evaluate_level", 1, "date", "2026-01-02 10:00:00"));
        Activity home = openDoctorHome("d1005", "5");
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(home).contains("刘振东"), 10000));
        assertTrue(AppHost.visibleTexts(home).contains("国医名师"));
        home.findViewById(R.id.evaluate_layout).performClick();
        Activity all = AppHost.next(home);
        assertTrue(all instanceof DoctorAllEvaluateActivity);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(all).contains("讲解细致"), 10000));
        // With the single seeded review, the count shown is 1 followed by a closing parenthesis.
        assertTrue(AppHost.visibleTexts(all).contains("1)"));
        // Taps are made on the home page again after other pages were opened, since all of them
        // stay alive in this test.
        home.findViewById(R.id.office_hospital_layout).performClick();
        Activity hospital = AppHost.next(home);
        assertTrue(hospital instanceof HospitalLocationActivity);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(hospital).contains("北京中医医院"), 10000));
        assertTrue(AppHost.visibleTexts(hospital).contains("北京市东城区美术馆后街23号"));
        hospital.findViewById(R.id.location_map).performClick();
        Activity map = AppHost.next(hospital);
        assertTrue(map instanceof LocationActivity);
        // The map page gets the hospital's comma-joined position string in the local extra.
        assertEquals("116.405,39.928", map.getIntent().getStringExtra("local"));
        // Expanding the attending section makes the tag group searchable by text; the illness tag
        // is then tapped.
        home.findViewById(R.id.attending_title_layout).performClick();
        ArrayList<View> tags = new ArrayList<>();
        home.findViewById(R.id.tag_group_view).findViewsWithText(tags, "高血压", View.FIND_VIEWS_WITH_TEXT);
        tags.get(0).performClick();
        Activity illness = AppHost.next(home);
        assertTrue(illness instanceof IllNessDetailesActivity);
        // The tag for this illness passes illnessSid 9 to the illness page.
        assertEquals("9", illness.getIntent().getStringExtra("illnessSid"));
    }

    /** A doctor's reviews opened while the network is down do not show another doctor's reviews on the first tab. */
    @Test
    public void j14_reviewTabShowsNoOtherDoctorsReviews() {
        // Seeds a review for d1003 only, so it may show on d1003's page but must never show on
        // d1002's.
        server.store().evaluations.add(Row.of("sid", 9003L, "ask_info_id", "a-j14c", "user_info_id", "u-j14c",
                "doctor_info_id", "d1003", "user_name", "病友j14c", "evaluate_content", "扎针不疼", "evaluate_type", 1,
                "evaluate_level", 1, "date", "2026-01-03 10:00:00"));
        Activity first = openReviews("d1003", "3");
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(first).contains("扎针不疼"), 10000));
        // The old base URL is saved, and port 1 on localhost is used so that every request from
        // the second page fails.
        String head = SendConfig.HEAD_URL;
        SendConfig.HEAD_URL = "http://127.0.0.1:1/app/rs";
        try {
            Activity second = openReviews("d1002", "2");
            // Failed requests can take longer, so the loading dialog gets 20000 ms to close; the
            // tab is tapped only after that.
            assertTrue(AppHost.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 20000));
            second.findViewById(R.id.activity_doctor_all_evaluate_tab_level1).performClick();
            assertTrue(AppHost.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 20000));
            // The visible texts are the failure message, so a leaked review from the first page
            // shows up in the report.
            assertFalse(AppHost.visibleTexts(second).toString(), AppHost.visibleTexts(second).contains("扎针不疼"));
        } finally {
            // Restoring the static URL in finally keeps later tests in the same process pointed at
            // the working backend.
            SendConfig.HEAD_URL = head;
        }
    }

    @Test
    public void j14_visitTimesByHospital() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorVisitsTimeActivity.class);
        intent.putExtra("doctorId", "d1001");
        Activity visits = Robolectric.buildActivity(DoctorVisitsTimeActivity.class, intent).setup().get();
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(visits).contains("北京中医医院"), 10000));
        // Morning and afternoon slots are shown per hospital as a label, a space and a time range.
        assertTrue(AppHost.visibleTexts(visits).contains("上午 08:00-11:30"));
        assertTrue(AppHost.visibleTexts(visits).contains("下午 13:30-16:30"));
    }

    @Test
    public void j15_followDoctorsThenMyDoctors() {
        AppHost.signIn("13800020001", "pass1234");
        // The non-signed home shows its follow state in the title text; it starts as follow and
        // turns to unfollow after the icon tap.
        Activity nonSign = openNonSignHome("d1003", "3");
        TextView followText = nonSign.findViewById(R.id.tv_title_text);
        assertTrue(AppHost.runUntil(() -> "关注".equals(followText.getText().toString()), 10000));
        nonSign.findViewById(R.id.rl_title_icon_container).performClick();
        assertTrue(AppHost.runUntil(() -> "取消关注".equals(followText.getText().toString()), 10000));
        Activity home = openDoctorHome("d1002", "2");
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(home).contains("李淑敏"), 10000));
        // The signed home follows through its own layout, so after both taps this user owns
        // exactly 2 follow rows.
        home.findViewById(R.id.attention_layout).performClick();
        assertTrue(AppHost.runUntil(() -> followsOf("13800020001").size() == 2, 10000));

        Activity mine = Robolectric.buildActivity(MyDoctorAttentionActivity.class).setup().get();
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(mine).contains("李淑敏")
                && AppHost.visibleTexts(mine).contains("张建军"), 10000));
        ListView list = mine.findViewById(R.id.my_doctor_attention_list);
        // Position 0 is skipped and the loop scans up to the non-signed doctor, whose row order in
        // the list is not fixed.
        int row = 1;
        while (!"张建军".equals(((DoctorInfoBean) list.getAdapter().getItem(row)).getName())) {
            row++;
        }
        shadowOf(list).performItemClick(row);
        Activity again = AppHost.next(mine);
        assertTrue(again instanceof DoctorHomeNonSignActivity);
        TextView againText = again.findViewById(R.id.tv_title_text);
        // the follow state is read back, so the same button now unfollows
        assertTrue(AppHost.runUntil(() -> "取消关注".equals(againText.getText().toString()), 10000));
        again.findViewById(R.id.rl_title_icon_container).performClick();
        assertTrue(AppHost.runUntil(() -> "关注".equals(againText.getText().toString()), 10000));
        // Unfollowing the non-signed doctor (sid 3) leaves one row, and it must be the signed
        // doctor with doctorSid 2.
        assertEquals(1, followsOf("13800020001").size());
        assertEquals(2L, followsOf("13800020001").get(0).l("doctorSid"));
    }

    @Test
    public void j15_followNeedsLogin() {
        // No signIn here, so the follow tap must start the login page instead of writing a follow
        // row.
        Activity home = openDoctorHome("d1001", "1");
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(home).contains("王国华"), 10000));
        home.findViewById(R.id.attention_layout).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void j28_rateDoctorFromChat() {
        AppHost.signIn("13800020002", "pass1234");
        Row user = userByPhone("13800020002");
        // Seeds a finished, paid, not yet rated ask for d1004 owned by the signed-in user; the
        // chat extras below point at the same ask_info_id.
        server.store().asks.add(Row.of("sid", 9002L, "ask_info_id", "ask-j28", "order_id", "o-j28", "info_type", 1,
                "user_info_id", user.s("user_info_id"), "user_relation_id", "", "doctor_info_id", "d1004",
                "content", "胃胀", "pay_state", 1, "info_finish", 1, "is_evaluate", 0, "publics", 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("hx_id", "doc_d1004");
        intent.putExtra("name", "陈晓燕");
        intent.putExtra("isfinish", "1");
        intent.putExtra("ask_info_id", "ask-j28");
        intent.putExtra("icon", "");
        intent.putExtra("user_info_id", user.s("user_info_id"));
        intent.putExtra("user_relation_id", "");
        intent.putExtra("doctor_info_id", "d1004");
        intent.putExtra("info_type", "1");
        intent.putExtra("ask_info", "胃胀");
        intent.putExtra("ask_pic", "");
        intent.putExtra("doctorSid", "4");
        intent.putExtra("userState", "1");
        // The controller is kept so that the chat's lifecycle can be replayed after the rating
        // screen closes.
        ActivityController<ChatActivity> chatController = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        Activity chat = chatController.get();
        Button evaluate = chat.findViewById(R.id.chat_btn_right_popup);
        // The right button reads as the rate action only after the chat learns that the ask is
        // finished and not rated.
        assertTrue(AppHost.runUntil(() -> "我要评价".equals(evaluate.getText().toString()), 10000));
        evaluate.performClick();
        Activity rate = AppHost.next(chat);
        assertTrue(rate instanceof EvaluateForDoctorActivity);
        // The medium option is stored as evaluate_level 2, as checked after the submit.
        rate.findViewById(R.id.id_evaluate_medium_layout).performClick();
        ((EditText) rate.findViewById(R.id.id_evaluate_edit)).setText("回复及时");
        rate.findViewById(R.id.id_action_btn).performClick();
        assertTrue(AppHost.runUntil(rate::isFinishing, 10000));
        Row e = server.store().find(server.store().evaluations, "ask_info_id", "ask-j28");
        assertEquals("回复及时", e.s("evaluate_content"));
        assertEquals(2L, e.l("evaluate_level"));
        // Replaying pause through resume makes the chat reload the ask; the button must then read
        // as already rated and stay disabled.
        chatController.pause().stop().restart().start().resume();
        assertTrue(AppHost.runUntil(() -> "已评价".equals(evaluate.getText().toString()), 10000));
        assertFalse(evaluate.isEnabled());

        Intent reviews = new Intent(RuntimeEnvironment.getApplication(), DoctorAllEvaluateActivity.class);
        reviews.putExtra("doctorId", "d1004");
        reviews.putExtra("doctorSid", "4");
        Activity all = Robolectric.buildActivity(DoctorAllEvaluateActivity.class, reviews).setup().get();
        // The review is medium, so it shows on the level-2 tab and must vanish from the level-1
        // tab.
        all.findViewById(R.id.activity_doctor_all_evaluate_tab_level2).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(all).contains("回复及时"), 10000));
        all.findViewById(R.id.activity_doctor_all_evaluate_tab_level1).performClick();
        assertTrue(AppHost.runUntil(() -> !AppHost.visibleTexts(all).contains("回复及时"), 10000));
    }

    @Test
    public void j28_emptyReviewRefusedAndLengthCapped() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateForDoctorActivity.class);
        intent.putExtra("doctor_info_id", "d1001");
        intent.putExtra("ask_info_id", "ask-none");
        intent.putExtra("type", "1");
        Activity rate = Robolectric.buildActivity(EvaluateForDoctorActivity.class, intent).setup().get();
        // Submitting with an empty field raises a toast and keeps the page open.
        rate.findViewById(R.id.id_action_btn).performClick();
        assertEquals("评论内容没有写", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isFinishing());
        EditText edit = rate.findViewById(R.id.id_evaluate_edit);
        // Typing 60 characters leaves 50 in the field because of the length cap; with the field
        // full the counter reads 0.
        edit.setText("好".repeat(60));
        assertEquals(50, edit.getText().length());
        assertEquals("0", ((TextView) rate.findViewById(R.id.id_evaluate_count)).getText().toString());
    }

    @Test
    public void j43_shareCouponClaimsIt() {
        AppHost.signIn("13800020003", "pass1234");
        Row user = userByPhone("13800020003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorCouponsActivity.class);
        intent.putExtra("icon", "doctor_1001.png");
        intent.putExtra("name", "王国华");
        intent.putExtra("shareType", 2);
        intent.putExtra("doctor_info_id", "d1001");
        // The controller drives a resume later, after the share returns.
        ActivityController<DoctorCouponsActivity> c = Robolectric.buildActivity(DoctorCouponsActivity.class, intent).setup();
        Activity coupons = c.get();
        assertTrue(AppHost.visibleTexts(coupons).contains("电话咨询"));
        // The label is shown at once, but sharing waits until the loading dialog has closed.
        assertTrue(AppHost.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000));
        coupons.findViewById(R.id.activity_doctor_coupons_share_button).performClick();
        // Item 0 of the share chooser is picked, then the main looper is idled so the posted share
        // callbacks run.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Resuming after the share makes the page finish and toast success.
        c.pause().stop().restart().start().resume();
        assertTrue(AppHost.runUntil(coupons::isFinishing, 10000));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // Exactly one coupon row for this user, for doctor sid 1 and serviceType 2, which matches
        // the shareType extra of 2.
        List<Row> mine = server.store().where(server.store().coupons,
                r -> r.s("user_info_id").equals(user.s("user_info_id")));
        assertEquals(1, mine.size());
        assertEquals("1", mine.get(0).s("doctorSid"));
        assertEquals(2L, mine.get(0).l("serviceType"));
    }

    @Test
    public void j48_shareAppFromMyTab() {
        AppHost.signIn("13800020004", "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.fragmentMy_btnShow).performClick();
        // The boolean from the wait is not asserted; the menu lookup below simply needs the
        // fragment tagged fragment_my.
        AppHost.runUntil(() -> home.getSupportFragmentManager().findFragmentByTag("fragment_my") != null, 5000);
        ListView menu = home.findViewById(R.id.lv_fagment_my);
        // Menu row 5 opens the share panel, and item 1 of that panel must end in the success
        // toast.
        shadowOf(menu).performItemClick(5);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(panel);
        shadowOf(panel).clickOnItem(1);
        assertTrue(AppHost.runUntil(() -> "成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void j48_wechatAnswerShownAndOpensApp() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXMediaMessage message = new WXMediaMessage();
        WXAppExtendObject extend = new WXAppExtendObject();
        // The extInfo string is echoed in a toast when the message is shown, and receiving the
        // message starts the splash screen.
        extend.extInfo = "doctor=d1001";
        message.mediaObject = extend;
        entry.onShowMessageFromWXReq(message);
        assertEquals("doctor=d1001", ShadowToast.getTextOfLatestToast());
        entry.onGetMessageFromWXReq(message);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j14_unknownHospitalMapTapStaysOnPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HospitalLocationActivity.class);
        intent.putExtra("drugshop", "no-such-hospital");
        Activity hospital = Robolectric.buildActivity(HospitalLocationActivity.class, intent).setup().get();
        // An unknown hospital key ends in a not-found toast once the load completes.
        assertTrue(AppHost.runUntil(() -> "医院不存在".equals(ShadowToast.getTextOfLatestToast()), 10000));
        hospital.findViewById(R.id.location_map).performClick();
        // With no hospital data, tapping the map must not start any activity.
        assertTrue(AppHost.next(hospital) == null);
    }

    /**
     * Follow rows whose userSid equals the sid of the user row found by phone number.
     */
    private List<Row> followsOf(String phone) {
        Row u = userByPhone(phone);
        return server.store().where(server.store().follows, f -> f.l("userSid") == u.l("sid"));
    }

    private Row userByPhone(String phone) {
        // Looks up a user row by its phone_num column.
        return server.store().find(server.store().users, "phone_num", phone);
    }

    /**
     * Opens the full-review page for one doctor by id and sid, as DoctorAllEvaluateActivity reads
     * them from its extras.
     */
    private Activity openReviews(String doctorId, String doctorSid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorAllEvaluateActivity.class);
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("doctorSid", doctorSid);
        return Robolectric.buildActivity(DoctorAllEvaluateActivity.class, intent).setup().get();
    }

    private Activity openNonSignHome(String doctorId, String doctorSid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorHomeNonSignActivity.class);
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("doctorSid", doctorSid);
        return Robolectric.buildActivity(DoctorHomeNonSignActivity.class, intent).setup().get();
    }

    private Activity openDoctorHome(String doctorId, String doctorSid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorHomeActivity.class);
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("doctorSid", doctorSid);
        // The signed home also gets a video sid of 0 and an empty video date along with the doctor
        // id and sid.
        intent.putExtra("videoSid", "0");
        intent.putExtra("videoDate", "");
        return Robolectric.buildActivity(DoctorHomeActivity.class, intent).setup().get();
    }
}
