// Stand-in for the 7moor customer-service SDK, which is not served: there is no chat service to
// reach, so starting a chat shows a plain dialog that names the user it was started for.
package com.m7.imkfsdk;

import android.app.Activity;
import android.app.AlertDialog;

public class KfStartHelper {
    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("在线客服")
                .setMessage("客服服务暂不可用（" + userName + "）")
                .setPositiveButton("确定", null)
                .show();
    }
}
