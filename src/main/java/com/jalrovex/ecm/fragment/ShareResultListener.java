package com.jalrovex.ecm.fragment;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.jalrovex.ecm.onekeyshare.OnekeyShare;

import java.util.HashMap;

/**
 * Outcome of the app share started from the My tab. Every outcome shows a toast and closes the
 * static share dialog.
 */
class ShareResultListener implements PlatformActionListener {

	final MyFragment fragment;

	ShareResultListener(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Toast.makeText(fragment.getActivity(), "取消", Toast.LENGTH_SHORT).show();
		OnekeyShare.dialog.closeDialog();
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		Toast.makeText(fragment.getActivity(), "成功", Toast.LENGTH_SHORT).show();
		OnekeyShare.dialog.closeDialog();
	}

	@Override
	public void onError(Platform platform, int action, Throwable error) {
		Toast.makeText(fragment.getActivity(), "失败", Toast.LENGTH_SHORT).show();
		OnekeyShare.dialog.closeDialog();
	}
}
