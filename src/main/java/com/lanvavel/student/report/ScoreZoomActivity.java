/*
 * Shows one score image full screen so it can be zoomed. start puts an image id into the intent.
 * onCreate inflates the layout and binds the views, then parseIntent reads the id, makes the
 * title's back action finish the activity and loads the image into a PhotoView.
 */
package com.lanvavel.student.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.uikit.KplCommonTitleView;
import com.zalnerio.uikit.photoview.PhotoView;
import com.zalnerio.util.image.KplImageLoader;
import com.lanvavel.student.R;

public class ScoreZoomActivity extends BaseActivity {

    /**
     * Intent key written by start and read by parseIntent.
     */
    private final static String EXTRA_IMAGE_ID = "EXTRA_IMAGE_ID";

    @BindView(R.id.score_zoom_title)
    KplCommonTitleView mScoreZoomTitle;
    @BindView(R.id.score_zoom_image)
    PhotoView mScoreZoomImage;

    private String imageId;

    public static void start(Context context, String imageId) {
        Intent intent = new Intent();
        intent.setClass(context, ScoreZoomActivity.class);
        // With CLEAR_TOP, if this activity already exists in the task, the activities above it are
        // closed instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_IMAGE_ID, imageId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_zoom);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because parseIntent uses both bound views.
        parseIntent();
    }

    private void parseIntent() {
        // getStringExtra returns null when the extra is missing. SelectScoreActivity passes an
        // absolute file path here.
        imageId = getIntent().getStringExtra(EXTRA_IMAGE_ID);
        this.mScoreZoomTitle.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        KplImageLoader.getInstance().load(imageId).into(mScoreZoomImage);
    }

}
