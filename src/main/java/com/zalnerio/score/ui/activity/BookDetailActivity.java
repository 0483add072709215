/*
 * Shows one book's scores in a list that can be searched within the book, with a search-history
 * panel and, in choose mode, buttons that add or remove a score for a klass. onCreate builds views
 * and adapters, reads the intent, wires view-model observers and the keyboard listener, then
 * starts the full load. Typed text goes from textWatcher to OptionSearch, whose callback sets
 * keyword and calls searchScore. The view model answers through LiveData observers that switch
 * between the history container and the refresh layout. The keyword field is shared state: empty
 * means the full list, non-empty means search results.
 */
package com.zalnerio.score.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.UserCache;
import com.zalnerio.common.event.ChooseScoreMessage;
import com.zalnerio.common.event.RefreshPrepareMessage;
import com.zalnerio.score.R;
import com.zalnerio.score.adapter.HistorySearchAdapter;
import com.zalnerio.score.adapter.ScoresAdapter;
import com.zalnerio.score.databinding.ScoreActivityBookDetailBinding;
import com.zalnerio.score.model.BookBean;
import com.zalnerio.score.model.ScoreDetailBean;
import com.zalnerio.score.ui.OptionSearch;
import com.zalnerio.score.ui.viewbean.LoadStatus;
import com.zalnerio.score.viewmodel.BookDetailViewModel;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.SoftKeyBoardListener;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.widget.KplToast;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * Implements OnLoadMoreListener so the refresh layout's pull-up paging calls back into onLoadMore
 * below.
 */
public class BookDetailActivity extends BaseActivity<ScoreActivityBookDetailBinding> implements OnLoadMoreListener {

    /**
     * Intent extra keys: both start overloads write them and parseIntent reads them back, so a key
     * renamed on one side alone arrives as null or false.
     */
    private static final String EXTRA_KLASS_TYPE = "EXTRA_KLASS_TYPE";
    private static final String EXTRA_FROM = "EXTRA_FROM";

    private BookDetailViewModel viewModel;
    private static final String KEY_ID = "book_id";
    private static final String KEY_NAME = "book_name";
    private static final String KEY_AUTHOR = "book_author";
    private static final String KEY_COVER = "book_cover";
    private static final String EXTRA_KLASS_ID = "EXTRA_KLASS_ID";
    private static final String EXTRA_IS_CHOOSE = "EXTRA_IS_CHOOSE";

    private ScoresAdapter adapter;
    private String bookId;
    private String bookName;
    private HistorySearchAdapter historySearchAdapter;

    /**
     * False unless the second start overload passes true. It is handed to the adapter and sent
     * with search requests and tracking events.
     */
    private boolean isChoose;
    private String klassId;
    private String klassType;
    private String from;
    // 是否是历史搜索
    private boolean isHistoryKeyword;
    /**
     * Text of the last tapped history entry, kept only until afterTextChanged sees the same text.
     * That match marks the following search as a history search.
     */
    private String clickHistoryText;

    // 搜索关键字, 原样保存
    private String keyword;

    /**
     * Created in initData, after initView has installed the handlers that use it. Those handlers
     * only run on user input, by which point it exists.
     */
    private OptionSearch mOptionSearch;
    /**
     * Each holds the latest add or remove request and is replaced on every call. It is disposed
     * when its loading dialog is cancelled or in onDestroy.
     */
    private Disposable chooseScoreDisposable;
    private Disposable unChooseScoreDisposable;

    /**
     * Browse-only entry: no klass extras are written, so parseIntent reads klassId, klassType and
     * from as null and isChoose as false.
     */
    public static void start(Context context, BookBean book) {
        Intent starter = new Intent(context, BookDetailActivity.class);
        starter.putExtra(KEY_NAME, book.getName());
        starter.putExtra(KEY_AUTHOR, book.getAuthor());
        starter.putExtra(KEY_COVER, book.getCover());
        starter.putExtra(KEY_ID, book.getId());
        context.startActivity(starter);
    }

