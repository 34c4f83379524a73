// Stand-in for the OkGo 2.x library (com.lzy.okgo), written for this build.
package com.lzy.okgo.cache;

/** How a request uses the response cache. */
public enum CacheMode {
    /** Send the request; read the cache only if the request fails. */
    REQUEST_FAILED_READ_CACHE
}
