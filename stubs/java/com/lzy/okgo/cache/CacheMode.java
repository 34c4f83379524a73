// Stand-in for the OkGo 2.x library (com.lzy.okgo), written for this build.
package com.lzy.okgo.cache;

/** How a request uses the response cache. */
public enum CacheMode {
    /** Never read or write the cache. */
    NO_CACHE,
    /** Send the request; read the cache only if the request fails. */
    REQUEST_FAILED_READ_CACHE,
    /** Use the cache if present, otherwise send the request. */
    IF_NONE_CACHE_REQUEST
}
