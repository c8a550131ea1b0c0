/*
 * Shows the hospital application form in a separate Dialog that this class creates and shows. The
 * name and phone fields can be prefilled from a NoCooperationBean. The close icon gets a
 * DismissClickListener and the submit text gets a ConfirmClickListener; both receive this
 * instance, and the submit listener also gets the three input fields and the caller's callback.
 */
package com.jalrovex.ecm.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.NoCooperationBean;

public class HospitalApplyDialog extends Dialog {

    /**
     * Each call to showApplyDialog replaces this with the most recently shown form dialog.
     */
    Dialog applyDialog;
    Context context;

    public HospitalApplyDialog(Context context) {
        super(context);
        this.context = context;
    }

    // Shows the application form, prefilled with the bean's name and phone when present.
    public void showApplyDialog(NoCooperationBean bean, final ApplyCallback callback) {
        applyDialog = new Dialog(context);
        applyDialog.show();
        Window window = applyDialog.getWindow();
        // The color value has no alpha byte, so the window background is fully transparent.
        window.setBackgroundDrawable(new ColorDrawable(0x333333));
        View contentView = getLayoutInflater().inflate(R.layout.dialog_hospital_apply, null);
        final EditText nameText = (EditText) contentView.findViewById(R.id.edt_dialog_apply_name);
        final EditText phone = (EditText) contentView.findViewById(R.id.edt_dialog_apply_phone);
        final EditText desc = (EditText) contentView.findViewById(R.id.edt_dialog_apply_desc);
        // Null or empty bean values leave the fields as they are in the layout.
        if (bean != null) {
            if (bean.getName() != null && !bean.getName().equals("")) {
                nameText.setText(bean.getName());
            }
            if (bean.getContactPhone() != null && !bean.getContactPhone().equals("")) {
                phone.setText(bean.getContactPhone());
            }
        }
        TextView submit = (TextView) contentView.findViewById(R.id.textView_Submit);
        ImageView closeButton = (ImageView) contentView.findViewById(R.id.imageButton_dialog_apply_close);
        closeButton.setOnClickListener(new DismissClickListener(this));
        submit.setOnClickListener(new ConfirmClickListener(this, nameText, phone, desc, callback));
        window.setContentView(contentView);
    }


}
