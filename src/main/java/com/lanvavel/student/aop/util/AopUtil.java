/*
 * Helpers that read descriptive data from Android activities and views for click tracking: a
 * view's id name, the Activity behind a context, a screen title, and the visible text under a view
 * group. getActivityTitle calls getToolbarTitle and falls back to the manifest label. traverseView
 * recurses through child groups and appends into one caller-owned StringBuilder. Each public
 * method catches exceptions and returns a fallback instead of throwing: null, a fixed string, or
 * the text gathered so far.
 */
package com.lanvavel.student.aop.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AopUtil {

    private static final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

    /**
     * Prefers a String tag stored under the view's own id as the key, then the resource entry name
     * of that id. If the tag is empty and the view has no id, the empty or null tag itself is
     * returned. Any exception, such as a non-String tag or an id with no resource entry, yields
     * the fixed text instead.
     */
    public static String getViewId(View view) {
        String rn;
        try {
            rn = (String) view.getTag(view.getId());
            if (TextUtils.isEmpty(rn)) {
                if (view.getId() != View.NO_ID) {
                    rn = view.getContext().getResources().getResourceEntryName(view.getId());
                }
            }
        } catch (Exception e) {
            rn = "Empty View Id";
        }
        return rn;
    }


    /**
     * Peels ContextWrapper layers through getBaseContext until an Activity appears or the chain
     * reaches a non-wrapper or null. For example, a theme wrapper around an Activity yields that
     * Activity after one step. Null input, or a chain with no Activity, returns null.
     */
    public static Activity getActivityFromContext(Context context) {
        try {
            if (null != context) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                if (context instanceof ContextWrapper) {
                    while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    if (context instanceof Activity) {
                        return (Activity) context;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取 Activity 的 title
     *
     * @param activity Activity
     * @return String Activity的title
     */
    public static String getActivityTitle(Activity activity) {
        try {
            if (null != activity) {
                String title = null;
                if (!TextUtils.isEmpty(activity.getTitle())) {
                    title = activity.getTitle().toString();
                }

                // A non-empty action bar title overrides the window title read above.
                String toolbarTitle = getToolbarTitle(activity);
                if (!TextUtils.isEmpty(toolbarTitle)) {
                    title = toolbarTitle;
                }

                // The manifest label is loaded only when neither source gave text. getActivityInfo
                // throws NameNotFoundException for an unknown component, and the outer catch turns
                // that into null.
                if (TextUtils.isEmpty(title)) {
                    PackageManager packageManager = activity.getPackageManager();
                    if (packageManager != null) {
                        ActivityInfo activityInfo = packageManager.getActivityInfo(activity.getComponentName(), 0);
                        if (activityInfo != null) {
                            if (!TextUtils.isEmpty(activityInfo.loadLabel(packageManager))) {
                                title = activityInfo.loadLabel(packageManager).toString();
                            }
                        }
                    }
                }
                // Can still be null when the window title, action bar title and label are all
                // empty.
                return title;
            }
        } catch (Exception e) {
            // ignored
        }
        // Reached for a null activity or after any exception.
        return null;
    }

    /**
     * 获取 ToolBar 的 title
     *
     * @param activity Activity
     * @return ToolBar的title
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("deprecation")
    public static String getToolbarTitle(Activity activity) {
        try {

            // QQ AssistActivity
            if ("com.tencent.connect.common.AssistActivity".equals(activity.getClass().getCanonicalName())) {
                // For this one class the window title is returned directly and no action bar is
                // consulted. A null title throws here, and the outer catch then returns null.
                return activity.getTitle().toString();
            }

            // When a platform action bar exists it alone decides the result: its title, or null if
            // that is empty. The support action bar is never tried in that case.
            if (activity.getActionBar() != null) {
                if (!TextUtils.isEmpty(activity.getActionBar().getTitle())) {
                    return activity.getActionBar().getTitle().toString();
                } else {
                    return null;
                }
            }

            try {
                // The support class is looked up by name so the method still runs without that
                // library. A ClassNotFoundException or a reflective failure lands in the inner
                // catch, and the method returns null.
                Class appCompatActivityClass = Class.forName("android.support.v7.app.AppCompatActivity");
                if (null != appCompatActivityClass && appCompatActivityClass.isInstance(activity)) {
                    Method method = activity.getClass().getMethod("getSupportActionBar");
                    if (null != method) {
                        Object supportActionBar = method.invoke(activity);
                        if (null != supportActionBar) {
                            Method getTitle = supportActionBar.getClass().getMethod("getTitle");
                            if (null != getTitle) {
                                CharSequence charSequence = (CharSequence) getTitle.invoke(supportActionBar);
                                if (null != charSequence) {
                                    return charSequence.toString();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // ignored
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Walks the visible children depth first and appends each leaf's display text followed by "-"
     * to the caller's builder, then returns the builder's contents. For example, a group holding a
     * Button "OK" and an ImageView described "Close" yields "OK-Close-". Children that are not
     * VISIBLE are skipped together with their whole subtree.
     */
    public static String traverseView(StringBuilder stringBuilder, ViewGroup viewGroup) {
        try {
            if (viewGroup == null) {
                return stringBuilder.toString();
            }

            final int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView.getVisibility() != View.VISIBLE) continue;

                if (childView instanceof ViewGroup) {
                    // The recursive call catches its own exceptions. A failure deep inside one
                    // child group therefore ends only that group's walk, and this loop continues
                    // with the next sibling.
                    traverseView(stringBuilder, (ViewGroup) childView);
                } else {
                    CharSequence textContent = null;
                    Class switchCompat = null;
                    try {
                        // Looked up again for every leaf. It stays null when the support library
                        // is absent, and then the SwitchCompat branch is never taken.
                        switchCompat = Class.forName("android.support.v7.widget.SwitchCompat");
                    } catch (Exception e) {
                        // SwitchCompat not available
                    }

                    // Branch order matters because CheckBox, RadioButton and ToggleButton are
                    // Buttons, and Button and CheckedTextView are TextViews. Subclasses must be
                    // tested before their parents to reach their own branch.
                    if (childView instanceof CheckBox) {
                        textContent = ((CheckBox) childView).getText();
                    } else if (null != switchCompat && switchCompat.isInstance(childView)) {
                        Method getTextOn, getTextOff;
                        if (((CompoundButton) childView).isChecked()) {
                            getTextOn = childView.getClass().getMethod("getTextOn");
                            // A SwitchCompat reports its on or off label according to its checked
                            // state. The result is cast to String, and any exception here ends
                            // this level of the walk with the text appended so far.
                            textContent = (String) getTextOn.invoke(childView);
                        } else {
                            getTextOff = childView.getClass().getMethod("getTextOff");
                            textContent = (String) getTextOff.invoke(childView);
                        }
                    } else if (childView instanceof RadioButton) {
                        textContent = ((RadioButton) childView).getText();
                    } else if (childView instanceof ToggleButton) {
                        ToggleButton toggleButton = (ToggleButton) childView;
                        if (toggleButton.isChecked()) {
                            textContent = toggleButton.getTextOn();
                        } else {
                            textContent = toggleButton.getTextOff();
                        }
                    } else if (childView instanceof Button) {
                        textContent = ((Button) childView).getText();
                    } else if (childView instanceof CheckedTextView) {
                        textContent = ((CheckedTextView) childView).getText();
                    } else if (childView instanceof TextView) {
                        textContent = ((TextView) childView).getText();
                    } else if (childView instanceof ImageView) {
                        // An image contributes only a non-empty content description.
                        ImageView imageView = (ImageView) childView;
                        if (!TextUtils.isEmpty(imageView.getContentDescription())) {
                            textContent = imageView.getContentDescription().toString();
                        }
                    }
                    // Null or empty text adds nothing, so no empty segment or extra separator is
                    // written.
                    if (!TextUtils.isEmpty(textContent)) {
                        stringBuilder.append(textContent.toString()).append("-");
                    }
                }
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
