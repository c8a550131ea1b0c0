/*
 * Renders doctor records into rows of its own inflated layout with the same binding rules as
 * BJDoctorAdapter, caching child views in an ExpandableItemHolder kept as each row's tag.
 * Positions 0 and 1 are fixed rows drawn without data. From position 2 on, a record lacking an id
 * becomes a header row. Any other record is filled with text, an avatar URL built from
 * SendConfig.IMAGE_OSS and five state icons; membership 1 or 2 also adds extra sections and a
 * nested tag list. The constructor's totalCount picks at most one row whose bottom divider is
 * hidden.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

import java.util.ArrayList;
import java.util.List;

public class CenturyHundredDoctorAdapter extends BaseAdapter {

    private Context context;
    /**
     * After construction this refers to the caller's list itself, so entries added there appear
     * here once the adapter is notified; the initial ArrayList is only replaced.
     */
    private List<DoctorInfoBean> doctors = new ArrayList<DoctorInfoBean>();
    /**
     * Only compared against positions to decide which row hides its divider; it is independent of
     * the list size.
     */
    private int   totalCount;
    public CenturyHundredDoctorAdapter(Context context, List<DoctorInfoBean> doctors, int totalCount) {
        this.context = context;
        this.doctors = doctors;
        this.totalCount = totalCount;
    }

    @Override
    public int getCount() {
        // The two fixed rows at positions 0 and 1 are counted too, so the list needs entries there
        // even though getView never reads them.
        return doctors.size();
    }

    @Override
    public Object getItem(int position) {
        return doctors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpandableItemHolder holder;
        // Inflation and view lookups happen once per new row, and recycled rows take the holder
        // back from their tag. Every visibility, text and image set below must be set on each
        // pass, or a recycled row would show its previous position's state.
        if(convertView == null){
            holder = new ExpandableItemHolder();
            convertView = LayoutInflater.from(context).inflate(2130903050, null);
            holder.contentLayout = (LinearLayout)convertView.findViewById(2131361842);
            holder.bottomLayout = (LinearLayout)convertView.findViewById(2131361845);
            holder.headerLayout = (RelativeLayout)convertView.findViewById(2131361843);
            holder.leftLayout = (LinearLayout)convertView.findViewById(2131361851);
            holder.rightLayout = (LinearLayout)convertView.findViewById(2131361857);

            holder.avatarImage = (ImageView)convertView.findViewById(2131361844);
            holder.headView= (MyHeadView) convertView.findViewById(2131361846);
            holder.listView = (NestListView)convertView.findViewById(2131361847);
            holder.nameText = (TextView)convertView.findViewById(2131361848);
            holder.titleText = (TextView)convertView.findViewById(2131361849);
            holder.timeText = (TextView)convertView.findViewById(2131361850);
            holder.priceText= (TextView)convertView.findViewById(2131361852);
            holder.statusText = (TextView)convertView.findViewById(2131361854);
            holder.countText= (TextView)convertView.findViewById(2131361855);
            holder.divider = (View)convertView.findViewById(2131361863);

            holder.arrowImage = (ImageView)convertView.findViewById(2131361858);
            holder.expandImage = (ImageView)convertView.findViewById(2131361859);
            holder.iconImage = (ImageView)convertView.findViewById(2131361860);
            holder.badgeImage= (ImageView)convertView.findViewById(2131361861);
            holder.stateImage= (ImageView)convertView.findViewById(2131361862);

            holder.footerLayout = (RelativeLayout)convertView.findViewById(2131361853);
            holder.bottomDivider = (View)convertView.findViewById(2131361856);

            convertView.setTag(holder);
        }else{
            holder = (ExpandableItemHolder)convertView.getTag();
        }

        // Row 0 shows contentLayout alone and reads nothing from the list.
        if (position == 0) {                   //第一行
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.bottomLayout.setVisibility(View.GONE);
            holder.headerLayout.setVisibility(View.GONE);

        }else if(position == 1){              //第二行

            // Row 1 hides the content and bottom sections and shows the header with a fixed
            // background and image.
            holder.contentLayout.setVisibility(View.GONE);
            holder.bottomLayout.setVisibility(View.GONE);
            holder.headerLayout.setVisibility(View.VISIBLE);

            holder.headerLayout.setBackgroundResource(2130837517);
            holder.avatarImage.setImageResource(2130837839);

        }else {                               //主体内容

            holder.contentLayout.setVisibility(View.GONE);
            // A record whose id is null or empty is drawn as a header row with its own image, and
            // its remaining fields are ignored.
            if(doctors.get(position).getDoctorInfoId() == null||doctors.get(position).getDoctorInfoId().equals("")){
                holder.bottomLayout.setVisibility(View.GONE);
                holder.headerLayout.setVisibility(View.VISIBLE);

                holder.headerLayout.setBackgroundResource(2130837517);
                holder.avatarImage.setImageResource(2130837766);
            }else {

                holder.bottomLayout.setVisibility(View.VISIBLE);
                holder.headerLayout.setVisibility(View.GONE);
                // Only membership values 1 and 2 show the tag list, side sections, footer and
                // bottom divider; 0 or any other value hides them.
                if(doctors.get(position).getMembership() == 1||doctors.get(position).getMembership() == 2){

                    holder.listView.setVisibility(View.VISIBLE);
                    holder.leftLayout.setVisibility(View.VISIBLE);
                    holder.rightLayout.setVisibility(View.VISIBLE);
                    holder.bottomDivider.setVisibility(View.VISIBLE);
                    holder.footerLayout.setVisibility(View.VISIBLE);
                }else {
                    holder.listView.setVisibility(View.GONE);
                    holder.leftLayout.setVisibility(View.GONE);
                    holder.rightLayout.setVisibility(View.GONE);
                    holder.bottomDivider.setVisibility(View.GONE);
                    holder.footerLayout.setVisibility(View.GONE);
                }

                // For totalCount 8, position 7 hides its divider and all others show it. A
                // totalCount of 0 shows the divider on every row. Both branches set visibility so
                // recycled rows are reset.
                if(totalCount != 0){
                    if(position == totalCount-1){
                        holder.divider.setVisibility(View.GONE);
                    }else {
                        holder.divider.setVisibility(View.VISIBLE);
                    }
                }else {
                    holder.divider.setVisibility(View.VISIBLE);
                }

                holder.headView.setTag(position);
                if(holder.headView.getTag().equals(position)) {
                    holder.headView.setOutColor(0xffe2caab);
                    holder.headView.setImageUrl(SendConfig.IMAGE_OSS + doctors.get(position).getDoctorIcon());
                }
                // Texts fall back to empty on null, so a reused row does not keep another doctor's
                // values.
                if(doctors.get(position).getName()!=null) {
                    holder.nameText.setText(doctors.get(position).getName() + "");
                } else {
                    holder.nameText.setText("");
                }
                if(doctors.get(position).getJobPosition()!=null) {
                    holder.titleText.setText(doctors.get(position).getJobPosition() + "");
                } else {
                    holder.titleText.setText("");
                }
                if(doctors.get(position).getOfficeHospital()!=null) {
                    holder.timeText.setText(doctors.get(position).getOfficeHospital() + "");
                } else {
                    holder.timeText.setText("");
                }
                // The order number is followed by 次, so 5 is shown as 5次.
                if(doctors.get(position).getOrderNum()!=null) {
                    holder.priceText.setText(doctors.get(position).getOrderNum() + "次");
                } else {
                    holder.priceText.setText("");
                }
                // Service time is concatenated with no null check, so a null object shows as the
                // text null.
                holder.statusText.setText(doctors.get(position).getServiceTime() + "");
                // The attending field is cleared when it is null, empty or the literal string
                // "null", and shown as is otherwise.
                if(doctors.get(position).getAttending()!=null&&!doctors.get(position).getAttending().equals("")&& !doctors.get(position).getAttending().equals("null")) {
                    holder.countText.setText(doctors.get(position).getAttending());
                } else {
                    holder.countText.setText("");
                }

                // The nested list gets a fresh IllnessDoctorTagAdapter each bind. It is hidden
                // again when the tag list is null or empty, overriding the visibility set by the
                // membership check above.
                if (doctors.get(position).getMembership() == 1 || doctors.get(position).getMembership() == 2) {
                    holder.listView.setTag(position);
                    if (holder.listView.getTag().equals(position)) {
                        if (doctors.get(position).getDoctorTagsList() != null && doctors.get(position).getDoctorTagsList().size() > 0) {
                            holder.listView.setVisibility(View.VISIBLE);
                            IllnessDoctorTagAdapter rowAdapter = new IllnessDoctorTagAdapter(context, doctors.get(position).getDoctorTagsList());
                            holder.listView.setAdapter(rowAdapter);
                        } else {
                            holder.listView.setVisibility(View.GONE);
                        }
                    }
                }

                // For each of the five state flags, 1 selects one drawable and every other value
                // selects its alternative.
                if(doctors.get(position).getOnlineState() ==1){
                    holder.arrowImage.setImageResource(2130837752);
                }else {
                    holder.arrowImage.setImageResource(2130837751);
                }

                if(doctors.get(position).getPhoneState() ==1){
                    holder.expandImage.setImageResource(2130837758);
                }else {
                    holder.expandImage.setImageResource(2130837757);
                }

                if(doctors.get(position).getGuahaoState() ==1){
                    holder.iconImage.setImageResource(2130837754);
                }else {
                    holder.iconImage.setImageResource(2130837753);
                }

                if(doctors.get(position).getAddnumState() ==1){
                    holder.badgeImage.setImageResource(2130837749);
                }else {
                    holder.badgeImage.setImageResource(2130837748);
                }

                if(doctors.get(position).getOutpatientState() ==1){
                    holder.stateImage.setImageResource(2130837756);
                }else {
                    holder.stateImage.setImageResource(2130837755);
                }
            }
        }
        return convertView;
    }
}
