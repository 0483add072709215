/*
 * Loads the student's latest class and profile through NetUtil callbacks, parses the JSON with a
 * Gson built in the constructor, and publishes results or exceptions to LiveData. Loading the
 * latest class also prefetches the first score image of that class into local storage when no copy
 * is stored there yet. The use case registers with the default EventBus in onOpen and unregisters
 * in onClose, and while it is registered a subscribe-success router message starts both loads
 * again.
 */
package com.lanvavel.student.menu.model;

import android.arch.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalnerio.aliyun.Config;
import com.zalnerio.aliyun.OssClientUtil;
import com.zalnerio.common.KBaseUseCase;
import com.zalnerio.common.UserCache;
import com.zalnerio.common.event.GlobalRouterMsg;
import com.zalnerio.net.NetCallback;
import com.zalnerio.net.NetUtil;
import com.zalnerio.util.NullStringToEmptyAdapterFactory;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.util.storage.Prefs;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.widget.SuperShowUtil;
import com.lanvavel.student.klass.room.bean.DoodleScoreBean;
import com.lanvavel.student.klass.room.util.JsonParseUtil;
import com.lanvavel.student.menu.bean.ScheduleBean;
import com.lanvavel.student.menu.bean.ScheduleListBean;
import com.lanvavel.student.menu.bean.StudentBean;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KlassUseCase extends KBaseUseCase {
    public MutableLiveData<ScheduleBean> latestScheduleBean = new MutableLiveData<>();
    public MutableLiveData<StudentBean> latestStudentBean = new MutableLiveData<>();
    public MutableLiveData<Exception> exceptionLiveData = new MutableLiveData<>();
    public NetUtil netUtil;
    public Gson gson;

    public KlassUseCase() {
        netUtil = NetUtil.getInstance();
        // One Gson is used for every response; pretty printing and disabled HTML escaping only
        // affect serialization, which this class never performs.
        gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).serializeNulls().create();
    }

    public void forceLatestKlass(){
        NetUtil.getInstance().addParam("","");
        // The request asks for a page of one class, so only the first entry matters; an exception
        // while parsing or reading the klass id goes to exceptionLiveData and does not escape the
        // callback.
        netUtil.get("http://app-server.example/user_core/api/v2/klass/list?page_size=1", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String content, long totalTime) {
                try {
                    LogUtil.e("Latest_Klass : " + content);
                    ScheduleListBean scheduleListBean = gson.fromJson(content, ScheduleListBean.class);
                    if (scheduleListBean != null) {
                        List<ScheduleBean> scheduleBeans = scheduleListBean.getScheduleBeanArrayList();
                        // A null or empty list publishes null, so observers see that there is no
                        // class, and no score lookup starts.
                        if (scheduleBeans != null && scheduleBeans.size() > 0) {
                            latestScheduleBean.setValue(scheduleBeans.get(0));
                            loadFirstKlassFirstScore(scheduleBeans.get(0).klass.getId());
                        } else {
                            latestScheduleBean.setValue(null);
                        }
                    } else {
                        latestScheduleBean.setValue(null);
                    }
                } catch (Exception e) {
                    exceptionLiveData.setValue(e);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                exceptionLiveData.setValue(e);
            }

            // Server-reported errors are ignored, so no LiveData changes and observers keep their
            // previous values.
            @Override
            public void onError(String content) {
            }
        });
    }

    private void loadFirstKlassFirstScore(String klassId) {
        netUtil.addParams(new HashMap<>());
        netUtil.get("http://app-server.example/user_core/api/v2/klass/score/" + klassId, new NetCallback<String>(this) {
            @Override
            public void onSuccess(String content, long totalTime) {
                List<DoodleScoreBean> beans = JsonParseUtil.parseScore(content);
                // Entries with an empty image string are removed in place; stepping i back after a
                // remove checks the element that shifted into slot i, so empty, empty, a leaves
                // just a.
                for (int i = 0; i < beans.size(); i++) {
                    DoodleScoreBean bean = beans.get(i);
                    if (bean.getImage().equals("")) {
                        beans.remove(i);
                        i--;
                    }
                }
                if (beans.size() > 0) {
                    //需要下载的第一张图片
                    String firstImageURL = Arrays.asList(beans.get(0).getImage().split(";")).get(0);
                    firstImageURL = SuperShowUtil.formatPath(firstImageURL);
                    //本地存储路径
                    String pathStr = StorageUtil.getWritePath(firstImageURL, StorageType.TYPE_IMAGE);
                    //判断本地文件是否存在
                    File file = new File(pathStr);
                    // A non-empty regular file at the path counts as already stored, so the
                    // download is skipped; a zero-length file left behind is downloaded again.
                    if (file.exists() && file.isFile() && file.length() > 0) {
                        return;
                    }
                    GetObjectRequest get = new GetObjectRequest(Config.bucket(), firstImageURL);
                    // Prefetch only: every listener method is empty, so success, progress and
                    // failure cause no callback or LiveData update, and the file on disk is the
                    // only result.
                    OssClientUtil.downLoadFileAsync(get, pathStr, new OssClientUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {

                        }

                        @Override
                        public void onDownloading(int progress) {

                        }

                        @Override
                        public void onDownloadFailed() {
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onError(String content) {
            }
        });
    }

    public void forceRequestStudentInfo(){
        netUtil.addParam("","");
        netUtil.get("http://app-server.example/api/users", new NetCallback<String>(this) {
            @Override
            public void onSuccess(String content, long totalTime) {
                try {
                    // If fromJson returns null, the NullPointerException on the next line is
                    // caught and sent to exceptionLiveData.
                    StudentBean studentBean = gson.fromJson(content, StudentBean.class);
                    // Prefs and UserCache are updated before setValue, so an observer that reads
                    // them on change already sees the new name, avatar and status.
                    Prefs.putInt("Account_status", studentBean.getAccount_status());
                    UserCache.setUserName(studentBean.getName());
                    UserCache.setUserAvatar(studentBean.getAvatar());
                    UserCache.setAccountStatus(studentBean.getAccount_status());
                    latestStudentBean.setValue(studentBean);
                } catch (Exception e) {
                    exceptionLiveData.setValue(e);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                exceptionLiveData.setValue(e);

            }

            @Override
            public void onError(String content) {
            }
        });
    }

    @Override
    protected void onClose() {
        // This unregister pairs with the register in onOpen; EventBus rejects registering the same
        // subscriber twice, so opens and closes must alternate.
        EventBus.getDefault().unregister(this);
        super.onClose();
    }

    //订阅成功后刷新学生信息和最新课程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverGlobalRouterMsg(GlobalRouterMsg msg) {
        // ThreadMode.MAIN delivers on the main thread. Any other uri is ignored, and the two
        // requests started here run independently, with no order between their responses.
        String uri = msg.getUri();
        if ("/event/app/subscribe_success".equals(uri)) {
            forceRequestStudentInfo();
            forceLatestKlass();
        }
    }

    @Override
    protected void onOpen() {
        EventBus.getDefault().register(this);
        super.onOpen();
    }
}
