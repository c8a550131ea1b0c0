/*
 * Reports the outcome of a ShareSDK share started from YSTArticleActivity. Each of the three
 * callbacks shows a short toast and then closes the dialog held in the static OnekeyShare.dialog
 * field. That field must already point at the open share dialog when the platform reports back, or
 * the close call fails.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.jalrovex.ecm.onekeyshare.OnekeyShare;

import java.util.HashMap;

class ArticleShareListener implements PlatformActionListener {
    ArticleShareListener(YSTArticleActivity activity){
        this.activity = activity;
    }

    final YSTArticleActivity activity;
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // The toast reads success; the failure and cancel callbacks below differ only in their
        // text.
        Toast.makeText(activity, "成功", Toast.LENGTH_SHORT).show();
        OnekeyShare.dialog.closeDialog();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Toast.makeText(activity, "失败", Toast.LENGTH_SHORT).show();
        OnekeyShare.dialog.closeDialog();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Toast.makeText(activity, "取消", Toast.LENGTH_SHORT).show();
        OnekeyShare.dialog.closeDialog();
    }
}
