/*
 * Gives typed access to the two text views and the ConstraintLayout root of the adapter_size
 * layout, so callers avoid repeated id lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind can also be called directly on a tree inflated elsewhere. It finds each
 * child by id, casts the root and only then calls the private constructor, so a returned binding
 * never holds a null field.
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

public final class AdapterSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adapterContent;

  @NonNull
  public final TextView adapterTitle;

  /**
   * This is the same object as rootView: bind casts the root itself instead of searching beneath
   * it, so this field needs no lookup and cannot trigger the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout fatherLayout;

  private AdapterSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adapterContent, @NonNull TextView adapterTitle,
      @NonNull ConstraintLayout fatherLayout) {
    this.rootView = rootView;
    this.adapterContent = adapterContent;
    this.adapterTitle = adapterTitle;
    this.fatherLayout = fatherLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the inflater can use it for layout
    // parameters without adding the view. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adapterContent;
      TextView adapterContent = ViewBindings.findChildViewById(rootView, id);
      if (adapterContent == null) {
        break missingId;
      }

      id = R.id.adapterTitle;
      TextView adapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (adapterTitle == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws ClassCastException after
      // both text views were already found.
      ConstraintLayout fatherLayout = (ConstraintLayout) rootView;

      return new AdapterSizeBinding((ConstraintLayout) rootView, adapterContent, adapterTitle,
          fatherLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
