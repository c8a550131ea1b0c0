/*
 * Holds the view references of one collapsible message row, so an adapter can rebind it without
 * new view lookups; it has no logic.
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
class MessageItemHolder
{
	
	LinearLayout llContainer;	//消息容器
	
	/**
	 * Tapping this area controls whether the video list in nestListView is shown expanded.
	 */
	RelativeLayout rlContent;		//消息展示区域(点击后是否展开列显示视频列表)
	ImageView ivAvatar;			//消息头像
	TextView tvName;  			//消息标题
	TextView tvTitle;
	TextView tvContent; 		//消息内容
	TextView tvDate; 			//消息时间
	
	LinearLayout llLeft;
	MyHeadView headView;		//消息左侧图像
	TextView tvTime; 			//视频时间
	
	LinearLayout llRight;
	NestListView nestListView;
	
	RelativeLayout rlBottom;	//消息展示底部
	TextView tvCount;			//消息底部标题
	View divider;					//消息底部分割线
	/**
	 * Five bottom icons with no paired text views.
	 */
	ImageView ivIcon1;
	ImageView ivIcon2;
	ImageView ivIcon3;
	ImageView ivIcon4;
	ImageView ivIcon5;	
	
	
	LinearLayout llBottom;
	View dividerBottom;
}
