/*
 * Wraps a callback in the library proxy unchanged, typed by an ApiResult envelope and its payload.
 */
package com.dalratix.xjy.http;

import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.ApiResult;

public class XJYCallBackProxy<T extends ApiResult<R>, R> extends CallBackProxy {

  public XJYCallBackProxy(CallBack callBack) {
    super(callBack);
  }
}
