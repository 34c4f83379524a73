/*
 * Binds dialog_two_layout: a LinearLayout root holding a RelativeLayout close target and three
 * text views for title, message and confirm. The inflate overloads create the tree and call bind.
 * bind finds close_click, dialog_message, title and yes in that order and builds the binding only
 * when all are present. If one is missing, it throws a NullPointerException naming the first
 * absent id.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class DialogTwoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, not TextView. A close_click view of another class makes bind fail
   * with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RelativeLayout closeClick;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  private DialogTwoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout closeClick, @NonNull TextView dialogMessage, @NonNull TextView title,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.closeClick = closeClick;
    this.dialogMessage = dialogMessage;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by addView only on request. That way
    // the value passed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.dialog_two_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // close_click comes first, so a tree lacking every id here is reported as missing
      // close_click.
      id = R.id.close_click;
      RelativeLayout closeClick = ViewBindings.findChildViewById(rootView, id);
      if (closeClick == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Casting the root happens last, so a wrong root class is only noticed once all four
      // children were found. It then throws ClassCastException rather than the missing-view error.
      return new DialogTwoLayoutBinding((LinearLayout) rootView, closeClick, dialogMessage, title,
          yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
