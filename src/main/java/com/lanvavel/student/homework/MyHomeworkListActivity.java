/*
 * Shows a paged list of homework that supports pull-to-refresh and load-more. onCreate binds the
 * views, reads the class and homework ids, and wires the adapter and refresh listener. Every
 * onResume reloads page one. pageFlag tracks the current page and is moved forward, reset or
 * rolled back by getReportList and its callbacks. Two EventBus handlers, run on the main thread,
 * either reload the list or send a PUT that binds a homework to a class and then update the
 * adapter.
 */
package com.lanvavel.student.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.UserCache;
import com.zalnerio.net.NetCallback;
import com.zalnerio.util.system.NetworkUtil;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.homework.adapter.MyHomeworkAdapter;
import com.lanvavel.student.homework.event.ExerciseHomeworkMessage;
import com.lanvavel.student.homework.model.bean.HomeworkListBean;
import com.lanvavel.student.menu.event.RefreshReportMessage;
import com.lanvavel.util.refresh.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyHomeworkListActivity extends BaseActivity {

  @BindView(R.id.report_list)
  RecyclerView reportList;
  @BindView(R.id.refresh)
  RefreshLayout pullToRefreshLayout;
  /**
   * This same list instance is handed to the adapter and is cleared on each first-page reload.
   */
  private ArrayList<HomeworkListBean.HomeworlBeanItem> reportBeans = new ArrayList<>();
  private MyHomeworkAdapter homeworkAdapter;
  /**
   * The page number is one-based and never rolled back below 1.
   */
  private int pageFlag = 1;
  private static final String EXTRA_KLASS_ID = "EXTRA_KLASS_ID";
  private static final String EXTRA_HOMEWORK_ID = "EXTRA_HOMEWORK_ID";

  public static void start(Context context, String klassID, String homeworkID) {
    Intent intent = new Intent();
    intent.setClass(context, MyHomeworkListActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra(EXTRA_KLASS_ID, klassID);
    intent.putExtra(EXTRA_HOMEWORK_ID, homeworkID);
    context.startActivity(intent);
  }
  private String klassId;
  private String homeworkId;
  /**
   * klassId goes to the adapter; homeworkId is passed along with every page added to the adapter.
   */
  private void parseIntent() {
    klassId = getIntent().getStringExtra(EXTRA_KLASS_ID);
    homeworkId = getIntent().getStringExtra(EXTRA_HOMEWORK_ID);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_homework_list);
    ButterKnife.bind(this);
    parseIntent();
    initData();
  }

  @Override
  public void onResume() {
    // The initial load comes from here, since onCreate fetches nothing; returning to the screen
    // also restarts from page one.
    getReportList(false);
    super.onResume();
  }

  public void initData() {
    reportList.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    reportList.setLayoutManager(layoutManager);
    // The adapter exists before any fetch, so the callbacks can always add to it.
    homeworkAdapter = new MyHomeworkAdapter(MyHomeworkListActivity.this, reportBeans,klassId,null);
    reportList.setAdapter(homeworkAdapter);
    pullToRefreshLayout.setRefreshListener(new RefreshLayout.RefreshListener() {
      @Override
      public void refresh() {
        // When offline, the spinner is stopped but the request is still sent.
        if (!NetworkUtil.isNetAvailable(UserCache.getContext())) {
          pullToRefreshLayout.finishRefresh();
        }
        getReportList(false);
      }

      @Override
      public void loadMore() {
        if (!NetworkUtil.isNetAvailable(UserCache.getContext())) {
          pullToRefreshLayout.finishLoadMore();
        }
        getReportList(true);
      }
    });
  }

  /**
   * A RefreshReportMessage reloads from page one.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(RefreshReportMessage homeworkMessage) {

    getReportList(false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(ExerciseHomeworkMessage exerciseHomeworkMessage) {
    // Forwards the homework id, class id and bind type carried by the message.
    exerciseHomeOne(exerciseHomeworkMessage.getHomeworkId(),exerciseHomeworkMessage.getKlassId(),exerciseHomeworkMessage.getType());
  }

  private void exerciseHomeOne(final String id,String klass_id, final int ptype) {
    Map<String, String> parsms = new HashMap<>();
    parsms.put("homework_id", id);
    // The int type travels as its decimal text, so 2 becomes "2".
    parsms.put("bind_type", ptype+"");
    netUtil.addParams(parsms);
    // A PUT to a path ending in the class id; on success the adapter is told about the homework id
    // and type with a null list.
    netUtil.put("http://api.homework.example/api/bind_klass/" + klass_id, this, new NetCallback<String>(this) {

      @Override
      public void onError(String msg) {

      }


      @Override
      public void onFailure(Call call, Exception e) {

      }

      @Override
      public void onSuccess(String response, long time) {
          homeworkAdapter.addHomeworkss(null,id,ptype);
      }

    });
  }
  /**
   * b true means load the next page and append to the list; b false resets to page one. Example:
   * at page 3, load-more asks for page 4; if that fails or comes back empty, pageFlag returns to 3
   * so the next load-more asks for page 4 again.
   */
  public void getReportList(final boolean b) {
    if (b) {
      pageFlag++;
    } else {
      pageFlag = 1;
      // Clearing and notifying before the request empties the screen at once, even if the reload
      // later fails.
      reportBeans.clear();
      if (homeworkAdapter != null) {
        homeworkAdapter.notifyDataSetChanged();
      }
    }
    netUtil.addParam("", "");
    netUtil.get("http://api.homework.example/api/homework_list/" + pageFlag, new NetCallback<String>(this) {
      @Override
      public void onFailure(Call call, Exception e) {
        // Only a load-more advanced the page, so only a load-more is undone.
        if (b && pageFlag > 1) {
          pageFlag--;
        }
        if (pullToRefreshLayout != null) {
          pullToRefreshLayout.finishRefresh();
          pullToRefreshLayout.finishLoadMore();
        }
      }

      @Override
      public void onError(String msg) {
        if (b && pageFlag > 1) {
          pageFlag--;
        }
        pullToRefreshLayout.finishRefresh();
        pullToRefreshLayout.finishLoadMore();
      }

      @Override
      public void onSuccess(String response, long time) {

        try {
          // The spinners are stopped before parsing, so they stop even if parsing throws.
          pullToRefreshLayout.finishRefresh();
          pullToRefreshLayout.finishLoadMore();
          HomeworkListBean homeworkListBean = gson.fromJson(response, HomeworkListBean.class);
          // The end-of-list toast is shown only past page one when the fetched page is empty.
          if (pageFlag > 1 && (homeworkListBean.list == null || homeworkListBean.list.size() == 0)) {
            // The page is rolled back so the next load-more retries the same page number.
            pageFlag--;
            KplToast.INSTANCE.postInfo("已经加载到底了哦");

          } else {
            // An empty or null first page still goes to the adapter, and type 1 is always used
            // here.
            homeworkAdapter.addHomeworkss(homeworkListBean.list,homeworkId,1);
          }
        } catch (Exception e) {
          // Any parse or adapter error is only printed; nothing is added to the list and the page
          // number is not rolled back.
          e.printStackTrace();
        }
      }
    });
  }


}
