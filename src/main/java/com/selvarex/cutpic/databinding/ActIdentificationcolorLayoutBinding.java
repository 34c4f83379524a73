/*
 * Holds typed references to the act_identificationcolor_layout views, including a Button and a
 * RecyclerView alongside image, text and layout views, all under a ConstraintLayout root. inflate
 * creates the tree, attaches it only on request and passes it to bind, while bind can also wrap a
 * tree from elsewhere. bind looks up eight ids in order and throws a NullPointerException naming
 * the first missing one, so a built binding has no null fields.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class ActIdentificationcolorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button colorButton;

  /**
   * Only the view reference is held; no adapter or layout manager is set here, so a caller must
   * supply them before the list shows any items.
   */
  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout picBackGroundLayout;

  @NonNull
  public final TextView saveClick;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private and called only from bind, after all eight lookups have succeeded.
   */
  private ActIdentificationcolorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backClick, @NonNull LinearLayout bottomLayout,
      @NonNull Button colorButton, @NonNull RecyclerView colorRecyclerView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout picBackGroundLayout,
      @NonNull TextView saveClick, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.bottomLayout = bottomLayout;
    this.colorButton = colorButton;
    this.colorRecyclerView = colorRecyclerView;
    this.imageView = imageView;
    this.picBackGroundLayout = picBackGroundLayout;
    this.saveClick = saveClick;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIdentificationcolorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIdentificationcolorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new root; with true it would be
    // the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.act_identificationcolor_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, so the parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIdentificationcolorLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    // Each id is stored before its lookup, so after a break id is the one that failed; with
    // colorButton absent, the error names colorButton even if later views are also missing.
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.colorButton;
      Button colorButton = ViewBindings.findChildViewById(rootView, id);
      if (colorButton == null) {
        break missingId;
      }

      id = R.id.colorRecyclerView;
      // The result is cast to RecyclerView on assignment, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.picBackGroundLayout;
      ConstraintLayout picBackGroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (picBackGroundLayout == null) {
        break missingId;
      }

      id = R.id.saveClick;
      TextView saveClick = ViewBindings.findChildViewById(rootView, id);
      if (saveClick == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout fails only after every
      // child was found.
      return new ActIdentificationcolorLayoutBinding((ConstraintLayout) rootView, backClick,
          bottomLayout, colorButton, colorRecyclerView, imageView, picBackGroundLayout, saveClick,
          topLayout);
    }
    // Converts the numeric id into its resource name so the message names the view instead of
    // giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
