/*
 * Shows the user's notices in a pull-to-refresh list. onCreate sets up the list with an empty
 * adapter and fetches the notices, and each pull refetches them through onRefresh. A non-empty
 * result hides the empty image, shows the list and hands the items to the adapter; an empty result
 * leaves both views unchanged. Every callback stops the refresh spinner.
 */
package com.lanvavel.student.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.net.NetCallback;
import com.lanvavel.student.R;
import com.lanvavel.student.mine.adapter.NoticeAdapter;
import com.lanvavel.student.mine.bean.NoticeBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NoticeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.notice_list)
    RecyclerView mNoticeList;
    @BindView(R.id.notice_empty)
    ImageView noticeEmpty;
    private NoticeAdapter noticeAdapter;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NoticeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        mSwipeRefresh.setOnRefreshListener(this);
        // Allows a size-fixed optimisation: item changes do not resize the RecyclerView itself.
        mNoticeList.setHasFixedSize(true);
        mNoticeList.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<NoticeBean> list = new ArrayList<>();
        noticeAdapter = new NoticeAdapter(this, list);
        mNoticeList.setAdapter(noticeAdapter);
        getNotice();
    }

    /**
     * 消息列表
     */
    public void getNotice() {
        HashMap<String, Object> params = new HashMap<>();
        netUtil.addParams(params);
        netUtil.get("http://backend.example/api/notices", this, new NetCallback<String>(this) {
            @Override
            public void onSuccess(String data, long duration) {
                try {
                    mSwipeRefresh.setRefreshing(false);
                    // A TypeToken keeps the generic element type, so Gson builds NoticeBean
                    // objects rather than untyped maps.
                    Type type = new TypeToken<List<NoticeBean>>() {
                    }.getType();
                    List<NoticeBean> noticeBeans = gson.fromJson(data, type);
                    // Only a non-empty list switches from the empty image to the list.
                    if(noticeBeans.size() > 0) {
                        noticeEmpty.setVisibility(View.GONE);
                        mNoticeList.setVisibility(View.VISIBLE);
                        noticeAdapter.addNotice(noticeBeans);
                    }
                } catch (Exception e) {
                    // Parse errors are printed; the spinner was already stopped at the start of
                    // this callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                mSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(String msg) {
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        getNotice();
    }
}
