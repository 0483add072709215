/*
 * Checks, requests and reports Android runtime permissions, calling back into the activity by
 * reflection. The builder fields hold the state one request needs. request and the later static
 * onRequestPermissionsResult are linked only by the request code, so both must see the same number
 * for the right callbacks to run. The remaining static helpers query the current grant state
 * directly, and the result handling uses them too.
 */
package com.zalnerio.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.zalnerio.permission.annotation.OnMPermissionDenied;
import com.zalnerio.permission.annotation.OnMPermissionGranted;
import com.zalnerio.permission.annotation.OnMPermissionNeverAskAgain;
import com.zalnerio.util.log.LogUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：MPermission.with(activity).setRequestCode(code).permissions(...).request()，
 * 结果在 Activity 的 onRequestPermissionsResult 里交给 {@link #onRequestPermissionsResult}，
 * 它按请求码调用 Activity 中带 @OnMPermissionGranted / @OnMPermissionDenied /
 * @OnMPermissionNeverAskAgain 注解的无参方法
 */
public class MPermission {

    private final Activity activity;
    /**
     * Defaults to 0 when setRequestCode is not called; it is compared with the value of each
     * annotation.
     */
    private int requestCode;
    private String[] permissions;

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * 都已授予（或 6.0 以下）时直接回调授予方法，否则向系统申请缺的权限
     */
    public void request() {
        // permissions must be set first, because a null array makes the loop in
        // getDeniedPermissions throw NullPointerException.
        List<String> denied = getDeniedPermissions(activity, permissions);
        // Below API 23 the granted methods run without asking, whatever the check found.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || denied.isEmpty()) {
            invokeAnnotatedMethod(activity, requestCode, OnMPermissionGranted.class);
            return;
        }
        // Only the missing permissions are asked for; the reply arrives later in the activity's
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array is treated as a denial, and no never-ask-again check is made.
        if (grantResults.length == 0) {
            invokeAnnotatedMethod(activity, requestCode, OnMPermissionDenied.class);
            return;
        }
        List<String> denied = new ArrayList<>();
        // grantResults and permissions are read by the same index. Example: permissions {CAMERA,
        // RECORD_AUDIO} with results {GRANTED, DENIED} leaves denied = [RECORD_AUDIO].
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            invokeAnnotatedMethod(activity, requestCode, OnMPermissionGranted.class);
            return;
        }
        // Grant state is checked again here. If any denied permission can no longer show the
        // rationale prompt, only the never-ask-again methods run; otherwise the denied methods
        // run.
        if (!getNeverAskAgainPermissions(activity, denied.toArray(new String[0])).isEmpty()) {
            invokeAnnotatedMethod(activity, requestCode, OnMPermissionNeverAskAgain.class);
        } else {
            invokeAnnotatedMethod(activity, requestCode, OnMPermissionDenied.class);
        }
    }

    /**
     * 未授予的权限
     */
    public static List<String> getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * 未授予、但还能再弹框申请的权限
     */
    public static List<String> getDeniedPermissionsWithoutNeverAskAgain(Activity activity, String[] permissions) {
        List<String> result = new ArrayList<>();
        for (String permission : getDeniedPermissions(activity, permissions)) {
            // shouldShowRequestPermissionRationale is true when the user denied before without
            // choosing never ask again, so the system dialog can still appear.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                result.add(permission);
            }
        }
        return result;
    }

    /**
     * 未授予且用户选了"不再询问"的权限
     */
    public static List<String> getNeverAskAgainPermissions(Activity activity, String[] permissions) {
        List<String> result = new ArrayList<>();
        for (String permission : getDeniedPermissions(activity, permissions)) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                result.add(permission);
            }
        }
        return result;
    }

    /**
     * 把各权限的授予情况写进日志
     *
     * @param preRequest true 为申请前，false 为申请后
     */
    public static void printMPermissionResult(boolean preRequest, Activity activity, String[] permissions) {
        StringBuilder sb = new StringBuilder(preRequest ? "权限申请前:" : "权限申请后:");
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            sb.append(" ").append(permission).append("=").append(granted ? "授予" : "未授予");
        }
        LogUtil.i("MPermission", sb.toString());
    }

    private static void invokeAnnotatedMethod(Object target, int requestCode, Class<? extends Annotation> annotationClass) {
        // getMethods lists only public methods, inherited ones included, so annotated methods must
        // be public. Every match for the code is called, in no guaranteed order.
        for (Method method : target.getClass().getMethods()) {
            Annotation annotation = method.getAnnotation(annotationClass);
            if (annotation == null || requestCode != annotationValue(annotation)) {
                continue;
            }
            try {
                // The method is invoked with no arguments, so a method that takes parameters fails
                // here and is only logged. Exceptions thrown inside a callback are also caught and
                // logged.
                method.invoke(target);
            } catch (Exception e) {
                LogUtil.e("MPermission", "调用 " + method.getName() + " 失败:" + e);
            }
        }
    }

    private static int annotationValue(Annotation annotation) {
        if (annotation instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) annotation).value();
        } else if (annotation instanceof OnMPermissionDenied) {
            return ((OnMPermissionDenied) annotation).value();
        } else {
            // Reached only for OnMPermissionNeverAskAgain, the third annotation type this class
            // passes in.
            return ((OnMPermissionNeverAskAgain) annotation).value();
        }
    }
}
