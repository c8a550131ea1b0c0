/*
 * Fills AddNumDetaileActivity with an order's details returned by the server. The envelope is
 * parsed into BackInfoBean, and on code "1" its data becomes an OnAddTimeAskBean kept in
 * orderInfo. That bean drives a summary line, the avatar, the name, sex, age and content texts,
 * and optional voice and picture sections. Each optional section is shown or hidden according to
 * whether its data exists. A voice URL starts a DownResTask that reports to the activity as its
 * listener. loadingDialog is closed at the end of every handled reply and also after a failed
 * request.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.AskPicBean;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.OnAddTimeAskBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.DownResTask;

import java.util.ArrayList;
import java.util.List;

class OrderDetailCallback implements ResultCallback {

    final AddNumDetaileActivity activity;

    OrderDetailCallback(AddNumDetaileActivity addnumdetailactivity) {
        activity = addnumdetailactivity;
    }

    public void Error(String s) {
        Toast.makeText(activity, "\u7F51\u7EDC\u51FA\u73B0\u95EE\u9898\uFF0C\u8BF7\u91CD\u8BD5\uFF01", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.closeDialog();
    }

    public void Success(String s) {
        Object obj = new Gson();
        BackInfoBean backinfobean = (BackInfoBean)((Gson) (obj)).fromJson(s, BackInfoBean.class);
        if (backinfobean.getCode().equals("1")) {
            activity.orderInfo = (OnAddTimeAskBean)((Gson) (obj)).fromJson(backinfobean.getData().toString(), OnAddTimeAskBean.class);
            // Week codes "1" to "7" each select a fixed day label. Any other value, such as "0" or
            // "", leaves the label empty in the summary.
            String s1 = "";
            if (activity.orderInfo.getInfo_order_week().equals("1")) {
                s1 = "\u661F\u671F\u4E00";
            } else
            if (activity.orderInfo.getInfo_order_week().equals("2")) {
                s1 = "\u661F\u671F\u4E8C";
            } else
            if (activity.orderInfo.getInfo_order_week().equals("3")) {
                s1 = "\u661F\u671F\u4E09";
            } else
            if (activity.orderInfo.getInfo_order_week().equals("4")) {
                s1 = "\u661F\u671F\u56DB";
            } else
            if (activity.orderInfo.getInfo_order_week().equals("5")) {
                s1 = "\u661F\u671F\u4E94";
            } else
            if (activity.orderInfo.getInfo_order_week().equals("6")) {
                s1 = "\u661F\u671F\u516D";
            } else
            if (activity.orderInfo.getInfo_order_week().equals("7")) {
                s1 = "\u661F\u671F\u65E5";
            }
            // The summary is a fixed prefix, then the order date, day label and order time
            // separated by two spaces each, then a fixed suffix. For example, date D, label W and
            // time T give prefix + "D  W  T" + suffix.
            activity.orderTipText.setText((new StringBuilder("\u60A8\u5DF2\u7ECF\u9884\u7EA6\u4E86")).append(activity.orderInfo.getInfo_order_date()).append("  ").append(s1).append("  ").append(activity.orderInfo.getInfo_order_time()).append("\u7684\u95E8\u8BCA\u52A0\u53F7").toString());
            // A null or empty icon path falls back to a bundled default image resource. Otherwise
            // the path is appended to IMAGE_OSS.
            if (activity.orderInfo.getIcon_Url() != null && !activity.orderInfo.getIcon_Url().equals("")) {
                activity.avatarImage.setImageUrl((new StringBuilder(String.valueOf(SendConfig.IMAGE_OSS))).append(activity.orderInfo.getIcon_Url()).toString());
            } else {
                activity.avatarImage.setImageRes(0x7f0200a2);
            }
            activity.nameText.setText(activity.orderInfo.getName());
            activity.sexText.setText(activity.orderInfo.getSex());
            activity.ageText.setText(activity.orderInfo.getAge());
            activity.contentText.setText(activity.orderInfo.getContent());
            // The voice layout, icon and label are switched together, so the voice section is
            // either fully shown or fully gone.
            if (activity.orderInfo.getVoiceUrl() != null && !activity.orderInfo.getVoiceUrl().equals("")) {
                activity.voiceLayout.setVisibility(View.VISIBLE);
                activity.voiceIcon.setVisibility(View.VISIBLE);
                activity.voiceLabel.setVisibility(View.VISIBLE);
                ArrayList arraylist = new ArrayList();
                arraylist.add(activity.orderInfo.getVoiceUrl());
                // The loading dialog is opened again for the download, but the closeDialog call at
                // the end of this method still runs once execute has returned.
                activity.loadingDialog.initDialog();
                // The task gets Config.FILE_VOICE and a one-element list holding the voice URL
                // exactly as given, without the IMAGE_OSS prefix used for images.
                obj = new DownResTask(Config.FILE_VOICE, arraylist);
                ((DownResTask) (obj)).setListener(activity);
                ((DownResTask) (obj)).execute(new String[0]);
            } else {
                activity.voiceLayout.setVisibility(View.GONE);
                activity.voiceIcon.setVisibility(View.GONE);
                activity.voiceLabel.setVisibility(View.GONE);
            }
            // Pictures are shown only for a non-null, non-empty getPicUrl list, and the count text
            // is its size, so three pictures show "3".
            if (activity.orderInfo.getPicUrl() != null && activity.orderInfo.getPicUrl().size() > 0) {
                activity.picLayout.setVisibility(View.VISIBLE);
                activity.picCountText.setVisibility(View.VISIBLE);
                activity.picLabel.setVisibility(View.VISIBLE);
                activity.picHint.setVisibility(View.VISIBLE);
                activity.picCountText.setText((new StringBuilder()).append(activity.orderInfo.getPicUrl().size()).toString());
                List<String> picList = new ArrayList<>();
                // Each AskPicBean adds IMAGE_OSS plus its user_ask_pic path in list order, so
                // showImages receives full URLs.
                for (int i = 0; i < activity.orderInfo.getPicUrl().size(); i++) {
                    picList.add((new StringBuilder(String.valueOf(SendConfig.IMAGE_OSS))).append(((AskPicBean)activity.orderInfo.getPicUrl().get(i)).getUser_ask_pic()).toString());
                }

                activity.picLayout.showImages(picList);
            } else {
                activity.picLayout.setVisibility(View.GONE);
                activity.picCountText.setVisibility(View.GONE);
                activity.picLabel.setVisibility(View.GONE);
                activity.picHint.setVisibility(View.GONE);
            }
        } else {
            // A code other than "1" only toasts the server message, and every view keeps its
            // previous contents.
            Toast.makeText(activity, backinfobean.getMsg().toString(), Toast.LENGTH_SHORT).show();
        }
        activity.loadingDialog.closeDialog();
    }
}
