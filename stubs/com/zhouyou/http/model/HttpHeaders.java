// Stand-in for the RxEasyHttp library, written for this project from its callers (not the library source).
package com.zhouyou.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Header names and values, in insertion order; a later put with the same name replaces the value. */
public class HttpHeaders {
    public final Map<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
