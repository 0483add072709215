/*
 * Shows the notation pages of one or more music scores in a ViewPager and lets the user add the
 * current score to, or remove it from, a class's prepared list. The score data comes from intent
 * extras in one of three forms: a bean list with a start index, a single id loaded through
 * ScoreDetailViewModel, or parallel path, id and type lists. showCurScoreData builds the pager
 * list for cureIndex, adding a preview of the previous score's last page in front and of the next
 * score's first page at the end. Settling on a preview page calls gotoLastScore or gotoNextScore,
 * which move cureIndex and rebuild the pages. Add and remove requests go through the view model;
 * on success they update a cached count in UserCache and post EventBus messages.
 */
package com.zalnerio.score.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.UserCache;
import com.zalnerio.common.event.ChooseScoreMessage;
import com.zalnerio.common.event.RefreshPrepareMessage;
import com.zalnerio.score.R;
import com.zalnerio.score.adapter.ScoreDetailPageAdapter;
import com.zalnerio.score.databinding.ScoreActivityScoreDetailBinding;
import com.zalnerio.score.model.ScoreDetailBean;
import com.zalnerio.score.model.ScoreDetailShowData;
import com.zalnerio.score.viewmodel.ScoreDetailViewModel;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.widget.KplToast;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

@Route(path = "/score/score_detail")
public class ScoreDetailActivity extends BaseActivity<ScoreActivityScoreDetailBinding> implements View.OnClickListener {
    /**
     * Intent keys read by parseIntent. Neither start method sets the path, id-list, type-list or
     * homework keys, so those values arrive only from other callers.
     */
    private static final String KEY_SCORE_ID = "score_id";
    private static final String KEY_SCORE_LIST = "score_list";
    private static final String KEY_SCORE_INDEX = "score_index";
    private static final String KEY_SCORE_PATH_LIST = "score_path_list";
    private static final String KEY_SCORE_ID_LIST = "score_id_list";
    private static final String KEY_SCORE_TYPE_LIST = "score_type_list";
    private static final String EXTRA_KLASS_ID = "EXTRA_KLASS_ID";
    private static final String EXTRA_IS_CHOOSE = "EXTRA_IS_CHOOSE";
    private static final String EXTRA_KLASS_TYPE = "EXTRA_KLASS_TYPE";
    private static final String EXTRA_HOMEWROK_ID = "EXTRA_HOMEWROK_ID";
    private static final String EXTRA_FROM = "EXTRA_FROM";
    /**
     * Per-score page lists, keyed by position 0..n-1 in scoreDetailList. Because the keys are
     * contiguous, size() equals the score count, and the bound checks in showCurScoreData and
     * gotoNextScore rely on that.
     */
    private SparseArray<ScoreDetailShowData> scoreShowArray = new SparseArray<>();
    /**
     * Position in scoreDetailList and scoreShowArray of the score currently shown. It must be a
     * valid position whenever showCurScoreData runs.
     */
    private int cureIndex;
    private ScoreDetailPageAdapter pageAdapter;
    private ArrayList<ScoreDetailBean> scoreDetailList;
    private String klassId;
    private String klassType;
    private String from;
    private boolean isChoose;
    private String homeworkId;

    /**
     * Whether the pager currently has a preview page before the first real page and after the last
     * real page. showCurScoreData recomputes both, and the page listener and the navigation
     * buttons read them.
     */
    private boolean hasLastScore;
    private boolean hasNextScore;

    /**
     * Score that the add/remove button acts on. It is set from the list in showCurScoreData or
     * from the view model's result in single-id mode.
     */
    private ScoreDetailBean curScoreDetailBean;

    /**
     * Pending add and remove requests. The loading dialog's cancel listener and onDestroy dispose
     * them.
     */
    private Disposable chooseScoreDisposable;
    private Disposable unChooseScoreDisposable;

    private ScoreDetailViewModel viewModel;

