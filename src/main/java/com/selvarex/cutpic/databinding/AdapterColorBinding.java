/*
 * Wraps an inflated adapter_color tree: a ConstraintLayout root with one ImageView, adapterColor.
 * The inflate overloads build the tree and delegate to bind. bind looks up that image view and
 * throws, naming the id, if it is absent, so the public field is never null.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class AdapterColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adapterColor;

  /**
   * Private; reached only from bind after the lookup succeeds.
   */
  private AdapterColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adapterColor) {
    this.rootView = rootView;
    this.adapterColor = adapterColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off; the optional parent only sets the root's layout params.
    View root = inflater.inflate(R.layout.adapter_color, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterColorBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.adapterColor;
      ImageView adapterColor = ViewBindings.findChildViewById(rootView, id);
      if (adapterColor == null) {
        break missingId;
      }

      return new AdapterColorBinding((ConstraintLayout) rootView, adapterColor);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
