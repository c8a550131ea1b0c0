package com.jalrovex.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.EditText;

import backend.BackendServer;
import backend.Row;
import com.alipay.sdk.app.PayTask;
import com.jalrovex.ecm.activity.DoctorDetailActivity;
import com.jalrovex.ecm.activity.OnLineDetaileActivity;
import com.jalrovex.ecm.activity.R;
import com.jalrovex.ecm.activity.SendOrderActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsultJobsTest {

    @After
    public void unpaid() {
        PayTask.setResultStatus(null);
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void settle() {
        AppHost.runUntil(() -> false, 400);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    private static Row ask(String content) {
        for (Row a : BackendServer.start().store().asks) {
            if (a.s("content").equals(content)) {
                return a;
            }
        }
        return null;
    }

    private static File photo() throws Exception {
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
        int before = scan.getAllPath().size();
        scan.findViewById(R.id.imageButton_scan_add).performClick();
        android.widget.ListView list = (android.widget.ListView) ShadowDialog.getLatestDialog().getWindow()
                .getDecorView().findViewById(R.id.content);
        list.performItemClick(null, 0, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        assertTrue(AppHost.runUntil(() -> scan.getAllPath().size() > before, 5000));
    }

    /** Clicks the button of the latest dialog that shows the given text. */
    private static void dialogButton(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        android.view.View v = d.getWindow().getDecorView();
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        v.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no button " + text, !found.isEmpty());
        found.get(0).performClick();
        settle();
    }

    /** The doctor's page, one service chosen and the order button pressed: the screen it opens. */
    private static Activity chooseService(String doctorId, int option) {
        Activity detail = open(DoctorDetailActivity.class, new Intent().putExtra("doctor_info_id", doctorId));
        settle();
        click(detail, option);
        click(detail, R.id.doctor_submit_button);
        Activity next = AppHost.next(detail);
        settle();
        return next;
    }

    /** Taps the day tab (e.g. "周五"), then the first slot the shown list offers: the screen it opens. */
    private static Activity pickSlot(Activity a, int tabGroupId, String day, int listId) {
        android.view.ViewGroup tabs = (android.view.ViewGroup) a.findViewById(tabGroupId);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((android.widget.TextView) tabs.getChildAt(i)).getText().toString().startsWith(day)) {
                tabs.getChildAt(i).performClick();
            }
        }
        settle();
        android.widget.ListView list = shownList(a.getWindow().getDecorView(), listId);
        assertNotNull("no slots on " + day, list);
        list.performItemClick(null, 0, 0);
        settle();
        Activity next = AppHost.next(a);
        settle();
        return next;
    }

    private static android.widget.ListView shownList(android.view.View v, int id) {
        if (v.getId() == id && v.isShown() && ((android.widget.ListView) v).getCount() > 0) {
            return (android.widget.ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView found = shownList(((android.view.ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Confirms the order on SureTimeActivity: the order screen it opens once the ask is stored. */
    private static Activity confirm(Activity sure, String content) {
        click(sure, R.id.submit);
        assertTrue(AppHost.runUntil(() -> ask(content) != null, 3000));
        Activity order = AppHost.next(sure);
        settle();
        return order;
    }

    @Test
    public void j18_onlineConsultation() throws Exception {
        AppHost.signIn("13800040018", "pw123456");
        Activity refer = chooseService("d1002", R.id.want_postal_option);
        ((EditText) refer.findViewById(R.id.et_question)).setText("胃胀两周，饭后加重");
        pickPhoto(refer, R.id.imagescanview_tongue);
        click(refer, R.id.btn_submitdetail);
        Activity sure = AppHost.next(refer);
        settle();
        assertTrue(AppHost.visibleTexts(sure).contains("¥ 30.00"));
        Activity order = confirm(sure, "胃胀两周，饭后加重");
        Row a = ask("胃胀两周，饭后加重");
        assertEquals(1, BackendServer.start().store().where(BackendServer.start().store().askPics,
                p -> p.s("ask_info_id").equals(a.s("ask_info_id"))).size());
        assertTrue(AppHost.visibleTexts(order).contains("¥30.00"));
        PayTask.setResultStatus("9000");
        click(order, R.id.layout_ali_pay);
        click(order, R.id.btn_pay);
        assertTrue(AppHost.runUntil(() -> a.l("pay_state") == 1, 3000));
        settle();
        dialogButton("去看看");
        Activity shown = AppHost.next(order);
        assertTrue(shown instanceof OnLineDetaileActivity);
        AppHost.runUntil(() -> AppHost.visibleTexts(shown).contains("胃胀两周，饭后加重"), 3000);
        assertTrue(AppHost.visibleTexts(shown).contains("胃胀两周，饭后加重"));
    }

    @Test
    public void j19_phoneConsultation() throws Exception {
        AppHost.signIn("13800040019", "pw123456");
        Activity times = chooseService("d1002", R.id.want_phone_option);
        System.out.println("TIMES " + times + AppHost.visibleTexts(times));
        Activity refer = pickSlot(times, R.id.tabGroup, "周五", R.id.nl_fragment_phone_time);
        System.out.println("REFER " + refer);
        ((EditText) refer.findViewById(R.id.on_pone_by_edittext_context)).setText("夜间咳嗽一月");
        click(refer, R.id.on_pone_by_show_time_button);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        Activity sure = AppHost.next(refer);
        settle();
        System.out.println("SURE " + sure + AppHost.visibleTexts(sure));
        Activity order = confirm(sure, "夜间咳嗽一月");
        System.out.println("ORDER " + AppHost.visibleTexts(order) + ask("夜间咳嗽一月"));
    }

    @Test
    public void j20_addNumberRegistration() throws Exception {
        AppHost.signIn("13800040020", "pw123456");
        Activity times = chooseService("d1002", R.id.want_addnum_option);
        System.out.println("TIMES " + times + AppHost.visibleTexts(times));
        Activity refer = pickSlot(times, R.id.rg_tab, "周一", R.id.doctor_add_num_lv);
        System.out.println("REFER " + refer);
        ((EditText) refer.findViewById(R.id.on_pone_by_edittext_context)).setText("腰痛复查");
        click(refer, R.id.on_pone_by_show_time_button);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        Activity sure = AppHost.next(refer);
        settle();
        System.out.println("SURE " + sure + AppHost.visibleTexts(sure));
        Activity order = confirm(sure, "腰痛复查");
        System.out.println("ORDER " + AppHost.visibleTexts(order) + ask("腰痛复查"));
    }
}
