/*
 * Runs a search screen for books and scores that switches between three views: a history list, a
 * live suggestion list and a three-tab result pager. Each edit of the search field goes to
 * OptionSearch, whose listener stores the keyword and asks the view model for suggestions. The
 * suggestion observer shows the suggestion list only while the keyword is non-empty. The IME
 * search action saves the keyword to history and sends it to all three result fragments at once.
 * The shared fields keyword, clickHistoryText and isHistoryKeyword link the text watcher, the
 * history click and the keyboard listener.
 */
package com.zalnerio.score.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.score.R;
import com.zalnerio.score.adapter.BookScoreFixAdapter;
import com.zalnerio.score.adapter.HistorySearchAdapter;
import com.zalnerio.score.adapter.SimplePageAdapter;
import com.zalnerio.score.databinding.ScoreActivitySearchBookScoreBinding;
import com.zalnerio.score.model.BookBean;
import com.zalnerio.score.model.ScoreDetailBean;
import com.zalnerio.score.model.SearchSuggestionResultBean;
import com.zalnerio.score.ui.OptionSearch;
import com.zalnerio.score.ui.fragment.BookResultFragment;
import com.zalnerio.score.ui.fragment.ComprehensiveResultFragment;
import com.zalnerio.score.ui.fragment.ScoreResultFragment;
import com.zalnerio.score.viewmodel.SearchBookScoreViewModel;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.SoftKeyBoardListener;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

/**
 * The binding type argument decides which views the inherited binding field exposes; none of them
 * are touched before setBindingContentView runs in onCreate.
 */
public class SearchBookScoreActivity extends BaseActivity<ScoreActivitySearchBookScoreBinding> {

    /**
     * These keys pair start with parseIntent, so each key must be the same string on both sides or
     * the value arrives as null or false.
     */
    private static final String EXTRA_KLASS_ID = "EXTRA_KLASS_ID";
    private static final String EXTRA_IS_CHOOSE = "EXTRA_IS_CHOOSE";
    private static final String EXTRA_KLASS_TYPE = "EXTRA_KLASS_TYPE";
    private static final String EXTRA_FROM = "EXTRA_FROM";

    private SearchBookScoreViewModel viewModel;
    private ComprehensiveResultFragment comprehensiveResultFragment;
    private ScoreResultFragment scoreResultFragment;
    private BookResultFragment bookResultFragment;
    private HistorySearchAdapter historySearchAdapter;
    private BookScoreFixAdapter bookScoreFixAdapter;

    private OptionSearch mOptionSearch;
    private String keyword;

    private String klassId;
    private boolean isChoose;
    private String klassType;
    private String from;
    private boolean isHistoryKeyword;
    private String clickHistoryText;

