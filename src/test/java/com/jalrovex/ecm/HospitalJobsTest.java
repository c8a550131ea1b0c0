package com.jalrovex.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import backend.Row;
import com.alipay.sdk.app.PayTask;
import com.jalrovex.ecm.activity.DoctorHomeActivity;
import com.jalrovex.ecm.activity.OutPatientOrderDetailedActivity;
import com.jalrovex.ecm.activity.OutpatientPayActivity;
import com.jalrovex.ecm.activity.SendOutOrderActivity;
import com.jalrovex.ecm.view.OutpatientTimeSelectView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Outpatient bookings, hospitals, video consultations, drugs, subsidies and the wallet (issues 12, 16, 17). */
@RunWith(RobolectricTestRunner.class)
public class HospitalJobsTest {
    private static final String PW = "hosp123456";

    @After
    public void unpaid() {
        PayTask.setResultStatus(PayTask.STATUS_USER_CANCELLED);
    }

    // ---- J16 ----

    @Test
    public void j16_bookOutpatientAndPay() {
        BackendServer server = AppHost.backend();
        // the stand-in answers unpaid: the order is stored, its pay state is "2" and the screen stays
        Activity pay = bookOutpatient("13800030016", "d1002", "李淑敏", true);
        assertTrue(text(pay).contains("￥30.00"));
        Row order = lastOrder(server, "13800030016");
        assertEquals(0, order.l("order_state"));
        assertEquals(2, order.l("pay_state"));
        assertTrue(pay.isFinishing() == false);
        // a paid answer: pay state "1", the booking's detail screen opens with its QR code
        PayTask.setResultStatus("9000");
        Activity paid = bookOutpatient("13800030116", "d1002", "李淑敏", true);
        Activity detail = AppHost.next(paid);
        assertTrue(detail instanceof OutPatientOrderDetailedActivity);
        assertEquals(1, lastOrder(server, "13800030116").l("order_state"));
        assertTrue(AppHost.runUntil(() -> text(detail).contains("广安门医院"), 10000));
    }

    // ---- helpers ----

    /** Signs in, opens the doctor's outpatient sessions as the doctor page's card does, picks the first and pays by Alipay. */
    private static Activity bookOutpatient(String phone, String doctorId, String doctorName, boolean alipay) {
        AppHost.signIn(phone, PW);
        Activity send = start(SendOutOrderActivity.class, "doctorId", doctorId, "doctorIcon", "icon.png",
                "doctorName", doctorName, "outMoney", "0");
        ViewGroup list = send.findViewById(R.id.send_out_order_list);
        assertTrue(AppHost.runUntil(() -> list.getChildCount() > 0, 10000));
        first(list, OutpatientTimeSelectView.class).performClick();
        Activity pay = AppHost.next(send);
        assertTrue(pay instanceof OutpatientPayActivity);
        pay.findViewById(alipay ? R.id.pay_row_1 : R.id.pay_row_2).performClick();
        pay.findViewById(R.id.book_btn).performClick();
        BackendServer server = AppHost.backend();
        AppHost.runUntil(() -> shadowOf(pay).peekNextStartedActivity() != null
                || (lastOrder(server, phone) != null && lastOrder(server, phone).l("pay_state") != 0), 10000);
        return pay;
    }

    private static Row lastOrder(BackendServer server, String phone) {
        synchronized (server.store()) {
            Row u = user(server, phone);
            List<Row> os = server.store().where(server.store().outpatientOrders, o -> o.s("userId").equals(u.s("user_info_id")));
            return os.isEmpty() ? null : os.get(os.size() - 1);
        }
    }

    private static Row user(BackendServer server, String phone) {
        return server.store().find(server.store().users, "username", phone);
    }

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

    private static Activity start(Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity a) {
        return String.join("|", AppHost.visibleTexts(a));
    }
}
