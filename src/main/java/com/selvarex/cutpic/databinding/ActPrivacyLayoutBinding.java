/*
 * Binds act_privacy_layout, whose root is a LinearLayout unlike the other bindings here, to five
 * required child views. inflate builds the tree and delegates to bind, which checks each id in
 * order and throws with the first missing name before any object exists.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class ActPrivacyLayoutBinding implements ViewBinding {
  /**
   * The root type sets getRoot's return type; changing the layout's root element means changing
   * this field, the constructor, getRoot and the cast in bind together.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final TextView titleTv;

  /**
   * topLayout is a ConstraintLayout child looked up like any other view; only the root is a
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ActPrivacyLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backClick,
      @NonNull TextView titleTv, @NonNull ConstraintLayout topLayout, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // while attachment is left to the addView below.
    View root = inflater.inflate(R.layout.act_privacy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrivacyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the given tree's root is any other
      // class, even after all five lookups succeeded.
      return new ActPrivacyLayoutBinding((LinearLayout) rootView, backClick, titleTv, topLayout,
          tv1, tv2);
    }
    // Resolves the id left by the break, such as R.id.titleTv when only backClick was found, into
    // its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
