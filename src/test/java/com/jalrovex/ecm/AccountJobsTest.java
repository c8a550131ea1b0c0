/*
 * Runs account flows through the app's real screens under Robolectric and checks each one from
 * both sides: the UI (toasts, texts, started or finishing activities) and the rows and SMS codes
 * kept by the BackendServer. open builds and resumes a screen, and type and click act for the
 * user. AppHost.next moves to the activity a screen started, and AppHost.runUntil bounds each wait
 * on an asynchronous reply. Captcha codes are read from the view's private field and SMS codes
 * from the server. Tests that sign in or register each use their own phone number.
 */
package com.jalrovex.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import cn.jpush.android.api.JPushInterface;
import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;
import backend.Row;
import com.easemob.chat.EMChatManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import cn.sharesdk.wechat.friends.Wechat;
import com.jalrovex.ecm.activity.BindingPhoneActivity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.jalrovex.ecm.activity.AboutActivity;
import com.jalrovex.ecm.activity.AddPatientActivity;
import com.jalrovex.ecm.activity.CompleteUserInfoActivity;
import com.jalrovex.ecm.activity.HelpActivity;
import com.jalrovex.ecm.activity.HomeActivity;
import com.jalrovex.ecm.activity.UserManagerActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import com.jalrovex.ecm.activity.OnLineReferActivity;
import com.jalrovex.ecm.activity.OtherLoginActivity;
import com.jalrovex.ecm.activity.FeedBackActivity;
import com.jalrovex.ecm.activity.ForgetPasswordActivity;
import com.jalrovex.ecm.activity.ModifyPasswordActivity;
import com.jalrovex.ecm.activity.RemindHXUserOutActivity;
import com.jalrovex.ecm.activity.SettingActivity;
import com.jalrovex.ecm.activity.SplashActivity;
import com.jalrovex.ecm.application.MyApplication;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.activity.LoginActivity;
import com.jalrovex.ecm.activity.RegisterActivity;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.ValidationCode;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The account jobs (J2-J7, J31, J45-J47) driven from their start screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        // Fetched before every test; tests read its store rows and last SMS codes.
        server = AppHost.backend();
    }

    /**
     * Registers through the login screen's link (captcha, SMS code, password, then a nickname).
     * The stored row, the saved user and chat ids, and the chat manager's current user must all
     * agree.
     */
    @Test
    public void j02_registerWithSmsCode() throws Exception {
        String phone = "13800010002";
        Activity login = open(LoginActivity.class, null);
        click(login, R.id.register_text);
        Activity register = AppHost.next(login);
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.register_phone_edit, phone);
        // The captcha helper reads the code the view drew, so the image check passes.
        type(register, R.id.register_image_code_edit, captcha(register, R.id.register_image_code_text));
        click(register, R.id.register_getcode_btn);
        // The SMS code exists only once the get-code request has reached the server; it is then
        // typed back into the form.
        AppHost.runUntil(() -> server.lastSmsCode(phone) != null, 10000);
        type(register, R.id.register_authcode_edit, server.lastSmsCode(phone));
        type(register, R.id.register_password_edit, "pw2002");
        click(register, R.id.register_btn);
        // Registration replies asynchronously, and CompleteUserInfoActivity is the screen it must
        // start.
        AppHost.runUntil(() -> shadowOf(register).peekNextStartedActivity() != null, 10000);
        Activity complete = AppHost.next(register);
        assertTrue(complete instanceof CompleteUserInfoActivity);
        type(complete, R.id.name_edittext, "新病友");
        click(complete, R.id.complete_btn);
        assertTrue(AppHost.runUntil(complete::isFinishing, 10000));
        Row user = server.store().find(server.store().users, "phone_num", phone);
        assertEquals("新病友", user.s("nickname"));
        assertEquals(user.s("user_info_id"), pref(Config.SP_USERID));
        assertEquals(user.s("hx_id"), pref(Config.SP_HX_USERNAME));
        assertEquals(user.s("hx_id"), EMChatManager.getInstance().getCurrentUser());
    }

    @Test
    public void j03_loginWithPassword() {
        String phone = "13800010003";
        AppHost.signIn(phone, "pw3003");
        // Blanking the saved user id makes the app look signed out, so only the login below can
        // set it again.
        SharedPreferencesUtil.setPrefString(app(), Config.SP_USERID, "");
        Activity login = open(LoginActivity.class, null);
        type(login, R.id.edittext_account, phone);
        type(login, R.id.edittext_password, "wrong");
        click(login, R.id.login_button);
        // A wrong password only produces a toast; the user id must still be empty, as checked
        // after the row lookup.
        assertTrue(AppHost.runUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        Row user = server.store().find(server.store().users, "phone_num", phone);
        assertTrue(pref(Config.SP_USERID).isEmpty());
        type(login, R.id.edittext_password, "pw3003");
        click(login, R.id.login_button);
        assertTrue(AppHost.runUntil(login::isFinishing, 10000));
        assertEquals(user.s("user_info_id"), pref(Config.SP_USERID));
        assertEquals(phone, pref(Config.SP_PHONE));
        assertEquals(user.s("hx_id"), EMChatManager.getInstance().getCurrentUser());
        // A successful login also sets the push alias to the user id and schedules an alarm.
        assertEquals(user.s("user_info_id"), JPushInterface.getAlias());
        assertNotNull(shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    /**
     * Resets a password through the forgot-password screen, then checks both passwords against the
     * server.
     */
    @Test
    public void j05_resetForgottenPassword() throws Exception {
        String phone = "13800010005";
        AppHost.signIn(phone, "old5005");
        Activity login = open(LoginActivity.class, null);
        click(login, R.id.forget_password_text);
        Activity forget = AppHost.next(login);
        assertTrue(forget instanceof ForgetPasswordActivity);
        type(forget, R.id.forget_password_phone, phone);
        type(forget, R.id.forget_verification_code, captcha(forget, R.id.validation_code));
        // The code on record before the request, so the wait below is for a newly sent one.
        String before = server.lastSmsCode(phone);
        click(forget, R.id.forget_password_get_verify_code_btn);
        assertTrue(AppHost.runUntil(() -> !server.lastSmsCode(phone).equals(before), 10000));
        // Right after sending, the button shows the 60-second countdown text.
        assertEquals("获取中(60)", text(forget, R.id.forget_password_get_verify_code_btn));
        type(forget, R.id.forget_password_verify_code, server.lastSmsCode(phone));
        type(forget, R.id.forget_password_pwd, "new5005");
        click(forget, R.id.forget_password_btn);
        assertTrue(AppHost.runUntil(forget::isFinishing, 10000));
        // The server's login reply is code "0" for the old password and "1" for the new one.
        assertTrue(loginReply(phone, "old5005").contains("\"code\":\"0\""));
        assertTrue(loginReply(phone, "new5005").contains("\"code\":\"1\""));
    }

    @Test
    public void j06_changePassword() {
        String phone = "13800010006";
        AppHost.signIn(phone, "old6006");
        Activity setting = open(SettingActivity.class, null);
        click(setting, R.id.modify_password_layout);
        Activity modify = AppHost.next(setting);
        assertTrue(modify instanceof ModifyPasswordActivity);
        type(modify, R.id.currentPasswordEdit, "old6006");
        type(modify, R.id.newPasswordEdit, "new6006");
        type(modify, R.id.confirmPasswordEdit, "new6006");
        click(modify, R.id.submitButton);
        // Submitting finishes the screen, and afterwards the new password logs in.
        assertTrue(AppHost.runUntil(modify::isFinishing, 10000));
        assertTrue(loginReply(phone, "new6006").contains("\"code\":\"1\""));
    }

    @Test
    public void j07_logoutAndForcedLogout() {
        String phone = "13800010007";
        AppHost.signIn(phone, "pw7007");
        chatLogin();
        Activity setting = open(SettingActivity.class, null);
        click(setting, R.id.logout_button);
        // Logout works within the click itself: no waits are needed before checking the user id,
        // token, push alias and chat user.
        assertTrue(setting.isFinishing());
        assertEquals("", pref(Config.SP_USERID));
        assertEquals("", MyApplication.token);
        assertEquals("", JPushInterface.getAlias());
        assertEquals(null, EMChatManager.getInstance().getCurrentUser());

        // Signed in again; another device signs in to the same chat account: the reminder screen comes up.
        AppHost.signIn(phone, "pw7007");
        // Services the app queued are started before the other-device event is raised.
        AppHost.startPendingServices();
        // Raised for the id that chatLogin returns; the app must then start
        // RemindHXUserOutActivity from the application.
        EMChatManager.loginFromAnotherDevice(chatLogin());
        AppHost.runUntil(() -> shadowOf(app()).peekNextStartedActivity() != null, 5000);
        Intent remind = shadowOf(app()).getNextStartedActivity();
        assertEquals(RemindHXUserOutActivity.class.getName(), remind.getComponent().getClassName());
        // Opened with the intent the app started, so it sees the same extras.
        Activity reminder = open(RemindHXUserOutActivity.class, remind);
        click(reminder, R.id.remind_hx_out_logout);
        // Its logout button leads to SplashActivity and clears the saved user id.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(reminder).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", pref(Config.SP_USERID));
    }

    @Test
    public void j07_expiredTokenSendsToLogin() {
        String phone = "13800010017";
        AppHost.signIn(phone, "pw7017");
        // Sets the server token's issued time to 0, so the next request carries an aged token.
        server.store().tokens.get(MyApplication.token).put("issued", 0L);
        Activity feedback = open(FeedBackActivity.class, null);
        type(feedback, R.id.id_feedback_content_edit, "还在吗");
        click(feedback, R.id.right_button);
        AppHost.runUntil(() -> shadowOf(app()).peekNextStartedActivity() != null, 10000);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", pref(Config.SP_USERID));

        // Signed in again, then on another device: the token no longer matches; when retries run out, login opens.
        AppHost.signIn(phone, "pw7017");
        // The user row now holds a different token while the app keeps its own.
        server.store().find(server.store().users, "phone_num", phone).put("token", "other-device");
        Activity again = open(FeedBackActivity.class, null);
        type(again, R.id.id_feedback_content_edit, "还在吗");
        click(again, R.id.right_button);
        assertTrue(AppHost.runUntil(() -> shadowOf(app()).peekNextStartedActivity() != null, 10000));
        // showedToast checks every toast shown, not only the latest.
        assertTrue(ShadowToast.showedToast("您的账号在别的设备登录，若不是本人操作请尽快联系管理员！"));
        assertEquals("", pref(Config.SP_USERID));
    }

    @Test
    public void j47_sendFeedback() {
        String phone = "13800010047";
        AppHost.signIn(phone, "pw4747");
        Activity setting = open(SettingActivity.class, null);
        click(setting, R.id.feedback_layout);
        Activity feedback = AppHost.next(setting);
        assertTrue(feedback instanceof FeedBackActivity);
        // An empty text is rejected at once with a toast.
        click(feedback, R.id.right_button);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.id_feedback_content_edit, "挂号页面很好用");
        click(feedback, R.id.right_button);
        assertTrue(AppHost.runUntil(feedback::isFinishing, 10000));
        Row row = server.store().find(server.store().feedback, "content", "挂号页面很好用");
        // The stored feedback row carries the saved SP_USERSID value.
        assertEquals(pref(Config.SP_USERSID), row.s("userSid"));
    }

    @Test
    public void j47_feedbackNeedsLogin() {
        Activity feedback = open(FeedBackActivity.class, null);
        type(feedback, R.id.id_feedback_content_edit, "未登录");
        click(feedback, R.id.right_button);
        // When signed out, sending goes straight to LoginActivity within the click.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j04_wechatLoginBindsPhone() {
        String phone = "13800010004";
        // Makes the next WeChat authorization succeed with this openid and name; the finally
        // clears it, so later tests see no signed-in WeChat user.
        Wechat.setSignedInUser("wx-13800010004", "微信病友");
        try {
            Activity login = open(LoginActivity.class, null);
            click(login, R.id.icon_wechat);
            AppHost.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 10000);
            Activity complete = AppHost.next(login);
            assertTrue(complete instanceof CompleteUserInfoActivity);
            bindPhone(complete, phone);
        } finally {
            Wechat.setSignedInUser(null, null);
        }
        // The account is found by openid and must now hold the bound phone.
        Row user = server.store().find(server.store().users, "openid", "wx-13800010004");
        assertEquals(phone, user.s("phone_num"));
        assertEquals(user.s("hx_id"), EMChatManager.getInstance().getCurrentUser());
        assertEquals(user.s("user_info_id"), pref(Config.SP_USERID));
        // the sign-in's token stays the account's through the binding: the My tab shows the user
        Activity home = open(HomeActivity.class, null);
        click(home, R.id.fragmentMy_btnShow);
        // The My tab must show the nickname that bindPhone set: its prefix plus the phone's last
        // four digits.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(home).contains("绑定0004"), 10000));
    }

    @Test
    public void j04_partnerLoginBindsPhone() throws Exception {
        String phone = "13800010014";
        Activity login = open(LoginActivity.class, null);
        click(login, R.id.icon_other_login);
        Activity partner = AppHost.next(login);
        assertTrue(partner instanceof OtherLoginActivity);
        WebView page = partner.findViewById(R.id.otherlogin_webview);
        Object bridge = shadowOf(page).getJavascriptInterface("jscall");
        // Calls loginSuccess on the object registered as jscall, by reflection, with a partner
        // user id.
        bridge.getClass().getMethod("loginSuccess", String.class).invoke(bridge, "jw-13800010014");
        AppHost.runUntil(() -> shadowOf(partner).peekNextStartedActivity() != null, 10000);
        Activity complete = AppHost.next(partner);
        assertTrue(complete instanceof CompleteUserInfoActivity);
        bindPhone(complete, phone);
        // That partner id becomes the row's user_info_id, and SP_PLATFORM is saved as 1.
        Row user = server.store().find(server.store().users, "user_info_id", "jw-13800010014");
        assertEquals(phone, user.s("phone_num"));
        assertEquals("1", pref(Config.SP_PLATFORM));
        // the partner sign-in's token stays the account's through the binding: the My tab shows the user
        Activity home = open(HomeActivity.class, null);
        click(home, R.id.fragmentMy_btnShow);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(home).contains("绑定0014"), 10000));
    }

    /** The partner login page beside the jscall bridge follows its own login links, not a link to an outside page. */
    @Test
    @SuppressWarnings("deprecation")
    public void j04_partnerLoginPageOpensOnlyItsOwnLinks() {
        Activity login = open(LoginActivity.class, null);
        click(login, R.id.icon_other_login);
        Activity partner = AppHost.next(login);
        assertTrue(partner instanceof OtherLoginActivity);
        WebView page = partner.findViewById(R.id.otherlogin_webview);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // An address outside the partner's host must not become the last loaded page, while one
        // under the partner's auth path must.
        client.shouldOverrideUrlLoading(page, "https://elsewhere.example/page");
        assertNotEquals("https://elsewhere.example/page", shadowOf(page).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(page, "https://ops.partner.example/auth/next?state=1");
        assertEquals("https://ops.partner.example/auth/next?state=1", shadowOf(page).getLastLoadedUrl());
    }

    /** CompleteUserInfoActivity (type 1) then BindingPhoneActivity: nickname, phone, SMS code, chat login. */
    private void bindPhone(Activity complete, String phone) {
        // substring(7) of an 11-digit number is its last four digits, so each caller gets its own
        // nickname.
        type(complete, R.id.name_edittext, "绑定" + phone.substring(7));
        click(complete, R.id.complete_btn);
        Activity binding = AppHost.next(complete);
        assertTrue(binding instanceof BindingPhoneActivity);
        type(binding, R.id.phoneEdit, phone);
        // The phone is confirmed with a real SMS code read from the server.
        click(binding, R.id.getCodeButton);
        assertTrue(AppHost.runUntil(() -> server.lastSmsCode(phone) != null, 10000));
        type(binding, R.id.codeEdit, server.lastSmsCode(phone));
        click(binding, R.id.submitButton);
        assertTrue(AppHost.runUntil(binding::isFinishing, 10000));
        // Binding also finishes the CompleteUserInfoActivity that opened it.
        assertTrue(complete.isFinishing());
    }

    /**
     * Adds a relation, finds it in the consult screen's picker, then deletes it from the list.
     */
    @Test
    public void j31_addListAndDeletePatients() {
        AppHost.signIn("13800010031", "pw3131");
        // Kept to compare with the owner on the relation row.
        String userId = pref(Config.SP_USERID);
        Activity manager = open(UserManagerActivity.class, null);
        // A new account has no relations, so the list screen shows this toast first.
        AppHost.runUntil(() -> "当前没有添加关系人，请点击添加！".equals(ShadowToast.getTextOfLatestToast()), 10000);
        click(manager, R.id.right_button);
        Activity add = AppHost.next(manager);
        assertTrue(add instanceof AddPatientActivity);
        click(add, R.id.right_button);
        // Saving without a name is rejected at once.
        assertEquals("请正确输入名称！", ShadowToast.getTextOfLatestToast());
        type(add, R.id.addpatient_name, "王母");
        click(add, R.id.addpatient_female);
        click(add, R.id.right_button);
        assertTrue(AppHost.runUntil(add::isFinishing, 10000));
        Row relation = server.store().find(server.store().relations, "name", "王母");
        assertEquals(userId, relation.s("user_info_id"));
        assertEquals("女", relation.s("sex"));
        assertEquals("47", relation.s("age"));
        // The consult screen's relation picker popup must offer the new relation in adapter row 1.
        Activity refer = open(OnLineReferActivity.class, new Intent().putExtra("doctor_info_id", "d1002"));
        click(refer, R.id.layout_relation);
        assertTrue(AppHost.runUntil(() -> shadowOf(app()).getLatestPopupWindow() != null, 10000));
        ListView picker = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.temp_relation_listview);
        ArrayList<View> named = new ArrayList<>();
        picker.getAdapter().getView(1, null, picker).findViewsWithText(named, "王母", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, named.size());

        Activity list = open(UserManagerActivity.class, null);
        ListView rows = list.findViewById(R.id.user_manager_list);
        assertTrue(AppHost.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1, 10000));
        // populateItems lays out the rows so that getChildAt(0) returns a row view.
        shadowOf(rows).populateItems();
        assertTrue(AppHost.visibleTexts(list).contains("王母"));
        // The row's last child holds the delete control as its first child; the dialog's sure
        // button confirms, and the row must then disappear from the server store.
        ViewGroup row = (ViewGroup) rows.getChildAt(0);
        ((ViewGroup) row.getChildAt(row.getChildCount() - 1)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        assertTrue(AppHost.runUntil(() -> server.store().find(server.store().relations, "name", "王母") == null, 10000));
    }

    @Test
    public void j45_profileShowsUserAndUploadsAvatar() throws Exception {
        AppHost.signIn("13800010045", "pw4545");
        Row user = server.store().find(server.store().users, "phone_num", "13800010045");
        Activity home = myTab();
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(home).contains(user.s("nickname")), 10000));
        click(home, R.id.mhv_my_headview);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        // Item 0 of the choice dialog asks for an image with ACTION_PICK, for a result.
        choices.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(app().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x40 JPEG is written so the returned Uri points at an image that decodes.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload must fill the row's user_icon, and the app must toast success.
        assertTrue(AppHost.runUntil(() -> !user.s("user_icon").isEmpty(), 10000));
        assertTrue(AppHost.runUntil(() -> "头像修改成功！".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void j46_settingsAboutAndHelp() {
        AppHost.signIn("13800010046", "pw4646");
        Activity home = myTab();
        ListView menu = home.findViewById(R.id.lv_fagment_my);
        // Menu position 6 opens SettingActivity.
        menu.performItemClick(null, 6, 6);
        Activity setting = AppHost.next(home);
        assertTrue(setting instanceof SettingActivity);
        click(setting, R.id.about_layout);
        Activity about = AppHost.next(setting);
        assertTrue(about instanceof AboutActivity);
        // The version check must settle on the up-to-date text within 5000.
        assertTrue(AppHost.runUntil(() -> "已是最新版本".equals(text(about, R.id.about_update_status_text)), 5000));
        assertTrue(text(about, R.id.about_version_text).startsWith("Version"));
        click(about, R.id.phone_layout);
        assertEquals("tel:400-000-0000", shadowOf(about).getNextStartedActivity().getDataString());
        // SettingActivity is still open, so clearing the cache toasts at once.
        click(setting, R.id.clear_cache_layout);
        assertEquals("清除完成！", ShadowToast.getTextOfLatestToast());
        Activity help = open(HelpActivity.class, null);
        assertTrue(AppHost.visibleTexts(help).contains("帮助"));
    }

    @Test
    public void registerAndResetRules() throws Exception {
        // With this phone signed in, the registration check below must find it already registered.
        AppHost.signIn("13800010012", "pw1212");
        Activity register = open(RegisterActivity.class, null);
        click(register, R.id.register_getcode_btn);
        // Checks run in order (empty phone, wrong captcha, phone already registered), and each
        // stops with its own toast.
        assertEquals("电话不能为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_phone_edit, "13800010012");
        type(register, R.id.register_image_code_edit, "xxxx");
        click(register, R.id.register_getcode_btn);
        assertEquals("图形验证码输入错误，请重新输入", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_image_code_edit, captcha(register, R.id.register_image_code_text));
        click(register, R.id.register_getcode_btn);
        assertTrue(AppHost.runUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After the refusal, the code button shows the retry text again.
        assertEquals("点击重试", text(register, R.id.register_getcode_btn));
        type(register, R.id.register_phone_edit, "13800010022");
        // An SMS code that was never sent gets a toast ending in "-----" and starts no screen.
        type(register, R.id.register_authcode_edit, "000000");
        type(register, R.id.register_password_edit, "pw2222");
        click(register, R.id.register_btn);
        assertTrue(AppHost.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("-----"), 10000));
        assertEquals(null, shadowOf(register).getNextStartedActivity());

        Activity forget = open(ForgetPasswordActivity.class, null);
        type(forget, R.id.forget_password_phone, "13800010032");
        type(forget, R.id.forget_verification_code, captcha(forget, R.id.validation_code));
        click(forget, R.id.forget_password_get_verify_code_btn);
        // An unregistered phone is refused when asking for a code, and submitting without a code
        // toasts at once.
        assertTrue(AppHost.runUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()), 10000));
        click(forget, R.id.forget_password_btn);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordChangeRulesAndWechatSignedOut() {
        AppHost.signIn("13800010016", "pw1616");
        Activity modify = open(ModifyPasswordActivity.class, null);
        type(modify, R.id.currentPasswordEdit, "pw1616");
        type(modify, R.id.newPasswordEdit, "a1");
        type(modify, R.id.confirmPasswordEdit, "a2");
        click(modify, R.id.submitButton);
        // Mismatched new and confirm fields are refused at once.
        assertEquals("两次密码输入不一致，请正确输入！", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.currentPasswordEdit, "bad");
        type(modify, R.id.confirmPasswordEdit, "a1");
        click(modify, R.id.submitButton);
        // With matching fields, a wrong current password comes back as a toast and the screen
        // stays open.
        assertTrue(AppHost.runUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(!modify.isFinishing());

        Activity login = open(LoginActivity.class, null);
        // With no WeChat user set, authorization fails and no screen starts.
        click(login, R.id.icon_wechat);
        assertTrue(AppHost.runUntil(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    // ---- helpers ----

    /** The chat login the app makes with the stored chat account; its id. */
    private static String chatLogin() {
        // Logs the chat manager in with the saved chat id and password, then requires it to report
        // that id within 5000.
        String hxId = pref(Config.SP_HX_USERNAME);
        EMChatManager.getInstance().login(hxId, pref(Config.SP_HX_PASSWORD), null);
        assertTrue(AppHost.runUntil(() -> hxId.equals(EMChatManager.getInstance().getCurrentUser()), 5000));
        return hxId;
    }

    /** The app started from its launcher as the signed-in user, on HomeActivity's My tab. */
    private static Activity myTab() {
        SharedPreferencesUtil.setPrefInt(app(), Config.ISFIRST4_0, 1); // the guide was seen on an earlier launch
        AppHost.startPendingServices();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Follows each screen the previous one started until HomeActivity appears; a hop that
        // takes longer than 20000 fails with that screen's class name.
        while (!(screen instanceof HomeActivity)) {
            Activity from = screen;
            assertTrue(from.getClass().getSimpleName(), AppHost.runUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 20000));
            screen = AppHost.next(from);
        }
        Activity home = screen;
        click(home, R.id.fragmentMy_btnShow);
        assertTrue(AppHost.runUntil(() -> home.findViewById(R.id.lv_fagment_my) != null, 5000));
        return home;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String loginReply(String phone, String password) {
        HttpPostUtil http = HttpPostUtil.getInstance();
        // Posts phone and password to the GETUSERINFOBYID URL and returns the reply text; callers
        // look for its code field.
        return AppHost.post(http.getUrl(SendConfig.GETUSERINFOBYID), new String[] {"username", "password"},
                new String[] {phone, password});
    }

    private static android.app.Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    private static String pref(String key) {
        // Missing keys read as an empty string, which the signed-out checks compare against.
        return SharedPreferencesUtil.getPrefString(app(), key, "");
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        // setup() takes the activity through create, start and resume before returning it.
        return intent == null ? Robolectric.buildActivity(type).setup().get()
                : Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the text directly, which fires any TextWatcher but sends no key events.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // Runs the view's click listener at once, on the calling thread.
        a.findViewById(id).performClick();
    }

    /** The code the captcha view shows the user. */
    private static String captcha(Activity a, int id) throws Exception {
        // Reads ValidationCode's private code field by reflection; this is the value the view
        // shows.
        Field f = ValidationCode.class.getDeclaredField("code");
        f.setAccessible(true);
        return (String) f.get(a.findViewById(id));
    }
}
