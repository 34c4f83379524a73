/*
 * Binds act_pay_protocol_layout to its two required child views, either by inflating the resource
 * through one of the inflate overloads or by wrapping an existing tree with bind. bind checks both
 * ids before building the object and otherwise throws, naming the missing id.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class ActPayProtocolLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ConstraintLayout topConstraintLayout;

  private ActPayProtocolLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backClick, @NonNull ConstraintLayout topConstraintLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.topConstraintLayout = topConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPayProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPayProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_pay_protocol_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPayProtocolLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // backClick is checked first, so if both views are absent, the message names backClick.
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.topConstraintLayout;
      ConstraintLayout topConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (topConstraintLayout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a tree whose root is another class throws
      // ClassCastException here after both lookups pass.
      return new ActPayProtocolLayoutBinding((ConstraintLayout) rootView, backClick,
          topConstraintLayout);
    }
    // The id left in place by the failed break is turned into its package:id/name resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
