/*
 * Handles the reply to the drug-list-by-consultation request. It splits the schemes into three
 * lists on the activity and binds each list to its own list view. An entry goes to drugStateList
 * when its drug state is "0", otherwise to orderStateList when its order state is "0", and
 * otherwise to finishedList. Both callbacks end by setting loaded to true, and the three click
 * listeners later read the same lists by position.
 */
package com.jalrovex.ecm.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.adapter.MyCureSchemeListAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class DrugByAskIdCallback implements ResultCallback {
    final MyDrugListByAskIDactivity activity;

    DrugByAskIdCallback(MyDrugListByAskIDactivity activity) {
        this.activity = activity;
    }

    @Override
    public void Error(String result) {
        // loaded is set even on failure, which marks the request as finished whatever its outcome.
        activity.loaded = true;
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.drugListView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.closeDialog();
    }

    @Override
    public void Success(String data) {
        Gson gson = new Gson();
        BackInfoBean bean = gson.fromJson(data, BackInfoBean.class);
        if (bean.getCode().equals("1")) {
            // The data field is turned back into JSON text and parsed again with the type token to
            // get a typed List of CureSchemeListBean.
            activity.allList = gson.fromJson(bean.getData().toString(), new DrugByAskIdTypeToken(this).getType());
            if (activity.allList != null && activity.allList.size() > 0) {
                // Worked case: drug_state "0" goes to the first list whatever its order state.
                // drug_state "1" with order_state "0" goes to the second list. "1" and "1" go to
                // the third.
                for (int i = 0; i < activity.allList.size(); i++) {
                    if (activity.allList.get(i).getDrug_state().equals("0")) {
                        activity.drugStateList.add(activity.allList.get(i));
                    } else if (activity.allList.get(i).getOrder_state().equals("0")) {
                        activity.orderStateList.add(activity.allList.get(i));
                    } else {
                        activity.finishedList.add(activity.allList.get(i));
                    }
                }
                // A section gets a new adapter only when its list has entries, and its per-section
                // view is then shown. An empty section keeps its list view's current adapter, and
                // the per-section view is hidden.
                if (activity.drugStateList != null && activity.drugStateList.size() > 0) {
                    activity.drugAdapter = new MyCureSchemeListAdapter(activity, activity.drugStateList);
                    activity.drugListView.setAdapter(activity.drugAdapter);
                    activity.drugEmptyView.setVisibility(View.VISIBLE);
                } else {
                    activity.drugEmptyView.setVisibility(View.GONE);
                }
                if (activity.orderStateList != null && activity.orderStateList.size() > 0) {
                    activity.orderAdapter = new MyCureSchemeListAdapter(activity, activity.orderStateList);
                    activity.orderListView.setAdapter(activity.orderAdapter);
                    activity.orderEmptyView.setVisibility(View.VISIBLE);
                } else {
                    activity.orderEmptyView.setVisibility(View.GONE);
                }
                if (activity.finishedList != null && activity.finishedList.size() > 0) {
                    activity.finishedAdapter = new MyCureSchemeListAdapter(activity, activity.finishedList);
                    activity.finishedListView.setAdapter(activity.finishedAdapter);
                    activity.finishedEmptyView.setVisibility(View.VISIBLE);
                } else {
                    activity.finishedEmptyView.setVisibility(View.GONE);
                }
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            Toast.makeText(activity, bean.getMsg().toString(), Toast.LENGTH_SHORT).show();
        }
        activity.loadingDialog.closeDialog();
        activity.loaded = true;
    }
}
