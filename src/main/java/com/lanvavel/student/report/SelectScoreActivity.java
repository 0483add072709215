/*
 * Lists the saved score images of one class in a grid and opens a tapped image in
 * ScoreZoomActivity. start or startForResult carries a klass id. onCreate binds the views, and
 * parseIntent reads the id, sets the back action and calls readScore. readScore lists the files in
 * that class's image folder and gives their absolute paths to the grid adapter. The same path list
 * backs both the adapter and the click handler, so a tapped position maps directly to a path.
 */
package com.lanvavel.student.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.uikit.KplCommonTitleView;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.lanvavel.student.R;
import com.lanvavel.student.report.adapter.SelectScoreAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectScoreActivity extends BaseActivity {

    @BindView(R.id.select_score_title)
    KplCommonTitleView mSelectScoreTitle;
    @BindView(R.id.select_score_grid)
    GridView mScoreGrid;


    private SelectScoreAdapter selectScoreAdapter;

    /**
     * Key shared by both start methods and parseIntent.
     */
    public static final String EXTRA_KLASS_ID = "EXTRA_KLASS_ID";
    public static final String EXTRA_SCORE_PATH = "EXTRA_SCORE_PATH";
    /**
     * Request code passed to startActivityForResult by startForResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    private String klassId;

    public static void start(Context context, String klassId) {
        Intent intent = new Intent();
        intent.setClass(context, SelectScoreActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_KLASS_ID, klassId);
        context.startActivity(intent);
    }

    /**
     * context must be a BaseActivity, because the cast below throws ClassCastException for any
     * other Context, such as an application context.
     */
    public static void startForResult(Context context, String klassId) {
        Intent intent = new Intent();
        intent.setClass(context, SelectScoreActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_KLASS_ID, klassId);
        ((BaseActivity) context).startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_score);
        ButterKnife.bind(this);
        parseIntent();
    }

    private void parseIntent() {
        // Read before readScore, which builds the folder path from it.
        klassId = getIntent().getStringExtra(EXTRA_KLASS_ID);
        this.mSelectScoreTitle.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        readScore();
    }


    public void readScore() {
        // The folder is klass/note/<klassId>/ under the image storage type. If klassId is null,
        // string concatenation makes that segment "null".
        String path = StorageUtil.getWritePath("klass/note" + File.separator + klassId + File.separator, StorageType.TYPE_IMAGE);
        File dir = new File(path);
        // listFiles returns null when the path is not a readable directory, and the check below
        // turns that into an empty grid. The order of entries is not guaranteed, so the grid is
        // not sorted.
        File[] files = dir.listFiles();
        final List<String> pathList = new ArrayList<>();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // No filter is applied, so every entry in the folder is listed, including any
                // subdirectories.
                pathList.add(files[i].getAbsolutePath());
            }
        }

        selectScoreAdapter = new SelectScoreAdapter(this, 6, pathList, null);
        // Each call to readScore builds a new path list and a new adapter and replaces the old
        // ones.
        mScoreGrid.setAdapter(selectScoreAdapter);
        mScoreGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes pathList, the same list handed to the adapter, so it matches
                // the tapped cell.
                ScoreZoomActivity.start(SelectScoreActivity.this, pathList.get(position));
            }
        });
    }
}
