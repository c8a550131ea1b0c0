package com.jalrovex.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Row;
import backend.Store;
import com.jalrovex.ecm.activity.AddMyAddressInfoActivity;
import com.jalrovex.ecm.activity.SelectMyAddressActivity;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {
    private Store store;

    @Before
    public void setUp() {
        store = AppHost.backend().store();
    }

    // ---- J33: delivery addresses ----

    @Test
    public void j33_addAddressFromRegionPickerAndDeleteIt() throws Exception {
        String uid = signIn("13800050001");
        copyRegionDatabase();
        SelectMyAddressActivity list = Robolectric.buildActivity(SelectMyAddressActivity.class, new Intent()).setup().get();
        ListView rows = list.findViewById(R.id.listView_selectmyAddress);
        AppHost.runUntil(() -> rows.getAdapter() != null, 10000);
        assertEquals(0, rows.getAdapter().getCount());

        list.findViewById(R.id.linearLayout_add_selectMyAddress).performClick();
        Activity add = AppHost.next(list);
        assertTrue(add instanceof AddMyAddressInfoActivity);
        add.findViewById(R.id.province_layout).performClick();
        String picked = pickRegions(add);
        assertEquals(picked, ((TextView) add.findViewById(R.id.address_edit)).getText().toString());
        ((TextView) add.findViewById(R.id.address_edit)).setText(picked + "幸福路1号");
        add.findViewById(R.id.save_button).performClick();
        AppHost.runUntil(add::isFinishing, 10000);
        List<Row> mine = store.where(store.addresses, a -> a.s("user_info_id").equals(uid));
        assertEquals(1, mine.size());
        assertEquals(picked + "幸福路1号", mine.get(0).s("myaddress_info"));

        // back on the list: the new row shows; its swipe menu deletes it on the backend
        list = Robolectric.buildActivity(SelectMyAddressActivity.class, new Intent()).setup().get();
        ListView shown = list.findViewById(R.id.listView_selectmyAddress);
        AppHost.runUntil(() -> shown.getAdapter() != null && shown.getAdapter().getCount() == 1, 10000);
        assertTrue(AppHost.visibleTexts(list).contains(picked + "幸福路1号"));
        ViewGroup row = (ViewGroup) shown.getChildAt(0);
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        AppHost.runUntil(() -> store.where(store.addresses, a -> a.s("user_info_id").equals(uid)).isEmpty(), 10000);
        AppHost.runUntil(() -> shown.getAdapter().getCount() == 0, 10000);
    }

    @Test
    public void j33_emptyAddressIsNotSent() {
        String uid = signIn("13800050002");
        AddMyAddressInfoActivity add = Robolectric.buildActivity(AddMyAddressInfoActivity.class, new Intent()).setup().get();
        add.findViewById(R.id.save_button).performClick();
        assertEquals("请添加地址", ShadowToast.getTextOfLatestToast());
        AppHost.runUntil(() -> false, 300);
        assertTrue(store.where(store.addresses, a -> a.s("user_info_id").equals(uid)).isEmpty());
        assertTrue(!add.isFinishing());
    }

    // ---- helpers ----

    private static String signIn(String phone) {
        AppHost.signIn(phone, "pw123456");
        return SharedPreferencesUtil.getPrefString(RuntimeEnvironment.getApplication(), Config.SP_USERID, "");
    }

    /** Copies res/raw/mydatabase the way SplashActivity does and records it in Config. */
    private static void copyRegionDatabase() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "ECM/DB");
        dir.mkdirs();
        Config.FILE_DB = dir;
        Config.FILE_DB_DETAIL = new File(dir, "/mydatabase.sqlite");
        try (InputStream is = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.mydatabase);
                FileOutputStream fos = new FileOutputStream(Config.FILE_DB_DETAIL)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
        }
    }

    /** Province, city and area pickers opened for result, each picking its first row; the joined text. */
    private static String pickRegions(Activity caller) {
        Activity picker = forResult(caller);
        StringBuilder joined = new StringBuilder();
        Activity current = picker;
        java.util.ArrayDeque<Activity> chain = new java.util.ArrayDeque<>();
        chain.push(caller);
        while (true) {
            AdapterView<?> list = firstList(current);
            assertNotNull(list);
            assertTrue(list.getAdapter().getCount() > 1);
            int pos = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
            list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
            if (current.isFinishing()) {
                break;
            }
            chain.push(current);
            current = forResult(current);
        }
        // hand each result back up the chain
        Activity child = current;
        while (!chain.isEmpty()) {
            Activity parent = chain.pop();
            shadowOf(parent).receiveResult(new Intent(parent, child.getClass()), shadowOf(child).getResultCode(),
                    shadowOf(child).getResultIntent());
            if (parent == caller) {
                break;
            }
            assertTrue(parent.isFinishing());
            child = parent;
        }
        return ((TextView) caller.findViewById(R.id.address_province_text)).getText().toString();
    }

    private static Activity forResult(Activity from) {
        return AppHost.next(from);
    }

    private static AdapterView<?> firstList(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    private static AdapterView<?> find(View v) {
        if (v instanceof AdapterView && v.getVisibility() == View.VISIBLE) {
            return (AdapterView<?>) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
