/*
 * Routes a screen event either to a call-teacher prompt or into a class room for a schedule.
 * postEvent stores the passed view, because every other method finds the hosting activity through
 * getContentView(). To enter a room, enterKlassRoom checks camera and microphone access and caches
 * the class in UserCache. It then asks the server to join once NIMClient is logged in, or first
 * fetches a NIM token, logs in and starts entry again. The join response goes through an optional
 * confirm dialog into toKlassRoom, which fills Prefs and UserCache, opens the single or multi room
 * activity and reports tracking; token or login failures lead to the offline dialog.
 */
package com.lanvavel.student.menu.router;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.UserCache;
import com.zalnerio.common.arouter.BaseRouterViewService;
import com.zalnerio.net.NetCallback;
import com.zalnerio.net.NetUtil;
import com.zalnerio.permission.MPermission;
import com.zalnerio.uikit.CallTeacherDialog;
import com.zalnerio.uikit.KplLoadingDialog;
import com.zalnerio.util.NullStringToEmptyAdapterFactory;
import com.zalnerio.util.TimeLimitUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.system.ABIUtil;
import com.zalnerio.widget.KplToast;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.lanvavel.student.R;
import com.lanvavel.student.klass.NetHuiKeInfo;
import com.lanvavel.student.klass.bean.ChatRoomInfoBean;
import com.lanvavel.student.klass.multiroom.MultiKlassRoomActivity;
import com.lanvavel.student.klass.room.KlassRoomActivity;
import com.lanvavel.student.klass.room.config.AuthPreferences;
import com.lanvavel.student.login.UserManager;
import com.lanvavel.student.menu.VerifyPermissionsActivity;
import com.lanvavel.student.menu.bean.ScheduleBean;
import com.lanvavel.util.DialogUtils;
import com.lanvavel.util.dialog.LogoutTipsDialog;
import com.zego.zegoliveroom.ZegoLiveRoom;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ARouter registers this service under this path; callers reach it by path and hand it a view and
 * a Bundle through postEvent.
 */
@Route(path = "/app/klass_router_view")
public class KclassRouterView extends BaseRouterViewService {

    /**
     * Both permissions are checked together on API 23 and above; if either one is denied, the user
     * is sent back to the permission screen and the room is not entered.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private static String[] PERMISSIONS_VIDEO_ROOM = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * In this code the instance is only used for fromJson, so pretty printing, HTML escaping and
     * serializeNulls have no effect here; only the registered adapter factory can change how the
     * schedule and join responses are read.
     */
    public Gson gson = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
            .serializeNulls().create();

    /**
     * Each request below sets its parameters on this instance right before its get call: klass_id
     * for the join request, an empty map for the token and call-teacher requests.
     */
    protected NetUtil netUtil = NetUtil.getInstance();

