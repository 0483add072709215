/*
 * Base activity for the app's screens. On creation it tints the status bar. It keeps a shared
 * record of which activity classes are started and which instance is on top, and while started it
 * turns display rotation changes into degree callbacks. Network calls registered through
 * attachNetCallToHolder are held weakly and cancelled in onDestroy, which also clears input-method
 * references to this activity. Back and menu keys go through overridable hooks before the platform
 * default. Toast requests, direct or via EventBus messages, are shown only by the instance
 * recorded as top in onStart.
 */
package com.zalnerio.common;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalnerio.base.ui.BaseBindingActivity;
import com.zalnerio.net.NetCallHolder;
import com.zalnerio.net.NetUtil;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.uikit.toast.SuperToast;
import com.zalnerio.util.NullStringToEmptyAdapterFactory;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.widget.ErrorMsg;
import com.zalnerio.widget.InfoMsg;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity<T extends ViewDataBinding> extends BaseBindingActivity<T> implements NetCallHolder {

    private static final String KEY_VERSION_OPPO = "ro.build.version.opporom";

    /**
     * Shared by all instances: simple class names of started activities, appended in onStart and
     * removed in onStop. Two started instances of one class add the name twice, and each onStop
     * removes one occurrence.
     */
    private static LinkedList<String> activityHistory;

    /**
     * Points at the instance whose onStart ran last; the toast methods compare against it so only
     * that instance shows messages. It is held weakly so a finished activity can still be
     * collected.
     */
    private static WeakReference topActivityRef;
    /**
     * Weak references to OkHttp calls attached via attachNetCallToHolder; a call already collected
     * is skipped when cleanNetCalls walks the list.
     */
    LinkedList<WeakReference<okhttp3.Call>> cachePool = new LinkedList<>();
    private OrientationEventListener orientationEventListener;
    public final int LIVE_PERMISSION_REQUEST_CODE = 200;


    /**
     * Called from the listener built in onCreate with 0, 90, 180 or 270 once the display rotation
     * changes. The default only logs, and subclasses override it to react.
     */
    protected void onOrientationChanged(int orientation) {
        Log.d(BaseActivity.class.getSimpleName(), "onOrientationChanged>>" + orientation);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Created lazily here and again in onStop because the list is static and whichever
        // callback runs first must create it.
        if (activityHistory == null) {
            activityHistory = new LinkedList<>();
        }
        activityHistory.add(getClass().getSimpleName());
        topActivityRef = new WeakReference(this);
        // Needs onCreate to have built the listener first; enabling here and disabling in onStop
        // limits sensor callbacks to the started period.
        orientationEventListener.enable();
    }

    @Override
    protected void onStop() {
        super.onStop();
        orientationEventListener.disable();
        if (activityHistory == null) {
            activityHistory = new LinkedList<>();
        }
        // remove drops only the first matching name, so other started instances of the same class
        // stay listed.
        activityHistory.remove(getClass().getSimpleName());
    }

    public NetUtil netUtil = NetUtil.getInstance();
    /**
     * Pretty-printed, without HTML escaping, writing nulls, with the project's adapter factory
     * registered.
     */
    public Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping()
            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).serializeNulls().create();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(Color.WHITE);
        orientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            // Starts at 0, the value of Surface.ROTATION_0, so a first reading in the natural
            // orientation fires no callback; only a change from the last stored rotation does.
            private int prev_orientation = 0;

            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // The sensor angle is only used to skip unknown readings; the reported value comes
                // from the display rotation. For example, ROTATION_90 after ROTATION_0 calls
                // onOrientationChanged(90) and stores ROTATION_90, while tilting without the
                // screen rotating fires nothing.
                int _currentOrientation = getWindowManager().getDefaultDisplay().getRotation();
                if (_currentOrientation != prev_orientation) {
                    switch (_currentOrientation) {
                        case Surface.ROTATION_0:
                            BaseActivity.this.onOrientationChanged(0);
                            break;
                        case Surface.ROTATION_90:
                            BaseActivity.this.onOrientationChanged(90);
                            break;
                        case Surface.ROTATION_180:
                            BaseActivity.this.onOrientationChanged(180);
                            break;
                        case Surface.ROTATION_270:
                            BaseActivity.this.onOrientationChanged(270);
                            break;
                    }
                    prev_orientation = _currentOrientation;
                }
            }
        };
    }

    /**
     * On API 23 and above this makes the status bar transparent, lays content out beneath it and
     * requests dark status bar icons. It then checks Build.BRAND, or the ROM detected by
     * isOPPOColorOS3, and applies the matching vendor-specific dark-icon call with dark set to
     * true.
     */
    public void setStatusBarColor(int color) {
        // 改变系统状态栏颜色、字体颜色
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.BRAND.equalsIgnoreCase("XiaoMi")) {
            setMiuiStatusBarDarkMode(this, true);
        } else if (Build.BRAND.equalsIgnoreCase("MeiZu")) {
            setMeizuStatusBarDarkIcon(this, true);
        } else if (isOPPOColorOS3()) {
            setOPPOStausBar(true);
        }

    }

    /**
     * 设置或清除窗口 flag
     *
     * @param bits     flag int
     * @param on       开启
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        // Example: flags 0b0101 with bits 0b0100 and on false becomes 0b0001; with on true the
        // bits are ORed in, and setAttributes makes the window apply the edited params.
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. It clears input-method references to this activity's views,
        // then cancels its pending network calls.
        fixInputMethodManagerLeak();
        cleanNetCalls();
    }

    /**
     * 修复输入法内存泄漏
     */
    private void fixInputMethodManagerLeak() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Field names looked up on InputMethodManager by reflection. A name absent on a given
            // platform throws, the catch swallows it, and the loop moves on to the next name.
            String[] arr = {"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
            Field f;
            Object obj_get;
            for (String param : arr) {
                try {
                    f = InputMethodManager.class.getDeclaredField(param);
                    if (f != null) {
                        if (!f.isAccessible()) {
                            setFieldAccessible(f);
                        }
                        obj_get = f.get(imm);
                        // Only View values are checked; a null or non-View field is left alone and
                        // the loop continues.
                        if (obj_get != null && obj_get instanceof View) {
                            View v_get = (View) obj_get;
                            // 被InputMethodManager持有引用的context是想要目标销毁的
                            if (v_get.getContext() == this) {
                                // 置空，破坏掉path to gc节点
                                f.set(imm, null);
                            } else {
                                // 不匹配，结束循环
                                LogUtil.screen("fixInputMethodManagerLeak break, context is not suitable, get_context=" + v_get.getContext() + " dest_context=" + this);
                                // The first View belonging to another context ends the whole loop,
                                // so later fields are not touched even if they refer to this
                                // activity.
                                break;
                            }
                        }
                    }
                } catch (Throwable t) {
                    // 字段不存在或不可访问时忽略
                }
            }
        }
    }

    private static void setFieldAccessible(final Field field) {
        // Makes the field accessible inside a privileged block so the f.get and f.set calls in the
        // loop can succeed.
        AccessController.doPrivileged(new PrivilegedAction() {
            @Override
            public Object run() {
                field.setAccessible(true);
                return null;
            }
        });
    }


    private static boolean isOPPOColorOS3() {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class);
            // Reads a system property through the hidden SystemProperties class via reflection.
            String version = (String) get.invoke(null, KEY_VERSION_OPPO);
            String pattern = "[vV]";
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(version);
            // Strips every v or V, then parses the first remaining character. For example, 'V3.0'
            // becomes '3.0' and its first digit 3 gives true, while '2.1' gives false. An empty
            // value returns false, and a non-digit first character throws NumberFormatException,
            // which the catch turns into false.
            version = m.replaceAll("");
            if (version.length() > 0) {
                return Integer.parseInt(version.substring(0, 1)) >= 3;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private void setOPPOStausBar(boolean darkmode) {
        // Applies only on API 21 and 22; from API 23 setStatusBarColor has already requested dark
        // icons through the standard flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            int statusBarFlag = 0x00000000;
            if (darkmode) {
                statusBarFlag = 0x00000010;
            } else {
                statusBarFlag = 0x00190000;
            }
            final Window window = this.getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(statusBarFlag);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * 设置小米状态栏颜色
     *
     * @param activity      需要设置的activity
     * @param darkStatusBar 浅色还是深色字体  true为深色，false为浅色字体
     */
    public static void setMiuiStatusBarDarkMode(Activity activity, boolean darkStatusBar) {
        // Returns at once on API 28 and above, so only older versions get the reflective call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }
        try {
            Class<? extends Window> clazz = activity.getWindow().getClass();
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // Passes darkModeFlag or 0 as the first argument and darkModeFlag as the second. Any
            // failure, such as the class being absent, is caught and printed.
            extraFlagField.invoke(activity.getWindow(), darkStatusBar ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置魅族系统状态栏颜色
     *
     * @param activity      需要设置的activity
     * @param darkStatusBar 浅色还是深色字体  true为深色，false为浅色字体
     */
    public static void setMeizuStatusBarDarkIcon(Activity activity, boolean darkStatusBar) {
        try {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // Both fields are looked up on the standard LayoutParams class; if either is absent
            // the catch leaves the window unchanged.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(params);
            // Sets or clears only the dark-icon bit in the existing value, then writes the params
            // back so the window applies them.
            if (darkStatusBar) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(params, value);
            activity.getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives contentView match_parent (-1) params whose top margin equals the status bar height,
     * using the params class that matches the root's type. A root of any other ViewGroup type
     * leaves contentView's params untouched.
     */
    public void setStatusBarPadding(ViewGroup windowContentViewRoot, ViewGroup contentView) {
        windowContentViewRoot.setBackgroundColor(Color.WHITE);
        if (windowContentViewRoot instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            params.topMargin = getStatusBarHeight();
            contentView.setLayoutParams(params);
        } else if (windowContentViewRoot instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
            params.topMargin = getStatusBarHeight();
            contentView.setLayoutParams(params);
        } else if (windowContentViewRoot instanceof LinearLayout) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            params.topMargin = getStatusBarHeight();
            contentView.setLayoutParams(params);
        } else if (windowContentViewRoot instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, -1);
            params.topMargin = getStatusBarHeight();
            contentView.setLayoutParams(params);
        }
    }

    /**
     * @return 获取状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; the result stays 0 when the
        // identifier is not found.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = this.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Treats the string as a file path. length() is 0 for a missing or empty file, which gives
     * false; any positive size gives true.
     */
    public boolean validImage(String url) {
        try {
            File file = new File(url);
            if (file.length() <= 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Resolves a media Uri to the path in its DATA column. When the query returns no cursor or no
     * rows, it falls back to the Uri's own path component.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        // Throws IllegalArgumentException if the DATA column is missing from the result.
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        if (!cursor.moveToFirst()) {
            return uri.getPath();
        }
        return cursor.getString(column_index);
    }


    /**
     * onActivityResult
     */
    public void onBaseActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * onKeyDown:(控住菜单按钮点击)
     */
    public boolean onMenuKeyDown() {
        // Returning false lets onKeyDown pass the menu key on to the platform default.
        return false;
    }

    /**
     * onKeyDown:(控住返回按钮点击)
     */
    public boolean onBackKeyDown() {
        // Finishes the activity and consumes the event, so the platform back handling in onKeyDown
        // is reached only when a subclass returns false.
        this.finish();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu and back go to their hooks first, and a true result consumes the key. Any other
        // key, or a hook returning false, goes to the three-argument overload with 0, whose
        // default hands it to the platform.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                if (onMenuKeyDown()) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                if (onBackKeyDown()) {
                    return true;
                }
                break;
        }
        return onKeyDown(keyCode, event, 0);
    }

    /**
     * 默认交由系统处理按键
     */
    public boolean onKeyDown(int keyCode, KeyEvent event, int hookLongInterval) {
        // Subclasses overriding this overload receive 0 as hookLongInterval from onKeyDown.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Closes any loading dialog when the activity leaves the foreground. Exceptions from
            // the dialog helper are caught and printed so onPause always completes.
            if (KplLoadingDialog.isShow()) {
                KplLoadingDialog.hideLoadingDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachNetCallToHolder(okhttp3.Call call) {
        // Only a weak reference is kept, so registering a call here does not keep it alive;
        // cleanNetCalls cancels the ones still reachable.
        cachePool.add(new WeakReference<>(call));
    }

    protected void showToast(String msg) {
        // Shown only when this instance is the one recorded as top in onStart and the message is
        // non-null and non-empty.
        if (topActivityRef.get() == this && msg != null && !msg.isEmpty()) {
            SuperToast.info(this, msg, 0, true).show();
        }
    }

    private void cleanNetCalls() {
        for (WeakReference<okhttp3.Call> ref : cachePool) {
            okhttp3.Call call = ref.get();
            // Skips calls already collected or cancelled; afterwards the pool is cleared so no
            // references outlive destroy.
            if (call == null || call.isCanceled()) continue;
            call.cancel();
        }
        cachePool.clear();
    }


    protected void showProgressDialog(String msg) {
        KplLoadingDialog.showLoadingDialog(this, msg, 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToastError(ErrorMsg errorMsg) {

        // Delivered on the main thread; any subscribed instance receives the message, but only the
        // top one shows the error toast.
        if (topActivityRef.get() == this) {
            SuperToast.error(this, errorMsg.getMsg(), 0, false).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToastInfo(InfoMsg infoMsg) {

        // Same top-instance check as onToastError, showing an info toast instead.
        if (topActivityRef.get() == this) {
            SuperToast.info(this, infoMsg.getMsg(), 0, false).show();
        }

    }

    public void dismissProgressDialog() {
        KplLoadingDialog.hideLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean isALive() {
        // Returns false as soon as finish() has been called, even before onDestroy runs.
        return !isDestroyed() && !isFinishing();
    }

    public String baseKlassId = "";
}
