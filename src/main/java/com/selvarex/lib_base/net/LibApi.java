package com.selvarex.lib_base.net;

import android.content.Context;

/** Base of the app's request helpers; holds the context they work in. */
public class LibApi {
    protected final Context context;

    public LibApi(Context context) {
        this.context = context;
    }
}
