/*
 * Starts the pre-payment check for the order at the captured position. Info type "1" uses the
 * JUDGEPAYONLINE URL and "2" uses JUDGEPAYONPHONE. Each first shows the progress dialog, then
 * calls postOrderRequest with the position, type, URL and order id. Any other type does nothing.
 */
package com.jalrovex.ecm.adapter;

import android.view.View;

import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;

//按钮点击
class OrderPayClickListener implements View.OnClickListener {
	
	final MyOrderListAdapter adapter;
	
	private final int position;
	
	OrderPayClickListener(MyOrderListAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		if(adapter.orders.get(position).getInfoType().equals("1")){
			adapter.progressDialog.initDialog();
			adapter.postOrderRequest(position,adapter.orders.get(position).getInfoType(),HttpPostUtil.getInstance().getUrl(SendConfig.JUDGEPAYONLINE),adapter.orders.get(position).getOrderId());
		}else if(adapter.orders.get(position).getInfoType().equals("2")){
			adapter.progressDialog.initDialog();
			adapter.postOrderRequest(position,adapter.orders.get(position).getInfoType(),HttpPostUtil.getInstance().getUrl(SendConfig.JUDGEPAYONPHONE),adapter.orders.get(position).getOrderId());
		}
	}
}
