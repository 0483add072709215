/*
 * Books a free trial class. On create it binds views, sizes the banner image, then fetches the
 * bookable dates and shows them in a three-column grid. The fetch fills two parallel lists:
 * display labels for the adapter, and the date values sent back, linked by the adapter's selected
 * index. Commit checks that a date is chosen, logs a tracking event and posts the date. A reply
 * carrying a datetime opens the success screen and closes this one.
 */
package com.lanvavel.subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.net.NetCallback;
import com.zalnerio.uikit.ExpandGirdView;
import com.zalnerio.util.DateUtil;
import com.zalnerio.util.ScreenUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.menu.bean.SubscribeDateBean;
import com.lanvavel.subscribe.adapter.SubscribeCommitAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 预约免费体验课程
 **/
@Route(path = "/app/subscribe")
public class SubscribeActivity extends BaseActivity {

    @BindView(R.id.subscribe_date_gird)
    ExpandGirdView subscribeDateGird;
    @BindView(R.id.iv_order_klass_bg)
    ImageView ivOrderKlassBg;
    @BindView(R.id.sl_subscribe)
    ScrollView slSubscribe;

    private SubscribeCommitAdapter subscribeCommitAdapter;
    /**
     * formatDates gets getDate() values and dates gets getFormat() labels, appended in the same
     * loop, so one index names the same day in both.
     */
    private ArrayList<String> formatDates = new ArrayList<>();
    private ArrayList<String> dates = new ArrayList<>();

    private String dateTime = "";

    private final static String EXTRA_SUBSCRIBE_TYPE = "EXTRA_SUBSCRIBE_TYPE";

    private int type;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this screen in
     * the task rather than stacking on top of them.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, SubscribeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_SUBSCRIBE_TYPE, type);
        context.startActivity(intent);
    }

    private void parseIntent(){
        // Defaults to 0 when the caller did not put the extra.
        type = getIntent().getIntExtra(EXTRA_SUBSCRIBE_TYPE, 0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);

        // Binding must follow setContentView so the views exist, and must precede initData, which
        // resizes ivOrderKlassBg.
        ButterKnife.bind(this);

        parseIntent();

        initData();
    }

    @OnClick(R.id.tv_subscribe_commit)
    public void commitSubscribeClick() {
        commitSubscribe();
    }

    public void initData() {
        // Full screen width at a 363:1125 height ratio in integer math; a 1080-pixel-wide screen
        // gives 1080*363/1125 = 348 pixels high.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.screenWidth, ScreenUtil.screenWidth * 363 / 1125);
        ivOrderKlassBg.setLayoutParams(layoutParams);
        initNetWeekAndate();
    }

    private void initNetWeekAndate() {
        HashMap<String, String> params = new HashMap<>();
        netUtil.addParams(params);
        netUtil.get("http://app.example/api/appointments/create", new NetCallback<String>(this) {

            @Override
            public void onSuccess(String s, long l) {
                List<SubscribeDateBean> listDate = gson.fromJson(s, new TypeToken<List<SubscribeDateBean>>() {
                }.getType());
                for (int i = 0; i < listDate.size(); i++) {
                    dates.add(listDate.get(i).getFormat());
                    formatDates.add(listDate.get(i).getDate());
                }
                // The grid is shown and given its adapter only after a successful reply; onError
                // and onFailure leave the screen as it is.
                slSubscribe.setVisibility(View.VISIBLE);
                subscribeCommitAdapter = new SubscribeCommitAdapter(SubscribeActivity.this, dates);
                // Both branches give 3, so the grid is three columns wide whatever the date count.
                subscribeDateGird.setNumColumns(dates.size() % 3 == 0 ? 3 : 3);
                subscribeDateGird.setAdapter(subscribeCommitAdapter);
            }

            @Override
            public void onError(String e) {
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }

        });
    }

    /**
     * 预约日期体验课接口
     */
    public void commitSubscribe() {
        // The adapter is null until the dates have loaded, and a select of -1 means no date is
        // picked; either way a toast asks for a date and nothing is sent.
        if (subscribeCommitAdapter == null || subscribeCommitAdapter.getSelect() == -1) {
            KplToast.INSTANCE.postInfo("请预约上课日期哟");
            return;
        }
        HashMap<String, String> trackParams = new HashMap<>();
        // The index is read from formatDates, so the value sent is the getDate() form of the label
        // the user tapped.
        String select = formatDates.get(subscribeCommitAdapter.getSelect());
        trackParams.put("date", select);
        trackParams.put("week", DateUtil.getWeekFormDate(select));
        TrackUtil.trackEvent("submitAppointfree_class_App", trackParams, false);
        HashMap<String, String> params = new HashMap<>();
        params.put("start_date", select);
        netUtil.addParams(params);
        netUtil.post("http://app.example/api/appointments", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String s, long l) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString throws when datetime is missing, which lands in the catch and
                    // shows a retry toast instead of leaving the screen.
                    dateTime = jsonObject.getString("datetime");
                    if (dateTime != null) {
                        startActivity(new Intent(SubscribeActivity.this, SubscribeSuccessActivity.class));
                        // finish removes the booking form, so going back from the success page
                        // skips it.
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    KplToast.INSTANCE.postInfo("预约结果获取失败，请稍后重试");
                }

            }

            @Override
            public void onError(String e) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }


        });
    }
}
