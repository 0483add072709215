package com.lanvavel.student.klass;

import com.zalnerio.net.NetCallback;
import com.zalnerio.net.NetConstants;
import com.zalnerio.net.NetUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Holds only static members and has no instance state.
 */
public class NetHuiKeInfo {

    /**
     * Reports a bad class experience to HuiKe_Info: the class (room) id, the kind of event, its
     * value (a time in ms or an error code) and the audio/video type; the answer is not read.
     */
    public static void upLoadHuiKeInfo(String klassId, int type, int value, int avType) {
        Map<String, String> params = new HashMap<>();
        params.put("klass_id", klassId);
        params.put("type", String.valueOf(type));
        params.put("value", String.valueOf(value));
        params.put("av_type", String.valueOf(avType));
        NetUtil.getInstance().addParams(params).post(NetConstants.HuiKe_Info, new NetCallback<String>(null) {
            @Override
            public void onError(String s) {
            }

            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onSuccess(String s, long total) {
            }
        });
    }

}
