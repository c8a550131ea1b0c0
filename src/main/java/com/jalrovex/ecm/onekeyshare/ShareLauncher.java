package com.jalrovex.ecm.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The share panel: lists the platforms that are not hidden and, on a tap, fills the share params of
 * the chosen platform (title and text, then the customizer) and hands them on through
 * EditResultListener as {"editRes": {platform: params}} to platformResultListener.
 */
class ShareLauncher {

	PlatformResultListener platformResultListener;

	private final Context context;
	private final List<String> platformNames;
	private final String title;
	private final String text;
	private final ShareParamsHandler customizer;

	ShareLauncher(Context context, List<String> platformNames, String title, String text,
			ShareParamsHandler customizer, PlatformResultListener platformResultListener) {
		this.context = context;
		this.platformNames = platformNames;
		this.title = title;
		this.text = text;
		this.customizer = customizer;
		this.platformResultListener = platformResultListener;
	}

	/**
	 * Shows the panel as a dialog, one row per platform.
	 */
	void showPanel() {
		String[] labels = new String[platformNames.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = labelOf(platformNames.get(i));
		}
		new AlertDialog.Builder(context).setTitle("分享到")
				.setItems(labels, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						launch(platformNames.get(which));
					}
				}).setNegativeButton("取消", null).show();
	}

	/**
	 * Fills the params for one platform and passes them on; an unknown name does nothing.
	 */
	void launch(String platformName) {
		Platform platform = ShareSDK.getPlatform(platformName);
		if (platform == null) {
			return;
		}
		ShareParams sp = new ShareParams();
		sp.setTitle(title);
		sp.setText(text);
		if (customizer != null) {
			customizer.setShareParams(platform, sp);
		}
		HashMap<Platform, HashMap<String, Object>> edited = new HashMap<Platform, HashMap<String, Object>>();
		edited.put(platform, sp.toMap());
		HashMap<String, Object> result = new HashMap<String, Object>();
		result.put("editRes", edited);
		new EditResultListener(this).onResult(result);
	}

	private static String labelOf(String name) {
		if ("Wechat".equals(name)) {
			return "微信好友";
		} else if ("WechatMoments".equals(name)) {
			return "微信朋友圈";
		} else if ("WechatFavorite".equals(name)) {
			return "微信收藏";
		} else if ("SinaWeibo".equals(name)) {
			return "新浪微博";
		} else if ("TencentWeibo".equals(name)) {
			return "腾讯微博";
		} else if ("QZone".equals(name)) {
			return "QQ空间";
		} else if ("QQ".equals(name)) {
			return "QQ";
		}
		return name;
	}

	static List<String> allPlatforms() {
		List<String> names = new ArrayList<String>();
		names.add("Wechat");
		names.add("WechatMoments");
		names.add("WechatFavorite");
		names.add("SinaWeibo");
		names.add("TencentWeibo");
		names.add("QZone");
		names.add("QQ");
		return names;
	}
}
