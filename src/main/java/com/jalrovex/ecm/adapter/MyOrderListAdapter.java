/*
 * Fills each row of a consultation order list from the orders beans: the doctor's avatar and
 * details, a consult type label and icon chosen by infoType, a payment-state remark, and price
 * text built from the order's money. Buttons in a row get click listeners that are handed this
 * adapter and the row's position. postOrderRequest sends a POST through the HttpPostUtil
 * singleton, and its reply goes to an OrderPayCallback holding the same adapter and position.
 * Recycled rows reuse an OrderDetailHolder kept in each view's tag. The context and orders fields
 * must be set before the list asks for rows, since getCount and getView read them directly.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.MyOrderNewBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.util.List;

public class MyOrderListAdapter extends BaseAdapter {

	Context context;

	MyProgressDialog progressDialog;

	// 订单列表
	List<MyOrderNewBean> orders;

	/**
	 * Compared with "1" in getView to decide whether the evaluate and share buttons are set up or
	 * hidden.
	 */
	private String orderType;

	/**
	 * Sends the value of type under the key "orderId" to url; getStrArr wraps both into the
	 * parallel key and value arrays that PostData takes. The callback gets this adapter and the
	 * position so the reply can be tied back to its row.
	 */
	final void postOrderRequest(int position, final String notice,
			final String url, final String type) {
		String[] headMapKey = HttpPostUtil.getInstance().getStrArr("orderId");
		String[] headMapValue = HttpPostUtil.getInstance().getStrArr(type);

		HttpPostUtil.getInstance().PostData(context, url, headMapKey,
				headMapValue, new OrderPayCallback(MyOrderListAdapter.this, position));
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they do not stay stable when orders changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderDetailHolder holder;

		// Only a freshly inflated row looks up its child views; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			holder = new OrderDetailHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.home_focus_list_item, null);
			holder.avatar = (MyHeadView) convertView
					.findViewById(R.id.order_avatar);
			holder.icon = (ImageView) convertView.findViewById(R.id.right_icon);
			holder.name = (TextView) convertView.findViewById(R.id.order_name);
			holder.title = (TextView) convertView
					.findViewById(R.id.order_title);
			holder.hospital = (TextView) convertView
					.findViewById(R.id.order_hospital);
			holder.department = (TextView) convertView
					.findViewById(R.id.order_department);
			holder.time = (TextView) convertView.findViewById(R.id.order_time);
			holder.price = (TextView) convertView
					.findViewById(R.id.order_price);
			holder.status = (TextView) convertView
					.findViewById(R.id.order_status);

			holder.amount = (TextView) convertView
					.findViewById(R.id.actual_amount);
			holder.payButton = (Button) convertView
					.findViewById(R.id.big_button);

			holder.cancelButton = (Button) convertView
					.findViewById(R.id.small_button);
			holder.evaluateButton = (Button) convertView
					.findViewById(R.id.small_button2);

			holder.remark = (TextView) convertView.findViewById(R.id.label);
			holder.note = (TextView) convertView.findViewById(R.id.order_sn);
			convertView.setTag(holder);
		} else {
			holder = (OrderDetailHolder) convertView.getTag();
		}

		holder.avatar.setTag(position);
		if (holder.avatar.getTag().equals(position)) {
			// Opaque ARGB ring colour; the image URL is SendConfig.IMAGE_OSS followed by the
			// doctor's icon path.
			holder.avatar.setOutColor(0xffe2caab);
			holder.avatar.setImageUrl(SendConfig.IMAGE_OSS
					+ orders.get(position).getDoctorIcon());			
		}

		// infoType is compared as a string; values other than "1", "2" and "3" leave the
		// department text and icon as they were, and a null infoType throws.
		if (orders.get(position).getInfoType().equals("1")) {
			holder.department.setText("图文咨询");
			holder.icon.setImageResource(R.drawable.small_icon1);
		} else if (orders.get(position).getInfoType().equals("2")) {
			holder.department.setText("电话咨询");
			holder.icon.setImageResource(R.drawable.small_icon2);
		} else if (orders.get(position).getInfoType().equals("3")) {
			holder.department.setText("门诊咨询");
			holder.icon.setImageResource(R.drawable.small_icon3);
		}

		// Four remark states: unpaid and expired (orderState 5), unpaid and open, paid and
		// refunded (orderState 4), and paid otherwise. For an unpaid open order the visible button
		// gets an OrderPayClickListener, so pressing it starts payment.
		if (orders.get(position).getIspay() == 0) {// 支付状态 0 未支付

			if (orders.get(position).getOrderState() == 5) {// 已失效
				holder.remark.setText("已失效订单");
				holder.amount.setVisibility(View.INVISIBLE);
				holder.evaluateButton.setVisibility(View.GONE);

			} else {
				holder.evaluateButton.setVisibility(View.VISIBLE);
				holder.remark.setText("未支付订单");
				holder.amount.setVisibility(View.INVISIBLE);

				holder.evaluateButton.setOnClickListener(new OrderPayClickListener(MyOrderListAdapter.this,
						position));

			}

		} else {

			if (orders.get(position).getOrderState() == 4) {
				holder.remark.setText("已退款订单");
				holder.amount.setVisibility(View.INVISIBLE);
				holder.evaluateButton.setVisibility(View.GONE);
			} else {
				// INVISIBLE rather than GONE, so the button still takes up its space beside the
				// visible amount; for example, ispay 1 with orderState 2 shows "实际支付" and the
				// amount.
				holder.evaluateButton.setVisibility(View.INVISIBLE);
				holder.remark.setText("实际支付");
				holder.amount.setVisibility(View.VISIBLE);

			}

		}

		// A null orderType is treated like any type other than "1".
		// Types other than "1" hide both buttons.
		if ("1".equals(orderType)) {

			holder.payButton.setTag(position);
			if (holder.payButton.getTag().equals(position)) {

				// An isevaluate of "0" means the order is not yet evaluated, so the button is
				// enabled and opens evaluation; any other value gives a disabled button with a
				// fully transparent background.
				if(orders.get(position).getIsevaluate().equals("0")){
					holder.payButton.setText("去评价");
					holder.payButton.setBackgroundColor(0xffb29a86);
					holder.payButton.setTextColor(0xffffffff);
					holder.payButton.setEnabled(true);
					holder.payButton
							.setOnClickListener(new OrderEvaluateClickListener(MyOrderListAdapter.this,position));
				} else {
					holder.payButton.setText("已评价");
					holder.payButton.setBackgroundColor(0x00ffffff);
					holder.payButton.setTextColor(0xff333333);
					holder.payButton.setEnabled(false);
				}

			}

			holder.cancelButton.setTag(position);
			if (holder.cancelButton.getTag().equals(position)) {

				if (orders.get(position).getIsCanShare().equals("0")) {
					holder.cancelButton.setVisibility(View.GONE);

				} else if (orders.get(position).getIsCanShare().equals("1")) {
					holder.cancelButton.setVisibility(View.GONE);

				} else if (orders.get(position).getIsCanShare().equals("2")) {
					holder.cancelButton.setVisibility(View.GONE);

				}
			}

		} else {

				holder.payButton.setVisibility(View.GONE);
				holder.cancelButton.setVisibility(View.GONE);
		}

		holder.name.setText(orders.get(position).getName());
		holder.title.setText(orders.get(position).getJobPosition());
		holder.hospital.setText(orders.get(position).getOfficeHospital());
		holder.note.setText("订单日期："+orders.get(position).getInfoDate());
		// The same money value fills four views; with money 30 they read 30, ¥30 * 1=, ¥30 and
		// 30元.
		holder.time.setText(orders.get(position).getMoney());
		holder.price.setText("¥" + orders.get(position).getMoney() + " * 1=");
		holder.status.setText("¥" + orders.get(position).getMoney());
		holder.amount.setText(orders.get(position).getMoney() + "元");
		return convertView;
	}
}
