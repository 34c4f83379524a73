/*
 * Gives typed access to the views of the act_background_layout resource under a ConstraintLayout
 * root: back and export buttons, a function bar, a SingleTouchView in imgLayout, a RecyclerView, a
 * LinearLayout save area, a TabLayout and a title bar. Inflating through either overload, or
 * calling bind directly, ends in bind. It looks up all nine views in a fixed order and throws on
 * the first one absent, so a returned instance never holds a null field.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.selvarex.cutpic.R;
import com.selvarex.cutpic.views.SingleTouchView;

public final class ActBackgroundLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ImageView exportClick;

  @NonNull
  public final LinearLayout functionLayout;

  @NonNull
  public final SingleTouchView imageView;

  @NonNull
  public final ConstraintLayout imgLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as LinearLayout, so the view under saveLayout in the layout must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout saveLayout;

  /**
   * The tab strip comes from the Material Components library.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Private; the only caller is bind, after all nine lookups have succeeded.
   */
  private ActBackgroundLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backClick, @NonNull ImageView exportClick,
      @NonNull LinearLayout functionLayout, @NonNull SingleTouchView imageView,
      @NonNull ConstraintLayout imgLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout saveLayout, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.exportClick = exportClick;
    this.functionLayout = functionLayout;
    this.imageView = imageView;
    this.imgLayout = imgLayout;
    this.recyclerView = recyclerView;
    this.saveLayout = saveLayout;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's root; attachment,
    // when requested, is done by addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.act_background_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBackgroundLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each check either continues or breaks to the throw below; reaching the return means all nine
    // views were found.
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
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The generic lookup is assigned to TabLayout, so a view of another class with this id fails
      // with ClassCastException, not the missing-view error.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActBackgroundLayoutBinding((ConstraintLayout) rootView, backClick, exportClick,
          functionLayout, imageView, imgLayout, recyclerView, saveLayout, tabLayout, titleLayout);
    }
    // Only reached on a break, with id holding the first missing view in lookup order, e.g.
    // R.id.tabLayout when tabLayout and titleLayout are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
