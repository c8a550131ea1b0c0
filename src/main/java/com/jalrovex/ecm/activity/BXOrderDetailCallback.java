/*
 * Turns the order-detail response into screen state on BXOrderDetalieActivity. Success parses the
 * envelope, fills in the order, the hospital label and two image URL lists, and binds each
 * non-empty list to its grid through an ImageScanAdapter. Both Success and Error close the
 * activity's progressDialog, so it must be assigned before the request is sent.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.ImageScanAdapter;
import com.jalrovex.ecm.bean.BXOrderBean;
import com.jalrovex.ecm.bean.BXPicBean;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.utils.ToastUtil;

class BXOrderDetailCallback implements ResultCallback {

    BXOrderDetailCallback(BXOrderDetalieActivity activity){
        this.activity = activity;
    }

    final BXOrderDetalieActivity activity;
    @Override
    public void Success(String data) {

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

        BackInfoBean s = gson.fromJson(data, BackInfoBean.class);
        if(s.getCode().equals("1")) {
            // The data part is parsed a second time from its toString text, so that text must be
            // valid JSON for BXOrderBean. Only code "1" takes this path; any other code shows the
            // server's msg instead.
            activity.order = gson.fromJson(s.getData().toString(),
                    BXOrderBean.class);
            activity.totalText.setText("购药地："+activity.order.getHospitalName());
            activity.pics = activity.order.getPicList();
            if(activity.pics!=null&&activity.pics.size()>0){
                // Images are split by type: 1 goes to picUrls, 2 to receiptUrls, and any other
                // type is dropped. For example, type 2 with info "r.jpg" becomes IMAGE_OSS +
                // "r.jpg" in receiptUrls. The lists are appended to without being cleared, so they
                // must exist beforehand.
                for(int i=0;i<activity.pics.size();i++){
                    if(((BXPicBean) activity.pics.get(i)).getBxImageType() == 1){
                        activity.picUrls.add(SendConfig.IMAGE_OSS+((BXPicBean) activity.pics.get(i)).getBxImageInfo());
                    }else if(((BXPicBean) activity.pics.get(i)).getBxImageType() == 2){
                        activity.receiptUrls.add(SendConfig.IMAGE_OSS+((BXPicBean) activity.pics.get(i)).getBxImageInfo());
                    }
                }
                // A grid gets an adapter only when its list has entries; an empty list leaves that
                // grid as it was.
                if(activity.picUrls!=null&&activity.picUrls.size()>0) {
                    activity.picAdapter = new ImageScanAdapter(activity, activity.picUrls);
                    activity.picGrid.setAdapter(activity.picAdapter);
                }
                if(activity.receiptUrls!=null&&activity.receiptUrls.size()>0){
                    activity.receiptAdapter = new ImageScanAdapter(activity, activity.receiptUrls);
                    activity.receiptGrid.setAdapter(activity.receiptAdapter);
                }
            }
        }else{
            ToastUtil.getShortToastByString(activity, s.getMsg());
        }
        activity.progressDialog.closeDialog();
    }

    @Override
    public void Error(String error) {
        ToastUtil.getShortToastByString(activity, "网络请求失败，请重试！");
        activity.progressDialog.closeDialog();
    }
}
