/*
 * Wraps an inflated act_watermark_layout tree with a ConstraintLayout root and exposes eight
 * children as typed fields. Among them are a DrawBoardView from the drawboard library, a SeekBar
 * and a nested ConstraintLayout named topLayout. Callers get an instance through inflate, which
 * builds the tree and calls bind, or by calling bind on an existing tree. bind finds all eight
 * children before constructing, so fields are never null, and the first missing one aborts with
 * its resource name.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.drawboard.view.DrawBoardView;
import com.selvarex.cutpic.R;

public final class ActWatermarkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ImageView backImgClick;

  /**
   * Typed as DrawBoardView, so a view of another class under this id would make the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final DrawBoardView drawBoardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView recoverImgClick;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView startClick;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ActWatermarkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backClick, @NonNull ImageView backImgClick,
      @NonNull DrawBoardView drawBoardView, @NonNull ImageView imageView,
      @NonNull ImageView recoverImgClick, @NonNull SeekBar seekBar, @NonNull TextView startClick,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.backImgClick = backImgClick;
    this.drawBoardView = drawBoardView;
    this.imageView = imageView;
    this.recoverImgClick = recoverImgClick;
    this.seekBar = seekBar;
    this.startClick = startClick;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWatermarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWatermarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent only supplies layout params, and attaching is
    // done by hand next.
    View root = inflater.inflate(R.layout.act_watermark_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWatermarkLayoutBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    // Eight lookups run in field-name order, and each one ends the block on null. If only seekBar
    // and topLayout are missing, the error names seekBar, because it is checked sixth and
    // topLayout eighth.
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.backImgClick;
      ImageView backImgClick = ViewBindings.findChildViewById(rootView, id);
      if (backImgClick == null) {
        break missingId;
      }

      id = R.id.drawBoardView;
      DrawBoardView drawBoardView = ViewBindings.findChildViewById(rootView, id);
      if (drawBoardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recoverImgClick;
      ImageView recoverImgClick = ViewBindings.findChildViewById(rootView, id);
      if (recoverImgClick == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.startClick;
      TextView startClick = ViewBindings.findChildViewById(rootView, id);
      if (startClick == null) {
        break missingId;
      }

      // topLayout is a ConstraintLayout found below the root like the other children, not cast
      // from rootView.
      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActWatermarkLayoutBinding((ConstraintLayout) rootView, backClick, backImgClick,
          drawBoardView, imageView, recoverImgClick, seekBar, startClick, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
