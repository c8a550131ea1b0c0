/*
 * Shows its content through a separate inner Dialog; this class never shows its own outer dialog,
 * and uses it only for the layout inflater and the context. showDialog fills a two-button layout
 * inside the existing inner dialog. showDialogWithCheckBox replaces the inner dialog with a new,
 * non-cancelable one that has a one-button layout and a visible check box. Both methods wire their
 * buttons to onClick, which passes the inner dialog to whichever DialogClickListener the most
 * recent show call stored.
 */
package com.jalrovex.ecm.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalrovex.ecm.R;

public class MyRemindDialog extends Dialog implements View.OnClickListener {

    Context context;
    private Dialog dialog;
    private DialogClickListener listener;

    /**
     * A listener by button side: LeftClick for the confirm button, RightClick for the cancel
     * button; the dialog is dismissed first.
     */
    public interface LeftListener extends DialogClickListener {
        void LeftClick(View v);

        void RightClick(View v);

        @Override
        default void sureListener(Dialog dialog) {
            // The dialog is dismissed before the side-specific callback runs, and both defaults
            // pass null rather than the tapped button.
            dialog.dismiss();
            LeftClick(null);
        }

        @Override
        default void cancleListener(Dialog dialog) {
            dialog.dismiss();
            RightClick(null);
        }
    }

    public MyRemindDialog(Context context) {
        super(context);
        this.context = context;
        // Created once here; showDialog keeps reusing this instance until showDialogWithCheckBox
        // replaces it.
        dialog = new Dialog(context);
    }

    
    
    public void showDialog(String text, String cancel, String sure, DialogClickListener listener) {
        this.listener = listener;
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window is styled and filled; the content is supplied
        // afterwards through Window.setContentView.
        dialog.show();
        Window window = dialog.getWindow();
        ColorDrawable dw = new ColorDrawable(android.graphics.Color.TRANSPARENT);
        window.setBackgroundDrawable(dw);
        LayoutInflater infalter = getLayoutInflater();
        View layout = infalter.inflate(R.layout.dialog, null);
        TextView content = (TextView) layout.findViewById(R.id.dialog_content);
        Button cancleButton = (Button) layout.findViewById(R.id.dialog_cancle);
        Button sureButton = (Button) layout.findViewById(R.id.dialog_sure);
        View vLine = layout.findViewById(R.id.dialog_line);
        // cancel must be non-null; an empty label hides both the cancel button and its divider
        // line, leaving the dialog with a single button.
        if (cancel.equals("")) {
        	cancleButton.setVisibility(View.GONE);
			vLine.setVisibility(View.GONE);
        }
        
        cancleButton.setText(cancel);
        sureButton.setText(sure);
        content.setText(text);
        sureButton.setOnClickListener(this);
        cancleButton.setOnClickListener(this);
        dialog.setCanceledOnTouchOutside(false);
        // The back key may close this dialog, but touches outside it may not.
        dialog.setCancelable(true);
        window.setContentView(layout);
    }

    public void showDialogWithCheckBox(String text, String cancel, String sure, DialogClickListener listener) {
    	
    	
        this.listener = listener;
        // Any visible dialog is closed and then replaced, so later showDialog calls also draw into
        // the new instance.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes this dialog, so it stays open until the
        // listener's button handling closes it.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        ColorDrawable dw = new ColorDrawable(android.graphics.Color.TRANSPARENT);
        window.setBackgroundDrawable(dw);
        LayoutInflater infalter = getLayoutInflater();
        View layout = infalter.inflate(R.layout.dialog_one_button, null);
        TextView content = (TextView) layout.findViewById(R.id.dialog_content);
        Button cancleButton = (Button) layout.findViewById(R.id.dialog_cancle);
        Button sureButton = (Button) layout.findViewById(R.id.dialog_sure);
        cancleButton.setText(cancel);
        sureButton.setText(sure);
        content.setText(text);
        sureButton.setOnClickListener(this);
        cancleButton.setOnClickListener(this);
        final CheckBox checkBox = (CheckBox)layout.findViewById(R.id.check);
        checkBox.setVisibility(View.VISIBLE);
        // The check-box helper is given this object rather than the inner dialog.
        checkBox.setOnCheckedChangeListener(new RemindCheckBoxListener(this));
        dialog.setCancelable(false);
        window.setContentView(layout);
    }

    
    

    

	@Override
    public void onClick(View view) {
        // Routes the tap by button id; closing the dialog is left to the listener, which
        // LeftListener's default methods do.
        switch (view.getId()) {
        case R.id.dialog_cancle:
        	listener.cancleListener(dialog);
        	
            break;
        case R.id.dialog_sure:
        	listener.sureListener(dialog);
        	
            break;
        }
    }

}
