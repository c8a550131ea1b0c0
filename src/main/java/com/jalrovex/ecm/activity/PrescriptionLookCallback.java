/*
 * Fills the read-only prescription screen from the server reply. On code "1" the data is parsed
 * into a UserOneselfPrescriptionBean kept on the activity, and its fields go to the avatar and
 * text views. A non-empty voice URL starts a DownResTask that reports back to the activity, and
 * the pictures are split by type into three grids. The URL lists built here (imageUrls, photoUrls,
 * fileUrls) are the ones the grid click listeners hand to the photo viewer.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.ImageScanAdapter;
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

class PrescriptionLookCallback implements ResultCallback {
    final PrescriptionLookActivity activity;

    PrescriptionLookCallback(PrescriptionLookActivity context) {
        this.activity = context;
    }

    @Override
    public void Error(String error) {
        // A network failure shows a retry toast and closes the dialog, leaving all activity fields
        // untouched.
        Toast.makeText(this.activity, "网络出现问题，请重试！",
                Toast.LENGTH_SHORT).show();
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
            // The data part is turned back into JSON text with toString and parsed a second time
            // into the full bean.
            this.activity.prescription = gson.fromJson(result.getData()
                    .toString(), UserOneselfPrescriptionBean.class);
            // A null or empty icon falls back to the bundled doctor drawable; otherwise the stored
            // value is appended to the SendConfig.IMAGE_OSS base to form the URL.
            if (this.activity.prescription.getUserIcon() == null
                    || this.activity.prescription.getUserIcon().equals("")) {
                this.activity.avatarView.setImageRes(R.drawable.icon_doctor);
            } else {
                this.activity.avatarView
                        .setImageUrl(SendConfig.IMAGE_OSS
                                + this.activity.prescription.getUserIcon());
            }
            this.activity.titleText.setText(this.activity.prescription.getName());
            this.activity.subtitleText.setText(this.activity.prescription.getSex());
            // Concatenating with "" turns the age into text before it reaches setText.
            this.activity.dateText.setText(this.activity.prescription.getAge() + "");
            this.activity.statusText.setText(this.activity.prescription
                    .getCaseInfo());
            // Each optional text field shows "无" when null or empty, so the view is set on both
            // branches and never keeps an earlier value.
            if (this.activity.prescription.getClinicHospital() == null
                    || this.activity.prescription.getClinicHospital().equals("")) {
                this.activity.doctorText.setText("无");
            } else {
                this.activity.doctorText.setText(this.activity.prescription
                        .getClinicHospital());
            }
            if (this.activity.prescription.getDrugTreatment() == null
                    || this.activity.prescription.getDrugTreatment().equals("")) {
                this.activity.diagnosisText.setText("无");
            } else {
                this.activity.diagnosisText.setText(this.activity.prescription
                        .getDrugTreatment());
            }
            if (this.activity.prescription.getOtherTreatment() == null
                    || this.activity.prescription.getOtherTreatment().equals("")) {
                this.activity.remarkText.setText("无");
            } else {
                this.activity.remarkText.setText(this.activity.prescription
                        .getOtherTreatment());
            }
            // Without a voice URL the play button and its duration are hidden. With one, that
            // single URL is downloaded into Config.FILE_VOICE, and the activity, registered as
            // listener, receives the result.
            if (this.activity.prescription.getCaseVoice() == null
                    || this.activity.prescription.getCaseVoice().equals("")) {
                this.activity.voiceButton.setVisibility(View.GONE);
                this.activity.voiceDuration.setVisibility(View.GONE);
            } else {
                this.activity.progressDialog.initDialog();
                List<String> urls = new ArrayList<String>();
                urls.add(this.activity.prescription.getCaseVoice());
                DownResTask downResTask = new DownResTask(
                        Config.FILE_VOICE, urls);
                downResTask.setListener(this.activity);
                downResTask.execute();
            }
            // With no pictures at all, all three grids and their containers are hidden.
            if (this.activity.prescription.getPicList() == null
                    || this.activity.prescription.getPicList().size() <= 0) {
                this.activity.imageGrid.setVisibility(View.GONE);
                this.activity.voiceContainer.setVisibility(View.GONE);
                this.activity.photoGrid.setVisibility(View.GONE);
                this.activity.photoContainer.setVisibility(View.GONE);
                this.activity.fileGrid.setVisibility(View.GONE);
                this.activity.fileContainer.setVisibility(View.GONE);
            } else {
                // Type 0 goes to listTZ, 1 to listYP and 2 to listJC, and other types are dropped.
                // For types [0, 2, 0] the image grid gets two pictures, the photo grid is hidden
                // and the file grid gets one.
                List<AskPicBean> listTZ = new ArrayList<AskPicBean>();
                List<AskPicBean> listYP = new ArrayList<AskPicBean>();
                List<AskPicBean> listJC = new ArrayList<AskPicBean>();
                for (int j = 0; j < this.activity.prescription
                        .getPicList().size(); j++) {
                    if (this.activity.prescription.getPicList().get(j)
                            .getType() == 0) {
                        listTZ.add(this.activity.prescription.getPicList().get(
                                j));
                    } else if (this.activity.prescription.getPicList().get(j)
                            .getType() == 1) {
                        listYP.add(this.activity.prescription.getPicList().get(
                                j));
                    } else if (this.activity.prescription.getPicList().get(j)
                            .getType() == 2) {
                        listJC.add(this.activity.prescription.getPicList().get(
                                j));
                    }
                }
                // Type-0 pictures control imageGrid together with voiceContainer; both are shown
                // or hidden as a pair.
                if (listTZ == null || listTZ.size() <= 0) {
                    this.activity.imageGrid.setVisibility(View.GONE);
                    this.activity.voiceContainer.setVisibility(View.GONE);
                } else {
                    this.activity.imageGrid.setVisibility(View.VISIBLE);
                    this.activity.voiceContainer.setVisibility(View.VISIBLE);
                    // The list is rebuilt from scratch with the IMAGE_OSS prefix and wrapped in a
                    // new ImageScanAdapter. When a type has no pictures, its earlier list field is
                    // left as it was.
                    this.activity.imageUrls = new ArrayList<String>();
                    for (int i = 0; i < listTZ.size(); i++) {
                        this.activity.imageUrls.add(SendConfig.IMAGE_OSS
                                + listTZ.get(i).getUser_ask_pic());
                    }
                    this.activity.imageAdapter = new ImageScanAdapter(this.activity,
                            this.activity.imageUrls);
                    this.activity.imageGrid.setAdapter(this.activity.imageAdapter);
                }
                // Type-1 pictures drive photoGrid and photoContainer the same way.
                if (listYP == null || listYP.size() <= 0) {
                    this.activity.photoGrid.setVisibility(View.GONE);
                    this.activity.photoContainer.setVisibility(View.GONE);
                } else {
                    this.activity.photoGrid.setVisibility(View.VISIBLE);
                    this.activity.photoContainer.setVisibility(View.VISIBLE);
                    this.activity.photoUrls = new ArrayList<String>();
                    for (int j = 0; j < listYP.size(); j++) {
                        this.activity.photoUrls.add(SendConfig.IMAGE_OSS
                                + listYP.get(j).getUser_ask_pic());
                    }
                    this.activity.photoAdapter = new ImageScanAdapter(
                            this.activity,
                            this.activity.photoUrls);
                    this.activity.photoGrid.setAdapter(this.activity.photoAdapter);
                }
                // Type-2 pictures drive fileGrid and fileContainer the same way.
                if (listJC == null || listJC.size() <= 0) {
                    this.activity.fileGrid.setVisibility(View.GONE);
                    this.activity.fileContainer.setVisibility(View.GONE);
                } else {
                    this.activity.fileGrid.setVisibility(View.VISIBLE);
                    this.activity.fileContainer.setVisibility(View.VISIBLE);
                    this.activity.fileUrls = new ArrayList<String>();
                    for (int k = 0; k < listJC.size(); k++) {
                        this.activity.fileUrls.add(SendConfig.IMAGE_OSS
                                + listJC.get(k).getUser_ask_pic());
                    }
                    this.activity.fileAdapter = new ImageScanAdapter(this.activity,
                            this.activity.fileUrls);
                    this.activity.fileGrid.setAdapter(this.activity.fileAdapter);
                }
            }
        } else {
            // Any other code shows the server's message and leaves the views unchanged.
            Toast.makeText(this.activity, result.getMsg().toString(),
                    Toast.LENGTH_SHORT).show();
        }
        // This runs after both branches, so the dialog closes whether or not the code was "1".
        this.activity.progressDialog.closeDialog();
    }
}
