/*
 * OkHttp interceptor that adds a Keep-Alive Connection header, logs each outgoing header name and
 * the response, then reacts to selected status codes and passes the response on unchanged. Codes
 * 202, 404, 408, 413 and 500 raise a Chinese toast through KplToast. Code 401 posts a LogoutMsg on
 * the default EventBus for its subscribers. Any other code passes silently, and no code stops the
 * response from reaching the caller.
 */
package com.zalnerio.net;

import android.support.annotation.NonNull;
import android.util.Log;

import com.zalnerio.common.event.LogoutMsg;
import com.zalnerio.util.log.LogUtil;
import com.zalnerio.widget.KplToast;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class KplInterceptor implements Interceptor {
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final int HTTP_CODE_TIMEOUT = 408;
	private static final int HTTP_CODE_TOOLARGE = 413;
	private static final int HTTP_CODE_NOTFOUND = 404;
	private static final int HTTP_CODE_UNAUTHORIZATION = 401;
	private static final int HTTP_CODE_ERROR = 500;
	private static final int HTTP_CODE_ACCEPT = 202;

	@Override
	public Response intercept(@NonNull Chain chain) throws IOException {
		//本方法会在非ui线程执行
		Request request = chain.request().newBuilder().addHeader("Connection", "Keep-Alive").build();
		Set<String> strings = request.headers().names();
		for (String key : strings) {
			// Names come from the rebuilt request, but the values are looked up on the original
			// chain.request(), which does not carry the Connection header added above.
			Log.d("KplInterceptor", "key=" + key + ">>>" + chain.request().headers().get(key));
		}

		Response response = chain.proceed(request);
		LogUtil.d("KplInterceptor= " + "response" + response.toString());

		int code = response.code();
		switch (code) {
			// A 202 is treated as a server error here and gets the same message as 500, not
			// handled as success.
			case HTTP_CODE_ACCEPT:
				showToast("服务器异常，稍后重试.");
				break;
			case HTTP_CODE_UNAUTHORIZATION:
				EventBus.getDefault().post(new LogoutMsg(401));
				break;
			case HTTP_CODE_NOTFOUND:
				showToast("服务器找不到东西啦.");
				break;
			case HTTP_CODE_TIMEOUT:
				showToast("请求超时，稍后重试.");
				break;
			case HTTP_CODE_TOOLARGE:
				showToast("请求太大，服务器处理不了啦.");
				break;
			case HTTP_CODE_ERROR:
				showToast("服务器异常，稍后重试");
				break;
			default:
				break;
		}

		return response;
	}

	private void showToast(String string) {
		// Messages shorter than two characters, and null, are silently dropped.
		if (string != null && string.length() > 1)
			KplToast.INSTANCE.postInfo(string);
	}
}
