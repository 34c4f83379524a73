/*
 * Binds popup_pay_ok to five required children: two clickable text views, a content text view, an
 * image and a plain View. bind checks them in the order content, imgView, noClick, okClick, view,
 * and the first one absent decides the error message. A complete set is passed to the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class PopupPayOkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView noClick;

  @NonNull
  public final TextView okClick;

  /**
   * Typed only as View, so a widget of any type with this id satisfies the field; callers needing
   * a narrower type must cast it.
   */
  @NonNull
  public final View view;

  private PopupPayOkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull ImageView imgView, @NonNull TextView noClick, @NonNull TextView okClick,
      @NonNull View view) {
    this.rootView = rootView;
    this.content = content;
    this.imgView = imgView;
    this.noClick = noClick;
    this.okClick = okClick;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPayOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPayOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_pay_ok, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPayOkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found; with imgView and view both missing, the exception reports imgView.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.noClick;
      TextView noClick = ViewBindings.findChildViewById(rootView, id);
      if (noClick == null) {
        break missingId;
      }

      id = R.id.okClick;
      TextView okClick = ViewBindings.findChildViewById(rootView, id);
      if (okClick == null) {
        break missingId;
      }

      id = R.id.view;
      // This lookup cannot fail with a ClassCastException, because the target type is View; a
      // missing id is still fatal.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new PopupPayOkBinding((ConstraintLayout) rootView, content, imgView, noClick,
          okClick, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
