/*
 * Binds no_network_layout by holding its LinearLayout root; no children are looked up, so bind
 * reduces to a null check and a cast.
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

public final class NoNetworkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NoNetworkLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when requested, it is added to parent before bind wraps it.
    View root = inflater.inflate(R.layout.no_network_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetworkLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs a LinearLayout root; binding a view of another type throws
    // ClassCastException.
    return new NoNetworkLayoutBinding((LinearLayout) rootView);
  }
}
