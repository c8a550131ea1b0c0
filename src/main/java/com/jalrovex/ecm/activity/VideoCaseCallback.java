/*
 * Fills VideoCaseLookActivity with one case record from the server reply. On code "1" the data is
 * parsed into the VideoOrderCaseBean kept in caseBean. The avatar, name, sex, age, case text, drug
 * text and picture grid are then set from it. Any other code only shows the server's message. The
 * progress dialog closes after either branch, and a failed request also closes it after its toast.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.ImageScanAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.VideoCasePicBean;
import com.jalrovex.ecm.bean.VideoOrderCaseBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

class VideoCaseCallback implements ResultCallback
{
    private final VideoCaseLookActivity activity;


    VideoCaseCallback(VideoCaseLookActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void Error(String result)
    {
        Toast.makeText(activity, "网络出现问题，请重试！",
                Toast.LENGTH_SHORT).show();
        activity.progressDialog.closeDialog();
    }


    @Override
    public void Success(String result)
    {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        BackInfoBean backInfoBean = gson.fromJson(result, BackInfoBean.class);

        MyLog.e("ssssssssss", result);

        if (backInfoBean.getCode().equals("1"))
        {
            activity.caseBean = gson.fromJson(backInfoBean.getData()
                    .toString(), VideoOrderCaseBean.class);

            // A null or empty icon path shows the built-in no-avatar image; otherwise the path is
            // appended to the IMAGE_OSS prefix to form the full address.
            if (activity.caseBean.getUserIcon() == null
                    || activity.caseBean.getUserIcon().equals(""))
            {
                activity.avatarImage
                        .setImageRes(R.drawable.icon_no_head_main);
            }
            else
            {
                activity.avatarImage.setImageUrl(SendConfig.IMAGE_OSS
                        + activity.caseBean.getUserIcon());
            }

            activity.nameText.setText(activity.caseBean.getName());
            activity.sexText.setText(activity.caseBean.getSex());
            // Joining with an empty string hands the age to setText as text.
            activity.ageText.setText(activity.caseBean.getAge() + "");
            activity.caseInfoText.setText(activity.caseBean
                    .getCaseInfo());
            activity.drugInfoText.setText(activity.caseBean
                    .getDrugInfo());

            // This overrides the text set just above, so a missing or empty drug note is shown as
            // "无" rather than blank.
            if (activity.caseBean.getDrugInfo() == null
                    || activity.caseBean.getDrugInfo().equals(""))
            {
                activity.drugInfoText.setText("无");
            }
            else
            {
                activity.drugInfoText.setText(activity.caseBean
                        .getDrugInfo());
            }

            // A null or empty picture list hides the grid. Otherwise each entry's pic path gets
            // the IMAGE_OSS prefix, and a new ImageScanAdapter over those paths becomes the grid's
            // adapter.
            if (activity.caseBean.getPicList() == null
                    || activity.caseBean.getPicList().size() <= 0)
            {
                activity.picGridView.setVisibility(View.GONE);
            }
            else
            {
                List<VideoCasePicBean> picList = activity.caseBean
                        .getPicList();
                if (picList != null && picList.size() > 0)
                {
                    activity.picGridView.setVisibility(View.VISIBLE);
                    // A fresh list is made each time, so paths from an earlier reply are not kept.
                    activity.picPaths = new ArrayList<String>();
                    for (int i = 0; i < picList.size(); i++)
                    {
                        activity.picPaths.add(SendConfig.IMAGE_OSS
                                + picList.get(i).getPic());

                    }
                    activity.imageScanAdapter = new ImageScanAdapter(
                            activity,
                            activity.picPaths);
                    activity.picGridView.setAdapter(activity.imageScanAdapter);
                }
                else
                {
                    activity.picGridView.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            Toast.makeText(activity, backInfoBean.getMsg().toString(),
                    Toast.LENGTH_SHORT).show();
        }
        // This is reached from both code branches, so the dialog closes whether the case loaded or
        // not.
        activity.progressDialog.closeDialog();

    }
}
