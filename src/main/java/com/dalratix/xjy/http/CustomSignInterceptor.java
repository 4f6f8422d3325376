/*
 * Passes each request's dynamic parameter map through unchanged, adding, removing or rewriting no
 * entries.
 */
package com.dalratix.xjy.http;

import com.zhouyou.http.interceptor.BaseDynamicInterceptor;

import java.util.TreeMap;

public class CustomSignInterceptor extends BaseDynamicInterceptor<CustomSignInterceptor> {
    @Override
    public TreeMap<String, String> dynamic(TreeMap<String, String> dynamicMap) {
        return dynamicMap;
    }

}
