/*
 * Response envelope that reads its message and payload from this class's own message and result
 * fields and the status from the inherited code, counting only code 200 as success.
 */
package com.dalratix.xjy.http;

import com.zhouyou.http.model.ApiResult;

/**
 * <p>描述：定义服务器数据格式</p>
 * 服务器返回数据基类
 */
public class XJYApiResult<T> extends ApiResult<T> {
  private String message;

  @Override
  public String getMsg() {
    return message;
  }

  private T result;

  @Override
  public T getData() {
    return result;
  }

  @Override
  public boolean isOk() {
    return getCode() == 200;
  }

  @Override
  public String toString() {
    return "PhoneIpApiBean{" +
            "msg='" + getMsg() + '\'' +
            ",  code=" + getCode() +
            ", data=" + getData() +
            '}';
  }

}
