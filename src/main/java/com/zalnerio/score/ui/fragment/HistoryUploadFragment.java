/*
 * Shows the user's uploaded scores in a grid, where each score can be opened in a detail screen,
 * deleted in batches, or added to or removed from the class named by klassId. The arguments bundle
 * seeds the view model's score list, and an observer on that list picks a grid of three columns or
 * a single column and feeds the adapter. Pull-to-refresh and load-more are passed to the view
 * model, whose status streams stop the refresh layout's indicators. Add and remove requests show a
 * cancelable loading dialog, keep a cached per-class score count in step, and post a
 * RefreshPrepareMessage on success.
 */
package com.zalnerio.score.ui.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnerio.common.BaseFragment;
import com.zalnerio.common.UserCache;
import com.zalnerio.common.event.ChooseScoreMessage;
import com.zalnerio.common.event.RefreshPrepareMessage;
import com.zalnerio.score.R;
import com.zalnerio.score.adapter.HistoryUploadScoreAdapter;
import com.zalnerio.score.databinding.ScoreFragmentHistoryBooksBinding;
import com.zalnerio.score.model.ScoreDetailBean;
import com.zalnerio.score.ui.activity.ScoreDetailActivity;
import com.zalnerio.score.ui.viewbean.LoadStatus;
import com.zalnerio.score.viewmodel.HistoryUploadViewModel;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.widget.KplToast;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for the adapter's add, click and selection callbacks, for the refresh
 * layout's refresh and load-more gestures, and for the three batch-edit controls wired in
 * initView.
 */
