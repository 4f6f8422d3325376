// Stand-in for the RxEasyHttp library, written for this project from its callers (not the library source).
package com.zhouyou.http.cache.model;

/** Cache strategy; this stand-in has no cache, so only NO_CACHE exists. */
public enum CacheMode {
    NO_CACHE
}
