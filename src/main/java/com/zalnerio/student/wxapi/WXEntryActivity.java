/*
 * Receives WeChat callbacks after a share. onCreate creates and registers the SDK handle, warns
 * when the installed client reports a low API level, and passes the launching intent to
 * handleIntent, which calls back onResp. onResp turns the result code into a toast and closes the
 * screen. onNewIntent sends later intents through the same handler, and onDestroy undoes the
 * registration.
 */
package com.zalnerio.student.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.R;
import com.zalnerio.widget.KplToast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信的回调
 */

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Lowest getWXAppSupportAPI() value accepted without the upgrade toast; lower values still
     * have their intent handled below.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout
                .activity_wx_entry);
        // The third argument is false here, while WechatHelper passes true when it creates its own
        // handle.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        //判断当前版本是否支持分享到朋友圈功能
        if (api.getWXAppSupportAPI() < TIMELINE_SUPPORTED_VERSION) {
            KplToast.INSTANCE.postInfo("您的微信版本太低，请升级...");
            // The intent is still handed on so any response arrives in onResp; when nothing is
            // handled no onResp follows, so the screen is closed here.
            try {
                if (!api.handleIntent(getIntent(), this)) {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
            // Returning here keeps the intent from reaching handleIntent a second time in the
            // block below.
            return;
        }

        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            // A malformed intent is only logged, so onCreate still completes.
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this newest intent rather than the one the
        // activity started with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        String result;
        // ERR_OK, ERR_USER_CANCEL and ERR_AUTH_DENIED get their own messages; every other code
        // falls to the default message.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "分享到微信取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "没有授权";
                break;
            case BaseResp.ErrCode.ERR_OK:
                result = "分享到微信成功";
                break;
            default:
                result = "未知错误";
                break;
        }
        KplToast.INSTANCE.postInfo(result);
        // Closes after every response, whatever its code, so the screen never stays behind
        // WeChat's result.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerApp call in onCreate.
        api.unregisterApp();
    }
}