public class HistoryUploadFragment extends BaseFragment<ScoreFragmentHistoryBooksBinding> implements View.OnClickListener,
        HistoryUploadScoreAdapter.OnItemAddListener,
        HistoryUploadScoreAdapter.OnItemClickListener,
        HistoryUploadScoreAdapter.OnItemSelectedListener,
        OnLoadMoreListener,
        OnRefreshListener {
    private static final String TAG = "HistoryUploadFragment";
    /**
     * Scoped to this fragment through ViewModelProviders, so it holds the score list and load
     * states that the observers in initViewModel react to.
     */
    private HistoryUploadViewModel viewModel;

    private HistoryUploadScoreAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return bindingContentView(R.layout.score_fragment_history_books);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initView creates the adapter and layoutManager that the observers
        // registered in initViewModel touch, and initData needs both the adapter and viewModel to
        // exist.
        initView();
        initViewModel();
        initData();
    }

    /**
     * Filled only from the arguments bundle; if there are no arguments they stay null and false,
     * and klassId is then passed as null to refresh, loadMore and the choose requests.
     */
    private String klassId;
    private String klassType;
    private String from;
    private String name;
    private boolean isChoose;

    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // getParcelableArrayList returns an ArrayList, so the cast below holds; a missing
            // "upload" key gives null, which the list observer treats as an empty list.
            List<ScoreDetailBean> uploads = args.getParcelableArrayList("upload");
            klassId = args.getString("klassId", "");
            klassType = args.getString("klassType", "");
            from = args.getString("from", "");
            name = args.getString("name", "");
            isChoose = args.getBoolean("isChoose", false);
            adapter.setKlassId(klassId);
            adapter.setChoose(isChoose);
            // Setting the LiveData value runs the observer from initViewModel, which sizes the
            // grid and hands the list to the adapter.
            viewModel.getScoreList().setValue((ArrayList<ScoreDetailBean>) uploads);
        }
    }

    /**
     * Kept as fields so the loading dialog's cancel listener and onDestroy can dispose a choose or
     * unchoose request that is still in flight.
     */
    private Disposable unChooseScoreDisposable;
    private Disposable chooseScoreDisposable;

    /**
     * Held as a field because the list observer and the delete handler change its span count
     * between 1 and 3.
     */
    private GridLayoutManager layoutManager;

    private void initView() {
        adapter = new HistoryUploadScoreAdapter();
        adapter.setOnItemSelectedListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemAddListener(this);

        // Starts with one column and becomes three only once the observer sees a non-empty list.
        layoutManager = new GridLayoutManager(getContext(), 1);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Spaces a three-column grid by hand, with the gaps taken from the list width and each
        // item's fixed layout width.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int rvWidth = parent.getWidth();
                int width = view.getLayoutParams().width;
                // The leftover width split three ways, e.g. rvWidth 1080 and width 300 give space
                // = (1080 - 900) / 3 = 60.
                int space = (rvWidth - (width * 3)) / 3;
                LogUtil.d(TAG, "rvWidth:" + rvWidth + ";width:" + width + ";space:" + space);

                // For position 4, column is 4 % 3 = 1 and row is 4 / 3 = 1, so there is no top
                // offset and the left offset is space / 2, which is 30 in the example above.
                int position = parent.getChildLayoutPosition(view);
                int column = position % 3;
                int row = position / 3;
                // Only the first row gets a top margin; every row gets the same bottom margin.
                if (row == 0) {
                    outRect.top = ScreenUtil.dip2px(10f);
                }
                outRect.bottom = ScreenUtil.dip2px(20f);

                // The first column gets no left offset, the middle one gets half the gap and the
                // last one the full gap. Right offsets are never set.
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
                        break;
                }
            }
        });

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.batchEditTv.setOnClickListener(this);
        binding.containerAllCheck.setOnClickListener(this);
        binding.deleteSelectedScores.setOnClickListener(this);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(HistoryUploadViewModel.class);
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed, even
        // though the fragment itself may live on.
        viewModel.getScoreList().observe(getViewLifecycleOwner(), new Observer<ArrayList<ScoreDetailBean>>() {
            @Override
            public void onChanged(@Nullable ArrayList<ScoreDetailBean> scores) {
                // A null or empty list hides the batch-edit header and drops to one column. Null
                // is still passed to the adapter below.
                if (scores != null && scores.size() > 0) {
                    binding.containerPart1.setVisibility(View.VISIBLE);
                    layoutManager.setSpanCount(3);
                } else {
                    binding.containerPart1.setVisibility(View.GONE);
                    layoutManager.setSpanCount(1);
                }
                adapter.setData(scores);

            }
        });

        // Both COMPLETED and FAILURE stop the refresh indicator, and FAILURE also shows an error
        // toast. Null and any other status are ignored.
        viewModel.getRefreshStatus().observe(getViewLifecycleOwner(), new Observer<LoadStatus>() {
            @Override
            public void onChanged(@Nullable LoadStatus loadStatus) {
                if (loadStatus == null) {
                    return;
                }
                switch (loadStatus) {
                    case COMPLETED: {
                        binding.refreshLayout.finishRefresh();
                        break;
                    }
                    case FAILURE: {
                        binding.refreshLayout.finishRefresh();
                        KplToast.INSTANCE.postError("刷新出错了哦～");
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        // Mirrors the refresh observer for the load-more indicator, with its own error toast.
        viewModel.getLoadStatus().observe(getViewLifecycleOwner(), new Observer<LoadStatus>() {
            @Override
            public void onChanged(@Nullable LoadStatus loadStatus) {
                if (loadStatus == null) {
                    return;
                }
                switch (loadStatus) {
                    case COMPLETED: {
                        binding.refreshLayout.finishLoadMore();
                        break;
                    }
                    case FAILURE: {
                        binding.refreshLayout.finishLoadMore();
                        KplToast.INSTANCE.postError("加载出错了哦～");
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Auto load-more is switched off here and is not switched back on anywhere in this
        // fragment.
        refreshLayout.setEnableAutoLoadMore(false);
        viewModel.refresh(klassId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Re-enables pull-to-refresh on the shared refresh layout before asking the view model for
        // the next batch for this class.
        refreshLayout.setEnableRefresh(true);
        viewModel.loadMore(klassId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.batch_edit_tv) {
            setBatchEditMode();
        } else if (id == R.id.container_all_check) {
            // Toggles the all-check box from its current state and pushes the new value to every
            // item through the adapter.
            boolean check = !binding.allCheck.isChecked();
            binding.allCheck.setChecked(check);
            adapter.setAllSelected(check);
            LogUtil.d("all check container");
        } else if (id == R.id.delete_selected_scores) {
            // Asks the view model to delete the selected scores and then removes them from the
            // adapter at once, without waiting for the deletion's outcome.
            ArrayList<ScoreDetailBean> data = adapter.getSelectedData();
            LogUtil.d("delete selected data : " + data);
            viewModel.deleteScores(data);
            adapter.removeData(data);
            // Once the last item is gone, both header containers are hidden and the grid goes back
            // to one column, as the list observer does for an empty list.
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                binding.containerPart1.setVisibility(View.GONE);
                binding.containerPart2.setVisibility(View.GONE);
                layoutManager.setSpanCount(1);
            }
            disableDeleteBtn();
            binding.allCheck.setChecked(false);
            // The tracking event is sent with an empty parameter map.
            Map<String, Object> params = new HashMap<>();
            TrackUtil.trackEvent("delete_self_uploadhistory", params, false);
        }
    }

    /**
     * Toggles the adapter's edit mode and keeps the button label and the delete bar in step with
     * it. Leaving edit mode also resets the delete button and the all-check box.
     */
    private void setBatchEditMode() {
        if (!adapter.isEditMode()) {
            adapter.openEditMode();
            binding.batchEditTv.setText(R.string.score_select_cancel_text);
            binding.containerPart2.setVisibility(View.VISIBLE);
        } else {
            adapter.closeEditMode();
            binding.batchEditTv.setText(R.string.score_batch_edit);
            binding.containerPart2.setVisibility(View.GONE);
            disableDeleteBtn();
            binding.allCheck.setChecked(false);
        }

    }

    /**
     * The adapter passes the total number of items now selected. With 6 items, a count of 6 ticks
     * the all-check box, 4 clears it, and 0 disables the delete button without touching the box.
     */
    @Override
    public void onItemSeleted(boolean srcSelected, ScoreDetailBean data, int dataSelectedCount) {
        if (dataSelectedCount > 0) {
            enableDeleteBtn(dataSelectedCount);
            if (dataSelectedCount == adapter.getItemCount()) {
                binding.allCheck.setChecked(true);
            } else {
                binding.allCheck.setChecked(false);
            }
        } else {
            disableDeleteBtn();
        }
    }

    /**
     * Shows the selected count in the label, e.g. 3 selected gives "删除(3)".
     */
    private void enableDeleteBtn(int dataSelectedCount) {
        binding.deleteSelectedScores.setClickable(true);
        binding.deleteSelectedScores.setEnabled(true);
        binding.deleteSelectedScores.setText("删除(" + dataSelectedCount + ")");
    }

    private void disableDeleteBtn() {
        binding.deleteSelectedScores.setText("删除");
        binding.deleteSelectedScores.setClickable(false);
        binding.deleteSelectedScores.setEnabled(false);
    }

    /**
     * Opens the detail screen with the whole list and the tapped item's index, so it can page
     * through the same list. If the item is not found, indexOf passes -1.
     */
    @Override
    public void onItemClick(ScoreDetailBean data) {
        ArrayList<ScoreDetailBean> datas = adapter.getData();
        int currentIndex = datas.indexOf(data);
        ScoreDetailActivity.start(getContext(), datas, currentIndex, klassId, isChoose, klassType, from);
        // A tracking event is sent only in choose mode, after the detail screen has already been
        // started.
        if (!isChoose) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("current_module", from); // 进入当前 页面前 所在的页面
        params.put("course_type", klassType); // 课程类型
        params.put("bookID", data.getBook_id());
        params.put("bookTitle", data.getBook_name());
        params.put("current_tab", name); // tab 的名字
        TrackUtil.trackEvent("uploadBookview", params, false);
    }

    /**
     * srcCan true means the score can still be chosen, so it is added to the class; false means it
     * is already chosen, so it is removed.
     */
    @Override
    public void onItemAdd(boolean srcCan, ScoreDetailBean data) {
        // 选择用户已经上传乐谱
        if (srcCan) {
            setChooseScore(data);
        } else {
            unChooseScore(data);
        }
    }

    private void unChooseScore(final ScoreDetailBean scoreDetailBean) {
        // Cancelling the dialog disposes the pending request, so neither result callback runs and
        // the count and flag stay unchanged.
        KplLoadingDialog.showLoadingDialog(getContext(), "拼命取消中", 1, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (unChooseScoreDisposable != null && !unChooseScoreDisposable.isDisposed()) {
                    unChooseScoreDisposable.dispose();
                }
            }
        });
        // On success the item becomes choosable again, the cached class score count drops by one,
        // and a RefreshPrepareMessage is posted. A false result or an error only hides the dialog
        // and shows a failure toast.
        unChooseScoreDisposable = viewModel.cancelChooseScore(klassId, scoreDetailBean.getId())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        LogUtil.d("unChooseScore : " + success);
                        KplLoadingDialog.hideLoadingDialog();
                        if (success) {
                            scoreDetailBean.setCan_choose(true);
                            int latestRoomKlassScoreCount = UserCache.getLatestRoomKlassScoreCount();
                            UserCache.setLatestRoomKlassScoreCount(latestRoomKlassScoreCount - 1);
                            KplToast.INSTANCE.postInfo("取消乐谱成功～");
                            EventBus.getDefault().post(new RefreshPrepareMessage());
                        } else {
                            KplToast.INSTANCE.postInfo("取消乐谱失败～");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("unChooseScore : " + throwable.toString());
                        KplLoadingDialog.hideLoadingDialog();
                        KplToast.INSTANCE.postInfo("取消乐谱失败～");
                    }
                });
    }

    /**
     * Refuses locally once the cached count reaches 30, without any request. Otherwise it mirrors
     * unChooseScore: on success it marks the item chosen, adds one to the count and posts a
     * RefreshPrepareMessage.
     */
    private void setChooseScore(final ScoreDetailBean scoreDetailBean) {
        // 达到最大的添加数量
        int latestRoomKlassScoreCount = UserCache.getLatestRoomKlassScoreCount();
        if (latestRoomKlassScoreCount >= 30) {
            KplToast.INSTANCE.postInfo(getString(R.string.score_max_count_tips));
            return;
        }

        KplLoadingDialog.showLoadingDialog(getContext(), "拼命加载中", 1, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (chooseScoreDisposable != null && !chooseScoreDisposable.isDisposed()) {
                    chooseScoreDisposable.dispose();
                }
            }
        });
        // The count is read again inside the callback rather than reusing the value checked above,
        // so changes made while the request was pending are counted.
        chooseScoreDisposable = viewModel.chooseScore(klassId, scoreDetailBean.getId())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        LogUtil.d("setChooseScore : " + success);
                        KplLoadingDialog.hideLoadingDialog();
                        if (success) {
                            scoreDetailBean.setCan_choose(false);
                            int latestRoomKlassScoreCount = UserCache.getLatestRoomKlassScoreCount();
                            UserCache.setLatestRoomKlassScoreCount(latestRoomKlassScoreCount + 1);
                            KplToast.INSTANCE.postInfo("添加乐谱成功");
                            EventBus.getDefault().post(new RefreshPrepareMessage());
                        } else {
                            KplToast.INSTANCE.postInfo("添加乐谱失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("setChooseScore : " + throwable.toString());
                        KplLoadingDialog.hideLoadingDialog();
                        KplToast.INSTANCE.postInfo("添加乐谱失败");
                    }
                });
    }

    /**
     * Disposes any request still running and hides its dialog, so that no callback touches this
     * fragment's dialog or data after it is destroyed.
     */
    @Override
    public void onDestroy() {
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
     * Runs on the main thread and marks the score with the given id as chosen or not in the
     * adapter, keeping the list in step when the choice is changed outside this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChooseScoreMessage message) {
        adapter.update(message.getScoreId(), message.isChoose());
    }
}
