/*
 * Fragment base that caches the subclass-built Api in its api field and returns it to the library
 * base as a LibApi.
 */
package com.selvarex.cutpic.fragments;

import com.selvarex.cutpic.net.Api;
import com.selvarex.lib_base.LibBaseFragment;
import com.selvarex.lib_base.net.LibApi;

public abstract class BaseFragment extends LibBaseFragment  {
    public Api api;
    @Override
    public LibApi onLibApiCreate() {
        api = onApiCreate();
        return api;
    }
    public abstract Api onApiCreate();
}
