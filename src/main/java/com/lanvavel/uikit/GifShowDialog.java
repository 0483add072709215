/*
 * Shows a GIF file full screen in a dialog, plays it once and closes itself. onCreate decodes the
 * file into a GifDrawable and schedules a dismiss after the animation's duration; a tap also
 * dismisses, and onStop frees the drawable's resources.
 */
package com.lanvavel.uikit;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.room.KlassRoomActivity;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifShowDialog extends Dialog implements View.OnClickListener{

    private File file;

    private GifDrawable gifDrawable;

    public GifShowDialog(KlassRoomActivity context, File file) {
        super(context);
        this.file=file;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_show_dialog);
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1,-1);

        final GifImageView goldEmoji = (GifImageView) findViewById(R.id.kpl_emoji);
        try {
            goldEmoji.setVisibility(View.VISIBLE);
            gifDrawable=new GifDrawable(file);
            goldEmoji.setImageDrawable(gifDrawable);
            // 动画播放一遍后自动关闭
            goldEmoji.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goldEmoji.setVisibility(View.GONE);
                    dismiss();
                }
            }, gifDrawable.getDuration());
        } catch (Exception e) {
            // Reached if the file cannot be decoded; a toast reports the failure and the dialog
            // closes at once.
            e.printStackTrace();
            KplToast.INSTANCE.postInfo("表情读取失败");
            dismiss();
        }

        goldEmoji.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null when decoding failed, so recycle is only called on a drawable that was actually
        // built.
        if (gifDrawable != null) {
            gifDrawable.recycle();
        }
    }
}
