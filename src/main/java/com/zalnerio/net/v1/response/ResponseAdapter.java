/*
 * Base for callbacks that convert a JSON string into the subclass's declared Data or Error type
 * with Gson and deliver it to onSuccess or onError. Conversion failures are reported through
 * onFailure. Subclasses override the callbacks they need, and the rest do nothing.
 */
package com.zalnerio.net.v1.response;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ResponseAdapter<Data, Error> {

    private boolean ret = true;
    private String ts = "";
    private String version = "";
    private String error = "";
    private Gson converter = new Gson();
    private Type dataType;
    private Type errorType;

    /**
     * Must be created through a class that directly extends ResponseAdapter with both type
     * arguments filled in, e.g. an anonymous new ResponseAdapter<User, Err>() {}. Otherwise the
     * superclass is not a ParameterizedType and the cast throws ClassCastException.
     */
    public ResponseAdapter() {
        // 从子类声明的泛型参数中取出 Data 与 Error 的实际类型
        ParameterizedType superType = (ParameterizedType) getClass().getGenericSuperclass();
        dataType = superType.getActualTypeArguments()[0];
        errorType = superType.getActualTypeArguments()[1];
        new GsonBuilder().serializeNulls().create();
    }

    public boolean isRet() {
        return ret;
    }

    public void setRet(boolean ret) {
        this.ret = ret;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getError() {
        return error;
    }

    protected final void setSuccessData(String json) {
        try {
            // An exception from parsing or from onSuccess itself leads to onFailure(1);
            // setErrorData uses 2, so the number tells which path failed.
            onSuccess(converter.<Data>fromJson(json, dataType));
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(1);
        }
    }

    protected final void setErrorData(String json) {
        try {
            onError(converter.<Error>fromJson(json, errorType));
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(2);
        }
    }

    public void onError(Error error) {}

    public void onFailure(int type) {}

    public void onSuccess(Data data) {}
}
