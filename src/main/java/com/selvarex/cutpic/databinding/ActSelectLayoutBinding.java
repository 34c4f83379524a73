/*
 * Wraps an inflated act_select_layout tree and exposes only its ConstraintLayout root, since this
 * binding declares no child fields. The inflate overloads create the tree and pass it to bind,
 * which is the single path to an instance.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvarex.cutpic.R;

public final class ActSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActSelectLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A true attachToParent is then handled by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what keeps the non-null root
    // contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActSelectLayoutBinding((ConstraintLayout) rootView);
  }
}
