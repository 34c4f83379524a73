/*
 * Wraps an inflated act_save_layout tree so callers reach its seven named children through typed
 * final fields. The inflate overloads build the tree and pass it to bind, and bind can also be
 * called on a tree that is already inflated. bind resolves every child before the private
 * constructor runs, so a returned instance never holds a null field. A missing child ends in an
 * exception that names its id.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class ActSaveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeClick;

  @NonNull
  public final ImageView makeImage;

  @NonNull
  public final ImageView pyqClick;

  @NonNull
  public final ImageView qqClick;

  @NonNull
  public final LinearLayout startClick;

  @NonNull
  public final ImageView wbClick;

  @NonNull
  public final ImageView wxClick;

  /**
   * Private, so bind is the only way to get an instance, and every field is checked before it is
   * stored.
   */
  private ActSaveLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout closeClick,
      @NonNull ImageView makeImage, @NonNull ImageView pyqClick, @NonNull ImageView qqClick,
      @NonNull LinearLayout startClick, @NonNull ImageView wbClick, @NonNull ImageView wxClick) {
    this.rootView = rootView;
    this.closeClick = closeClick;
    this.makeImage = makeImage;
    this.pyqClick = pyqClick;
    this.qqClick = qqClick;
    this.startClick = startClick;
    this.wbClick = wbClick;
    this.wxClick = wxClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSaveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSaveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. The parent only lets LayoutInflater build the root's layout
    // params, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.act_save_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so callers must pass a parent whenever
      // they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSaveLayoutBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    // Lookups run in field-name order and stop at the first gap. If both qqClick and wbClick were
    // absent, the error would name qqClick only.
    missingId: {
      id = R.id.closeClick;
      LinearLayout closeClick = ViewBindings.findChildViewById(rootView, id);
      if (closeClick == null) {
        break missingId;
      }

      id = R.id.makeImage;
      ImageView makeImage = ViewBindings.findChildViewById(rootView, id);
      if (makeImage == null) {
        break missingId;
      }

      id = R.id.pyqClick;
      ImageView pyqClick = ViewBindings.findChildViewById(rootView, id);
      if (pyqClick == null) {
        break missingId;
      }

      id = R.id.qqClick;
      ImageView qqClick = ViewBindings.findChildViewById(rootView, id);
      if (qqClick == null) {
        break missingId;
      }

      id = R.id.startClick;
      LinearLayout startClick = ViewBindings.findChildViewById(rootView, id);
      if (startClick == null) {
        break missingId;
      }

      id = R.id.wbClick;
      ImageView wbClick = ViewBindings.findChildViewById(rootView, id);
      if (wbClick == null) {
        break missingId;
      }

      id = R.id.wxClick;
      ImageView wxClick = ViewBindings.findChildViewById(rootView, id);
      if (wxClick == null) {
        break missingId;
      }

      // Assumes the layout's top element is a LinearLayout; a root of any other type makes this
      // cast throw ClassCastException.
      return new ActSaveLayoutBinding((LinearLayout) rootView, closeClick, makeImage, pyqClick,
          qqClick, startClick, wbClick, wxClick);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
