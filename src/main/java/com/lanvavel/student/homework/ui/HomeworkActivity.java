/*
 * Shows the student's homework list in a pull-to-refresh RecyclerView backed by HomeworkViewModel.
 * Pull gestures call onRefresh or onLoadMore, which set loadingMore and ask the view model for a
 * page. Three LiveData observers then fill the adapter or switch to the empty view, stop the
 * refresh indicators, and open the invite dialog. The empty view's invite button shows a loading
 * dialog and requests invite info; when the info arrives, the loading dialog is hidden and
 * InviteTeacherDialog is shown. Both click listeners report to the ViewOnClickAppClick aspect
 * through hand-built join points.
 */
package com.lanvavel.student.homework.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.log.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;
import com.lanvavel.student.databinding.ActivityHomeworkBinding;
import com.lanvavel.student.homework.adapter.HomeworkAdapter;
import com.lanvavel.student.homework.model.bean.HomeworkListBean;
import com.lanvavel.student.homework.model.bean.InviteBean;
import com.lanvavel.student.homework.viewmodel.HomeworkViewModel;

import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 作业
 */

public class HomeworkActivity extends BaseActivity<ActivityHomeworkBinding> implements OnLoadMoreListener, OnRefreshListener{

    //点击埋点的切点：返回、邀请主班老师
    private static final JoinPoint.StaticPart BACK_CLICK_PART;
    /**
     * The signatures name HomeworkActivity$1 and $2. These match the back and invite listeners
     * only while those stay the first two anonymous classes declared in this file.
     */
    private static final JoinPoint.StaticPart INVITE_CLICK_PART;

