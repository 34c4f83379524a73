/*
 * Gives typed access to nine child views of frg_synopsis_layout, whose root is a NestedScrollView.
 * Inflation goes through bind, which looks up every child by ID in a fixed order. It either builds
 * the binding with all of them or throws, naming the first absent one. Two fields are typed as
 * plain View, so callers get no widget-specific methods on them without a cast.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class FrgSynopsisLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView contentTv1;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleSynopsisTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View view;

  @NonNull
  public final View views;

  private FrgSynopsisLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView contentTv1, @NonNull TextView numberTv, @NonNull TextView sizeTv,
      @NonNull TextView textView, @NonNull TextView titleSynopsisTv, @NonNull TextView titleTv,
      @NonNull LinearLayout topLayout, @NonNull View view, @NonNull View views) {
    this.rootView = rootView;
    this.contentTv1 = contentTv1;
    this.numberTv = numberTv;
    this.sizeTv = sizeTv;
    this.textView = textView;
    this.titleSynopsisTv = titleSynopsisTv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.view = view;
    this.views = views;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgSynopsisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgSynopsisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters during inflation. The root is not
    // attached yet, so the same object reaches bind whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.frg_synopsis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgSynopsisLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the code after it, skipping
    // construction. id always holds the last ID attempted, which is the one reported.
    missingId: {
      id = R.id.contentTv1;
      TextView contentTv1 = ViewBindings.findChildViewById(rootView, id);
      if (contentTv1 == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleSynopsisTv;
      TextView titleSynopsisTv = ViewBindings.findChildViewById(rootView, id);
      if (titleSynopsisTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view;
      // findChildViewById returns the view with this ID, typed by the assignment target. With View
      // as the target no cast can fail here. For the TextView and LinearLayout lookups above, a
      // view of another class would throw ClassCastException on assignment.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.views;
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      return new FrgSynopsisLayoutBinding((NestedScrollView) rootView, contentTv1, numberTv, sizeTv,
          textView, titleSynopsisTv, titleTv, topLayout, view, views);
    }
    // Example: if only the views child is absent, every earlier lookup succeeds and the block
    // exits at the last check. The message is then "Missing required view with ID: " followed by
    // the full package:type/entry resource name of views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
