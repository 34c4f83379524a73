/*
 * Gives typed access to the six child views of act_main_layout, with the root exposed as a
 * ConstraintLayout. inflate builds the hierarchy and hands it to bind, which resolves each child
 * ID in turn and builds the binding only if all of them resolve; otherwise it throws with the
 * resource name of the first missing ID.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvarex.cutpic.R;

public final class ActMainLayoutBinding implements ViewBinding {

    /**
     * bind casts its argument to ConstraintLayout, so the layout's top element must be one or
     * binding fails with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView dcimClick;

    @NonNull
    public final RadioButton homeRb;

    @NonNull
    public final FrameLayout mainFrg;

    @NonNull
    public final RadioButton mineRb;

    @NonNull
    public final RadioButton shareRb;

    @NonNull
    public final RadioButton videoRb;

    /**
     * Private, so every instance comes from bind after all six lookups have succeeded, which keeps
     * the public fields non-null.
     */
    private ActMainLayoutBinding(ConstraintLayout rootView,
                                 ImageView dcimClick,
                                 RadioButton homeRb,
                                 FrameLayout mainFrg,
                                 RadioButton mineRb,
                                 RadioButton shareRb,
                                 RadioButton videoRb) {
        this.rootView = rootView;
        this.dcimClick = dcimClick;
        this.homeRb = homeRb;
        this.mainFrg = mainFrg;
        this.mineRb = mineRb;
        this.shareRb = shareRb;
        this.videoRb = videoRb;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {
        // The inflater always gets false; parent, when given, only supplies layout params, and
        // attaching is done below.
        View root = inflater.inflate(R.layout.act_main_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, and bind runs after the attach,
            // so a missing ID throws with the root already added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActMainLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its ID is reported in the exception below.
        int id;
        // Any failed lookup breaks to the error path with id holding the ID just tried; for
        // example, if homeRb and videoRb are both missing, the sequence stops at R.id.homeRb and
        // that name is reported.
        missingId:
        {
            id = R.id.dcimClick;
            // The explicit cast behaves the same as the inferred generic type used by the other
            // lookups; either way, an ID that belongs to a view of another class fails with
            // ClassCastException.
            ImageView dcimClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dcimClick == null) {
                break missingId;
            }

            id = R.id.homeRb;
            RadioButton homeRb = ViewBindings.findChildViewById(rootView, id);
            if (homeRb == null) {
                break missingId;
            }

            id = R.id.mainFrg;
            FrameLayout mainFrg = ViewBindings.findChildViewById(rootView, id);
            if (mainFrg == null) {
                break missingId;
            }

            id = R.id.mineRb;
            RadioButton mineRb = ViewBindings.findChildViewById(rootView, id);
            if (mineRb == null) {
                break missingId;
            }

            id = R.id.shareRb;
            RadioButton shareRb = ViewBindings.findChildViewById(rootView, id);
            if (shareRb == null) {
                break missingId;
            }

            id = R.id.videoRb;
            RadioButton videoRb = ViewBindings.findChildViewById(rootView, id);
            if (videoRb == null) {
                break missingId;
            }

            return new ActMainLayoutBinding((ConstraintLayout) rootView,
                    dcimClick,
                    homeRb,
                    mainFrg,
                    mineRb,
                    shareRb,
                    videoRb);
        }
        // getResourceName converts the integer ID into its package:type/entry name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
