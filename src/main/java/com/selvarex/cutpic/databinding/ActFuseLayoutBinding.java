/*
 * Holds direct references to the fourteen child views of the act_fuse_layout resource under a
 * ConstraintLayout root, so callers reach them through fields instead of repeated lookups. Either
 * inflate overload creates the view tree and passes it to bind, or a caller hands an already
 * inflated tree straight to bind. bind looks up each id in turn and builds the object only once
 * all are found. The first absent id aborts with a NullPointerException naming it. Nothing is
 * reassigned after construction, so every field keeps pointing at the same view for the object's
 * life.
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

public final class ActFuseLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot so it cannot be swapped; typed
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public, final and never null once built: bind refuses to construct the object unless it found
   * a view for this and every other id.
   */
  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout hintLayout1;

  @NonNull
  public final LinearLayout hintLayout2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout imgLayout;

  @NonNull
  public final LinearLayout prospectLayout;

  @NonNull
  public final TextView segmentClick;

  @NonNull
  public final ImageView styleImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private so that instances come only from bind, which has already found every argument; it only
   * stores references and does no checks of its own.
   */
  private ActFuseLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backClick,
      @NonNull ConstraintLayout backgroundLayout, @NonNull LinearLayout bgLayout,
      @NonNull TextView contentText, @NonNull LinearLayout hintLayout1,
      @NonNull LinearLayout hintLayout2, @NonNull ImageView imageView,
      @NonNull ConstraintLayout imgLayout, @NonNull LinearLayout prospectLayout,
      @NonNull TextView segmentClick, @NonNull ImageView styleImage, @NonNull TextView textView,
      @NonNull TextView titleText, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.backgroundLayout = backgroundLayout;
    this.bgLayout = bgLayout;
    this.contentText = contentText;
    this.hintLayout1 = hintLayout1;
    this.hintLayout2 = hintLayout2;
    this.imageView = imageView;
    this.imgLayout = imgLayout;
    this.prospectLayout = prospectLayout;
    this.segmentClick = segmentClick;
    this.styleImage = styleImage;
    this.textView = textView;
    this.titleText = titleText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFuseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFuseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build LayoutParams for the root, but never attaches here:
    // with true, inflate would return the parent instead of the new root, and bind needs the new
    // root.
    View root = inflater.inflate(R.layout.act_fuse_layout, parent, false);
    // Attaching is done by hand instead; a true flag with a null parent fails at addView, so
    // callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFuseLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    // Lookups run in field order and stop at the first failure, so one call reports only one
    // missing id; if both bgLayout and titleText are absent, the error names bgLayout.
    missingId: {
      id = R.id.backClick;
      // The found view is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException rather than reaching the missing-view error.
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.backgroundLayout;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.bgLayout;
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.hintLayout1;
      LinearLayout hintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout1 == null) {
        break missingId;
      }

      id = R.id.hintLayout2;
      LinearLayout hintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      ConstraintLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.prospectLayout;
      LinearLayout prospectLayout = ViewBindings.findChildViewById(rootView, id);
      if (prospectLayout == null) {
        break missingId;
      }

      id = R.id.segmentClick;
      TextView segmentClick = ViewBindings.findChildViewById(rootView, id);
      if (segmentClick == null) {
        break missingId;
      }

      id = R.id.styleImage;
      ImageView styleImage = ViewBindings.findChildViewById(rootView, id);
      if (styleImage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast happens only after every child was found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActFuseLayoutBinding((ConstraintLayout) rootView, backClick, backgroundLayout,
          bgLayout, contentText, hintLayout1, hintLayout2, imageView, imgLayout, prospectLayout,
          segmentClick, styleImage, textView, titleText, topLayout);
    }
    // Translates the numeric id into its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
