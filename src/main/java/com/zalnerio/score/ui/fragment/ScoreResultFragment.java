/*
 * Shows score search results in a pull-to-refresh, pageable list and opens the score detail screen
 * when a row is tapped. onViewCreated builds the list and adapter first, then subscribes to the
 * view model's LiveData, then reads the arguments and runs the first search, so the adapter and
 * observers exist before any result arrives. The host calls search() to store a keyword and rerun
 * the query. Refresh and load-more gestures pass klassId to the view model, and the status
 * observers close the matching spinner and post a toast. Each tap also sends two tracking events.
 */
package com.zalnerio.score.ui.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnerio.base.ui.BaseBindingFragment;
import com.zalnerio.score.R;
import com.zalnerio.score.adapter.SearchResultScoreAdapter;
import com.zalnerio.score.databinding.ScoreFragmentScoreResultBinding;
import com.zalnerio.score.model.ScoreDetailBean;
import com.zalnerio.score.ui.activity.ScoreDetailActivity;
import com.zalnerio.score.ui.viewbean.LoadStatus;
import com.zalnerio.score.viewmodel.ScoreSearchResultViewModel;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.widget.KplToast;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>搜索结果展示Fragment</p>
 */
public class ScoreResultFragment extends BaseBindingFragment<ScoreFragmentScoreResultBinding> implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Obtained through ViewModelProviders.of(this), so it is scoped to this fragment and keeps its
     * data across configuration changes.
     */
    private ScoreSearchResultViewModel viewModel;
    private SearchResultScoreAdapter scoreAdapter;

    /**
     * Set only by search(); it is passed to the adapter with every list update and included in the
     * click tracking.
     */
    private String keyword;
    /**
     * Read from the arguments in initData and passed unchanged to every search, refresh, load-more
     * and detail launch.
     */
    private String klassId;

    /**
     * Like klassType and from, read from the arguments only so it can be forwarded to the detail
     * activity; isChoose also picks the tracking location label.
     */
    private boolean isChoose;
    private String klassType;
    private String from;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return bindingContentView(R.layout.score_fragment_score_result);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView must run before initViewModel because the observers call scoreAdapter, and
        // initData runs last because it triggers the first search.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViewModel();
        initData();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ScoreSearchResultViewModel.class);
        // getViewLifecycleOwner removes these observers when the view is destroyed, so a recreated
        // view does not receive updates twice or touch an old binding.
        viewModel.getScoreList().observe(getViewLifecycleOwner(), new Observer<ArrayList<ScoreDetailBean>>() {
            @Override
            public void onChanged(@Nullable ArrayList<ScoreDetailBean> scoreDetailBeans) {
                // A null list and an empty list both show the empty state, and the adapter gets a
                // fresh empty list so rows from an earlier search disappear.
                if (scoreDetailBeans != null && scoreDetailBeans.size() > 0) {
                    binding.searchResultEmpty.setVisibility(View.GONE);
                    binding.searchResultContainer.setVisibility(View.VISIBLE);

                    scoreAdapter.setScores(scoreDetailBeans, keyword);
                } else {
                    binding.searchResultContainer.setVisibility(View.GONE);
                    binding.searchResultEmpty.setVisibility(View.VISIBLE);

                    scoreAdapter.setScores(new ArrayList<ScoreDetailBean>(), keyword);
                }
            }
        });
        // Only COMPLETED and FAILURE close the refresh header; any other status leaves it as it
        // is.
        viewModel.getRefreshStatus().observe(getViewLifecycleOwner(), new Observer<LoadStatus>() {
            @Override
            public void onChanged(@Nullable LoadStatus status) {
                if (status == null) {
                    return;
                }
                switch (status) {
                    case COMPLETED:
                        binding.refreshLayout.finishRefresh();
                        break;
                    case FAILURE:
                        binding.refreshLayout.finishRefresh();
                        KplToast.INSTANCE.postError("刷新出错了哦～");
                        break;
                }
            }
        });

        // END closes the footer like COMPLETED but also tells the user that no more pages exist.
        viewModel.getLoadStatus().observe(getViewLifecycleOwner(), new Observer<LoadStatus>() {
            @Override
            public void onChanged(@Nullable LoadStatus status) {
                if (status == null) {
                    return;
                }

                switch (status) {
                    case COMPLETED:
                        binding.refreshLayout.finishLoadMore();
                        break;
                    case FAILURE:
                        binding.refreshLayout.finishLoadMore();
                        KplToast.INSTANCE.postError("加载出错了哦～");
                        break;
                    case END:
                        binding.refreshLayout.finishLoadMore();
                        KplToast.INSTANCE.postInfo("没有更多数据喽～");
                        break;
                }
            }
        });
    }

    /**
     * Without arguments klassId stays null and isChoose stays false, and those values are still
     * sent with the first search.
     */
    private void initData() {
        Bundle data = getArguments();
        if (data != null) {
            klassId = data.getString("klassId", "");
            isChoose = data.getBoolean("isChoose", false);
            klassType = data.getString("klassType", "");
            from = data.getString("from", "");
        }
        // If search() was called before the view existed, keyword already holds that term here;
        // otherwise it is still null.
        viewModel.searchScore(keyword, klassId);
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        scoreAdapter = new SearchResultScoreAdapter();
        scoreAdapter.setOnItemClickListener(new SearchResultScoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ScoreDetailBean entity, int index) {
                if (entity != null) {
                    ScoreDetailActivity.start(getContext(), Integer.valueOf(entity.getId()), klassId, isChoose, klassType, from);

                    HashMap<String, Object> trackParams = new HashMap<>();
                    trackParams.put("key_word", keyword);
                    trackParams.put("position_number", index);
                    trackParams.put("bookID", entity.getBook_id());
                    trackParams.put("bookTitle", entity.getBook_name());
                    trackParams.put("musicID", entity.getId() + "");
                    trackParams.put("musicTitle", entity.getName());
                    // The location label depends on the entry context: true gives the
                    // lesson-preparation label and false gives the music-library label.
                    trackParams.put("current_position", isChoose ? "课前准备" : "曲库");
                    trackParams.put("is_inBooksearch", false);
                    trackParams.put("is_associated", false);
                    trackParams.put("is_book", false);

                    TrackUtil.trackEvent("searchResultClick", trackParams, false);

                    // A second event for the same tap carries no keyword or search flags and uses
                    // a fixed search-result-page location.
                    HashMap<String, Object> trackParamsNew = new HashMap<>();
                    trackParamsNew.put("position_number", index);
                    trackParamsNew.put("bookID", entity.getBook_id());
                    trackParamsNew.put("bookTitle", entity.getBook_name());
                    trackParamsNew.put("musicID", entity.getId() + "");
                    trackParamsNew.put("musicTitle", entity.getName());
                    trackParamsNew.put("current_position", "搜索结果页");
                    TrackUtil.trackEvent("CommentMusicView", trackParamsNew, false);
                }

            }
        });
        // Every item gets 20 dp below it and only the first also gets 20 dp above it, so
        // neighbouring items sit 20 dp apart rather than 40 dp.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ScreenUtil.dip2px(20);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ScreenUtil.dip2px(20);
                }
            }
        });
        binding.recyclerView.setAdapter(scoreAdapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Before onViewCreated the view model is still null, so the keyword is only stored here and
     * initData runs the query later.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        if (viewModel != null) {
            viewModel.searchScore(keyword, klassId);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Turns off automatic load-more while a refresh is running.
        refreshLayout.setEnableAutoLoadMore(false);
        viewModel.refresh(klassId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Keeps pull-to-refresh enabled while the next page loads.
        refreshLayout.setEnableRefresh(true);
        viewModel.loadMore(klassId);
    }
}
