/*
 * Shows one month's growth report for the year and month passed in the launching intent. onCreate
 * reads the extras, then starts a one-shot layout listener that measures the header fade distance
 * before it registers the scroll callback. It then observes the view model's detail LiveData,
 * requests the data and fills every view in fillData for each non-null result. When the report is
 * flagged new, it also calls mark, may show GrowingDetailDialog with the image URL, and posts
 * RefreshGrowingListMessage when the user leaves through the back button or the back key.
 * Scrolling fades the root and the title bar from transparent to white over the measured distance.
 */
package com.zalnerio.student.growing.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.student.growing.R;
import com.zalnerio.student.growing.databinding.ActivityGrowingDetailBinding;
import com.zalnerio.student.growing.event.RefreshGrowingListMessage;
import com.zalnerio.student.growing.model.bean.GrowingDetailBean;
import com.zalnerio.student.growing.viewmodel.GrowingViewModel;
import com.zalnerio.uikit.ObservableScrollView;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.image.KplImageLoader;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class GrowingDetailActivity extends BaseActivity<ActivityGrowingDetailBinding> implements ObservableScrollView.OnObservableScrollViewListener {
    /**
     * Scroll distance over which the header fades: content height minus title bar height. It stays
     * 0 until the first layout pass has run.
     */
    private int mHeight;
    private GrowingViewModel growingViewModel;

    /**
     * Keys shared by start, which writes the extras, and parseIntent, which reads them back.
     */
    private static final String EXTRA_GROWING_YEAR = "EXTRA_GROWING_YEAR";
    private static final String EXTRA_GROWING_MONTH = "EXTRA_GROWING_MONTH";
    private static final String EXTRA_GROWING_IS_NEW = "EXTRA_GROWING_IS_NEW";
    private static final String EXTRA_GROWING_JSON_IMAGE="EXTRA_GROWING_JSON_IMAGE";

    private String year;
    private String month;
    private boolean isNew;
    private String jsonImage;

    /**
     * year and month travel as strings but are later passed to Integer.parseInt in initViewModel,
     * so callers must pass decimal integers such as "2019" and "7".
     */
    public static void start(Context context, String year, String month, boolean isNew,String jsonImage) {
        Intent intent = new Intent();
        intent.setClass(context, GrowingDetailActivity.class);
        intent.putExtra(EXTRA_GROWING_YEAR, year);
        intent.putExtra(EXTRA_GROWING_MONTH, month);
        intent.putExtra(EXTRA_GROWING_IS_NEW, isNew);
        intent.putExtra(EXTRA_GROWING_JSON_IMAGE,jsonImage);
        context.startActivity(intent);
    }

    /**
     * Fills the fields that initViewModel reads, so it has to run before it. A missing isNew extra
     * counts as false.
     */
    private void parseIntent() {
        year = getIntent().getStringExtra(EXTRA_GROWING_YEAR);
        month = getIntent().getStringExtra(EXTRA_GROWING_MONTH);
        jsonImage = getIntent().getStringExtra(EXTRA_GROWING_JSON_IMAGE);
        isNew = getIntent().getBooleanExtra(EXTRA_GROWING_IS_NEW, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBindingContentView(R.layout.activity_growing_detail);
        // Order matters here: initViewModel uses year, month, isNew and jsonImage, which are only
        // set once parseIntent has run.
        parseIntent();
        initTitle();
        initViewModel();
    }

    public void initTitle() {
        // Heights are only known after layout, so the measurement waits for a global layout pass.
        // The listener removes itself so it runs once.
        binding.observableContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.observableContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = binding.observableContent.getHeight() - binding.titleLayout.getHeight();
                // Registering only after mHeight is known means every scroll callback computes its
                // fade ratio from a measured height.
                binding.observableScrollview.setOnObservableScrollViewListener(GrowingDetailActivity.this);
            }
        });
    }


    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        if (t <= 0) {
            binding.growingDetailRoot.setBackgroundResource(R.drawable.kpl_common_top_bg);

            // Alpha 0 makes the title bar fully transparent over the top background.
            binding.titleLayout.setBackgroundColor(Color.argb((int)  0, 255, 255, 255));
            binding.growingDetailTitle.setVisibility(View.GONE);
            binding.growingDetailBack.setImageResource(R.drawable.kpl_title_back);
            binding.growingDetailShare.setImageResource(R.drawable.growing_share_icon);
        } else if (t < mHeight) {
            // The alpha grows linearly with the offset. For example, with mHeight 400 and t 100,
            // (int)(0.25 * 255) gives 63.
            binding.growingDetailRoot.setBackgroundColor(Color.argb((int) ((float) t / mHeight * 255), 255, 255, 255));
            binding.titleLayout.setBackgroundColor(Color.argb((int) ((float) t / mHeight * 255), 255, 255, 255));
        } else {
            // Past the fade distance everything turns solid white, and the dark back and share
            // icons replace the light ones so they stay visible.
            binding.growingDetailRoot.setBackgroundResource(R.color.white);
            binding.titleLayout.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            binding.growingDetailTitle.setVisibility(View.VISIBLE);
            binding.growingDetailBack.setImageResource(R.drawable.homework_back);
            binding.growingDetailShare.setImageResource(R.drawable.share_gray_icon);
        }
    }

    public void initViewModel() {
        growingViewModel = ViewModelProviders.of(this).get(GrowingViewModel.class);
        // Null emissions are skipped, so fillData only ever receives a bean.
        growingViewModel.getGrowingDetailData().observe(this, new Observer<GrowingDetailBean>() {
            @Override
            public void onChanged(@Nullable GrowingDetailBean growingDetailResponse) {
                if (growingDetailResponse != null) {
                    fillData(growingDetailResponse);
                }
            }
        });
        // The result comes back through the observer registered above rather than as a return
        // value.
        growingViewModel.detail(Integer.parseInt(year), Integer.parseInt(month));
        // mark is requested only when the caller flagged the report as new.
        if(isNew){
            growingViewModel.mark(Integer.parseInt(year), Integer.parseInt(month));
        }
        binding.growingDetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh event is posted before finishing so that subscribers to
                // RefreshGrowingListMessage hear that a new report was opened.
                if(isNew){
                    EventBus.getDefault().post(new RefreshGrowingListMessage());
                }
                finish();
            }
        });

        try {
            // The dialog appears only for new reports whose image string is non-empty and starts
            // with "http". A null or empty string skips it.
            if(isNew && jsonImage!= null
                    &&jsonImage.length()>0 && jsonImage.startsWith("http")){
                final GrowingDetailDialog trialClassDialog = new GrowingDetailDialog(this,R.style.TrialClassDialog,jsonImage);
                trialClassDialog.show();
                // The window attributes are changed after show(), centring the dialog and
                // stretching it to full width with content height.
                WindowManager.LayoutParams params = trialClassDialog.getWindow().getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                trialClassDialog.getWindow().setAttributes(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A bundled asset that loops without end. It is not tied to the report data.
        binding.growingQiqi.setAnimation("json/growing_detail_qiqi.json");
        binding.growingQiqi.setRepeatCount(LottieDrawable.INFINITE);
        binding.growingQiqi.playAnimation();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hardware back press posts the same refresh event as the back button, then hands the
        // key to the base class's three-argument onKeyDown.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(isNew){
                EventBus.getDefault().post(new RefreshGrowingListMessage());
            }
        }
        return onKeyDown(keyCode, event, 0);
    }

    /**
     * Runs once per non-null LiveData emission and overwrites every bound view, click listener and
     * visibility it touches.
     */
    public void fillData(GrowingDetailBean growingDetailResponse) {
        KplImageLoader.getInstance().load(growingDetailResponse.getAvatar()).into(binding.growingUserAvatar);
        binding.growingUserName.setText(growingDetailResponse.getStudent_name());

        binding.growingUserTitle.setText(growingDetailResponse.getSub_desc());

        // The badge animation is fetched from the bean's image URL. On success its composition is
        // set; on failure the default drawable is shown instead.
        LottieCompositionFactory.fromUrl(this, growingDetailResponse.getImage())
                .addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition composition) {
                        binding.growingDetailAllIcon.setComposition(composition);
                    }
                })
                .addFailureListener(new LottieListener<Throwable>() {
                    @Override
                    public void onResult(Throwable throwable) {
                        binding.growingDetailAllIcon.setImageResource(R.drawable.growing_detail_default_icon);
                    }
                });
        // Repeat count -1 loops forever. Playback starts from the composition-loaded listener, so
        // it begins only after setComposition has run.
        binding.growingDetailAllIcon.setRepeatCount(-1);
        binding.growingDetailAllIcon.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(LottieComposition composition) {
                binding.growingDetailAllIcon.playAnimation();
            }

            // Not part of the listener in the served Lottie (2.7.0), which never calls it.
            public void onCompositionLoadedFailure(Throwable throwable) {
                binding.growingDetailAllIcon.setImageResource(R.drawable.growing_detail_default_icon);
            }
        });
        binding.growingDetailAllName.setText(growingDetailResponse.getTitle());
        binding.growingDetailAllDesc.setText(growingDetailResponse.getDescription());
        binding.growingMonthTime.setText(String.valueOf(growingDetailResponse.getTotal_time()));
        // rank is a fraction turned into a percentage rounded half-up to one decimal. For example,
        // 0.4567 gives 45.67, then 45.7, shown as "45.7%". The BigDecimal is built from the
        // double's exact binary value.
        double dPercent = growingDetailResponse.getRank() * 100;
        BigDecimal bigDecimal = new BigDecimal(dPercent);
        dPercent = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        binding.growingMonthLevel.setText(String.format("%s%%", String.valueOf(dPercent)));
        binding.growingMonthGift.setText(String.valueOf(growingDetailResponse.getGifts_num()));
        // Both bars share the larger of this month's and last month's class counts as their scale.
        int maxCount = 0;
        if (growingDetailResponse.getMonth_class() > growingDetailResponse.getLast_month_class()) {
            maxCount = growingDetailResponse.getMonth_class();
        } else {
            maxCount = growingDetailResponse.getLast_month_class();
        }
        // Leave headroom so neither bar is drawn completely full
        maxCount = maxCount + 2;
        // Example: 6 classes this month and 4 last month give a maxCount of 6 + 2 = 8, so the bars
        // show 75 and 50. If both counts are 0, maxCount is 2 and both bars show 0.
        binding.growingCurrentProgress.setProgress((int) (((float) growingDetailResponse.getMonth_class() / maxCount) * 100));
        binding.growingCurrentCount.setText(String.format("%d节", growingDetailResponse.getMonth_class()));
        binding.growingCurrentProgress.setClickable(false);
        // Returning true consumes every touch event, so the user cannot drag the bar away from the
        // computed value.
        binding.growingCurrentProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        binding.growingLastProgress.setProgress((int) (((float) growingDetailResponse.getLast_month_class() / maxCount) * 100));
        binding.growingLastCount.setText(String.format("%d节", growingDetailResponse.getLast_month_class()));
        binding.growingLastProgress.setClickable(false);
        binding.growingLastProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The five rating bars are set up the same way: a title, clicking turned off, and the
        // index taken from one rank field. Each bar calls a different tips method.
        binding.growingClassRankBar.setRatingTitle("上课表现");
        binding.growingClassRankBar.setOffClickable();
        binding.growingClassRankBar.setRatingIndex(growingDetailResponse.getClass_rank());
        binding.growingClassRankBar.setRatingTipsIndexFive(growingDetailResponse.getClass_rank());

        binding.growingNoteRankBar.setRatingTitle("音符准确度");
        binding.growingNoteRankBar.setOffClickable();
        binding.growingNoteRankBar.setRatingIndex(growingDetailResponse.getNote_rank());
        binding.growingNoteRankBar.setRatingTipsIndexFour(growingDetailResponse.getNote_rank());

        binding.growingRhythmRankBar.setRatingTitle("节奏准确度");
        binding.growingRhythmRankBar.setOffClickable();
        binding.growingRhythmRankBar.setRatingIndex(growingDetailResponse.getRhythm_rank());
        binding.growingRhythmRankBar.setRatingTipsIndexThree(growingDetailResponse.getRhythm_rank());

        binding.growingCoherenceRankBar.setRatingTitle("连 贯 性");
        binding.growingCoherenceRankBar.setOffClickable();
        binding.growingCoherenceRankBar.setRatingIndex(growingDetailResponse.getCoherence_rank());
        binding.growingCoherenceRankBar.setRatingTipsIndexTwo(growingDetailResponse.getCoherence_rank());

        binding.growingHandShapesRankBar.setRatingTitle("手 型");
        binding.growingHandShapesRankBar.setOffClickable();
        binding.growingHandShapesRankBar.setRatingIndex(growingDetailResponse.getHand_shapes_rank());
        binding.growingHandShapesRankBar.setRatingTipsIndexOne(growingDetailResponse.getHand_shapes_rank());
        // When all five ranks equal 5, the full-marks animation shows and the tips on all bars are
        // hidden.
        if(growingDetailResponse.getClass_rank() == 5 && growingDetailResponse.getNote_rank() == 5
                && growingDetailResponse.getRhythm_rank() == 5
                && growingDetailResponse.getCoherence_rank() == 5 && growingDetailResponse.getHand_shapes_rank() ==5){
            binding.growingDetail100.setVisibility(View.VISIBLE);
            binding.growingDetail100.setAnimation("json/growing_detail_100.json");
            binding.growingDetail100.setRepeatCount(LottieDrawable.INFINITE);
            binding.growingDetail100.playAnimation();
            binding.growingClassRankBar.setRatingTipsVisable(false);
            binding.growingNoteRankBar.setRatingTipsVisable(false);
            binding.growingRhythmRankBar.setRatingTipsVisable(false);
            binding.growingCoherenceRankBar.setRatingTipsVisable(false);
            binding.growingHandShapesRankBar.setRatingTipsVisable(false);
        }
        // When all five ranks are 0, the zero-score view shows and the tips are hidden. This case
        // and the all-5 case cannot both hold.
        if(growingDetailResponse.getClass_rank() == 0 && growingDetailResponse.getNote_rank() == 0
                && growingDetailResponse.getRhythm_rank() == 0
                && growingDetailResponse.getCoherence_rank() == 0 && growingDetailResponse.getHand_shapes_rank() ==0){
            binding.growingDetail0.setVisibility(View.VISIBLE);
            binding.growingClassRankBar.setRatingTipsVisable(false);
            binding.growingNoteRankBar.setRatingTipsVisable(false);
            binding.growingRhythmRankBar.setRatingTipsVisable(false);
            binding.growingCoherenceRankBar.setRatingTipsVisable(false);
            binding.growingHandShapesRankBar.setRatingTipsVisable(false);
        }
        // Both share controls behave the same way. They open the share screen for the same year
        // and month, and then any exception from event tracking is printed and ignored.
        binding.growingDetailShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GrowingShareActivity.start(GrowingDetailActivity.this, year, month);
                try {
                    TrackUtil.trackEvent("clickShareRepot", null, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.growingDetailShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GrowingShareActivity.start(GrowingDetailActivity.this, year, month);
                try {
                    TrackUtil.trackEvent("clickShareRepot", null, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the looping remote badge animation when the activity is destroyed.
        binding.growingDetailAllIcon.cancelAnimation();
    }
}
