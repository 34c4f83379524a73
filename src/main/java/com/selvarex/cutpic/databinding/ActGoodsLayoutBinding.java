/*
 * Binds the act_goods_layout resource: eight child views plus a ConstraintLayout root are looked
 * up once and kept in final fields. Callers obtain an instance through inflate, which creates and
 * optionally attaches the tree before delegating, or through bind on an existing tree. bind checks
 * each id in order and throws a NullPointerException naming the first id it cannot find, so a
 * constructed binding never holds a null view.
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

public final class ActGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout cutLayout;

  /**
   * An ImageView here, while the field of the same name in ActIdentificationLayoutBinding is a
   * TextView, so the two classes are not interchangeable for this field.
   */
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

  /**
   * Only bind calls this, after every view has been found, so no argument reaches it null.
   */
  private ActGoodsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backClick,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout cutLayout,
      @NonNull ImageView exportClick, @NonNull LinearLayout imgLayout, @NonNull ImageView imgView,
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
  public static ActGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching, so the result is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, because attaching would make inflate return the parent
    // while bind must receive the new root; the parent still serves to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.act_goods_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here, so that combination needs a
      // real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    // Each step records the id before looking it up, so at a break id still holds the id that
    // failed.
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

      // Casting the root last means a wrong root type surfaces as ClassCastException only when all
      // children exist.
      return new ActGoodsLayoutBinding((ConstraintLayout) rootView, backClick, constraintLayout,
          cutLayout, exportClick, imgLayout, imgView, segmentClick, titleLayout);
    }
    // getResourceName yields the package-qualified name in the package:id/name form, which the
    // message appends in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
