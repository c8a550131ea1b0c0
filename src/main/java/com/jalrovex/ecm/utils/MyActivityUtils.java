package com.jalrovex.ecm.utils;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * The open activities, so that leaving the account can finish them all at once.
 */
public class MyActivityUtils {
	private static MyActivityUtils instance;
	private final List<Activity> activities = new LinkedList<Activity>();

	private MyActivityUtils() {
	}

	public static synchronized MyActivityUtils getInstance() {
		if (instance == null) {
			instance = new MyActivityUtils();
		}
		return instance;
	}

	/** Adds an activity; finished ones are dropped on the way so the list does not keep them. */
	public void addActivity(Activity activity) {
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i).isFinishing()) {
				activities.remove(i);
			}
		}
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/** Finishes every open activity that was added. */
	public void exit1() {
		for (Activity activity : activities) {
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
