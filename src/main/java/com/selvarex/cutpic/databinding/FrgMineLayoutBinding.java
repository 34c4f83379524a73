/*
 * Binds frg_mine_layout, whose root bind treats as a LinearLayout, to 13 typed fields. Most are
 * LinearLayout click rows, with one ConstraintLayout edit area, three ImageViews and two
 * TextViews. inflate produces the tree and hands it to bind. bind checks the ids in alphabetical
 * field order, aborts at the first missing one, and otherwise calls the private constructor, so a
 * returned binding has every field set.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class FrgMineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUsClick;

  @NonNull
  public final LinearLayout clearClick;

  /**
   * Unlike the other click fields, this one is a ConstraintLayout. A LinearLayout carrying
   * editClick would make bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout editClick;

  @NonNull
  public final LinearLayout encourageClick;

  @NonNull
  public final LinearLayout feedbackClick;

  @NonNull
  public final ImageView mineHeadImg;

  @NonNull
  public final TextView mineInfoTv;

  @NonNull
  public final TextView mineNameTv;

  @NonNull
  public final ImageView nextImg;

  /**
   * privacyClick1 and privacyClick2 are separate ids, looked up and checked independently. Either
   * one missing stops bind.
   */
  @NonNull
  public final LinearLayout privacyClick1;

  @NonNull
  public final LinearLayout privacyClick2;

  @NonNull
  public final LinearLayout settingClick;

  @NonNull
  public final ImageView vipImg;

  /**
   * Arguments are matched by position, and several share the LinearLayout type, so the bind call
   * must keep this exact order. A swap such as privacyClick1 with privacyClick2 still compiles.
   */
  private FrgMineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutUsClick, @NonNull LinearLayout clearClick,
      @NonNull ConstraintLayout editClick, @NonNull LinearLayout encourageClick,
      @NonNull LinearLayout feedbackClick, @NonNull ImageView mineHeadImg,
      @NonNull TextView mineInfoTv, @NonNull TextView mineNameTv, @NonNull ImageView nextImg,
      @NonNull LinearLayout privacyClick1, @NonNull LinearLayout privacyClick2,
      @NonNull LinearLayout settingClick, @NonNull ImageView vipImg) {
    this.rootView = rootView;
    this.aboutUsClick = aboutUsClick;
    this.clearClick = clearClick;
    this.editClick = editClick;
    this.encourageClick = encourageClick;
    this.feedbackClick = feedbackClick;
    this.mineHeadImg = mineHeadImg;
    this.mineInfoTv = mineInfoTv;
    this.mineNameTv = mineNameTv;
    this.nextImg = nextImg;
    this.privacyClick1 = privacyClick1;
    this.privacyClick2 = privacyClick2;
    this.settingClick = settingClick;
    this.vipImg = vipImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root handed to bind. Attaching
    // afterwards, only on request, needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgMineLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so the exception path can name the view that was absent.
      id = R.id.aboutUsClick;
      LinearLayout aboutUsClick = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsClick == null) {
        break missingId;
      }

      id = R.id.clearClick;
      LinearLayout clearClick = ViewBindings.findChildViewById(rootView, id);
      if (clearClick == null) {
        break missingId;
      }

      // The generic lookup casts the found view to ConstraintLayout at this assignment. A wrong
      // class fails here, not at the null check.
      id = R.id.editClick;
      ConstraintLayout editClick = ViewBindings.findChildViewById(rootView, id);
      if (editClick == null) {
        break missingId;
      }

      id = R.id.encourageClick;
      LinearLayout encourageClick = ViewBindings.findChildViewById(rootView, id);
      if (encourageClick == null) {
        break missingId;
      }

      id = R.id.feedbackClick;
      LinearLayout feedbackClick = ViewBindings.findChildViewById(rootView, id);
      if (feedbackClick == null) {
        break missingId;
      }

      id = R.id.mineHeadImg;
      ImageView mineHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadImg == null) {
        break missingId;
      }

      id = R.id.mineInfoTv;
      TextView mineInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (mineInfoTv == null) {
        break missingId;
      }

      id = R.id.mineNameTv;
      TextView mineNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mineNameTv == null) {
        break missingId;
      }

      id = R.id.nextImg;
      ImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      // For example, with privacyClick1 and vipImg both absent, the break happens here and the
      // message names only privacyClick1.
      id = R.id.privacyClick1;
      LinearLayout privacyClick1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyClick1 == null) {
        break missingId;
      }

      id = R.id.privacyClick2;
      LinearLayout privacyClick2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyClick2 == null) {
        break missingId;
      }

      id = R.id.settingClick;
      LinearLayout settingClick = ViewBindings.findChildViewById(rootView, id);
      if (settingClick == null) {
        break missingId;
      }

      id = R.id.vipImg;
      ImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeed. The root cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new FrgMineLayoutBinding((LinearLayout) rootView, aboutUsClick, clearClick, editClick,
          encourageClick, feedbackClick, mineHeadImg, mineInfoTv, mineNameTv, nextImg,
          privacyClick1, privacyClick2, settingClick, vipImg);
    }
    // getResourceName converts the stored numeric id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
