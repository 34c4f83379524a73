/*
 * Binds popup_policy to six required children and exposes them as public final fields alongside
 * the ConstraintLayout root. The inflate overloads build the tree and defer to bind. bind looks up
 * each child, stops at the first missing one and throws; otherwise it constructs the binding, so a
 * returned instance never holds a null field.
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

public final class PopupPolicyBinding implements ViewBinding {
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
   * Required like the others: bind refuses the layout if textView1 is absent.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final View view;

  private PopupPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull ImageView imgView, @NonNull TextView noClick, @NonNull TextView okClick,
      @NonNull TextView textView1, @NonNull View view) {
    this.rootView = rootView;
    this.content = content;
    this.imgView = imgView;
    this.noClick = noClick;
    this.okClick = okClick;
    this.textView1 = textView1;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and attaching is left to the explicit addView, so the same
    // bind call handles both attached and detached roots.
    View root = inflater.inflate(R.layout.popup_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // This layout uses the ids no_click and ok_click, while the fields are named noClick and
      // okClick; renaming either id in the XML needs the matching R.id reference changed here.
      id = R.id.no_click;
      TextView noClick = ViewBindings.findChildViewById(rootView, id);
      if (noClick == null) {
        break missingId;
      }

      id = R.id.ok_click;
      TextView okClick = ViewBindings.findChildViewById(rootView, id);
      if (okClick == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; swapping two TextView
      // arguments still compiles and would bind fields to the wrong views.
      return new PopupPolicyBinding((ConstraintLayout) rootView, content, imgView, noClick,
          okClick, textView1, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
