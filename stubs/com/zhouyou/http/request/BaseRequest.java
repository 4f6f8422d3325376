// Stand-in for the RxEasyHttp library, written for this project from its callers (not the library source).
package com.zhouyou.http.request;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * One request: path, text parameters, headers. execute() runs it on Schedulers.io() and reports
 * to the callback on the main thread. The path is resolved against EasyHttp's base URL as a
 * relative URL ("/x" replaces the base's whole path).
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final Gson GSON = new Gson();
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();
    private boolean accessToken;
    private boolean timeStamp;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** Values are turned into text with String.valueOf, so raw maps with non-String values work. */
    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) map).entrySet()) {
                params.put(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R accessToken(boolean accessToken) {
        this.accessToken = accessToken;
        return (R) this;
    }

    public boolean isAccessToken() {
        return accessToken;
    }

    public R timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return (R) this;
    }

    public boolean isTimeStamp() {
        return timeStamp;
    }

    /** Builds the request from the resolved URL and all text parameters (common ones first). */
    protected abstract Request build(Request.Builder builder, HttpUrl url, Map<String, String> params);

    public <T> Disposable execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        final CallBack<T> cb = proxy.getCallBack();
        final EasyHttp http = EasyHttp.getInstance();
        Observable<T> o;
        try {
            HttpUrl u = HttpUrl.get(http.getBaseUrl()).resolve(url);
            if (u == null) throw new IllegalArgumentException("Bad URL: " + url);
            Map<String, String> all = http.getCommonParams().urlParamsMap;
            all.putAll(params.urlParamsMap);
            Map<String, String> hs = http.getCommonHeaders().headersMap;
            hs.putAll(headers.headersMap);
            Request.Builder b = new Request.Builder().tag(BaseRequest.class, this);
            for (Map.Entry<String, String> e : hs.entrySet()) {
                if (e.getValue() != null) b.header(e.getKey(), e.getValue());
            }
            final Request req = build(b, u, all);
            final OkHttpClient client = http.getOkHttpClient();
            final Type type = cb.getType();
            final Class<?> raw = proxy.getRawType();
            o = Observable.create(em -> {
                try {
                    Call call = client.newCall(req);
                    em.setCancellable(call::cancel);
                    T data;
                    try (Response r = call.execute()) {
                        data = parse(r, type, raw);
                    }
                    em.onNext(data);
                    em.onComplete();
                } catch (Throwable t) {
                    em.tryOnError(t);
                }
            });
            final int[] tries = {0};
            o = o.subscribeOn(Schedulers.io()).retryWhen(errors -> errors.flatMap(e -> {
                if (!(e instanceof IOException) || tries[0] >= http.getRetryCount()) return Observable.error(e);
                long delay = http.getRetryDelay() + (long) http.getRetryIncreaseDelay() * tries[0]++;
                return Observable.timer(delay, TimeUnit.MILLISECONDS);
            }));
        } catch (Exception e) {
            o = Observable.error(e);
        }
        o = o.observeOn(AndroidSchedulers.mainThread());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            cb.onStart();
        } else {
            o = o.doOnSubscribe(d -> cb.onStart()).subscribeOn(AndroidSchedulers.mainThread());
        }
        return o.subscribeWith(new DisposableObserver<T>() {
            @Override
            public void onNext(T t) {
                cb.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                cb.onError(ApiException.handleException(e));
            }

            @Override
            public void onComplete() {
                cb.onCompleted();
            }
        });
    }

    /**
     * Non-2xx: retrofit2.HttpException (error body buffered). A String data type gets the whole body.
     * Otherwise the body is the envelope raw<type>; a failing isOk() or a null getData() is an error.
     */
    private static <T> T parse(Response r, Type type, Class<?> raw) throws Exception {
        ResponseBody body = r.body();
        if (!r.isSuccessful()) {
            ResponseBody copy = ResponseBody.create(body.contentType(), body.bytes());
            throw new HttpException(retrofit2.Response.error(copy, r.newBuilder().body(null).build()));
        }
        String text = body.string();
        if (type == String.class) return (T) text;
        Type t = raw.getTypeParameters().length == 1 ? TypeToken.getParameterized(raw, type).getType() : raw;
        ApiResult<T> result = GSON.fromJson(text, t);
        if (result == null) throw new ApiException(1001, "解析错误", null);
        if (!result.isOk()) throw new ApiException(result.getCode(), result.getMsg(), null);
        T data = result.getData();
        if (data == null) throw new ApiException(1004, "NullPointerException", null);
        return data;
    }
}
