/*
 * Reruns a search from a tapped history entry on SearchActivity. The entry is put into the search
 * box and saved, and the history is reloaded. The progress dialog then opens and searchKeyword
 * runs with the stored user sid and the box text, after which the result layout replaces the
 * history list.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

class SearchHistoryItemClickListener implements
        AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchHistoryItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        String history = (String) activity.historyAdapter.getItem(position);
        activity.searchEdit.setText(history);
        activity.saveSearchHistory();
        activity.historyAdapter.loadHistory();
        activity.progressDialog.initDialog();
        String userId = SharedPreferencesUtil.getPrefString(activity,
                Config.SP_USERSID, "");
        activity.searchKeyword(userId, activity.searchEdit.getText().toString());
        activity.historyLayout.setVisibility(View.GONE);
        activity.resultLayout.setVisibility(View.VISIBLE);
    }
}
