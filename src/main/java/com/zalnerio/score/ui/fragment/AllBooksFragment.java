/*
 * Shows a vertical list of books passed in through the fragment arguments, with pull-to-refresh,
 * load-more, and a tap that opens the detail screen and sends tracking events. onViewCreated first
 * wires the RecyclerView and refresh listeners, then subscribes to the view model's LiveData, then
 * posts the argument list into the view model, so the book-list observer is what feeds the
 * adapter. Refresh and load-more gestures go to the view model, and its two status LiveData values
 * close the matching refresh-layout spinner and post an error toast on FAILURE. The klassId,
 * klassType, from, name and isChoose fields read from the arguments are used only when an item is
 * tapped.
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
import com.zalnerio.score.adapter.BooksHorizontalRvAdapter;
import com.zalnerio.score.databinding.ScoreFragmentAllbooksBinding;
import com.zalnerio.score.model.BookBean;
import com.zalnerio.score.ui.activity.BookDetailActivity;
import com.zalnerio.score.ui.viewbean.LoadStatus;
import com.zalnerio.score.viewmodel.AllBooksViewModel;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.widget.KplToast;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The fragment registers itself as the adapter's click listener and as both refresh-layout
 * listeners, so all three callbacks are methods of this class.
 */
public class AllBooksFragment extends BaseBindingFragment<ScoreFragmentAllbooksBinding> implements BooksHorizontalRvAdapter.OnItemClickListener,OnLoadMoreListener, OnRefreshListener {
    private static final String TAG = AllBooksFragment.class.getSimpleName();
    private AllBooksViewModel allBooksViewModel;
    private BooksHorizontalRvAdapter adapter;
    /**
     * Read from the "isChoose" argument and false when there are no arguments. It is forwarded to
     * the detail screen and, when true, adds the extra "uploadBookview" tracking event on tap.
     */
    private boolean isChoose;
    private String klassId;
    private String klassType;
    private String from;
    private String name;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return bindingContentView(R.layout.score_fragment_allbooks);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initView creates the adapter that the book-list observer calls, and
        // initViewModel assigns allBooksViewModel before initData posts into it, so either swap
        // would reach a null field.
        initView();
        initViewModel();
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getParcelableArrayList returns null when the "books" key is missing, and that null
            // is then posted and handed to adapter.setData.
            ArrayList<BookBean> books = bundle.getParcelableArrayList("books");
            klassId = bundle.getString("klassId", "");
            klassType =bundle.getString("klassType", "");
            from =bundle.getString("from", "");
            name = bundle.getString("name", "");
            isChoose =bundle.getBoolean("isChoose", false);
            // The observer is bound to the view lifecycle, so this value reaches the adapter once
            // that lifecycle becomes active. Because initData runs on every view creation, the
            // argument list is posted again each time the view is rebuilt.
            allBooksViewModel.getBookList().setValue(books);
        }

    }

    private void initView() {
//        数据源适配器
        adapter = new BooksHorizontalRvAdapter();
//        设置点击事件
        adapter.setOnItemClickListener(this);
//        设置布局管理器
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
//        设置适配器
        binding.recyclerView.setAdapter(adapter);
//        设置分割线
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets 20dp below it and only adapter position 0 also gets 20dp above.
                // With two items this gives 20dp, item, 20dp, item, 20dp, so the top edge matches
                // the gaps.
                outRect.bottom = ScreenUtil.dip2px(20);
                if(parent.getChildAdapterPosition(view) == 0){
                    outRect.top= ScreenUtil.dip2px(20);
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    private void initViewModel() {
        // The view model is scoped to the fragment, while the observers use the view lifecycle
        // owner. The observers are removed when the view is destroyed and added again on the next
        // onViewCreated without stacking duplicates.
        allBooksViewModel = ViewModelProviders.of(this).get(AllBooksViewModel.class);
        allBooksViewModel.getBookList().observe(getViewLifecycleOwner(), new Observer<ArrayList<BookBean>>() {
            @Override
            public void onChanged(@Nullable ArrayList<BookBean> books) {
                LogUtil.d(TAG, "全部书籍 onChanged");
                adapter.setData(books);
            }
        });
        allBooksViewModel.getRefreshStatus().observe(getViewLifecycleOwner(), new Observer<LoadStatus>() {
            @Override
            public void onChanged(@Nullable LoadStatus status) {
                if (status == null) {
                    return;
                }
                // Only COMPLETED and FAILURE act here. Any other status leaves the refresh spinner
                // untouched.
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
        allBooksViewModel.getLoadStatus().observe(getViewLifecycleOwner(), new Observer<LoadStatus>() {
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
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starting a pull-to-refresh turns off the layout's auto load-more before asking the view
        // model to reload.
        refreshLayout.setEnableAutoLoadMore(false);
        allBooksViewModel.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Starting a load-more turns pull-to-refresh back on before asking the view model for more
        // books.
        refreshLayout.setEnableRefresh(true);
        allBooksViewModel.loadMore();
    }

    @Override
    public void onItemClick(BookBean books) {
        // The detail screen is opened before any tracking event is sent.
        BookDetailActivity.start(getContext(), books, klassId, isChoose,klassType,from);
        // The extra "uploadBookview" event, carrying module, course type, book and tab name from
        // the arguments, is sent only when isChoose is set. The "CommentBookview" event below is
        // sent on every tap.
        if(isChoose){
            HashMap<String, Object> mapData = new HashMap<>();
            mapData.put("current_module", from);
            mapData.put("course_type", klassType);
            mapData.put("bookID", books.getId());
            mapData.put("bookTitle", books.getName());
            mapData.put("current_tab", name);
            TrackUtil.trackEvent("uploadBookview",mapData,false);
        }
        HashMap<String, Object> mapData = new HashMap<>();
        mapData.put("bookID", books.getId());
        mapData.put("bookTitle", books.getName());
        mapData.put("current_position", "曲库列表");
        TrackUtil.trackEvent("CommentBookview",mapData,false);
    }
}
