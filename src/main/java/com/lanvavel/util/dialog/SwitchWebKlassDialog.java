/*
 * A confirm dialog whose views are inflated in onCreate, so its buttons are wired only on the
 * first show. Cancel dismisses the dialog. Confirm runs the callback from setConfirm and then
 * dismisses. With no callback set, tapping confirm leaves the dialog open.
 */
package com.lanvavel.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalnerio.score.R;

public class SwitchWebKlassDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private View.OnClickListener confirm;

    public SwitchWebKlassDialog(Context context) {
        super(context, R.style.dialog_default_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lanvavel.student.R.layout.switch_web_klass_dialog);
        findViewById(com.lanvavel.student.R.id.tvCancel).setOnClickListener(this);
        findViewById(com.lanvavel.student.R.id.tvConfirm).setOnClickListener(this);
    }

    public void setConfirm(View.OnClickListener confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onClick(View view) {
        // Only the cancel and confirm views register this listener, so the else branch means
        // confirm.
        if (view.getId() == com.lanvavel.student.R.id.tvCancel) {
            dismiss();
        }else{
            if(confirm != null){
                confirm.onClick(view);
                dismiss();
            }
        }
    }
}
