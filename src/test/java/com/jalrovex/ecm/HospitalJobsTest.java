/*
 * Drives the app's screens under Robolectric against an in-process test backend, and asserts on
 * rows in the backend's store and on visible text, toasts and started screens. Each test signs in
 * with its own phone number where it needs a user, opens screens with start or from a started
 * intent through AppHost.next, and polls with AppHost.runUntil while the app's asynchronous
 * requests complete. The payment libraries answer from static settings, which unpaid() resets to a
 * cancelled answer after every test. Tests that change a shared store row put the old value back
 * in finally, and private screen state is read by reflection through field.
 */
package com.jalrovex.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import backend.BackendServer;
import backend.Row;
import com.alipay.sdk.app.PayTask;
import com.jalrovex.ecm.activity.OutPatientAllActivity;
import com.jalrovex.ecm.activity.MoreHospitalActivity;
import com.jalrovex.ecm.activity.OutPatientDoctorListByHospitalActivity;
import com.jalrovex.ecm.activity.OutpatientDetailedActivity;
import com.jalrovex.ecm.activity.wxapi.WXPayEntryActivity;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;
import com.jalrovex.ecm.fragment.HospitalStoreFragment;
import com.jalrovex.ecm.fragment.OutpatientFragment;
import com.jalrovex.ecm.pay.WxPayHelper;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.jalrovex.ecm.activity.MyOutPatientOrderListActivity;
import com.jalrovex.ecm.activity.OutPatientOrderDetailedActivity;
import com.jalrovex.ecm.activity.OutpatientPayActivity;
import com.jalrovex.ecm.activity.SendOutOrderActivity;
import com.jalrovex.ecm.activity.DoctorHomeActivity;
import com.jalrovex.ecm.activity.MyWalletActivity;
import com.jalrovex.ecm.activity.BXDetalieActivity;
import com.jalrovex.ecm.activity.BXOrderDetalieActivity;
import com.jalrovex.ecm.activity.HomeActivity;
import com.jalrovex.ecm.activity.LookLongImageActivity;
import com.jalrovex.ecm.activity.SplashActivity;
import cn.jpush.android.api.JPushInterface;
import com.jalrovex.ecm.activity.MyBXOrderActivity;
import com.jalrovex.ecm.activity.UploadBaoXiaoActivity;
import com.jalrovex.ecm.view.MyImageScanView;
import com.jalrovex.ecm.view.wheelageview.WheelAgeView;
import com.jalrovex.ecm.activity.BXSubscribeActivity;
import com.jalrovex.ecm.activity.WaitBXActivity;
import com.jalrovex.ecm.activity.CanBXDrugActivity;
import com.jalrovex.ecm.activity.HospitalDrugDetaileActivity;
import com.jalrovex.ecm.activity.MoreDrug4_0Activity;
import com.jalrovex.ecm.activity.HosptialDetaileActivity;
import com.jalrovex.ecm.activity.MyOrderActivity;
import com.jalrovex.ecm.activity.MyPrescriptionMangerActivity;
import com.jalrovex.ecm.activity.VideoCaseLookActivity;
import com.jalrovex.ecm.activity.NearHospitalActivity;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.activity.SendVideoOrderActivity;
import com.jalrovex.ecm.activity.VideoDoctorListActivity;
import com.jalrovex.ecm.activity.VideoSelectHospitalActivity;
import com.jalrovex.ecm.bean.HospitalDrugBean;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.bean.NoCooperationBean;
import com.jalrovex.ecm.view.OutpatientTimeSelectView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Outpatient bookings, hospitals, video consultations, drugs, subsidies and the wallet. */
@RunWith(RobolectricTestRunner.class)
public class HospitalJobsTest {
    /**
     * The one password every sign-in here uses; pushOpens also writes it under Config.SP_PASSWORD
     * before it builds the splash screen.
     */
    private static final String PW = "hosp123456";

    /**
     * Runs after every test and sets both payment libraries back to a cancelled answer, so a paid
     * answer set by j16, j22 or j24 does not leak into the next test; each test therefore starts
     * with payments declined.
     */
    @After
    public void unpaid() {
        PayTask.setResultStatus(PayTask.STATUS_USER_CANCELLED);
        WXAPIFactory.setPayAnswer(BaseResp.ERR_USER_CANCEL);
    }

    // ---- J16 ----

    @Test
    public void j16_bookOutpatientAndPay() {
        BackendServer server = AppHost.backend();
        // the stand-in answers unpaid: the order is stored, its pay state is "2" and the screen stays
        Activity pay = bookOutpatient("13800030016", "d1002", R.id.pay_row_1);
        assertTrue(text(pay).contains("￥30.00"));
        Row order = lastOrder(server, "13800030016");
        // The pay state is written only after the cancelled reply comes back, so it is polled;
        // runUntil gives up after 10 seconds and its false result fails the assertTrue.
        assertTrue(AppHost.runUntil(() -> order.l("pay_state") == 2, 10000));
        assertEquals(0, order.l("order_state"));
        assertTrue(pay.isFinishing() == false);
        // a paid answer: pay state "1", the booking's detail screen opens with its QR code
        PayTask.setResultStatus("9000");
        // A second phone number gives a second user, so lastOrder below finds only this paid
        // booking and not the unpaid one above.
        Activity paid = bookOutpatient("13800030116", "d1002", R.id.pay_row_1);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // This wait's result is not asserted; the next two lines check which screen was started.
        AppHost.runUntil(() -> shadowOf(paid).peekNextStartedActivity() != null, 10000);
        Activity detail = AppHost.next(paid);
        assertTrue(detail instanceof OutPatientOrderDetailedActivity);
        assertEquals(1, lastOrder(server, "13800030116").l("order_state"));
        assertTrue(AppHost.runUntil(() -> text(detail).contains("广安门医院"), 10000));
    }

