/*
 * Shows book search results for a keyword and switches between a result container and an empty
 * view, with pull-to-refresh, load-more and click tracking. The keyword is set only through
 * search(), which stores it and queries the view model if one exists. initData also queries with
 * the stored keyword after reading the other arguments, so a search() call made before the view
 * exists still runs once setup finishes. The book-list observer hands results plus the keyword to
 * the adapter. Two status observers close the refresh layout's spinners and post toasts. Tapping a
 * result opens the detail screen and sends two tracking events.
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
import com.zalnerio.score.adapter.SearchResultBookAdapter;
import com.zalnerio.score.databinding.ScoreFragmentBookResultBinding;
import com.zalnerio.score.model.BookBean;
import com.zalnerio.score.ui.activity.BookDetailActivity;
import com.zalnerio.score.ui.viewbean.LoadStatus;
import com.zalnerio.score.viewmodel.BookSearchResultViewModel;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.widget.KplToast;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BookResultFragment extends BaseBindingFragment<ScoreFragmentBookResultBinding> implements OnLoadMoreListener, OnRefreshListener {
    private BookSearchResultViewModel viewModel;
    private SearchResultBookAdapter bookAdapter;
    /**
     * Set only by search(). It is passed to the adapter along with each result list and sent as
     * "key_word" in the click tracking event.
     */
    private String keyword;
    private boolean isChoose;
    private String klassId;
    private String klassType;
    private String from;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return bindingContentView(R.layout.score_fragment_book_result);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must build bookAdapter before the list observer can call it, and initViewModel
        // must assign viewModel before initData calls searchBooks.
        initView();
        initViewModel();
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Missing arguments leave klassId, klassType and from null and isChoose false. The search
        // below still runs.
        if(bundle!=null){
            klassId =bundle.getString("klassId","");
            isChoose = bundle.getBoolean("isChoose", false);
            klassType =  bundle.getString("klassType","");
            from = bundle.getString("from","");
        }
        // This runs outside the bundle check. If search() has not been called yet, searchBooks
        // receives a null keyword.
        viewModel.searchBooks(keyword);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(BookSearchResultViewModel.class);
        viewModel.getBookList().observe(getViewLifecycleOwner(), new Observer<ArrayList<BookBean>>() {
            @Override
            public void onChanged(@Nullable ArrayList<BookBean> books) {
                // A non-empty list shows the result container. A null or empty list hides it,
                // shows the empty view and gives the adapter a new empty list, so the adapter
                // never receives null from here.
                if(books!=null&&books.size()>0){
                    binding.searchResultEmpty.setVisibility(View.GONE);
                    binding.searchResultContainer.setVisibility(View.VISIBLE);
                    bookAdapter.setBooks( books,keyword);
                }else{
                    binding.searchResultContainer.setVisibility(View.GONE);
                    binding.searchResultEmpty.setVisibility(View.VISIBLE);
                    bookAdapter.setBooks( new ArrayList<BookBean>(),keyword);
                }

            }
        });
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
                    // Only this load observer handles END. It closes the load-more spinner and
                    // posts an info toast instead of an error toast.
                    case END:
                        binding.refreshLayout.finishLoadMore();
                        KplToast.INSTANCE.postInfo("没有更多数据喽～");
                        break;
                }
            }
        });
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bookAdapter = new SearchResultBookAdapter();
        bookAdapter.setOnItemClickListener(new SearchResultBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BookBean book, int pos) {
                // A null book is ignored, so nothing opens and no event is sent.
                if(book!=null){
                    BookDetailActivity.start(getContext(), book, klassId, isChoose,klassType,from);
                    Map<String, Object> data = new HashMap<>();
                    data.put("key_word",keyword);
                    // pos is the position the adapter passes with the click, reported as
                    // "position_number".
                    data.put("position_number",pos);
                    data.put("bookID",book.getId());
                    data.put("bookTitle",book.getName());
                    // For a book result the event always carries null music fields, is_book true,
                    // and is_inBooksearch and is_associated false. current_position is chosen by
                    // isChoose.
                    data.put("musicID",null);
                    data.put("musicTitle",null);
                    data.put("current_position",isChoose?"课前准备":"曲库");
                    data.put("is_inBooksearch",false);
                    data.put("is_associated",false);
                    data.put("is_book",true);
                    TrackUtil.trackEvent("searchResultClick",data,false);
                    // A second, separate "CommentBookview" event is sent for the same tap with a
                    // fixed current_position for the search result page.
                    HashMap<String, Object> mapData = new HashMap<>();
                    mapData.put("bookID", book.getId());
                    mapData.put("bookTitle", book.getName());
                    mapData.put("current_position", "搜索结果页");
                    TrackUtil.trackEvent("CommentBookview",mapData,false);
                }
            }
        });
        binding.recyclerView.setAdapter(bookAdapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets 20dp below it and only adapter position 0 gets 20dp above, which
                // gives even gaps from the top edge down.
                outRect.bottom = ScreenUtil.dip2px(20);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ScreenUtil.dip2px(20);
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Called by the host with a new query. Before onViewCreated, viewModel is null, so only the
     * keyword is stored and initData runs the search later; after that, the search runs
     * immediately.
     */
    public void search(String s) {
        this.keyword = s;
        if(viewModel!=null) {
            viewModel.searchBooks(keyword);
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starting a pull-to-refresh turns off auto load-more before asking the view model to
        // reload.
        refreshLayout.setEnableAutoLoadMore(false);
        viewModel.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Starting a load-more turns pull-to-refresh back on before asking the view model for more
        // results.
        refreshLayout.setEnableRefresh(true);
        viewModel.loadMore();

    }
}
