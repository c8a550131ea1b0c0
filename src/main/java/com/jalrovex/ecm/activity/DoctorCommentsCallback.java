/*
 * Loads a doctor's comments into DoctorDetailActivity. The reply envelope is parsed first, then
 * its data is parsed again as a list of EvaluateInfoBean through CommentListTypeToken. Whether
 * that list has entries decides if the comment list and bottom layout or the empty overlay are
 * shown, and the progress dialog is closed on every path.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.adapter.DoctorCommentListAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

/**
 * 请求评论的回调函数
 */
class DoctorCommentsCallback implements ResultCallback {
    final DoctorDetailActivity activity;

    DoctorCommentsCallback(DoctorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Success(String response) {
        Gson gson = new Gson();
        BackInfoBean backInfoBean = gson.fromJson(response, BackInfoBean.class);
        if (backInfoBean.getCode().equals("1")) {
            // The data is turned back into a string with toString and parsed a second time with
            // the list type token; the result replaces the activity's evaluateList.
            activity.evaluateList = gson.fromJson(backInfoBean.getData().toString(), new CommentListTypeToken(this).getType());
            if (activity.evaluateList.size() > 0) {
                activity.commentList.setVisibility(View.VISIBLE);
                activity.overlayView.setVisibility(View.GONE);
                activity.bottomLayout.setVisibility(View.VISIBLE);
                // A new adapter is built on each successful load, not refilled.
                activity.commentAdapter = new DoctorCommentListAdapter(activity, activity.evaluateList);
                activity.commentList.setAdapter(activity.commentAdapter);
            } else {
                activity.bottomLayout.setVisibility(View.GONE);
                activity.commentList.setVisibility(View.GONE);
                activity.overlayView.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT)
                    .show();
        }
        activity.progressDialog.closeDialog();
    }

    @Override
    public void Error(String statusCode) {
        activity.progressDialog.closeDialog();
        Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
    }
}
