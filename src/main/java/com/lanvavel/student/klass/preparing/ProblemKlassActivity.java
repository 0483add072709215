/*
 * Lets a student report a problem with a class. onCreate reads the class id from the intent that
 * start builds, then fetches tag strings and shows them in a wrapping list. Submitting posts the
 * typed text, the id, a fixed type of 2 and any selected tags. On success it shows a toast, sends
 * a refresh message through a routed service and closes the screen.
 */
package com.lanvavel.student.klass.preparing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.arouter.IMRouterService;
import com.zalnerio.net.NetCallback;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.widget.KplToast;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.preparing.adapter.ProblemKlassAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;

@Route(path = "/app/Problem_activity")
public class ProblemKlassActivity extends BaseActivity {
    /**
     * The value is null if the activity was opened without the extra, and it is sent as-is on
     * submit.
     */
    private String klassId;
    @BindView(R.id.problem_text)
    EditText problemText;
    @BindView(R.id.rvTags)
    RecyclerView rvTags;
    /**
     * The adapter stays null until the tag request succeeds, and submitClick checks for that
     * before reading the selection.
     */
    private ProblemKlassAdapter adapter;

    public static void start(Context context, String klassId) {
        Intent intent = new Intent();
        intent.setClass(context, ProblemKlassActivity.class);
        intent.putExtra("EXTRA_KLASS_ID", klassId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        klassId = getIntent().getStringExtra("EXTRA_KLASS_ID");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_klass);
        ButterKnife.bind(this);
        // The flexbox layout manager wraps tags onto new rows the way words wrap in text.
        rvTags.setLayoutManager(new FlexboxLayoutManager(this));
        getKlassTag();
    }

    private void getKlassTag() {
        netUtil.addParam("","");
        netUtil.get("http://api.student-app.example/student-provider/open/klass/complain/tag",
                new NetCallback<String>(this) {
            @Override
            public void onSuccess(String response, long requestTime) {
                try {
                    ArrayList<String> list = new ArrayList<>();
                    // The response must be a JSON array of strings. A non-string element makes the
                    // cast throw, and the catch then leaves the list without an adapter.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add((String) jsonArray.get(i));
                    }
                    // Assigning the field here is what lets submitClick include the selected tags
                    // later.
                    rvTags.setAdapter(adapter = new ProblemKlassAdapter(list));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onFailure(Call call, Exception e) {
            }
        });
    }

    @OnClick(R.id.submit_btn)
    public void submitClick() {
        String content = problemText.getText().toString();
        // Only empty input is rejected; text made only of spaces passes because it is not trimmed.
        if (content.length() < 1) {
            KplToast.INSTANCE.postInfo("请输入课堂遇到的问题!");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("klassId", klassId);
        map.put("content", content);
        map.put("type", 2);
        // complainType is sent only when tags have loaded and at least one is selected.
        if (adapter != null && !adapter.getSelect().isEmpty()) {
            map.put("complainType", adapter.getSelect());
        }
        netUtil.addParams(map);
        LogUtil.d("submitClick", map.toString());
        netUtil.post("http://api.student-app.example/student-provider/klass/finishKlass",
                new NetCallback<String>(this) {
            @Override
            public void onSuccess(String response, long requestTime) {
                KplToast.INSTANCE.postInfo("提交成功");
                ((IMRouterService)ARouter.getInstance().build("/schedule/refresh").navigation()).postMsg("");
                ProblemKlassActivity.this.finish();
            }

            // The error and failure callbacks do nothing, so the screen stays open with the typed
            // text if the post fails.
            @Override
            public void onError(String message) {
            }

            @Override
            public void onFailure(Call call, Exception e) {
            }
        });
    }
}
