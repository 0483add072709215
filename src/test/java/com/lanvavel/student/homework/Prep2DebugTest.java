package com.lanvavel.student.homework;

import com.lanvavel.student.homework.model.api.HomeworkApi;
import com.zalnerio.common.BaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.server.AppSession;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class Prep2DebugTest {
    @Test
    public void debug() throws Exception {
        AppSession.login("13800000001", "123456");
        org.robolectric.shadows.ShadowLog.stream = System.out;
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(t -> t.printStackTrace(System.out));
        com.lanvavel.student.homework.ui.HomeworkActivity a = org.robolectric.Robolectric.buildActivity(com.lanvavel.student.homework.ui.HomeworkActivity.class).setup().get();
        for (int i = 0; i < 30; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(100); }
        android.support.v7.widget.RecyclerView r = a.findViewById(com.lanvavel.student.R.id.recyclerView);
        android.view.View rl = a.findViewById(com.lanvavel.student.R.id.refreshLayout);
        System.out.println("DBG rv vis=" + r.getVisibility() + " h=" + r.getHeight() + " items=" + r.getAdapter().getItemCount() + " children=" + r.getChildCount() + " rl vis=" + rl.getVisibility() + " h=" + rl.getHeight() + " parent=" + r.getParent());
        System.out.println("DBG root " + ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }
}
