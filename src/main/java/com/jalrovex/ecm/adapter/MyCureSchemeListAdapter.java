/*
 * Lists CureSchemeListBean entries as rows with the doctor's avatar, the doctor's name, job
 * position and hospital, a date, a summary, and two indicators: a badge chosen by getCure_type and
 * a label plus arrow icon chosen by getInfo_type. The holder field names do not match what they
 * hold: name shows the date, title the doctor name, hospital the job position and time the
 * hospital. Rows are recycled through a MyHeadItemHolder stored as the view tag.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.bean.CureSchemeListBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.util.ArrayList;
import java.util.List;

public class MyCureSchemeListAdapter extends BaseAdapter {

	private Context context;
	private List<CureSchemeListBean> cureSchemes = new ArrayList<CureSchemeListBean>();

	public MyCureSchemeListAdapter(Context context,
			List<CureSchemeListBean> cureSchemes) {
		this.context = context;
		this.cureSchemes = cureSchemes;
	}

	@Override
	public int getCount() {
		return cureSchemes.size();
	}

	@Override
	public Object getItem(int position) {
		return cureSchemes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MyHeadItemHolder holder;
		// Only a new row inflates the layout and looks up its nine views; recycled rows reuse them
		// from the tag.
		if (view == null) {
			holder = new MyHeadItemHolder();
			view = LayoutInflater.from(context).inflate(
					2130903175, null);
			holder.avatar = (MyHeadView) view.findViewById(2131099848);
			holder.name = (TextView) view.findViewById(2131100307);
			holder.title = (TextView) view.findViewById(2131099849);
			holder.hospital = (TextView) view.findViewById(2131100303);
			holder.time = (TextView) view.findViewById(2131100304);
			holder.summary = (TextView) view.findViewById(2131099698);
			holder.arrow = (ImageView) view.findViewById(2131100005);
			holder.count = (TextView) view.findViewById(2131100306);
			holder.badge = (ImageView) view.findViewById(2131100305);
			view.setTag(holder);
		} else {
			holder = (MyHeadItemHolder) view.getTag();
		}
		holder.avatar.setTag(position);
		if (holder.avatar.getTag().equals(position)) {
			holder.avatar.setOutColor(0xFFE2CAAB);
			holder.avatar.setImageUrl(SendConfig.IMAGE_OSS
					+ cureSchemes.get(position).getDoctor_icon());
		}
		holder.title.setText(cureSchemes.get(position).getDoctor_name());
		// A dash-separated value such as a-b-c is rewritten as a年b月c日. It must then have at least
		// three parts, or reading element 2 throws. A value without a dash is shown unchanged, and
		// a null value throws at contains.
		String date = cureSchemes.get(position).getIndo_date();
		if (date.contains("-")) {
			date = date.split("-")[0] + "年" + date.split("-")[1] + "月"
					+ date.split("-")[2] + "日";
		}
		holder.name.setText(date);
		holder.hospital.setText(cureSchemes.get(position)
				.getDoctor_job_position());
		holder.time.setText(cureSchemes.get(position)
				.getDoctor_office_hospital());
		holder.summary.setText(cureSchemes.get(position).getInfo_content());
		// A cure type of "0" selects one badge image and every other value selects the other; a
		// null cure type throws here.
		if (cureSchemes.get(position).getCure_type().equals("0")) {
			holder.badge.setImageResource(2130837978);
		} else {
			holder.badge.setImageResource(2130837976);
		}
		if (cureSchemes.size() > 0) {
			// Info types "0" to "3" each set a label and an arrow icon. Any other value, or a null
			// that reaches equals, leaves both unchanged or throws respectively.
			if (cureSchemes.get(position).getInfo_type().equals("0")) {
				holder.count.setText("免费咨询");
				holder.arrow.setImageResource(2130837705);
			} else if (cureSchemes.get(position).getInfo_type().equals("1")) {
				holder.count.setText("在线咨询");
				holder.arrow.setImageResource(2130837706);
			} else if (cureSchemes.get(position).getInfo_type().equals("2")) {
				holder.count.setText("电话咨询");
				holder.arrow.setImageResource(2130837708);
			} else if (cureSchemes.get(position).getInfo_type().equals("3")) {
				holder.count.setText("门诊预约");
				holder.arrow.setImageResource(2130837707);
			}
		}
		return view;
	}

}