    static {
        Factory factory = new Factory("HomeworkActivity.java", HomeworkActivity.class);
        BACK_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lanvavel.student.homework.ui.HomeworkActivity$1",
                        "android.view.View", "v", "", "void"), 101);
        INVITE_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lanvavel.student.homework.ui.HomeworkActivity$2",
                        "android.view.View", "v", "", "void"), 106);
    }

    private HomeworkViewModel homeworkViewModel;
    private HomeworkAdapter homeworkAdapter;
    //当前请求是否为加载更多
    private boolean loadingMore;
    //弹出邀请对话框
    private InviteTeacherDialog inviteTeacherDialog;

    /**
     * Launches the screen with an explicit Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, HomeworkActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initHomework touches binding.recyclerView. initViewModel
        // must run before initData, because autoRefresh leads to onRefresh, which calls
        // homeworkViewModel.refresh().
        setBindingContentView(R.layout.activity_homework);
        initHomework();
        initViewModel();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on resume whenever the adapter's isNewHomework returns true.
        if (homeworkAdapter.isNewHomework()){
            initData();
        }
    }

    public void initHomework() {

        homeworkAdapter = new HomeworkAdapter(HomeworkActivity.this);
        binding.recyclerView.setAdapter(homeworkAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(HomeworkActivity.this));

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    private void initData() {
        // Starts the refresh animation and onRefresh instead of calling the view model directly,
        // so the indicator and loadingMore stay consistent.
        binding.refreshLayout.autoRefresh();
    }

    //无数据
    public void initEmptyView(boolean isShow){

        // Drops the root's padding and background so the empty layout can fill the screen; the
        // list itself is not hidden here.
        binding.homeworkRoot.setPadding(0,0,0,0);
        binding.homeworkRoot.setBackgroundColor(Color.TRANSPARENT);
        binding.empty.homeworkEmptyRoot.setVisibility(View.VISIBLE);
        // Scales the background height to the screen width by the ratio dip2px(900)/dip2px(750).
        // The multiplication comes first so integer division keeps the fraction: with values 1800
        // and 1500 and a 1080-pixel width, height = 1800*1080/1500 = 1296.
        int layoutHeight = ScreenUtil.dip2px(900) * ScreenUtil.screenWidth / ScreenUtil.dip2px(750);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, layoutHeight);
        binding.empty.homeworkEmptyBg.setLayoutParams(layoutParams);


        // If the GIF resource cannot be decoded, the IOException is only printed and the image
        // view does not get this drawable.
        try {
            GifDrawable backGround = new GifDrawable(getResources(), R.drawable.homework_empty_bg);
            binding.empty.homeworkEmptyBg.setImageDrawable(backGround);
            backGround.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //返回
        binding.empty.homeworkBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The join point is built before the handler runs and passed to the aspect in
                // finally, so the click is reported even if finish() throws.
                JoinPoint point = Factory.makeJP(BACK_CLICK_PART, this, this, view);
                try {
                    finish();
                } finally {
                    ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
                }
            }
        });
        //点击邀请主班老师
        binding.empty.homeworkInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinPoint point = Factory.makeJP(INVITE_CLICK_PART, this, this, v);
                try {
                    // The loading dialog stays up until the invite observer hides it, whether the
                    // request succeeds or fails.
                    KplLoadingDialog.showLoadingDialog(HomeworkActivity.this, "初始化二维码，请稍后", 1);
                    homeworkViewModel.invite();
                    // The tracking call has its own catch, so a tracking failure cannot escape the
                    // click handler.
                    try {
                        TrackUtil.trackEvent("clickInviteMainTeacher",null,false);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } finally {
                    ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
                }
            }
        });
        // The invite button and both tips follow the server's show flag. The listeners above are
        // registered again on every call, each replacing the last.
        binding.empty.homeworkInvite.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.empty.homeworkTeacherTips.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.empty.homeworkTeacherTips2.setVisibility(isShow ? View.VISIBLE : View.GONE);

    }

    public void initViewModel() {
        homeworkViewModel = ViewModelProviders.of(this).get(HomeworkViewModel.class);
        homeworkViewModel.getHomeworkList().observe(this, new Observer<HomeworkListBean>() {
            @Override
            public void onChanged(@Nullable HomeworkListBean homeworkListBean) {
                // A null page hides both the list and the empty view.
                if (homeworkListBean == null) {
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.empty.homeworkEmptyRoot.setVisibility(View.GONE);
                } else {
                    // Non-empty pages go to the adapter. An empty page from a refresh switches to the empty view.
                    if (homeworkListBean.getList().size() > 0) {
                        homeworkAdapter.setHomework(homeworkListBean.getList());
                    }else if (!loadingMore) {
                        initEmptyView(homeworkListBean.isShow());
                    }
                }
            }
        });
        homeworkViewModel.getLoadStatus().observe(this, new Observer<HomeworkViewModel.LoadStatus>() {
            @Override
            public void onChanged(@Nullable HomeworkViewModel.LoadStatus loadStatus) {
                // Either terminal status stops both the refresh and the load-more indicator,
                // whichever one was running; other statuses leave them spinning.
                if (HomeworkViewModel.LoadStatus.COMPLETED == loadStatus ||
                        HomeworkViewModel.LoadStatus.FAILURE == loadStatus) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
        homeworkViewModel.getInvite().observe(this, new Observer<InviteBean>() {
            @Override
            public void onChanged(@Nullable InviteBean inviteBean) {
                // Hidden first so the loading dialog closes on success and failure alike.
                KplLoadingDialog.hideLoadingDialog();
                if (inviteBean != null) {

                    // Any dialog still held is dismissed and replaced, so each invite response
                    // shows a fresh dialog with its own image URL.
                    if (inviteTeacherDialog == null) {
                        inviteTeacherDialog = new InviteTeacherDialog(HomeworkActivity.this, inviteBean.getMsg());
                        inviteTeacherDialog.setCancelable(true);
                        inviteTeacherDialog.show();
                        Window dialogWindow = inviteTeacherDialog.getWindow();
                        if (dialogWindow != null) {
                            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the dialog window
                            // fills the screen in both directions.
                            dialogWindow.setLayout(-1, -1);
                        }
                    } else {
                        inviteTeacherDialog.dismiss();
                        inviteTeacherDialog = new InviteTeacherDialog(HomeworkActivity.this, inviteBean.getMsg());
                        inviteTeacherDialog.setCancelable(true);
                        inviteTeacherDialog.show();
                        Window dialogWindow = inviteTeacherDialog.getWindow();
                        if (dialogWindow != null) {
                            dialogWindow.setLayout(-1, -1);
                        }
                    }

                }else {
                    LogUtil.e("获取邀请信息失败。。。");
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (homeworkViewModel != null) {
            // Passes the destroy on to the view model's own onDestroy.
            homeworkViewModel.onDestroy();
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks the request as load-more, so an empty result page does not replace the list with
        // the empty view.
        loadingMore = true;
        binding.refreshLayout.setEnableRefresh(true);
        homeworkViewModel.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh clears loadingMore, so an empty first page shows the empty view. It also turns
        // off automatic load-more at the bottom of the list.
        loadingMore = false;
        binding.refreshLayout.setEnableAutoLoadMore(false);
        homeworkViewModel.refresh();
    }

}
