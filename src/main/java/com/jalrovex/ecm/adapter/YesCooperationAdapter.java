/*
 * Shows certified drug shops, one row per NewDrugShopInfo. Each row has the shop name in
 * contentText and the distance in timeText, and nameText opens details through
 * HospitalDetailClickListener. Rows reuse a ThreeTextViewHolder kept in the view's tag.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.NewDrugShopInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名：YesCooperationAdapter
 * @描述：已认证的Adpater
 * */
public class YesCooperationAdapter extends BaseAdapter
{
    /**
     * The constructor replaces this empty list with the caller's list by reference.
     */
    List<NewDrugShopInfo> shops =new ArrayList<NewDrugShopInfo>();//数据集合
    Context context;//程序上下文

    /**
     * @param shops 数据集合
     * @param context   程序上下文
     * @方法描述：已认证的适配器构造方法
     * */
    public YesCooperationAdapter(Context context, List<NewDrugShopInfo> shops){
        this.context=context;
        this.shops=shops;
    }
    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThreeTextViewHolder holder;
        if(convertView == null)
        {
            // The row is inflated with a null parent, and its three views are looked up once for
            // recycling.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_check_doctors_and_medicalroom_right, null);
            holder =new  ThreeTextViewHolder();
            holder.nameText=(TextView)convertView.findViewById(R.id.cdamr_name_tv);
            holder.contentText=(TextView)convertView.findViewById(R.id.cdamr_content_tv);
            holder.timeText=(TextView)convertView.findViewById(R.id.cdamr_time_tv);
            convertView.setTag(holder);
        }
        else
        {
            holder =(ThreeTextViewHolder) convertView.getTag();
        }
        // nameText's text is never set here, so it shows whatever the layout gives it.
        holder.contentText.setText(shops.get(position).getDrugshopName());
        // The value is joined with "km" as is, with no rounding; for example, 2.5 shows "2.5km".
        holder.timeText.setText(shops.get(position).getDistance() + "km");
        // A new listener is set on every bind, replacing the one on a recycled row, so it always
        // carries the row's current position.
        holder.nameText.setOnClickListener(new HospitalDetailClickListener(this, position));
        return convertView;
    }


}
