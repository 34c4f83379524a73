package com.selvarex.lib_base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selvarex.lib_base.net.LibApi;

/**
 * Base of the tab fragments: getLayoutId() gives a binding's root View or a layout resource id,
 * viewCreated runs once the view exists. mContext is the host activity.
 */
public abstract class LibBaseFragment extends Fragment {
    public Context mContext;
    public LibApi libApi;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        libApi = onLibApiCreate();
        Object layout = getLayoutId();
        if (layout instanceof View) {
            return (View) layout;
        }
        return inflater.inflate((Integer) layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated(view, savedInstanceState);
    }

    public abstract Object getLayoutId();

    public abstract void viewCreated(View view, Bundle savedInstanceState);

    public LibApi onLibApiCreate() {
        return null;
    }
}
