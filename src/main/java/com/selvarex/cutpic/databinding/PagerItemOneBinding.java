/*
 * Binds pager_item_one by keeping its LinearLayout root; it exposes no children, so callers work
 * through getRoot.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvarex.cutpic.R;

public final class PagerItemOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PagerItemOneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether the inflated root is added to parent afterwards; a true
    // value needs a non-null parent.
    View root = inflater.inflate(R.layout.pager_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemOneBinding bind(@NonNull View rootView) {
    // Guards against callers ignoring the @NonNull annotation, which the runtime does not enforce.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PagerItemOneBinding((LinearLayout) rootView);
  }
}
