// Stand-in for the RxEasyHttp library, written for this project from its callers (not the library source).
package com.zhouyou.http.cache.converter;

/** Marker only: accepted by EasyHttp.setCacheDiskConverter and otherwise unused. */
public class SerializableDiskConverter implements IDiskConverter {
}
