// Stand-in for the Easemob chat SDK's EMChatOptions: keeps the notification settings it is given (the
// stand-in shows no notifications of its own).
package com.easemob.chat;

public class EMChatOptions {

    private boolean showNotificationInBackground = true;
    private boolean notificationEnable = true;
    private boolean noticeBySound = true;
    private boolean noticedByVibrate = true;

    public void setShowNotificationInBackgroud(boolean show) {
        showNotificationInBackground = show;
    }

    public void setNotificationEnable(boolean enable) {
        notificationEnable = enable;
    }

    public void setNoticeBySound(boolean sound) {
        noticeBySound = sound;
    }

    public void setNoticedByVibrate(boolean vibrate) {
        noticedByVibrate = vibrate;
    }
}