    /**
     * Choose-mode entry: it also carries the klass id and type, whether scores can be chosen, and
     * the from value used in tracking.
     */
    public static void start(Context context, BookBean book, String klassId, boolean isChoose, String klassType, String from) {
        Intent starter = new Intent(context, BookDetailActivity.class);
        starter.putExtra(KEY_NAME, book.getName());
        starter.putExtra(KEY_AUTHOR, book.getAuthor());
        starter.putExtra(KEY_COVER, book.getCover());
        starter.putExtra(KEY_ID, book.getId());
        starter.putExtra(EXTRA_KLASS_ID, klassId);
        starter.putExtra(EXTRA_IS_CHOOSE, isChoose);
        starter.putExtra(EXTRA_KLASS_TYPE, klassType);
        starter.putExtra(EXTRA_FROM, from);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBindingContentView(R.layout.score_activity_book_detail);
        initView();
        parseIntent(getIntent());
        initViewModel();
        initSoftListener();
        initData();
    }

    /**
     * Loads the full list first, then builds OptionSearch on the main looper. Its callback is the
     * only path from typed text to searchScore.
     */
    private void initData() {
        getAllScores();

        mOptionSearch = new OptionSearch(getMainLooper());
        mOptionSearch.setListener(new OptionSearch.IFinishListener() {
            @Override
            public void getKeyword(String keyword) {
                LogUtil.d("关键字： " + keyword);
                BookDetailActivity.this.keyword = keyword;
                searchScore();
            }
        });
    }

