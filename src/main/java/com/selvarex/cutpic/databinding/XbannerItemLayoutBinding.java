/*
 * Binds the xbanner_item_layout layout, whose root is a ConstraintLayout holding one required
 * ImageView, itemImg, exposed as a public field.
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

public final class XbannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null whenever a binding exists, because bind throws instead of constructing one without
   * it.
   */
  @NonNull
  public final ImageView itemImg;

  private XbannerItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImg) {
    this.rootView = rootView;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XbannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XbannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xbanner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XbannerItemLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, unlike the LinearLayout roots of the other bindings;
      // any other root type throws ClassCastException.
      return new XbannerItemLayoutBinding((ConstraintLayout) rootView, itemImg);
    }
    // Only reached when itemImg is not found; getResourceName gives the readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
