/*
 * Wraps the sel_pay layout in an object whose public fields give direct access to its LinearLayout
 * root, an ok text view and two check-box/row groups named wx and zfb. Both inflate overloads end
 * in bind, which can also be called on an already inflated view. bind resolves all six children
 * before constructing, so every field of a binding is set.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class SelPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView okClick;

  @NonNull
  public final CheckBox wxCheck;

  @NonNull
  public final LinearLayout wxClick;

  @NonNull
  public final LinearLayout wxLinearlayout;

  @NonNull
  public final CheckBox zfbCheck;

  @NonNull
  public final LinearLayout zfbClick;

  private SelPayBinding(@NonNull LinearLayout rootView, @NonNull TextView okClick,
      @NonNull CheckBox wxCheck, @NonNull LinearLayout wxClick,
      @NonNull LinearLayout wxLinearlayout, @NonNull CheckBox zfbCheck,
      @NonNull LinearLayout zfbClick) {
    this.rootView = rootView;
    this.okClick = okClick;
    this.wxCheck = wxCheck;
    this.wxClick = wxClick;
    this.wxLinearlayout = wxLinearlayout;
    this.zfbCheck = zfbCheck;
    this.zfbClick = zfbClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelPayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into layout params; use
    // the three-argument form with a parent when those sizes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here and the view is added by hand below, so parent only supplies layout
    // params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sel_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelPayBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id always holds the ID being checked, so after a break it names the view that was missing.
      id = R.id.ok_click;
      TextView okClick = ViewBindings.findChildViewById(rootView, id);
      if (okClick == null) {
        break missingId;
      }

      id = R.id.wx_check;
      CheckBox wxCheck = ViewBindings.findChildViewById(rootView, id);
      if (wxCheck == null) {
        break missingId;
      }

      id = R.id.wx_click;
      LinearLayout wxClick = ViewBindings.findChildViewById(rootView, id);
      if (wxClick == null) {
        break missingId;
      }

      id = R.id.wx_linearlayout;
      LinearLayout wxLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLinearlayout == null) {
        break missingId;
      }

      id = R.id.zfb_check;
      CheckBox zfbCheck = ViewBindings.findChildViewById(rootView, id);
      if (zfbCheck == null) {
        break missingId;
      }

      id = R.id.zfb_click;
      LinearLayout zfbClick = ViewBindings.findChildViewById(rootView, id);
      if (zfbClick == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails with
      // ClassCastException, not the missing-view error.
      return new SelPayBinding((LinearLayout) rootView, okClick, wxCheck, wxClick, wxLinearlayout,
          zfbCheck, zfbClick);
    }
    // getResourceName turns the numeric ID into its readable resource name, so a missing zfb_click
    // yields a message ending in id/zfb_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
