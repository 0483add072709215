package com.lanvavel.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lanvavel.student.R;

/**
 * Asks where a score to add comes from: 0 an existing homework, 1 the score library, 2 a new
 * photo, 3 the gallery. A choice closes the dialog and is handed to onChoice, which callers
 * override.
 */
public class KplAddScoreDialog extends Dialog {

    public KplAddScoreDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kpl_add_score_dialog);
        choice(R.id.ll_class, 0);
        choice(R.id.ll_music, 1);
        choice(R.id.ll_take_photo, 2);
        choice(R.id.ll_pick, 3);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void choice(int viewId, final int choice) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChoice(choice);
            }
        });
    }

    public void onChoice(int onChoice) {
        dismiss();
    }
}