    /**
     * Opens the detail screen on a list of scores, starting at the given position. The list is
     * passed as a parcelable array list extra.
     */
    public static void start(Context context, ArrayList<ScoreDetailBean> scoreDetailList, int index, String klassId, boolean isChoose, String klassType, String from) {
        Intent intent = new Intent(context, ScoreDetailActivity.class);
        intent.putParcelableArrayListExtra(KEY_SCORE_LIST, scoreDetailList);
        intent.putExtra(KEY_SCORE_INDEX, index);
        intent.putExtra(EXTRA_KLASS_ID, klassId);
        intent.putExtra(EXTRA_IS_CHOOSE, isChoose);
        intent.putExtra(EXTRA_KLASS_TYPE, klassType);
        intent.putExtra(EXTRA_FROM, from);
        context.startActivity(intent);
    }

    /**
     * Opens the detail screen for one score by id. parseIntent treats any id above -1 as a request
     * to load it through the view model.
     */
    public static void start(Context context, Integer id, String klassId, boolean isChoose, String klassType, String from) {
        Intent intent = new Intent(context, ScoreDetailActivity.class);
        intent.putExtra(KEY_SCORE_ID, id);
        intent.putExtra(EXTRA_KLASS_ID, klassId);
        intent.putExtra(EXTRA_IS_CHOOSE, isChoose);
        intent.putExtra(EXTRA_KLASS_TYPE, klassType);
        intent.putExtra(EXTRA_FROM, from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. initView creates pageAdapter and initViewModel creates viewModel,
        // and parseIntent uses both straight away.
        super.onCreate(savedInstanceState);
        setBindingContentView(R.layout.score_activity_score_detail);
        initView();
        initViewModel();
        parseIntent(getIntent());
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ScoreDetailViewModel.class);
        // Single-id mode only. The fetched score's pages replace the adapter content without
        // neighbour previews. The button states are then set from hasLastScore and hasNextScore,
        // which stay false in this mode because showCurScoreData never runs.
        viewModel.getScoreDetailBean().observe(this, new Observer<ScoreDetailBean>() {
            @Override
            public void onChanged(@Nullable ScoreDetailBean scoreDetailBean) {
                if (scoreDetailBean != null) {
                    curScoreDetailBean = scoreDetailBean;
                    ArrayList<String> showList = getEditedStave(scoreDetailBean);
                    pageAdapter.setScoreImages(showList, false, false, null);
                    binding.indicatorDefault.createIndicators(showList.size(), 0);
                    // The add button only works when the screen is in choose mode and a class id
                    // is present. can_choose false means the score is already added, so the button
                    // is shown in its added (selected) state.
                    if (isChoose && !TextUtils.isEmpty(klassId)) {
                        binding.addScoreRl.setVisibility(View.VISIBLE);
                        setAddKlassPrepareState(!scoreDetailBean.isCan_choose(), false);
                    }
                } else {
                    if (isChoose && !TextUtils.isEmpty(klassId)) {
                        binding.addScoreRl.setVisibility(View.GONE);
                    }
                }
                setLastScoreBtnEnable(hasLastScore);
                setNextScoreBtnEnable(hasNextScore);
            }
        });
    }

