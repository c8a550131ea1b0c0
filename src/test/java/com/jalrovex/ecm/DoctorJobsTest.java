package com.jalrovex.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import backend.BackendServer;
import com.jalrovex.ecm.activity.DoctorHomeActivity;
import com.jalrovex.ecm.activity.MoreDoctor4_0Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoctorJobsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppHost.backend();
    }

    @Test
    public void j13_moreDoctorsOpensSignedDoctorHome() {
        MoreDoctor4_0Activity list = Robolectric.buildActivity(MoreDoctor4_0Activity.class).setup().get();
        ListView lv = list.findViewById(R.id.listView);
        assertTrue(AppHost.runUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 2, 10000));
        System.out.println("TEXTS " + AppHost.visibleTexts(list));
        shadowOf(lv).performItemClick(1);
        Activity home = AppHost.next(list);
        assertTrue(home instanceof DoctorHomeActivity);
        AppHost.runUntil(() -> AppHost.visibleTexts(home).contains("王国华"), 10000);
        System.out.println("TEXTS " + AppHost.visibleTexts(home));
    }

    @Test
    public void j14_doctorHomeShowsProfileAndReviews() {
        Activity home = openDoctorHome("d1001", "1");
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(home).contains("王国华"), 10000));
        System.out.println("TEXTS " + AppHost.visibleTexts(home));
        home.findViewById(R.id.evaluate_layout).performClick();
        Activity all = AppHost.next(home);
        AppHost.runUntil(() -> false, 3000);
        System.out.println("TEXTS " + AppHost.visibleTexts(all));
    }

    @Test
    public void j15_followDoctorThenMyDoctors() {
        AppHost.signIn("13800020001", "pass1234");
        Activity home = openDoctorHome("d1002", "2");
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(home).contains("李淑敏"), 10000));
        home.findViewById(R.id.attention_layout).performClick();
        AppHost.runUntil(() -> false, 2000);
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println("FOLLOWS " + server.store().follows);
    }

    private Activity openDoctorHome(String doctorId, String doctorSid) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DoctorHomeActivity.class);
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("doctorSid", doctorSid);
        intent.putExtra("videoSid", "0");
        intent.putExtra("videoDate", "");
        return Robolectric.buildActivity(DoctorHomeActivity.class, intent).setup().get();
    }
}
