/*
 * Holds the view references of one expanded message row, so an adapter can fill the row without
 * calling findViewById again; it has no logic of its own.
 */
package com.jalrovex.ecm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

/**
 * 消息列表item的ViewHolder
 *
 */
class ExpandedMessageHolder
{
	
	LinearLayout llContainer;	//消息容器
	
	ImageView ivAvatar;			//消息头像
	TextView tvName;  			//消息标题
	TextView tvContent; 		//消息内容
	TextView tvDate; 			//消息时间
	
	/**
	 * The avatar, title and time fields below are declared under llLeft, and the nested list under
	 * llRight.
	 */
	LinearLayout llLeft;
	MyHeadView headView;
	TextView tvTitle;   		//视频标题
	TextView tvTime; 			//视频时间
	
	LinearLayout llRight;
	NestListView nestListView;
	
	RelativeLayout rlBottom;	//消息展示底部
	TextView tvCount;			//消息底部标题
	View divider;					//消息底部分割线
	LinearLayout llBottomLeft;
	/**
	 * Declared as icon/text pairs, three after llBottomLeft and two after llBottomRight.
	 */
	ImageView ivIcon1;
	TextView tvExtra1;
	ImageView ivIcon2;
	TextView tvExtra2;
	ImageView ivIcon3;
	TextView tvExtra3;
	LinearLayout llBottomRight;
	ImageView ivIcon4;
	TextView tvExtra4;
	ImageView ivIcon5;
	TextView tvExtra5;
	
	View dividerTop;
}
