/*
 * Shows the details of one homework, whose id arrives as an intent extra. onCreate binds the
 * views, reads the id and fetches the detail JSON. The success callback turns the "homework"
 * object into a HomeworkDetailBean and its "review" array into a list of review items, then hands
 * both to setData. setData fills the texts and switches each content view against its empty
 * placeholder. A tap on the score row opens a stave screen through ARouter with the score image
 * paths split out of the bean. onDestroy stops the audio view.
 */
package com.lanvavel.student.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.net.NetCallback;
import com.zalnerio.uikit.KplShadeImageView;
import com.zalnerio.uikit.SeeMoreTextView;
import com.lanvavel.student.R;
import com.lanvavel.student.homework.adapter.ReviewAdapter;
import com.lanvavel.student.homework.bean.HomeworkDetailBean;
import com.lanvavel.uikit.KplPlaySoundView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkDetailActivity extends BaseActivity {

  /**
   * Key written by start and read by parseIntent, so both must use this same constant.
   */
  private static final String EXTRA_HOMEWORK_ID = "EXTRA_HOMEWORK_ID";
  @BindView(R.id.homework_teacher_image)
  KplShadeImageView homeworkTeacherImage;
  @BindView(R.id.homework_teacher_name)
  TextView homeworkTeacherName;
  @BindView(R.id.homwork_time)
  TextView homworkTime;
  @BindView(R.id.homework_scores_name)
  TextView homeworkScoresName;
  @BindView(R.id.homework_scores_time)
  TextView homeworkScoresTime;
  @BindView(R.id.klass_report_teacher_comment)
  LinearLayout klassReportTeacherComment;
  @BindView(R.id.tv_need_empty)
  TextView tvNeedEmpty;
  @BindView(R.id.tv_klass_teacher_require)
  SeeMoreTextView tvKlassTeacherRequire;
  @BindView(R.id.tv_klass_teacher_audio)
  KplPlaySoundView tvKlassTeacherAudio;
  @BindView(R.id.tv_piyue_empty)
  TextView tvPiyueEmpty;
  @BindView(R.id.homework_piyue)
  TextView homeworkPiyue;
  @BindView(R.id.homework_commit)
  TextView homeworkCommit;
  @BindView(R.id.review_list)
  RecyclerView reviewList;
  @BindView(R.id.rl_scores)
  RelativeLayout rlScores;
  /**
   * Stays null until the detail request succeeds; getStavePath reads it when the score row is
   * tapped, so a tap before that yields an empty path list.
   */
  private HomeworkDetailBean homeworkDetailBean;
  private ReviewAdapter reviewAdapter;
  private String homeworkID;

  /**
   * FLAG_ACTIVITY_CLEAR_TOP clears any activities stacked above an existing instance of this
   * screen in the task.
   */
  public static void start(Context context, String homeworkId) {
    Intent intent = new Intent();
    intent.setClass(context, HomeworkDetailActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra(EXTRA_HOMEWORK_ID, homeworkId);
    context.startActivity(intent);
  }

  private void parseIntent() {
    // Null when the extra is missing; string concatenation then puts the text "null" into the
    // request path.
    homeworkID = getIntent().getStringExtra(EXTRA_HOMEWORK_ID);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_homework_detail);
    // Binding must come before initData, because both the network callbacks and the click listener
    // touch the bound views.
    ButterKnife.bind(this);
    parseIntent();
    initData();
  }

  private void initData() {
    Map<String, String> pars = new HashMap<>();
    netUtil.addParams(pars);
    // The homework id is the last path segment of the request; results arrive through the callback
    // below.
    netUtil.get("http://api.homework.example/api/homework_detail/" + homeworkID, this, new NetCallback<String>(this) {

      @Override
      public void onError(String msg) {

      }

      @Override
      public void onFailure(Call call, Exception e) {

      }

      @Override
      public void onSuccess(String response, long time) {
        // The "homework" text is parsed twice: once by Gson into the bean, and once as a
        // JSONObject only to pull out its "review" array text.
        try {
          JSONObject jsonObject = new JSONObject(response);
          String homeworkBeanInfo = jsonObject.getString("homework");
          homeworkDetailBean = gson.fromJson(homeworkBeanInfo, HomeworkDetailBean.class);
          JSONObject jsonlistObject = new JSONObject(homeworkBeanInfo);
          String listInfo = jsonlistObject.getString("review");
          // The TypeToken gives Gson the element type of the list. Gson builds an ArrayList for a
          // List type, which is why the result fits the ArrayList variable.
          ArrayList<HomeworkDetailBean.ReviewItem> listReviewBean = gson
              .fromJson(listInfo, new TypeToken<List<HomeworkDetailBean.ReviewItem>>() {

              }.getType());
          setData(homeworkDetailBean, listReviewBean);
        } catch (JSONException e) {
          e.printStackTrace();
          Toast.makeText(HomeworkDetailActivity.this, "作业详情加载失败", Toast.LENGTH_SHORT).show();
        }

      }
    });


    // The listener is attached right away rather than after the response; the path list is
    // computed at tap time from whatever bean is loaded then.
    rlScores.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only the stave image paths carry data; the score id and voice file path extras are sent
        // as empty strings.
        ARouter.getInstance().build("/score/stave_show")
            .withStringArrayList("EXTRA_STAVE_PATH", getStavePath())
            .withString("EXTRA_SCORE_ID", "")
            .withString("EXTRA_VOICE_FILEPATH", "").navigation();
      }
    });
  }

  // pics holds the score image paths separated by ';'
  private ArrayList<String> getStavePath() {
    // A missing bean, a null pics string or an empty one all give an empty list, not null.
    if (homeworkDetailBean == null || homeworkDetailBean.getPics() == null
        || homeworkDetailBean.getPics().length() <= 0) {
      return new ArrayList<>();
    }
    // String.split drops trailing empty strings, so "a.png;b.png;" gives the two entries "a.png"
    // and "b.png".
    String[] strings = homeworkDetailBean.getPics().split(";");
    List<String> stringList = Arrays.asList(strings);
    // Arrays.asList returns a fixed-size view; copying it into an ArrayList gives the type that
    // withStringArrayList takes.
    return new ArrayList<>(stringList);
  }

  private void setData(HomeworkDetailBean homeworkDetailBean,
      ArrayList<HomeworkDetailBean.ReviewItem> reviewBeanList) {
    homeworkTeacherName.setText(homeworkDetailBean.getSaas_coach_name());
    homworkTime.setText(homeworkDetailBean.getHomework_time());
    // The same homework time fills both the header and the score row.
    homeworkScoresTime.setText(homeworkDetailBean.getHomework_time());
    homeworkScoresName.setText(homeworkDetailBean.getMusic_name());
    // The requirement text is shown only when it differs from this exact literal; showing it also
    // hides the shared need-empty placeholder.
    if (!homeworkDetailBean.getSaas_coach_require().equals("暂无主课老师要求")) {
      tvKlassTeacherRequire.setText(homeworkDetailBean.getSaas_coach_require());
      tvKlassTeacherRequire.limitTextViewString(homeworkDetailBean.getSaas_coach_require(), 150,
          tvKlassTeacherRequire, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
          });
      tvKlassTeacherRequire.setVisibility(View.VISIBLE);
      tvNeedEmpty.setVisibility(View.GONE);
    }

    // A non-empty audio path makes the player visible and likewise hides the need-empty
    // placeholder.
    if (!TextUtils.isEmpty(homeworkDetailBean.getHomework_audio())) {
      tvKlassTeacherAudio.setVoiceFilePath(homeworkDetailBean.getHomework_audio());
      tvKlassTeacherAudio.setVisibility(View.VISIBLE);
      tvNeedEmpty.setVisibility(View.GONE);
    }

    // The placeholder is forced visible only when both checks above failed; either a requirement
    // or an audio path alone is enough to keep it hidden.
    if (homeworkDetailBean.getSaas_coach_require().equals("暂无主课老师要求") && TextUtils
        .isEmpty(homeworkDetailBean.getHomework_audio())) {
      tvNeedEmpty.setVisibility(View.VISIBLE);
    }

    homeworkCommit.setText("共提交" + homeworkDetailBean.getTotal_commit() + "次");
    homeworkPiyue.setText("获得批阅" + homeworkDetailBean.getTotal_review() + "次");

    // With at least one review, the list gets a layout manager whose canScrollVertically returns
    // false, so the RecyclerView itself never scrolls vertically.
    if (reviewBeanList.size() > 0) {
      reviewList.setHasFixedSize(true);
      LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
        @Override
        public boolean canScrollVertically() {
          return false;
        }
      };
      reviewList.setLayoutManager(layoutManager);
      reviewAdapter = new ReviewAdapter(HomeworkDetailActivity.this, reviewBeanList);
      reviewList.setAdapter(reviewAdapter);
      tvPiyueEmpty.setVisibility(View.GONE);
    } else {
      // With no reviews, the list is hidden and its empty text is shown instead.
      reviewList.setVisibility(View.GONE);
      tvPiyueEmpty.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops any playback started from the audio view once the screen is torn down.
    tvKlassTeacherAudio.stop();
  }

}
