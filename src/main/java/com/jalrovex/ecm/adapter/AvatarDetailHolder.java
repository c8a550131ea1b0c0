/*
 * Holds the avatar, name, title, hospital and time views of one list row.
 */
package com.jalrovex.ecm.adapter;

import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;

class AvatarDetailHolder{
	
	MyHeadView avatar;
	TextView name;
	TextView title;
	TextView hospital;
	TextView time;
	
	AvatarDetailHolder(){
		
	}
	

}
