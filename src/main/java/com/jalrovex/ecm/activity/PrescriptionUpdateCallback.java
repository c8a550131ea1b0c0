/*
 * Loads an existing prescription into the edit screen. On code "1" the data is parsed into
 * prescriptionBean, and the case info and any non-empty treatment texts go into the edit fields. A
 * non-empty voice URL starts a DownResTask that reports to the activity. Remote pictures are added
 * by type to the case, drug and exam strips, the same strips the compress listeners fill with
 * local files. The progress dialog closes on every path.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.AskPicBean;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.UserOneselfPrescriptionBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.DownResTask;
import com.jalrovex.ecm.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

class PrescriptionUpdateCallback implements ResultCallback {
    final PrescriptionUpdateActivity activity;

    PrescriptionUpdateCallback(PrescriptionUpdateActivity context) {
        this.activity = context;
    }

    @Override
    public void Error(String error) {
        Toast.makeText(this.activity,
                "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        this.activity.progressDialog.closeDialog();
    }

    @Override
    public void Success(String response) {
        // One Gson instance with the "yyyy-MM-dd HH:mm:ss" date pattern parses both the envelope
        // and the nested bean.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        BackInfoBean result = gson.fromJson(response,
                BackInfoBean.class);
        MyLog.e("ssssssssss", response);
        if (result.getCode().equals("1")) {
            this.activity.prescriptionBean = gson.fromJson(
                    result.getData().toString(),
                    UserOneselfPrescriptionBean.class);
            // Case info is written unconditionally, even when null or empty, unlike the three
            // fields below.
            this.activity.caseInfoEdit.setText(this.activity.prescriptionBean
                    .getCaseInfo());
            // A null or empty optional field is skipped, so its edit field keeps whatever text it
            // already had instead of being cleared.
            if (this.activity.prescriptionBean.getClinicHospital() != null
                    && !this.activity.prescriptionBean.getClinicHospital()
                            .equals("")) {
                this.activity.clinicHospitalEdit
                        .setText(this.activity.prescriptionBean
                                .getClinicHospital());
            }
            if (this.activity.prescriptionBean.getDrugTreatment() != null
                    && !this.activity.prescriptionBean.getDrugTreatment()
                            .equals("")) {
                this.activity.drugTreatmentEdit
                        .setText(this.activity.prescriptionBean
                                .getDrugTreatment());
            }
            if (this.activity.prescriptionBean.getOtherTreatment() != null
                    && !this.activity.prescriptionBean.getOtherTreatment()
                            .equals("")) {
                this.activity.otherTreatmentEdit
                        .setText(this.activity.prescriptionBean
                                .getOtherTreatment());
            }
            // Only this one URL is downloaded, into Config.FILE_VOICE; the activity is the task's
            // listener and handles the result.
            if (this.activity.prescriptionBean.getCaseVoice() != null
                    && !this.activity.prescriptionBean.getCaseVoice().equals(
                            "")) {
                this.activity.progressDialog.initDialog();
                List<String> urls = new ArrayList<String>();
                urls.add(this.activity.prescriptionBean.getCaseVoice());
                DownResTask downResTask = new DownResTask(
                        Config.FILE_VOICE, urls);
                downResTask.setListener(this.activity);
                downResTask.execute();
            }
            // With a null or empty picture list, nothing is added to any strip.
            if (this.activity.prescriptionBean.getPicList() != null
                    && this.activity.prescriptionBean.getPicList().size() > 0) {
                List<AskPicBean> listTZ = new ArrayList<AskPicBean>();
                List<AskPicBean> listYP = new ArrayList<AskPicBean>();
                List<AskPicBean> listJC = new ArrayList<AskPicBean>();
                // Type 0 goes to the case strip, 1 to the drug strip and 2 to the exam strip, and
                // other types are dropped. For types [1, 1, 2] the drug strip gets two images, the
                // exam strip one and the case strip none.
                for (int j = 0; j < this.activity.prescriptionBean
                        .getPicList().size(); j++) {
                    if (this.activity.prescriptionBean.getPicList().get(j)
                            .getType() == 0) {
                        listTZ.add(this.activity.prescriptionBean.getPicList().get(
                                j));
                    } else if (this.activity.prescriptionBean.getPicList().get(j)
                            .getType() == 1) {
                        listYP.add(this.activity.prescriptionBean.getPicList().get(
                                j));
                    } else if (this.activity.prescriptionBean.getPicList().get(j)
                            .getType() == 2) {
                        listJC.add(this.activity.prescriptionBean.getPicList().get(
                                j));
                    }
                }
                if (listTZ != null && listTZ.size() > 0) {
                    for (int i = 0; i < listTZ.size(); i++) {
                        // Each strip entry is a full URL made of IMAGE_OSS plus the stored picture
                        // path.
                        this.activity.caseImageView.addImage(SendConfig.IMAGE_OSS
                                + listTZ.get(i).getUser_ask_pic());
                    }
                }
                if (listYP != null && listYP.size() > 0) {
                    for (int i = 0; i < listYP.size(); i++) {
                        this.activity.drugImageView.addImage(SendConfig.IMAGE_OSS
                                + listYP.get(i).getUser_ask_pic());
                    }
                }
                if (listJC != null && listJC.size() > 0) {
                    for (int i = 0; i < listJC.size(); i++) {
                        this.activity.examImageView.addImage(SendConfig.IMAGE_OSS
                                + listJC.get(i).getUser_ask_pic());
                    }
                }
            }
        } else {
            // Any other code only shows the server's message; the form stays as it was.
            Toast.makeText(this.activity, result.getMsg().toString(),
                    Toast.LENGTH_SHORT).show();
        }
        this.activity.progressDialog.closeDialog();
    }
}
