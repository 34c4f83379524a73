/*
 * Binds act_portrait_layout to eight required child views and exposes the root through getRoot.
 * The inflate overloads create the tree from the resource and then call bind, while bind alone
 * works on a tree inflated elsewhere. Every lookup must succeed before the private constructor
 * runs, so each public field is non-null for the life of the binding.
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

public final class ActPortraitLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  /**
   * constraintLayout, cutLayout and titleLayout share a type with the root and with each other, so
   * a swapped argument in the constructor call would still compile; only the matching order in
   * bind keeps them straight.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout cutLayout;

  @NonNull
  public final ImageView exportClick;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView segmentClick;

  @NonNull
  public final ConstraintLayout titleLayout;

  private ActPortraitLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backClick, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout cutLayout, @NonNull ImageView exportClick,
      @NonNull LinearLayout imgLayout, @NonNull ImageView imgView,
      @NonNull TextView segmentClick, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.constraintLayout = constraintLayout;
    this.cutLayout = cutLayout;
    this.exportClick = exportClick;
    this.imgLayout = imgLayout;
    this.imgView = imgView;
    this.segmentClick = segmentClick;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPortraitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPortraitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attachment happens in the next step, and
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.act_portrait_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPortraitLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in declaration order; the first null breaks out with id set to that view's id,
    // skipping the return.
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cutLayout;
      ConstraintLayout cutLayout = ViewBindings.findChildViewById(rootView, id);
      if (cutLayout == null) {
        break missingId;
      }

      id = R.id.exportClick;
      ImageView exportClick = ViewBindings.findChildViewById(rootView, id);
      if (exportClick == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      LinearLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      // imgView is found by id alone; if the layout defines imgView as another view class, the
      // typed assignment throws ClassCastException instead of reaching the null check.
      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.segmentClick;
      TextView segmentClick = ViewBindings.findChildViewById(rootView, id);
      if (segmentClick == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActPortraitLayoutBinding((ConstraintLayout) rootView, backClick, constraintLayout,
          cutLayout, exportClick, imgLayout, imgView, segmentClick, titleLayout);
    }
    // Example: if segmentClick were missing, the six lookups before it succeed, id ends as
    // R.id.segmentClick, and the message names that entry with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
