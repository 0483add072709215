/*
 * Confirmation screen shown after booking. It sets a fixed title and makes both the back area and
 * the see-class button close the screen. It fetches the booked appointment to show its datetime
 * and posts a global event announcing the success.
 */
package com.lanvavel.subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.event.GlobalRouterMsg;
import com.zalnerio.net.NetCallback;
import com.lanvavel.student.R;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 跳转到预约体验课成功页面
 */
@Route(path = "/app/subscribe_success")
public class SubscribeSuccessActivity extends BaseActivity {

    private TextView tvData, tvSeeKlass;

    /**
     * Unlike SubscribeActivity.start, no intent flags are set, so the screen simply stacks on the
     * current task.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SubscribeSuccessActivity.class);
        context.startActivity(intent);
    }

    private TextView titleText;
    private RelativeLayout rlTitleBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_success);
        initData();
        // The event goes out on EventBus's default bus right after initData starts the fetch, so
        // subscribers hear of success even if the fetch later fails; its payload is null.
        EventBus.getDefault().post(new GlobalRouterMsg("/event/app/subscribe_success", null));
    }

    private void initData() {
        // getSubscribe runs last, so tvData is already assigned before its callback can set text.
        tvData = findViewById(R.id.tv_data);
        // Title views come from com.zalnerio.order.R, so the layout must include views with those ids.
        titleText = findViewById(com.zalnerio.order.R.id.title_text);
        tvSeeKlass = findViewById(R.id.tv_see_klass);
        rlTitleBack = findViewById(com.zalnerio.order.R.id.rl_title_back);
        titleText.setText("免费体验课");
        // Both the back area and the see-class view only finish this activity.
        rlTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSeeKlass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getSubscribe();
    }


    /**
     * 获取预约日期体验课接口
     */
    private void getSubscribe() {
        HashMap<String, String> params = new HashMap<>();
        netUtil.addParams(params);
        netUtil.get("http://app.example/api/appointments", this, new NetCallback<String>(this) {
            @Override
            public void onSuccess(String s, long l) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String datetime = jsonObject.getString("datetime");
                    // On success the text becomes the datetime plus a fixed course-name suffix; a
                    // missing key or bad JSON is only printed, so tvData keeps its layout text.
                    if (datetime != null) {
                        tvData.setText(datetime+"的钢琴陪练课程");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
