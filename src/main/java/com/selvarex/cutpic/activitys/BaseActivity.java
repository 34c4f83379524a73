/*
 * Activity base that asks each subclass for an Api and passes it to the library base as its
 * LibApi.
 */
package com.selvarex.cutpic.activitys;

import android.os.Bundle;

import com.selvarex.cutpic.net.Api;
import com.selvarex.lib_base.LibBaseActivity;
import com.selvarex.lib_base.net.LibApi;

public abstract class BaseActivity extends LibBaseActivity {
    /**
     * Null until onLibApiCreate runs.
     */
    public Api api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public LibApi onLibApiCreate() {
        api = onApiCreate();
        return api;
    }
    public abstract Api onApiCreate();



}
