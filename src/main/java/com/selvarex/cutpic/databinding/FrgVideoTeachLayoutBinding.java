/*
 * Provides typed handles to seven children of frg_video_teach_layout under a LinearLayout root,
 * including a SmartRefreshLayout from the smartrefresh library and a NestedScrollView. All paths
 * run through bind, which resolves the IDs one at a time and throws on the first absent view.
 * Every field is therefore non-null once the constructor runs. The fields are public and final,
 * set once per binding and read directly by callers.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FrgVideoTeachLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRecy;

  @NonNull
  public final ImageView historyClick;

  @NonNull
  public final RecyclerView historyRecy;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ImageView selClick;

  @NonNull
  public final RelativeLayout topRl;

  private FrgVideoTeachLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataRecy, @NonNull ImageView historyClick,
      @NonNull RecyclerView historyRecy, @NonNull SmartRefreshLayout refresh,
      @NonNull NestedScrollView scrollview, @NonNull ImageView selClick,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.dataRecy = dataRecy;
    this.historyClick = historyClick;
    this.historyRecy = historyRecy;
    this.refresh = refresh;
    this.scrollview = scrollview;
    this.selClick = selClick;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgVideoTeachLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgVideoTeachLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, if requested, added to parent afterwards, which keeps
    // bind working on the root itself.
    View root = inflater.inflate(R.layout.frg_video_teach_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgVideoTeachLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dataRecy;
      RecyclerView dataRecy = ViewBindings.findChildViewById(rootView, id);
      if (dataRecy == null) {
        break missingId;
      }

      id = R.id.historyClick;
      ImageView historyClick = ViewBindings.findChildViewById(rootView, id);
      if (historyClick == null) {
        break missingId;
      }

      id = R.id.historyRecy;
      RecyclerView historyRecy = ViewBindings.findChildViewById(rootView, id);
      if (historyRecy == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The lookup succeeds only if the view with this ID is a SmartRefreshLayout. A view of
      // another class throws ClassCastException on this assignment instead of taking the
      // missing-ID path.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The resource ID is spelled sel_click while the field is selClick; bind searches for this
      // exact ID.
      id = R.id.sel_click;
      ImageView selClick = ViewBindings.findChildViewById(rootView, id);
      if (selClick == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so the constructor never receives null.
      return new FrgVideoTeachLayoutBinding((LinearLayout) rootView, dataRecy, historyClick,
          historyRecy, refresh, scrollview, selClick, topRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
