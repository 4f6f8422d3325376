// Stand-in for the RxEasyHttp library, written for this project from its callers (not the library source).
package com.zhouyou.http.request;

import com.zhouyou.http.body.ProgressResponseCallBack;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Request with a body. upJson(s): body s as application/json (text parameters then go in the
 * query). With a file parameter: multipart/form-data, text parts first, then the file parts.
 * Otherwise: the text parameters as application/x-www-form-urlencoded.
 */
@SuppressWarnings("unchecked")
public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private String json;
    private final Map<String, Object[]> files = new LinkedHashMap<>();

    protected BaseBodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    /** A file part; callBack (may be null) hears the bytes written so far. */
    public R params(String key, File file, String fileName, ProgressResponseCallBack callBack) {
        files.put(key, new Object[]{file, fileName, callBack});
        return (R) this;
    }

    @Override
    protected Request build(Request.Builder builder, HttpUrl url, Map<String, String> params) {
        RequestBody body;
        if (json != null) {
            HttpUrl.Builder u = url.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
            url = u.build();
            body = RequestBody.create(JSON, json);
        } else if (!files.isEmpty()) {
            MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) m.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            for (Map.Entry<String, Object[]> e : files.entrySet()) {
                File f = (File) e.getValue()[0];
                String name = (String) e.getValue()[1];
                String type = URLConnection.guessContentTypeFromName(name);
                RequestBody fb = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f);
                m.addFormDataPart(e.getKey(), name, new ProgressBody(fb, (ProgressResponseCallBack) e.getValue()[2]));
            }
            body = m.build();
        } else {
            FormBody.Builder f = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) f.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            body = f.build();
        }
        return builder.url(url).post(body).build();
    }

    /** Counts the bytes of a body as they are written. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressResponseCallBack callBack;

        ProgressBody(RequestBody delegate, ProgressResponseCallBack callBack) {
            this.delegate = delegate;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (callBack != null) callBack.onResponseProgress(written, total, written == total);
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
