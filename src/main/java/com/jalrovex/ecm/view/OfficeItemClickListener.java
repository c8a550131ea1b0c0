/*
 * When an office row is tapped, marks it selected, sorts that office's illness list by pinyin, and
 * shows the list through a new illness adapter. It also stores the office index for later illness
 * clicks.
 */
package com.jalrovex.ecm.view;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.adapter.IllnessPinYinAdapter;
import com.jalrovex.ecm.bean.OfficeBean;
import com.jalrovex.ecm.utils.IllNessPinYin;

import java.util.Collections;
import java.util.List;

class OfficeItemClickListener implements AdapterView.OnItemClickListener {
	final SecondaryLinkView owner;

	OfficeItemClickListener(SecondaryLinkView view) {
		this.owner = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions run one ahead of office indices, so position 1 selects office 0.
		this.owner.officeAdapter.setSelectedIndex(position - 1);
		this.owner.officeAdapter.notifyDataSetChanged();
		// 点击之后重新统计病种列表
		IllNessPinYin cmp = new IllNessPinYin();
		List subList = ((OfficeBean) this.owner.officeBeans
				.get(position - 1)).getIllnessList();
		// Sorts in place, so the bean's own list is reordered.
		Collections.sort(subList, cmp);
		this.owner.illnessAdapter = new IllnessPinYinAdapter(
				this.owner.context, subList);
		// IllnessItemClickListener reports this index with each illness click.
		this.owner.selectedOfficeIndex = (position - 1);
		this.owner.illnessListView
				.setAdapter(this.owner.illnessAdapter);
	}
}
