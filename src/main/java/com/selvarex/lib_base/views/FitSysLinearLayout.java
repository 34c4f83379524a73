package com.selvarex.lib_base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout that keeps its content clear of the status bar. */
public class FitSysLinearLayout extends LinearLayout {
    public FitSysLinearLayout(Context context) {
        this(context, null);
    }

    public FitSysLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitsSystemWindows(true);
    }
}