    /**
     * d1001's first session is free, which this test relies on for every step.
     */
    @Test
    public void j16_rules_freeSessionSkipsPaymentAndChecks() {
        BackendServer server = AppHost.backend();
        // a price of 0.00 skips the payment: the order is paid at once and its detail opens
        Activity pay = bookOutpatient("13800030216", "d1001", R.id.pay_row_1);
        // bookOutpatient has already waited for a started screen, so it can be taken at once; no
        // payment request comes before it.
        assertTrue(AppHost.next(pay) instanceof OutPatientOrderDetailedActivity);
        assertEquals(1, lastOrder(server, "13800030216").l("pay_state"));
        // No payment row for the order shows that a free session never reached the payment step.
        assertEquals(0, server.store().where(server.store().payments,
                p -> p.s("orderId").equals(lastOrder(server, "13800030216").s("orderId"))).size());
        // the same session again: the screen says already joined; no pay type or no agreement: nothing is sent
        Activity again = bookOutpatient("13800030216", "d1001", R.id.pay_row_1);
        assertEquals("您已经参与了此次活动，不可以再次参加！", ShadowToast.getTextOfLatestToast());
        // The first booking went through without touching the checkbox, so this click turns the
        // agreement off and the booking stops at the agreement toast.
        again.findViewById(R.id.agree_checkbox).performClick();
        again.findViewById(R.id.book_btn).performClick();
        assertEquals("请同意用户协议！", ShadowToast.getTextOfLatestToast());
        // A pay screen built straight from extras with no pay row clicked stops at the pay-type
        // toast before sending anything.
        Activity fresh = start(OutpatientPayActivity.class, "sid", "2", "money", "0.00");
        fresh.findViewById(R.id.book_btn).performClick();
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
        // After three attempts the user still has exactly one outpatient order, so neither refusal
        // nor the repeated booking stored a row.
        assertEquals(1, server.store().where(server.store().outpatientOrders,
                o -> o.s("userId").equals(user(server, "13800030216").s("user_info_id"))).size());
    }

    @Test
    public void j24_bookFromOutpatientListAndPayWithWeChat() {
        BackendServer server = AppHost.backend();
        // Points the WeChat helper's unified-order request at the test backend; it is a static
        // field, so it stays set for later tests in the same run.
        WxPayHelper.UNIFIED_ORDER_URL = server.headUrl() + "/wxpay/unifiedorder";
        // WeChat answers cancelled: the order is stored unpaid, the screen stays
        Activity pay = payFromList("13800038024", "李淑敏");
        // The pay screen's first start is the WeChat entry screen, which reports the cancelled
        // answer.
        assertTrue(AppHost.next(pay) instanceof WXPayEntryActivity);
        Row order = lastOrder(server, "13800038024");
        assertTrue(AppHost.runUntil(() -> order.l("pay_state") == 2, 10000));
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(!pay.isFinishing());
        // a paid answer: pay state "1", the booking's detail screen opens
        WXAPIFactory.setPayAnswer(0);
        Activity paid = payFromList("13800038124", "李淑敏");
        // Takes the WeChat entry screen first; the detail screen is the second screen the pay
        // screen starts.
        AppHost.next(paid);
        assertTrue(AppHost.runUntil(() -> shadowOf(paid).peekNextStartedActivity() != null, 10000));
        assertTrue(AppHost.next(paid) instanceof OutPatientOrderDetailedActivity);
        assertEquals(1, lastOrder(server, "13800038124").l("order_state"));
        // Unlike the cancelled case, the paid pay screen finishes itself.
        assertTrue(paid.isFinishing());
    }

