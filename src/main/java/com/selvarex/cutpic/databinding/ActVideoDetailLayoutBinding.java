/*
 * Wraps an inflated act_video_detail_layout tree, giving typed access to seven children under a
 * LinearLayout root: image views, a CheckBox, a RecyclerView and three text views. The inflate
 * overloads build the tree and delegate to bind, which finds every child by id and stops with an
 * exception at the first one missing. Only then does bind call the private constructor, so no
 * public field is ever null.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class ActVideoDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final CheckBox collectCb;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView synopsisTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so that only bind can create an instance, and only after its null checks pass.
   */
  private ActVideoDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backClick,
      @NonNull CheckBox collectCb, @NonNull ImageView headImg, @NonNull RecyclerView recyclerView,
      @NonNull TextView synopsisTv, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.collectCb = collectCb;
    this.headImg = headImg;
    this.recyclerView = recyclerView;
    this.synopsisTv = synopsisTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only lets LayoutInflater give the root matching
    // layout params before the optional manual attach.
    View root = inflater.inflate(R.layout.act_video_detail_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoDetailLayoutBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    // Seven lookups run in field-name order, and the first null wins. For example, a tree lacking
    // both timeTv and titleTv fails on timeTv, and titleTv is never searched.
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.collectCb;
      CheckBox collectCb = ViewBindings.findChildViewById(rootView, id);
      if (collectCb == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.synopsisTv;
      TextView synopsisTv = ViewBindings.findChildViewById(rootView, id);
      if (synopsisTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActVideoDetailLayoutBinding((LinearLayout) rootView, backClick, collectCb, headImg,
          recyclerView, synopsisTv, timeTv, titleTv);
    }
    // Names the missing view by its resource name rather than its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
