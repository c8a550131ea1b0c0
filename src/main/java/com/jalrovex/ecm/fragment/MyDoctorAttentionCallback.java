/*
 * Handles the reply to MyDoctorFragment's attention request. The JSON is parsed into BackInfoBean.
 * On code "1" with non-empty data, the data string is cached under "mydoctorAttention" and passed
 * to handleDoctors. On any other code, the cached string is used instead. When neither holds data,
 * the attention-empty layout is shown and the progress dialog is closed.
 */
package com.jalrovex.ecm.fragment;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.cache.CacheHelper;
import com.jalrovex.ecm.callback.ResultCallback;

class MyDoctorAttentionCallback implements ResultCallback{
	final MyDoctorFragment myDoctorFragment;
	MyDoctorAttentionCallback(MyDoctorFragment myDoctorFragment) {
		this.myDoctorFragment=myDoctorFragment;
	}

	@Override
	public void onSuccess(String result) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		BackInfoBean backInfoBean = gson.fromJson(result, BackInfoBean.class);
		// Any code other than "1" counts as a failed request and falls through to the cached copy.
		if( backInfoBean .getCode().equals("1")){
			if(backInfoBean.getData()!=null&& !backInfoBean.getData().toString().equals("")){
				// Only a successful reply is cached; one with no data empties the copy below.
				CacheHelper.save(myDoctorFragment.cache,"mydoctorAttention",backInfoBean.getData().toString());
				myDoctorFragment.handleDoctors(backInfoBean.getData().toString());
			}else{
				myDoctorFragment.emptyLayout.setVisibility(View.VISIBLE);
				myDoctorFragment.attentionListView.setVisibility(View.GONE);
				myDoctorFragment.interactListView.setVisibility(View.GONE);
				myDoctorFragment.interactEmptyLayout.setVisibility(View.GONE);
				myDoctorFragment.attentionEmptyLayout.setVisibility(View.VISIBLE);
				myDoctorFragment.progressDialog.closeDialog();
				// Saving "" means a later failed request finds no usable cache, because the
				// fallback rejects empty strings, and so it also ends in the empty layout.
				CacheHelper.save(myDoctorFragment.cache,"mydoctorAttention","");
			}
		}else{
			String result2=myDoctorFragment.cache.getAsString("mydoctorAttention");
			if(result2!=null&&!result2.equals("")){
				myDoctorFragment.handleDoctors(result2);
			}else{
				myDoctorFragment.emptyLayout.setVisibility(View.VISIBLE);
				myDoctorFragment.attentionListView.setVisibility(View.GONE);
				myDoctorFragment.interactListView.setVisibility(View.GONE);
				myDoctorFragment.interactEmptyLayout.setVisibility(View.GONE);
				myDoctorFragment.attentionEmptyLayout.setVisibility(View.VISIBLE);
				myDoctorFragment.progressDialog.closeDialog();
			}
		}
	}

	@Override
	public void onError(String msg) {
		// A network failure only closes the dialog and shows a toast; unlike the code-failure
		// branch, it does not read the cached list.
		myDoctorFragment.progressDialog.closeDialog();
		Toast.makeText(myDoctorFragment.getActivity(), "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
	}

}