    /**
     * Entry point for a schedule, and also re-run from loginIM after a successful login, so the
     * permission check and the cache writes run again on that second pass. The cast needs the
     * hosting activity to be a VerifyPermissionsActivity; any other activity makes it throw
     * ClassCastException.
     */
    protected void enterKlassRoom(ScheduleBean scheduleBean){
        VerifyPermissionsActivity verifyPermissionsActivity = (VerifyPermissionsActivity)getBaseActivity(getContentView());
        ScheduleBean.KlassBean klassBean = scheduleBean.getKlass();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Denied permissions stop entry here, before anything is cached or requested from the
            // server.
            List<String> deniedPermissions = MPermission.getDeniedPermissions(verifyPermissionsActivity, PERMISSIONS_VIDEO_ROOM);
            if (deniedPermissions != null && deniedPermissions.size() > 0 && getBaseActivity(getContentView()) != null) {
                verifyPermissionsActivity.verifyPermissionsAgain(verifyPermissionsActivity);// 检查权限
            } else {
                // Start and end times come from one string made of startDate, week and blockPeriod
                // joined by single spaces; the same string feeds both TimeLimitUtil calls.
                UserCache.setLatestRoomKlassId(klassBean.getId());
                UserCache.setLatestBlockPeriod(klassBean.getBlockPeriod());
                UserCache.setLatestRoomKlassStartTs(TimeLimitUtil.getKlassStartTime(klassBean.getStartDate() + " " + klassBean.getWeek() + " " + klassBean.getBlockPeriod()));
                UserCache.setLatestRoomKlassEndTs(TimeLimitUtil.getKlassEndTime(klassBean.getStartDate() + " " + klassBean.getWeek() + " " + klassBean.getBlockPeriod()));
                UserCache.setLatestRoomCoachName(scheduleBean.getCoach().getName());
                UserCache.setLatestRoomKlassType(klassBean.getType());

                // With NIM already logged in, the join request goes out directly; is_multi equal
                // to 1 selects the multi room, and any other value selects the single room.
                if (StatusCode.LOGINED == NIMClient.getStatus()){
                    getChatRoomInfo(klassBean.getId(), scheduleBean.getKlass().getIs_multi() == 1);
                }else {
                    // A device that fails isSupportNim gets only a toast and the flow ends, with
                    // the class data already cached above.
                    if (ABIUtil.isSupportNim()){
                        fetchNimToken(scheduleBean);
                    }else {
                        KplToast.INSTANCE.postInfo("该设备不支持上课，请联系班主任");
                    }

                }
            }
        }else {

            // Below API 23 permissions are granted at install time, so this branch skips the check
            // and caches the same class data.
            UserCache.setLatestRoomKlassId(klassBean.getId());
            UserCache.setLatestBlockPeriod(klassBean.getBlockPeriod());
            UserCache.setLatestRoomKlassStartTs(TimeLimitUtil.getKlassStartTime(klassBean.getStartDate() + " " + klassBean.getWeek() + " " + klassBean.getBlockPeriod()));
            UserCache.setLatestRoomKlassEndTs(TimeLimitUtil.getKlassEndTime(klassBean.getStartDate() + " " + klassBean.getWeek() + " " + klassBean.getBlockPeriod()));
            UserCache.setLatestRoomCoachName(scheduleBean.getCoach().getName());
            UserCache.setLatestRoomKlassType(klassBean.getType());

            if (StatusCode.LOGINED == NIMClient.getStatus()){
                getChatRoomInfo(klassBean.getId(), scheduleBean.getKlass().getIs_multi() == 1);
            }else {
                if (ABIUtil.isSupportNim()){
                    // Unlike the branch above, this path sets IS_LOGIN to true before the token is
                    // fetched.
                    Prefs.putBoolean("IS_LOGIN", true);
                    fetchNimToken(scheduleBean);
                }else {
                    KplToast.INSTANCE.postInfo("该设备不支持上课，请联系班主任");
                }
            }
        }
    }

    /**
     * Shared failure handler for the token request and the NIM login; it hides the loading dialog
     * first so it does not stay over the prompt.
     */
    private void showOfflineIM(){

        KplLoadingDialog.hideLoadingDialog();
        if (getContentView() != null){
            BaseActivity baseActivity = getBaseActivity(getContentView());
            // The dialog is shown only while the activity still exists; a destroyed activity gets
            // no prompt.
            if (baseActivity != null && !baseActivity.isDestroyed()){
                DialogUtils.showOfflineIM(baseActivity, new DialogUtils.OnDialogTwoListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onConfirmClick() {
                        // Confirming sets IS_LOGIN and logs the user out through UserManager,
                        // while cancelling leaves everything as it is.
                        Prefs.putBoolean("IS_LOGIN", true);
                        UserManager.getInstance(getBaseActivity(getContentView())).logout(true);
                    }
                });
            }
        }

    }

    /**
     * Asks the server to join the room for the class id; only a successful response moves on, and
     * the error and failure callbacks take no action.
     */
    private void getChatRoomInfo(String id, boolean isMulti) {
        netUtil.addParam("klass_id", id);
        netUtil.get("https://yun.user.app.example/user_core/api/v2/klass_room/join", getBaseActivity(getContentView()), new NetCallback<String>(this) {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onSuccess(String s, long ts) {
                // The video user id and name are both "s" followed by the stored USER_ID, so
                // USER_ID "42" gives "s42"; an empty id or a device without Zego support skips
                // this step.
                String userId = Prefs.getString("USER_ID", "");
                if (!TextUtils.isEmpty(userId) && ABIUtil.isSupportZego()){
                    ZegoLiveRoom.setUser("s" + userId, "s" + userId);
                }

                try {
                        // Any exception from parsing, including a null bean, is caught below and
                        // printed, and the room is not entered.
                        ChatRoomInfoBean chatRoomInfoBean = gson.fromJson(s, ChatRoomInfoBean.class);
                        // Because && binds tighter than ||, a non-empty title or a non-empty
                        // message is enough to show the confirm dialog before entry.
                        if (chatRoomInfoBean.getTitle() != null && chatRoomInfoBean.getTitle().length() > 0 || chatRoomInfoBean.getMessage() != null && chatRoomInfoBean.getMessage().length() > 0) {
                            LogoutTipsDialog mLogoutTipsDialog = new LogoutTipsDialog(getBaseActivity(getContentView()), R.style.TrialClassDialog);
                            mLogoutTipsDialog.setDialogButtonClickListener(new LogoutTipsDialog.DialogButtonClickListener() {
                                @Override
                                public void onClick(int flag) {
                                    // Only flag 1 continues into the room; any other button leaves
                                    // the user outside it.
                                    if (flag == 1) {
                                        toKlassRoom(chatRoomInfoBean, ts, id, s, isMulti);
                                    }
                                }
                            });
                            // The title, the message and the window layout are applied after
                            // show(), and the window is then centred at full screen width with
                            // height fitted to its content.
                            mLogoutTipsDialog.show();
                            mLogoutTipsDialog.setTitle(chatRoomInfoBean.getTitle());
                            mLogoutTipsDialog.setContent(chatRoomInfoBean.getMessage());
                            //dialog居中，宽度铺满屏幕
                            WindowManager.LayoutParams layoutParamsFace = mLogoutTipsDialog.getWindow().getAttributes();
                            layoutParamsFace.gravity = Gravity.CENTER;
                            layoutParamsFace.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParamsFace.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            mLogoutTipsDialog.getWindow().setAttributes(layoutParamsFace);

                        } else {
                            toKlassRoom(chatRoomInfoBean, ts, id, s, isMulti);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

            }


        });
    }


    /**
     * s is the raw join response and ts its timestamp, both passed on to the room activity. For
     * wb_type 2 an extra group-join request is sent first without waiting; its callbacks ignore
     * the result, so entry goes on either way.
     */
    public void toKlassRoom(ChatRoomInfoBean infoBean, long ts, String id, String s, boolean isMulti) {
        if (infoBean.getWb_type() == 2) {
            netUtil.addParam("", "");
            netUtil.get("https://yun.user.app.example/user_core/api/v2/im/group/join?klass_id=" + id, new
                    NetCallback<String>(KclassRouterView.this) {
                        @Override
                        public void onError(String msg) {

                        }

                        @Override
                        public void onFailure(Call call, Exception e) {

                        }

                        @Override
                        public void onSuccess(String s, long ts) {
                        }
                    });
        }



        try {
            // aspectRatio is read from the raw JSON rather than the bean; a response without it
            // stores 0.18, so {"aspectRatio":0.5} stores 0.5 and {} stores 0.18.
            JSONObject object = new JSONObject(s);
            if (object.has("aspectRatio")) {
                double aspectRatio = object.getDouble("aspectRatio");
                UserCache.setVideoRealHeight(aspectRatio);
            } else {
                UserCache.setVideoRealHeight(0.18);
            }

            // These values are written before the support check at the av_type step, so they stay
            // in UserCache and Prefs even when entry stops there.
            UserCache.setALiGSLB(infoBean.getAliyun_GSLB());
            UserCache.setALiNonce(infoBean.getAliyun_Nonce());
            UserCache.setALiTimeStamp(infoBean.getAliyun_Timestamp());
            UserCache.setALiToken(infoBean.getAliyun_Token());
            UserCache.setALiUseID(infoBean.getAliyun_UserId());
            Prefs.putString("PUSH_URL", infoBean.getPushUrl());
            // An empty Agora token leaves the previously stored Agora_Token in place instead of
            // overwriting it.
            if (!TextUtils.isEmpty(infoBean.getAgora_token())) {
                Prefs.putString("Agora_Token", infoBean.getAgora_token());
            }
            Prefs.putBoolean("Is_WebSocket_Rts", infoBean.getWb_type() == 2);
            Prefs.putString("Agora_Student_Uid", infoBean.getAgora_student_uid());
            Prefs.putString("Agora_Student_Uid", infoBean.getAgora_student_uid());
            Prefs.putString("Agora_Student_Uid", infoBean.getAgora_student_uid());
            Prefs.putString("Agora_Coach_Uid", infoBean.getAgora_coach_uid());
            Prefs.putString("COACH_ACCID", infoBean.getCoach_accid());
            Prefs.putString("Zego_Student_streamID", infoBean.getZego_student_streamId());
            Prefs.putInt("KEY_VIDEO_QUALITY", infoBean.getVideoQuality());

            Prefs.putInt("Agora_Uid", infoBean.getAgora_uid());
            Prefs.putInt("Agora_VideoQuality", infoBean.getAgora_videoQuality());
            Prefs.putBoolean("Is_Sync_Score", infoBean.isShowSyncScoresButton());
            Prefs.putString("Coach_Zego_Stream", infoBean.getZego_coach_streamId());
            Prefs.putString("Student_Zego_Stream", infoBean.getZego_student_streamId());
            // Only a profile of exactly 1 is stored as 1; any other value, for example 2, is
            // stored as 0.
            Prefs.putInt("AVChatChannelProfile", infoBean.getChatChannelProfile() == 1 ? 1 : 0);
            Prefs.putInt("Network_Report_Rate", infoBean.getNetwork_report_rate());
            Prefs.putInt("Av_Type", infoBean.getAv_type());

            UserCache.setCoachAccid(infoBean.getCoach_accid());
            // An av_type the device cannot play ends entry with a toast, so no activity starts and
            // no tracking event is sent.
            if (!ABIUtil.isSupportVideo(infoBean.getAv_type())) {
                KplToast.INSTANCE.postInfo("请联系班主任切换通道");
                return;
            }
            // A null channel type makes equals throw; the outer catch prints it and no room is
            // started.
            Prefs.putBoolean("Agora_Is_Communication", infoBean.getAgora_channel_type().equals("communication")
            );
            // The multi room accepts only av_type 2; any other type shows a toast and returns
            // before tracking.
            if (isMulti) {
                if(infoBean.getAv_type() == 2){
                    MultiKlassRoomActivity.start(getBaseActivity(getContentView()), ts, id, infoBean.getCustom_event_channel(),
                            infoBean.getAv_type(), infoBean.getWb_type(), infoBean.getAv_room_id(), infoBean.getWb_room_id(), infoBean.isShowSyncScoresButton(), s);
                }else{
                    KplToast.INSTANCE.postInfo("通道类型不对，请联系开发解决");
                    return;
                }



            } else {
                // For the single room, the last start argument is true when the join response
                // carried a title, which is the case where the confirm dialog was shown first.
                if(infoBean.getAv_type() == 2){

                    // With av_type 2 and scan_face 1, camera 2 stores Is_Scan as false and any
                    // other camera value stores it as true; in both cases the flag is written
                    // after start returns.
                    if(infoBean.getScan_face() == 1){
                        if(infoBean.getCamera() == 2){
                            KlassRoomActivity.start(getBaseActivity(getContentView()), ts, id, infoBean.getCustom_event_channel(),
                                    2, infoBean.getWb_type(), infoBean.getAv_room_id(), infoBean.getWb_room_id(), infoBean.isShowSyncScoresButton(), infoBean.getTitle() != null && infoBean.getTitle().length() > 0);
                            Prefs.putBoolean("Is_Scan", false);

                        }else{
                            KlassRoomActivity.start(getBaseActivity(getContentView()), ts, id, infoBean.getCustom_event_channel(),
                                    2, infoBean.getWb_type(), infoBean.getAv_room_id(), infoBean.getWb_room_id(), infoBean.isShowSyncScoresButton(), infoBean.getTitle() != null && infoBean.getTitle().length() > 0);

                            Prefs.putBoolean("Is_Scan", true);
                        }
                    }else{
                        KlassRoomActivity.start(getBaseActivity(getContentView()), ts, id, infoBean.getCustom_event_channel(),
                                infoBean.getAv_type(), infoBean.getWb_type(), infoBean.getAv_room_id(), infoBean.getWb_room_id(), infoBean.isShowSyncScoresButton(), infoBean.getTitle() != null && infoBean.getTitle().length() > 0);
                    }
                }else{
                    KlassRoomActivity.start(getBaseActivity(getContentView()), ts, id, infoBean.getCustom_event_channel(),
                            infoBean.getAv_type(), infoBean.getWb_type(), infoBean.getAv_room_id(), infoBean.getWb_room_id(), infoBean.isShowSyncScoresButton(), infoBean.getTitle() != null && infoBean.getTitle().length() > 0);
                }

            }


            // The tracking event is recorded only after an activity has been started; every early
            // return above skips it.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("courseID", id);

            TrackUtil.trackEvent("enterClassroomStudent", hashMap, true);

            // An empty av room id is reported with status 1, and the last argument is 1 for
            // av_type 2, otherwise 2.
            if (TextUtils.isEmpty(infoBean.getAv_room_id())) {//离线
                NetHuiKeInfo.upLoadHuiKeInfo(infoBean.getRoom_id(), 1, 0, infoBean.getAv_type() == 2 ? 1 : 2);
            } else {
                // Here av_type is 3, so the ternary always gives 2; the report is sent only when
                // the student or coach stream id is missing.
                if (infoBean.getAv_type() == 3 && (TextUtils.isEmpty(infoBean.getZego_student_streamId()) || TextUtils.isEmpty(infoBean.getZego_coach_streamId()))) {//im离线
                    NetHuiKeInfo.upLoadHuiKeInfo(infoBean.getRoom_id(), 2, 0, infoBean.getAv_type() != 2 ? 2 : 1);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the call-teacher prompt from the url passed in the bundle; failures are only
     * logged.
     */
    protected void callCCNet(String url) {

        netUtil.addParams(new HashMap<>());
        netUtil.get(url, getBaseActivity(getContentView()), new NetCallback<String>(getBaseActivity(getContentView())) {

            @Override
            public void onError(String msg) {
                LogUtil.e("callCC onFailure : " + msg);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                LogUtil.e("callCC onFailure : " + (e != null ? e.toString() : "unknown error"));
            }

            @Override
            public void onSuccess(String s, long ts) {
                try {
                    // The response must contain type, title, message and alert; if any key is
                    // missing, getInt or getString throws JSONException and no dialog is shown.
                    JSONObject object = new JSONObject(s);
                    int type = object.getInt("type");
                    String title = object.getString("title");
                    String message = object.getString("message");
                    String alert = object.getString("alert");
                    CallTeacherDialog mTeacherDialog;
                    // The dialog is built only while a hosting activity is found, and it uses the
                    // same centred full-width layout as the join prompt.
                    if(getBaseActivity(getContentView()) != null){
                        //拨号提示
                        mTeacherDialog = new CallTeacherDialog(getBaseActivity(getContentView()), R.style.TrialClassDialog, type, title, message, alert);
                        mTeacherDialog.show();
                        //dialog居中，宽度铺满屏幕
                        WindowManager.LayoutParams layoutParamsFace = mTeacherDialog.getWindow().getAttributes();
                        layoutParamsFace.gravity = Gravity.CENTER;
                        layoutParamsFace.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParamsFace.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mTeacherDialog.getWindow().setAttributes(layoutParamsFace);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * The view must be stored before anything else, because every later step finds the activity
     * through getContentView().
     */
    @Override
    public void postEvent(@NotNull View view, @Nullable Bundle data) {
        super.postEvent(view, data);
        setContentView(view);

        // A null Bundle does nothing. The action "call_cc" sends the bundle's data string as the
        // url; any other action, or none at all, is treated as a schedule entry.
        if(data != null) {
            String action = data.getString("action");
            if ("call_cc".equals(action)) {
                callCCNet(data.getString("data"));
            } else {
                // With a default given, getString returns "" instead of null for a missing key,
                // and Gson parses an empty string to null, so a bundle without a schedule leads to
                // no action.
                String scheduleStr = data.getString("schedule_bean", "");
                LogUtil.d("schedule_bean:"+scheduleStr);
                if (scheduleStr != null) {
                    ScheduleBean scheduleBean = gson.fromJson(scheduleStr, ScheduleBean.class);
                    if (scheduleBean != null) {
                        enterKlassRoom(scheduleBean);
                    }
                }
            }

        }
    }

    /**
     * Runs when NIM is not logged in; it fetches credentials, logs in and then enters the room
     * again with the same schedule.
     */
    public void fetchNimToken(final ScheduleBean scheduleBeanLatest){

        // The loading dialog is hidden in the NIM login success callback. Token and login errors
        // hide it too and lead to the offline dialog.
        KplLoadingDialog.showLoadingDialog(getBaseActivity(getContentView()), "网络问题导致账号重新登录", 1);
        netUtil.addParams(new HashMap<>());
        netUtil.get("https://yun.user.app.example/api/nim_token_get", getBaseActivity(getContentView()), new NetCallback<String>(this) {
            @Override
            public void onError(String msg) {
                // Request errors and transport failures both lead to the offline dialog, which
                // also hides the loading dialog.
                showOfflineIM();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                showOfflineIM();
            }

            @Override
            public void onSuccess(String s, long ts) {

                try {
                    // Both nim_accid and nim_token are required. A missing key is caught and leads
                    // to the offline dialog, so no login is attempted.
                    String accountId = new JSONObject(s).getString("nim_accid");
                    String accountToken = new JSONObject(s).getString("nim_token");
                    // The same response text is parsed twice, once for each key, before login
                    // starts.
                    loginIM(accountId, accountToken, scheduleBeanLatest);

                } catch (Exception e) {
                    e.printStackTrace();
                    showOfflineIM();
                }
            }


        });
    }

    /**
     * Logs into NIM with the fetched credentials; login failure or an exception ends in the
     * offline dialog.
     */
    private void loginIM(final String accountId, final String accountToken, final ScheduleBean scheduleBeanLatest){
        NIMClient.getService(AuthService.class).login(new LoginInfo(accountId, accountToken)).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // On success the loading dialog shown by fetchNimToken is hidden, and the account
                // and token are stored before entering the room again.
                KplLoadingDialog.hideLoadingDialog();
                UserCache.setAccount(accountId);
                AuthPreferences.saveUserAccount(accountId);
                AuthPreferences.saveUserToken(accountToken);

                // This runs the entry flow from the start, so permissions are checked and the
                // class data is cached a second time.
                enterKlassRoom(scheduleBeanLatest);
            }

            @Override
            public void onFailed(int param) {
                showOfflineIM();
            }

            @Override
            public void onException(Throwable exception) {
                showOfflineIM();
            }
        });
    }

}
