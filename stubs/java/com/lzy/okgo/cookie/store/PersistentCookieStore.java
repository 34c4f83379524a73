// Stand-in for the OkGo 2.x library (com.lzy.okgo), written for this build.
package com.lzy.okgo.cookie.store;

/**
 * Marker for "keep cookies across launches". No request goes through OkGo in this app, so it
 * stores nothing.
 */
public class PersistentCookieStore {
    public PersistentCookieStore() {
    }
}
