/*
 * Shows books passed in the fragment arguments as a three-column grid, with pull-to-refresh,
 * load-more, and a tap that opens the detail screen and sends tracking events. onViewCreated first
 * sets the adapter, refresh listeners and grid with its spacing decoration. It then subscribes to
 * the view model's LiveData and finally posts the argument list into the view model, whose
 * book-list observer feeds the adapter. The view model's refresh and load status values close the
 * matching spinner and post an error toast on FAILURE. The klassId, klassType, from, name and
 * isChoose fields read from the arguments are used only on item tap.
 */
package com.zalnerio.score.ui.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnerio.base.ui.BaseBindingFragment;
import com.zalnerio.score.R;
import com.zalnerio.score.adapter.BooksVerticalRvAdapter;
import com.zalnerio.score.databinding.ScoreFragmentCommonUsedBooksBinding;
import com.zalnerio.score.model.BookBean;
import com.zalnerio.score.ui.activity.BookDetailActivity;
import com.zalnerio.score.ui.viewbean.LoadStatus;
import com.zalnerio.score.viewmodel.CommonUsedBooksViewModel;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.widget.KplToast;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CommonlyUsedBooksFragment extends BaseBindingFragment<ScoreFragmentCommonUsedBooksBinding> implements OnLoadMoreListener, OnRefreshListener {
    private static final String TAG = CommonlyUsedBooksFragment.class.getSimpleName();
    private CommonUsedBooksViewModel commonUsedBooksViewModel;
    private BooksVerticalRvAdapter adapter;
    /**
     * Column count for the GridLayoutManager. The item decoration computes columns and spacing
     * with the literal 3 rather than reading this field.
     */
    private int spanCount = 3;
    private boolean isChoose;
    private String klassId;
    private String klassType;
    private String from;
    private String name;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return bindingContentView(R.layout.score_fragment_common_used_books);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView creates the adapter used by the book-list observer, and initViewModel assigns
        // the view model before initData posts into it, so this order avoids null fields.
        initView();
        initViewModel();
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "books" key yields null, which is posted and passed to adapter.setData.
            ArrayList<BookBean> books = bundle.getParcelableArrayList("books");
            klassId = bundle.getString("klassId", "");
            klassType =bundle.getString("klassType", "");
            from =bundle.getString("from", "");
            name = bundle.getString("name", "");
            isChoose =bundle.getBoolean("isChoose", false);
            // Because initData runs on every view creation, the argument list is posted again
            // whenever the view is rebuilt. The view-lifecycle observer delivers it once that
            // lifecycle is active.
            commonUsedBooksViewModel.getBookList().setValue(books);
        }

    }

    private void initView() {
        setAdapter();
        setRefreshView();
    }

    private void setRefreshView() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        //        设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
//        设置分割线
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // width is the item's layout-params width, so the spacing math assumes items
                // declare a fixed pixel width. space is the row width left after three items,
                // divided by 3: with rvWidth 1080 and width 300, space = (1080 - 900) / 3 = 60.
                int rvWidth = parent.getWidth();
                int width = view.getLayoutParams().width;
                int space = (rvWidth - width * 3) / 3;
                LogUtil.d(TAG, "rvWidth:" + rvWidth + ";width:" + width + ";space:" + space);
                // Columns and rows come from the layout position. For example, pos 4 gives row 4 /
                // 3 = 1 and column 4 % 3 = 1.
                int pos = parent.getChildLayoutPosition(view);
                int column = pos % 3;
                int row = pos / 3;
                // Only the first row gets 20dp on top, and every item gets 20dp below, so the
                // grid's top edge matches the gaps between rows.
                if (row == 0) {
                    outRect.top = ScreenUtil.dip2px(20);
                }
                outRect.bottom = ScreenUtil.dip2px(20);
                // The left offset grows by column as 0, space / 2, space. With space 60 that is 0,
                // 30 and 60 px for columns 0, 1 and 2.
                switch (column) {
                    case 0:
                        outRect.left = 0;
                        break;
                    case 1:
                        outRect.left = space / 2;
                        break;
                    case 2:
                        outRect.left = space;
                        break;
                    default:
                }
            }
        });
    }

    private void setAdapter() {
        adapter = new BooksVerticalRvAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BooksVerticalRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BookBean books) {
                // getContext() is null when the fragment is not attached. In that case the tap is
                // ignored, with no navigation and no tracking.
                if(getContext()!=null){
                    BookDetailActivity.start(getContext(), books, klassId, isChoose,klassType,from);
                    // The extra "uploadBookview" event, with module, course type, book and tab
                    // name from the arguments, is sent only when isChoose is set.
                    // "CommentBookview" is sent on every handled tap.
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
        });
    }

    private void initViewModel() {
        // The view model is scoped to the fragment, and the observers are tied to the view
        // lifecycle. They are dropped with the view and added once again on the next
        // onViewCreated.
        commonUsedBooksViewModel = ViewModelProviders.of(this).get(CommonUsedBooksViewModel.class);
        commonUsedBooksViewModel.getBookList().observe(getViewLifecycleOwner(), new Observer<ArrayList<BookBean>>() {
            @Override
            public void onChanged(@Nullable ArrayList<BookBean> books) {
                LogUtil.d(TAG, "全部书籍 onChanged");
                adapter.setData(books);
            }
        });
        commonUsedBooksViewModel.getRefreshStatus().observe(getViewLifecycleOwner(), new Observer<LoadStatus>() {
            @Override
            public void onChanged(@Nullable LoadStatus status) {
                if (status == null) {
                    return;
                }
                // Only COMPLETED and FAILURE act here. Any other refresh status leaves the spinner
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
        commonUsedBooksViewModel.getLoadStatus().observe(getViewLifecycleOwner(), new Observer<LoadStatus>() {
            @Override
            public void onChanged(@Nullable LoadStatus status) {
                if (status == null) {
                    return;
                }
                // Only COMPLETED and FAILURE act here. Unlike search results, this grid shows no
                // toast for any other load status.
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
//        下拉刷新模块关闭自动加载更多
        refreshLayout.setEnableAutoLoadMore(false);
        commonUsedBooksViewModel.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
//        加载更多模块打开下拉刷新
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh is turned back on before the view model is asked for more books, undoing
        // nothing else that onRefresh changed.
        commonUsedBooksViewModel.loadMore();
    }
}
