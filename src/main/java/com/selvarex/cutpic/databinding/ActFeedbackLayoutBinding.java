/*
 * Gives typed access to two EditTexts and a submit Button in the act_feedback_layout resource,
 * whose root is a RelativeLayout. Both inflate overloads funnel into bind, which checks all three
 * views before constructing.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class ActFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final Button submitBtn;

  private ActFeedbackLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText contentEt,
      @NonNull EditText phoneEt, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.phoneEt = phoneEt;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent; it is then
    // added to parent only when attachToParent is true, which needs parent non-null.
    View root = inflater.inflate(R.layout.act_feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFeedbackLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order contentEt, phoneEt, submitBtn decides which id is reported when more than one is
    // missing.
    missingId: {
      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null; the cast requires rootView to be a
      // RelativeLayout.
      return new ActFeedbackLayoutBinding((RelativeLayout) rootView, contentEt, phoneEt, submitBtn);
    }
    // getResourceName gives the full package:id/name string for the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
