/*
 * Keeps a search history, loaded from a comma-separated preference string, and shows either all of
 * it or only the entries that match typed text. The constructor loads the history and shows it
 * unfiltered. filter swaps in a new displayed list and calls notifyDataSetChanged so the list
 * redraws. getView binds one text row per displayed entry. With no filter, displayed is the same
 * list object as history. Because loadHistory builds a new list, calling it alone leaves the old
 * entries on screen until filter runs again.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {
	private Context context;
	private final Object lock = new Object();
	private List<String> displayed;// 显示的
	private ArrayList<String> history;// 历史
	/**
	 * Cap on filtered matches; zero or a negative value turns the cap off.
	 */
	private int maxResults = 10;

	public SearchAdapter(Context context, int max) {
		this.context = context;
		this.maxResults = max;
		loadHistory();
		displayed = history;
	}

	public void loadHistory() {
		String s = SharedPreferencesUtil.getPrefString(context, Config.SP_SEARCH_HISTORY, "");
		// Entries are stored joined by commas, so "cold,fever" gives two entries; the empty pieces
		// produced by ",," or by an empty preference are dropped by the check below.
		String[] split = s.split(",");
		history = new ArrayList<String>();
		if (split.length >= 0) {
			for (int i = 0; i < split.length; i++) {
				if (split[i] != null && !split[i].equals(""))
					history.add(split[i]);
			}
		}
	}

	public void filter(CharSequence constraint) {
		List<String> newValues;
		if (constraint == null || constraint.length() == 0) {
			// No filter implemented we return all the list
			synchronized (lock) {
				newValues = history;
			}
		} else {
			// Matching is case-insensitive because the typed text and each entry are both
			// lowercased.
			String prefix = constraint.toString().toLowerCase();
			final int count = history.size();
			ArrayList<String> newValuesJ = new ArrayList<String>(count);

			for (int i = 0; i < count; i++) {
				String value = history.get(i);
				String valueText = value.toLowerCase();

				// First match against the whole, non-splitted value
				valueText.contains(prefix);
				// An entry matches if it starts with the typed text or if any space-separated word
				// in it does; for example, "ab" matches "Abc" and "x abd" but not "xab".
				if (valueText.startsWith(prefix)) {
					newValuesJ.add(value);
				} else {
					final String[] words = valueText.split(" ");
					final int wordCount = words.length;

					// Start at index 0, in case valueText starts with
					// space(s)
					for (int k = 0; k < wordCount; k++) {
						if (words[k].startsWith(prefix)) {
							newValuesJ.add(value);
							break;
						}
					}
				}
				// Stops as soon as the match count reaches maxResults: with a cap of 10, the loop
				// breaks after the tenth match and never checks later entries.
				if (maxResults > 0 && newValuesJ.size() > maxResults - 1) {
					break;
				}
			}
			newValues = newValuesJ;
		}
		displayed = newValues;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return displayed == null ? 0 : displayed.size();
	}

	@Override
	public Object getItem(int position) {
		return displayed == null ? 0 : displayed.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int positon, View convertView, ViewGroup parent) {
		SearchViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search_lsit, parent, false);
			holder = new SearchViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.item_search_textview);
			convertView.setTag(holder);
		} else {
			holder = (SearchViewHolder) convertView.getTag();
		}
		// The text is set on every bind so a recycled row never keeps an older entry.
		holder.nameText.setText((String) displayed.get(positon));
		return convertView;
	}
}
