/*
 * Auto-tracks clicks. After every View.OnClickListener.onClick and every ButterKnife debounced
 * doClick, it reads the clicked View and gathers its id, owning Activity name and title, widget
 * type and visible text into a map. It then logs that map and a one-line summary, and building the
 * summary also sends a buttonClick event through TrackUtil. The static singleton, created during
 * class initialisation, is the one instance handed out by aspectOf and checked by hasAspect.
 */
package com.lanvavel.student.aop;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zalnerio.util.TrackUtil;
import com.orhanobut.logger.Logger;
import com.lanvavel.student.aop.util.AopUtil;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Singleton aspect; an error while building the instance is kept in initFailureCause and attached
 * as the cause of NoAspectBoundException from aspectOf.
 */
@Aspect
public class ViewOnClickAppClick
{
    private static final String TAG = "ViewOnClickAppClick";
    private static Throwable initFailureCause;
    public static ViewOnClickAppClick perSingletonInstance;

    static
    {
        try
        {
            postClinit();
        }
        catch ( Throwable e )
        {
            initFailureCause = e;
        }

    }

    private static void postClinit()
    {
        perSingletonInstance = new ViewOnClickAppClick();
    }

    public static ViewOnClickAppClick aspectOf()
    {
        if ( perSingletonInstance == null )
        {
            // Thrown on every call once static initialisation has failed, carrying the original
            // error.
            throw new NoAspectBoundException( "com.lanvavel.student.aop.ViewOnClickAppClick" , initFailureCause );
        }
        else
        {
            return perSingletonInstance;
        }
    }

    public static boolean hasAspect()
    {
        return perSingletonInstance != null;
    }


    /**
     * Matches ButterKnife's DebouncingOnClickListener.doClick, so clicks bound through ButterKnife
     * are traced as well as plain listeners.
     */
    @Pointcut("execution(* butterknife.internal.DebouncingOnClickListener.doClick(..))")
    public void butterKnifeOnClick() {
    }

    @Pointcut("execution(* android.view.View.OnClickListener.onClick(..))")
    public void clickMethod() {
    }

