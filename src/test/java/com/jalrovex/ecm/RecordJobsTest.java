/*
 * Robolectric tests drive the app's address, consultation-record, medical-record and drug-order
 * screens from start to finish against the backend Store that AppHost exposes. Each test signs in
 * with its own phone number, seeds rows in the store, builds a screen, clicks its views and
 * follows each started screen through AppHost.next. It then asserts on both the shown text and the
 * stored rows. Replies arrive asynchronously, so every check that depends on one goes through
 * waitFor. A child screen's result reaches its parent only when the test hands it over with
 * returnResult after the child has finished.
 */
package com.jalrovex.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;
import backend.Row;
import backend.Store;
import com.jalrovex.ecm.activity.AddMyAddressInfoActivity;
import com.jalrovex.ecm.activity.AllPrescriptionActivity;
import com.jalrovex.ecm.activity.DrugDetailInfoActivity;
import com.jalrovex.ecm.activity.ImagePagerActivity;
import com.jalrovex.ecm.activity.JWOrderActivity;
import com.jalrovex.ecm.activity.MyDrugListByAskIDactivity;
import com.jalrovex.ecm.activity.OnLineDetaileActivity;
import com.jalrovex.ecm.activity.OutpatientCaseLookActivity;
import com.jalrovex.ecm.activity.PhoneDetaileActivity;
import com.jalrovex.ecm.activity.PrescriptionDetaileActivity;
import com.jalrovex.ecm.activity.MyDrugListActivity;
import com.jalrovex.ecm.activity.MyPrescriptionMangerActivity;
import com.jalrovex.ecm.activity.PrescriptionLookActivity;
import com.jalrovex.ecm.activity.PrescriptionUpdateActivity;
import com.jalrovex.ecm.activity.UploadCaseForOutActivity;
import com.jalrovex.ecm.activity.SureDrugOrderActivity;
import com.jalrovex.ecm.activity.SelectMyAddressActivity;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyImageScanView;
import com.jalrovex.ecm.view.drugview.DrugDetailListView;
import com.jalrovex.ecm.view.recordview.AudioRecorder;
import com.jalrovex.ecm.view.recordview.RecordButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {
    /**
     * The store is read in both directions: tests seed rows that the screens load, and they query
     * rows to prove what the screens sent.
     */
    private Store store;

    @Before
    public void setUp() {
        // Every store query filters by the signed-in user id, so each test sees only the rows of
        // its own phone number, whatever other tests put in the shared store.
        store = AppHost.backend().store();
    }

    // ---- J33: delivery addresses ----

    @Test
    public void j33_addAddressFromRegionPickerAndDeleteIt() throws Exception {
        // signIn returns the user id the app saved in preferences; the queries below filter on it.
        String uid = signIn("13800050001");
        // The region pickers opened from the add screen need the database that this helper copies
        // and records in Config, so it runs before any screen is built.
        copyRegionDatabase();
        SelectMyAddressActivity list = Robolectric.buildActivity(SelectMyAddressActivity.class, new Intent()).setup().get();
        ListView rows = list.findViewById(R.id.listView_selectmyAddress);
        // The adapter is set only once the backend reply arrives; a freshly signed-in user has no
        // addresses, so the count is zero.
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(0, rows.getAdapter().getCount());

        list.findViewById(R.id.linearLayout_add_selectMyAddress).performClick();
        // AppHost.next yields the screen that the given activity started, here the add form opened
        // by the add link.
        Activity add = AppHost.next(list);
        assertTrue(add instanceof AddMyAddressInfoActivity);
        add.findViewById(R.id.province_layout).performClick();
        // pickRegions chooses the first row at each of the three levels, so the expected text
        // joins the first province, city and area names.
        pickRegions(add);
        // The add screen writes the picked region into both the region label and the start of the
        // address field, which the two assertions check.
        String picked = "北京市北京市朝阳区";
        assertEquals(picked, ((TextView) add.findViewById(R.id.address_province_text)).getText().toString());
        assertEquals(picked, ((TextView) add.findViewById(R.id.address_edit)).getText().toString());
        ((TextView) add.findViewById(R.id.address_edit)).setText(picked + "幸福路1号");
        // Saving waits for the backend reply, and the form finishes only after it, so waiting on
        // isFinishing also waits for the stored row.
        add.findViewById(R.id.save_button).performClick();
        waitFor(add::isFinishing);
        // Exactly one row for this user shows that a single save created a single address with the
        // edited text.
        List<Row> mine = store.where(store.addresses, a -> a.s("user_info_id").equals(uid));
        assertEquals(1, mine.size());
        assertEquals(picked + "幸福路1号", mine.get(0).s("myaddress_info"));

        // back on the list: the new row shows; its swipe menu deletes it on the backend
        list = Robolectric.buildActivity(SelectMyAddressActivity.class, new Intent()).setup().get();
        ListView shown = list.findViewById(R.id.listView_selectmyAddress);
        waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getCount() == 1);
        assertTrue(AppHost.visibleTexts(list).contains(picked + "幸福路1号"));
        // The list holds just the one saved row, so its first child is that row.
        ViewGroup row = (ViewGroup) shown.getChildAt(0);
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        // The delete is confirmed on the backend first, and then the adapter drops to zero once
        // the screen has refreshed.
        waitFor(() -> store.where(store.addresses, a -> a.s("user_info_id").equals(uid)).isEmpty());
        waitFor(() -> shown.getAdapter().getCount() == 0);
    }

    @Test
    public void requiredFieldsAreCheckedBeforeSending() {
        String uid = signIn("13800050002");
        AddMyAddressInfoActivity add = Robolectric.buildActivity(AddMyAddressInfoActivity.class, new Intent()).setup().get();
        // With an empty form, the save click shows the address toast straight away and makes no
        // request.
        add.findViewById(R.id.save_button).performClick();
        assertEquals("请添加地址", ShadowToast.getTextOfLatestToast());
        // These are the same extras that open the upload screen without an order in the recording
        // test below.
        Intent open = new Intent().putExtra("orderId", "").putExtra("orderSid", "").putExtra("flag", "1");
        UploadCaseForOutActivity upload = Robolectric.buildActivity(UploadCaseForOutActivity.class, open).setup().get();
        ((TextView) upload.findViewById(R.id.as_clinicHospital_edittext)).setText("北京中医医院");
        // The hospital is filled but the description is not, so the description check is the one
        // that fires.
        upload.findViewById(R.id.submit_btn).performClick();
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        // The condition is never true, so the looper runs the full 300 ms and any request that was
        // sent would have time to be answered; the return value is ignored.
        AppHost.runUntil(() -> false, 300); // replies to nothing sent
        assertTrue(!add.isFinishing() && !upload.isFinishing());
        // Neither screen finished and neither table gained a row, which together show that nothing
        // was sent.
        assertTrue(store.where(store.addresses, a -> a.s("user_info_id").equals(uid)).isEmpty());
        assertTrue(store.where(store.cases, c -> c.s("userId").equals(uid)).isEmpty());
    }

    // ---- J29: records and prescriptions ----

    @Test
    public void j29_viewConsultationRecordAndItsPrescription() {
        String uid = signIn("13800050021");
        // The user gets a phone consultation (type 2) and an online one (type 1) with the same
        // doctor, and each is linked to its own treatment plan through ask_info_id.
        String call = consultation(uid, 2, "夜间咳嗽一月");
        store.find(store.cureSchemes, "curescheme_info_id", prescribe(uid)).put("ask_info_id", call);
        String ask = consultation(uid, 1, "胃胀两周，饭后加重");
        String cure = prescribe(uid);
        // prescribe leaves ask_info_id empty, so the link is set on the stored row afterwards.
        store.find(store.cureSchemes, "curescheme_info_id", cure).put("ask_info_id", ask);
        AllPrescriptionActivity doctors = Robolectric.buildActivity(AllPrescriptionActivity.class, new Intent()).setup().get();
        ListView rows = doctors.findViewById(R.id.listView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        assertTrue(AppHost.visibleTexts(doctors).contains("王国华"));
        // clickRow offsets by the header count, so index 0 is the first data row.
        clickRow(rows, 0);

        Activity records = AppHost.next(doctors);
        assertTrue(records instanceof PrescriptionDetaileActivity);
        ListView cases = records.findViewById(R.id.act_prescription_detaile_ls);
        // In this list, position 1 holds the online consultation and position 2 the phone one, as
        // the inquiry-type label and the phone screen opened below confirm.
        waitFor(() -> cases.getAdapter() != null && cases.getAdapter().getCount() == 4);
        // The row is built with no convertView and is never attached; clicking its views still
        // works because the adapter binds the listeners in getView.
        View row = cases.getAdapter().getView(1, null, cases);
        assertEquals("在线咨询", ((TextView) row.findViewById(R.id.tv_which_inquiry)).getText().toString());
        row.findViewById(R.id.tv_detail).performClick();
        Activity online = AppHost.next(records);
        assertTrue(online instanceof OnLineDetaileActivity);
        waitFor(() -> AppHost.visibleTexts(online).contains("胃胀两周，饭后加重"));

        // The plans list is keyed by the consultation, so only the plan linked to the online
        // consultation appears.
        row.findViewById(R.id.tv_look_remark).performClick();
        Activity plans = AppHost.next(records);
        assertTrue(plans instanceof MyDrugListByAskIDactivity);
        ListView planRows = plans.findViewById(R.id.drug_by_ask_drug_list);
        waitFor(() -> planRows.getAdapter() != null && planRows.getAdapter().getCount() == 1);
        planRows.performItemClick(planRows.getAdapter().getView(0, null, planRows), 0, 0);
        Activity detail = AppHost.next(plans);
        assertTrue(detail instanceof DrugDetailInfoActivity);
        // The diagnosis comes from the plan written by prescribe, which shows that the detail
        // loaded the linked plan.
        waitFor(() -> "脾胃虚弱".equals(((TextView) detail.findViewById(R.id.id_detail_diagnosis_text)).getText().toString()));

        // the phone consultation's detail opens its treatment plan from the title bar
        cases.getAdapter().getView(2, null, cases).findViewById(R.id.tv_detail).performClick();
        Activity phone = AppHost.next(records);
        assertTrue(phone instanceof PhoneDetaileActivity);
        phone.findViewById(R.id.right_button).performClick();
        Activity plan = AppHost.next(phone);
        assertTrue(plan instanceof MyDrugListByAskIDactivity);
        ListView planOf = plan.findViewById(R.id.drug_by_ask_drug_list);
        // One plan appears because exactly one prescribe call was linked to the phone
        // consultation.
        waitFor(() -> planOf.getAdapter() != null && planOf.getAdapter().getCount() == 1);
    }

    // ---- J30: manage medical records ----

    @Test
    public void j30_uploadViewEditAndDeleteOwnRecord() throws Exception {
        String uid = signIn("13800050031");
        MyPrescriptionMangerActivity manager = Robolectric.buildActivity(MyPrescriptionMangerActivity.class, new Intent()).setup().get();
        // A new user has no records, so the screen shows its empty group once loading ends.
        waitFor(() -> manager.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE);
        manager.findViewById(R.id.right_image).performClick();

        Activity upload = AppHost.next(manager);
        assertTrue(upload instanceof UploadCaseForOutActivity);
        ((TextView) upload.findViewById(R.id.description_edittext)).setText("反复头痛三个月");
        ((TextView) upload.findViewById(R.id.as_clinicHospital_edittext)).setText("北京中医医院");
        // The photo goes through the same gallery-result path a user takes; see addGalleryPhoto.
        addGalleryPhoto(upload);
        upload.findViewById(R.id.submit_btn).performClick();
        waitFor(upload::isFinishing);
        Row record = store.where(store.cases, c -> c.s("userId").equals(uid)).get(0);
        assertEquals("反复头痛三个月", record.s("caseInfo"));
        assertEquals("北京中医医院", record.s("clinicHospital"));
        // The string form of pics is cut down to the value after imageUrl= up to a comma or
        // closing brace; for example, "{imageUrl=a.png, x=1}" becomes "a.png", and that key must
        // exist among the stored upload files.
        assertTrue(store.files.containsKey(record.get("pics").toString().replaceAll(".*imageUrl=([^,}]*).*", "$1")));

        // The manager started the upload for result, so handing back the result lets the manager
        // reload its list.
        returnResult(manager, upload);
        ListView rows = manager.findViewById(R.id.activity_my_prescription_manager_listview);
        waitFor(() -> rows.getAdapter().getCount() == 3);
        clickRow(rows, 0);
        Activity look = AppHost.next(manager);
        assertTrue(look instanceof PrescriptionLookActivity);
        waitFor(() -> AppHost.visibleTexts(look).contains("反复头痛三个月"));

        look.findViewById(R.id.right_image).performClick();
        // menuItem finds the popup entry by its shown text rather than its position.
        menuItem("编辑");
        Activity edit = AppHost.next(look);
        assertTrue(edit instanceof PrescriptionUpdateActivity);
        TextView caseInfo = edit.findViewById(R.id.prescription_update_describe_edit);
        // Waiting until the loaded description appears means the text set next is not replaced
        // when the form's own load arrives.
        waitFor(() -> "反复头痛三个月".contentEquals(caseInfo.getText()));
        caseInfo.setText("反复头痛三个月，近一周加重");
        edit.findViewById(R.id.prescription_update_confirm).performClick();
        waitFor(edit::isFinishing);
        // This reads the row fetched before the edit, so it passes only if the backend changed
        // that row's caseInfo.
        assertEquals("反复头痛三个月，近一周加重", record.s("caseInfo"));

        look.findViewById(R.id.right_image).performClick();
        menuItem("删除");
        // Delete first asks for confirmation, and only the dialog's sure button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        waitFor(look::isFinishing);
        // The record is marked with isdelete = 1 and not removed, yet the manager below treats it
        // as gone.
        assertEquals(1L, record.l("isdelete"));
        returnResult(manager, look);
        waitFor(() -> manager.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void j30_outpatientCaseWithPhotoOpensInImagePager() throws Exception {
        String uid = signIn("13800050032");
        String orderId = store.newOrderId();
        // A paid outpatient order (pay_state 1) for this user gives the upload screen an order to
        // attach the case to.
        store.outpatientOrders.add(Row.of("sid", store.nextSid(), "orderId", orderId, "userId", uid, "outpatient_sid", 1,
                "money", 0, "order_state", 1, "pay_state", 1, "queueNum", 1, "qrCode", "OP" + orderId, "created", Store.now()));
        // flag "0" with a real order id, unlike the "1" with empty ids used elsewhere, makes this
        // record open in the outpatient viewer instead of PrescriptionLookActivity.
        Intent open = new Intent().putExtra("orderId", orderId).putExtra("orderSid", "1").putExtra("flag", "0");
        UploadCaseForOutActivity upload = Robolectric.buildActivity(UploadCaseForOutActivity.class, open).setup().get();
        ((TextView) upload.findViewById(R.id.description_edittext)).setText("腰痛复诊");
        addGalleryPhoto(upload);
        upload.findViewById(R.id.submit_btn).performClick();
        waitFor(upload::isFinishing);

        MyPrescriptionMangerActivity manager = Robolectric.buildActivity(MyPrescriptionMangerActivity.class, new Intent()).setup().get();
        ListView rows = manager.findViewById(R.id.activity_my_prescription_manager_listview);
        waitFor(() -> rows.getAdapter().getCount() == 3);
        clickRow(rows, 0);
        Activity look = AppHost.next(manager);
        assertTrue(look instanceof OutpatientCaseLookActivity);
        waitFor(() -> AppHost.visibleTexts(look).contains("腰痛复诊"));
        GridView photos = look.findViewById(R.id.gv_case_photo);
        waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getCount() == 1);
        // Tapping the single photo opens the pager screen for it.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        Activity pager = AppHost.next(look);
        assertTrue(pager instanceof ImagePagerActivity);
        // The pager is the first child of the content frame, and its adapter has one page for the
        // one uploaded photo.
        assertEquals(1, ((ViewPager) ((ViewGroup) pager.findViewById(android.R.id.content)).getChildAt(0)).getAdapter().getCount());
    }

    // ---- J32: treatment plan and drug order ----

    @Test
    public void j32_orderInsuredDrugsOfATreatmentPlan() {
        String uid = signIn("13800050011");
        // The plan has two drugs, so the detail screen shows two groups: group 0 holds the
        // self-pay drug 参苓白术丸 and group 1 the insured 黄芪颗粒.
        String cure = prescribe(uid);
        // One seeded address means the address picker shows exactly one row.
        store.addresses.add(Row.of("myaddress_id", store.newId(), "myaddress_info", "北京市朝阳区幸福路2号", "user_info_id", uid));
        MyDrugListActivity plans = Robolectric.buildActivity(MyDrugListActivity.class, new Intent()).setup().get();
        ListView rows = plans.findViewById(R.id.my_drug_list_view);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        assertTrue(AppHost.visibleTexts(plans).contains("王国华"));
        clickRow(rows, 0);

        Activity detail = AppHost.next(plans);
        ViewGroup groups = detail.findViewById(R.id.id_druglistview_layout);
        waitFor(() -> groups.getChildCount() == 2);
        // The case age is filled by the detail load, so waiting on it keeps the diagnosis
        // assertion from racing that load.
        waitFor(() -> ((TextView) detail.findViewById(R.id.id_case_age)).length() > 0);
        assertEquals("脾胃虚弱", ((TextView) detail.findViewById(R.id.id_detail_diagnosis_text)).getText().toString());
        assertTrue(AppHost.visibleTexts(detail).contains("参苓白术丸"));
        // leave the self-pay group out, order the insured one
        ((DrugDetailListView) groups.getChildAt(0)).findViewById(R.id.drug_checkbox).performClick();
        detail.findViewById(R.id.id_action_btn).performClick();
        // The action button asks for confirmation, and the sure button opens the order screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();

        Activity order = AppHost.next(detail);
        assertTrue(order instanceof SureDrugOrderActivity);
        order.findViewById(R.id.choiceaddress_layout).performClick();
        Activity addresses = AppHost.next(order);
        ListView addressRows = addresses.findViewById(R.id.listView_selectmyAddress);
        waitFor(() -> addressRows.getAdapter() != null && addressRows.getAdapter().getCount() == 1);
        clickRow(addressRows, 0);
        // The order screen opened the picker for result, and handing the result back fills its
        // address label.
        returnResult(order, addresses);
        assertEquals("北京市朝阳区幸福路2号", ((TextView) order.findViewById(R.id.address_text)).getText().toString());

        order.findViewById(R.id.submit_button).performClick();
        // Submitting without a drugstore stops at this toast and sends nothing.
        assertEquals("请选择取药品医院或药店！", ShadowToast.getTextOfLatestToast());
        order.findViewById(R.id.drugstore_layout).performClick();
        Activity stores = AppHost.next(order);
        ListView storeRows = stores.findViewById(R.id.lvListView_selectOurDrugStore);
        waitFor(() -> storeRows.getAdapter() != null && storeRows.getAdapter().getCount() > 2);
        clickRow(storeRows, 0);
        returnResult(order, stores);
        String storeName = ((TextView) order.findViewById(R.id.drugstore_text)).getText().toString();
        // The label leaves its placeholder only when a store result has been received.
        assertTrue(!storeName.equals("请选择"));

        order.findViewById(R.id.submit_button).performClick();
        waitFor(order::isFinishing);
        assertEquals("订单提交成功！", ShadowToast.getTextOfLatestToast());
        // A successful order also finishes the plan detail that opened it.
        assertTrue(detail.isFinishing());
        Row stored = store.where(store.orders, o -> o.s("user_info_id").equals(uid)).get(0);
        assertEquals(cure, stored.s("curescheme_info_id"));
        // The order stores the chosen store's drugshopId, looked up here by the name the screen
        // showed.
        assertEquals(store.find(store.hospitals, "drugshopName", storeName).s("drugshopId"), stored.s("hospital_sid"));
        assertTrue(stored.get("childInfos").toString().contains("黄芪颗粒"));
        assertTrue(!stored.get("childInfos").toString().contains("参苓白术丸"));
        // The plan's drug_state moves from "0", as prescribe writes it, to "1" once it has been
        // ordered.
        assertEquals("1", store.find(store.cureSchemes, "curescheme_info_id", cure).s("drug_state"));
    }

    @Test
    public void j32_selfPayGoesToCheckoutPageAfterSelectionRules() throws Exception {
        String uid = signIn("13800050012");
        String cure = prescribe(uid);
        // Opening the detail directly with these extras skips the plans list used in the previous
        // test.
        Intent open = new Intent().putExtra("curescheme_info_id", cure).putExtra("cure_type", "1").putExtra("info_type", "1")
                .putExtra("thisflag", 0).putExtra("isShowRightCureFromDrug", 1);
        Activity detail = Robolectric.buildActivity(DrugDetailInfoActivity.class, open).setup().get();
        ViewGroup groups = detail.findViewById(R.id.id_druglistview_layout);
        waitFor(() -> groups.getChildCount() == 2);
        groups.getChildAt(0).findViewById(R.id.drug_checkbox).performClick();
        groups.getChildAt(1).findViewById(R.id.drug_checkbox).performClick();
        detail.findViewById(R.id.id_action_btn).performClick();
        // With both groups unchecked, the action button only shows this toast.
        assertEquals("没有选择相应订单！", ShadowToast.getTextOfLatestToast());
        // Checking group 0 again leaves only the self-pay drug selected.
        groups.getChildAt(0).findViewById(R.id.drug_checkbox).performClick();
        detail.findViewById(R.id.id_action_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();

        Activity order = AppHost.next(detail);
        // For a self-pay order the insurance section is hidden.
        assertEquals(View.GONE, order.findViewById(R.id.yibao_layout).getVisibility());
        order.findViewById(R.id.submit_button).performClick();
        // No wait is needed here: both screens are already finishing when the click returns.
        assertTrue(order.isFinishing() && detail.isFinishing());
        // The self-pay path ends on the checkout web screen, whose extras carry the post URL and
        // form body.
        Intent checkout = shadowOf(order).getNextStartedActivity();
        assertEquals(JWOrderActivity.class.getName(), checkout.getComponent().getClassName());
        // Posting the same form reproduces the page the web view would load; it must name this
        // order and only the self-pay drug.
        String page = postAsWebView(checkout.getStringExtra("urlStr"), checkout.getStringExtra("url"));
        Row stored = store.where(store.orders, o -> o.s("user_info_id").equals(uid)).get(0);
        assertTrue(page.contains(stored.s("order_id")) && page.contains("参苓白术丸") && !page.contains("黄芪颗粒"));
        assertEquals(cure, stored.s("curescheme_info_id"));
    }

    // ---- helpers ----

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        // AppHost.runUntil is given up to 10000 ms and returns whether the condition became true;
        // false fails the test with "timed out".
        assertTrue("timed out", AppHost.runUntil(condition, 10000));
    }

    private static String signIn(String phone) {
        // Every test account uses the same password, and the test accounts differ only by phone
        // number.
        AppHost.signIn(phone, "pw123456");
        // The empty default is returned when no user id was saved, and the store filters would
        // then match no real user.
        return SharedPreferencesUtil.getPrefString(RuntimeEnvironment.getApplication(), Config.SP_USERID, "");
    }

    /** Copies res/raw/mydatabase the way SplashActivity does and records it in Config. */
    private static void copyRegionDatabase() throws Exception {
        // Config holds static state, so these paths stay set for later tests in the same process.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "ECM/DB");
        dir.mkdirs();
        Config.FILE_DB = dir;
        // A leading slash in the child name still makes the file a child of dir.
        Config.FILE_DB_DETAIL = new File(dir, "/mydatabase.sqlite");
        try (InputStream is = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.mydatabase);
                FileOutputStream fos = new FileOutputStream(Config.FILE_DB_DETAIL)) {
            // Only the count bytes read are written each time, so the last partial buffer is not
            // padded; a 20000-byte resource copies as 8192, 8192 and 3616.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
        }
    }

    /** Province, city and area pickers opened for result, each picking its first row, results handed back. */
    private static void pickRegions(Activity add) {
        // Each picker was started for result by the one before it, which is why AppHost.next walks
        // from add to province to city to area.
        Activity province = AppHost.next(add);
        clickRow(province.findViewById(R.id.saListView_selectAddress), 0);
        Activity city = AppHost.next(province);
        clickRow(city.findViewById(R.id.sabListView_selectAddressCity), 0);
        Activity area = AppHost.next(city);
        clickRow(area.findViewById(R.id.activity_select_address_area_listView), 0);
        // Results go back innermost first, because returnResult needs the child to be finishing
        // and each picker finishes only after receiving its own child's result.
        returnResult(city, area);
        returnResult(province, city);
        returnResult(add, province);
    }

    /** The form post JWOrderActivity's WebView sends (postUrl with the screen's body); the page text. */
    private static String postAsWebView(String url, String body) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        // The POST sends the body as a form-encoded request, as the web view would.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // getBytes uses the platform charset, while the reply is decoded as UTF-8.
        c.getOutputStream().write(body.getBytes());
        // getInputStream throws for an error status, so the test fails instead of returning an
        // error page.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Adds a tongue photo on the upload screen: the add button, 相册, and the gallery's answer. */
    private static void addGalleryPhoto(Activity upload) throws Exception {
        MyImageScanView tongue = upload.findViewById(R.id.upload_casehistory_infoImageScan);
        // The add button opens a dialog whose list row 0 is the gallery choice.
        tongue.findViewById(R.id.imageButton_scan_add).performClick();
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.content), 0);
        // The gallery intent the screen started for result is answered directly with the file URI.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // The scan view holding exactly one path shows that the result was accepted.
        waitFor(() -> tongue.getAllPath().size() == 1);
    }

    /** A picture file as the gallery hands it back. */
    private static File photo() throws Exception {
        // The same cache file is reused by each call, and FileOutputStream truncates it before the
        // raw icon is copied in.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tongue.png");
        try (InputStream is = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.icon);
                FileOutputStream fos = new FileOutputStream(file)) {
            is.transferTo(fos);
        }
        return file;
    }

    /** Clicks the item of the latest popup menu that shows the given text. */
    private static void menuItem(String text) {
        // The popup is the latest one the application shadow recorded, which is the one just
        // opened by the title-bar image.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = popup.getContentView().findViewById(R.id.chat_bottom_more_listView);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched by equals on the adapter's item against the text, and both the
            // position and the id passed are the index.
            if (text.equals(items.getAdapter().getItem(i))) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                return;
            }
        }
        // If no item matches, the test fails and names the missing text.
        throw new AssertionError("no menu item " + text);
    }

    /** A paid consultation (1 online, 2 phone) of the user with doctor d1001. */
    private String consultation(String uid, int type, String content) {
        String id = store.newId();
        // pay_state 1 makes the consultation paid, and all of them go to doctor d1001; the
        // add-number test also passes type 3.
        store.asks.add(Row.of("sid", store.nextSid(), "ask_info_id", id, "order_id", store.newOrderId(), "info_type", type,
                "user_info_id", uid, "user_relation_id", "", "doctor_info_id", "d1001", "content", content, "voice", "",
                "clinic_hospital", "", "drug_treatment", "", "other_treatment", "", "money", "0", "pay_type", "",
                "pay_state", 1, "coupons_sid", "", "info_order_week", "", "info_order_date", "", "info_order_time", "",
                "publics", 0, "info_finish", 0, "is_evaluate", 0, "info_date", Store.now(), "last_date", Store.now()));
        // The returned ask id is what tests write into a plan's ask_info_id to link the two.
        return id;
    }

    /** A treatment plan as the doctor writes it: one self-pay and one insured drug. */
    private String prescribe(String uid) {
        String id = store.newId();
        // ask_info_id starts empty and drug_state "0"; all_money 70.00 is the sum of the drugs'
        // 28.00 and 42.00.
        store.cureSchemes.add(Row.of("curescheme_info_id", id, "user_info_id", uid, "user_relation_id", "",
                "doctor_info_id", "d1001", "ask_info_id", "", "info_type", "1", "cure_type", "1", "drug_state", "0",
                "info_date", Store.now(), "ask_diagnose", "脾胃虚弱", "ask_remark", "饭后服用", "all_money", "70.00",
                "childInfos", java.util.Arrays.asList(
                        drug("1", "参苓白术丸", "28.00", "0"), drug("6", "黄芪颗粒", "42.00", "1"))));
        return id;
    }

    private static Row drug(String id, String name, String money, String insured) {
        // durg_ishealthcare carries the insured flag as passed: "0" for self-pay and "1" for
        // insured.
        return Row.of("child_info_id", "c" + id, "drug_id", id, "drug_name", name, "drug_money", money, "drug_num", "1",
                "all_num", "1", "drug_type", "中成药", "drug_unit", "盒", "durg_ishealthcare", insured, "payType", "");
    }

    private static void clickRow(ListView list, int index) {
        // With header views the adapter is the wrapping one, so adding the header count turns a
        // data index into an adapter position.
        int pos = list.getHeaderViewsCount() + index;
        // The item id is taken from the adapter so that listeners reading the id get the same
        // value as from a real tap.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
    }

    /** Hands the finished child's result to the activity that started it for result. */
    private static void returnResult(Activity parent, Activity child) {
        // Only a finished child has a final result code and data to hand back.
        assertTrue(child.isFinishing());
        // Robolectric matches this intent against the one the parent started for result to find
        // the request code, so it names only the child's class.
        shadowOf(parent).receiveResult(new Intent(parent, child.getClass()), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    @Test
    public void j30_cancelledRecordingIsNotUploaded() throws Exception {
        String uid = signIn("13800050035");
        Intent open = new Intent().putExtra("orderId", "").putExtra("orderSid", "").putExtra("flag", "1");
        // These are the same extras as the validation test, so no order is attached.
        UploadCaseForOutActivity upload = Robolectric.buildActivity(UploadCaseForOutActivity.class, open).setup().get();
        ((TextView) upload.findViewById(R.id.description_edittext)).setText("失眠多梦一月");
        // The voice switch reveals the record button that receives the touches below.
        upload.findViewById(R.id.voice_switch).performClick();
        View record = upload.findViewById(R.id.recordview_recordbtn);
        // ACTION_DOWN starts the recorder, which fixes the file path read next.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Field recorder = RecordButton.class.getDeclaredField("audioRecorder");
        recorder.setAccessible(true);
        Field path = AudioRecorder.class.getDeclaredField("filePath");
        path.setAccessible(true);
        // The private recorder and its filePath are read by reflection, and an AMR header line is
        // written so a recording file exists at that path.
        Files.write(Paths.get((String) path.get(recorder.get(record))), "#!AMR\n".getBytes("US-ASCII"));
        // The press is held for 1.1 seconds of real time before the release.
        Thread.sleep(1100);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // Cancelling after the release discards the finished recording before submitting.
        upload.findViewById(R.id.cancel_record_btn).performClick();
        upload.findViewById(R.id.submit_btn).performClick();
        waitFor(upload::isFinishing);
        // The stored case has an empty caseVoice, so the cancelled file was not attached.
        assertEquals("", store.where(store.cases, c -> c.s("userId").equals(uid)).get(0).s("caseVoice"));
    }

    @Test
    public void j29_addNumberRecordInAReusedRowOpensNoOtherRecord() {
        String uid = signIn("13800050023");
        // A type 3 consultation shows as the add-number kind next to an online one with the same
        // doctor.
        consultation(uid, 3, "门诊加号复诊");
        consultation(uid, 1, "胃胀两周，饭后加重");
        Activity records = Robolectric.buildActivity(PrescriptionDetaileActivity.class,
                new Intent().putExtra("doctor_id", "d1001")).setup().get();
        ListView cases = records.findViewById(R.id.act_prescription_detaile_ls);
        waitFor(() -> cases.getAdapter() != null && cases.getAdapter().getCount() == 4);
        // the online consultation's row, reused for the add-number record: its detail opens nothing
        View row = cases.getAdapter().getView(1, null, cases);
        // Passing the online row as convertView rebinds that same view to position 2, just as list
        // recycling does.
        cases.getAdapter().getView(2, row, cases);
        assertEquals("门诊加号", ((TextView) row.findViewById(R.id.tv_which_inquiry)).getText().toString());
        row.findViewById(R.id.tv_detail).performClick();
        // A null result shows that the rebound detail button started no screen.
        assertNull(AppHost.next(records));
    }
}
