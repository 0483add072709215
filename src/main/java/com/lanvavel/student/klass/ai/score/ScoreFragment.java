/*
 * Displays one page of a score image, chosen by the PAGE_INDEX argument, and draws overlays on it:
 * a moving play line for the matched slot, error highlights with labels, and per-line hand
 * rectangles. Data arrives from the shared view model's LiveData (score model, current page,
 * select-all flags, match index) and from EventBus messages. The flip, error-label and turn-page
 * handlers return early unless this fragment's page is the shared current page. updateScoreView
 * must run before any drawing, since it sets pageModel and scale, which every later method uses to
 * turn slot coordinates into container pixels.
 */
package com.lanvavel.student.klass.ai.score;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.zalnerio.common.UserCache;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.lanvavel.student.R;
import com.lanvavel.student.databinding.FragmentScoreBinding;
import com.lanvavel.student.klass.ai.AIFragment;
import com.lanvavel.student.klass.ai.model.PageModel;
import com.lanvavel.student.klass.ai.model.ScoreModel;
import com.lanvavel.student.klass.ai.model.SectionModel;
import com.lanvavel.student.klass.ai.model.SlotsModel;
import com.lanvavel.student.klass.ai.view.ErrorLabelView;
import com.lanvavel.student.klass.ai.view.ErrorListView;
import com.lanvavel.student.klass.ai.view.SelectSectionView;
import com.lanvavel.student.klass.room.event.AIScoreFlipMessage;
import com.lanvavel.student.klass.room.event.CleanLabelMessage;
import com.lanvavel.student.klass.room.event.ErrorLabelMessage;
import com.lanvavel.student.klass.room.event.PreNextBiuttonMessage;
import com.lanvavel.student.klass.room.event.SectionSelectMessage;
import com.lanvavel.student.klass.room.event.TurnPageMessgae;
import com.lanvavel.student.klass.room.event.UpdateAIIndicatorMessage;
import com.lanvavel.student.klass.room.helper.MessageHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoreFragment extends AIFragment {
    /**
     * Argument key for the page this fragment shows; onCreateView reads it and falls back to 0
     * when it is absent.
     */
    public static String PAGE_INDEX = "PAGE_INDEX";
    private FragmentScoreBinding binding;
    private ScoreModel scoreModel;
    private PageModel pageModel;
    private List<SectionModel> sectionModelList = new ArrayList<>();
    /**
     * Ratio of the displayed width to the page's original width, set in updateScoreView; every
     * slot and section coordinate is multiplied by it.
     */
    private float scale = 1f;
    /**
     * Page currently shown across the score, mirrored from the view model; pageIndex below is this
     * fragment's own page, and several handlers act only when the two match.
     */
    private int currentPageIndex;
    private int pageIndex;
    /**
     * Hand mode from SectionSelectMessage: 2 draws full-height rectangles with no colour, 1 draws
     * the lower half of each line, and any other value draws the upper half.
     */
    private int playHandModel = 2;
    private Rect scoreBounds;
    private Rect endBounds;
    /**
     * How far the scaled page is taller than the visible area, in pixels; the seek bar scrolls
     * across this range.
     */
    private int offsetHeight = 0;

    /**
     * The single play-line view, replaced on each showIndex call so that at most one exists.
     */
    private View selectLine;
    private Animation translateAnimation;

    /**
     * These three lists run in parallel: entry i of each belongs to the same error marking, so
     * they must be added to and removed from together at the same index.
     */
    private ArrayList<SlotsModel> errorSlotsModels = new ArrayList<>();
    private ArrayList<View> errorNotes = new ArrayList<>();
    private ArrayList<View> errorLines = new ArrayList<>();

    public static ScoreFragment newInstance() {
        return new ScoreFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            pageIndex = arguments.getInt(ScoreFragment.PAGE_INDEX, 0);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_score, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guarded because this callback can run again on the same instance, and EventBus throws
        // when an object registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each observer is removed before it is added again, so repeated calls do not stack
        // duplicate observers.
        mViewModel.getScoreModel().removeObservers(this);
        mViewModel.getScoreModel().observe(this, scoreModel -> {
            this.scoreModel = scoreModel;
            // With two or more pages the first page is assumed to be showing, so prev is hidden
            // and next is shown.
            if (scoreModel.getPageModelList().size() >= 2) {
                EventBus.getDefault().post(new PreNextBiuttonMessage(false, true));
            }
            updateScoreView(scoreModel);
        });
        mViewModel.getCurrentPageIndex().removeObservers(this);
        mViewModel.getCurrentPageIndex().observe(this, currentPageIndex -> {
            this.currentPageIndex = currentPageIndex;
            if (scoreModel == null) {
                return;
            }
            if (scoreModel.getPageModelList() != null && scoreModel.getPageModelList().size() == 1) {
                // 如果只有一页 上下页都隐藏
                EventBus.getDefault().post(new PreNextBiuttonMessage( false, false));
                return;
            }
            // Button states: the first page shows only next, the last page only prev, and any
            // middle page shows both.
            if (currentPageIndex == 0) {
                EventBus.getDefault().post(new PreNextBiuttonMessage(false, true));
                return;
            }
            if (currentPageIndex == scoreModel.getPageModelList().size() - 1) {
                EventBus.getDefault().post(new PreNextBiuttonMessage(true, false));
                return;
            }
            EventBus.getDefault().post(new PreNextBiuttonMessage(true, true));
        });
        mViewModel.getSelectAllFlag().removeObservers(this);
        mViewModel.getSelectAllFlag().observe(this, flag -> {
            updateSelectAll(flag);
        });
        mViewModel.getMatchIndex().removeObservers(this);
        mViewModel.getMatchIndex().observe(this, matchIndex -> {
            updateSlotsLine(matchIndex);
        });
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        // The seek bar is 15dp wide and a third of the screen tall, pinned to the right edge and
        // centred vertically; it starts at 100, which maps to no scroll.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtil.dip2px(15), ScreenUtil.getScreenHeight() / 3);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        binding.aiScoreSeekbar.setLayoutParams(params);
        binding.aiScoreSeekbar.setMax(100);
        binding.aiScoreSeekbar.setProgress(100);
        binding.aiScoreSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateScoreOffset(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void toNext(boolean isAll) {
        this.currentPageIndex = Math.min(this.currentPageIndex + 1, scoreModel.getPageModelList().size() - 1);
        // The field and the posted value are both clamped to the last page.
        mViewModel.getCurrentPageIndex().postValue(currentPageIndex >= scoreModel.getPageModelList().size() ? scoreModel.getPageModelList().size() - 1 : currentPageIndex);
        EventBus.getDefault().post(new UpdateAIIndicatorMessage(currentPageIndex));
        // With isAll, one flag is built per page and only the new current page is marked true.
        if (isAll) {
            List<Boolean> list = new ArrayList<>();
            for (int i = 0; i < scoreModel.getPageModelList().size(); i++) {
                list.add(i == currentPageIndex);
            }
            mViewModel.getSelectAllFlag().postValue(list);
        }

    }

    public void toPre() {
        this.currentPageIndex = Math.max(currentPageIndex - 1, 0);
        // The field and the posted value are both clamped at 0.
        mViewModel.getCurrentPageIndex().postValue(currentPageIndex < 0 ? 0 : currentPageIndex);
        EventBus.getDefault().post(new UpdateAIIndicatorMessage(currentPageIndex));

    }

    public void updateScoreOffset(int progress) {
        // Progress 100 is the top of the page and 0 the bottom; for example offsetHeight 300 and
        // progress 40 give 300*60/100 = 180 pixels of scroll.
        int distanceY = this.offsetHeight * (100 - progress) / 100;
        binding.scoreScrollView.scrollTo(0, distanceY);
    }

    public void updateSelectAll(List<Boolean> list) {
        // Reads this page's flag, so the list must have an entry at pageIndex.
        boolean selectAll = list.get(pageIndex);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void updateScoreView(ScoreModel scoreModel) {
        // A fragment whose page lies past the model's page count draws nothing.
        if (pageIndex >= scoreModel.getPageModelList().size()) {
            return;
        }
        pageModel = scoreModel.getPageModelList().get(pageIndex);
        sectionModelList = pageModel.getSectionModelList();
        // 根据 宽高比重新适配宽高
        int newHeight = ScreenUtil.screenHeight - this.statusBarHeight - ScreenUtil.dip2px(106);
        int newWidth = Integer.parseInt(pageModel.getWidth()) * newHeight / Integer.parseInt(pageModel.getHeight());

        // If that is wider than the screen, fit to the width instead: on a 1080-pixel screen the
        // page becomes 1080 wide and 1080*1400/1000 = 1512 high. The width and height strings must
        // parse as integers here, or a NumberFormatException is thrown.
        if (newWidth > ScreenUtil.screenWidth) {
            newWidth = ScreenUtil.screenWidth;
            newHeight = ScreenUtil.screenWidth * Integer.parseInt(pageModel.getHeight()) / Integer.parseInt(pageModel.getWidth());
        }

        // The visible area takes off a further 100dp above the page; a page shorter than this area
        // leaves nothing to scroll, so the seek bar is hidden.
        int statusOffset = getStatusBarHeight() + ScreenUtil.dip2px(100);
        int contentHeight = ScreenUtil.screenHeight - statusOffset - ScreenUtil.dip2px(106);
        offsetHeight = newHeight - contentHeight;

        if (offsetHeight < 0) {
            binding.aiScoreSeekbar.setVisibility(View.GONE);
        }
        // 计算x和 y放大的比例
        scale = (float) newWidth / (float) Double.parseDouble(pageModel.getWidth());

        FrameLayout.LayoutParams scoreLayoutParams = new FrameLayout.LayoutParams(newWidth, newHeight);
        // Centres the page horizontally.
        scoreLayoutParams.leftMargin = (ScreenUtil.screenWidth - newWidth) / 2;
        binding.scoreContainer.setLayoutParams(scoreLayoutParams);

        FrameLayout.LayoutParams imgLayoutParams = new FrameLayout.LayoutParams(newWidth, newHeight);
        binding.scoreImg.setLayoutParams(imgLayoutParams);

        KplImageLoader.getInstance().load(pageModel.getScorePath()).into(binding.scoreImg);
        // Both bounds are computed only on the first call; later score updates keep the values
        // from that call.
        if (scoreBounds == null) {
            int startX = pageModel.getMinSectionsX();
            int endX = pageModel.getMaxSectionsX();
            int startY = pageModel.getMinSectionsY();
            int endY = pageModel.getMaxSectionsY();
            scoreBounds = new Rect((int) (startX * scale), (int) (startY * scale), (int) (endX * scale), (int) (endY * scale));
        }
        if (endBounds == null) {
            // Taken from the last section, so the page must have at least one section or the get
            // call throws.
            SectionModel endSection = pageModel.getSectionModelList().get(pageModel.getSectionModelList().size() - 1);
            endBounds = new Rect((int) (endSection.getX() * scale), (int) (endSection.getY() * scale), (int) (endSection.geteX() * scale), (int) (endSection.geteY() * scale));
        }
    }

    public void updateSlotsLine(int matchIndex) {
        LogUtil.e("更新走普线matchIndex:" + matchIndex);
        int firstSlot = 0;
        // Slot indexes are global across pages: with page sizes 12 and 10, page 1 starts at 12 and
        // accepts match indexes 12 to 21.
        for (int i = 0; i < pageIndex; i++) {
            firstSlot += scoreModel.getPageModelList().get(i).getSize();
        }
        // Only the page that holds the matched slot draws the play line.
        if (matchIndex < firstSlot || matchIndex >= firstSlot + scoreModel.getPageModelList().get(pageIndex).getSize()) {
            return;
        }
        SlotsModel startModel = scoreModel.getSlotsModelList().get(matchIndex);
        // The line ends at the next slot's right edge, or at its own right edge for the last slot
        // of the score.
        int endModelIndex = matchIndex == scoreModel.getSlotsModelList().size() - 1 ? matchIndex : matchIndex + 1;
        SlotsModel endModel = scoreModel.getSlotsModelList().get(endModelIndex);
        // The line takes the size of the matched slot, and only its x position moves.
        int width = (int) ((startModel.getEnd_x() - startModel.getStart_x()) * scale);
        int height = (int) ((startModel.getBottom_y() - startModel.getTop_y()) * scale);
        float leftMargin = startModel.getStart_x() * scale;
        float topMargin = startModel.getTop_y() * scale;
        float transXStart = startModel.getStart_x() * scale;
        float transXEnd = endModel.getEnd_x() * scale;
        // View changes are posted to the UI thread, and the line animates over 2000 ms.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showIndex(width, height, leftMargin, topMargin, transXStart, transXEnd, 2000);
            }
        });

    }

    public void showIndex(int width, int height, float leftMargin, float topMargin, float transXStart, float transXEnd, int duration) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = (int) leftMargin;
        params.topMargin = (int) topMargin;
        // The previous animation is cancelled and its view removed before a new line is added.
        if (translateAnimation != null) {
            translateAnimation.cancel();
        }
        if (selectLine != null) {
            binding.scoreContainer.removeView(selectLine);
        }
        selectLine = new View(getContext());
        // The colour is semi-transparent so the score stays visible under the line.
        selectLine.setBackgroundColor(Color.parseColor("#88D81B60"));
        selectLine.setLayoutParams(params);
        binding.scoreContainer.addView(selectLine);
        if (duration > 0) {
            // Moves the line by the distance from this slot's left edge to the next slot's right
            // edge, less 6 pixels: start x 100 and end x 180 at scale 1.5 give 270 - 150 - 6 = 114
            // pixels. Fill-after keeps the line there once the animation ends, and a duration of 0
            // leaves it static.
            translateAnimation = new TranslateAnimation(0, transXEnd - transXStart - 6, 0, 0);
            translateAnimation.setDuration(duration);
            translateAnimation.setFillEnabled(true);
            translateAnimation.setFillAfter(true);
            selectLine.setAnimation(translateAnimation);
            translateAnimation.startNow();
        }
    }


    public void showLabelList(int width, int height, float leftMargin, float topMargin) {
        // Adds an error-label list at the given position; a selection in it is only logged.
        ErrorListView errorListView = new ErrorListView(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.leftMargin = (int) leftMargin;
        params.topMargin = (int) topMargin;
        errorListView.setLayoutParams(params);
        binding.scoreContainer.addView(errorListView);
        errorListView.setOnSelectListener(new ErrorListView.OnSelectListener() {

            @Override
            public void onClick(int position) {
                LogUtil.e("选择了标签:" + position);
            }
        });
    }


    public void showSelectSection(int width, int height, float leftMargin, float topMargin, SlotsModel slotsModel, String labelName, int errorType) {
        // Type 0 clears the marking for this slot; SlotsModel does not override equals, so the
        // lookup matches only the same instance taken from the model list.
        if (errorType == 0) {
            if (errorSlotsModels.contains(slotsModel)) {
                // The index is taken before removal so the same position is then removed from both
                // view lists.
                int index = errorSlotsModels.indexOf(slotsModel);
                errorSlotsModels.remove(slotsModel);
                binding.scoreContainer.removeView(errorLines.get(index));
                errorLines.remove(index);
                binding.scoreContainer.removeView(errorNotes.get(index));
                errorNotes.remove(index);
            }
            return;
        }
        // Any other type adds a highlight 20 pixels taller than the slot and starting 10 pixels
        // above it, so it overlaps by 10 on each side; a slot marked twice gets two entries, and a
        // later type 0 removes only the first.
        SelectSectionView view = new SelectSectionView(getContext());
        LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(width, height + 20);
        lineLayoutParams.leftMargin = (int) leftMargin;
        lineLayoutParams.topMargin = (int) topMargin - 10;
        view.setLayoutParams(lineLayoutParams);
        binding.scoreContainer.addView(view);

        ErrorLabelView labelView = new ErrorLabelView(getActivity());
        labelView.setTag(slotsModel.getSectionIndex());
        // The label is 47x23dp, drawn 20 pixels left of and 70 pixels above the slot's scaled
        // corner.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(47), ScreenUtil.dip2px(23));
        layoutParams.leftMargin = (int) (slotsModel.getStart_x() * scale - 20);
        layoutParams.topMargin = (int) (slotsModel.getTop_y() * scale - 70);
        labelView.setLayoutParams(layoutParams);
        labelView.setLabelText(labelName);
        binding.scoreContainer.addView(labelView);
        // Appended in the same order in all three parallel lists.
        errorNotes.add(labelView);
        errorLines.add(view);
        errorSlotsModels.add(slotsModel);
    }




    public void selectAllSection() {
        // Keeps only the first child of the container and drops every other overlay before
        // drawing.
        binding.scoreContainer.removeViews(1, binding.scoreContainer.getChildCount() - 1);
        for (int i = 0; i < pageModel.getLineModelList().size(); i++) {
            // Each line's rectangle runs from its first section's top-left to its last section's
            // bottom-right, so every line needs at least one section.
            SectionModel startSection = pageModel.getLineModelList().get(i).getSectionModelList().get(0);
            SectionModel endSection = pageModel.getLineModelList().get(i).getSectionModelList().get(pageModel.getLineModelList().get(i).getSectionModelList().size() - 1);
            int width = (int) ((endSection.geteX() - startSection.getX()) * scale);
            int height = (int) ((endSection.geteY() - startSection.getY()) * scale);
            // Outside mode 2 the height is halved; for example a height of 200 becomes 100, and
            // mode 1 then draws from y*scale + 100, the lower half.
            if (playHandModel == 2) {
            } else {
                height = height / 2;
            }
            float topMargin = (playHandModel == 1 ? startSection.getY() * scale + height : startSection.getY() * scale);
            float leftMargin = startSection.getX() * scale;
            showSelectSection(width, height, leftMargin, topMargin);
        }
    }

    public void showSelectSection(int width, int height, float leftMargin, float topMargin) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = (int) leftMargin;
        params.topMargin = (int) topMargin;
        View view = new View(getContext());
        // In mode 2 no background is set, so the rectangles stay transparent.
        if (playHandModel != 2) {
            view.setBackgroundColor(Color.parseColor("#88ffffff"));
        }
        view.setLayoutParams(params);
        binding.scoreContainer.addView(view);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SectionSelectMessage message) {
        if (message != null) {
            // The hand mode applies even when this page is not the current one.
            playHandModel = message.getHand();
            selectAllSection();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AIScoreFlipMessage message) {
        // Only the fragment showing the current page flips, so one message moves by one page.
        if (pageIndex != currentPageIndex) {
            return;
        }
        if (message.isNext()) {
            toNext(false);
        } else {
            toPre();
        }
        // Sends the new page index as a string to the account stored under COACH_ACCID, together
        // with UserCache's latest room klass id.
        MessageHelper.sendAITurnPage(Prefs.getString("COACH_ACCID", ""), currentPageIndex + "", UserCache.getLatestRoomKlassId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ErrorLabelMessage message) {
        if (pageIndex != currentPageIndex) {
            return;
        }
        int totalSize = 0;
        // pageId counts from 1: pageId 2, a first page of 12 slots and slot index 3 give global
        // slot 15.
        for (int i = 0; i < message.getPageId() - 1; i++) {
            totalSize += scoreModel.getPageModelList().get(i).getSize();
        }
        SlotsModel slotsModel = scoreModel.getSlotsModelList().get(totalSize + message.getSlotIndex());
        int width = (int) ((slotsModel.getEnd_x() - slotsModel.getStart_x()) * scale);
        int height = (int) ((slotsModel.getBottom_y() - slotsModel.getTop_y()) * scale);
        // The character 弹 is removed from the name before it becomes the label text.
        showSelectSection(width, height, slotsModel.getStart_x() * scale, slotsModel.getTop_y() * scale, slotsModel, message.getName().replace("弹", ""), message.getTypeError());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CleanLabelMessage message) {
        // Runs on every fragment whatever its page; it removes all overlays except the first child
        // and resets the parallel lists together.
        binding.scoreContainer.removeViews(1, binding.scoreContainer.getChildCount() - 1);
        errorSlotsModels.clear();
        errorLines.clear();
        errorNotes.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TurnPageMessgae messgae) {
        if (pageIndex != currentPageIndex) {
            return;
        }
        // The page comes from the message; only negative values are clamped when posting, while
        // the field and the indicator get the raw value.
        this.currentPageIndex = messgae.getPage();
        EventBus.getDefault().post(new UpdateAIIndicatorMessage(currentPageIndex));
        mViewModel.getCurrentPageIndex().postValue(currentPageIndex < 0 ? 0 : currentPageIndex);
    }
}
