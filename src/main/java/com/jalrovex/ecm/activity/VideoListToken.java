/*
 * Gson type token for a List of DoctorVideoBean, used to parse the doctor's video slots.
 */
package com.jalrovex.ecm.activity;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.DoctorVideoBean;

import java.util.List;

class VideoListToken extends TypeToken<List<DoctorVideoBean>> {

	final VideoOrderCallback owner;

	VideoListToken(VideoOrderCallback owner) {
		this.owner = owner;
	}
}
