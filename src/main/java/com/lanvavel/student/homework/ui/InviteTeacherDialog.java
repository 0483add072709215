/*
 * Full-screen dialog that shows the invite poster loaded from imageUrl. The user can share it to
 * WeChat with scene 0 or 1, or save it locally. Tapping the root view closes it, as do back and
 * outside taps. Each share or save also sends a tracking event tagged with the poster type and the
 * stored USER_ID. Every click is reported to the ViewOnClickAppClick aspect through a join point
 * built from CLICK_PART.
 */
package com.lanvavel.student.homework.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zalnerio.student.wxapi.WechatHelper;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.util.storage.Prefs;
import com.lanvavel.student.R;
import com.lanvavel.student.aop.ViewOnClickAppClick;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *
 * @Description: 分享双师海报
 */

public class InviteTeacherDialog extends Dialog implements View.OnClickListener{

    //点击埋点的切点
    private static final JoinPoint.StaticPart CLICK_PART;

    static {
        Factory factory = new Factory("InviteTeacherDialog.java", InviteTeacherDialog.class);
        // The signature names this class's onClick, which is the single handler for every button
        // below.
        CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lanvavel.student.homework.ui.InviteTeacherDialog",
                        "android.view.View", "v", "", "void"), 53);
    }

    private String imageUrl;

    private Context context;

    public InviteTeacherDialog(Context context, String imageUrl) {
        super(context, R.style.dialog_default_style);
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookups return null and the
        // setOnClickListener calls fail.
        setContentView(R.layout.homework_invite_dialog);
        findViewById(R.id.homework_invite_dialog).setOnClickListener(this);
        findViewById(R.id.share_wechat_0).setOnClickListener(this);
        findViewById(R.id.share_wechat_1).setOnClickListener(this);
        findViewById(R.id.share_local).setOnClickListener(this);

        ImageView backImageView = findViewById(R.id.homework_invite_code);
        // imageUrl is the msg value of InviteBean, handed over by HomeworkActivity.
        KplImageLoader.getInstance().load(imageUrl).into(backImageView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        // Built before the switch and handed to the aspect in finally, so the click is reported
        // even when a share call throws.
        JoinPoint point = Factory.makeJP(CLICK_PART, this, this, view);
        try {
            switch (view.getId()) {

                case R.id.homework_invite_dialog:
                    dismiss();
                    break;

                // Each share case builds its own props map in a braced block. The three cases
                // differ only in the WechatHelper call and the event name: wechatShare,
                // wechatmoments and postersave.
                case R.id.share_wechat_0: {
                    WechatHelper.getInstance().wechatShareMedia(imageUrl,0);
                    Map<String,Object> props = new HashMap<>();
                    props.put("posterType", "作业分享双师海报");
                    props.put("posterID",Prefs.getString("USER_ID",""));
                    TrackUtil.trackEvent("wechatShare",props,false);
                    break;
                }

                case R.id.share_wechat_1: {
                    WechatHelper.getInstance().wechatShareMedia(imageUrl,1);
                    Map<String,Object> props = new HashMap<>();
                    props.put("posterType", "作业分享双师海报");
                    props.put("posterID",Prefs.getString("USER_ID",""));
                    TrackUtil.trackEvent("wechatmoments",props,false);
                    break;
                }

                case R.id.share_local: {
                    WechatHelper.downloadMedia(imageUrl);
                    Map<String,Object> props = new HashMap<>();
                    props.put("posterType", "作业分享双师海报");
                    props.put("posterID",Prefs.getString("USER_ID",""));
                    TrackUtil.trackEvent("postersave",props,false);
                    break;
                }

                // Other ids do nothing here, but the finally block still reports the click.
                default:
                    break;
            }
        } finally {
            ViewOnClickAppClick.aspectOf().onClickMethodAround(point);
        }
    }
}
