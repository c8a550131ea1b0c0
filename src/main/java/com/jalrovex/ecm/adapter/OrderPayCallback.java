/*
 * Handles the server check made before paying for an order. Error closes the progress dialog and
 * shows a network toast. Success parses a BackInfoBean; with code "1", the data value decides the
 * outcome. "1" opens SendOrderActivity with the order's details, "0" reports the service as
 * closed, "2" reports the order as expired, and any other value shows a generic error. Any other
 * code shows the server's message, and the progress dialog is closed after every success branch.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.activity.SendOrderActivity;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class OrderPayCallback implements ResultCallback {
	
	final MyOrderListAdapter adapter;
	
	private final int position;
	
	OrderPayCallback(MyOrderListAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void Error(String result) {
		adapter.progressDialog.closeDialog();
		Toast.makeText(adapter.context,"网络出现问题，请重试！",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void Success(String result) {
		Gson gson = new GsonBuilder()  
		.setDateFormat("yyyy-MM-dd HH:mm:ss")  
		.create();  
		BackInfoBean backInfo=gson.fromJson(result, BackInfoBean.class);
		if(backInfo.getCode().equals("1")){
			if(backInfo.getData().toString().equals("1")){ //点击支付前判断 返回可以使用支付
				Intent intent= new Intent();
				// The info type becomes an Integer flag; for example, type "2" gives flag 2.
				intent.putExtra("flag", Integer.valueOf(adapter.orders.get(position).getInfoType().toString()));
				intent.putExtra("doctor_info_id", adapter.orders.get(position).getDoctorInfoId());
				intent.putExtra("ask_info_id", adapter.orders.get(position).getAskInfoId());
				intent.putExtra("pay_money", adapter.orders.get(position).getMoney());
				intent.putExtra("order_id", adapter.orders.get(position).getOrderId());
				intent.setClass(adapter.context, SendOrderActivity.class);
				adapter.context.startActivity(intent);
			}else if(backInfo.getData().toString().equals("0")){
				Toast.makeText(adapter.context,"医生已经关闭当前服务，感谢您的支持！",Toast.LENGTH_SHORT).show();
			}else if(backInfo.getData().toString().equals("2")){
				Toast.makeText(adapter.context,"当前订单已经失效，请重新下单后支付！感谢您的支持",Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(adapter.context,"订单出现问题，请稍后重试！",Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(adapter.context,backInfo.getMsg(),Toast.LENGTH_SHORT).show();
		}
		adapter.progressDialog.closeDialog();
	}
}
