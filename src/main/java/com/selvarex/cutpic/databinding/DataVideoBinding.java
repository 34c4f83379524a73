/*
 * Binds the data_video layout, which uses the same name_tv and video_img ids as adapter_video.
 * Here bind casts the root to LinearLayout where the adapter_video binding casts to
 * RelativeLayout, so each class only fits its own tree. The inflate overloads feed bind, and bind
 * fills the private constructor only after both lookups succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class DataVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView videoImg;

  private DataVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
      @NonNull ImageView videoImg) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root. Attaching
    // is done separately, and only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.data_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.video_img;
      // findChildViewById is generic, so a view with id video_img that is not an ImageView fails
      // with ClassCastException at this assignment rather than returning null.
      ImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      return new DataVideoBinding((LinearLayout) rootView, nameTv, videoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
