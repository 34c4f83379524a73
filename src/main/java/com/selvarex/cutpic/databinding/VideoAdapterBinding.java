/*
 * Binds the video_adapter layout, exposing a title text, a content text and an inner sel_ll row
 * alongside the root row. Both inflate overloads end in bind. bind returns a binding only when all
 * three children are found. Otherwise it throws, naming the first absent one in the order
 * content_tv, sel_ll, title_tv.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class VideoAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object that getRoot returns, since bind passes the root view for both fields.
   */
  @NonNull
  public final LinearLayout bgLl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout selLl;

  @NonNull
  public final TextView titleTv;

  private VideoAdapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLl,
      @NonNull TextView contentTv, @NonNull LinearLayout selLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgLl = bgLl;
    this.contentTv = contentTv;
    this.selLl = selLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflate time and the view is added by hand afterwards; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.video_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAdapterBinding bind(@NonNull View rootView) {
    // The root itself is bgLl; each required child is looked up in turn and the first
    // missing one breaks out to the error below.
    LinearLayout bgLl = (LinearLayout) rootView;

    // Declared outside the labeled block so its value survives the break and reaches the error
    // message.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.sel_ll;
      LinearLayout selLl = ViewBindings.findChildViewById(rootView, id);
      if (selLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new VideoAdapterBinding((LinearLayout) rootView, bgLl, contentTv, selLl, titleTv);
    }
    // Reached only via a break; id then holds the failing lookup, for example title_tv when
    // content_tv and sel_ll were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
