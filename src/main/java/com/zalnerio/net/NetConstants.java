/*
 * Table of endpoint strings and auth codes for the networking layer. Each URL is a base prefix
 * plus a path. V1 paths use a prefix that adds an "api/" segment to the private base. V2 paths
 * build on the public V2 base, which holds the same host as the private base. A separate test base
 * is exposed, but no path in this table is built from it, so switching hosts means rebuilding
 * strings elsewhere. Paths ending in "/" or "=" are shaped so that a value can be concatenated
 * straight onto them.
 */
package com.zalnerio.net;

public class NetConstants {

    private static final String APP_API_BASE_URL = "http://api.example/";
    /**
     * Private prefix behind every V1 constant; changing it moves all of them together.
     */
    private static final String APP_API_BASE_URL_V1 = "http://api.example/api/";
    /**
     * Public prefix behind every V2 constant, so callers can also compose V2 paths outside this
     * table.
     */
    public static final String APP_API_BASE_URL_V2 = "http://api.example/";
    /**
     * Holds the test host; none of the constants below reference it.
     */
    public static final String APP_API_BASE_URL_V2_TEST = "http://api-test.example/";

    public static final String APP_API_MUSIC_URL = "http://h5.example/home";//音乐素养跳转地址
    public static final String APP_API_TEMPORARY_URL = "http://parent.example/temporary/temporary_form";//临时接口

    //登录
    public static final String Login = APP_API_BASE_URL_V1 + "users/login";
    //获取验证码
    public static final String Verification_Code = APP_API_BASE_URL_V1 + "users/verification_code";
    //注册
    public static final String Users_Info = APP_API_BASE_URL_V1 + "users";
    //看Users_Info 接口，是否要输入邀请码
    public static final String Is_Saasccount = APP_API_BASE_URL_V1 + "saasaccount";
    //检查验证码
    public static final String Check_Verification_Code = APP_API_BASE_URL_V1 + "users/check_verification_code";
    //修改密码
    public static final String Reset_Password = APP_API_BASE_URL_V1 + "users/reset_password";
    // 用户诊断
    public static final String Device_Tests = APP_API_BASE_URL_V1 + "device_tests";
    // 辅导报告评价
    public static final String Report_Evaluate = APP_API_BASE_URL_V1 + "reports/evaluate";
    // 辅导报告列表
    public static final String Report_List = APP_API_BASE_URL_V1 + "reports/list/";
    // 辅导报告详情
    public static final String Report_Detail = APP_API_BASE_URL_V1 + "reports/";
    // App版本
    public static final String Check_Update = APP_API_BASE_URL_V1 + "check_update";
    // 课堂消息
    public static final String ReceiveGift = APP_API_BASE_URL_V1 + "klass_animations";
    public static final String Get_Upload_Assume_Role = APP_API_BASE_URL_V1 + "get_upload_assume_role";
    // 大班课聊天
    public static final String Chat_Room_Info = APP_API_BASE_URL_V1 + "chat_room_info";
    // 上传网络状态
    public static final String Batch_Network_Stats = APP_API_BASE_URL_V1 + "klasses/";
    // 上传错误信息
    public static final String Channel_Error_Code = APP_API_BASE_URL_V1 + "error_report";
    // 联系客服
    public static final String Customer_Service = APP_API_BASE_URL_V1 + "customer_service";

    // 检查是否有作业分数
    public static final String Has_Homework_Score = APP_API_BASE_URL_V2 + "user_zeus/api/v2/klass/pre/have_homework_score?klass_id=";

    // 给CC老师打电话
    public static final String Call_CC = APP_API_BASE_URL_V2 + "user_zeus/api/v2/teacher/call";
    // 通用信息写入
    public static final String Track_Url = APP_API_BASE_URL_V2 + "api/v2/sensor";
    // 传感器上传
    public static final String Sensor_Upload = APP_API_BASE_URL_V2 + "api/v2/sensor";
    //惠课卡 首页
    public static final String HuiKe_Info = APP_API_BASE_URL_V2 + "api/v2/klass/bad";
    //惠课卡 配置
    public static final String HuiKe_Config = APP_API_BASE_URL_V2 + "api/v2/klass/bad/config";

    /**
     * Shares the "appointments" path with Appointments below, adding the "/create" segment.
     */
    public static final String SubscribeDateTime = APP_API_BASE_URL_V1 + "appointments/create";
    // 预约信息
    public static final String Appointments = APP_API_BASE_URL_V1 + "appointments";

    /**
     * Built on the V2 base with the bare "api/v2" prefix, unlike the user_core and user_zeus paths
     * around it.
     */
    public static final String IM_Tracing = APP_API_BASE_URL_V2 + "api/v2/im/tracing";

