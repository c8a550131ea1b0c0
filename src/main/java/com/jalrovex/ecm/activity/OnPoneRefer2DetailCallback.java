/*
 * Fills OnPoneRefer2Activity with a stored offline case fetched from the server. The reply is
 * parsed into BackInfoBean. On code "1" its data is parsed again into caseDetail, which stays on
 * the activity. The case text fills the edit fields, a recorded voice is downloaded through
 * DownResTask, and the picture list is split by type into three image groups. Any other code
 * toasts the server message, and Success and Error both close the progress dialog last.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.OutCaseDetaileBean;
import com.jalrovex.ecm.bean.OutpatientCasePicBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.DownResTask;
import com.jalrovex.ecm.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取线下接诊病例详细信息
 */
class OnPoneRefer2DetailCallback implements ResultCallback {

    final OnPoneRefer2Activity activity;

    OnPoneRefer2DetailCallback(OnPoneRefer2Activity onPoneRefer2Activity) {
        activity = onPoneRefer2Activity;
    }

    @Override
    public void Success(String s) {
        // One Gson, using the yyyy-MM-dd HH:mm:ss date pattern, parses both the reply and, from
        // the data's toString() text, the case detail.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean backInfoBean = gson.fromJson(s, BackInfoBean.class);
        MyLog.e("ssssssssss", s);
        if (backInfoBean.getCode().equals("1")) {
            activity.caseDetail = gson.fromJson(backInfoBean.getData().toString(), OutCaseDetaileBean.class);
            // The case description is set every time. The hospital, drug and other-treatment
            // fields are written only when the value is non-null and non-empty, so an empty value
            // keeps what the field already shows.
            activity.problemEdit.setText(activity.caseDetail.getCaseInfo());
            if (activity.caseDetail.getClinicHospital() != null && !activity.caseDetail.getClinicHospital().equals("")) {
                activity.hospitalEdit.setText(activity.caseDetail.getClinicHospital());
            }
            if (activity.caseDetail.getDrugTreatment() != null && !activity.caseDetail.getDrugTreatment().equals("")) {
                activity.drugEdit.setText(activity.caseDetail.getDrugTreatment());
            }
            if (activity.caseDetail.getOtherTreatment() != null && !activity.caseDetail.getOtherTreatment().equals("")) {
                activity.otherTreatmentEdit.setText(activity.caseDetail.getOtherTreatment());
            }
            if (activity.caseDetail.getCaseVoice() != null && !activity.caseDetail.getCaseVoice().equals("")) {
                //下载语音
                activity.progressDialog.initDialog();
                List<String> listpath = new ArrayList<>();
                listpath.add(activity.caseDetail.getCaseVoice());
                DownResTask downResTask = new DownResTask(Config.FILE_VOICE, listpath);
                downResTask.setListener(activity);
                downResTask.execute();
            }
            if (activity.caseDetail.getPicList() != null && activity.caseDetail.getPicList().size() > 0) {
                List<OutpatientCasePicBean> caseImagePics = new ArrayList<>();
                List<OutpatientCasePicBean> prescriptionImagePics = new ArrayList<>();
                List<OutpatientCasePicBean> reportImagePics = new ArrayList<>();
                // Type 0 pictures are case images, 1 prescription images and 2 report images; any
                // other type is dropped. For example, types [0, 2, 0] give two case pictures and
                // one report picture.
                for (int i = 0; i < activity.caseDetail.getPicList().size(); i++) {
                    if (activity.caseDetail.getPicList().get(i).getType() == 0) {
                        caseImagePics.add(activity.caseDetail.getPicList().get(i));
                    } else if (activity.caseDetail.getPicList().get(i).getType() == 1) {
                        prescriptionImagePics.add(activity.caseDetail.getPicList().get(i));
                    } else if (activity.caseDetail.getPicList().get(i).getType() == 2) {
                        reportImagePics.add(activity.caseDetail.getPicList().get(i));
                    }
                }

                if (caseImagePics != null && caseImagePics.size() > 0) {
                    for (int i = 0; i < caseImagePics.size(); i++) {
                        // Each stored image URL is prefixed with SendConfig.IMAGE_OSS to form the
                        // address added to the group.
                        activity.caseImages.addImage(SendConfig.IMAGE_OSS + caseImagePics.get(i).getImageUrl());
                    }
                }
                if (prescriptionImagePics != null && prescriptionImagePics.size() > 0) {
                    for (int i = 0; i < prescriptionImagePics.size(); i++) {
                        activity.prescriptionImages.addImage(SendConfig.IMAGE_OSS + prescriptionImagePics.get(i).getImageUrl());
                    }
                }
                if (reportImagePics != null && reportImagePics.size() > 0) {
                    for (int i = 0; i < reportImagePics.size(); i++) {
                        activity.reportImages.addImage(SendConfig.IMAGE_OSS + reportImagePics.get(i).getImageUrl());
                    }
                }
            }
        } else {
            // A code other than "1" shows the server's msg text and leaves the fields untouched.
            Toast.makeText(activity, backInfoBean.getMsg().toString(), Toast.LENGTH_SHORT).show();
        }
        activity.progressDialog.closeDialog();
    }

    @Override
    public void Error(String s) {
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        activity.progressDialog.closeDialog();
    }
}
