/*
 * Binds popup_share, whose root ConstraintLayout contains a nested ConstraintLayout named
 * topLayout plus three text views and a plain view. Control runs from inflate to bind to the
 * private constructor. bind reports the first absent child by its resource name, and the binding
 * keeps nothing beyond its final fields.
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

public final class PopupShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyClick;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * A nested ConstraintLayout distinct from the root, since bind finds it among the root's
   * descendants; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final View view;

  private PopupShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copyClick,
      @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull ConstraintLayout topLayout, @NonNull View view) {
    this.rootView = rootView;
    this.copyClick = copyClick;
    this.textView = textView;
    this.textView2 = textView2;
    this.topLayout = topLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout parameters for the root even when the root is not attached
    // to it.
    View root = inflater.inflate(R.layout.popup_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.copyClick;
      TextView copyClick = ViewBindings.findChildViewById(rootView, id);
      if (copyClick == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // The search starts at the root's children, so topLayout is found whether it is a direct
      // child or nested deeper, but never when rootView itself carries this id.
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new PopupShareBinding((ConstraintLayout) rootView, copyClick, textView, textView2,
          topLayout, view);
    }
    // The message names the entry, such as package:id/copyClick, which shows which view
    // popup_share no longer provides.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
