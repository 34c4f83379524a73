package com.selvarex.lib_base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.selvarex.lib_base.net.LibApi;

/**
 * Base of every screen. getLayoutId() gives either the root View of a ViewBinding (subclasses
 * assign their binding inside it) or a layout resource id; onBaseCreate runs once it is shown.
 */
public abstract class LibBaseActivity extends AppCompatActivity {
    public Context mContext;
    public LibApi libApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        libApi = onLibApiCreate();
        Object layout = getLayoutId();
        if (layout instanceof View) {
            setContentView((View) layout);
        } else {
            setContentView((Integer) layout);
        }
        onBaseCreate(savedInstanceState);
    }

    /** The root View of the screen's binding, or its layout resource id. */
    public abstract Object getLayoutId();

    public abstract void onBaseCreate(Bundle savedInstanceState);

    public LibApi onLibApiCreate() {
        return null;
    }

    /** Dark status bar text over the light screens. */
    public void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }
}
