/*
 * Fills PhoneDetaileActivity with a booked phone consultation fetched from the server. The
 * response data is parsed into an OnPhoneAskBean and kept on the activity as askInfo. Text fields,
 * the head image and the booking sentence are then set. A voice download starts if the booking has
 * a voice URL. The attached pictures are split into symptom, exam and drug grids. The URL lists
 * built for those grids are the ones the First, Second and ThirdPhotoClickListener later hand to
 * PhotoActivity. The loading dialog is closed at the end of every Success call, whatever the code.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.adapter.ImageScanAdapter;
import com.jalrovex.ecm.bean.AskPicBean;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.OnPhoneAskBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.DownResTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约电话问诊信息查询回调类
 */
class PhoneAskCallback implements ResultCallback {
    final PhoneDetaileActivity activity;

    PhoneAskCallback(PhoneDetaileActivity phonedetaileactivity) {
        activity = phonedetaileactivity;
    }

    @Override
    public void Error(String arg0) {
        // A network error shows a retry message and closes the dialog, leaving the views as they
        // were.
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.closeDialog();
    }

    @Override
    public void Success(String arg0) {

        Gson gson = new Gson();
        BackInfoBean backInfoBean = gson.fromJson(arg0, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            activity.askInfo = gson.fromJson(backInfoBean.getData().toString(),
                    OnPhoneAskBean.class);
            // The week values "1" to "7" map to Monday through Sunday. Any other value leaves
            // weekString empty, so the booking sentence shows only the date and time with a double
            // gap between them.
            String weekString = "";
            if (activity.askInfo.getInfo_order_week().equals("1")) {
                weekString = "星期一";
            } else if (activity.askInfo.getInfo_order_week().equals("2")) {
                weekString = "星期二";
            } else if (activity.askInfo.getInfo_order_week().equals("3")) {
                weekString = "星期三";
            } else if (activity.askInfo.getInfo_order_week().equals("4")) {
                weekString = "星期四";
            } else if (activity.askInfo.getInfo_order_week().equals("5")) {
                weekString = "星期五";
            } else if (activity.askInfo.getInfo_order_week().equals("6")) {
                weekString = "星期六";
            } else if (activity.askInfo.getInfo_order_week().equals("7")) {
                weekString = "星期日";
            }
            activity.orderTimeText.setText("您已经预约了"
                    + activity.askInfo.getInfo_order_date() + "  " + weekString
                    + "  " + activity.askInfo.getInfo_order_time()
                    + "的电话问诊");

            // Image paths are relative and are prefixed with SendConfig.IMAGE_OSS. A null or empty
            // path falls back to a bundled drawable.
            if (activity.askInfo.getIcon_Url() != null
                    && !activity.askInfo.getIcon_Url().equals("")) {
                activity.headImage.setImageUrl(SendConfig.IMAGE_OSS
                        + activity.askInfo.getIcon_Url());
            } else {
                activity.headImage.setImageRes(2130837666);
            }
            activity.nameText.setText(activity.askInfo.getName());
            activity.sexText.setText(activity.askInfo.getSex());
            activity.ageText.setText(activity.askInfo.getAge());
            activity.contentText.setText(activity.askInfo.getContent());
            // Hospital, drug and other treatment fields show "无" when null or empty, so the text
            // views are never left blank.
            if (activity.askInfo.getClinic_hospital() != null
                    && !activity.askInfo.getClinic_hospital().equals("")) {
                activity.hospitalText.setText(activity.askInfo
                        .getClinic_hospital());
            } else {
                activity.hospitalText.setText("无");
            }
            if (activity.askInfo.getDrug_treatment() != null
                    && !activity.askInfo.getDrug_treatment().equals("")) {
                activity.drugText.setText(activity.askInfo.getDrug_treatment());
            } else {
                activity.drugText.setText("无");
            }
            if (activity.askInfo.getOther_treatment() != null
                    && !activity.askInfo.getOther_treatment().equals("")) {
                activity.otherText.setText(activity.askInfo
                        .getOther_treatment());
            } else {
                activity.otherText.setText("无");
            }
            // With a voice URL, the loading dialog is opened and a DownResTask downloads that
            // single URL into Config.FILE_VOICE. The activity is registered as the task's
            // listener, so the download result goes back to it. Without a voice URL, both the
            // voice row and its title are hidden.
            if (activity.askInfo.getVoiceUrl() != null
                    && !activity.askInfo.getVoiceUrl().equals("")) {
                activity.loadingDialog.initDialog();
                List<String> urlList = new ArrayList<String>();
                urlList.add(activity.askInfo.getVoiceUrl());
                DownResTask voiceTask = new DownResTask(Config.FILE_VOICE, urlList);
                voiceTask.setListener(activity);
                voiceTask.execute();
            } else {
                activity.voiceLayout.setVisibility(View.GONE);
                activity.voiceTitle.setVisibility(View.GONE);
            }
            // A null or empty picture list hides all three grids and their titles, handled in the
            // else branch.
            if (activity.askInfo.getPicUrl() != null
                    && activity.askInfo.getPicUrl().size() > 0) {
                List<AskPicBean> symptomList = new ArrayList<AskPicBean>();
                List<AskPicBean> examList = new ArrayList<AskPicBean>();
                List<AskPicBean> drugList = new ArrayList<AskPicBean>();

                // Pictures are sorted by type: 0 goes to symptoms, 1 to exams, 2 to drugs, and any
                // other type is dropped. For example, types 0, 2, 0 give two symptom URLs and one
                // drug URL, and the exam grid is hidden.
                int i = 0;
                while (i < activity.askInfo.getPicUrl().size()) {
                    if (activity.askInfo.getPicUrl().get(i).getType() == 0) {
                        symptomList
                                .add(activity.askInfo.getPicUrl().get(i));
                    } else if (activity.askInfo.getPicUrl().get(i)
                            .getType() == 1) {
                        examList.add(activity.askInfo.getPicUrl().get(i));
                    } else if (activity.askInfo.getPicUrl().get(i)
                            .getType() == 2) {
                        drugList.add(activity.askInfo.getPicUrl().get(i));
                    }
                    i++;
                }
                // A grid is shown only when its group has pictures. Its URL list is rebuilt from
                // scratch with the IMAGE_OSS prefix, and a new ImageScanAdapter is set on it.
                if (symptomList != null && symptomList.size() > 0) {
                    activity.symptomGrid.setVisibility(View.VISIBLE);
                    activity.symptomTitle.setVisibility(View.VISIBLE);
                    activity.symptomUrls = new ArrayList<String>();
                    i = 0;
                    while (i < symptomList.size()) {
                        activity.symptomUrls
                                .add(SendConfig.IMAGE_OSS
                                        + symptomList.get(i)
                                        .getUser_ask_pic());
                        i++;
                    }
                    activity.symptomAdapter = new ImageScanAdapter(
                            activity, activity.symptomUrls);
                    activity.symptomGrid
                            .setAdapter(activity.symptomAdapter);
                } else {
                    activity.symptomGrid.setVisibility(View.GONE);
                    activity.symptomTitle.setVisibility(View.GONE);
                }

                // The exam grid follows the same rule, and its list becomes activity.examUrls for
                // SecondPhotoClickListener.
                if (examList != null && examList.size() > 0) {
                    activity.examGrid.setVisibility(View.VISIBLE);
                    activity.examTitle.setVisibility(View.VISIBLE);
                    activity.examUrls = new ArrayList<String>();
                    i = 0;
                    while (i < examList.size()) {
                        activity.examUrls.add(SendConfig.IMAGE_OSS
                                + examList.get(i).getUser_ask_pic());
                        i++;
                    }
                    activity.examAdapter = new ImageScanAdapter(
                            activity, activity.examUrls);
                    activity.examGrid.setAdapter(activity.examAdapter);
                } else {
                    activity.examGrid.setVisibility(View.GONE);
                    activity.examTitle.setVisibility(View.GONE);
                }
                // The drug grid follows the same rule, and its list becomes activity.drugUrls for
                // ThirdPhotoClickListener.
                if (drugList != null && drugList.size() > 0) {
                    activity.drugGrid.setVisibility(View.VISIBLE);
                    activity.drugTitle.setVisibility(View.VISIBLE);
                    activity.drugUrls = new ArrayList<String>();
                    i = 0;
                    while (i < drugList.size()) {
                        activity.drugUrls.add(SendConfig.IMAGE_OSS
                                + drugList.get(i).getUser_ask_pic());
                        i++;
                    }
                    activity.drugAdapter = new ImageScanAdapter(
                            activity, activity.drugUrls);
                    activity.drugGrid.setAdapter(activity.drugAdapter);
                } else {
                    activity.drugGrid.setVisibility(View.GONE);
                    activity.drugTitle.setVisibility(View.GONE);
                }
            } else {
                activity.symptomGrid.setVisibility(View.GONE);
                activity.symptomTitle.setVisibility(View.GONE);
                activity.examGrid.setVisibility(View.GONE);
                activity.examTitle.setVisibility(View.GONE);
                activity.drugGrid.setVisibility(View.GONE);
                activity.drugTitle.setVisibility(View.GONE);
            }

        } else {
            // A failure code shows the server message, and none of the views are filled.
            Toast.makeText(activity, backInfoBean.getMsg().toString(),
                    Toast.LENGTH_SHORT).show();
        }
        activity.loadingDialog.closeDialog();
    }
}
