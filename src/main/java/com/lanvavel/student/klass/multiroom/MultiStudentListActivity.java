/*
 * Shows the multi-room student list screen. onCreate sets the layout and then lets ButterKnife
 * fill the annotated view fields. onViewClicked reacts to taps on the back icon and the all-mute
 * text, and start launches the screen from any Context.
 */
package com.lanvavel.student.klass.multiroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnerio.common.BaseActivity;
import com.lanvavel.student.R;

public class MultiStudentListActivity extends BaseActivity {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_student_online_num)
    TextView tvStudentOnlineNum;
    @BindView(R.id.tv_student_count_num)
    TextView tvStudentCountNum;
    @BindView(R.id.tv_all_mute)
    TextView tvAllMute;
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_student_list);
        // Must follow setContentView, because binding searches the window's view tree for these
        // ids and fails if they are not there yet.
        ButterKnife.bind(this);


    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MultiStudentListActivity.class);
        // Together with SINGLE_TOP, this reuses an instance already in the task instead of
        // stacking a new one: activities above it are cleared and it receives onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivity(intent);
    }


    @OnClick({R.id.iv_back, R.id.tv_all_mute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes this screen and returns to the previous one.
                finish();
                break;
            case R.id.tv_all_mute:
                break;
        }
    }
}
