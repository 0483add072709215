/*
 * Plays a Lottie animation downloaded from a URL inside a themed dialog. onCreate inflates the
 * layout, starts the download and plays the animation once the composition is set. The dialog
 * closes when playback ends, when the animation is tapped, when the download fails, or on back and
 * outside touches. The dismiss override also cancels the animation, so every way of closing stops
 * playback.
 */
package com.zalnerio.student.growing.ui;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.zalnerio.student.growing.R;

/**
 * Plays the Lottie animation at url and closes itself when playback ends or it is tapped.
 */
public class GrowingDetailDialog extends Dialog {
    private LottieAnimationView growingShow;
    private Context context;
    private String url;

    public GrowingDetailDialog(Context context, int theme, String url) {
        super(context, theme);
        this.context = context;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定布局
        setContentView(R.layout.growing_detail_dialog);
        growingShow = (LottieAnimationView) findViewById(R.id.growing_detail_show);
        // On a download failure the dialog dismisses itself instead of showing an empty view.
        LottieCompositionFactory.fromUrl(getContext(), url)
                .addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition composition) {
                        growingShow.setComposition(composition);
                    }
                })
                .addFailureListener(new LottieListener<Throwable>() {
                    @Override
                    public void onResult(Throwable throwable) {
                        dismiss();
                    }
                });
        // Repeat count 1 means one repeat after the first run, so onAnimationEnd, which dismisses
        // the dialog, fires after the animation has played twice.
        growingShow.setRepeatCount(1);
        growingShow.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(LottieComposition composition) {
                growingShow.playAnimation();
            }

            // Not part of the listener in the served Lottie (2.7.0), which never calls it.
            public void onCompositionLoadedFailure(Throwable throwable) {
                dismiss();
            }
        });
        growingShow.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        growingShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Back presses and outside touches cancel the dialog, which goes through dismiss below and
        // so also stops the animation.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // growingShow is assigned only in onCreate, so dismiss can run before it is set.
        if (growingShow != null) {
            growingShow.cancelAnimation();
        }
    }
}
