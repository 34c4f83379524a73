/*
 * Binds popup_save to three text views and two plain views below a ConstraintLayout root. The
 * one-argument inflate forwards to the three-argument one with no parent, and that one inflates
 * and optionally attaches. Both end in bind, which returns a full binding or throws a
 * NullPointerException for the first missing id.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class PopupSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelClick;

  @NonNull
  public final TextView nextClick;

  @NonNull
  public final TextView saveClick;

  /**
   * view1 and view2 are found by id only; their types are not checked, so any widget with these
   * ids is accepted.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private PopupSaveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelClick,
      @NonNull TextView nextClick, @NonNull TextView saveClick, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.cancelClick = cancelClick;
    this.nextClick = nextClick;
    this.saveClick = saveClick;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false keeps the root unattached, so the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSaveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cancelClick, nextClick, saveClick, view1, view2; if nextClick and view2 are both
    // absent, the message reports nextClick and the later views are never searched.
    missingId: {
      id = R.id.cancelClick;
      TextView cancelClick = ViewBindings.findChildViewById(rootView, id);
      if (cancelClick == null) {
        break missingId;
      }

      id = R.id.nextClick;
      TextView nextClick = ViewBindings.findChildViewById(rootView, id);
      if (nextClick == null) {
        break missingId;
      }

      id = R.id.saveClick;
      TextView saveClick = ViewBindings.findChildViewById(rootView, id);
      if (saveClick == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new PopupSaveBinding((ConstraintLayout) rootView, cancelClick, nextClick, saveClick,
          view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