    /**
     * Packs the four values that parseIntent reads back; the same four values are later forwarded
     * to the result fragments and detail screens.
     */
    public static void start(Context context, String klassId, boolean isChoose, String klassType, String from) {
        Intent intent = new Intent(context, SearchBookScoreActivity.class);
        intent.putExtra(EXTRA_KLASS_ID, klassId);
        intent.putExtra(EXTRA_IS_CHOOSE, isChoose);
        intent.putExtra(EXTRA_KLASS_TYPE, klassType);
        intent.putExtra(EXTRA_FROM, from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because initView and every later step read views through binding.
        setBindingContentView(R.layout.score_activity_search_book_score);
        parseIntent(getIntent());
        // initView has to run before initViewModel, because both observers call adapters that
        // initRecyclerView creates.
        initView();
        initViewModel();
        // The keyboard listener makes the cancel button visible, and the text watcher's reset
        // branch depends on that.
        initSoftListener();
        initData();
    }

    private void parseIntent(Intent intent) {
        klassId = intent.getStringExtra(EXTRA_KLASS_ID);
        isChoose = intent.getBooleanExtra(EXTRA_IS_CHOOSE, false);
        klassType = intent.getStringExtra(EXTRA_KLASS_TYPE);
        from = intent.getStringExtra(EXTRA_FROM);
    }

    private void initData() {
        // getKeyword overwrites keyword with whatever key OptionSearch reports, which can differ
        // from the value the text watcher stored a moment earlier.
        mOptionSearch = new OptionSearch(getMainLooper());
        mOptionSearch.setListener(new OptionSearch.IFinishListener() {
            @Override
            public void getKeyword(String key) {
                LogUtil.d("关键字： " + key);
                keyword = key;
                searchSearchSuggestion();
            }
        });
    }

    /**
     * Reads the field rather than taking a parameter, so it searches whatever keyword holds at
     * call time.
     */
    private void searchSearchSuggestion() {
        viewModel.searchSearchSuggestion(keyword);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(SearchBookScoreViewModel.class);
        // Both branches set the same visibility. Only a non-empty list resets the adapter, so a
        // null or empty delivery leaves the earlier entries on screen. For example, a delivered
        // list a, b, c is shown as c, b, a, so the last entry appears at the top.
        viewModel.getHistoryList().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(@android.support.annotation.Nullable ArrayList<String> strings) {
                LogUtil.d("getHistoryList onChangedonChanged keyword : " + keyword);
                if (strings != null && strings.size() != 0) {
                    // Reverses a copy of the delivered list before handing it to the adapter.
                    ArrayList<String> reversed = new ArrayList<>(strings);
                    Collections.reverse(reversed);
                    historySearchAdapter.resetHistory(reversed);
                    binding.historyListContainer.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.searchResultContainer.setVisibility(View.GONE);
                } else {
                    binding.historyListContainer.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.searchResultContainer.setVisibility(View.GONE);

                }
            }
        });

