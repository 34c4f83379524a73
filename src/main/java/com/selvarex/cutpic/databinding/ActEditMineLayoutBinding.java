/*
 * Gives typed access to ten views of the act_edit_mine_layout resource under a LinearLayout root.
 * These are the backClick, headClick, logoutClick and saveClick controls, the usernameEdit and
 * signatureEdit fields, a title, a top bar and the headImg and img images. Views come from either
 * inflate overload or a direct bind call, and bind confirms every one exists before constructing,
 * so callers can use the public fields without null checks.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class ActEditMineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backClick;

  /**
   * Typed RelativeLayout, so the view under headClick must be a RelativeLayout or a subclass of
   * it, while headImg and img must be ImageViews.
   */
  @NonNull
  public final RelativeLayout headClick;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView logoutClick;

  @NonNull
  public final Button saveClick;

  @NonNull
  public final EditText signatureEdit;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final EditText usernameEdit;

  /**
   * Private; bind supplies the ten views in the same order as the fields are declared.
   */
  private ActEditMineLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backClick,
      @NonNull RelativeLayout headClick, @NonNull ImageView headImg, @NonNull ImageView img,
      @NonNull TextView logoutClick, @NonNull Button saveClick, @NonNull EditText signatureEdit,
      @NonNull TextView titleTv, @NonNull ConstraintLayout topLayout,
      @NonNull EditText usernameEdit) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.headClick = headClick;
    this.headImg = headImg;
    this.img = img;
    this.logoutClick = logoutClick;
    this.saveClick = saveClick;
    this.signatureEdit = signatureEdit;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.usernameEdit = usernameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result has no parent and no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root comes back from inflate only because attachToRoot is false; attaching it
    // afterwards with addView gives the same tree while still returning the root, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_edit_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditMineLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null; if headImg and usernameEdit
    // were both missing, the message would name headImg.
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.headClick;
      RelativeLayout headClick = ViewBindings.findChildViewById(rootView, id);
      if (headClick == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.logoutClick;
      TextView logoutClick = ViewBindings.findChildViewById(rootView, id);
      if (logoutClick == null) {
        break missingId;
      }

      id = R.id.saveClick;
      // The result is assigned to Button, so a view of another type under saveClick throws
      // ClassCastException instead of the missing-view error.
      Button saveClick = ViewBindings.findChildViewById(rootView, id);
      if (saveClick == null) {
        break missingId;
      }

      id = R.id.signatureEdit;
      EditText signatureEdit = ViewBindings.findChildViewById(rootView, id);
      if (signatureEdit == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.usernameEdit;
      EditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActEditMineLayoutBinding((LinearLayout) rootView, backClick, headClick, headImg,
          img, logoutClick, saveClick, signatureEdit, titleTv, topLayout, usernameEdit);
    }
    // Resolves id, still set to the failing lookup, into its package:id/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