    // 使用WebSocket
    public static final String Ues_Websocket = APP_API_BASE_URL_V2 + "user_core/api/v2/im/comet";
    // 绑定Webscoket和进入课堂
    public static final String Websocket_Join = APP_API_BASE_URL_V2 + "user_core/api/v2/im/group/join";
    // 动画礼物
    public static final String AnimationGift = APP_API_BASE_URL_V2 + "user_core/api/v2/animations";
    // 声网录课信息
    public static final String Agora_Record = APP_API_BASE_URL_V2 + "user_core/api/v2/klass_room";
    // 首条课次信息
    public static final String Latest_Klass = APP_API_BASE_URL_V2 + "user_core/api/v2/klass/list?page_size=1";
    // 发送进入直播间消息
    public static final String Klass_Enter = APP_API_BASE_URL_V2 + "user_core/api/v2/klass/enter";
    // 直播间信息
    public static final String Chat_Room_Info_New = APP_API_BASE_URL_V2 + "user_core/api/v2/klass_room/join";
    // 离开教室
    public static final String Leave_Klass = APP_API_BASE_URL_V2 + "user_core/api/v2/klass_room/leave/";
    // CheckTwoFaceView
    public static final String CheckTwoFaceView = APP_API_BASE_URL_V2 + "user_core/api/v2/user/set_student_claim";
    // 获取IM token
    public static final String Nim_Token_Get = APP_API_BASE_URL_V1 + "nim_token_get";
    // 获取内部人员电话
    public static final String Internal_Phone = APP_API_BASE_URL_V1 + "telephone_codes";
    // 绑定课程
    public static final String Bind_Klass = APP_API_BASE_URL_V1 + "bind_klass/";
    // 课程列表
    public static final String Klass_List = APP_API_BASE_URL_V1 + "klasses/list/";
    // 课程详情
    public static final String Klass_Detail = APP_API_BASE_URL_V1 + "klasses/";
    // 修改课评
    public static final String Update_Klass_Comment = APP_API_BASE_URL_V1 + "klasses/";
    // 习题推送列表
    public static final String Homework_List = APP_API_BASE_URL_V1 + "homework_list/";
    // 习题推送详情
    public static final String Homework_Detail = APP_API_BASE_URL_V1 + "homework_detail/";
    // 搜索图书
    public static final String Search_Book = APP_API_BASE_URL_V1 + "books/search";
    // 书籍分数
    public static final String Books_Scores = APP_API_BASE_URL_V1 + "books/scores";
    // 已选书籍分数
    public static final String Scores = APP_API_BASE_URL_V1 + "scores";
    // 书籍分数详情
    public static final String ScoresDetail = APP_API_BASE_URL_V1 + "scores/";

    // 根据关键字搜索分数
    public static final String Search_Score = APP_API_BASE_URL_V1 + "scores/search";
    // 选择分数
    public static final String Scores_Choose = APP_API_BASE_URL_V1 + "scores/choose";
    // 取消选择分数
    public static final String Scores_UnChoose = APP_API_BASE_URL_V1 + "scores/cancel_choose";
    // 移除分数
    public static final String Scores_Remove = APP_API_BASE_URL_V1 + "scores/remove";
    // 书籍列表
    public static final String Books_List = APP_API_BASE_URL_V1 +
            "books/list";
    // 公告
    public static final String Notices = APP_API_BASE_URL_V1 + "notices";
    // 查询状态
    public static final String Check_Status = APP_API_BASE_URL_V1 + "users/check_status/";
    // 登出
    public static final String Logout = APP_API_BASE_URL_V1 + "users/logout";
    // 同步课前评论
    public static final String Sync_Pre_Comment = APP_API_BASE_URL_V2 + "user_zeus/api/v2/klass/sync_pre_comment";
    // 获取前次课课后返回的表扬
    public static final String Sync_Previous_Klass_Scores = APP_API_BASE_URL_V1 + "klasses";
    // 课次分数
    public static final String Get_Score_Images_By_Klass_Id = APP_API_BASE_URL_V2 + "user_core/api/v2/klass/score/";

    /**新网络请求 start **/
    // 下拉  返回表扬图 (新接口)
    public static final String Get_Score_Images_By_Klass_Id_New = APP_API_BASE_URL_V2 + "user_core/api/v2/klass/score/";
    // 同步课前分数
    public static final String Sync_Score_New = APP_API_BASE_URL_V2 + "user_zeus/api/v2/klass/sync_pre_scores";
    /**新网络请求 end **/


    public static final String EVALUATE_TAGS = APP_API_BASE_URL_V1 + "evaluate_tags";  //辅导课评价标签获取


    /**
     * Equals the HTTP 401 status that KplInterceptor turns into a LogoutMsg.
     */
    public static final int NET_V1_CODE_UNAUTHORIZATION = 401;
    /**
     * 4010 cannot be an HTTP status code, so KplInterceptor's switch on response.code() never
     * matches it, and any check for it happens outside that interceptor.
     */
    public static final int NET_V2_CODE_UNAUTHORIZATION = 4010;
}
