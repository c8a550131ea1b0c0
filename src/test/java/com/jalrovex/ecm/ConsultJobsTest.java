/*
 * Runs end-to-end checks of the consultation, payment, coupon and free-question flows by driving
 * real screens under Robolectric against the backend whose Store is reached through
 * BackendServer.start(). A test signs in through AppHost, clicks views, follows each newly started
 * screen with AppHost.next, and calls settle so background requests and posted callbacks finish
 * before it asserts on visible texts or on the rows the backend stored. The helpers chain in a
 * fixed order for the paid flows: chooseService, then pickSlot for timed services, then the refer
 * screen, confirm and payAndLook. Static state shared across tests (the PayTask result, the WeChat
 * pay answer, Config.FILE_VOICE, SendConfig.HEAD_URL, WxPayHelper.UNIFIED_ORDER_URL) is set by
 * individual tests; unpaid resets the two pay answers after each test, and HEAD_URL is restored in
 * a finally block.
 */
package com.jalrovex.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Row;
import backend.Store;

import com.alipay.sdk.app.PayTask;
import com.jalrovex.ecm.adapter.MessageAdapter;
import com.jalrovex.ecm.bean.OnLineAskInfoBean;
import com.jalrovex.ecm.activity.AddNumDetaileActivity;
import com.jalrovex.ecm.activity.DoctorDetailActivity;
import com.jalrovex.ecm.activity.FreeDetaileActivity;
import com.jalrovex.ecm.activity.IllnessInfoActivity;
import com.jalrovex.ecm.activity.LoginActivity;
import com.jalrovex.ecm.activity.LookMessageActivity;
import com.jalrovex.ecm.activity.MyAddTimeOrderCodeActivity;
import com.jalrovex.ecm.activity.MyCouponsActivity;
import com.jalrovex.ecm.activity.OnLineDetaileActivity;
import com.jalrovex.ecm.activity.OnLineRefer2Activity;
import com.jalrovex.ecm.activity.OnLineReferActivity;
import com.jalrovex.ecm.activity.PhoneDetaileActivity;
import com.jalrovex.ecm.activity.R;
import com.jalrovex.ecm.activity.SendOrderActivity;
import com.jalrovex.ecm.activity.wxapi.WXPayEntryActivity;
import com.jalrovex.ecm.bean.FreeAskBean3_0;
import com.jalrovex.ecm.bean.RepeatAskBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.fragment.FreeAskFragment;
import com.jalrovex.ecm.fragment.RepeatAskFragment;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.pay.WxPayHelper;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Each test signs in with its own phone number and uses its own question text, because ask finds
 * rows by content alone and returns the first match in the shared store.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultJobsTest {

    /**
     * Puts both pay answers back after every test so a paying answer set by one test cannot carry
     * into another; j24_payWithWeChat's first attempt and j24_payRules' Alipay attempt both depend
     * on these non-paying answers being in place.
     */
    @After
    public void unpaid() {
        PayTask.setResultStatus(null);
        WXAPIFactory.setPayAnswer(com.tencent.mm.sdk.modelbase.BaseResp.ERR_USER_CANCEL);
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views exist and
     * its first requests have been issued when this returns.
     */
    private static Activity open(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The condition never holds, so runUntil spends the full 400 ms letting background work run;
     * idling the main looper for 100 ms afterwards then delivers the callbacks and delayed
     * messages that work posted back.
     */
    private static void settle() {
        AppHost.runUntil(() -> false, 400);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Settling after every click lets the click's requests, dialogs and started activities land
     * before the test looks for them.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /**
     * Linear scan of the store's asks by exact content; returns null when nothing matches, which
     * confirm and the tests poll on to learn that the backend has stored the question.
     */
    private static Row ask(String content) {
        for (Row a : BackendServer.start().store().asks) {
            if (a.s("content").equals(content)) {
                return a;
            }
        }
        return null;
    }

    private static File photo() throws Exception {
        // Always the same file name in the cache dir, so each call overwrites the previous photo;
        // the JPEG bytes serve both as an album pick and as doctor icon data.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tongue.jpg");
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Adds a photo to a scan view from the album, as the user picks it. */
    private static void pickPhoto(Activity a, int scanViewId) throws Exception {
        com.jalrovex.ecm.view.MyImageScanView scan = (com.jalrovex.ecm.view.MyImageScanView) a.findViewById(scanViewId);
        // The count before the pick lets the final wait tell when the new photo has actually been
        // added.
        int before = scan.getAllPath().size();
        scan.findViewById(R.id.imageButton_scan_add).performClick();
        // The add button opens a chooser dialog; item 0 is the album choice used here, while
        // j18_failedPhotoCompressionClosesDialog picks item 1 for the camera.
        ListView list = (ListView) ShadowDialog.getLatestDialog().getWindow()
                .getDecorView().findViewById(R.id.content);
        list.performItemClick(null, 0, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Answers the pick request with RESULT_OK and a file Uri of a freshly written photo, as
        // the album would.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // The scan view adds the photo asynchronously, so this waits up to 5 s for the path count
        // to grow.
        assertTrue(AppHost.runUntil(() -> scan.getAllPath().size() > before, 5000));
    }

    /** Clicks the button of the latest dialog that shows the given text. */
    private static void dialogButton(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        View v = d.getWindow().getDecorView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so the next line keeps only views
        // whose text equals the label exactly; the first of those is clicked.
        v.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(b -> !((TextView) b).getText().toString().equals(text));
        // Fails with the label in the message when the latest dialog has no exact match, instead
        // of clicking a neighbouring button.
        assertTrue("no button " + text, !found.isEmpty());
        found.get(0).performClick();
        settle();
    }

    /** The doctor's page, one service chosen and the order button pressed: the screen it opens. */
    private static Activity chooseService(String doctorId, int option) {
        // Opens the doctor's page by id and settles so its service options are loaded before one
        // is chosen.
        Activity detail = open(DoctorDetailActivity.class, new Intent().putExtra("doctor_info_id", doctorId));
        settle();
        click(detail, option);
        click(detail, R.id.doctor_submit_button);
        // AppHost.next takes the activity the order button started from detail; the settle after
        // it lets that screen finish its first load.
        Activity next = AppHost.next(detail);
        settle();
        return next;
    }

    /** Taps the day tab (e.g. "周五"), then the first slot the shown list offers: the screen it opens. */
    private static Activity pickSlot(Activity a, int tabGroupId, String day, int listId) {
        ViewGroup tabs = (ViewGroup) a.findViewById(tabGroupId);
        // Every tab whose label starts with the day is clicked, not just the first; labels may
        // carry more after the day, as the rotation test's startsWith check also expects.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().startsWith(day)) {
                tabs.getChildAt(i).performClick();
            }
        }
        settle();
        // Searched from the decor view because the slot list lives in the shown tab's content;
        // only a visible list with at least one row counts.
        ListView list = shownList(a.getWindow().getDecorView(), listId);
        assertNotNull("no slots on " + day, list);
        // Position 0 is the first slot offered, e.g. "20:00-20:30" for the Friday phone slot that
        // j19_phoneConsultation then finds stored.
        list.performItemClick(null, 0, 0);
        settle();
        Activity next = AppHost.next(a);
        settle();
        return next;
    }

    private static ListView shownList(View v, int id) {
        // Depth-first search; the cast assumes any view carrying this id is a ListView, and a
        // hidden or empty one is skipped so a sibling tab's list is not chosen.
        if (v.getId() == id && v.isShown() && ((ListView) v).getCount() > 0) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = shownList(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Confirms the order on SureTimeActivity: the order screen it opens once the ask is stored. */
    private static Activity confirm(Activity sure, String content) {
        // The order screen is only taken once the ask row exists, up to 3 s after submit, since
        // the submit request runs in the background.
        click(sure, R.id.submit);
        assertTrue(AppHost.runUntil(() -> ask(content) != null, 3000));
        Activity order = AppHost.next(sure);
        settle();
        return order;
    }

    @Test
    public void j18_onlineConsultation() throws Exception {
        AppHost.signIn("13800040018", "pw123456");
        // The postal option leads to the online consultation refer screen, where the question text
        // and tongue photo are entered.
        Activity refer = chooseService("d1002", R.id.want_postal_option);
        ((EditText) refer.findViewById(R.id.et_question)).setText("胃胀两周，饭后加重");
        pickPhoto(refer, R.id.imagescanview_tongue);
        click(refer, R.id.btn_submitdetail);
        Activity sure = AppHost.next(refer);
        settle();
        // The confirm screen prints the price with a space after the currency sign, while the
        // order screen checked below prints "¥30.00" without one.
        assertTrue(AppHost.visibleTexts(sure).contains("¥ 30.00"));
        Activity order = confirm(sure, "胃胀两周，饭后加重");
        Row a = ask("胃胀两周，饭后加重");
        // Exactly one askPics row for this ask's id proves the one picked photo was uploaded with
        // the question.
        assertEquals(1, BackendServer.start().store().where(BackendServer.start().store().askPics,
                p -> p.s("ask_info_id").equals(a.s("ask_info_id"))).size());
        assertTrue(AppHost.visibleTexts(order).contains("¥30.00"));
        // The voice file name and bytes are put in place before paying, because the detail screen
        // that payAndLook opens downloads the voice into FILE_VOICE.
        Config.FILE_VOICE = RuntimeEnvironment.getApplication().getCacheDir();
        a.put("voice", "j18.amr");
        BackendServer.start().store().files.put("j18.amr", "#!AMR\n".getBytes());
        Activity shown = payAndLook(order, a);
        assertTrue(shown instanceof OnLineDetaileActivity);
        assertTrue(AppHost.visibleTexts(shown).contains("胃胀两周，饭后加重"));
        // Passes only once j18.amr exists in FILE_VOICE and the voice play button is visible, up
        // to 5 s.
        assertTrue(AppHost.runUntil(() -> new File(Config.FILE_VOICE, "j18.amr").isFile()
                && shown.findViewById(R.id.voice_play_button).getVisibility() == View.VISIBLE, 5000));
    }

    /** Pays the order on its screen through the Alipay stand-in told to answer paid; the detail screen "去看看" opens. */
    private static Activity payAndLook(Activity order, Row a) {
        // The PayTask answer must be set before the pay button is clicked, because the pay call
        // reads it at that moment.
        PayTask.setResultStatus("9000");
        // A pay method has to be selected first; j24_payRules shows that paying without one only
        // raises a toast.
        click(order, R.id.layout_ali_pay);
        click(order, R.id.btn_pay);
        // a is the store's own row, so this poll sees pay_state change as soon as the backend
        // records the payment.
        assertTrue(AppHost.runUntil(() -> a.l("pay_state") == 1, 3000));
        settle();
        // The payment result dialog must be answered with "去看看" before the detail screen is
        // started.
        dialogButton("去看看");
        Activity shown = AppHost.next(order);
        // The result of this wait is not asserted; callers check the shown screen's type and texts
        // themselves.
        AppHost.runUntil(() -> AppHost.visibleTexts(shown).contains(a.s("content")), 3000);
        return shown;
    }

    @Test
    public void j19_phoneConsultation() {
        AppHost.signIn("13800040019", "pw123456");
        // The phone option leads to a time picker with day tabs in tabGroup, whose Friday list's
        // first slot is chosen next.
        Activity times = chooseService("d1002", R.id.want_phone_option);
        Activity refer = pickSlot(times, R.id.tabGroup, "周五", R.id.nl_fragment_phone_time);
        ((EditText) refer.findViewById(R.id.on_pone_by_edittext_context)).setText("夜间咳嗽一月");
        click(refer, R.id.on_pone_by_show_time_button);
        Activity sure = AppHost.next(refer);
        settle();
        assertTrue(AppHost.visibleTexts(sure).contains("¥ 50.00"));
        Activity order = confirm(sure, "夜间咳嗽一月");
        Row a = ask("夜间咳嗽一月");
        // The week and time stored on the ask come from the tab and the first slot picked by
        // pickSlot.
        assertEquals("周五", a.s("info_order_week"));
        assertEquals("20:00-20:30", a.s("info_order_time"));
        Activity shown = payAndLook(order, a);
        assertTrue(shown instanceof PhoneDetaileActivity);
        assertTrue(AppHost.visibleTexts(shown).contains("夜间咳嗽一月"));
    }

    @Test
    public void j20_addNumberRegistration() throws Exception {
        AppHost.signIn("13800040020", "pw123456");
        // The add-number option opens a picker whose day tabs sit in rg_tab and whose slots are in
        // doctor_add_num_lv.
        Activity times = chooseService("d1002", R.id.want_addnum_option);
        Activity refer = pickSlot(times, R.id.rg_tab, "周一", R.id.doctor_add_num_lv);
        ((EditText) refer.findViewById(R.id.on_pone_by_edittext_context)).setText("腰痛复查");
        pickPhoto(refer, R.id.on_pone_by_imageScan2);
        click(refer, R.id.on_pone_by_show_time_button);
        Activity sure = AppHost.next(refer);
        settle();
        assertTrue(AppHost.visibleTexts(sure).contains("¥ 20.00"));
        Activity order = confirm(sure, "腰痛复查");
        Row a = ask("腰痛复查");
        // The Monday list's first slot stores its time as "上午" rather than a clock range as the
        // phone slot does.
        assertEquals("上午", a.s("info_order_time"));
        assertEquals(1, BackendServer.start().store().where(BackendServer.start().store().askPics,
                p -> p.s("ask_info_id").equals(a.s("ask_info_id"))).size());
        Activity shown = payAndLook(order, a);
        assertTrue(shown instanceof AddNumDetaileActivity);
        assertTrue(AppHost.visibleTexts(shown).contains("腰痛复查"));
        // After paying, the order code screen must show an image drawable for the add-number
        // order.
        Activity code = open(MyAddTimeOrderCodeActivity.class, new Intent());
        assertNotNull(((android.widget.ImageView) code.findViewById(R.id.my_add_time_order_code_image)).getDrawable());
    }

    /** An online consultation asked through the app's own request, and its order screen as SureTimeActivity opens it. */
    private static Activity orderScreen(String phone, String doctorId, String content) {
        // Skips the doctor page and refer screens: the ask is created by posting
        // INSERTONLINEASKINFO directly, with empty relation, money and pay type, so the backend
        // decides the money.
        AppHost.signIn(phone, "pw123456");
        Row u = BackendServer.start().store().find(BackendServer.start().store().users, "phone_num", phone);
        HttpPostUtil http = HttpPostUtil.getInstance();
        String reply = AppHost.post(http.getUrl(SendConfig.INSERTONLINEASKINFO),
                new String[] {"user_info_id", "user_relation_id", "ask_content", "doctor_info_id", "money", "pay_type"},
                new String[] {u.s("user_info_id"), "", content, doctorId, "", ""});
        // The raw reply is the assertion message, so a rejected post shows what the backend
        // answered.
        assertTrue(reply, ask(content) != null);
        Row a = ask(content);
        // The extras mirror what SureTimeActivity passes; pay_money comes from the stored row,
        // which is why d1002 shows ¥30.00 and d1001 shows ¥0.00 in the tests that use this.
        Intent in = new Intent().putExtra("ishaveres", "0").putExtra("flag", 1).putExtra("doctor_info_id", doctorId)
                .putExtra("ask_info_id", a.s("ask_info_id")).putExtra("order_id", a.s("order_id"))
                .putExtra("pay_money", a.s("money")).putExtra("backwhere", 1);
        Activity order = open(SendOrderActivity.class, in);
        settle();
        return order;
    }

    private static Row coupon(String phone, int serviceType, String worth, int endInDays) {
        Store st = BackendServer.start().store();
        Row u = st.find(st.users, "phone_num", phone);
        // The coupon starts 40 days before today and ends endInDays after it, so a negative value
        // gives an already expired coupon; e.g. coupon(phone, 2, "15", -3) ended three days ago
        // and is listed only under the expired tab.
        Row c = Row.of("sid", st.nextSid(), "user_info_id", u.s("user_info_id"), "conponsType", 1, "doctorSid", "2",
                "doctorIcon", "", "name", "李淑敏", "serviceType", serviceType, "worthValue", worth,
                "startDate", LocalDate.now().minusDays(40).toString(), "endDate", LocalDate.now().plusDays(endInDays).toString(),
                "isUsed", 0);
        st.coupons.add(c);
        return c;
    }

    @Test
    public void j24_payWithWeChat() {
        BackendServer server = AppHost.backend();
        // Points WxPayHelper's unified-order request at the backend's own /wxpay/unifiedorder path
        // before the order screen exists.
        WxPayHelper.UNIFIED_ORDER_URL = server.headUrl() + "/wxpay/unifiedorder";
        Activity order = orderScreen("13800040024", "d1002", "舌苔厚腻想调理");
        Row a = ask("舌苔厚腻想调理");
        assertTrue(AppHost.visibleTexts(order).contains("¥30.00"));
        click(order, R.id.layout_wechat);
        click(order, R.id.btn_pay);
        // With the WeChat answer still at the cancel value set by unpaid, paying opens
        // WXPayEntryActivity, which reports failure by toast and leaves pay_state at 0.
        assertTrue(waitNext(order) instanceof WXPayEntryActivity);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.l("pay_state"));
        // Answering 0 makes the next WeChat attempt complete, so the same order screen can be paid
        // again without reopening it.
        WXAPIFactory.setPayAnswer(0);
        click(order, R.id.btn_pay);
        waitNext(order);
        assertTrue(AppHost.runUntil(() -> a.l("pay_state") == 1, 3000));
        // Payment through WeChat stores pay_type "1", where the zero-price order in j24_payRules
        // stores "100".
        assertEquals("1", a.s("pay_type"));
        settle();
        dialogButton("去看看");
        assertTrue(AppHost.next(order) instanceof OnLineDetaileActivity);
    }

    @Test
    public void j24_payRules() {
        Activity order = orderScreen("13800040124", "d1002", "冬天手脚冰凉");
        Row a = ask("冬天手脚冰凉");
        // Paying before choosing a method must only toast "请选择支付方式！" and start nothing.
        click(order, R.id.btn_pay);
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
        click(order, R.id.layout_ali_pay);
        click(order, R.id.btn_pay);
        // With no PayTask answer set, the Alipay attempt ends in the failure toast within 5 s and
        // the ask stays unpaid.
        assertTrue(AppHost.runUntil(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, a.l("pay_state"));
        // Doctor d1001's order comes back priced at ¥0.00, and choosing Alipay and paying marks it
        // paid with pay_type "100" without any PayTask answer being set.
        Activity free = orderScreen("13800040224", "d1001", "睡眠浅易醒");
        Row f = ask("睡眠浅易醒");
        assertTrue(AppHost.visibleTexts(free).contains("¥0.00"));
        click(free, R.id.layout_ali_pay);
        click(free, R.id.btn_pay);
        assertTrue(AppHost.runUntil(() -> f.l("pay_state") == 1, 3000));
        assertEquals("100", f.s("pay_type"));
    }

    private static Activity waitNext(Activity from) {
        // The pay flow starts its next screen asynchronously, so this waits up to 5 s for a
        // started activity; the wait's outcome is not asserted here, and AppHost.next takes
        // whatever was started.
        AppHost.runUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        Activity next = AppHost.next(from);
        settle();
        return next;
    }

    @Test
    public void j42_myCouponsAndCouponAtPayment() {
        AppHost.signIn("13800040042", "pw123456");
        // The online coupon (service type 1, worth 10) stays valid for 20 more days; the type-2
        // coupon worth 15 expired three days ago.
        Row online = coupon("13800040042", 1, "10", 20);
        coupon("13800040042", 2, "15", -3);
        Activity mine = open(MyCouponsActivity.class, new Intent());
        settle();
        assertTrue(AppHost.visibleTexts(mine).containsAll(Arrays.asList("在线咨询", "10")));
        // The expired coupon's value must not appear on the default tab, only after switching to
        // the expired list.
        assertTrue(!AppHost.visibleTexts(mine).contains("15"));
        click(mine, R.id.my_coupons_detail_expired);
        assertTrue(AppHost.visibleTexts(mine).containsAll(Arrays.asList("电话咨询", "15")));
        Activity order = orderScreen("13800040042", "d1002", "口干口苦");
        Row a = ask("口干口苦");
        // The d1002 order costs 30 and the valid coupon is applied automatically: "-¥10" is shown
        // and 30 − 10 leaves "¥20.00" to pay.
        assertTrue(AppHost.visibleTexts(order).containsAll(Arrays.asList("-¥10", "¥20.00")));
        PayTask.setResultStatus("9000");
        click(order, R.id.layout_ali_pay);
        click(order, R.id.btn_pay);
        assertTrue(AppHost.runUntil(() -> a.l("pay_state") == 1, 3000));
        // Paying consumes the coupon: it is marked used, its sid is recorded on the ask, and the
        // payment row for the order carries the discounted "20.00".
        assertEquals(1, online.l("isUsed"));
        assertEquals(online.s("sid"), a.s("coupons_sid"));
        assertEquals("20.00", BackendServer.start().store().find(BackendServer.start().store().payments,
                "orderId", a.s("order_id")).s("money"));
    }

    /** The first shown view of the given id under v (list rows included). */
    private static View shown(View v, int id) {
        // Unlike shownList, any view type matches and no row count is needed; list rows are found
        // because they are children of their ListView once laid out.
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void j21_repeatConsultation() {
        AppHost.signIn("13800040021", "pw123456");
        Store st = BackendServer.start().store();
        Row u = st.find(st.users, "phone_num", "13800040021");
        // Posting an outpatient order with outpatient_sid "1" gives the user an outpatient visit,
        // which the repeat fragment needs before it lists the doctor with "名医出诊".
        AppHost.post(HttpPostUtil.getInstance().getUrl(SendConfig.INSERTOUTPATIENTORDER),
                new String[] {"userId", "outpatient_sid", "pay_platform", "money"}, new String[] {u.s("user_info_id"), "1", "0", "0"});
        // The fragment is hosted in a bare FragmentActivity under android.R.id.content, so it runs
        // without the app's own main screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RepeatAskFragment repeat = new RepeatAskFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, repeat, "fragment_repeat").commit();
        settle();
        assertTrue(AppHost.visibleTexts(host).containsAll(Arrays.asList("名医出诊", "王国华医生")));
        // rl_baohao opens the upload screen, where the last visit's description is entered and
        // submitted.
        shown(host.getWindow().getDecorView(), R.id.rl_baohao).performClick();
        Activity upload = AppHost.next(host);
        settle();
        ((EditText) upload.findViewById(R.id.description_edittext)).setText("上次门诊：脾虚湿盛，服药两周");
        click(upload, R.id.submit_btn);
        assertTrue(AppHost.runUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // The fragment does not reload on its own after the upload, so refreshData is called
        // before the price button is tapped.
        repeat.refreshData();
        settle();
        shown(host.getWindow().getDecorView(), R.id.ll_price).performClick();
        settle();
        // "同步" carries the uploaded description into the refer screen, which is then checked to
        // show it.
        dialogButton("同步");
        Activity refer = AppHost.next(host);
        AppHost.runUntil(() -> AppHost.visibleTexts(refer).contains("上次门诊：脾虚湿盛，服药两周"), 3000);
        assertTrue(refer instanceof OnLineRefer2Activity);
        assertTrue(AppHost.visibleTexts(refer).contains("上次门诊：脾虚湿盛，服药两周"));
        click(refer, R.id.btn_refer__sure);
        Activity sure = AppHost.next(refer);
        settle();
        Activity order = confirm(sure, "上次门诊：脾虚湿盛，服药两周");
        assertTrue(order instanceof SendOrderActivity);
        // The ask created through the repeat path is stored for doctor d1001.
        assertEquals("d1001", ask("上次门诊：脾虚湿盛，服药两周").s("doctor_info_id"));
    }

    private static FragmentActivity freeAskTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Tagged "fragment_free"; the settle lets its list of recent questions load before the
        // caller reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FreeAskFragment(), "fragment_free").commit();
        settle();
        return host;
    }

    @Test
    public void j25_askFreeQuestion() throws Exception {
        AppHost.signIn("13800040025", "pw123456");
        Activity tab = freeAskTab();
        shown(tab.getWindow().getDecorView(), R.id.freeask_ask_widget_layout).performClick();
        Activity ask = AppHost.next(tab);
        settle();
        ((EditText) ask.findViewById(R.id.vqi_questioninput)).setText("经常头晕乏力怎么调理");
        pickPhoto(ask, R.id.vqi_imagepath);
        ((CheckBox) ask.findViewById(R.id.vqi_check)).setChecked(true);
        click(ask, R.id.vqi_submit);
        dialogButton("确认公开");
        // A successful submit finishes the ask screen; the row is then checked for publics 1 and
        // one uploaded picture.
        assertTrue(AppHost.runUntil(() -> ask.isFinishing(), 3000));
        Row q = ask("经常头晕乏力怎么调理");
        assertEquals(1, q.l("publics"));
        assertEquals(1, BackendServer.start().store().where(BackendServer.start().store().askPics,
                p -> p.s("ask_info_id").equals(q.s("ask_info_id"))).size());
        // The "mine" tab lists the user's own questions, so the new question must appear there.
        shown(tab.getWindow().getDecorView(), R.id.freeask_tab_mine).performClick();
        settle();
        assertTrue(AppHost.visibleTexts(tab).contains("经常头晕乏力怎么调理"));
    }

    @Test
    public void j18_j25_askScreenChecks() {
        AppHost.backend();
        Activity tab = freeAskTab();
        shown(tab.getWindow().getDecorView(), R.id.freeask_ask_widget_layout).performClick();
        // Before any sign-in in this test, tapping the ask widget starts LoginActivity instead of
        // the ask screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        AppHost.signIn("13800040125", "pw123456");
        Activity ask = open(IllnessInfoActivity.class, new Intent());
        click(ask, R.id.vqi_submit);
        // An empty question is refused first, before the agreement is checked.
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        ((CheckBox) ask.findViewById(R.id.vqi_checkagreement)).setChecked(false);
        ((EditText) ask.findViewById(R.id.vqi_questioninput)).setText("咽喉不适");
        click(ask, R.id.vqi_submit);
        // With text present but the agreement unchecked, the submit is refused and no ask row is
        // stored.
        assertEquals("请同意用户协议！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ask("咽喉不适"));
        Activity refer = open(OnLineReferActivity.class, new Intent().putExtra("doctor_info_id", "d1002").putExtra("money", "30.00"));
        click(refer, R.id.btn_submitdetail);
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        // The refer screen likewise refuses an empty question and starts no next screen.
        assertEquals(null, shadowOf(refer).getNextStartedActivity());
    }

    @Test
    public void j26_publicQuestionsAndAnswers() {
        AppHost.signIn("13800040126", "pw123456");
        Store st = BackendServer.start().store();
        Row asker = st.find(st.users, "phone_num", "13800040126");
        // The question is posted public ("publics" 1) and then given to d1002 so it has a doctor
        // and a reply.
        AppHost.post(HttpPostUtil.getInstance().getUrl(SendConfig.UPLOADASKINFOS),
                new String[] {"user_info_id", "user_relation_id", "ask_content", "publics"},
                new String[] {asker.s("user_info_id"), "", "孩子积食不爱吃饭", "1"});
        Row q = ask("孩子积食不爱吃饭");
        q.put("doctor_info_id", "d1002");
        // A text message from doc_d1002 to the asker's hx_id, tied to the ask, becomes the answer
        // shown on LookMessageActivity.
        st.messages.add(Row.of("uuid", "m1", "chat_type", "chat", "msg_msg", "少食多餐，可用山楂麦芽煮水", "msg_type", "txt",
                "msg_url", "", "msg_thumb", "", "msg_length", "", "msg_secret", "", "timestamp", "1", "msg_id", "m1",
                "hx_type", "chatmessage", "user_relation_id", "", "created", Store.now(), "from", "doc_d1002",
                "modified", Store.now(), "msg_filename", "", "user_info_id", asker.s("user_info_id"),
                "doctor_info_id", "d1002", "ask_info_id", q.s("ask_info_id"), "to", asker.s("hx_id")));
        // Signing in as another user checks that a public question and its answer are visible to
        // others.
        AppHost.signIn("13800040026", "pw123456");
        Activity tab = freeAskTab();
        ListView recent = (ListView) tab.findViewById(R.id.freeask_lv);
        int at = -1;
        // The loop keeps the last position whose item is this question; the test needs it to be
        // past position 0.
        for (int i = 0; i < recent.getCount(); i++) {
            Object item = recent.getItemAtPosition(i);
            if (item instanceof FreeAskBean3_0 && "孩子积食不爱吃饭".equals(((FreeAskBean3_0) item).getUserIllnessContent())) {
                at = i;
            }
        }
        assertTrue(at > 0);
        recent.performItemClick(null, at, 0);
        Activity look = AppHost.next(tab);
        settle();
        assertTrue(look instanceof LookMessageActivity);
        assertTrue(AppHost.visibleTexts(look).containsAll(Arrays.asList("孩子积食不爱吃饭", "少食多餐，可用山楂麦芽煮水")));
        // ask_info_layout on the message screen opens the question's own detail screen.
        click(look, R.id.ask_info_layout);
        Activity detail = AppHost.next(look);
        settle();
        assertTrue(detail instanceof FreeDetaileActivity);
        assertTrue(AppHost.visibleTexts(detail).contains("孩子积食不爱吃饭"));
    }

    @Test
    public void j26_tappingAnotherVoiceWhileOnePlays() {
        ListView list = doctorVoices("13800040226", "肩颈酸痛", 0, "v1", "v2");
        // Positions are offset by the header count because the list's adapter wraps the message
        // adapter with its header views.
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        View second = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        first.findViewById(R.id.message_tv_leftname).performClick();
        // Idling the main looper lets the first voice start before the second is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // a tap on the other voice stops the one playing; the next tap plays it
        second.findViewById(R.id.message_tv_leftname).performClick();
        second.findViewById(R.id.message_tv_leftname).performClick();
        // An AnimationDrawable on the second row's voice icon shows that voice is the one now
        // playing.
        assertTrue(((ImageView) second.findViewById(R.id.message_iv_leftvoice)).getDrawable() instanceof AnimationDrawable);
    }

    /** A tap on a voice message returns at once while the sound loads; it plays once loaded. */
    @Test
    public void j26_voiceLoadsWithoutHoldingTheScreen() throws Exception {
        ListView list = doctorVoices("13800040327", "头痛失眠", 2000, "w1");
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        long before = SystemClock.uptimeMillis();
        row.findViewById(R.id.message_tv_leftname).performClick();
        // The elapsed uptime must stay under the 2000 ms preparation delay given to this voice's
        // media info, so the click may not wait for the sound to load.
        assertTrue(SystemClock.uptimeMillis() - before < 2000);
        // Advancing 2000 ms lets the preparation complete and playback start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // player is a private field of MessageAdapter, read by reflection from the adapter wrapped
        // inside the HeaderViewListAdapter.
        java.lang.reflect.Field player = MessageAdapter.class.getDeclaredField("player");
        player.setAccessible(true);
        assertTrue(((MediaPlayer) player.get(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter())).isPlaying());
    }

    /** The question's messages: voice messages from the doctor, served at VOICE_OSS, each ready after delay ms. */
    private static ListView doctorVoices(String phone, String question, int delay, String... ids) {
        AppHost.signIn(phone, "pw123456");
        Store st = BackendServer.start().store();
        Row asker = st.find(st.users, "phone_num", phone);
        AppHost.post(HttpPostUtil.getInstance().getUrl(SendConfig.UPLOADASKINFOS),
                new String[] {"user_info_id", "user_relation_id", "ask_content", "publics"},
                new String[] {asker.s("user_info_id"), "", question, "1"});
        Row q = ask(question);
        for (String id : ids) {
            // Each voice URL is registered with ShadowMediaPlayer as 3000 ms long and ready after
            // delay ms, so playback of that URL can prepare under test.
            String url = SendConfig.VOICE_OSS + id + ".amr";
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, delay));
            // The audio message row points at the same URL the media info was registered for, tied
            // to the question, from doc_d1002 to the asker.
            st.messages.add(Row.of("uuid", id, "chat_type", "chat", "msg_msg", "", "msg_type", "audio",
                    "msg_url", url, "msg_thumb", "", "msg_length", "3", "msg_secret", "", "timestamp", "1", "msg_id", id,
                    "hx_type", "chatmessage", "user_relation_id", "", "created", Store.now(), "from", "doc_d1002",
                    "modified", Store.now(), "msg_filename", "", "user_info_id", asker.s("user_info_id"),
                    "doctor_info_id", "d1002", "ask_info_id", q.s("ask_info_id"), "to", asker.s("hx_id")));
        }
        Activity look = open(LookMessageActivity.class, new Intent().putExtra("hx_id", "doc_d1002")
                .putExtra("ask_info_id", q.s("ask_info_id")).putExtra("doctor_info_id", "d1002"));
        ListView list = look.findViewById(R.id.message_list);
        // The adapter must hold more rows than there are voice ids, since it also contains the
        // question row, before the list is returned.
        assertTrue(AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > ids.length, 3000));
        return list;
    }

    /** The relation list of the popup that is showing (a window of its own). */
    private static ListView relationPicker() {
        // The relation popup is a window of its own, not under the activity's decor view, so every
        // root the window manager holds is searched.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            ListView list = WindowManagerGlobal.getInstance().getRootView(name).findViewById(R.id.temp_relation_listview);
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Picking a family member and then oneself asks for oneself. */
    @Test
    public void j18_pickingOneselfAfterAFamilyMemberAsksForOneself() {
        AppHost.signIn("13800040318", "pw123456");
        Store st = BackendServer.start().store();
        // A relation is added first so the picker offers at least the user and one family member.
        AppHost.post(HttpPostUtil.getInstance().getUrl(SendConfig.INSERTUSERRELATIONINFO),
                new String[] {"user_info_id", "name", "sex", "age"},
                new String[] {st.find(st.users, "phone_num", "13800040318").s("user_info_id"), "王父", "0", "62"});
        Activity refer = open(OnLineReferActivity.class, new Intent().putExtra("doctor_info_id", "d1002").putExtra("money", "30.00"));
        // Item 1 is picked first, then item 0, the user; the ask must end up with an empty
        // relation id.
        for (int item : new int[] {1, 0}) {
            click(refer, R.id.layout_relation);
            assertTrue(AppHost.runUntil(() -> relationPicker() != null, 3000));
            relationPicker().performItemClick(null, item, 0);
        }
        ((EditText) refer.findViewById(R.id.et_question)).setText("咳嗽一周");
        click(refer, R.id.btn_submitdetail);
        Intent sure = shadowOf(refer).getNextStartedActivity();
        // The empty relation id is read from the "detail" bean passed to the next screen rather
        // than from a stored row.
        assertEquals("", ((OnLineAskInfoBean) sure.getSerializableExtra("detail")).getOnline_user_relation_id());
    }

    @Test
    public void j18_failedPhotoCompressionClosesDialog() {
        AppHost.signIn("13800040218", "pw123456");
        Activity refer = open(OnLineReferActivity.class, new Intent().putExtra("doctor_info_id", "d1002").putExtra("money", "30.00"));
        com.jalrovex.ecm.view.MyImageScanView scan = (com.jalrovex.ecm.view.MyImageScanView) refer.findViewById(R.id.imagescanview_tongue);
        scan.findViewById(R.id.imageButton_scan_add).performClick();
        ((ListView) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.content))
                .performItemClick(null, 1, 1);
        // The camera answers OK without writing the photo, so compression fails.
        shadowOf(refer).receiveResult(shadowOf(refer).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog appears while the photo is compressed and must close within 3 s
        // after compression fails.
        assertTrue(progress.isShowing());
        assertTrue(AppHost.runUntil(() -> !progress.isShowing(), 3000));
    }

    @Test
    public void j19_j20_timePickersSurviveRotation() {
        AppHost.signIn("13800040119", "pw123456");
        for (int option : new int[] {R.id.want_phone_option, R.id.want_addnum_option}) {
            Activity times = chooseService("d1002", option);
            // A fresh controller for the same screen and intent is built so recreate can rotate
            // it; the "周五" tab must be shown again afterwards.
            ActivityController<? extends Activity> shown = Robolectric.buildActivity(times.getClass(), times.getIntent()).setup();
            settle();
            shown.recreate();
            settle();
            assertTrue(AppHost.visibleTexts(shown.get()).stream().anyMatch(t -> t.startsWith("周五")));
        }
    }

    /** The add-number time picker opened for a doctor whose days come back as an empty list: no crash, the loading dialog closes. */
    @Test
    public void j20_noVisitDaysStillOpensThePicker() throws Exception {
        AppHost.signIn("13800040320", "pw123456");
        Activity detail = open(DoctorDetailActivity.class, new Intent().putExtra("doctor_info_id", "d1002"));
        settle();
        click(detail, R.id.want_addnum_option);
        click(detail, R.id.doctor_submit_button);
        // A local HTTP server on the loopback address and a free port answers only the work-time
        // path, returning success with data "[]".
        HttpServer noDays = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        noDays.createContext("/app/rs" + SendConfig.GETADDTIMEWORKTIME, ex -> {
            byte[] b = "{\"code\":\"1\",\"msg\":\"成功\",\"data\":\"[]\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        noDays.start();
        String head = SendConfig.HEAD_URL;
        // HEAD_URL is swapped after the submit click but before AppHost.next, so the picker
        // screen's request for work days goes to the local server; the old value is kept to
        // restore it.
        SendConfig.HEAD_URL = "http://127.0.0.1:" + noDays.getAddress().getPort() + "/app/rs";
        try {
            Activity times = AppHost.next(detail);
            Dialog progress = ShadowDialog.getLatestDialog();
            // The loading dialog must close even though the day list is empty, and no day tab may
            // appear.
            assertTrue(AppHost.runUntil(() -> !progress.isShowing(), 5000));
            assertTrue(AppHost.visibleTexts(times).stream().noneMatch(t -> t.startsWith("周")));
        } finally {
            // Restored in finally so later tests reach the normal backend even when an assertion
            // fails.
            SendConfig.HEAD_URL = head;
            noDays.stop(0);
        }
    }

    private static int row(ListView list, Predicate<Object> item) {
        for (int i = 0; i < list.getCount(); i++) {
            // Positions without an item are skipped; the first match wins, and no match fails the
            // test.
            if (list.getItemAtPosition(i) != null && item.test(list.getItemAtPosition(i))) {
                return i;
            }
        }
        throw new AssertionError("no such row");
    }

    /** Binds row from, lets its head image load, then reuses that row view for row to: the head view. */
    private static ImageView reuseRow(ListView list, int from, int to, int headId) {
        // Binding with no convertView gives a fresh row; the wait below passes once its head image
        // is loaded and is no longer the R.drawable.icon resource.
        View row = list.getAdapter().getView(from, null, list);
        ImageView head = row.findViewById(headId);
        assertTrue(AppHost.runUntil(() -> head.getDrawable() != null
                && shadowOf(head.getDrawable()).getCreatedFromResId() != R.drawable.icon, 5000));
        android.graphics.drawable.Drawable first = head.getDrawable();
        // Passing the row back as convertView must return that same view, so the second binding
        // really reuses it.
        assertTrue(list.getAdapter().getView(to, row, list) == row);
        settle();
        // After settling, the reused row must show a different drawable from the one loaded for
        // the first item.
        assertNotSame(first, head.getDrawable());
        return head;
    }

    /** A repeat-consultation row reused for a doctor without an icon shows the default head. */
    @Test
    public void j21_reusedRowOfADoctorWithoutIconShowsTheDefaultHead() throws Exception {
        AppHost.signIn("13800040321", "pw123456");
        Store st = BackendServer.start().store();
        Row u = st.find(st.users, "phone_num", "13800040321");
        AppHost.post(HttpPostUtil.getInstance().getUrl(SendConfig.INSERTOUTPATIENTORDER),
                new String[] {"userId", "outpatient_sid", "pay_platform", "money"}, new String[] {u.s("user_info_id"), "1", "0", "0"});
        // A paid, finished ask for d1003 makes that doctor appear as a second row of the repeat
        // list.
        st.asks.add(Row.of("sid", st.nextSid(), "ask_info_id", st.newId(), "info_type", 1, "pay_state", 1, "info_finish", 1,
                "user_info_id", u.s("user_info_id"), "doctor_info_id", "d1003", "content", "腰膝酸软", "info_date", Store.now()));
        // d1001's icon bytes are stored so the first row's head really loads an image before the
        // row is reused.
        st.files.put(st.doctor("d1001").s("doctorIcon"), Files.readAllBytes(photo().toPath()));
        Row plain = st.doctor("d1003");
        String icon = plain.s("doctorIcon");
        // Clearing d1003's icon makes it the doctor without an icon; the old value is restored in
        // finally.
        plain.put("doctorIcon", "");
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RepeatAskFragment(), "fragment_repeat").commit();
            settle();
            ListView list = host.findViewById(R.id.repeat_ask_lv);
            // Each list item is a list whose first element is a RepeatAskBean, so rows are picked
            // by that bean's doctor id.
            ImageView head = reuseRow(list, row(list, g -> ((RepeatAskBean) ((List<?>) g).get(0)).getDoctorId().equals("d1001")),
                    row(list, g -> ((RepeatAskBean) ((List<?>) g).get(0)).getDoctorId().equals("d1003")), R.id.rl_head);
            assertEquals(R.drawable.sliding_header_defualt, shadowOf(head.getDrawable()).getCreatedFromResId());
        } finally {
            plain.put("doctorIcon", icon);
        }
    }

    /** A public-question row reused for a question no doctor has taken shows the default head. */
    @Test
    public void j26_reusedRowOfAnUntakenQuestionShowsTheDefaultHead() throws Exception {
        AppHost.signIn("13800040326", "pw123456");
        Store st = BackendServer.start().store();
        Row asker = st.find(st.users, "phone_num", "13800040326");
        for (String q : new String[] {"夜里盗汗心烦", "晨起口苦咽干"}) {
            AppHost.post(HttpPostUtil.getInstance().getUrl(SendConfig.UPLOADASKINFOS),
                    new String[] {"user_info_id", "user_relation_id", "ask_content", "publics"},
                    new String[] {asker.s("user_info_id"), "", q, "1"});
        }
        // Only the first question gets a doctor, and that doctor's icon bytes are stored so its
        // row loads a real head image.
        ask("夜里盗汗心烦").put("doctor_info_id", "d1002");
        st.files.put(st.doctor("d1002").s("doctorIcon"), Files.readAllBytes(photo().toPath()));
        Activity tab = freeAskTab();
        ListView recent = (ListView) tab.findViewById(R.id.freeask_lv);
        ImageView head = reuseRow(recent,
                row(recent, q -> q instanceof FreeAskBean3_0 && "夜里盗汗心烦".equals(((FreeAskBean3_0) q).getUserIllnessContent())),
                row(recent, q -> q instanceof FreeAskBean3_0 && "晨起口苦咽干".equals(((FreeAskBean3_0) q).getUserIllnessContent())),
                R.id.freeask_item_doctor_icon);
        // The row reused for the untaken question must fall back to the default head resource.
        assertEquals(R.drawable.sliding_header_defualt, shadowOf(head.getDrawable()).getCreatedFromResId());
    }
}
