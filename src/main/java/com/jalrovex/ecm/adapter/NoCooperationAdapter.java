/*
 * Adapts a list of NoCooperationBean hospitals for a list view and posts a hospital application to
 * the server. getView fills each row from the bean at that position. It gives the row's tv_name
 * view a NoCooperationApplyClickListener that holds this adapter and the position.
 * submitHospitalApply sends the form fields and hands the reply to a
 * NoCooperationApplyResultCallback, together with the dialog the caller passed in. One progress
 * dialog is created per adapter and reused by every submission.
 */
package com.jalrovex.ecm.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.NoCooperationBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class NoCooperationAdapter extends BaseAdapter {

	List<NoCooperationBean> hospitals = new ArrayList<NoCooperationBean>();
	Context context;
	MyProgressDialog progressDialog;
	public NoCooperationAdapter(Context context, List<NoCooperationBean> hospitals){
		this.context = context;
		// The caller's list is kept by reference, so changes to it show once notifyDataSetChanged
		// is called.
		this.hospitals = hospitals;
		progressDialog = new MyProgressDialog(context);
	}
	
	/** 提交申请 */
	final void submitHospitalApply(final Dialog applyDialog, String hospitalName, String hospitalPhone, String hospitalAddress, 
			String hospitalContactName, String longitude, String latitude, String userId){
		progressDialog.initDialog();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.HOSPITALAPPLY);
		// keys and values are parallel arrays: keys[i] is sent with values[i], so both must change
		// together and keep the same order.
		String keys[] = new String[]{
			"hospitalName","hospitalPhone","hospitalAddress","hospitalContactName",
			"longitude","latitude","userId"};
		String values[] = new String[]{
			hospitalName,hospitalPhone,hospitalAddress,hospitalContactName,
			longitude,latitude,userId};
		// The callback is built with this adapter and the apply dialog given to this method.
		HttpPostUtil.getInstance().PostData(context, url, keys, values, new NoCooperationApplyResultCallback(
				this, applyDialog));	
	}
	
	@Override
	public int getCount() {
		return hospitals.size();
	}

	@Override
	public Object getItem(int arg0) {
		return hospitals.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The row id is just the position, so an id does not stay with a hospital when the list
		// changes.
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DetailTextHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_no_cooperation, null);
			holder = new DetailTextHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_name);
			holder.value = (TextView) convertView.findViewById(R.id.tv_address);
			holder.extra = (TextView) convertView.findViewById(R.id.tv_distance);
			convertView.setTag(holder);
		} else {
			holder = (DetailTextHolder) convertView.getTag();
		}
		// The bean's name goes into the tv_address view and its distance, with a km suffix, into
		// tv_distance; for example a distance of 3.5 shows as 3.5km.
		holder.value.setText(hospitals.get(position).getName());
		holder.extra.setText(hospitals.get(position).getDistance()+"km");
		// A new listener is set on every bind, so a recycled row's click carries its current
		// position rather than the one it was first built for.
		holder.title.setOnClickListener(new NoCooperationApplyClickListener(this, position));
		return convertView;
	}

}