    /**
     * state true means the score is added: the plus icon is turned 45 degrees, the x icon and the
     * cancel text are shown, and the views are selected. With animation the icon, text and
     * selected flags change only in onAnimationEnd, about 300 ms later. Until then onClick still
     * sees the old selected state.
     */
    private void setAddKlassPrepareState(boolean state, boolean hasAnimation) {
        final ObjectAnimator animator = new ObjectAnimator();
        animator.setTarget(binding.addKlassIv);
        animator.setPropertyName("rotation");
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Removal path: rotate back from 45 to 0 and restore the plus icon and the add text.
        if (!state) {
            if (hasAnimation) {
                animator.setFloatValues(45, 0);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.addScoreRl.setSelected(false);
                        binding.addKlassIv.setImageResource(R.drawable.score_icon_plus);
                        binding.addKlassTv.setText(R.string.score_add_klass_prepare);
                        binding.addKlassTv.setSelected(false);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            } else {
                // Without animation the rotation is set directly, so the icon angle matches the
                // state even if an earlier animation left it turned.
                binding.addKlassIv.setRotation(0);
                binding.addScoreRl.setSelected(false);
                binding.addKlassIv.setImageResource(R.drawable.score_icon_plus);
                binding.addKlassTv.setText(R.string.score_add_klass_prepare);
                binding.addKlassTv.setSelected(false);
            }
        } else {
            // Added path: rotate from 0 to 45 and switch to the x icon and the cancel text.
            if (hasAnimation) {
                animator.setFloatValues(0, 45);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.addScoreRl.setSelected(true);
                        binding.addKlassIv.setImageResource(R.drawable.score_icon_x);
                        binding.addKlassTv.setText(R.string.score_cancel_klass_prepare);
                        binding.addKlassTv.setSelected(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            } else {
                binding.addKlassIv.setRotation(45);
                binding.addScoreRl.setSelected(true);
                binding.addKlassIv.setImageResource(R.drawable.score_icon_x);
                binding.addKlassTv.setText(R.string.score_cancel_klass_prepare);
                binding.addKlassTv.setSelected(true);
            }
        }
    }

    /**
     * Each of the three data sources is checked in turn, and a later one overwrites
     * scoreDetailList and the pages set by an earlier one. For example, if both a bean list and
     * path/id lists are present, the path/id lists win.
     */
    private void parseIntent(Intent intent) {
        ArrayList<ScoreDetailBean> scoreList = intent.getParcelableArrayListExtra(KEY_SCORE_LIST);
        klassType = intent.getStringExtra(EXTRA_KLASS_TYPE);
        from = intent.getStringExtra(EXTRA_FROM);
        // A missing or empty source label falls back to a fixed default, which is sent as the
        // position or module in the tracking events.
        if (TextUtils.isEmpty(from)) {
            from = "曲库";
        }
        klassId = intent.getStringExtra(EXTRA_KLASS_ID);
        isChoose = intent.getBooleanExtra(EXTRA_IS_CHOOSE, false);
        // Defaults to 0. It is not range-checked, so callers must pass a position inside the list.
        cureIndex = intent.getIntExtra(KEY_SCORE_INDEX, 0);
        // Visibility here depends only on isChoose. showCurScoreData sets the button's state only
        // when a class id is also present.
        if (isChoose) {
            binding.addScoreRl.setVisibility(View.VISIBLE);
        } else {
            binding.addScoreRl.setVisibility(View.GONE);
        }
        if (scoreList != null && scoreList.size() > 0) {
            scoreDetailList = scoreList;
            scoreShowArray = getShowData(scoreList);
            ArrayList<String> showList = showCurScoreData();
            pageAdapter.setScoreImages(showList, hasLastScore, hasNextScore, null);
            ScoreDetailShowData data = scoreShowArray.get(cureIndex);
            binding.indicatorDefault.createIndicators(data.getImages().size(), 0);
            // Skips the previous-score preview, if there is one, so the first real page of the
            // current score is shown.
            binding.viewpager.setCurrentItem(hasLastScore ? 1 : 0);
        }

        // -1 means the id extra is absent. The score is then loaded asynchronously and the
        // observer in initViewModel fills the pages.
        int id = intent.getIntExtra(KEY_SCORE_ID, -1);
        if (id > -1) {
            viewModel.getScoreDetail(id, klassId);
            setLastScoreBtnEnable(hasLastScore);
            setNextScoreBtnEnable(hasNextScore);
        }
        ArrayList<String> scorePathList = intent.getStringArrayListExtra(KEY_SCORE_PATH_LIST);
        ArrayList<String> scoreIdList = intent.getStringArrayListExtra(KEY_SCORE_ID_LIST);
        ArrayList<Integer> scoreTypeList = intent.getIntegerArrayListExtra(KEY_SCORE_TYPE_LIST);
        homeworkId = intent.getStringExtra(EXTRA_HOMEWROK_ID);
        // Both lists must be non-empty. convertScoreBean walks the path list, so the id list needs
        // at least as many entries.
        if (scorePathList != null && scorePathList.size() > 0 && scoreIdList != null && scoreIdList.size() > 0) {
            scoreDetailList = convertScoreBean(scorePathList, scoreIdList, scoreTypeList);
            scoreShowArray = getShowData(scoreDetailList);
            ArrayList<String> showList = showCurScoreData();
            pageAdapter.setScoreImages(showList, hasLastScore, hasNextScore, null);
            ScoreDetailShowData data = scoreShowArray.get(cureIndex);
            binding.indicatorDefault.createIndicators(data.getImages().size(), 0);
            binding.viewpager.setCurrentItem(hasLastScore ? 1 : 0);
        }
    }

    /**
     * Builds beans from parallel lists by index. Each id string goes through Integer.valueOf, so a
     * non-numeric id throws NumberFormatException. A type is set only where the type list is long
     * enough. For example, paths [p0, p1] with types [1] give a type for bean 0 only.
     */
    private ArrayList<ScoreDetailBean> convertScoreBean(ArrayList<String> scorePathList, ArrayList<String> scoreIdList, ArrayList<Integer> scoreTypeList) {
        ArrayList<ScoreDetailBean> scoreList = new ArrayList<>();
        for (int i = 0; i < scorePathList.size(); i++) {
            String scorePath = scorePathList.get(i);
            String scoreId = scoreIdList.get(i);
            ScoreDetailBean bean = new ScoreDetailBean();
            bean.setImage(scorePath);
            bean.setId(Integer.valueOf(scoreId));
            if (scoreTypeList != null && i < scoreTypeList.size()) {
                bean.setType(scoreTypeList.get(i));
            }
            scoreList.add(bean);
        }
        return scoreList;
    }

    /**
     * Builds the pager list for cureIndex. For scores A [a1, a2], B [b1, b2, b3] and C [c1] with
     * cureIndex 1, it returns [a2, b1, b2, b3, c1] with both flags true, giving 5 pages. As side
     * effects it sets curScoreDetailBean, the add button state and the enabled state of the
     * previous/next buttons.
     */
    private ArrayList<String> showCurScoreData() {
        ScoreDetailShowData data = scoreShowArray.get(cureIndex);
        curScoreDetailBean = scoreDetailList.get(cureIndex);
        if (isChoose && !TextUtils.isEmpty(klassId)) {
            setAddKlassPrepareState(!curScoreDetailBean.isCan_choose(), false);
        }
        ArrayList<String> showList = new ArrayList<>();
        showList.addAll(data.getImages());
        // Reset before the checks so that the flags describe only the neighbours of the new index.
        hasLastScore = false;
        hasNextScore = false;
        if (cureIndex > 0) {
            ScoreDetailShowData lastData = scoreShowArray.get(cureIndex - 1);
            ArrayList<String> images = lastData.getImages();
            if (images != null && images.size() > 0) {
                hasLastScore = true;
                // The previous score's last page goes in front, so swiping back from the first
                // real page lands on it.
                showList.add(0, images.get(images.size() - 1));
            }
        }
        if (cureIndex + 1 < scoreShowArray.size()) {
            ScoreDetailShowData nextData = scoreShowArray.get(cureIndex + 1);
            ArrayList<String> images = nextData.getImages();
            if (images != null && images.size() > 0) {
                hasNextScore = true;
                // The next score's first page goes at the end, so swiping past the last real page
                // lands on it.
                showList.add(images.get(0));
            }
        }
        setLastScoreBtnEnable(hasLastScore);
        setNextScoreBtnEnable(hasNextScore);
        return showList;
    }

    private void setNextScoreBtnEnable(boolean hasNextScore) {
        // The button is both unclickable and disabled when there is no neighbour score, so clicks
        // cannot reach onClick.
        binding.nextScore.setClickable(hasNextScore);
        binding.nextScore.setEnabled(hasNextScore);
    }

    private void setLastScoreBtnEnable(boolean hasLastScore) {
        binding.lastScore.setClickable(hasLastScore);
        binding.lastScore.setEnabled(hasLastScore);
    }

    private SparseArray<ScoreDetailShowData> getShowData(ArrayList<ScoreDetailBean> scoreList) {
        // Parses every score's page list up front. getEditedStave gives each score at least one
        // entry, so the neighbour checks in showCurScoreData always find an image.
        SparseArray<ScoreDetailShowData> scoreShowArray = new SparseArray<>(scoreList.size());
        for (int i = 0; i < scoreList.size(); i++) {
            ScoreDetailBean bean = scoreList.get(i);
            int id = bean.getId();
            boolean canChoose = bean.isCan_choose();
            ArrayList<String> showList = getEditedStave(bean);
            scoreShowArray.put(i, new ScoreDetailShowData(id, showList, canChoose));
        }
        return scoreShowArray;
    }

    private void initView() {
        // This activity handles every click in onClick, which tells the views apart by id.
        binding.lastScore.setOnClickListener(this);
        binding.nextScore.setOnClickListener(this);
        binding.addScoreRl.setOnClickListener(this);
        binding.arrowLeftBack.setOnClickListener(this);
        initViewPager();
    }

    private void initViewPager() {
        pageAdapter = new ScoreDetailPageAdapter();
        binding.viewpager.setAdapter(pageAdapter);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                LogUtil.d("onPageSelected : " + i);
                if (i == 0) {
                    if (!hasLastScore) {
                        binding.indicatorDefault.setIndicators(i);
                    }
                } else if (i > 0 && (i < pageAdapter.getCount() - 1 || !hasNextScore)) {
                    if (hasLastScore) {
                        binding.indicatorDefault.setIndicators(i - 1);
                    } else {
                        binding.indicatorDefault.setIndicators(i);
                    }
                } else {
                    if (!hasNextScore) {
                        binding.indicatorDefault.setIndicators(i);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                LogUtil.d("onPageScrollStateChanged : " + i);
                // The switch waits for the idle state so that the swipe finishes before the
                // adapter content is replaced under the pager.
                if (i == ViewPager.SCROLL_STATE_IDLE) {
                    //页面切换完成
                    if (hasLastScore && binding.viewpager.getCurrentItem() == 0) {
                        //切换到上一首
                        gotoLastScore(false);
                    } else if (hasNextScore && binding.viewpager.getCurrentItem() == pageAdapter.getCount() - 1) {
                        //切换到下一首
                        gotoNextScore();
                    }
                }
            }
        });
    }

