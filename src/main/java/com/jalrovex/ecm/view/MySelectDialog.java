/*
 * Shows a titled list in a new inner Dialog on every show call. Row taps go either to a helper
 * built from a DateSelectListener or, in the second overload, to a plain AdapterView listener that
 * dismisses the dialog first.
 */
package com.jalrovex.ecm.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovex.ecm.R;

public class MySelectDialog extends Dialog {

	Dialog dialog;
	private Context context;

	public MySelectDialog(Context context) {
		super(context);
		this.context = context;
	}

	public void show(String title, BaseAdapter adapter, DateSelectListener listener) {
		// Each call creates a new dialog, and the field always points at the latest one, which the
		// second overload relies on.
		dialog = new Dialog(context);
		dialog.show();
		Window window = dialog.getWindow();
		// The colour's alpha byte is zero, so this background draws fully transparent.
		window.setBackgroundDrawable(new ColorDrawable(0x333333));
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.my_select_dialog, null);
		TextView theTitle = (TextView)view.findViewById(R.id.title);
		theTitle.setText(title);
		
		ListView listView = (ListView)view.findViewById(R.id.content);
		listView.setAdapter(adapter);
		// The helper receives this object and the listener; that listener is null when this method
		// is called from the other overload.
		listView.setOnItemClickListener(new SelectListItemClickListener(this,listener));
		window.setContentView(view);
	}

	/** Shows the list like the other show, handing a tapped row to listener after dismissing. */
	public void show(String title, BaseAdapter adapter, final AdapterView.OnItemClickListener listener) {
		// The cast selects the DateSelectListener overload, because a bare null would match both
		// overloads; the item listener it installs is then replaced on the list found in the new
		// window.
		show(title, adapter, (DateSelectListener) null);
		ListView listView = (ListView) dialog.getWindow().findViewById(R.id.content);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();
				listener.onItemClick(parent, view, position, id);
			}
		});
	}

	
	
}
