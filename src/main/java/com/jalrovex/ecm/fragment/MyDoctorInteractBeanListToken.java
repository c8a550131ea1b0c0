/*
 * Captures List<MyDoctorInteractBean> for Gson through getType(); the stored fragment reference
 * plays no part in that type.
 */
package com.jalrovex.ecm.fragment;

import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.bean.MyDoctorInteractBean;

import java.util.List;

class MyDoctorInteractBeanListToken extends TypeToken<List<MyDoctorInteractBean>>{
	final MyDoctorFragment myDoctorFragment;
	MyDoctorInteractBeanListToken(MyDoctorFragment myDoctorFragment) {
		this.myDoctorFragment=myDoctorFragment;
	}
}
