// Stand-in for the RxEasyHttp library, written for this project from its callers (not the library source).
package com.zhouyou.http.interceptor;

import com.zhouyou.http.request.BaseRequest;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets a subclass change the request's text parameters (the query, or the fields of a form body)
 * in dynamic(). When the returned map equals the given one the request goes on unchanged; otherwise
 * the form body or query is rebuilt from it. isAccessToken()/isTimeStamp() give the current
 * request's flags while dynamic() runs.
 */
public abstract class BaseDynamicInterceptor<R extends BaseDynamicInterceptor> implements Interceptor {
    private boolean accessToken;
    private boolean timeStamp;

    public boolean isAccessToken() {
        return accessToken;
    }

    public boolean isTimeStamp() {
        return timeStamp;
    }

    public abstract TreeMap<String, String> dynamic(TreeMap<String, String> dynamicMap);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request r = chain.request();
        FormBody form = r.body() instanceof FormBody ? (FormBody) r.body() : null;
        TreeMap<String, String> in = new TreeMap<>();
        if (form != null) {
            for (int i = 0; i < form.size(); i++) in.put(form.name(i), form.value(i));
        } else {
            for (String n : r.url().queryParameterNames()) in.put(n, r.url().queryParameter(n));
        }
        BaseRequest<?> br = r.tag(BaseRequest.class);
        TreeMap<String, String> out;
        synchronized (this) {
            accessToken = br != null && br.isAccessToken();
            timeStamp = br != null && br.isTimeStamp();
            out = dynamic(new TreeMap<>(in));
        }
        if (out == null || out.equals(in)) return chain.proceed(r);
        if (form != null) {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, String> e : out.entrySet()) b.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            return chain.proceed(r.newBuilder().method(r.method(), b.build()).build());
        }
        HttpUrl.Builder u = r.url().newBuilder().query(null);
        for (Map.Entry<String, String> e : out.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
        return chain.proceed(r.newBuilder().url(u.build()).build());
    }
}