    @After("clickMethod() || butterKnifeOnClick()")
    public void onClickMethodAround(JoinPoint joinPoint) {
        try {

            //获取被注解的方法的参数（只需要View）
            if (joinPoint.getArgs() == null || joinPoint.getArgs().length != 1) {
                return;
            }
            MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
            if (methodSignature == null) {
                return;
            }
            View view = (View) joinPoint.getArgs()[0];
            if (view == null) {
                return;
            }

            Context context = view.getContext();
            if (context == null) {
                return;
            }

            // Can be null when the context is not tied to an Activity; screen name and title are
            // then left out.
            Activity activity=AopUtil.getActivityFromContext(context);

            //view的id作为相关信息
            HashMap<String,String> dDetails = new HashMap<>();

            String viewId = AopUtil.getViewId(view);
            if(!TextUtils.isEmpty(viewId)){
                dDetails.put("$element_id", viewId);
            }
            //点击事件属于那个类
            if(activity!=null){
                dDetails.put("$screen_name", activity.getClass().getCanonicalName());
                String title = AopUtil.getActivityTitle(activity);
                if (!TextUtils.isEmpty(title)) {
                    dDetails.put("$title",title);
                }
            }

            /*
             * 全埋点 控件类型 , View ,Button,... SwitchCompat
             * $element_id 控件id
             * $element_type  控件类型
             * $element_content 控件文案
             * */

            String kpl_element_type = view.getClass().getCanonicalName();

            CharSequence kpl_element_content = null;

            // Loaded by name so the code runs without the support library; a missing class leaves
            // checkCompat null and skips that branch.
            Class checkCompat = null;
            try {
                checkCompat = Class.forName("android.support.v7.widget.SwitchCompat");
            } catch (Exception e) {
                // 未引入 SwitchCompat 时忽略
            }

            // Order matters. CheckBox, SwitchCompat, RadioButton and ToggleButton are all Buttons,
            // and Button and CheckedTextView are TextViews, so subclasses are tested first.
            // ImageButton is likewise tested before ImageView.
            if (view instanceof CheckBox) {
                kpl_element_type = "CheckBox";
                CheckBox checkBox = (CheckBox) view;
                kpl_element_content = checkBox .getText();


            } else if(checkCompat != null && checkCompat.isInstance(view)){
                kpl_element_type = "SwitchCompat";
                CompoundButton mSC = (CompoundButton) view;
                Method method = null;
                CharSequence name=null;
                if(mSC.isChecked()){
                    // The label is read reflectively from the on or off text matching the current
                    // checked state.
                    method =  view.getClass().getMethod("getTextOn");
                    name= (CharSequence) method.invoke(view);
                }else{
                    method = view.getClass().getMethod("getTextOff");
                    name= (CharSequence) method.invoke(view);
                }
                kpl_element_content = name;
            } else if (view instanceof RadioButton) {
                kpl_element_type = "RadioButton";
                RadioButton radioButton = (RadioButton) view;
                kpl_element_content = radioButton.getText();

            } else if (view instanceof ToggleButton) {
                kpl_element_type = "ToggleButton";
                ToggleButton toggleButton = (ToggleButton) view;
                if (toggleButton.isChecked()){
                    kpl_element_content=toggleButton.getTextOn();
                }else{
                    kpl_element_content=toggleButton.getTextOff();
                }
            } else if (view instanceof Button) {
                kpl_element_type = "Button";
                Button button = (Button) view;
                kpl_element_content = button.getText();
            } else if(view instanceof CheckedTextView) {
                kpl_element_type="CheckedTextView";
                kpl_element_content=((CheckedTextView)view).getText();
            } else if (view instanceof TextView) {
                kpl_element_type = "TextView";
                TextView textView = (TextView) view;
                kpl_element_content = (textView).getText();
            } else if (view instanceof ImageButton) {
                kpl_element_type = "ImageButton";

            } else if (view instanceof ImageView) {
                kpl_element_type = "ImageView";
            } else if (view instanceof ViewGroup) {
                try {
                    StringBuilder description=new StringBuilder();
                    ViewGroup viewGroup = (ViewGroup) view;
                    // For containers, the children's text comes from AopUtil.traverseView, and the
                    // final separator character is cut, e.g. "Login|Help|" becomes "Login|Help".
                    kpl_element_content = AopUtil.traverseView(description,viewGroup);
                    if(!TextUtils.isEmpty(kpl_element_content)){
                        kpl_element_content=kpl_element_content.toString().substring(0,kpl_element_content.length()-1);///去掉最后一个|
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Null or empty text is left out, while $element_type is always set.
            if(!TextUtils.isEmpty(kpl_element_content)){
                dDetails.put("$element_content",kpl_element_content.toString());
            }
            dDetails.put("$element_type",kpl_element_type);

            //打印埋点信息
            Logger.d(dDetails);
            Logger.e(formatVieClickLog(dDetails));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String formatVieClickLog(HashMap<String, String> map) {
        StringBuilder info = new StringBuilder();
        info.append("[点击-> ");
        try {
            // With no content, or the literal string "null", the summary falls back to the id,
            // e.g. "[点击-> R.id.btn_ok <-点击]". Content "Submit" gives "[点击-> Submit <-点击]".
            if (map.get("$element_content") == null || map.get("$element_content").equals("null")) {
                info.append("R.id.");
                info.append(map.get("$element_id"));
            } else {
                info.append(map.get("$element_content"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 埋点
        HashMap<String, String> map2 = new HashMap<>();
        // Sends a buttonClick event for every formatted click; buttonName is null when no text was
        // found.
        map2.put("buttonName" , map.get("$element_content"));
        TrackUtil.trackEvent("buttonClick" , map2 , false);

        info.append(" <-点击]");
        return info.toString();
    }


    /** Marks a click handler whose clicks are traced. */
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
    @java.lang.annotation.Target(java.lang.annotation.ElementType.METHOD)
    public @interface ViewOnClickTrace {
    }

    /** Marks a click handler whose clicks are judged before they are traced. */
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
    @java.lang.annotation.Target(java.lang.annotation.ElementType.METHOD)
    public @interface ViewOnClickAppJudge {
    }
}
