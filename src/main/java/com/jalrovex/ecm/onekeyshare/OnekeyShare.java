package com.jalrovex.ecm.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;

import com.jalrovex.ecm.utils.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One-step share: collects title, text, the per-platform customizer and the result callback, then
 * shows the share panel (or shares straight to the platform given by setPlatform). The progress
 * dialog is static and opened while a share runs; the callback closes it.
 */
public class OnekeyShare {

	/**
	 * Opened when a share starts; the caller's PlatformActionListener closes it on every outcome.
	 */
	public static MyProgressDialog dialog;

	private String title;
	private String text;
	private boolean silent;
	private boolean dialogMode;
	private boolean disableSSO;
	private String platform;
	private List<String> hiddenPlatforms = new ArrayList<String>();
	private ShareParamsHandler customizer;
	private PlatformActionListener callback;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * With silent set, a share to the platform given by setPlatform starts without the panel.
	 */
	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	/**
	 * Shows the panel as a dialog over the calling screen.
	 */
	public void setDialogMode() {
		this.dialogMode = true;
	}

	public void disableSSOWhenAuthorize() {
		this.disableSSO = true;
	}

	/**
	 * Shares to this platform only.
	 */
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void addHiddenPlatform(String platform) {
		hiddenPlatforms.add(platform);
	}

	public void setShareContentCustomizeCallback(ShareParamsHandler customizer) {
		this.customizer = customizer;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		dialog = new MyProgressDialog(context);
		List<String> names = new ArrayList<String>();
		if (platform != null) {
			names.add(platform);
		} else {
			for (String name : ShareLauncher.allPlatforms()) {
				if (!hiddenPlatforms.contains(name)) {
					names.add(name);
				}
			}
		}
		ShareLauncher launcher = new ShareLauncher(context, names, title, text, customizer,
				new PlatformResultListener() {
					@Override
					public void onPlatformResults(HashMap<Platform, HashMap<String, Object>> reslist) {
						share(reslist);
					}
				});
		if (platform != null && (silent || !dialogMode)) {
			launcher.launch(platform);
		} else {
			launcher.showPanel();
		}
	}

	/**
	 * Shares each platform with its params, reporting to the callback.
	 */
	private void share(HashMap<Platform, HashMap<String, Object>> reslist) {
		for (Map.Entry<Platform, HashMap<String, Object>> entry : reslist.entrySet()) {
			Platform target = entry.getKey();
			target.SSOSetting(disableSSO);
			target.setPlatformActionListener(callback);
			dialog.initDialog();
			target.share(toShareParams(entry.getValue()));
		}
	}

	private static ShareParams toShareParams(HashMap<String, Object> values) {
		ShareParams sp = new ShareParams();
		if (values.get("title") != null) {
			sp.setTitle((String) values.get("title"));
		}
		if (values.get("titleUrl") != null) {
			sp.setTitleUrl((String) values.get("titleUrl"));
		}
		if (values.get("text") != null) {
			sp.setText((String) values.get("text"));
		}
		if (values.get("url") != null) {
			sp.setUrl((String) values.get("url"));
		}
		if (values.get("imageUrl") != null) {
			sp.setImageUrl((String) values.get("imageUrl"));
		}
		if (values.get("imagePath") != null) {
			sp.setImagePath((String) values.get("imagePath"));
		}
		if (values.get("shareType") != null) {
			sp.setShareType((Integer) values.get("shareType"));
		}
		return sp;
	}
}
