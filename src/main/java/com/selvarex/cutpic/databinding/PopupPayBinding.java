/*
 * Binds the popup_pay layout to a single required text view, toPayClick, reached through an
 * inflate overload or directly through bind on an existing tree.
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

public final class PopupPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView toPayClick;

  private PopupPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView toPayClick) {
    this.rootView = rootView;
    this.toPayClick = toPayClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.toPayClick;
      // Only views below rootView are searched; if rootView is not a ViewGroup the result is null
      // and bind ends at the throw.
      TextView toPayClick = ViewBindings.findChildViewById(rootView, id);
      if (toPayClick == null) {
        break missingId;
      }

      return new PopupPayBinding((ConstraintLayout) rootView, toPayClick);
    }
    // Reached only through the break above, when id still holds R.id.toPayClick, so the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
