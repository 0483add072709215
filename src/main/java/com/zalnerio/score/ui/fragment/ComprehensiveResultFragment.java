/*
 * Runs a combined search and shows the book and score hits for one keyword, with a "view more"
 * entry for each list. The keyword arrives through search(), which stores it and asks the view
 * model to search; a search() call made before the view exists is replayed by initData once the
 * view is created. A single LiveData observer turns each result into panel visibility and adapter
 * contents, then sends a search tracking event. Row clicks open detail screens and send tracking
 * events; "view more" clicks are passed to an OnActionListener as one of two action codes.
 */
package com.zalnerio.score.ui.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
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
import com.zalnerio.score.adapter.SearchResultScoreAdapter;
import com.zalnerio.score.databinding.ScoreFragmentComprehensiveResultBinding;
import com.zalnerio.score.model.BookBean;
import com.zalnerio.score.model.ComprehensiveSearchResultBean;
import com.zalnerio.score.model.ScoreDetailBean;
import com.zalnerio.score.ui.activity.BookDetailActivity;
import com.zalnerio.score.ui.activity.ScoreDetailActivity;
import com.zalnerio.score.viewmodel.ComprehensiveSearchViewModel;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The fragment is its own click listener, for the two "view more" controls only; onClick tells
 * them apart by view id.
 */
public class ComprehensiveResultFragment extends BaseBindingFragment<ScoreFragmentComprehensiveResultBinding> implements View.OnClickListener{

    /**
     * Codes passed to OnActionListener.onAction: 1 when the score "view more" control is clicked,
     * 2 for the book one.
     */
    public static final int ACTION_VIEW_MORE_SCORE = 1;
    public static final int ACTION_VIEW_MORE_BOOK = 2;