    //跳转到上一首
    private void gotoLastScore(boolean isSmooth) {
        // Does nothing on the first score. A swipe calls this with isSmooth false and lands on the
        // new score's last real page. The button calls it with isSmooth true and shows the new
        // score's first real page.
        if (cureIndex > 0) {
            int indicatorIndex = 0;
            cureIndex--;
            //先更新界面数据
            ArrayList<String> showList = showCurScoreData();
            // The drawable from the adapter's first image view is handed to the adapter, keyed at
            // the position where that page now sits. This is the previous score's last page, which
            // becomes the current score's last real page, one before the end when a next preview
            // is appended.
            SparseArray<Drawable> bitmaps = new SparseArray<>();
            ImageView imageView = pageAdapter.getFirstImage();
            if (imageView != null) {
                Drawable bitmap = imageView.getDrawable();
                bitmaps.put(hasNextScore ? showList.size() - 2 : showList.size() - 1, bitmap);
            }
            pageAdapter.setScoreImages(showList, hasLastScore, hasNextScore, bitmaps);
            if (!isSmooth) {
                //不做smooth切换
                binding.viewpager.setCurrentItem(hasNextScore ? pageAdapter.getCount() - 2 : pageAdapter.getCount() - 1, false);
                indicatorIndex = pageAdapter.getCount() - 1;
                if (hasLastScore) {
                    indicatorIndex--;
                }
                if (hasNextScore) {
                    indicatorIndex--;
                }
            } else {
                //做smooth切换
                if (hasLastScore) {
                    binding.viewpager.setCurrentItem(1);
                } else {
                    binding.viewpager.setCurrentItem(0);
                }
            }
            ScoreDetailShowData data = scoreShowArray.get(cureIndex);
            // indicatorIndex stays 0 in the smooth case, matching the first real page.
            binding.indicatorDefault.createIndicators(data.getImages().size(), indicatorIndex);

            // Tracking event recording where the switch happened and that it went to the previous
            // score.
            HashMap<String, Object> map = new HashMap<>();
            map.put("turn_position", from);
            map.put("operation", "上一首");
            TrackUtil.trackEvent("click_turn_music_button_studentapp", map, false);
        }
    }

