/*
 * Turns the popup_hint layout into an object holding typed references to its four text views, so
 * callers never look them up by id. Either inflate overload builds the view tree and hands it to
 * bind. bind finds every required child and then calls the private constructor. If a child is
 * missing, bind throws a NullPointerException naming the first missing id. bind can also be called
 * alone on a tree inflated elsewhere.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class PopupHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noClick;

  @NonNull
  public final TextView okClick;

  @NonNull
  public final TextView saveContent;

  @NonNull
  public final TextView saveTitle;

  private PopupHintBinding(@NonNull LinearLayout rootView, @NonNull TextView noClick,
      @NonNull TextView okClick, @NonNull TextView saveContent, @NonNull TextView saveTitle) {
    this.rootView = rootView;
    this.noClick = noClick;
    this.okClick = okClick;
    this.saveContent = saveContent;
    this.saveTitle = saveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only supplies layout parameters for the root
    // and inflate returns the layout's own root. The explicit addView then attaches it; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view; with okClick and saveTitle both absent, only okClick is reported.
    missingId: {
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

      id = R.id.saveContent;
      TextView saveContent = ViewBindings.findChildViewById(rootView, id);
      if (saveContent == null) {
        break missingId;
      }

      id = R.id.saveTitle;
      TextView saveTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveTitle == null) {
        break missingId;
      }

      return new PopupHintBinding((LinearLayout) rootView, noClick, okClick, saveContent,
          saveTitle);
    }
    // getResourceName gives the qualified form, such as package:id/noClick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
