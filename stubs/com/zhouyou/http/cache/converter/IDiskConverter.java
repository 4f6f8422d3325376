// Stand-in for the RxEasyHttp library, written for this project from its callers (not the library source).
package com.zhouyou.http.cache.converter;

/** Marker for a disk cache converter; this stand-in keeps no disk cache. */
public interface IDiskConverter {
}