    private ComprehensiveSearchViewModel viewModel;
    private SearchResultScoreAdapter scoreAdapter;
    private SearchResultBookAdapter bookAdapter;
    /**
     * Set only by search(); the observer and click handlers read it when they run, so tracking
     * events report the latest keyword.
     */
    private String keyword;
    /**
     * klassId, klassType, from and isChoose come from the fragment arguments. They default to ""
     * and false when a key is missing, but stay null or false when there is no arguments bundle at
     * all. They are only passed on to the detail screens and used in tracking.
     */
    private String klassId;
    private String klassType;
    private String from;
    private boolean isChoose;
    private OnActionListener onActionListener;
    /**
     * Reused list holding the first five books, cleared and refilled on each result so the book
     * adapter gets at most five rows.
     */
    private ArrayList<BookBean> booksTemp;
    //标识搜索关键字是否是历史搜索词
    private boolean isHistoryKeyword;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return bindingContentView(R.layout.score_fragment_comprehensive_result);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the adapters must exist before the observer can call setScores/setBooks,
        // and the view model must exist before initData searches.
        initView();
        initViewModel();
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            klassId = bundle.getString("klassId", "");
            isChoose = bundle.getBoolean("isChoose", false);
            klassType = bundle.getString("klassType", "");
            from = bundle.getString("from", "");
        }
        // Searches with whatever keyword search() stored earlier; search() skips its own view
        // model call while viewModel is still null.
        viewModel.search(keyword);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ComprehensiveSearchViewModel.class);
        // Dropping this owner's observers first means a repeated call leaves a single observer, so
        // each result is handled once.
        viewModel.getComprehensiveSearchResultBean().removeObservers(this);
        viewModel.getComprehensiveSearchResultBean().observe(this, new Observer<ComprehensiveSearchResultBean>() {
            @Override
            public void onChanged(@Nullable ComprehensiveSearchResultBean comprehensiveSearchResultBean) {
                // The loading dialog is hidden for every emission, including a null result.
                KplLoadingDialog.hideLoadingDialog();
                boolean hasResult = false;//标识搜索是否有结果
                // A null result counts as no result: the empty view is shown, and both adapters
                // get fresh empty lists so rows from an earlier search disappear.
                if (comprehensiveSearchResultBean == null) {
                    binding.searchResultContainer.setVisibility(View.GONE);
                    binding.searchResultEmpty.setVisibility(View.VISIBLE);
                    scoreAdapter.setScores(new ArrayList<ScoreDetailBean>(), keyword);
                    bookAdapter.setBooks(new ArrayList<BookBean>(), keyword);
                } else {
                    ArrayList<BookBean> books = comprehensiveSearchResultBean.getBooks();
                    int bookSize = comprehensiveSearchResultBean.getBookSize();
                    ArrayList<ScoreDetailBean> scores = comprehensiveSearchResultBean.getScores();
                    int scoreSize = comprehensiveSearchResultBean.getScoreSize();
                    // The panel choice uses the size fields from the result, not the list lengths;
                    // each list panel is shown only when its own size is positive.
                    if (bookSize == 0 && scoreSize == 0) {
                        binding.searchResultContainer.setVisibility(View.GONE);
                        binding.searchResultEmpty.setVisibility(View.VISIBLE);
                    }else {
                        binding.searchResultEmpty.setVisibility(View.GONE);
                        binding.searchResultContainer.setVisibility(View.VISIBLE);
                        binding.searchBookListContainer.setVisibility(bookSize > 0 ? View.VISIBLE : View.GONE);
                        binding.searchScoreListContainer.setVisibility(scoreSize > 0 ? View.VISIBLE : View.GONE);
                        hasResult = true;
                    }
                    Context context = getContext();
                    //只显示5本书
                    if (booksTemp == null) {
                        booksTemp = new ArrayList<>();
                    } else {
                        booksTemp.clear();
                    }
                    // Example: with 8 books, booksTemp gets items 0–4 and 5 rows are shown. With 3
                    // books, booksTemp stays empty after clear(), so the else branch below passes
                    // the full 3-item list.
                    if (books.size() > 5) {
                        booksTemp.add(books.get(0));
                        booksTemp.add(books.get(1));
                        booksTemp.add(books.get(2));
                        booksTemp.add(books.get(3));
                        booksTemp.add(books.get(4));
                    }
                    if (booksTemp.size() > 0) {
                        //只显示5条
                        bookAdapter.setBooks(booksTemp, keyword);
                    }else {
                        //存在为空的可能
                        bookAdapter.setBooks(books, keyword);
                    }

                    // The "view more" visibility is only updated when there are hits; when the
                    // size is 0 the whole list panel is already hidden. Books show the link above
                    // 5 hits; for example, bookSize 6 shows it and bookSize 5 hides it.
                    if (bookSize > 0 && context != null) {
                        binding.viewMoreBook.setVisibility(bookSize > 5 ? View.VISIBLE : View.GONE);
                    }

                    // Scores are passed in full. The score link uses a threshold of 10, so
                    // scoreSize 11 shows it and 10 hides it.
                    scoreAdapter.setScores(scores, keyword);

                    if (scoreSize > 0 && context != null) {
                        binding.viewMoreScore.setVisibility(scoreSize > 10 ? View.VISIBLE : View.GONE);
                    }
                }

                //触发sendSearchRequest事件
                HashMap<String,Object> params = new HashMap<>();
                // The event is sent for every emission, null included. has_result is true only
                // when at least one size field was positive, and is_history_word_used reflects the
                // flag from the last search() call.
                params.put("key_word",keyword);
                params.put("has_result",hasResult);
                params.put("is_history_word_used",isHistoryKeyword);
                // One of two fixed location labels is picked by isChoose; the same choice appears
                // in the click events below.
                params.put("current_position",(isChoose ? "课前准备" : "曲库"));
                params.put("is_inBooksearch",false);
                TrackUtil.trackEvent("sendSearchRequest",params,false);
            }
        });
    }

    private void initView() {
        // Vertical scrolling is turned off in the layout manager, so this list does not handle
        // scroll gestures itself.
        binding.scoreRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        scoreAdapter = new SearchResultScoreAdapter();
        scoreAdapter.setOnItemClickListener(new SearchResultScoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ScoreDetailBean scoreBean, int position) {
                if (scoreBean != null) {
                    // The detail screen gets the score id along with the class context taken from
                    // the arguments. The two tracking events below send the same score and book
                    // fields; only the first carries the keyword and the search-type flags.
                    ScoreDetailActivity.start(getContext(), scoreBean.getId(), klassId, isChoose, klassType, from);

                    //埋点
                    HashMap<String,Object> params = new HashMap<>();
                    params.put("key_word",keyword);
                    params.put("position_number",position);
                    params.put("bookID",scoreBean.getBook_id());
                    params.put("bookTitle",scoreBean.getBook_name());
                    // The score id is sent as a String, while position_number stays an int.
                    params.put("musicID",String.valueOf(scoreBean.getId()));
                    params.put("musicTitle",scoreBean.getName());
                    params.put("current_position",(isChoose ? "课前准备" : "曲库"));
                    params.put("is_inBooksearch",false);
                    params.put("is_associated",false);
                    params.put("is_book",false);
                    TrackUtil.trackEvent("searchResultClick",params,false);

                    //曲谱搜索结果点评
                    HashMap<String,Object> params2 = new HashMap<>();
                    params2.put("position_number",position);
                    params2.put("bookID",scoreBean.getBook_id());
                    params2.put("bookTitle",scoreBean.getBook_name());
                    params2.put("musicID",String.valueOf(scoreBean.getId()));
                    params2.put("musicTitle",scoreBean.getName());
                    params2.put("current_position","搜索结果页");
                    TrackUtil.trackEvent("CommentMusicView",params2,false);

                }
            }
        });
        binding.scoreRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ScreenUtil.dip2px(20);
                // Every row gets a 20dp bottom gap except the last. For 3 items, positions 0 and 1
                // get the gap and position 2 gets 0.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = 0;
                }
            }
        });
        binding.scoreRecyclerView.setAdapter(scoreAdapter);

        binding.bookRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        bookAdapter = new SearchResultBookAdapter();
        bookAdapter.setOnItemClickListener(new SearchResultBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BookBean bookBean, int position) {
                if (bookBean != null) {
                    BookDetailActivity.start(getContext(), bookBean, klassId, isChoose, klassType, from);

                    //埋点
                    HashMap<String,Object> params = new HashMap<>();
                    params.put("key_word",keyword);
                    params.put("position_number",position);
                    params.put("bookID",bookBean.getId());
                    params.put("bookTitle",bookBean.getName());
                    // A book click has no score, so the score fields are sent as explicit nulls,
                    // which HashMap accepts, and is_book marks the click as a book.
                    params.put("musicID",null);
                    params.put("musicTitle",null);
                    params.put("current_position",(isChoose ? "课前准备" : "曲库"));
                    params.put("is_inBooksearch",false);
                    params.put("is_associated",false);
                    params.put("is_book",true);
                    TrackUtil.trackEvent("searchResultClick",params,false);

                    //曲谱书搜索结果点评
                    HashMap<String,Object> params2 = new HashMap<>();
                    params2.put("bookID",bookBean.getId());
                    params2.put("bookTitle",bookBean.getName());
                    params2.put("current_position","搜索结果页");
                    TrackUtil.trackEvent("CommentBookview",params2,false);
                }
            }
        });
        binding.bookRecyclerView.setAdapter(bookAdapter);
        binding.bookRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ScreenUtil.dip2px(20);
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = 0;
                }
            }
        });
        // Both controls go to onClick below, which maps them to ACTION_VIEW_MORE_SCORE or
        // ACTION_VIEW_MORE_BOOK.
        binding.viewMoreScore.setOnClickListener(this);
        binding.viewMoreBook.setOnClickListener(this);
    }

    public void search(String keyword, boolean isHistoryKeyword) {
        this.keyword = keyword;
        this.isHistoryKeyword = isHistoryKeyword;
        // Before onViewCreated the view model is null, so only the fields are stored; initData
        // then runs the search.
        if (viewModel != null) {
            viewModel.search(keyword);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped when no listener is set.
        int id = v.getId();
        if (id == R.id.view_more_score) {
            if (onActionListener != null) {
                onActionListener.onAction(ACTION_VIEW_MORE_SCORE);
            }
        } else if (id == R.id.view_more_book) {
            if (onActionListener != null) {
                onActionListener.onAction(ACTION_VIEW_MORE_BOOK);
            }
        }
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Receives ACTION_VIEW_MORE_SCORE or ACTION_VIEW_MORE_BOOK. This fragment only reports the
     * action and does not open a fuller list itself.
     */
    public interface OnActionListener {
        void onAction(int action);
    }
}
