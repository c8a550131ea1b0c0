/*
 * Inflates the doctor introduction layout and keeps references to its title and body text views.
 * initViews only looks these views up and assigns them no text.
 */
package com.jalrovex.ecm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovex.ecm.R;

public class DoctorIntorFragment extends Fragment{
	private TextView intro_title_content,intro_content_content;
	
	private void initViews(View v) {
		intro_title_content = (TextView) v.findViewById(R.id.doctor_intro_title_content);
		intro_content_content = (TextView) v.findViewById(R.id.doctor_intro_content_content);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_doctor_intro,container,false);
		initViews(view);
		return view;
	}
}
