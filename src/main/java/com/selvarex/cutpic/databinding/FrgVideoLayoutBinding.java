/*
 * Binds frg_video_layout, whose root is a NestedScrollView, and exposes a RecyclerView and a
 * TextView found beneath it. inflate creates the tree, optionally adds it to a parent and hands it
 * to bind. bind also works on its own for an existing root, and it throws rather than returning a
 * partial binding.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class FrgVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView playRecyclerview;

  @NonNull
  public final TextView textView;

  private FrgVideoLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView playRecyclerview, @NonNull TextView textView) {
    this.rootView = rootView;
    this.playRecyclerview = playRecyclerview;
    this.textView = textView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets its layout parameters apply to the inflated root.
    View root = inflater.inflate(R.layout.frg_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The textView ID is looked up only once playRecyclerview has been found, so a missing
    // playRecyclerview is reported even if textView is missing too.
    missingId: {
      id = R.id.playRecyclerview;
      RecyclerView playRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (playRecyclerview == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FrgVideoLayoutBinding((NestedScrollView) rootView, playRecyclerview, textView);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
