/*
 * Gives typed access to the views of the act_forget_layout resource under a LinearLayout root: a
 * back button, phone, code and password fields, the getCodeClick and pushClick buttons, and
 * registerLl. Inflation through either overload ends in bind, which finds all seven views or
 * throws, so every public field of a built instance is non-null.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class ActForgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final Button getCodeClick;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final Button pushClick;

  @NonNull
  public final LinearLayout registerLl;

  /**
   * Private, so instances exist only through bind after every lookup has passed.
   */
  private ActForgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backClick,
      @NonNull EditText codeEdit, @NonNull Button getCodeClick, @NonNull EditText passwordEdit,
      @NonNull EditText phoneEdit, @NonNull Button pushClick, @NonNull LinearLayout registerLl) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.codeEdit = codeEdit;
    this.getCodeClick = getCodeClick;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.pushClick = pushClick;
    this.registerLl = registerLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActForgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a container itself
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActForgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root; the explicit addView below then
    // attaches it only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.act_forget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActForgetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out skips the constructor and lands on the error path, with id still naming the
    // lookup that failed.
    missingId: {
      id = R.id.backClick;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.getCodeClick;
      // Assigned as Button, so a non-Button view with this id throws ClassCastException rather
      // than the missing-view error.
      Button getCodeClick = ViewBindings.findChildViewById(rootView, id);
      if (getCodeClick == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.pushClick;
      Button pushClick = ViewBindings.findChildViewById(rootView, id);
      if (pushClick == null) {
        break missingId;
      }

      id = R.id.registerLl;
      LinearLayout registerLl = ViewBindings.findChildViewById(rootView, id);
      if (registerLl == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new ActForgetLayoutBinding((LinearLayout) rootView, backClick, codeEdit, getCodeClick,
          passwordEdit, phoneEdit, pushClick, registerLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message carries the resource name,
    // e.g. one ending in id/registerLl when only registerLl is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
