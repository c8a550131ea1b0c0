/*
 * Drives the app's chat and push-message features end to end under Robolectric. Each chat test
 * signs an account into the backend, launches the splash screen through to home (which also logs
 * into the chat service), files a free question through the app's own upload request, then acts on
 * screens by clicks and touch events. It asserts on the local message store, the chat
 * conversation, notifications and started activities. Doctor replies are sent as the doctor's chat
 * account, and pushes are broadcasts of the push library's actions. The askId field is shared
 * state: asked() sets it, and ask(), doctorSays() and stored() read it, so asked() must run first.
 */
package com.jalrovex.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.FragmentActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Row;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import cn.jpush.android.api.JPushInterface;
import com.easemob.chat.TextMessageBody;
import com.jalrovex.ecm.activity.ChatActivity;
import com.jalrovex.ecm.activity.ChatToHospitalActivity;
import com.jalrovex.ecm.activity.FreeDetaileActivity;
import com.jalrovex.ecm.activity.HomeActivity;
import com.jalrovex.ecm.activity.NotificationMessageActivity;
import com.jalrovex.ecm.activity.RemindMessageActivity;
import com.jalrovex.ecm.activity.SplashActivity;
import com.jalrovex.ecm.application.MyApplication;
import com.jalrovex.ecm.bean.MessageLocationBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.db.AskRecordStore;
import com.jalrovex.ecm.db.DatabaseHelper;
import com.jalrovex.ecm.fragment.InquiryFragment;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.recordview.RecordButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** J27 (chat with a doctor) and J44 (push notifications and system messages). */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Password every test account signs in with; launch() also writes it into preferences under
     * SP_PASSWORD.
     */
    private static final String PW = "pw060606";
    /**
     * Backend doctor id that askedQuestion writes onto the question and that doctorSays puts in
     * each reply's attributes.
     */
    private static final String DOCTOR = "d1001";
    /**
     * Chat account the replies come from; lastSent reads the conversation under this id and finds
     * the user's own sent messages there too.
     */
    private static final String DOCTOR_HX = "doc_d1001";

    /**
     * Robolectric application context, shared by every helper for preferences, system services and
     * broadcasts.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Question created by the latest asked() call; null until then.
     */
    private String askId;

    /** The device's notification sound, which the chat's new-message alert plays. */
    private void notificationSound() {
        // Registers the default notification ringtone with ShadowMediaPlayer as 300 ms long with
        // no preparation delay, so a player given this source can prepare and play instead of
        // meeting unknown media.
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Signs in, starts the app as its launcher does (chat login included) and settles on home. */
    private HomeActivity home(String phone) {
        // Sign-in happens before launch, so the account's state is in place when the splash screen
        // starts.
        AppHost.signIn(phone, PW);
        return launch();
    }

    private HomeActivity launch() {
        // Sets ISFIRST4_0 to 1, stores the password and clears MyApplication.token, giving the
        // splash screen the saved state it starts from.
        SharedPreferencesUtil.setPrefInt(app, Config.ISFIRST4_0, 1);
        SharedPreferencesUtil.setPrefString(app, Config.SP_PASSWORD, PW);
        MyApplication.token = "";
        AppHost.startPendingServices();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Reported as the top activity before waiting, because the receivers read the task list.
        onTop(splash);
        // The splash screen gets a 20000 ms bound, longer than the 5000 used elsewhere, to start
        // its next screen.
        assertTrue(AppHost.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000));
        // The cast fails the test if the started screen is not HomeActivity.
        HomeActivity home = (HomeActivity) AppHost.next(splash);
        // The name is read once into a local, so the polling lambda compares against this value
        // even if the preference changes.
        String hx = SharedPreferencesUtil.getPrefString(app, Config.SP_HX_USERNAME, "");
        // Chat login counts as done only when the chat manager's current user equals the saved
        // chat account name.
        assertTrue(AppHost.runUntil(() -> hx.equals(EMChatManager.getInstance().getCurrentUser()), 5000));
        onTop(home);
        return home;
    }

    /** A free question of this user, asked through the app's request and taken by the doctor. */
    private void askedQuestion(String text) {
        // After asked() sets askId, DOCTOR is written straight into the backend row's
        // doctor_info_id, with no request.
        asked(text);
        ask().put("doctor_info_id", DOCTOR);
    }

    private Row ask() {
        BackendServer server = AppHost.backend();
        // Returns the stored Row itself; tests change it in place with put, for example
        // info_finish.
        return server.store().find(server.store().asks, "ask_info_id", askId);
    }

    private void asked(String text) {
        BackendServer server = AppHost.backend();
        // The user id left in preferences by sign-in; an empty string is sent as-is if none is
        // stored.
        String userId = SharedPreferencesUtil.getPrefString(app, Config.SP_USERID, "");
        // Same request the app sends: empty relation id and publics "0".
        AppHost.post(HttpPostUtil.getInstance().getUrl(SendConfig.UPLOADASKINFO),
                new String[] {"user_info_id", "user_relation_id", "ask_content", "publics"},
                new String[] {userId, "", text, "0"});
        // The new id is found by matching the content text, so question texts within one backend
        // need to differ for the lookup to pick this row.
        askId = server.store().find(server.store().asks, "content", text).s("ask_info_id");
    }

    /** The system's report of the activity on top of the task, which the receivers read. */
    private void onTop(Activity activity) {
        // A single task whose top activity is the given screen replaces any earlier list in the
        // shadow ActivityManager; tests call this again each time a new screen comes up.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(activity, activity.getClass());
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    /** Home -> free-ask tab -> my questions -> the first question: the chat screen. */
    private ChatActivity openChat(HomeActivity home) {
        // Null here requires the row to show no unread count.
        return openChatShowing(home, null);
    }

    /** As openChat; the question's row in my questions shows the given unread count (null: none). */
    private ChatActivity openChatShowing(HomeActivity home, String unread) {
        // Opens the free-ask section; the wait for the mine tab is not asserted, so a missing tab
        // shows up as a null pointer when it is clicked.
        home.findViewById(R.id.fragmentFree_btnShow).performClick();
        AppHost.runUntil(() -> home.findViewById(R.id.freeask_tab_mine) != null, 5000);
        home.findViewById(R.id.freeask_tab_mine).performClick();
        ListView mine = home.findViewById(R.id.freeask_recent_lv);
        // More than two items must be present; position 1 is the question row used below.
        assertTrue(AppHost.runUntil(() -> mine.getAdapter() != null && mine.getAdapter().getCount() > 2, 5000));
        // Binds row 1 fresh with no convert view and reads its status text, where the unread count
        // appears.
        TextView status = mine.getAdapter().getView(1, null, mine).findViewById(R.id.freeask_item_status);
        // Null expects GONE; otherwise VISIBLE with exactly the given text, e.g. "22" after
        // twenty-two unread replies.
        assertEquals(unread == null ? View.GONE : View.VISIBLE, status.getVisibility());
        if (unread != null) {
            assertEquals(unread, status.getText().toString());
        }
        mine.performItemClick(null, 1, 0);
        // AppHost.next takes the activity home started from the click; the cast requires it to be
        // the chat screen.
        ChatActivity chat = (ChatActivity) AppHost.next(home);
        // With the chat reported on top, a reply that arrives now is counted as read, as
        // j27_chatWithDoctor checks with an unread count of "0".
        onTop(chat);
        return chat;
    }

    private String doctorSays(String text) {
        // Builds a text reply addressed to the user's chat account, carrying the question, user
        // and doctor ids the app files replies by.
        EMMessage m = EMMessage.createSendMessage(EMMessage.Type.TXT);
        m.addBody(new TextMessageBody(text));
        m.setReceipt(SharedPreferencesUtil.getPrefString(app, Config.SP_HX_USERNAME, ""));
        m.setAttribute("ask_info_id", askId);
        m.setAttribute("user_info_id", SharedPreferencesUtil.getPrefString(app, Config.SP_USERID, ""));
        m.setAttribute("user_relation_id", "");
        m.setAttribute("doctor_info_id", DOCTOR);
        // nanoTime gives each reply its own msg_id, so the 22 replies sent in a loop never share
        // one.
        m.setAttribute("msg_id", "m" + System.nanoTime());
        m.setAttribute("ask_info_type", "0");
        // Sent as if from DOCTOR_HX; the returned value is passed on but no test reads it.
        return EMChatManager.sendAs(DOCTOR_HX, m);
    }

    /** The screen's texts after the frames the system would draw (list rows are laid out). */
    private static List<String> shown(Activity activity) {
        // Advances the main looper 100 ms so posted work and list layout run before the visible
        // texts are collected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return AppHost.visibleTexts(activity);
    }

    private List<MessageLocationBean> stored() {
        // A new store is built on every call, so the polling lambdas that use stored() re-read it
        // each time; 0 is passed as the second argument.
        return new AskRecordStore(app).loadMessages(askId, 0);
    }

    @Test
    public void j27_chatWithDoctor() {
        HomeActivity home = home("13800060001");
        askedQuestion("最近总是失眠多梦，怎么调理");
        ChatActivity chat = openChat(home);
        // The question text is on the chat screen straight after it opens, with no wait.
        assertTrue(AppHost.visibleTexts(chat).contains("最近总是失眠多梦，怎么调理"));

        EditText input = chat.findViewById(R.id.chat_et_content);
        input.setText("医生您好，晚上睡不着");
        chat.findViewById(R.id.chat_btn_send).performClick();
        // One stored message, with the typed text, and an emptied box follow a single send.
        assertTrue(AppHost.runUntil(() -> stored().size() == 1, 5000));
        assertEquals("医生您好，晚上睡不着", stored().get(0).getOld_message_content());
        assertEquals("", input.getText().toString());

        // The reply is stored second, is shown, and leaves the unread count at "0" because the
        // chat is on top.
        doctorSays("睡前用酸枣仁泡水");
        assertTrue(AppHost.runUntil(() -> stored().size() == 2, 5000));
        assertEquals("睡前用酸枣仁泡水", stored().get(1).getOld_message_content());
        assertTrue(shown(chat).contains("睡前用酸枣仁泡水"));
        assertEquals("0", new AskRecordStore(app).getNoReadNum(askId));
    }

    /** Text typed while a message is on its way stays in the box; the message keeps the text sent. */
    @Test
    public void j27_textTypedWhileSendingStaysInTheBox() {
        HomeActivity home = home("13800060015");
        askedQuestion("饭后胃胀");
        ChatActivity chat = openChat(home);
        EditText input = chat.findViewById(R.id.chat_et_content);
        input.setText("吃完饭就胀");
        chat.findViewById(R.id.chat_btn_send).performClick();
        // Appended right after the click, before the message is stored; passing requires the send
        // to take its text at click time and remove only that text from the box.
        input.append("，还反酸");
        assertTrue(AppHost.runUntil(() -> stored().size() == 1, 5000));
        assertEquals("吃完饭就胀", stored().get(0).getOld_message_content());
        assertEquals("，还反酸", input.getText().toString());
    }

    @Test
    public void j27_voiceAndImageMessages() throws Exception {
        HomeActivity home = home("13800060002");
        askedQuestion("胃胀不消化两周了");
        ChatActivity chat = openChat(home);

        chat.findViewById(R.id.chat_iv_voice_switch).performClick();
        View record = chat.findViewById(R.id.chat_btn_voice);
        assertEquals(View.VISIBLE, record.getVisibility());
        // A press shorter than a second sends nothing.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // The condition never holds, so this only lets 300 ms of work run before checking that
        // nothing was stored.
        AppHost.runUntil(() -> false, 300);
        assertEquals(0, stored().size());
        recordVoice(record);
        assertTrue(AppHost.runUntil(() -> stored().size() == 1, 5000));
        MessageLocationBean voice = stored().get(0);
        assertEquals("voice", voice.getOld_type());
        // A voice message's stored content must parse as an integer of at least 2 after the 1.6 s
        // hold in recordVoice.
        assertTrue(Integer.parseInt(voice.getOld_message_content()) >= 2);
        EMMessage sent = lastSent();
        // The chat service marks the message sent, and it carries the question id attribute.
        assertEquals(EMMessage.Status.SUCCESS, sent.getStatus());
        assertEquals(askId, sent.getStringAttribute("ask_info_id"));

        // Back in keyboard mode the text box gets focus, reported to the shadow as well;
        // j27_plusAfterVoiceModeOpensThePickers covers the case with no focused view.
        chat.findViewById(R.id.chat_iv_keyboard_switch).performClick();
        View input = chat.findViewById(R.id.chat_et_content);
        input.requestFocus();
        shadowOf(chat).setCurrentFocus(input);
        pickPhoto(chat);
        assertTrue(AppHost.runUntil(() -> stored().size() == 2, 5000));
        assertEquals("image", stored().get(1).getOld_type());
        // The stored image path must name a file that exists on disk.
        assertTrue(new File(stored().get(1).getOld_image_path()).isFile());
        assertEquals(EMMessage.Type.IMAGE, lastSent().getType());
    }

    /** The user's own head stays on the chat rows after a picture is sent. */
    @Test
    public void j27_ownAvatarStaysAfterSendingAPicture() throws Exception {
        AppHost.signIn("13800060008", PW);
        BackendServer server = AppHost.backend();
        // The user's icon file and user_icon field are set in the backend before launch, so
        // startup sees them.
        server.store().files.put("me.jpg", jpeg());
        server.store().user(SharedPreferencesUtil.getPrefString(app, Config.SP_USERID, "")).put("user_icon", "me.jpg");
        HomeActivity home = launch();
        askedQuestion("舌尖发红，口腔溃疡");
        ChatActivity chat = openChat(home);
        ListView list = chat.findViewById(R.id.lv_chat_msgs);
        ((EditText) chat.findViewById(R.id.chat_et_content)).setText("医生您好");
        chat.findViewById(R.id.chat_btn_send).performClick();
        // Waits for both the stored text message and a drawable on row 0's own-avatar view.
        assertTrue(AppHost.runUntil(() -> stored().size() == 1 && ownHead(list, 0).getDrawable() != null, 5000));

        pickPhoto(chat);
        assertTrue(AppHost.runUntil(() -> stored().size() == 2, 5000));
        assertEquals("image", stored().get(1).getOld_type());
        // After the picture, both the earlier text row and the new picture row still have the
        // avatar drawable.
        assertTrue(ownHead(list, 0).getDrawable() != null);
        assertTrue(ownHead(list, 1).getDrawable() != null);
    }

    /** Two voice messages recorded in one chat are two messages, each with its own id. */
    @Test
    public void j27_twoVoiceMessagesEachHaveTheirOwnId() throws Exception {
        HomeActivity home = home("13800060009");
        askedQuestion("夜里盗汗");
        ChatActivity chat = openChat(home);
        chat.findViewById(R.id.chat_iv_voice_switch).performClick();
        View record = chat.findViewById(R.id.chat_btn_voice);
        recordVoice(record);
        assertTrue(AppHost.runUntil(() -> stored().size() == 1, 5000));
        // msg_id of the first voice message, compared against the second below.
        String first = lastSent().getStringAttribute("msg_id");
        recordVoice(record);
        assertTrue(AppHost.runUntil(() -> stored().size() == 2, 5000));
        assertEquals("voice", stored().get(1).getOld_type());
        // The second message gets a new msg_id, both in the chat service and in the store, and the
        // stored row carries the id that was sent.
        assertNotEquals(first, lastSent().getStringAttribute("msg_id"));
        assertNotEquals(stored().get(0).getMsg_id(), stored().get(1).getMsg_id());
        assertEquals(lastSent().getStringAttribute("msg_id"), stored().get(1).getMsg_id());
    }

    /** The customer-service chat sends a typed text to the receiver it was opened for. */
    @Test
    public void j27_customerServiceChatSendsToItsReceiver() {
        home("13800060010");
        // Opens the customer-service screen directly; the hx_id extra names the receiver.
        Intent open = new Intent(app, ChatToHospitalActivity.class).putExtra("hx_id", "kefu_2001");
        Activity service = Robolectric.buildActivity(ChatToHospitalActivity.class, open).setup().get();
        ((EditText) service.findViewById(R.id.chat_et_content)).setText("请问周末门诊几点开始");
        service.findViewById(R.id.chat_btn_send).performClick();
        // Read right after the click with no wait, so the message must be in the conversation at
        // once.
        List<EMMessage> sent = EMChatManager.getInstance().getConversation("kefu_2001").getAllMessages();
        assertEquals(1, sent.size());
        assertEquals("kefu_2001", sent.get(0).getTo());
        assertEquals("请问周末门诊几点开始", ((TextMessageBody) sent.get(0).getBody()).getMessage());
        // once sent, the text stands in the screen's list and the box is empty
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(service).contains("请问周末门诊几点开始"), 5000));
        assertEquals("", ((EditText) service.findViewById(R.id.chat_et_content)).getText().toString());
    }

    @Test
    public void j27_doctorMessagesWhileAwayCountUnreadAndOlderOnesLoadWhenPulled() {
        // Lets the new-message alert's sound play for each of the replies below.
        notificationSound();
        HomeActivity home = home("13800060003");
        askedQuestion("孩子反复咳嗽怎么办");
        // Waits for the unread count to reach i after each reply, so every reply is counted before
        // the next is sent; 22 replies in all.
        for (int i = 1; i <= 22; i++) {
            doctorSays("第" + i + "条");
            String count = String.valueOf(i);
            assertTrue(AppHost.runUntil(() -> new AskRecordStore(app).getNoReadNum(askId).equals(count), 5000));
        }
        assertEquals("22", new AskRecordStore(app).getNoReadNum(askId));
        // HomeActivity's static badge view must be visible with unread replies.
        assertEquals(View.VISIBLE, HomeActivity.badgeView1.getVisibility());

        // The row in my questions shows "22", and opening the chat resets the count to "0".
        ChatActivity chat = openChatShowing(home, "22");
        assertEquals("0", new AskRecordStore(app).getNoReadNum(askId));
        ListView list = chat.findViewById(R.id.lv_chat_msgs);
        // Data rows only (adapter count minus header and footer views): 20 of the 22 messages are
        // loaded at first.
        assertEquals(20, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        // Scrolls to the top and lets it lay out, then drags down from y 10 to 460 in nine
        // 50-pixel moves as a pull.
        list.setSelection(0);
        shown(chat);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 60; y <= 460; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 460, 0));
        // After the pull the two older messages are loaded too, making 22.
        assertEquals(22, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        list.setSelection(0);
        assertTrue(shown(chat).contains("第1条"));
    }

    @Test
    public void j27_messageSentWhileSignedOutArrivesAtLogin() {
        AppHost.signIn("13800060004", PW);
        askedQuestion("腰酸背痛");
        // The reply is sent before launch, so the chat login has not happened yet.
        doctorSays("请多休息");
        launch();
        // After launch the reply is stored and counted as one unread.
        assertTrue(AppHost.runUntil(() -> stored().size() == 1, 5000));
        assertEquals("请多休息", stored().get(0).getOld_message_content());
        assertEquals("1", new AskRecordStore(app).getNoReadNum(askId));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification's tap intent must open HomeActivity.
        Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void j27_chatListTabOpensTheChat() {
        AppHost.signIn("13800060006", PW);
        askedQuestion("舌苔厚腻口苦");
        // Hosts the fragment in a bare FragmentActivity; executing the pending transaction lets
        // its list be found at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InquiryFragment()).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        ListView list = host.findViewById(R.id.inquiry_listView);
        // header, the new-question card, the question asked to the doctor, footer
        assertTrue(AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4, 5000));
        // Position 2 is the question row; its department view holds the question text.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("舌苔厚腻口苦", ((TextView) row.findViewById(R.id.department)).getText().toString());
        list.performItemClick(null, 2, 0);
        Activity chat = AppHost.next(host);
        assertTrue(chat instanceof ChatActivity);
        // The chat opened from the list receives the question id as its ask_info_id extra.
        assertEquals(askId, chat.getIntent().getStringExtra("ask_info_id"));
    }

    @Test
    public void j27_chatScreenRules() {
        HomeActivity home = home("13800060005");
        askedQuestion("手脚冰凉");
        // Marked finished in the backend before the chat opens.
        ask().put("info_finish", 1);
        ChatActivity chat = openChat(home);
        // A finished question: no input bar, the rating button instead.
        assertEquals(View.GONE, chat.findViewById(R.id.rl_add_other).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_chat_finished).getVisibility());
        assertTrue(AppHost.runUntil(() -> shown(chat).contains("我要评价"), 5000));
        // The question opens its detail page.
        chat.findViewById(R.id.ll_chat_ask).performClick();
        // The started intent is taken from the chat, not the application.
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(FreeDetaileActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(askId, detail.getStringExtra("ask_info_id"));

        // Signed out of the chat service, a message fails: nothing stored, the text stays to send again.
        EMChatManager.getInstance().logout();
        EditText input = chat.findViewById(R.id.chat_et_content);
        input.setText("还在吗");
        chat.findViewById(R.id.chat_btn_send).performClick();
        // The failure is read from the chat service's last message; with nothing stored, the typed
        // text stays in the box.
        assertTrue(AppHost.runUntil(() -> lastSent().getStatus() == EMMessage.Status.FAIL, 5000));
        assertEquals(0, stored().size());
        assertEquals("还在吗", input.getText().toString());
    }

    @Test
    public void j44_systemMessagePushIsStoredAndListed() {
        home("13800060011");
        // A system message push: type "1" with a title, date and message.
        push("{\"type\":\"1\",\"title\":\"门诊通知\",\"date\":\"2026-06-01\",\"message\":\"端午节门诊时间调整\"}", null);
        DatabaseHelper db = new DatabaseHelper(app);
        assertTrue(AppHost.runUntil(() -> db.getSystemMessages().size() == 1, 5000));
        // Stored with isread "0", and the system-message flag is shown.
        assertEquals("0", db.getSystemMessages().get(0).getIsread());
        assertTrue(MyCommonUtils.isShowSystemMessage(app));

        // The message centre is built after the message is stored and lists its title, text and
        // date.
        Activity center = Robolectric.buildActivity(NotificationMessageActivity.class).setup().get();
        List<String> texts = shown(center);
        assertTrue(texts.contains("门诊通知"));
        assertTrue(texts.contains("端午节门诊时间调整"));
        assertTrue(texts.contains("2026-06-01"));
    }

    /** Clearing the message centre shows the listed system messages as read. */
    @Test
    public void j44_clearingTheMessageCentreShowsMessagesRead() {
        home("13800060014");
        push("{\"type\":\"1\",\"title\":\"停诊通知\",\"date\":\"2026-06-03\",\"message\":\"周三下午停诊\"}", null);
        DatabaseHelper db = new DatabaseHelper(app);
        assertTrue(AppHost.runUntil(() -> db.getSystemMessages().size() == 1, 5000));
        Activity center = Robolectric.buildActivity(NotificationMessageActivity.class).setup().get();
        ListView list = center.findViewById(R.id.notification_list);
        // Before clearing, row 0 of the centre's list shows the unread mark.
        assertEquals(View.VISIBLE, unreadMark(list, 0).getVisibility());

        // Clearing asks for confirmation; dialog_sure confirms it.
        center.findViewById(R.id.right_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        assertEquals("1", db.getSystemMessages().get(0).getIsread());
        // Read messages keep the mark's space: INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, unreadMark(list, 0).getVisibility());
    }

    @Test
    public void j44_noticePushOpensTheRemindScreen() {
        home("13800060012");
        // A type "12" notice starts a screen from the application context.
        push("{\"type\":\"12\",\"message\":\"您的问题有医生进行答复\"}", null);
        assertTrue(AppHost.runUntil(() -> shadowOf((Application) app).peekNextStartedActivity() != null, 5000));
        Intent started = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(RemindMessageActivity.class.getName(), started.getComponent().getClassName());
        // The remind screen is built from the intent that was started, so it gets that intent's
        // extras.
        Activity remind = Robolectric.buildActivity(RemindMessageActivity.class, started).setup().get();
        onTop(remind);
        assertTrue(shown(remind).contains("您的问题有医生进行答复"));

        // A plain push while the remind screen is up replaces its text in place.
        push(null, "医生已为您推荐治疗方案");
        // The new text appears on the same remind screen.
        assertTrue(AppHost.runUntil(() -> shown(remind).contains("医生已为您推荐治疗方案"), 5000));
        // Nothing new is started.
        assertNull(shadowOf((Application) app).getNextStartedActivity());
        remind.findViewById(R.id.remind_message_btn_cancel).performClick();
        assertTrue(remind.isFinishing());
    }

    @Test
    public void j44_pushRules() {
        home("13800060013");
        // In the background a parameter notice becomes a status-bar notification that opens the splash scene.
        ActivityManager.RunningAppProcessInfo self = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        self.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(self));
        // Type "14" with a param field that is itself escaped JSON.
        push("{\"type\":\"14\",\"message\":\"您的保险订单已生效\",\"param\":\"{\\\"bxSid\\\":7}\"}", null);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppHost.runUntil(() -> shadowOf(nm).getAllNotifications().size() == 1, 5000));
        Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // The tap intent carries 4 under sss and the param string unescaped.
        assertEquals(4, tap.getIntExtra("sss", 0));
        assertEquals("{\"bxSid\":7}", tap.getStringExtra("param"));

        // A tapped notification opens the splash screen.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName()));
        // The opened-notification broadcast starts SplashActivity from the application context.
        assertTrue(AppHost.runUntil(() -> shadowOf((Application) app).peekNextStartedActivity() != null, 5000));
        assertEquals(SplashActivity.class.getName(),
                shadowOf((Application) app).getNextStartedActivity().getComponent().getClassName());

        // A system message without a date is dropped; nothing is handled once signed out.
        push("{\"type\":\"1\",\"title\":\"通知\",\"message\":\"无日期\"}", null);
        // Clearing SP_USERID is how this test signs out.
        SharedPreferencesUtil.setPrefString(app, Config.SP_USERID, "");
        push("{\"type\":\"1\",\"title\":\"通知\",\"date\":\"2026-06-02\",\"message\":\"已退出\"}", null);
        push(null, "已退出");
        // Runs posted work so late handling could show before the checks.
        shown(HomeActivity.thisActivity);
        // No system message stored, still only the earlier notification, and no activity started.
        assertEquals(0, new DatabaseHelper(app).getSystemMessages().size());
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertNull(shadowOf((Application) app).getNextStartedActivity());
    }

    @Test
    public void j27_plusAfterVoiceModeOpensThePickers() {
        HomeActivity home = home("13800060007");
        askedQuestion("口干舌燥");
        ChatActivity chat = openChat(home);
        // voice mode hides the text box, so no view holds the focus
        chat.findViewById(R.id.chat_iv_voice_switch).performClick();
        // The plus button must open the picker grid even when no view is focused.
        chat.findViewById(R.id.chat_iv_add_others).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_gv_other).getVisibility());
    }

    /** The JPush service's broadcast of a custom message: its extras JSON, or a plain message. */
    private void push(String extras, String message) {
        // Addressed to the app's package with the package as category, as the push library's
        // receivers expect.
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                .setPackage(app.getPackageName());
        // Each extra is added only when given, so a test can send extras alone or a plain message
        // alone.
        if (extras != null) {
            intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        }
        if (message != null) {
            intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        }
        app.sendBroadcast(intent);
    }

    /** The recorder's microphone output: sound bytes in the file the record button records into. */
    private static void microphoneWrites(View recordButton) throws Exception {
        // Reads the private audioRecorder and filePath fields by reflection; renaming either field
        // makes this throw NoSuchFieldException.
        Field field = RecordButton.class.getDeclaredField("audioRecorder");
        field.setAccessible(true);
        Object recorder = field.get(recordButton);
        Field path = recorder.getClass().getDeclaredField("filePath");
        path.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((String) path.get(recorder))) {
            // Writes an AMR header so the recorded file exists and is not empty.
            out.write("#!AMR\n".getBytes("US-ASCII"));
        }
    }

    /** Holds the record button for a little over a second while the microphone records, then lets go. */
    private static void recordVoice(View record) throws Exception {
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The file is written after the press, while the recorder is running.
        microphoneWrites(record);
        // 1600 ms is past the one-second minimum that the short press in j27_voiceAndImageMessages
        // shows.
        Thread.sleep(1600);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** The plus panel's album, answered with a small photo. */
    private void pickPhoto(ChatActivity chat) throws Exception {
        chat.findViewById(R.id.chat_iv_add_others).performClick();
        GridView pickers = chat.findViewById(R.id.chat_gv_other);
        assertEquals(View.VISIBLE, pickers.getVisibility());
        // Position 1 of the picker grid opens the album; it must start an ACTION_PICK activity for
        // result.
        pickers.performItemClick(null, 1, 1);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg());
        }
        // Returns RESULT_OK with a file Uri to a small JPEG written to the cache directory.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 64 by 48 bitmap compressed as JPEG at quality 90 gives a small valid image.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The user's own head on chat row i, bound as the list binds it. */
    private static ImageView ownHead(ListView list, int i) {
        // Offsets by the header count so i counts message rows; binds a fresh row with no convert
        // view.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list).findViewById(R.id.message_iv_rightavatar);
    }

    /** The unread mark on system message row i, bound as the list binds it. */
    private static View unreadMark(ListView list, int i) {
        // Same offset and fresh bind as ownHead, reading the row's iv_icon view.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list).findViewById(R.id.iv_icon);
    }

    private static EMMessage lastSent() {
        // Last message in the doctor conversation; with no messages the index is -1 and get
        // throws.
        List<EMMessage> all = EMChatManager.getInstance().getConversation(DOCTOR_HX).getAllMessages();
        return all.get(all.size() - 1);
    }
}
