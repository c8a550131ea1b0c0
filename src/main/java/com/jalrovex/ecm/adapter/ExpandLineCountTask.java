/*
 * Sizes a system-message row after its text is set. doInBackground does nothing, so the work
 * happens in onPostExecute on the UI thread. That method stores the content's line count in the
 * adapter's count field, which all tasks of that adapter share. It shows the expand control for
 * long text and sets the height from the message's show flag. It then attaches an
 * ExpandToggleClickListener that reuses this task's holder and position.
 */
package com.jalrovex.ecm.adapter;

import android.os.AsyncTask;
import android.view.View;

class ExpandLineCountTask extends AsyncTask<Void,Void,Void>{
	
	final NotificationMessageAdapter adapter;
	
	SystemMessageHolder holder;

	int position;

	public ExpandLineCountTask(NotificationMessageAdapter adapter,SystemMessageHolder holder,int position) {
		super();
		
		this.adapter=adapter;
		this.holder = holder;
		this.position=position;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		
		
		adapter.count = holder.content.getLineCount();
		// More than two lines cannot fit the collapsed height, so only then is the expand layout
		// shown.
		if(adapter.count > 2) {
			holder.expandLayout.setVisibility(View.VISIBLE);
		}else{
			holder.expandLayout.setVisibility(View.GONE);
		}
		
		holder.container.setTag(position);
		if(holder.container.getTag().equals(position)){
			if(adapter.messages.get(position).isShow() == false){
		        // Collapsed height is one line height for one-line text and two otherwise; for
		        // example, with a 30 px line height a five-line message collapses to 60 px.
		        if(adapter.count ==1){
		        	holder.content.setHeight(holder.content.getLineHeight()*1);
		        }else{
		        	holder.content.setHeight(holder.content.getLineHeight()*2); //设置折叠前的字条行数
		        }
		    }else{
		    	holder.content.setHeight(holder.content.getLineHeight()*holder.content.getLineCount());
		   }
			holder.container.setOnClickListener(new ExpandToggleClickListener(this));
		}
	}
}