    /**
     * Load-more stays off for the full list; searchScore turns it back on. The loading dialog is
     * hidden by the getScoreList observer. In browse mode klassId is null here.
     */
    private void getAllScores() {
        KplLoadingDialog.showLoadingDialog(this, "拼命加载中", 1);
        binding.refreshLayout.setEnableLoadMore(false);
        viewModel.getAllScores(bookId, klassId);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(BookDetailViewModel.class);
        // Full-list results: hides the dialog, reveals the list and hands the adapter the current
        // keyword, which is empty or null in list mode.
        viewModel.getScoreList().observe(this, new Observer<ArrayList<ScoreDetailBean>>() {
            @Override
            public void onChanged(@Nullable ArrayList<ScoreDetailBean> scoreDetailBeans) {
                KplLoadingDialog.hideLoadingDialog();
                binding.refreshLayout.setVisibility(View.VISIBLE);
                adapter.setData(scoreDetailBeans, keyword);
            }
        });
        // Each terminal status stops the load-more spinner. END also says nothing is left, FAILURE
        // shows an error, and any other status is ignored.
        viewModel.getLoadStatus().observe(this, new Observer<LoadStatus>() {
            @Override
            public void onChanged(@Nullable LoadStatus loadStatus) {
                if (loadStatus == null) {
                    return;
                }
                switch (loadStatus) {
                    case END:
                        binding.refreshLayout.finishLoadMore();
                        KplToast.INSTANCE.postInfo("没有更多数据喽～");
                        break;
                    case COMPLETED:
                        binding.refreshLayout.finishLoadMore();
                        break;
                    case FAILURE:
                        binding.refreshLayout.finishLoadMore();
                        KplToast.INSTANCE.postError("加载出错了哦～");
                        break;
                    default:
                        break;
                }
            }
        });
        // Both branches show the history container and hide the list. With an empty or null list
        // the adapter is not reset, so it keeps showing whatever it held before.
        viewModel.getHistoryList().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(@Nullable ArrayList<String> strings) {
                LogUtil.d("getHistoryList onChangedonChanged keyword : " + keyword);
                if (strings == null || strings.size() == 0) {
                    binding.historyListContainer.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                } else {
                    // A copy of the delivered list is reversed, so the instance it came from keeps
                    // its order.
                    ArrayList<String> reversed = new ArrayList<>(strings);
                    Collections.reverse(reversed);
                    // Example: a delivered list ["a","b","c"] is shown as c, b, a.
                    historySearchAdapter.resetHistory(reversed);
                    binding.historyListContainer.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                }
            }
        });
        // Results only replace the view while keyword is non-empty. A response that arrives after
        // the field was cleared leaves the history panel in place.
        viewModel.getSearchScoreList().observe(this, new Observer<ArrayList<ScoreDetailBean>>() {
            @Override
            public void onChanged(@Nullable ArrayList<ScoreDetailBean> scoreDetailBeans) {
                LogUtil.d("getSearchScoreList onChanged keyword : " + keyword);
                if (!TextUtils.isEmpty(keyword)) {
                    binding.historyListContainer.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    adapter.setData(scoreDetailBeans, keyword);
                }
                if (scoreDetailBeans != null) {
                    scoreDetailBeans.size();
                }
            }
        });
    }

    private void initView() {
        binding.arrowLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.etSearchScore.setShowBaseline(false);
        binding.etSearchScore.setIconResource(R.drawable.score_kpl_search_explorer);

        binding.etSearchScore.addTextChangedListener(textWatcher);
        // The IME search key only closes the keyboard and consumes the action. The search itself
        // is started by text changes through textWatcher.
        binding.etSearchScore.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput();
                    return true;
                }
                return false;
            }
        });

        // Pull-up paging reports to this activity. Pull-down refresh is turned off because the
        // list is only reloaded through getAllScores.
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.score_item_divider_hor));
        binding.recyclerView.addItemDecoration(itemDecoration);
        adapter = new ScoresAdapter();
        binding.recyclerView.setAdapter(adapter);

        binding.historyList.setLayoutManager(new LinearLayoutManager(this));
        binding.historyList.setHasFixedSize(true);
        // Starts empty and is filled by the getHistoryList observer through resetHistory.
        historySearchAdapter = new HistorySearchAdapter(this, new ArrayList<String>());
        historySearchAdapter.setOnItemClickListener(new HistorySearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String string) {
                // Set before setText because setText calls afterTextChanged synchronously. The
                // watcher must already see the matching text to set isHistoryKeyword. The cursor
                // is then moved to the end of the inserted text.
                clickHistoryText = string;
                binding.etSearchScore.setText(string);
                binding.etSearchScore.setSelection(binding.etSearchScore.getText().length());
            }
        });
        binding.historyList.setAdapter(historySearchAdapter);
        // The cancel button is hidden before the text is cleared. The watcher's empty-text branch
        // then sees it GONE and skips the history refetch. The pending search is dropped and the
        // full list reloads.
        binding.searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.historyListContainer.setVisibility(View.GONE);
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.searchCancel.setVisibility(View.GONE);
                binding.etSearchScore.setText("");
                mOptionSearch.cancelSearch();
                getAllScores();
                hideSoftInput();
            }
        });
        adapter.setOnItemClickListener(new ScoresAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final ScoreDetailBean scoreDetailBean, int position) {
                ArrayList<ScoreDetailBean> list = adapter.getData();
                if (scoreDetailBean != null) {
                    // In list mode the detail screen gets a copy of the whole list plus the
                    // position. indexOf uses equals, so among equal entries the first one's index
                    // is used.
                    if (TextUtils.isEmpty(keyword)) {
                        ArrayList<ScoreDetailBean> arrayList = new ArrayList<>(list);
                        int index = list.indexOf(scoreDetailBean);
                        // 进入曲谱详情
                        ScoreDetailActivity.start(BookDetailActivity.this, arrayList, index, klassId, isChoose, klassType, from);
                    } else {
                        // 进入曲谱详情
                        ScoreDetailActivity.start(BookDetailActivity.this, Integer.valueOf(scoreDetailBean.getId()), klassId, isChoose, klassType, from);

                        // 埋点
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("key_word", keyword);
                        map.put("position_number", position);
                        map.put("bookID", bookId);
                        map.put("bookTitle", bookName);
                        map.put("musicID", "" + scoreDetailBean.getId());
                        map.put("musicTitle", scoreDetailBean.getName());

                        map.put("current_position", isChoose ? "课前准备" : "曲库");
                        map.put("is_inBooksearch", true);
                        map.put("is_associated", false);
                        map.put("is_book", false);
                        TrackUtil.trackEvent("searchResultClick", map, false);
                    }
                    // 埋点
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("position_number", position);
                    map.put("bookID", bookId);
                    map.put("bookTitle", bookName);
                    map.put("musicID", "" + scoreDetailBean.getId());
                    map.put("musicTitle", scoreDetailBean.getName());

                    map.put("current_position", "书本详情页");
                    TrackUtil.trackEvent("CommentMusicView", map, false);

                    // In choose mode a further event records the module and course type taken from
                    // the intent.
                    if (isChoose) { // 课前准备点击乐谱
                        HashMap<String, Object> map2 = new HashMap<>();
                        map2.put("bookID", bookId);
                        map2.put("bookTitle", bookName);
                        map2.put("musicID", "" + scoreDetailBean.getId());
                        map2.put("musicTitle", scoreDetailBean.getName());

                        map2.put("current_module", from);
                        map2.put("course_type", klassType);
                        TrackUtil.trackEvent("uploadMusicView", map2, false);
                    }
                }
            }
        });
        adapter.setOnItemAddListener(new ScoresAdapter.OnItemAddListener() {
            @Override
            public void onItemAdd(boolean isAdd, ScoreDetailBean scoreDetailBean) {
                if (isAdd) {
                    setChooseScore(scoreDetailBean);
                } else {
                    unChooseScore(scoreDetailBean);
                }
                // 埋点
                HashMap<String, Object> map = new HashMap<>();
                map.put("current_module", from);
                map.put("page_type", "曲谱列表页");
                map.put("bookID", bookId);
                map.put("bookTitle", bookName);
                map.put("musicID", scoreDetailBean.getId());
                map.put("musicTitle", scoreDetailBean.getName());
                map.put("course_type", klassType);
                map.put("operation", isAdd ? "添加" : "取消添加");
                TrackUtil.trackEvent("uploadAdd", map, false);
            }
        });
    }

    /**
     * The dialog is cancelable; cancelling disposes the request, so neither consumer runs and the
     * bean stays as it was. On true the score is marked choosable again, the cached count drops by
     * one and RefreshPrepareMessage is posted. On false or error the rows are redrawn from the
     * unchanged bean flags.
     */
    private void unChooseScore(final ScoreDetailBean scoreDetailBean) {
        KplLoadingDialog.showLoadingDialog(this, "拼命取消中", 1, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (unChooseScoreDisposable != null && !unChooseScoreDisposable.isDisposed()) {
                    unChooseScoreDisposable.dispose();
                }
            }
        });
        unChooseScoreDisposable = viewModel.cancelChooseScore(klassId, scoreDetailBean.getId())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        LogUtil.d("unChooseScore : " + aBoolean);
                        KplLoadingDialog.hideLoadingDialog();
                        if (aBoolean) {
                            scoreDetailBean.setCan_choose(true);
                            UserCache.setLatestRoomKlassScoreCount(UserCache.getLatestRoomKlassScoreCount() - 1);
                            EventBus.getDefault().post(new RefreshPrepareMessage());
                        } else {
                            KplToast.INSTANCE.postInfo("取消乐谱失败");
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("unChooseScore : " + throwable.toString());
                        KplLoadingDialog.hideLoadingDialog();
                        KplToast.INSTANCE.postInfo("取消乐谱失败");
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * The cap is checked against the cached count before any request. For example, a count of 30
     * shows the tip, redraws the rows and returns, while 29 sends the request. Because the count
     * only rises after a confirmed success, a cancelled or failed add never uses up a slot.
     */
    private void setChooseScore(final ScoreDetailBean scoreDetailBean) {
        int latestRoomKlassScoreCount = UserCache.getLatestRoomKlassScoreCount();
        if (latestRoomKlassScoreCount >= 30) {
            KplToast.INSTANCE.postInfo(getString(R.string.score_max_count_tips));
            adapter.notifyDataSetChanged();// 刷新选中位置
            return;
        }
        KplLoadingDialog.showLoadingDialog(this, "拼命添加中", 1, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (chooseScoreDisposable != null && !chooseScoreDisposable.isDisposed()) {
                    chooseScoreDisposable.dispose();
                }
            }
        });
        // On true the bean becomes not choosable, the cached count rises by one and listeners are
        // told to refresh. Failure paths mirror unChooseScore.
        chooseScoreDisposable = viewModel.chooseScore(klassId, scoreDetailBean.getId())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        LogUtil.d("setChooseScore : " + aBoolean);
                        KplLoadingDialog.hideLoadingDialog();
                        if (aBoolean) {
                            scoreDetailBean.setCan_choose(false);
                            UserCache.setLatestRoomKlassScoreCount(UserCache.getLatestRoomKlassScoreCount() + 1);
                            EventBus.getDefault().post(new RefreshPrepareMessage());
                        } else {
                            KplToast.INSTANCE.postInfo("添加乐谱失败");
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("setChooseScore : " + throwable.toString());
                        KplLoadingDialog.hideLoadingDialog();
                        KplToast.INSTANCE.postInfo("添加乐谱失败");
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Missing extras come back as null, and isChoose defaults to false. An empty or missing cover
     * shows a fixed local image and skips the network load entirely.
     */
    private void parseIntent(Intent intent) {
        klassType = intent.getStringExtra(EXTRA_KLASS_TYPE);
        from = intent.getStringExtra(EXTRA_FROM);
        bookName = intent.getStringExtra(KEY_NAME);
        String bookCover = intent.getStringExtra(KEY_COVER);
        String bookAuthor = intent.getStringExtra(KEY_AUTHOR);
        bookId = intent.getStringExtra(KEY_ID);
        klassId = intent.getStringExtra(EXTRA_KLASS_ID);
        isChoose = intent.getBooleanExtra(EXTRA_IS_CHOOSE, false);

        adapter.setIsChoose(isChoose);
        binding.bookName.setText(bookName);
        binding.bookAuthor.setText(bookAuthor);

        ImageView bookCoverView = binding.bookCover;
        if (TextUtils.isEmpty(bookCover)) {
            bookCoverView.setImageResource(R.drawable.score_kpl_book_my_history);
        } else {
            // The placeholder and error images are center-cropped and rounded by 5 dp to match the
            // loaded image. Layout width and height are used as pixel sizes, so bookCover needs
            // exact dimensions in its layout. Drawables that are not bitmaps are used unrounded.
            Drawable placeHolder = bookCoverView.getResources().getDrawable(R.drawable.score_book_cover_placeholder);
            if (placeHolder instanceof BitmapDrawable) {
                ViewGroup.LayoutParams layoutParams = bookCoverView.getLayoutParams();
                Bitmap bitmap = ((BitmapDrawable) placeHolder).getBitmap();
                BitmapPool pool = Glide.get(bookCoverView.getContext()).getBitmapPool();
                Bitmap roundBitmap = TransformationUtils.centerCrop(pool, bitmap, layoutParams.width, layoutParams.height);
                roundBitmap = TransformationUtils.roundedCorners(pool, roundBitmap, layoutParams.width, layoutParams.height, ScreenUtil.dip2px(5.0F));
                placeHolder = new BitmapDrawable(bookCoverView.getResources(), roundBitmap);
            }
            Drawable errorDrawable = bookCoverView.getResources().getDrawable(R.drawable.score_book_cover_default);
            if (errorDrawable instanceof BitmapDrawable) {
                ViewGroup.LayoutParams layoutParams = bookCoverView.getLayoutParams();
                Bitmap bitmap = ((BitmapDrawable) errorDrawable).getBitmap();
                BitmapPool pool = Glide.get(bookCoverView.getContext()).getBitmapPool();
                Bitmap roundBitmap = TransformationUtils.centerCrop(pool, bitmap, layoutParams.width, layoutParams.height);
                roundBitmap = TransformationUtils.roundedCorners(pool, roundBitmap, layoutParams.width, layoutParams.height, ScreenUtil.dip2px(5.0F));
                errorDrawable = new BitmapDrawable(bookCoverView.getResources(), roundBitmap);
            }
            String url = bookCover;
            KplImageLoader.getInstance().load(url)
                    .roundedCorners(5)
                    .centerCrop()
                    .placeholder(placeHolder)
                    .error(errorDrawable)
                    .into(bookCoverView);
        }
    }


    /**
     * The keyword is added to history before the query is sent. isHistoryKeyword reflects the most
     * recent text change, not the text at the moment OptionSearch fired.
     */
    private void searchScore() {
        // 开启上拉加载
        binding.refreshLayout.setEnableLoadMore(true);
        viewModel.addHistorySearch(keyword);
        viewModel.searchScore(keyword, bookId, klassId, isChoose, isHistoryKeyword);
    }

    /**
     * Uses the search field's window token. If the system returns no input service, nothing
     * happens.
     */
    private void hideSoftInput() {
        InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        if (manager != null) {
            manager.hideSoftInputFromWindow(binding.etSearchScore.getWindowToken(), 0);
        }
    }

    private void initSoftListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                if (TextUtils.isEmpty(keyword)) {
                    viewModel.getHistorySearch();
                }
                binding.searchCancel.setVisibility(View.VISIBLE);

                // 埋点
                HashMap<String, Object> map = new HashMap<>();
                map.put("current_position", isChoose ? "课前准备" : "曲库");
                map.put("is_inBooksearch", true);
                TrackUtil.trackEvent("searchColumClick", map, false);
            }

            @Override
            public void keyBoardHide(int height) {
                TextUtils.isEmpty(keyword);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadMore(keyword, bookId, klassId);
    }

    @Override
    protected void onDestroy() {
        if (chooseScoreDisposable != null && !chooseScoreDisposable.isDisposed()) {
            chooseScoreDisposable.dispose();
            KplLoadingDialog.hideLoadingDialog();
        }
        if (unChooseScoreDisposable != null && !unChooseScoreDisposable.isDisposed()) {
            unChooseScoreDisposable.dispose();
            KplLoadingDialog.hideLoadingDialog();
        }
        super.onDestroy();
    }


    /**
     * A field initializer, so it exists from construction and is non-null when initView registers
     * it.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String string = s.toString();
            LogUtil.d("搜索 ： " + string);
            // Only text equal to the tapped entry counts as history, and the marker is then
            // cleared. Tapping "abc" sets true; typing "d" afterwards gives "abcd" and resets it
            // to false.
            if (clickHistoryText != null && TextUtils.equals(clickHistoryText, string)) {
                isHistoryKeyword = true;
                clickHistoryText = null;
            } else {
                isHistoryKeyword = false;
            }

            // A non-empty edit searches, and records the text as history, once typing pauses.
            if (string.length() > 0) {
                keyword = string;
                mOptionSearch.optionSearch(string);
            } else {
                // Clearing resets the keyword to "". Only while the cancel button is visible are
                // the pending search and the search request dropped and history reloaded.
                BookDetailActivity.this.keyword = "";
                if (binding.searchCancel.getVisibility() == View.VISIBLE) {
                    // 输入框清空: 取消搜索并重新显示搜索历史
                    mOptionSearch.cancelSearch();
                    viewModel.cancelSearchScore();
                    viewModel.getHistorySearch();
                }
            }
        }
    };

    /**
     * Runs on the main thread. It updates the row for the posted score id to the posted choose
     * state, keeping this list in step with choices announced by ChooseScoreMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChooseScoreMessage msg) {
        adapter.update(msg.getScoreId(), msg.isChoose());
    }
}
