/*
 * Binds the frg_home_layout tree, whose root bind treats as a NestedScrollView, and exposes 21
 * child views as public fields. They are ConstraintLayout click areas, ImageViews, TextViews and
 * one plain View. inflate creates the tree and passes it to bind. bind looks up every child id in
 * alphabetical field order and stops at the first one not found. Because the private constructor
 * is reached only after all 21 lookups succeed, each field of a returned binding is non-null.
 * Adding a view means changing the field, the constructor parameters and the bind lookup together.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class FrgHomeLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it already typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The click areas here are typed as ConstraintLayout. A view with the same id but another class
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout artificialClick;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final ConstraintLayout colorClick;

  @NonNull
  public final ImageView defImg;

  @NonNull
  public final ImageView defImg2;

  @NonNull
  public final TextView defTv;

  @NonNull
  public final TextView defTv2;

  @NonNull
  public final TextView defTv3;

  @NonNull
  public final ConstraintLayout fuseClick;

  @NonNull
  public final TextView fuseContent;

  @NonNull
  public final TextView fuseText;

  @NonNull
  public final ConstraintLayout goodsClick;

  @NonNull
  public final ConstraintLayout perSionCutClick;

  @NonNull
  public final ConstraintLayout pictureClick;

  @NonNull
  public final TextView pictureContent;

  @NonNull
  public final TextView pictureText;

  @NonNull
  public final ImageView textImg;

  @NonNull
  public final TextView textView;

  /**
   * Declared as a plain View, so any view class carrying the id view satisfies this lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout wateMarkClick;

  @NonNull
  public final TextView wateMarkText;

  /**
   * The 22 parameters are positional and mostly share types, so the call in bind must list them in
   * exactly this order. A swapped pair of TextViews, such as defTv2 and defTv3, would still
   * compile but bind the wrong views.
   */
  private FrgHomeLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout artificialClick, @NonNull ImageView bannerImg,
      @NonNull ConstraintLayout colorClick, @NonNull ImageView defImg,
      @NonNull ImageView defImg2, @NonNull TextView defTv, @NonNull TextView defTv2,
      @NonNull TextView defTv3, @NonNull ConstraintLayout fuseClick,
      @NonNull TextView fuseContent, @NonNull TextView fuseText,
      @NonNull ConstraintLayout goodsClick, @NonNull ConstraintLayout perSionCutClick,
      @NonNull ConstraintLayout pictureClick, @NonNull TextView pictureContent,
      @NonNull TextView pictureText, @NonNull ImageView textImg, @NonNull TextView textView,
      @NonNull View view, @NonNull ConstraintLayout wateMarkClick,
      @NonNull TextView wateMarkText) {
    this.rootView = rootView;
    this.artificialClick = artificialClick;
    this.bannerImg = bannerImg;
    this.colorClick = colorClick;
    this.defImg = defImg;
    this.defImg2 = defImg2;
    this.defTv = defTv;
    this.defTv2 = defTv2;
    this.defTv3 = defTv3;
    this.fuseClick = fuseClick;
    this.fuseContent = fuseContent;
    this.fuseText = fuseText;
    this.goodsClick = goodsClick;
    this.perSionCutClick = perSionCutClick;
    this.pictureClick = pictureClick;
    this.pictureContent = pictureContent;
    this.pictureText = pictureText;
    this.textImg = textImg;
    this.textView = textView;
    this.view = view;
    this.wateMarkClick = wateMarkClick;
    this.wateMarkText = wateMarkText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the NestedScrollView itself. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.frg_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgHomeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step first stores the id it is about to check, so when the break fires, id names the
      // view that was not found.
      id = R.id.artificialClick;
      ConstraintLayout artificialClick = ViewBindings.findChildViewById(rootView, id);
      if (artificialClick == null) {
        break missingId;
      }

      id = R.id.bannerImg;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.colorClick;
      ConstraintLayout colorClick = ViewBindings.findChildViewById(rootView, id);
      if (colorClick == null) {
        break missingId;
      }

      id = R.id.defImg;
      ImageView defImg = ViewBindings.findChildViewById(rootView, id);
      if (defImg == null) {
        break missingId;
      }

      // Lookups continue one by one. For example, if defImg2 and wateMarkText are both missing,
      // the break happens here and only defImg2 is reported.
      id = R.id.defImg2;
      ImageView defImg2 = ViewBindings.findChildViewById(rootView, id);
      if (defImg2 == null) {
        break missingId;
      }

      id = R.id.defTv;
      TextView defTv = ViewBindings.findChildViewById(rootView, id);
      if (defTv == null) {
        break missingId;
      }

      id = R.id.defTv2;
      TextView defTv2 = ViewBindings.findChildViewById(rootView, id);
      if (defTv2 == null) {
        break missingId;
      }

      id = R.id.defTv3;
      TextView defTv3 = ViewBindings.findChildViewById(rootView, id);
      if (defTv3 == null) {
        break missingId;
      }

      id = R.id.fuseClick;
      ConstraintLayout fuseClick = ViewBindings.findChildViewById(rootView, id);
      if (fuseClick == null) {
        break missingId;
      }

      id = R.id.fuseContent;
      TextView fuseContent = ViewBindings.findChildViewById(rootView, id);
      if (fuseContent == null) {
        break missingId;
      }

      id = R.id.fuseText;
      TextView fuseText = ViewBindings.findChildViewById(rootView, id);
      if (fuseText == null) {
        break missingId;
      }

      id = R.id.goodsClick;
      ConstraintLayout goodsClick = ViewBindings.findChildViewById(rootView, id);
      if (goodsClick == null) {
        break missingId;
      }

      id = R.id.perSionCutClick;
      ConstraintLayout perSionCutClick = ViewBindings.findChildViewById(rootView, id);
      if (perSionCutClick == null) {
        break missingId;
      }

      id = R.id.pictureClick;
      ConstraintLayout pictureClick = ViewBindings.findChildViewById(rootView, id);
      if (pictureClick == null) {
        break missingId;
      }

      id = R.id.pictureContent;
      TextView pictureContent = ViewBindings.findChildViewById(rootView, id);
      if (pictureContent == null) {
        break missingId;
      }

      id = R.id.pictureText;
      TextView pictureText = ViewBindings.findChildViewById(rootView, id);
      if (pictureText == null) {
        break missingId;
      }

      id = R.id.textImg;
      ImageView textImg = ViewBindings.findChildViewById(rootView, id);
      if (textImg == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // findChildViewById returns View here, matching the field type, so this step can only fail
      // by returning null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wateMarkClick;
      ConstraintLayout wateMarkClick = ViewBindings.findChildViewById(rootView, id);
      if (wateMarkClick == null) {
        break missingId;
      }

      id = R.id.wateMarkText;
      TextView wateMarkText = ViewBindings.findChildViewById(rootView, id);
      if (wateMarkText == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned views. The root cast then throws
      // ClassCastException if the layout root is not a NestedScrollView.
      return new FrgHomeLayoutBinding((NestedScrollView) rootView, artificialClick, bannerImg,
          colorClick, defImg, defImg2, defTv, defTv2, defTv3, fuseClick, fuseContent, fuseText,
          goodsClick, perSionCutClick, pictureClick, pictureContent, pictureText, textImg,
          textView, view, wateMarkClick, wateMarkText);
    }
    // The saved id is turned into its resource name, so the NullPointerException text identifies
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
