/*
 * Gives typed access to the six child views of act_ocr_layout, whose root is a ConstraintLayout.
 * inflate builds the hierarchy and passes it to bind, which resolves each child ID in order and
 * returns a binding only when all six are found. The first failed lookup stops the sequence and is
 * reported by resource name in a NullPointerException.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class ActOcrLayoutBinding implements ViewBinding {

    /**
     * The root type is checked only by the cast in bind, after all lookups, so a layout with a
     * different top element fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backClick;

    /**
     * This is a nested ConstraintLayout distinct from the root: lookups search only descendants,
     * so the root can never fill this field, even if it carried the same ID; the same holds for
     * titleLayout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final LinearLayout imgLayout;

    @NonNull
    public final ImageView imgView;

    @NonNull
    public final TextView segmentClick;

    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Reached only from bind, so every argument is non-null and each is stored in the field of the
     * same name.
     */
    private ActOcrLayoutBinding(ConstraintLayout rootView,
                                ImageView backClick,
                                ConstraintLayout constraintLayout,
                                LinearLayout imgLayout,
                                ImageView imgView,
                                TextView segmentClick,
                                ConstraintLayout titleLayout) {
        this.rootView = rootView;
        this.backClick = backClick;
        this.constraintLayout = constraintLayout;
        this.imgLayout = imgLayout;
        this.imgView = imgView;
        this.segmentClick = segmentClick;
        this.titleLayout = titleLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActOcrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActOcrLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater always gets false; parent, when present, only supplies layout params for
        // the root.
        View root = inflater.inflate(R.layout.act_ocr_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null here, and the view stays attached even if bind then throws
            // for a missing ID.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActOcrLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its ID is reported in the exception below.
        int id;
        // Each failed lookup breaks out of this block with id set to the ID just tried; for
        // example, if imgView and titleLayout are both absent, the sequence stops at R.id.imgView
        // and only that name is reported.
        missingId:
        {
            id = R.id.backClick;
            ImageView backClick = ViewBindings.findChildViewById(rootView, id);
            if (backClick == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.imgLayout;
            LinearLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
            if (imgLayout == null) {
                break missingId;
            }

            id = R.id.imgView;
            ImageView imgView = ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break missingId;
            }

            id = R.id.segmentClick;
            TextView segmentClick = ViewBindings.findChildViewById(rootView, id);
            if (segmentClick == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed.
            return new ActOcrLayoutBinding((ConstraintLayout) rootView,
                    backClick,
                    constraintLayout,
                    imgLayout,
                    imgView,
                    segmentClick,
                    titleLayout);
        }
        // getResourceName turns the integer ID into its package:type/entry name, so the message
        // names the view as the layout XML does.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
