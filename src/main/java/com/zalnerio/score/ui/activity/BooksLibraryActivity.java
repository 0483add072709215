/*
 * Shows a class's score library as swipeable tabs. Extras carry a class id, a choose flag, a class
 * type and a source value. onCreate binds the layout, wires the back button and search box, and
 * registers the observer. It then reads the extras, shows a progress dialog and asks the view
 * model to load with klassId. Each time the view model publishes sections, the dialog is dismissed
 * and one fragment per recognised section type is built. Each fragment gets its list and the
 * launch values as arguments and is paged under a tab strip.
 */
package com.zalnerio.score.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.score.R;
import com.zalnerio.score.adapter.SimplePageAdapter;
import com.zalnerio.score.databinding.ScoreActivityBooksLibraryBinding;
import com.zalnerio.score.model.BooksLibraryBean;
import com.zalnerio.score.ui.fragment.AllBooksFragment;
import com.zalnerio.score.ui.fragment.CommonlyUsedBooksFragment;
import com.zalnerio.score.ui.fragment.HistoryUploadFragment;
import com.zalnerio.score.viewmodel.BooksLibraryViewModel;
import com.zalnerio.util.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/score/books_library")
public class BooksLibraryActivity extends BaseActivity<ScoreActivityBooksLibraryBinding> {

    private String klassId;
    private boolean isChoose;
    private String klassType;
    private String from;
    private BooksLibraryViewModel viewModel;

    private static final String EXTRA_KLASS_ID = "EXTRA_KLASS_ID";
    private static final String EXTRA_IS_CHOOSE = "EXTRA_IS_CHOOSE";
    private static final String EXTRA_KLASS_TYPE = "EXTRA_KLASS_TYPE";
    private static final String EXTRA_FROM = "EXTRA_FROM";




