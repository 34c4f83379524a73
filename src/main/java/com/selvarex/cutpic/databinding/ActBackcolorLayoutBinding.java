/*
 * Gives typed access to the views of the act_backcolor_layout resource under a ConstraintLayout
 * root: back and export buttons, a function bar, a SingleTouchView inside imgLayout, a
 * RecyclerView, a save area and a title bar. A caller either inflates through one of the inflate
 * overloads or hands an inflated view to bind. Both routes meet in bind, which finds all eight
 * views and throws before construction if any is absent, so no public field is null on a built
 * instance.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;
import com.selvarex.cutpic.views.SingleTouchView;

public final class ActBackcolorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ImageView exportClick;

  @NonNull
  public final LinearLayout functionLayout;

  /**
   * A view class from this app's views package rather than a platform widget, so the view under
   * imageView in the layout must be that class.
   */
  @NonNull
  public final SingleTouchView imageView;

  @NonNull
  public final ConstraintLayout imgLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout saveLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  private ActBackcolorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backClick, @NonNull ImageView exportClick,
      @NonNull LinearLayout functionLayout, @NonNull SingleTouchView imageView,
      @NonNull ConstraintLayout imgLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout saveLayout, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.exportClick = exportClick;
    this.functionLayout = functionLayout;
    this.imageView = imageView;
    this.imgLayout = imgLayout;
    this.recyclerView = recyclerView;
    this.saveLayout = saveLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBackcolorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree: no parent is given, so the root gets no layout parameters from
    // a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBackcolorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent; adding
    // it afterwards keeps that return value while still honoring attachToParent, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.act_backcolor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBackcolorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup jumps past the constructor to the error path below, so later views are
    // not searched once one is missing.
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.exportClick;
      ImageView exportClick = ViewBindings.findChildViewById(rootView, id);
      if (exportClick == null) {
        break missingId;
      }

      id = R.id.functionLayout;
      LinearLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The generic result is cast to SingleTouchView on assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking to the error path.
      SingleTouchView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      ConstraintLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveLayout;
      RelativeLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new ActBackcolorLayoutBinding((ConstraintLayout) rootView, backClick, exportClick,
          functionLayout, imageView, imgLayout, recyclerView, saveLayout, titleLayout);
    }
    // Turns the numeric id into its full resource name in package:id/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