    @Test
    public void j16_outpatientTabOpensASession() {
        BackendServer server = AppHost.backend();
        // A bare FragmentActivity hosts the outpatient fragment; executePendingTransactions makes
        // the fragment's view exist before findViewById looks for the list.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OutpatientFragment()).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        ListView lv = host.findViewById(R.id.lv_outpatient);
        // header, every session, footer; the fix titles the screen
        int sessions = server.store().outpatients.size();
        // With 5 sessions in the store the adapter must report 7 entries, a header and a footer
        // included, so position 1 is the first session.
        assertTrue(AppHost.runUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == sessions + 2
                && text(host).contains("东城区东长安街"), 10000));
        // Position 0 is the header, so getItem(1) is the first session.
        OutPatientInfo2_0 first = (OutPatientInfo2_0) lv.getAdapter().getItem(1);
        assertEquals(first.getName(), ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.doctor_name_text)).getText().toString());
        lv.performItemClick(null, 1, 0);
        Activity detail = AppHost.next(host);
        assertTrue(detail instanceof OutpatientDetailedActivity);
        // The session reaches the detail screen as the serializable extra doctor_data; only its
        // sid is compared.
        assertEquals(first.getSid(), ((OutPatientInfo2_0) detail.getIntent().getSerializableExtra("doctor_data")).getSid());
    }

    /** A session with no minimum count shows a full bar in the famous-doctor list and on its page. */
    @Test
    public void j24_sessionWithNoMinimumShowsAFullBar() {
        BackendServer server = AppHost.backend();
        // Session sid 1 is changed in the shared store; its old minNum is kept so finally can
        // restore it for the other tests.
        Row session = server.store().find(server.store().outpatients, "sid", 1L);
        Object minNum = session.get("minNum");
        session.put("minNum", 0);
        try {
            Activity all = start(OutPatientAllActivity.class);
            ListView lv = all.findViewById(R.id.japanListView);
            // More than two entries means at least one row besides the header and footer has
            // loaded.
            assertTrue(AppHost.runUntil(() -> lv.getAdapter() instanceof HeaderViewListAdapter && lv.getAdapter().getCount() > 2, 10000));
            List<OutPatientInfo2_0> rows = field(all, "groupedDoctors");
            int i = 0;
            // Rows without a doctor id and other sessions are skipped; a row for sid 1 with a
            // doctor id must be in the list for the loop to stop.
            while (rows.get(i).getDoctorId() == null || rows.get(i).getSid() != 1) {
                i++;
            }
            // getView uses i + 1 because the header takes position 0 of the list view; with minNum
            // 0 the bar must be full at 100.
            assertEquals(100, ((ProgressBar) lv.getAdapter().getView(i + 1, null, lv).findViewById(R.id.progressbar)).getProgress());
            lv.performItemClick(null, i + 1, 0);
            Activity detail = AppHost.next(all);
            assertEquals(100, ((ProgressBar) detail.findViewById(R.id.Progressbar)).getProgress());
        } finally {
            // Restored even when an assertion fails, so later tests see the store's own minNum.
            session.put("minNum", minNum);
        }
    }

    /** Signs in, opens the famous-doctor list, the doctor's session page (places, countdown), books; WeChat chosen. */
    private static Activity payFromList(String phone, String doctor) {
        // Sign-in comes first because the session page and the pay screen are reached as this
        // user.
        AppHost.signIn(phone, PW);
        Activity all = start(OutPatientAllActivity.class);
        ListView lv = all.findViewById(R.id.japanListView);
        assertTrue(AppHost.runUntil(() -> lv.getAdapter() instanceof HeaderViewListAdapter && lv.getAdapter().getCount() > 2, 10000));
        List<OutPatientInfo2_0> rows = field(all, "groupedDoctors");
        int i = 0;
        // Finds the first row with a doctor id and the given name; the click at i + 1 again allows
        // for the header.
        while (rows.get(i).getDoctorId() == null || !doctor.equals(rows.get(i).getName())) {
            i++;
        }
        lv.performItemClick(null, i + 1, 0);
        Activity detail = AppHost.next(all);
        assertTrue(detail instanceof OutpatientDetailedActivity);
        // Advances the main looper's clock by two seconds so timed callbacks on the session page,
        // such as its countdown, run before its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // eventState is read by reflection; the booking button is pressed only once it is 0.
        assertTrue(AppHost.runUntil(() -> (int) field(detail, "eventState") == 0, 10000));
        assertTrue(text(detail).contains("人") && text(detail).contains(rows.get(i).getDrugshopName()));
        detail.findViewById(R.id.book_btn).performClick();
        Activity pay = AppHost.next(detail);
        // The pay screen must show the list row's price after a ￥ sign, so the price travels from
        // the list to the pay screen.
        assertTrue(text(pay).contains("￥" + rows.get(i).getPrice()));
        // Pay row 2 is the WeChat choice named in this helper's comment.
        pay.findViewById(R.id.pay_row_2).performClick();
        pay.findViewById(R.id.book_btn).performClick();
        // Returns once the pay screen has started another screen, so callers can take it with
        // AppHost.next.
        assertTrue(AppHost.runUntil(() -> shadowOf(pay).peekNextStartedActivity() != null, 10000));
        return pay;
    }

    // ---- J17 ----

    @Test
    public void j17_manageOutpatientBookings() {
        BackendServer server = AppHost.backend();
        // booked to pay at the hospital (pay row 3, confirmed in the no-show warning)
        bookOutpatient("13800030017", "d1001", R.id.pay_row_3);
        Row order = lastOrder(server, "13800030017");
        // The pay row chosen is stored as pay platform 3.
        assertEquals(3, order.l("pay_platform"));
        Activity list = start(MyOutPatientOrderListActivity.class);
        ListView lv = list.findViewById(R.id.activity_my_outpatient_order_list_listview);
        assertTrue(AppHost.runUntil(() -> text(list).contains("到院支付"), 10000));
        // Position 1 is the first order after the header.
        lv.performItemClick(null, 1, 0);
        Activity detail = AppHost.next(list);
        assertTrue(text(detail).contains("到院支付") && text(detail).contains("北京中医医院(2km)"));
        // The QR code must have been drawn into the image view, not left empty.
        assertTrue(((ImageView) detail.findViewById(R.id.iv_order_detailed_qr)).getDrawable() != null);
        detail.findViewById(R.id.right_image).performClick();
        // The share button opens an alert dialog, read through its shadow.
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        View cancel = detail.findViewById(R.id.btn_order_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        // The screen finishes only after the cancel request completes, and the order's state is
        // then 2.
        assertTrue(AppHost.runUntil(detail::isFinishing, 10000));
        assertEquals(2, order.l("order_state"));
        // the list no longer holds it
        Activity after = start(MyOutPatientOrderListActivity.class);
        // The empty group shows because the cancelled order is the user's only one.
        AppHost.runUntil(() -> after.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE, 10000);
        assertTrue(!text(after).contains("到院支付"));
    }

    // ---- J22 ----

    @Test
    public void j22_bookAndPayVideoConsultation() {
        BackendServer server = AppHost.backend();
        // This user books two video orders below, one unpaid and one paid.
        AppHost.signIn("13800030022", PW);
        Activity list = start(VideoDoctorListActivity.class);
        ViewGroup dates = list.findViewById(R.id.video_doctor_date_layout);
        // The date row is filled after the schedule loads, so it is polled before reading its
        // cells.
        assertTrue(AppHost.runUntil(() -> dates.getChildCount() > 0, 10000));
        View tuesday = null;
        // Walks the date cells from last to first, and each cell whose first TextView contains the
        // Tuesday label overwrites tuesday, so the earliest such cell is kept: with Tuesday cells
        // at 1 and 8 it ends at 1; at least one must exist.
        for (int i = dates.getChildCount() - 1; i >= 0; i--) {
            tuesday = first(dates.getChildAt(i), TextView.class).getText().toString().contains("周二") ? dates.getChildAt(i) : tuesday;
        }
        tuesday.performClick();
        assertTrue(AppHost.runUntil(() -> text(list).contains("李淑敏"), 10000));
        ((ListView) list.findViewById(R.id.video_doctor_lv)).performItemClick(null, 1, 0);
        // getNextStartedActivity takes the doctor-home intent off the queue without building that
        // screen; its extras seed the order screen below.
        Intent home = shadowOf(list).getNextStartedActivity();
        assertEquals("d1002", home.getStringExtra("doctorId"));
        // the extras DoctorHomeActivity's video card forwards (that screen belongs to the doctor jobs)
        Activity send = start(SendVideoOrderActivity.class, "doctorSid", home.getStringExtra("doctorSid"),
                "doctorIcon", "icon.png", "doctorName", "李淑敏", "videoMoney", "80.00",
                "videoSid", home.getStringExtra("videoSid"), "videoDate", home.getStringExtra("videoDate"));
        // The order screen shows the date it got in its extras.
        assertTrue(text(send).contains(home.getStringExtra("videoDate")));
        // unpaid by Alipay on the first Tuesday; then paid on the next one
        Row unpaid = videoOrder(server, send, 0);
        // The cancelled Alipay answer leaves payState 2, written after the reply and so polled.
        assertTrue(AppHost.runUntil(() -> unpaid.l("payState") == 2, 10000));
        // The hospital shown after picking must equal the order's userToHospital value.
        assertEquals(unpaid.s("userToHospital"), ((TextView) send.findViewById(R.id.hospital_text)).getText().toString());
        assertEquals(0, unpaid.l("state"));
        PayTask.setResultStatus("9000");
        // Slot 1 is the next entry in the time dialog, so the second order does not reuse the
        // first slot.
        Row paid = videoOrder(server, send, 1);
        // The paid order's state becomes 1 and the order screen finishes.
        assertTrue(AppHost.runUntil(() -> paid.l("state") == 1 && send.isFinishing(), 10000));
        assertEquals("80.00", paid.s("money"));
    }

    /** Opens the hospital picker from the caller's row, picks the nearest and hands the result back; its name. */
    private static String pickHospital(Activity caller, int rowId, int listId) {
        // The click starts the picker for a result, which this helper answers by hand below.
        caller.findViewById(rowId).performClick();
        // Peeking keeps the request in the queue; receiveResult needs this same Intent to find the
        // request it answers.
        Intent pick = shadowOf(caller).peekNextStartedActivityForResult().intent;
        Activity hospitals = AppHost.next(caller);
        ListView lv = hospitals.findViewById(listId);
        assertTrue(AppHost.runUntil(() -> lv.getAdapter() instanceof HeaderViewListAdapter && lv.getAdapter().getCount() > 2, 10000));
        lv.performItemClick(null, 1, 0);
        // Robolectric does not pass results between screens itself, so the picker's result code
        // and data are handed to the caller's onActivityResult here.
        shadowOf(caller).receiveResult(pick, shadowOf(hospitals).getResultCode(), shadowOf(hospitals).getResultIntent());
        // Position 1 is the first hospital after the header; its name is the picked one.
        return ((NewDrugShopInfo) lv.getAdapter().getItem(1)).getDrugshopName();
    }

    /** Picks the slot at the index and the nearest video hospital, pays by Alipay; the stored order. */
    private static Row videoOrder(BackendServer server, Activity send, int slot) {
        // The count before the order fixes the new row's index: with 3 orders before, the new one
        // is get(3).
        int orders = server.store().videoOrders.size();
        send.findViewById(R.id.time_layout).performClick();
        // The time dialog and its list appear after the click, so both are polled before item slot
        // is clicked.
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null, 10000));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).performItemClick(null, slot, 0);
        // The video hospital list is the cooperation list of the picker.
        pickHospital(send, R.id.hospital_layout, R.id.cooperation_lv);
        send.findViewById(R.id.alipay_layout).performClick();
        send.findViewById(R.id.submit_order).performClick();
        // The order is stored only after the submit request completes; the method returns the
        // first row added after the count.
        assertTrue(AppHost.runUntil(() -> server.store().videoOrders.size() > orders, 10000));
        return server.store().videoOrders.get(orders);
    }

    // ---- J23 ----

    @Test
    public void j23_viewMyVideoOrders() {
        AppHost.signIn("13800030023", PW);
        // The same HttpPostUtil builds the URLs the app's screens use, so these requests reach the
        // backend as the screens send them.
        HttpPostUtil http = HttpPostUtil.getInstance();
        // the next slot of doctor 1 (free), booked through the app's own request as the order screen sends it
        AppHost.post(http.getUrl(SendConfig.SENDVIDEOORDER), new String[] {"userId", "toHospitalSid", "money", "videoSid"},
                new String[] {userId(), "1", "0", String.valueOf(100 + nextSlot(1))});
        // The order list must show the booked doctor, the hospital with sid 1 and the unpaid
        // state.
        Activity orders = start(MyOrderActivity.class);
        assertTrue(AppHost.runUntil(() -> text(orders).contains("王国华"), 10000));
        assertTrue(text(orders).contains("北京中医医院") && text(orders).contains("未支付"));
        // The finished tab shows the empty group, since the user's only order is unpaid.
        orders.findViewById(R.id.activity_my_order_finished_tv).performClick();
        assertTrue(AppHost.runUntil(() -> orders.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE, 10000));

        // paid as the order screen's pay path confirms it; the case recorded on it at the consultation (staff-side)
        Row order = AppHost.backend().store().find(AppHost.backend().store().videoOrders, "userId", userId());
        // payState and payType are sent as the strings "1" and "1", as the order screen's pay path
        // sends them.
        AppHost.post(http.getUrl(SendConfig.UPDATEVIDEOORDERSTATE), new String[] {"orderId", "payState", "payType"},
                new String[] {order.s("orderId"), "1", "1"});
        // The case text and two photos are written straight into the stored order, standing for
        // the staff side.
        order.put("caseInfo", "失眠多梦两周");
        order.put("pics", List.of("case/v1.png", "case/v2.png"));
        // my records list shows it as a video row; its case screen shows the case and photos
        Activity records = start(MyPrescriptionMangerActivity.class);
        ListView rows = records.findViewById(R.id.activity_my_prescription_manager_listview);
        assertTrue(AppHost.runUntil(() -> text(records).contains("视频问诊"), 10000));
        // Position 1 is the first record after the header.
        rows.performItemClick(null, 1, 0);
        Activity look = AppHost.next(records);
        assertTrue(look instanceof VideoCaseLookActivity);
        assertTrue(AppHost.runUntil(() -> text(look).contains("失眠多梦两周"), 10000));
        assertTrue(text(look).contains("病友0023"));
        // The test stores no drug on the order, and the case screen shows "无" for it.
        assertEquals("无", ((TextView) look.findViewById(R.id.video_case_drug)).getText().toString());
        // Two stored photo paths give two grid entries.
        assertEquals(2, ((GridView) look.findViewById(R.id.video_case_pics)).getAdapter().getCount());
    }

    // ---- J34, J35 ----

    @Test
    public void j34_findHospitalAndOpenItsPage() {
        AppHost.backend();
        // The drugstore tab is chosen before the cooperation list is read.
        Activity near = start(NearHospitalActivity.class);
        near.findViewById(R.id.drugstore_tab).performClick();
        ListView lv = near.findViewById(R.id.near_hospital_coorperation);
        assertTrue(AppHost.runUntil(() -> lv.getAdapter() instanceof HeaderViewListAdapter, 10000));
        // The shops are read by reflection and checked for non-decreasing distance: 0.8, 1.2, 1.2
        // passes, 1.2 then 0.8 fails.
        List<NewDrugShopInfo> shops = field(near, "cooperationShops");
        for (int i = 1; i < shops.size(); i++) {
            assertTrue(shops.get(i - 1).getDistance() <= shops.get(i).getDistance());
        }
        // Position 1 is shops.get(0), the nearest hospital.
        lv.performItemClick(null, 1, 0);
        Activity page = AppHost.next(near);
        assertTrue(page instanceof HosptialDetaileActivity);
        // the page: the hospital, its doctors' services (video doctors) and its pharmacy's products
        BackendServer server = AppHost.backend();
        // A drug stored under the nearest hospital's sid must show on its page.
        String drug = server.store().find(server.store().drugs, "hospitalSid", shops.get(0).getSid()).s("drugName");
        // The page's fragments are read by reflection: index 1 holds the drugs, index 0 the video
        // doctors.
        List<?> pages = field(page, "pages");
        assertTrue(AppHost.runUntil(() -> text(page).contains(shops.get(0).getDrugshopName())
                && names(field(pages.get(1), "drugs")).contains(drug), 10000));
        // The video tab's list is checked only after its tab is clicked.
        page.findViewById(R.id.hospital_server_all_video_tab).performClick();
        assertTrue(AppHost.runUntil(() -> names(field(pages.get(0), "allVideoDoctors")).contains("李淑敏"), 10000));
    }

    /** A hospital's page that the system rebuilds (a turn of the screen) still lists its pharmacy's products. */
    @Test
    public void j34_rebuiltHospitalPageListsItsProducts() {
        BackendServer server = AppHost.backend();
        Row drug = server.store().drugs.get(0);
        // The page is opened for the first drug's hospital, so its store fragment must list at
        // least that drug.
        ActivityController<HosptialDetaileActivity> page = Robolectric.buildActivity(HosptialDetaileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HosptialDetaileActivity.class)
                        .putExtra("hospitalSid", drug.s("hospitalSid"))).setup();
        // recreate destroys and rebuilds the activity as a configuration change does, so the
        // fragments come back from saved state.
        page.recreate();
        // Optional.get throws if no HospitalStoreFragment is among the rebuilt fragments.
        Object store = page.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HospitalStoreFragment).findFirst().get();
        assertTrue(AppHost.runUntil(() -> names(field(store, "drugs")).contains(drug.s("drugName")), 10000));
    }

    @Test
    public void j34_outpatientHospitalsAndTheirDoctors() {
        BackendServer server = AppHost.backend();
        Activity more = start(MoreHospitalActivity.class);
        ListView lv = more.findViewById(R.id.hospitalListView);
        assertTrue(AppHost.runUntil(() -> lv.getAdapter() instanceof HeaderViewListAdapter && lv.getAdapter().getCount() > 2, 10000));
        // Item 1 of the list is nearbyHospitals.get(0), which must be an outpatient hospital in
        // the store.
        NewDrugShopInfo h = ((List<NewDrugShopInfo>) field(more, "nearbyHospitals")).get(0);
        assertEquals(1, server.store().find(server.store().hospitals, "sid", h.getSid()).l("isOutpatient"));
        lv.performItemClick(null, 1, 0);
        Activity doctors = AppHost.next(more);
        assertTrue(doctors instanceof OutPatientDoctorListByHospitalActivity);
        // The hospital's sid reaches the doctor list as a String extra.
        assertEquals(String.valueOf(h.getSid()), doctors.getIntent().getStringExtra("hospitalSid"));
        assertTrue(AppHost.runUntil(() -> !((List<?>) field(doctors, "doctors")).isEmpty(), 10000));
        // names ends each name with '|', so "A|B|" splits into A and B and index 0 is the first
        // doctor's name.
        assertTrue(text(doctors).contains(names(field(doctors, "doctors")).split("\\|")[0]));
    }

    @Test
    public void j35_askClinicToJoin() {
        BackendServer server = AppHost.backend();
        AppHost.signIn("13800030035", PW);
        Activity near = start(NearHospitalActivity.class);
        ListView lv = near.findViewById(R.id.near_hospital_none_coorperation);
        // The list of clinics that do not cooperate loads asynchronously, so its bean list is
        // polled.
        assertTrue(AppHost.runUntil(() -> ((List<?>) field(near, "noCooperationBeans")).size() > 0, 10000));
        // The apply count before, so the new row's index is known.
        int applies = server.store().hospitalApplies.size();
        // Position 1 is the first clinic, matched below with get(0); the apply dialog must be
        // shown by the click itself.
        lv.performItemClick(null, 1, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_dialog_apply_phone)).setText("010-66668888");
        ((EditText) dialog.findViewById(R.id.edt_dialog_apply_desc)).setText("张先生");
        // Submitting sends the phone and contact text typed into the dialog.
        dialog.findViewById(R.id.textView_Submit).performClick();
        // The apply row is stored after the request completes, so the count is polled.
        assertTrue(AppHost.runUntil(() -> server.store().hospitalApplies.size() > applies, 10000));
        Row apply = server.store().hospitalApplies.get(applies);
        assertEquals(((List<NoCooperationBean>) field(near, "noCooperationBeans")).get(0).getName(), apply.s("hospitalName"));
        assertEquals("010-66668888", apply.s("hospitalPhone"));
        assertEquals("张先生", apply.s("hospitalContactName"));
    }

    // ---- J36 ----

    @Test
    public void j36_browseDrugs() {
        AppHost.backend();
        Activity more = start(MoreDrug4_0Activity.class);
        ListView lv = more.findViewById(R.id.drugListView);
        // More than two entries means the drug rows have loaded between the header and the footer.
        assertTrue(AppHost.runUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 2, 10000));
        lv.performItemClick(null, 1, 0);
        Activity drug = AppHost.next(more);
        assertTrue(drug instanceof HospitalDrugDetaileActivity);
        // The first drug's detail must show its name and a ¥28.00 price.
        assertTrue(AppHost.runUntil(() -> text(drug).contains("参苓白术丸") && text(drug).contains("¥28.00"), 10000));
        // the eligible-drug list, loaded once, filtered by the search text
        Activity bx = start(CanBXDrugActivity.class);
        ListView names = bx.findViewById(R.id.listView);
        assertTrue(AppHost.runUntil(() -> names.getAdapter() != null, 10000));
        // The count before filtering, compared after the search and after clearing.
        int all = names.getAdapter().getCount();
        // The search text is the first name in the app's can_bx_drugs array, so at least that row
        // remains after filtering.
        String[] drugs = bx.getResources().getStringArray(R.array.can_bx_drugs);
        ((EditText) bx.findViewById(R.id.searchEdit)).setText(drugs[0]);
        // Checked with no wait, so the filtering must happen during setText itself.
        assertTrue(names.getAdapter().getCount() < all);
        assertTrue(text(bx).contains(drugs[0]));
        // Clearing the search restores the full list of the same size.
        bx.findViewById(R.id.clearLayout).performClick();
        assertEquals(all, names.getAdapter().getCount());
    }

    // ---- J39 ----

    @Test
    public void j39_bookSubsidyAppointment() {
        BackendServer server = AppHost.backend();
        AppHost.signIn("13800030039", PW);
        // the eligibility reply HomeFragment's button reads: empty, so it opens the booking screen
        assertTrue(eligibility().contains("\"data\":\"\""));
        // Location permission is granted before the screen is built, so it applies from the
        // screen's first create.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity book = start(BXSubscribeActivity.class);
        // The service text has loaded once its placeholder is gone and the screen's text runs past
        // 20 characters.
        assertTrue(AppHost.runUntil(() -> !text(book).contains("暂无服务介绍") && text(book).length() > 20, 10000));
        book.findViewById(R.id.right_image).performClick();
        Activity help = AppHost.next(book);
        assertTrue(help instanceof LookLongImageActivity);
        android.webkit.WebView page = help.findViewById(R.id.wv_big_icon);
        assertTrue(AppHost.runUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null, 10000));
        // The help screen loads its image through loadDataWithBaseURL; only the base URL's ending
        // is checked.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().baseUrl.endsWith("ECM/Res/bx_instructions.png"));
        book.findViewById(R.id.submitButton).performClick();
        // Submitting before a hospital is picked stops at this toast.
        assertEquals("请选择预约医院", ShadowToast.getTextOfLatestToast());
        // The picked hospital's name is kept to compare with the stored booking.
        String hospital = pickHospital(book, R.id.hospitalLayout, R.id.hospital_select_lv);
        // date: tomorrow on the wheel, then confirm
        book.findViewById(R.id.dateLayout).performClick();
        // The date click shows a popup window, read from the application's shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        // The popup's content is measured and laid out at 1080 by 1920 so the wheel has real sizes
        // before it is scrolled.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        View wheel = content.findViewById(R.id.old_one);
        // Lets pending main-looper work for the wheel run before scrolling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Scrolling by exactly one item height moves the wheel one item down, from today to
        // tomorrow.
        wheel.scrollTo(0, field(wheel, "itemHeight"));
        ((WheelAgeView) wheel).startScrollerTask();
        // Two seconds of looper time let the scroller task settle on the item before the popup is
        // confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pop.getContentView().findViewById(R.id.popwindow_sure_textView).performClick();
        book.findViewById(R.id.submitButton).performClick();
        // The booking screen starts the waiting screen only after the submit request completes.
        assertTrue(AppHost.runUntil(() -> shadowOf(book).peekNextStartedActivity() != null, 10000));
        Activity wait = AppHost.next(book);
        assertTrue(wait instanceof WaitBXActivity);
        // The waiting screen gets the booking's sid as an extra, which finds the stored row.
        Row booking = server.store().find(server.store().bxSubscribes, "sid", wait.getIntent().getStringExtra("sid"));
        assertEquals(hospital, booking.s("hospitalName"));
        // The stored time text must contain "(", and a failure message shows the stored value.
        assertTrue(booking.s("subscribeTime"), booking.s("subscribeTime").contains("("));
        assertTrue(AppHost.runUntil(() -> text(wait).contains(hospital), 10000));
        // now the eligibility reply names the waiting booking
        assertTrue(eligibility().contains("\"data\":\"" + booking.s("sid") + "\""));
    }

    // ---- J40 ----

    @Test
    public void j40_submitAndTrackSubsidyClaim() throws Exception {
        BackendServer server = AppHost.backend();
        AppHost.signIn("13800030040", PW);
        // the home subsidy button opens the booking screen; the booking is the one J39 makes there
        assertTrue(subsidyButton() instanceof BXSubscribeActivity);
        HttpPostUtil http = HttpPostUtil.getInstance();
        String userId = userId();
        // The booking is made through the booking screen's own request, with a fixed time text and
        // hospital sid 2.
        String reply = AppHost.post(http.getUrl(SendConfig.BXSUBSCRIBE), new String[] {"userId", "subscribeTime", "hospitalSid"},
                new String[] {userId, "周三 (12月16日)  上午", "2"});
        Row booking = server.store().find(server.store().bxSubscribes, "userId", user(server, "13800030040").s("user_info_id"));
        // The server's reply is the failure message if no booking row was stored.
        assertNotNull(reply, booking);
        // the hospital confirms the visit (hospital-side, no screen: set in the store); the button opens the booking
        booking.put("subscribeState", 1);
        Activity wait = subsidyButton();
        assertEquals(booking.s("sid"), wait.getIntent().getStringExtra("sid"));
        // canUpload is read by reflection and polled until the waiting screen allows the next
        // step.
        assertTrue(AppHost.runUntil(() -> (boolean) field(wait, "canUpload"), 10000));
        wait.findViewById(R.id.next_step_btn).performClick();
        Activity upload = AppHost.next(wait);
        assertTrue(upload instanceof UploadBaoXiaoActivity);
        upload.findViewById(R.id.right_image).performClick();
        Activity help = AppHost.next(upload);
        assertTrue(help instanceof LookLongImageActivity);
        help.findViewById(R.id.left_button).performClick();
        // The help screen's left button finishes it.
        assertTrue(help.isFinishing());
        upload.findViewById(R.id.submit_btn).performClick();
        // Submitting with no photos stops at this toast.
        assertEquals("请添加已购买药方图片！", ShadowToast.getTextOfLatestToast());
        // Two photos go in, one for each scan view.
        addPhoto(upload, R.id.upload_bx_prescriptionScan);
        addPhoto(upload, R.id.upload_bx_moneyProofScan);
        upload.findViewById(R.id.submit_btn).performClick();
        // The claim screen opens only after the upload request completes.
        assertTrue(AppHost.runUntil(() -> shadowOf(upload).peekNextStartedActivity() != null, 10000));
        Activity detail = AppHost.next(upload);
        assertTrue(detail instanceof BXDetalieActivity);
        // The claim row is found by the bxSid extra; a new claim has bxState 1 and both photo
        // paths.
        Row claim = server.store().find(server.store().bxOrders, "sid", detail.getIntent().getStringExtra("bxSid"));
        assertEquals(1, claim.l("bxState"));
        assertEquals(2, ((List<?>) claim.get("pics")).size());
        assertTrue(AppHost.runUntil(() -> text(detail).contains("审核中"), 10000));
        // the claim moves the booking past 1, so the button offers a new booking
        assertEquals(2, booking.l("subscribeState"));
        // Past state 1, the home button offers a new booking again.
        assertTrue(subsidyButton() instanceof BXSubscribeActivity);
        // my claims list holds it
        Activity mine = start(MyBXOrderActivity.class);
        assertTrue(AppHost.runUntil(() -> text(mine).contains("广安门医院"), 10000));
        // reviewed and paid (staff-side); the push of type 14 opens the claim through splash and home
        claim.putAll(Row.of("bxState", 4, "bxDt", "2026-12-02 10:00:00", "allMoney", "120.00", "canbxMoney", "80.00", "touserMoney", "40.00"));
        // The push's param is itself a JSON string holding bxSid, hence the escaped quotes inside
        // it.
        Activity done = pushOpens("{\"type\":\"14\",\"message\":\"补贴已到账\",\"param\":\"{\\\"bxSid\\\":" + claim.s("sid") + "}\"}");
        assertTrue(done instanceof BXDetalieActivity);
        // 40.00 is the touserMoney value set just above.
        assertTrue(AppHost.runUntil(() -> text(done).contains("申请成功！") && text(done).contains("40.00"), 10000));
        done.findViewById(R.id.submitButton).performClick();
        // Submitting the review before the rating is touched stops at this toast.
        assertEquals("请点击评论后提交！", ShadowToast.getTextOfLatestToast());
        // After two clicks on the rating bar the store holds evaluateLevel "1".
        done.findViewById(R.id.ratingBar).performClick();
        done.findViewById(R.id.ratingBar).performClick();
        done.findViewById(R.id.submitButton).performClick();
        // The review section is hidden once the review request succeeds.
        assertTrue(AppHost.runUntil(() -> done.findViewById(R.id.evaluateLayout).getVisibility() == View.GONE, 10000));
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", claim.s("evaluateLevel"));
        done.findViewById(R.id.shareButton).performClick();
        // Item 0 of the share dialog is chosen, and its result arrives as a toast, so it is
        // polled.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(AppHost.runUntil(() -> "成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The right button opens the claim's order detail.
        done.findViewById(R.id.right_button).performClick();
        Activity order = AppHost.next(done);
        assertTrue(order instanceof BXOrderDetalieActivity);
        GridView pics = order.findViewById(R.id.picGrid);
        // The order screen must name the claim's hospital and have its photo grid's adapter set.
        assertTrue(AppHost.runUntil(() -> text(order).contains("购药地：广安门医院") && pics.getAdapter() != null, 10000));
        assertEquals(1, pics.getAdapter().getCount());
    }

    /** The home screen's subsidy button tapped; the screen its eligibility reply opens. */
    private static Activity subsidyButton() {
        // A new home screen for each call, so the button acts on the current eligibility reply.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // fragment_home is reached as a field of HomeActivity; its view holds the subsidy button.
        home.fragment_home.getView().findViewById(R.id.bxSubscribeButton).performClick();
        assertTrue(AppHost.runUntil(() -> shadowOf(home).peekNextStartedActivity() != null, 10000));
        return AppHost.next(home);
    }

    /** Adds a gallery photo to the image scan view, as picking one from the album does. */
    private static void addPhoto(Activity upload, int scanId) throws Exception {
        // The path count before the add, so the wait below sees the new photo.
        MyImageScanView scan = upload.findViewById(scanId);
        int before = scan.getAllPath().size();
        scan.findViewById(R.id.imageButton_scan_add).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).performItemClick(null, 0, 0);
        // The picker's intent is captured so receiveResult can answer this request.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        // Removes the plain started-screen entry as well, so the later wait for the claim screen
        // is not answered by the gallery launch.
        shadowOf(upload).getNextStartedActivity();
        // A real image file in the cache directory, copied from the app's raw icon, is returned as
        // the picked photo.
        File file = File.createTempFile("receipt", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (InputStream is = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.icon);
                FileOutputStream fos = new FileOutputStream(file)) {
            is.transferTo(fos);
        }
        // The gallery result is delivered by hand with RESULT_OK and the file's Uri.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The view adds the path asynchronously, so its path count is polled.
        assertTrue(AppHost.runUntil(() -> scan.getAllPath().size() > before, 10000));
    }

    // ---- J41 ----

    @Test
    public void j41_walletAndWithdrawal() {
        BackendServer server = AppHost.backend();
        AppHost.signIn("13800030041", PW);
        // The user's id in the store, used for the wallet row and the withdrawal lookup.
        String uid = user(server, "13800030041").s("user_info_id");
        // empty wallet: withdrawal refused by the screen
        Activity empty = start(MyWalletActivity.class);
        TextView balance = empty.findViewById(R.id.activity_my_wallet_balance_tv);
        // A new user's balance shows 0.00 once the wallet loads.
        assertTrue(AppHost.runUntil(() -> "0.00".equals(balance.getText().toString()), 10000));
        empty.findViewById(R.id.activity_my_wallet_withdraw_tv).performClick();
        // An empty wallet refuses withdrawal with a toast and starts no screen.
        assertEquals("暂无可提现余额", ShadowToast.getTextOfLatestToast());
        // a subsidy paid into the wallet (the review that pays it is staff-side)
        synchronized (server.store()) {
            // Added under the store's lock, the same lock lastOrder holds while it reads.
            server.store().wallet.add(Row.of("userId", uid, "type", 1, "money", "36.50", "remark", "购药补贴",
                    "createdDt", "2026-12-01 10:00:00"));
        }
        // A push of type 16 opens the wallet through the splash and home screens.
        Activity wallet = pushOpens("{\"type\":\"16\",\"message\":\"补贴已到账\"}");
        assertTrue(wallet instanceof MyWalletActivity);
        TextView shown = wallet.findViewById(R.id.activity_my_wallet_balance_tv);
        // Both the balance and a list row of +36.50 must show.
        boolean loaded = AppHost.runUntil(() -> "36.50".equals(shown.getText().toString()) && text(wallet).contains("+36.50"), 10000);
        assertTrue(loaded);
        wallet.findViewById(R.id.activity_my_wallet_withdraw_tv).performClick();
        Activity tx = AppHost.next(wallet);
        tx.findViewById(R.id.submit_tx).performClick();
        // The account is checked first, then the real name, each with its own toast.
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        ((EditText) tx.findViewById(R.id.account)).setText("hosp41@example.com");
        tx.findViewById(R.id.submit_tx).performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) tx.findViewById(R.id.username)).setText("王小明");
        tx.findViewById(R.id.submit_tx).performClick();
        // Polls for both the stored withdrawal and the hidden submit button.
        assertTrue(AppHost.runUntil(() -> server.store().find(server.store().withdrawals, "userId", uid) != null
                && tx.findViewById(R.id.submit_tx).getVisibility() == View.GONE, 10000));
        Row w = server.store().find(server.store().withdrawals, "userId", uid);
        // The stored account is the one typed above.
        assertEquals("hosp41@example.com", w.s("zfbaccount"));
        // The whole balance is withdrawn.
        assertEquals("36.50", w.s("money"));
        Activity after = start(MyWalletActivity.class);
        TextView left = after.findViewById(R.id.activity_my_wallet_balance_tv);
        // A wallet opened after the withdrawal shows 0.00 again.
        assertTrue(AppHost.runUntil(() -> "0.00".equals(left.getText().toString()), 10000));
    }

    @Test
    public void j22_nearbyTabFarFromAnyClinicClosesTheSpinner() {
        AppHost.backend();
        // The coordinates are set before the screen starts; finally clears them so later tests do
        // not see them.
        System.setProperty("ecm.location.lat", "31.2304");
        System.setProperty("ecm.location.lng", "121.4737");
        try {
            Activity pick = start(VideoSelectHospitalActivity.class);
            ListView lv = pick.findViewById(R.id.cooperation_lv);
            // More than two entries means the cooperation hospitals loaded between header and
            // footer.
            assertTrue(AppHost.runUntil(() -> lv.getAdapter() instanceof HeaderViewListAdapter && lv.getAdapter().getCount() > 2, 10000));
            // The other tab's search finds no clinic near these coordinates and shows this toast.
            pick.findViewById(R.id.no_cooperation_btn).performClick();
            assertTrue(AppHost.runUntil(() -> "未找到结果".equals(ShadowToast.getTextOfLatestToast()), 10000));
            // The latest dialog, the spinner, must no longer be showing after the empty result.
            assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.clearProperty("ecm.location.lat");
            System.clearProperty("ecm.location.lng");
        }
    }

    // ---- helpers ----

    /** A push received in the background and its notification tapped: splash, home, then the screen home opens. */
    private static Activity pushOpens(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // The app's own process, with cached importance, becomes the only process in the list, so
        // the app sees itself as running in the background.
        ActivityManager.RunningAppProcessInfo self = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        self.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(self));
        // The broadcast carries the push action, the app's package as category and target, and the
        // push's extras.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver posts a notification, polled for up to 5 seconds.
        assertTrue(AppHost.runUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 5000));
        // The first notification's content PendingIntent gives the intent a tap would start.
        Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // Both preferences are written before the splash is built, so it reads them when it is
        // created.
        SharedPreferencesUtil.setPrefInt(app, Config.ISFIRST4_0, 1);
        SharedPreferencesUtil.setPrefString(app, Config.SP_PASSWORD, PW);
        AppHost.startPendingServices();
        // The splash is built with the tapped notification's intent.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // The splash gets up to 20 seconds before it must start the next screen.
        assertTrue(AppHost.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000));
        Activity home = AppHost.next(splash);
        // On failure the message shows what the splash started instead of the home screen.
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        // The screen the home screen opens for the push.
        return AppHost.next(home);
    }

    /** Signs in, opens the doctor page as a doctor list does, its outpatient card, the first session; books with the pay row. */
    private static Activity bookOutpatient(String phone, String doctorId, int payRow) {
        AppHost.signIn(phone, PW);
        // The store's doctor row supplies the sid and name this screen needs.
        Row doctor = AppHost.backend().store().doctor(doctorId);
        // The extras a doctor list sends to a doctor's page.
        Activity home = start(DoctorHomeActivity.class, "doctorId", doctorId, "doctorSid", doctor.s("sid"));
        assertTrue(AppHost.runUntil(() -> text(home).contains(doctor.s("name")), 10000));
        home.findViewById(R.id.outpatient_consult_layout).performClick();
        Activity send = AppHost.next(home);
        assertTrue(send instanceof SendOutOrderActivity);
        ViewGroup list = send.findViewById(R.id.send_out_order_list);
        assertTrue(AppHost.runUntil(() -> list.getChildCount() > 0, 10000));
        // The first time view found depth-first in the list is the first session.
        first(list, OutpatientTimeSelectView.class).performClick();
        Activity pay = AppHost.next(send);
        assertTrue(pay instanceof OutpatientPayActivity);
        pay.findViewById(payRow).performClick();
        pay.findViewById(R.id.book_btn).performClick();
        // Pay row 3 shows a no-show warning whose confirm button must be pressed before the
        // booking is sent.
        if (payRow == R.id.pay_row_3) {
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        }
        // The toast count before, so the wait ends on either a started screen or a new toast.
        int toasts = ShadowToast.shownToastCount();
        // This wait's result is not asserted; callers check whichever outcome they expect.
        AppHost.runUntil(() -> shadowOf(pay).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts, 10000);
        return pay;
    }

    /** Days from today to the next day of the video slot's weekday. */
    private static int nextSlot(long slotSid) {
        // The slot's week_num, compared below as a weekday from 1 to 7, which it must be for the
        // loop to end.
        long week = AppHost.backend().store().find(AppHost.backend().store().videoSlots, "sid", slotSid).l("week_num");
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Counts days from tomorrow, so today is never returned and the same weekday gives 7.
        for (int i = 1; ; i++) {
            c.add(java.util.Calendar.DAY_OF_YEAR, 1);
            // Calendar numbers Sunday 1 to Saturday 7; this maps Monday 2 to 1 and Sunday 1 to 7,
            // so from a Wednesday a week of 2 returns 6.
            if ((c.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7 + 1 == week) {
                return i;
            }
        }
    }

    /** A package-private field of a screen (the lists its handlers fill). */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses.
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as a renamed field, are thrown as unchecked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Under the store's lock, returns the last of the user's outpatient orders in store order, or
     * null when there is none.
     */
    private static Row lastOrder(BackendServer server, String phone) {
        synchronized (server.store()) {
            Row u = user(server, phone);
            List<Row> os = server.store().where(server.store().outpatientOrders, o -> o.s("userId").equals(u.s("user_info_id")));
            return os.isEmpty() ? null : os.get(os.size() - 1);
        }
    }

    /**
     * Finds the user whose username is the phone number.
     */
    private static Row user(BackendServer server, String phone) {
        return server.store().find(server.store().users, "username", phone);
    }

    /**
     * Searches depth-first and returns the root itself when it matches, the first matching
     * descendant otherwise, or null.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = first(((ViewGroup) root).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Extras are key and value pairs, so an even count is needed; setup runs the screen through
     * create, start and resume.
     */
    private static Activity start(Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The names the beans give (getName / getDrugName). */
    private static String names(List<?> beans) {
        // Uses getDrugName for drug beans and getName otherwise, and ends each name with '|': two
        // beans give "A|B|", an empty list gives "".
        StringBuilder out = new StringBuilder();
        for (Object b : beans) {
            try {
                out.append(b.getClass().getMethod(b instanceof HospitalDrugBean ? "getDrugName" : "getName").invoke(b)).append('|');
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return out.toString();
    }

    /** The subsidy eligibility reply HomeFragment's button reads. */
    private static String eligibility() {
        // Sent with the stored user id, as the home button sends it.
        HttpPostUtil http = HttpPostUtil.getInstance();
        return AppHost.post(http.getUrl(SendConfig.USERISCANBXSUBSCRIBE), new String[] {"userId"}, new String[] {userId()});
    }

    private static String userId() {
        // The stored user id, or an empty string before any sign-in.
        return SharedPreferencesUtil.getPrefString(RuntimeEnvironment.getApplication(), Config.SP_USERID, "");
    }

    private static String text(Activity a) {
        // Joins the screen's visible texts with '|', so contains checks can span the whole screen.
        return String.join("|", AppHost.visibleTexts(a));
    }
}
