/*
 * Callback that receives a list of MessageLocationBean once data is ready.
 */
package com.jalrovex.ecm.callback2;

import com.jalrovex.ecm.bean.MessageLocationBean;

import java.util.List;

public interface DateFinishCallback {
    void getDateFinish(List<MessageLocationBean> list);
}