    //跳转到下一首
    private void gotoNextScore() {
        // Does nothing on the last score. After the increment the previous score always has at
        // least one page, so hasLastScore is true and position 1 is the new score's first real
        // page.
        if (scoreShowArray != null && cureIndex + 1 < scoreShowArray.size()) {
            cureIndex++;
            //先更新界面数据
            ArrayList<String> showList = showCurScoreData();
            SparseArray<Drawable> bitmaps = new SparseArray<>();
            // The drawable shown on the old next-score preview is passed for position 1, the slot
            // where that same page now appears.
            ImageView imageView = pageAdapter.getLastImage();
            if (imageView != null) {
                bitmaps.put(1, imageView.getDrawable());
            }
            pageAdapter.setScoreImages(showList, hasLastScore, hasNextScore, bitmaps);
            binding.viewpager.setCurrentItem(1, false);
            ScoreDetailShowData data = scoreShowArray.get(cureIndex);
            // The pager sits on the first real page, so the indicator starts at 0.
            binding.indicatorDefault.createIndicators(data.getImages().size(), 0);

            HashMap<String, Object> map = new HashMap<>();
            map.put("turn_position", from);
            map.put("operation", "下一首");
            TrackUtil.trackEvent("click_turn_music_button_studentapp", map, false);
        }
    }


