/*
 * Click handler that copies the order at a fixed position of the adapter's orders list into extras
 * and starts SendOrderActivity.
 */
package com.jalrovex.ecm.adapter;

import android.content.Intent;
import android.view.View;

import com.jalrovex.ecm.activity.SendOrderActivity;

class OrderSendClickListener implements View.OnClickListener {

    final MyOrderListAdapter adapter;
    private final int position;

    OrderSendClickListener(final MyOrderListAdapter adapter,
                           final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent();
        // info_type is converted through toString and Integer.valueOf, so "2" gives flag 2, while
        // a non-numeric value throws NumberFormatException.
        intent.putExtra("flag",
                Integer.valueOf(adapter.orders.get(position).getInfo_type()
                        .toString()));
        // Every field is read at click time, so position must still index orders.
        intent.putExtra("doctor_info_id", adapter.orders.get(position)
                .getDoctor_info_id());
        intent.putExtra("ask_info_id", adapter.orders.get(position)
                .getAsk_info_id());
        intent.putExtra("pay_money", adapter.orders.get(position)
                .getInfo_money());
        intent.putExtra("order_id", adapter.orders.get(position)
                .getOrderId());
        intent.setClass(adapter.context,
                SendOrderActivity.class);
        adapter.context.startActivity(intent);
    }
}
