/*
 * Wraps the popup_load layout, whose only required child is the ZLoadingView with id loadview.
 * inflate builds the tree and passes it to bind, which either returns the binding or throws.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;
import com.zyao89.view.zloading.ZLoadingView;

public final class PopupLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZLoadingView loadview;

  private PopupLoadBinding(@NonNull ConstraintLayout rootView, @NonNull ZLoadingView loadview) {
    this.rootView = rootView;
    this.loadview = loadview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends its layout parameters to the root here; the root is attached
    // afterwards by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loadview;
      // The view found under this id must be a ZLoadingView, or the assignment fails with a
      // ClassCastException instead of the missing-id error.
      ZLoadingView loadview = ViewBindings.findChildViewById(rootView, id);
      if (loadview == null) {
        break missingId;
      }

      // popup_load's root must be a ConstraintLayout for this cast to succeed.
      return new PopupLoadBinding((ConstraintLayout) rootView, loadview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
