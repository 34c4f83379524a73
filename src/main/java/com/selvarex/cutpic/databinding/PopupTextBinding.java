/*
 * Binds popup_text to a copy text view, a dialog text view, a nested ConstraintLayout and a plain
 * view. bind finds them in that order and returns a binding once all four exist, throwing for the
 * first that does not.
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

public final class PopupTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyClick;

  /**
   * Non-null after bind, so callers can set its text without a null check.
   */
  @NonNull
  public final TextView dialogText;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Typed as View, so any widget with this id is accepted without a type check.
   */
  @NonNull
  public final View view;

  private PopupTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copyClick,
      @NonNull TextView dialogText, @NonNull ConstraintLayout topLayout, @NonNull View view) {
    this.rootView = rootView;
    this.copyClick = copyClick;
    this.dialogText = dialogText;
    this.topLayout = topLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate from returning parent; attaching happens separately, so the
    // value handed to bind is always the popup_text root.
    View root = inflater.inflate(R.layout.popup_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id carries the current lookup out of the block; if copyClick is missing, bind stops at once
    // and reports copyClick even when the other three views exist.
    missingId: {
      id = R.id.copyClick;
      TextView copyClick = ViewBindings.findChildViewById(rootView, id);
      if (copyClick == null) {
        break missingId;
      }

      id = R.id.dialogText;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This cast requires popup_text's outer element to be a ConstraintLayout.
      return new PopupTextBinding((ConstraintLayout) rootView, copyClick, dialogText, topLayout,
          view);
    }
    // The failure surfaces as a NullPointerException, so code binding a possibly incomplete tree
    // must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
