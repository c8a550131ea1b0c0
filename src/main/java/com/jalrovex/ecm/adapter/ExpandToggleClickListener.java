/*
 * Toggles a system message between collapsed and expanded on tap. Each tap hides the row's icon
 * and marks the message read through the adapter's dbHelper. If the show flag is false, the
 * content grows to its full line count, the label becomes collapse with an up arrow, and the flag
 * is set. Otherwise the content shrinks to one or two lines, the label becomes expand with a down
 * arrow, and the flag is cleared. ExpandLineCountTask reads the same flag on the message when it
 * sizes the row again.
 */
package com.jalrovex.ecm.adapter;

import android.view.View;

import com.jalrovex.ecm.R;

class ExpandToggleClickListener implements View.OnClickListener{
	
	final ExpandLineCountTask task;
	
	ExpandToggleClickListener(ExpandLineCountTask task){
		this.task=task;
		
	}

		@Override
		public void onClick(View v) {
			
			task.holder.icon.setVisibility(View.INVISIBLE);
			task.adapter.dbHelper.markAsRead(task.adapter.messages.get(task.position).getId());
	        if(task.adapter.messages.get(task.position).isShow() == false){
	        	// Full height is line height times line count; for example, 5 lines at 30 px give
	        	// 150 px.
	        	task.holder.content.setHeight(task.holder.content.getLineHeight()*task.holder.content.getLineCount());
        		task.holder.expandText.setText("收起"); 
        		task.holder.expandIcon.setImageResource(R.drawable.timelinelist_header_arrow_up);
         	    task.adapter.messages.get(task.position).setShow(true);
        	}else{
         	    if(task.holder.content.getLineCount() ==1){
        	    	task.holder.content.setHeight(task.holder.content.getLineHeight()*1); //设置折叠前的字条行数
        	    }else{
        	    	task.holder.content.setHeight(task.holder.content.getLineHeight()*2); //设置折叠前的字条行数
        	    }
         		task.holder.expandText.setText("展开");
         		task.holder.expandIcon.setImageResource(R.drawable.timelinelist_header_arrow_down);
         	    task.adapter.messages.get(task.position).setShow(false);
        	}
		}
	}
