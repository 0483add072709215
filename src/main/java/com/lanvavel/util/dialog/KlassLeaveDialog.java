package com.lanvavel.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanvavel.student.R;

/**
 * Tells the student why the class room cannot be left yet (the server's message); the close button
 * dismisses it.
 */
public class KlassLeaveDialog extends Dialog {
    private final String message;

    public KlassLeaveDialog(Context context, int theme, String message) {
        super(context, theme);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.klass_leave_dialog);
        ((TextView) findViewById(R.id.exit_title)).setText(message);
        findViewById(R.id.iv_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
