/*
 * Binds the act_pay_layout resource to typed view references, so calling code can reach its 41
 * named views without doing its own lookups. Either inflate overload builds the tree with a
 * LayoutInflater and hands the root to bind. A caller that already holds an inflated tree can call
 * bind directly. bind resolves every id in one fixed order and builds the object only when all of
 * them are found; otherwise it throws, naming the first missing id. The result holds references
 * and nothing else: no listeners and no selection state, and getRoot returns the same root on
 * every call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

/**
 * Instances are immutable because every field is final and set once, so a new inflation needs a
 * new binding rather than reassigning this one.
 */
public final class ActPayLayoutBinding implements ViewBinding {
  /**
   * Holds the exact view that was passed to bind, narrowed to ConstraintLayout; it stays private
   * and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout numberLayout;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView payClick;

  /**
   * Six clickable rows bound only by id; nothing here connects a given priceClick to the price
   * text fields, so any pairing by number is made by the calling code.
   */
  @NonNull
  public final LinearLayout priceClick1;

  @NonNull
  public final LinearLayout priceClick2;

  @NonNull
  public final LinearLayout priceClick3;

  @NonNull
  public final LinearLayout priceClick4;

  @NonNull
  public final LinearLayout priceClick5;

  @NonNull
  public final LinearLayout priceClick6;

  /**
   * Eighteen text fields, three per number word, declared, looked up and passed in alphabetical
   * order of id, which is why Five and Four come before One.
   */
  @NonNull
  public final TextView priceFiveText1;

  @NonNull
  public final TextView priceFiveText2;

  @NonNull
  public final TextView priceFiveText3;

  @NonNull
  public final TextView priceFourText1;

  @NonNull
  public final TextView priceFourText2;

  @NonNull
  public final TextView priceFourText3;

  @NonNull
  public final TextView priceOneText1;

  @NonNull
  public final TextView priceOneText2;

  @NonNull
  public final TextView priceOneText3;

  @NonNull
  public final TextView priceSixText1;

  @NonNull
  public final TextView priceSixText2;

  @NonNull
  public final TextView priceSixText3;

  @NonNull
  public final TextView priceThreeText1;

  @NonNull
  public final TextView priceThreeText2;

  @NonNull
  public final TextView priceThreeText3;

  @NonNull
  public final TextView priceTwoText1;

  @NonNull
  public final TextView priceTwoText2;

  @NonNull
  public final TextView priceTwoText3;

  @NonNull
  public final LinearLayout selPay;

  /**
   * textView, textView1 and textViews are three distinct ids that differ only by suffix, so a typo
   * between them still compiles and targets the wrong view.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textViews;

  @NonNull
  public final TextView toPayClick;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The binding keeps no rule between wxCheck and zfbCheck; if only one may be checked at a time,
   * the caller has to uncheck the other itself.
   */
  @NonNull
  public final CheckBox wxCheck;

  @NonNull
  public final LinearLayout wxPay;

  @NonNull
  public final CheckBox zfbCheck;

  @NonNull
  public final LinearLayout zfbPay;