    /**
     * Without extras, klassId, klassType and from stay null and isChoose is false. The load is
     * then requested with a null id.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BooksLibraryActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, String klassId, boolean isChoose, String klassType, String from) {
        Intent intent = new Intent();
        intent.setClass(context, BooksLibraryActivity.class);
        // If an instance is already in the task, the activities above it are cleared, so the
        // screen returns to the top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_KLASS_ID, klassId);
        intent.putExtra(EXTRA_IS_CHOOSE, isChoose);
        intent.putExtra(EXTRA_KLASS_TYPE, klassType);
        intent.putExtra(EXTRA_FROM, from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBindingContentView(R.layout.score_activity_books_library);
        initView();
        initViewModel();
        // parseIntent must run before initData, which sends klassId. Registering the observer
        // earlier is harmless because it only reacts to published values.
        parseIntent(getIntent());
        initData();
    }

    private void parseIntent(Intent intent) {
        klassId = intent.getStringExtra(EXTRA_KLASS_ID);
        isChoose = intent.getBooleanExtra(EXTRA_IS_CHOOSE,false);
        klassType = intent.getStringExtra(EXTRA_KLASS_TYPE);
        from = intent.getStringExtra(EXTRA_FROM);
    }



    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(BooksLibraryViewModel.class);

        // The observer fires on every published value, and each one builds a fresh adapter and
        // fragment set. After a configuration change, the retained view model redelivers its last
        // value here, and onCreate also requests a new load.
        viewModel.getBooksLibraryBeans().observe(this, new Observer<ArrayList<BooksLibraryBean>>() {
            @Override
            public void onChanged(@Nullable ArrayList<BooksLibraryBean> libraryBeans) {
                // The dialog is dismissed even for a null or empty result, which leaves the pager
                // without an adapter.
                dismissProgressDialog();
                initViewPager(libraryBeans);
            }
        });


    }

    private void initData() {
        showProgressDialog("拼命加载中");
        viewModel.getBooksLibrary(klassId);
    }

    private void initView() {
        binding.etSearchScore.setShowBaseline(false);
        binding.etSearchScore.setIconResource(R.drawable.score_kpl_search_explorer);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initSearch();
    }

    private void initSearch() {
        binding.etSearchScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen gets the same four launch values. The tracked position is
                // "课前准备" in choose mode and "曲库" otherwise.
                SearchBookScoreActivity.start(BooksLibraryActivity.this, klassId, isChoose, klassType, from);
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("current_position", isChoose ? "课前准备" : "曲库");
                stringObjectHashMap.put("is_inBooksearch", false);
                TrackUtil.trackEvent("searchColumClick", stringObjectHashMap, false);
            }
        });
    }

    private void initViewPager(ArrayList<BooksLibraryBean> libraryBeans) {
       ArrayList<Fragment> fragments = new ArrayList<>();
       ArrayList<String> datas = new ArrayList<>();

        // A null or empty result skips all setup, so the tab strip is never configured.
        if (libraryBeans != null && libraryBeans.size() > 0) {
            for (BooksLibraryBean libraryBean : libraryBeans) {
                String type = libraryBean.getType();
                // Section order from the view model becomes tab order. A type that is not
                // recognised is skipped in both lists, which keeps each fragment at the same index
                // as its title. A null type throws at this call.
                if (type.equals("books")) {
                    AllBooksFragment allBooksFragment = new AllBooksFragment();
                    Bundle bundle = new Bundle();
                    // getBookList converts the raw rows on first use and caches them inside the
                    // bean.
                    bundle.putParcelableArrayList("books", libraryBean.getBookList());
                    bundle.putString("klassId", klassId);
                    bundle.putString("klassType", klassType);
                    bundle.putString("from", from);
                    bundle.putString("name", libraryBean.getTitle());
                    bundle.putBoolean("isChoose", isChoose);
                    allBooksFragment.setArguments(bundle);
                    fragments.add(allBooksFragment);
                    datas.add(libraryBean.getTitle());
                } else if (type.equals("most_use_books")) {
                    CommonlyUsedBooksFragment commonlyUsedBooksFragment = new CommonlyUsedBooksFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("books", libraryBean.getBookList());
                    bundle.putString("klassId", klassId);
                    bundle.putBoolean("isChoose", isChoose);
                    bundle.putString("klassType", klassType);
                    bundle.putString("from", from);
                    bundle.putString("name", libraryBean.getTitle());
                    commonlyUsedBooksFragment.setArguments(bundle);
                    fragments.add(commonlyUsedBooksFragment);
                    datas.add(libraryBean.getTitle());
                } else if (type.equals("myself_scores")) {
                    HistoryUploadFragment historyUploadFragment = new HistoryUploadFragment();
                    Bundle bundle = new Bundle();
                    // This tab gets the upload list under the "upload" key instead of "books". It
                    // uses getUploadList, which parses each row id as a number.
                    bundle.putParcelableArrayList("upload", libraryBean.getUploadList());
                    bundle.putString("klassId", klassId);
                    bundle.putBoolean("isChoose", isChoose);
                    bundle.putString("klassType", klassType);
                    bundle.putString("from", from);
                    bundle.putString("name", libraryBean.getTitle());
                    historyUploadFragment.setArguments(bundle);
                    fragments.add(historyUploadFragment);
                    datas.add(libraryBean.getTitle());
                }
            }

            SimplePageAdapter myPagerAdapter = new SimplePageAdapter(getSupportFragmentManager(), fragments, datas);
            binding.viewPager.setAdapter(myPagerAdapter);
            // Keeps up to two pages on each side of the current one alive. With at most three
            // recognised section types, all tabs stay created.
            binding.viewPager.setOffscreenPageLimit(2);
            // Reached only when at least one section came back.
            setTabIndicator();
        }

    }

    private void setTabIndicator() {
        // Selected tabs use size 17 and bold against 15 and normal for the rest. The text color is
        // the same for both, so only size and weight mark the selection.
        binding.tabIndicator.setExpand(false)
                .setIndicatorWidth(25)
                .setIndicatorColor(Color.parseColor("#F8542E"))
                .setIndicatorHeight(3)
                .setShowUnderline(true, Color.parseColor("#EFF3F5"), 1)
                .setTabTextSize(15)
                .setTabTextColor(Color.parseColor("#353536"))
                .setTabTypeface(null)
                .setTabTypefaceStyle(Typeface.NORMAL)
                .setTabBackgroundResId(0)
                .setTabPadding(15)
                .setSelectedTabTextSize(17)
                .setSelectedTabTextColor(Color.parseColor("#353536"))
                .setSelectedTabTypeface(null)
                .setSelectedTabTypefaceStyle(Typeface.BOLD)
                .setScrollOffset(120);
        binding.tabIndicator.setViewPager(binding.viewPager);
    }
}