        viewModel.getSearchSuggestionBean().observe(this, new Observer<SearchSuggestionResultBean>() {
            @Override
            public void onChanged(@android.support.annotation.Nullable SearchSuggestionResultBean resultBean) {
                // Suggestions that arrive after the field was cleared are dropped, so they cannot
                // hide the history view. A null result clears the list with empty data instead of
                // leaving stale rows.
                if (!TextUtils.isEmpty(keyword)) {
                    binding.historyListContainer.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.searchResultContainer.setVisibility(View.GONE);
                    if (resultBean != null) {
                        bookScoreFixAdapter.setData(resultBean.getBookBeans(), resultBean.getScoreBeans(), keyword);
                    } else {
                        bookScoreFixAdapter.setData(new ArrayList<>(), new ArrayList<>(), keyword);
                    }
                }
            }
        });
    }

    private void initView() {
        binding.etSearchScore.setShowBaseline(false);
        binding.etSearchScore.setIconResource(R.drawable.score_kpl_search_explorer);
        binding.etSearchScore.addTextChangedListener(textWatcher);
        binding.etSearchScore.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Only the search action is consumed; any other action returns false, so the default
        // editor handling still applies.
        binding.etSearchScore.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                LogUtil.d("actionId : " + actionId);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    comprehensiveSearch();
                    hideSoftInput();
                    return true;
                }
                return false;
            }
        });

        binding.searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initRecyclerView();
        initViewPage();
    }

    /**
     * Both the cancel button and the back arrow land here, so either one closes the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void afterTextChanged(Editable editable) {

            String keyword = editable.toString();
            LogUtil.d("搜索 ： " + keyword);
            // This is the second half of the history-click handshake. Tapping history entry "x"
            // sets clickHistoryText before setText, so this check sees "x" == "x" and sets
            // isHistoryKeyword to true. Clearing clickHistoryText means that typing "xy"
            // afterwards falls into the else branch and sets it back to false.
            if (clickHistoryText != null && TextUtils.equals(clickHistoryText, keyword)) {
                isHistoryKeyword = true;
                clickHistoryText = null;
            } else {
                isHistoryKeyword = false;
            }

            // A non-empty edit asks for suggestions once typing pauses; the search action runs
            // the full three-tab search.
            if (keyword.length() > 0) {
                // The local keyword shadows the field, which is why the outer instance is
                // qualified here.
                SearchBookScoreActivity.this.keyword = keyword;
                mOptionSearch.optionSearch(keyword);
            } else {
                SearchBookScoreActivity.this.keyword = "";
                // Clearing resets searches only once the cancel button is visible, which happens
                // the first time the keyboard opens. An earlier clear just empties the keyword.
                if ( binding.searchCancel.getVisibility() == View.VISIBLE) {
                    mOptionSearch.cancelSearch();
                    viewModel.cancelSearchScore();
                    viewModel.getHistorySearch();
                }

            }

        }
    };

    /**
     * Does nothing until initViewPage has built the fragments. An empty keyword is still sent to
     * the fragments but is not added to history.
     */
    private void comprehensiveSearch() {
        if (comprehensiveResultFragment != null) {
            if (!TextUtils.isEmpty(keyword)) {
                viewModel.addHistorySearch(keyword);
            }
            KplLoadingDialog.showLoadingDialog(this, "拼命加载中", 1);
            // Returns to the combined tab before the three searches start, so a new search never
            // opens on a page left over from the previous one.
            binding.viewPager.setCurrentItem(0);
            // Only the combined fragment learns whether the text came from a history tap; the
            // score and book fragments get the keyword alone.
            comprehensiveResultFragment.search(keyword, isHistoryKeyword);
            scoreResultFragment.search(keyword);
            bookResultFragment.search(keyword);
            binding.searchResultContainer.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.historyListContainer.setVisibility(View.GONE);
        }
    }

    private void hideSoftInput() {
        // getSystemService may return null, so the hide call is skipped instead of throwing.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etSearchScore.getWindowToken(), 0);
        }
    }

    private void initViewPage() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();

        // One Bundle object is given to all three fragments, so they all read the same four launch
        // values.
        Bundle bundle = new Bundle();
        bundle.putString("klassId", klassId);
        bundle.putBoolean("isChoose", isChoose);
        bundle.putString("klassType", klassType);
        bundle.putString("from", from);

        comprehensiveResultFragment = new ComprehensiveResultFragment();
        comprehensiveResultFragment.setArguments(bundle);
        // Lets the combined results page switch the pager to another tab; any tab value other than
        // the two handled ones is ignored.
        comprehensiveResultFragment.setOnActionListener(new ComprehensiveResultFragment.OnActionListener() {
            @Override
            public void onAction(int tab) {
                // 1 jumps to the score tab, 2 to the book tab
                switch (tab) {
                    case 1:
                        binding.viewPager.setCurrentItem(1);
                        break;
                    case 2:
                        binding.viewPager.setCurrentItem(2);
                        break;
                }
            }
        });
        fragments.add(comprehensiveResultFragment);
        titles.add("综合");

        scoreResultFragment = new ScoreResultFragment();
        scoreResultFragment.setArguments(bundle);
        fragments.add(scoreResultFragment);
        titles.add("乐谱");


        bookResultFragment = new BookResultFragment();
        bookResultFragment.setArguments(bundle);
        fragments.add(bookResultFragment);
        titles.add("书籍");


        SimplePageAdapter adapter = new SimplePageAdapter(getSupportFragmentManager(), fragments, titles);

        // With three pages, a limit of 2 keeps both neighbours of any page retained, so no result
        // page is torn down while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(adapter);
        setTabIndicator();
    }

    private void setTabIndicator() {
        // Sizes are passed as plain numbers to the indicator's builder-style setters; each setter
        // returns the indicator, so they can be chained.
        binding.tabIndicator
                .setExpand(false)
                .setIndicatorWidth(31)
                .setIndicatorColor(Color.parseColor("#F8542E"))
                .setIndicatorHeight(3)
                .setShowUnderline(false, Color.parseColor("#EFF3F5"), 1)
                .setTabTextSize(16)
                .setTabTextColor(Color.parseColor("#666666"))
                .setTabTypeface(null)
                .setTabTypefaceStyle(Typeface.NORMAL)
                .setTabBackgroundResId(0)
                .setTabPadding(15)
                .setSelectedTabTextSize(16)
                .setSelectedTabTextColor(Color.parseColor("#353536"))
                .setSelectedTabTypeface(null)
                .setSelectedTabTypefaceStyle(Typeface.BOLD)
                .setScrollOffset(120);
        // Must follow setAdapter in initViewPage, because the indicator builds its tabs from the
        // pager's adapter.
        binding.tabIndicator.setViewPager(binding.viewPager);
    }

    private void initRecyclerView() {
        binding.historyList.setLayoutManager(new LinearLayoutManager(this));
        binding.historyList.setHasFixedSize(true);
        // Starts empty; the history observer fills it later through resetHistory.
        historySearchAdapter = new HistorySearchAdapter(SearchBookScoreActivity.this, new ArrayList<String>());
        historySearchAdapter.setOnItemClickListener(new HistorySearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String text) {
                // Must be set before setText, because setText calls afterTextChanged synchronously
                // and the watcher compares against this value.
                clickHistoryText = text;
                binding.etSearchScore.setText(text);
                // Moves the cursor to the end of the inserted history text.
                binding.etSearchScore.setSelection(binding.etSearchScore.getText().length());
            }
        });
        binding.historyList.setAdapter(historySearchAdapter);


        bookScoreFixAdapter = new BookScoreFixAdapter();
        bookScoreFixAdapter.setOnItemClickListener(new BookScoreFixAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // If the item is neither type, all four values stay null and isBook stays false,
                // but the click event is still sent.
                String bookId = null;
                String bookTitle = null;
                String musicId = null;
                String musicTitle = null;
                boolean isBook = false;
                // Hides the keyboard only on the book path; the score path opens its detail screen
                // without hiding it.
                if (o instanceof BookBean) {
                    hideSoftInput();
                    BookDetailActivity.start(SearchBookScoreActivity.this, (BookBean) o, klassId, isChoose, klassType, from);
                    isBook = true;

                    bookId = ((BookBean) o).getId();
                    bookTitle = ((BookBean) o).getName();

                    HashMap<String, Object> maps = new HashMap<>();
                    maps.put("bookID", bookId);
                    maps.put("bookTitle", bookTitle);
                    maps.put("current_position", "搜索结果页");
                    // Book clicks send this extra event as well as searchResultClick below, while
                    // score clicks send only searchResultClick.
                    TrackUtil.trackEvent("CommentBookview", maps, false);
                } else if (o instanceof ScoreDetailBean) {
                    ScoreDetailActivity.start(SearchBookScoreActivity.this, ((ScoreDetailBean) o).getId(), klassId, isChoose, klassType, from);
                    isBook = false;


                    bookId = ((ScoreDetailBean) o).getBook_id();
                    bookTitle = ((ScoreDetailBean) o).getBook_name();
                    // Concatenation turns the id into a String whatever its type, matching the
                    // String variable.
                    musicId = ((ScoreDetailBean) o).getId() +"";
                    musicTitle = ((ScoreDetailBean) o).getName();
                }
                HashMap<String, Object> maps = new HashMap<>();

                maps.put("key_word", keyword);
                maps.put("position_number", position);
                maps.put("bookID", bookId);
                maps.put("bookTitle", bookTitle);
                maps.put("musicID", musicId);
                maps.put("musicTitle", musicTitle);
                // The page label depends on whether the screen was opened for choosing or
                // browsing.
                maps.put("current_position", isChoose ? "课前准备" : "曲库");
                //搜索词与跳转内容相关性
                maps.put("is_inBooksearch", false);
                maps.put("is_associated", true);
                maps.put("is_book", isBook);
                TrackUtil.trackEvent("searchResultClick", maps, false);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(bookScoreFixAdapter);
    }

    private void initSoftListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // History is reloaded only while no keyword is typed, so opening the keyboard
                // again does not replace suggestions or results that are already shown.
                if (TextUtils.isEmpty(keyword)) {
                    viewModel.getHistorySearch();
                }
                binding.searchCancel.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

}
