// Stand-in for the RxEasyHttp library, written for this project from its callers (not the library source).
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Wraps a CallBack and names the envelope class. Use it as an anonymous subclass
 * (new CallBackProxy<MyResult<X>, X>(cb) {}) so the envelope class survives erasure.
 */
public class CallBackProxy<T extends ApiResult<R>, R> {
    private final CallBack<R> mCallBack;

    public CallBackProxy(CallBack<R> callBack) {
        mCallBack = callBack;
    }

    public CallBack<R> getCallBack() {
        return mCallBack;
    }

    /** Raw class of the first type argument of the subclass's superclass; ApiResult when unknown. */
    public Class<?> getRawType() {
        Type g = getClass().getGenericSuperclass();
        if (g instanceof ParameterizedType) {
            Type a = ((ParameterizedType) g).getActualTypeArguments()[0];
            if (a instanceof ParameterizedType) a = ((ParameterizedType) a).getRawType();
            if (a instanceof Class) return (Class<?>) a;
        }
        return ApiResult.class;
    }
}