    /**
     * Splits the score's image string on ';' into one entry per page, so "p1;p2" gives [p1, p2]. A
     * null image, or one of length 0 or 1, yields no pages, and an empty result gets the
     * "no_image" placeholder so every score has at least one page. Java's split drops trailing
     * empty parts but keeps empty middle ones.
     */
    public ArrayList<String> getEditedStave(ScoreDetailBean info) {
        ArrayList<String> editedStave = new ArrayList<>();
        if (info != null && info.getImage() != null && info.getImage().length() > 1) {
            String[] list = info.getImage().split(";");
            editedStave.addAll(Arrays.asList(list));
        }
        if (editedStave.size() == 0) {
            editedStave.add("no_image");
        }
        return editedStave;
    }

    @Override
    public void onClick(View v) {
        // The previous/next buttons use the same navigation as swiping. The previous button asks
        // for smooth movement to the first real page.
        int vid = v.getId();
        if (vid == R.id.last_score) {
            gotoLastScore(true);
        } else if (vid == R.id.next_score) {
            gotoNextScore();
        } else if (vid == R.id.add_score_rl) {
            // This local shadows the field and records only which action this click asked for.
            boolean isChoose;
            // The selected state of the button decides the action. It mirrors can_choose once any
            // animation has finished.
            if (binding.addScoreRl.isSelected()) {
                //取消选择
                unChooseScore();
                isChoose = false;
            } else {
                //选择添加
                chooseScore();
                isChoose = true;
            }
            // The event is tracked even when chooseScore returned early because of the count
            // limit.
            if (curScoreDetailBean != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("current_module", from);
                map.put("page_type", "曲谱详情页");
                map.put("bookID", curScoreDetailBean.getBook_id());
                map.put("bookTitle", curScoreDetailBean.getBook_name());
                map.put("musicID", curScoreDetailBean.getId());
                map.put("musicTitle", curScoreDetailBean.getName());
                map.put("course_type", klassType);
                map.put("operation", isChoose ? "添加" : "取消添加");
                TrackUtil.trackEvent("uploadAdd", map, false);
            }
        } else if (vid == R.id.arrow_left_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing a pending request here means its callbacks no longer run, so the loading
        // dialog is hidden directly.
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
     * Needs a current score. Cancelling the loading dialog disposes the request, so the result is
     * then ignored and the button keeps its old state.
     */
    private void unChooseScore() {
        if (curScoreDetailBean == null) {
            return;
        }
        KplLoadingDialog.showLoadingDialog(this, "拼命取消中", 1, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (unChooseScoreDisposable != null && !unChooseScoreDisposable.isDisposed()) {
                    unChooseScoreDisposable.dispose();
                }
            }
        });
        // Type 1 scores are removed by homeworkId. All other scores are removed by their own
        // numeric id.
        String id;
        if (curScoreDetailBean.getType() == 1) {
            //作业
            id = homeworkId;
        } else {
            id = String.valueOf(curScoreDetailBean.getId());
        }
        unChooseScoreDisposable = viewModel.cancelChooseScore(klassId, id, curScoreDetailBean.getType()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) throws Exception {
                LogUtil.d("unChooseScore : " + isSuccess);
                KplLoadingDialog.hideLoadingDialog();
                // On success the score is marked choosable again and the cached count goes down by
                // one. Events then tell other screens that the choice changed and that the
                // prepared list needs a refresh, and the button animates back to its add state.
                if (isSuccess) {
                    curScoreDetailBean.setCan_choose(true);
                    UserCache.setLatestRoomKlassScoreCount(UserCache.getLatestRoomKlassScoreCount() - 1);
                    EventBus.getDefault().post(new ChooseScoreMessage(String.valueOf(curScoreDetailBean.getId()), true));
                    EventBus.getDefault().post(new RefreshPrepareMessage());
                    setAddKlassPrepareState(false, true);
                } else {
                    // A false result and a thrown error both end with the same failure toast.
                    KplToast.INSTANCE.postInfo("取消乐谱失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.d("unChooseScore : " + throwable.toString());
                KplLoadingDialog.hideLoadingDialog();
                KplToast.INSTANCE.postInfo("取消乐谱失败");
            }
        });
    }

