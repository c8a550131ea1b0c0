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
        a.findViewById(scanViewId).findViewById(R.id.imageButton_scan_add).performClick();
        android.widget.ListView list = (android.widget.ListView) ShadowDialog.getLatestDialog().getWindow()
                .getDecorView().findViewById(R.id.content);
        list.performItemClick(null, 0, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        settle();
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

    @Test
    public void j18_onlineConsultation() throws Exception {
        AppHost.signIn("13800040018", "pw123456");
        Activity detail = open(DoctorDetailActivity.class, new Intent().putExtra("doctor_info_id", "d1002"));
        settle();
        click(detail, R.id.want_postal_option);
        click(detail, R.id.doctor_submit_button);
        Activity refer = AppHost.next(detail);
        settle();
        ((EditText) refer.findViewById(R.id.et_question)).setText("胃胀两周，饭后加重");
        pickPhoto(refer, R.id.imagescanview_tongue);
        System.out.println("PATHS " + ((com.jalrovex.ecm.view.MyImageScanView) refer.findViewById(R.id.imagescanview_tongue)).getAllPath());
        click(refer, R.id.btn_submitdetail);
        Activity sure = AppHost.next(refer);
        settle();
        System.out.println("SURE " + AppHost.visibleTexts(sure));
        click(sure, R.id.submit);
        AppHost.runUntil(() -> ask("胃胀两周，饭后加重") != null, 3000);
        Activity order = AppHost.next(sure);
        settle();
        System.out.println("ORDER " + AppHost.visibleTexts(order));
        Row a = ask("胃胀两周，饭后加重");
        System.out.println("ASK " + a);
        click(order, R.id.layout_ali_pay);
        click(order, R.id.btn_pay);
        AppHost.runUntil(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()), 3000);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " " + a.s("pay_state"));
        PayTask.setResultStatus("9000");
        click(order, R.id.btn_pay);
        AppHost.runUntil(() -> a.l("pay_state") == 1, 3000);
        settle();
        System.out.println("PAID " + a);
        dialogButton("去看看");
        Activity shown = AppHost.next(order);
        settle();
        AppHost.runUntil(() -> false, 1000);
        System.out.println("SHOWN " + shown + AppHost.visibleTexts(shown));
    }
}
