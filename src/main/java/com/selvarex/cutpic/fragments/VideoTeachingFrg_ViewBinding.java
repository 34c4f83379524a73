/*
 * Connects two required views in the source layout to the target fragment's onViewClicked handler
 * and keeps each view so unbind can detach its listener. The constructor does all the wiring.
 * unbind clears the target and both views, so it works only once, and a second call throws
 * IllegalStateException.
 */
package com.selvarex.cutpic.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarex.cutpic.R;

public final class VideoTeachingFrg_ViewBinding implements Unbinder {
  private VideoTeachingFrg target;

  private View view7f0a0174;

  private View view7f0a02d8;

  public VideoTeachingFrg_ViewBinding(final VideoTeachingFrg target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.historyClick, "method 'onViewClicked'");
    view7f0a0174 = view;
    // Both listeners pass the clicked view through, so onViewClicked has to tell the two views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_click, "method 'onViewClicked'");
    view7f0a02d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0174.setOnClickListener(null);
    view7f0a0174 = null;
    view7f0a02d8.setOnClickListener(null);
    view7f0a02d8 = null;
  }
}
