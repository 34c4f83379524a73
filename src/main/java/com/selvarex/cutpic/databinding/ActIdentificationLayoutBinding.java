/*
 * Caches the views of the act_identification_layout resource: a ConstraintLayout root and eight
 * required children held in final public fields. inflate builds the tree, attaches it only if
 * asked, and delegates to bind; bind can also be given a tree inflated elsewhere. bind resolves
 * the ids one at a time and builds the object only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class ActIdentificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout cutLayout;

  /**
   * A TextView here, whereas the field with this name in ActGoodsLayoutBinding is an ImageView, so
   * the two classes are not interchangeable for this field.
   */
  @NonNull
  public final TextView exportClick;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView segmentClick;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Stores references only; bind has checked every argument for null before making this call.
   */
  private ActIdentificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backClick, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout cutLayout, @NonNull TextView exportClick,
      @NonNull LinearLayout imgLayout, @NonNull ImageView imgView, @NonNull TextView segmentClick,
      @NonNull ConstraintLayout titleLayout) {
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
  public static ActIdentificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to build the root's LayoutParams from, and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIdentificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself, which bind needs; the
    // parent is still passed so the LayoutParams match its type.
    View root = inflater.inflate(R.layout.act_identification_layout, parent, false);
    if (attachToParent) {
      // Callers passing true must supply a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIdentificationLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    // Order matters only for the error: lookups stop at the first missing view, so a layout
    // missing both cutLayout and imgView reports cutLayout.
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
      // The assignment casts to TextView, so a view with this id but of another class throws
      // ClassCastException instead of the missing-view error.
      TextView exportClick = ViewBindings.findChildViewById(rootView, id);
      if (exportClick == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      LinearLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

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

      return new ActIdentificationLayoutBinding((ConstraintLayout) rootView, backClick,
          constraintLayout, cutLayout, exportClick, imgLayout, imgView, segmentClick, titleLayout);
    }
    // Reached only by a break, with id holding the failed lookup; the resource name replaces the
    // raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
