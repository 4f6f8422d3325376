// Stand-in for the RxEasyHttp library, written for this project from its callers (not the library source).
package com.zhouyou.http.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * The one error type handed to CallBack.onError. Server replies with a failing code carry the
 * server's code and message; HTTP errors carry the status code and a retrofit2.HttpException cause.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /** Wraps any failure of a request. */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) return (ApiException) e;
        if (e instanceof HttpException) return new ApiException(((HttpException) e).code(), e.getMessage(), e);
        if (e instanceof JsonParseException) return new ApiException(1001, "解析错误", e);
        if (e instanceof ConnectException) return new ApiException(1002, "连接失败", e);
        if (e instanceof SocketTimeoutException) return new ApiException(1003, "连接超时", e);
        if (e instanceof IOException) return new ApiException(1002, "网络错误", e);
        return new ApiException(1000, e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName(), e);
    }
}