  private ActPayLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backClick,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout numberLayout,
      @NonNull TextView numberText, @NonNull TextView payClick, @NonNull LinearLayout priceClick1,
      @NonNull LinearLayout priceClick2, @NonNull LinearLayout priceClick3,
      @NonNull LinearLayout priceClick4, @NonNull LinearLayout priceClick5,
      @NonNull LinearLayout priceClick6, @NonNull TextView priceFiveText1,
      @NonNull TextView priceFiveText2, @NonNull TextView priceFiveText3,
      @NonNull TextView priceFourText1, @NonNull TextView priceFourText2,
      @NonNull TextView priceFourText3, @NonNull TextView priceOneText1,
      @NonNull TextView priceOneText2, @NonNull TextView priceOneText3,
      @NonNull TextView priceSixText1, @NonNull TextView priceSixText2,
      @NonNull TextView priceSixText3, @NonNull TextView priceThreeText1,
      @NonNull TextView priceThreeText2, @NonNull TextView priceThreeText3,
      @NonNull TextView priceTwoText1, @NonNull TextView priceTwoText2,
      @NonNull TextView priceTwoText3, @NonNull LinearLayout selPay, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textViews, @NonNull TextView toPayClick,
      @NonNull ConstraintLayout topLayout, @NonNull CheckBox wxCheck, @NonNull LinearLayout wxPay,
      @NonNull CheckBox zfbCheck, @NonNull LinearLayout zfbPay) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.imageView = imageView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.numberLayout = numberLayout;
    this.numberText = numberText;
    this.payClick = payClick;
    this.priceClick1 = priceClick1;
    this.priceClick2 = priceClick2;
    this.priceClick3 = priceClick3;
    this.priceClick4 = priceClick4;
    this.priceClick5 = priceClick5;
    this.priceClick6 = priceClick6;
    this.priceFiveText1 = priceFiveText1;
    this.priceFiveText2 = priceFiveText2;
    this.priceFiveText3 = priceFiveText3;
    this.priceFourText1 = priceFourText1;
    this.priceFourText2 = priceFourText2;
    this.priceFourText3 = priceFourText3;
    this.priceOneText1 = priceOneText1;
    this.priceOneText2 = priceOneText2;
    this.priceOneText3 = priceOneText3;
    this.priceSixText1 = priceSixText1;
    this.priceSixText2 = priceSixText2;
    this.priceSixText3 = priceSixText3;
    this.priceThreeText1 = priceThreeText1;
    this.priceThreeText2 = priceThreeText2;
    this.priceThreeText3 = priceThreeText3;
    this.priceTwoText1 = priceTwoText1;
    this.priceTwoText2 = priceTwoText2;
    this.priceTwoText3 = priceTwoText3;
    this.selPay = selPay;
    this.textView = textView;
    this.textView1 = textView1;
    this.textViews = textViews;
    this.toPayClick = toPayClick;
    this.topLayout = topLayout;
    this.wxCheck = wxCheck;
    this.wxPay = wxPay;
    this.zfbCheck = zfbCheck;
    this.zfbPay = zfbPay;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can
   * use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes are not turned into layout params,
   * and the view comes back unattached.
   */
  @NonNull
  public static ActPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given: the inflater still uses
    // parent to build the root's layout params, and attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.act_pay_layout, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent at this point, so if bind throws for a missing id, the
    // inflated tree stays attached.
    return bind(root);
  }

  @NonNull
  public static ActPayLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // A labeled block replaces a chain of nested ifs: each failed lookup breaks to the code after
    // the block with id still holding the id just tried, and only a full pass reaches the return.
    missingId: {
      // Lookups run in field order, which is alphabetical by id, so when several views are
      // missing, only the alphabetically first is reported.
      id = R.id.backClick;
      // findChildViewById returns null when no descendant has the id; the result goes into a typed
      // local, so a view with this id but a different class throws ClassCastException here instead
      // of reaching the null check.
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      ConstraintLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.payClick;
      TextView payClick = ViewBindings.findChildViewById(rootView, id);
      if (payClick == null) {
        break missingId;
      }

      id = R.id.priceClick1;
      LinearLayout priceClick1 = ViewBindings.findChildViewById(rootView, id);
      if (priceClick1 == null) {
        break missingId;
      }

      id = R.id.priceClick2;
      LinearLayout priceClick2 = ViewBindings.findChildViewById(rootView, id);
      if (priceClick2 == null) {
        break missingId;
      }

      // Example: were priceClick3 absent, the lookups through priceClick2 succeed, id is then set
      // to R.id.priceClick3, that lookup returns null, and the break leaves that id in place for
      // the error message.
      id = R.id.priceClick3;
      LinearLayout priceClick3 = ViewBindings.findChildViewById(rootView, id);
      if (priceClick3 == null) {
        break missingId;
      }

      id = R.id.priceClick4;
      LinearLayout priceClick4 = ViewBindings.findChildViewById(rootView, id);
      if (priceClick4 == null) {
        break missingId;
      }

      id = R.id.priceClick5;
      LinearLayout priceClick5 = ViewBindings.findChildViewById(rootView, id);
      if (priceClick5 == null) {
        break missingId;
      }

      id = R.id.priceClick6;
      LinearLayout priceClick6 = ViewBindings.findChildViewById(rootView, id);
      if (priceClick6 == null) {
        break missingId;
      }

      id = R.id.priceFiveText1;
      TextView priceFiveText1 = ViewBindings.findChildViewById(rootView, id);
      if (priceFiveText1 == null) {
        break missingId;
      }

      id = R.id.priceFiveText2;
      TextView priceFiveText2 = ViewBindings.findChildViewById(rootView, id);
      if (priceFiveText2 == null) {
        break missingId;
      }

      id = R.id.priceFiveText3;
      TextView priceFiveText3 = ViewBindings.findChildViewById(rootView, id);
      if (priceFiveText3 == null) {
        break missingId;
      }

      id = R.id.priceFourText1;
      TextView priceFourText1 = ViewBindings.findChildViewById(rootView, id);
      if (priceFourText1 == null) {
        break missingId;
      }

      id = R.id.priceFourText2;
      TextView priceFourText2 = ViewBindings.findChildViewById(rootView, id);
      if (priceFourText2 == null) {
        break missingId;
      }

      id = R.id.priceFourText3;
      TextView priceFourText3 = ViewBindings.findChildViewById(rootView, id);
      if (priceFourText3 == null) {
        break missingId;
      }

      id = R.id.priceOneText1;
      TextView priceOneText1 = ViewBindings.findChildViewById(rootView, id);
      if (priceOneText1 == null) {
        break missingId;
      }

      id = R.id.priceOneText2;
      TextView priceOneText2 = ViewBindings.findChildViewById(rootView, id);
      if (priceOneText2 == null) {
        break missingId;
      }

      id = R.id.priceOneText3;
      TextView priceOneText3 = ViewBindings.findChildViewById(rootView, id);
      if (priceOneText3 == null) {
        break missingId;
      }

      id = R.id.priceSixText1;
      TextView priceSixText1 = ViewBindings.findChildViewById(rootView, id);
      if (priceSixText1 == null) {
        break missingId;
      }

      id = R.id.priceSixText2;
      TextView priceSixText2 = ViewBindings.findChildViewById(rootView, id);
      if (priceSixText2 == null) {
        break missingId;
      }

      id = R.id.priceSixText3;
      TextView priceSixText3 = ViewBindings.findChildViewById(rootView, id);
      if (priceSixText3 == null) {
        break missingId;
      }

      id = R.id.priceThreeText1;
      TextView priceThreeText1 = ViewBindings.findChildViewById(rootView, id);
      if (priceThreeText1 == null) {
        break missingId;
      }

      id = R.id.priceThreeText2;
      TextView priceThreeText2 = ViewBindings.findChildViewById(rootView, id);
      if (priceThreeText2 == null) {
        break missingId;
      }

      id = R.id.priceThreeText3;
      TextView priceThreeText3 = ViewBindings.findChildViewById(rootView, id);
      if (priceThreeText3 == null) {
        break missingId;
      }

      id = R.id.priceTwoText1;
      TextView priceTwoText1 = ViewBindings.findChildViewById(rootView, id);
      if (priceTwoText1 == null) {
        break missingId;
      }

      id = R.id.priceTwoText2;
      TextView priceTwoText2 = ViewBindings.findChildViewById(rootView, id);
      if (priceTwoText2 == null) {
        break missingId;
      }

      id = R.id.priceTwoText3;
      TextView priceTwoText3 = ViewBindings.findChildViewById(rootView, id);
      if (priceTwoText3 == null) {
        break missingId;
      }

      id = R.id.selPay;
      LinearLayout selPay = ViewBindings.findChildViewById(rootView, id);
      if (selPay == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textViews;
      TextView textViews = ViewBindings.findChildViewById(rootView, id);
      if (textViews == null) {
        break missingId;
      }

      id = R.id.toPayClick;
      TextView toPayClick = ViewBindings.findChildViewById(rootView, id);
      if (toPayClick == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.wxCheck;
      CheckBox wxCheck = ViewBindings.findChildViewById(rootView, id);
      if (wxCheck == null) {
        break missingId;
      }

      id = R.id.wxPay;
      LinearLayout wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.zfbCheck;
      CheckBox zfbCheck = ViewBindings.findChildViewById(rootView, id);
      if (zfbCheck == null) {
        break missingId;
      }

      id = R.id.zfbPay;
      LinearLayout zfbPay = ViewBindings.findChildViewById(rootView, id);
      if (zfbPay == null) {
        break missingId;
      }

      // Reached only when all 41 lookups succeeded. The cast assumes the root is a
      // ConstraintLayout, so a tree with another root class throws ClassCastException here even
      // though every child id was found.
      return new ActPayLayoutBinding((ConstraintLayout) rootView, backClick, imageView,
          linearLayout1, linearLayout2, numberLayout, numberText, payClick, priceClick1, priceClick2,
          priceClick3, priceClick4, priceClick5, priceClick6, priceFiveText1, priceFiveText2,
          priceFiveText3, priceFourText1, priceFourText2, priceFourText3, priceOneText1,
          priceOneText2, priceOneText3, priceSixText1, priceSixText2, priceSixText3,
          priceThreeText1, priceThreeText2, priceThreeText3, priceTwoText1, priceTwoText2,
          priceTwoText3, selPay, textView, textView1, textViews, toPayClick, topLayout, wxCheck,
          wxPay, zfbCheck, zfbPay);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing priceClick3
    // produces a message ending in id/priceClick3 with the package prefix in front.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is a hard failure: bind never returns a partial or null binding, so callers
    // do not need to null-check its result or fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
