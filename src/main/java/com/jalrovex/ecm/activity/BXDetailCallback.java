/*
 * Handles the server reply for BXDetalieActivity's order detail. Success reads the common
 * BackInfoBean envelope, parses its data into a BXOrderBean kept on the activity, and then sets
 * the activity's layouts, labels and buttons according to the order's bxState. Error shows a retry
 * toast. Both paths close the activity's progress dialog.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BXOrderBean;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.ToastUtil;

import java.text.SimpleDateFormat;

/**
 * 报销单详情回调类
 */
class BXDetailCallback implements ResultCallback {
	final BXDetalieActivity activity;

	BXDetailCallback(BXDetalieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String err) {
		ToastUtil.getShortToastByString(activity, "网络请求失败，请重试！");
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Success(String result) {
		// The payload carries dates as yyyy-MM-dd HH:mm:ss text, so Gson is given that pattern to
		// fill the order's date fields, which are later passed to sdf.format.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean bean = gson.fromJson(result, BackInfoBean.class);
		if (bean.getCode().equals("1")) {
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			// The envelope's data is turned back into text with toString and parsed a second time,
			// this time as the order.
			activity.order = gson.fromJson(bean.getData().toString(),
					BXOrderBean.class);
			// When the parsed order is null, no view is changed and only the dialog is closed
			// below.
			if (activity.order != null) {
				activity.hospitalSid = activity.order.getHospitalSid() + "";
				activity.hospitalName = activity.order.getHospitalName();
				// States 1 and 2 share the "审核中" view. Only the refund layout with the submit time
				// is shown, and the picture, evaluate, upload and share areas are hidden.
				if (activity.order.getBxState() == 1
						|| activity.order.getBxState() == 2) {
					//审核中
					activity.titleText.setText("审核中");
					activity.refundLayout.setVisibility(View.VISIBLE);
					activity.statusLayout.setVisibility(View.GONE);
					activity.picLayout.setVisibility(View.GONE);
					activity.evaluateLayout.setVisibility(View.GONE);
					activity.uploadButton.setVisibility(View.GONE);
					activity.shareButton.setVisibility(View.GONE);
					activity.refundLabel.setText(sdf.format(activity.order
							.getSubmitDt()));
				} else if (activity.order.getBxState() == 3) {
					//审核失败
					activity.titleText.setText("审核失败");
					// State 3 reuses hospitalText and nameText for the check time and the check
					// remark, and it shows picLayout and uploadButton.
					activity.refundLayout.setVisibility(View.VISIBLE);
					activity.statusLayout.setVisibility(View.GONE);
					activity.picLayout.setVisibility(View.VISIBLE);
					activity.refundLabel.setText(sdf.format(activity.order
							.getSubmitDt()));
					activity.hospitalText.setText(sdf.format(activity.order.getCheckDt()));
					activity.nameText.setText("申请失败，原因："+activity.order.getCheckRemark());
					activity.uploadButton.setVisibility(View.VISIBLE);
					activity.evaluateLayout.setVisibility(View.GONE);
					activity.shareButton.setVisibility(View.GONE);
				} else if (activity.order.getBxState() == 5) {
					// State 5 uses the same failure layout as state 3, but it takes the time and
					// the reason from getBxDt and getBxRemark.
					activity.titleText.setText("审核失败");
					activity.refundLayout.setVisibility(View.VISIBLE);
					activity.statusLayout.setVisibility(View.GONE);
					activity.picLayout.setVisibility(View.VISIBLE);
					activity.refundLabel.setText(sdf.format(activity.order
							.getSubmitDt()));
					activity.hospitalText.setText(sdf.format(activity.order.getBxDt()));
					activity.nameText.setText("申请失败，原因："+activity.order.getBxRemark());
					activity.uploadButton.setVisibility(View.VISIBLE);
					activity.evaluateLayout.setVisibility(View.GONE);
					activity.shareButton.setVisibility(View.GONE);
				} else if (activity.order.getBxState() == 4) {
					//审核成功
					activity.titleText.setText("申请成功！");
					activity.refundLayout.setVisibility(View.VISIBLE);
					activity.statusLayout.setVisibility(View.VISIBLE);
					activity.picLayout.setVisibility(View.GONE);
					activity.refundLabel.setText(sdf.format(activity.order.getSubmitDt()));
					activity.statusText.setText(sdf.format(activity.order.getBxDt()));
					activity.evaluateLayout.setVisibility(View.GONE);
					activity.uploadButton.setVisibility(View.GONE);
					activity.showRefundSummary(activity.order.getAllMoney(),activity.order.getCanbxMoney(),activity.order.getTouserMoney());
					// An isEvaluate of 0 opens the evaluate area. Any other value hides that area
					// and shows the share button instead.
					if(activity.order.getIsEvaluate()==0){//还未评价
						activity.evaluateLayout.setVisibility(View.VISIBLE);
					}else{
						activity.evaluateLayout.setVisibility(View.GONE);
						activity.shareButton.setVisibility(View.VISIBLE);
					}
				}
			}
		} else {
			ToastUtil.getShortToastByString(activity, bean.getMsg());
		}
		// This runs after either code branch, so the dialog closes whether or not the code was
		// "1".
		activity.progressDialog.closeDialog();

	}
}
