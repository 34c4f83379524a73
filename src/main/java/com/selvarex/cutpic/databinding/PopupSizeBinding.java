/*
 * Binds popup_size, the largest of these layouts: eight radio buttons, a radio group, a horizontal
 * scroll view, a recycler view, an image view and a text view. bind looks up all thirteen children
 * in alphabetical order by field name and aborts at the first missing one, so a returned binding
 * always carries every reference. The binding keeps no selection or list state of its own; it only
 * hands out the views.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class PopupSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton blueClick;

  @NonNull
  public final RadioButton blueWhiteClick;

  @NonNull
  public final RadioButton certificateButton;

  @NonNull
  public final ImageView closeClick;

  /**
   * Only the RadioGroup itself is bound; which radio buttons sit inside it is decided by the
   * layout, not by this class.
   */
  @NonNull
  public final RadioGroup colorRadio;

  @NonNull
  public final RadioButton cunButton;

  @NonNull
  public final RadioButton examButton;

  /**
   * Handed out exactly as found; any adapter or layout manager must be set by the code using the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioButton redClick;

  @NonNull
  public final HorizontalScrollView sizeLayout;

  @NonNull
  public final TextView startClick;

  @NonNull
  public final RadioButton visaButton;

  @NonNull
  public final RadioButton whiteClick;

  /**
   * Thirteen child views plus the root are taken in the order bind finds them; there are many
   * adjacent RadioButton parameters, so a reordered call would still compile and mix up the
   * fields.
   */
  private PopupSizeBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton blueClick,
      @NonNull RadioButton blueWhiteClick, @NonNull RadioButton certificateButton,
      @NonNull ImageView closeClick, @NonNull RadioGroup colorRadio,
      @NonNull RadioButton cunButton, @NonNull RadioButton examButton,
      @NonNull RecyclerView recyclerView, @NonNull RadioButton redClick,
      @NonNull HorizontalScrollView sizeLayout, @NonNull TextView startClick,
      @NonNull RadioButton visaButton, @NonNull RadioButton whiteClick) {
    this.rootView = rootView;
    this.blueClick = blueClick;
    this.blueWhiteClick = blueWhiteClick;
    this.certificateButton = certificateButton;
    this.closeClick = closeClick;
    this.colorRadio = colorRadio;
    this.cunButton = cunButton;
    this.examButton = examButton;
    this.recyclerView = recyclerView;
    this.redClick = redClick;
    this.sizeLayout = sizeLayout;
    this.startClick = startClick;
    this.visaButton = visaButton;
    this.whiteClick = whiteClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the attachToParent flag alone decides whether parent gains the root;
    // a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.popup_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With thirteen lookups, the reported id is the earliest missing one in the list; if redClick
    // and whiteClick are both gone, the message names redClick and no later lookup runs.
    missingId: {
      id = R.id.blueClick;
      RadioButton blueClick = ViewBindings.findChildViewById(rootView, id);
      if (blueClick == null) {
        break missingId;
      }

      id = R.id.blueWhiteClick;
      RadioButton blueWhiteClick = ViewBindings.findChildViewById(rootView, id);
      if (blueWhiteClick == null) {
        break missingId;
      }

      id = R.id.certificateButton;
      RadioButton certificateButton = ViewBindings.findChildViewById(rootView, id);
      if (certificateButton == null) {
        break missingId;
      }

      id = R.id.closeClick;
      ImageView closeClick = ViewBindings.findChildViewById(rootView, id);
      if (closeClick == null) {
        break missingId;
      }

      id = R.id.colorRadio;
      // A view with this id that is not a RadioGroup fails the assignment with a
      // ClassCastException rather than the missing-id message; the same holds for each typed
      // lookup here.
      RadioGroup colorRadio = ViewBindings.findChildViewById(rootView, id);
      if (colorRadio == null) {
        break missingId;
      }

      id = R.id.cunButton;
      RadioButton cunButton = ViewBindings.findChildViewById(rootView, id);
      if (cunButton == null) {
        break missingId;
      }

      id = R.id.examButton;
      RadioButton examButton = ViewBindings.findChildViewById(rootView, id);
      if (examButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.redClick;
      RadioButton redClick = ViewBindings.findChildViewById(rootView, id);
      if (redClick == null) {
        break missingId;
      }

      id = R.id.sizeLayout;
      HorizontalScrollView sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.startClick;
      TextView startClick = ViewBindings.findChildViewById(rootView, id);
      if (startClick == null) {
        break missingId;
      }

      id = R.id.visaButton;
      RadioButton visaButton = ViewBindings.findChildViewById(rootView, id);
      if (visaButton == null) {
        break missingId;
      }

      id = R.id.whiteClick;
      RadioButton whiteClick = ViewBindings.findChildViewById(rootView, id);
      if (whiteClick == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and every argument is already known to
      // be non-null.
      return new PopupSizeBinding((ConstraintLayout) rootView, blueClick, blueWhiteClick,
          certificateButton, closeClick, colorRadio, cunButton, examButton, recyclerView, redClick,
          sizeLayout, startClick, visaButton, whiteClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