    private void chooseScore() {
        // The limit of 30 is checked against the cached count, which this class raises and lowers
        // only when a request succeeds. The check runs before the null check, so the toast can
        // appear even when no score is loaded.
        if (UserCache.getLatestRoomKlassScoreCount() >= 30) {
            KplToast.INSTANCE.postInfo(getString(R.string.score_max_count_tips));
            return;
        }
        if (curScoreDetailBean == null) {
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
        // The id is chosen as in unChooseScore: homeworkId for type 1, otherwise the score's own
        // id.
        String id;
        if (curScoreDetailBean.getType() == 1) {
            //作业
            id = homeworkId;
        } else {
            id = String.valueOf(curScoreDetailBean.getId());
        }
        chooseScoreDisposable = viewModel.chooseScore(klassId, id, curScoreDetailBean.getType()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) throws Exception {
                LogUtil.d("setChooseScore : " + isSuccess);
                KplLoadingDialog.hideLoadingDialog();
                // On success can_choose becomes false, so the button and any later
                // showCurScoreData render the added state. The cached count goes up by one, and
                // the same events are posted with the removal flag set to false.
                if (isSuccess) {
                    curScoreDetailBean.setCan_choose(false);
                    UserCache.setLatestRoomKlassScoreCount(UserCache.getLatestRoomKlassScoreCount() + 1);
                    EventBus.getDefault().post(new ChooseScoreMessage(String.valueOf(curScoreDetailBean.getId()), false));
                    EventBus.getDefault().post(new RefreshPrepareMessage());
                    setAddKlassPrepareState(true, true);
                } else {
                    KplToast.INSTANCE.postInfo("添加乐谱失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.d("setChooseScore : " + throwable.toString());
                KplLoadingDialog.hideLoadingDialog();
                KplToast.INSTANCE.postError("添加乐谱失败");
            }
        });
    }
}
