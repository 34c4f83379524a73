/*
 * Gives typed access to the views of the act_login_layout resource, so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which inflates the layout and
 * passes the new root to bind, or call bind directly on a root inflated elsewhere. bind resolves
 * fifteen child IDs in a fixed order and builds the binding only once every lookup succeeds;
 * otherwise it throws with the resource name of the first ID not found. The instance holds nothing
 * but the final view references, which are set once in the constructor.
 */
package com.selvarex.cutpic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.selvarex.cutpic.R;
import com.selvarex.lib_base.views.FitSysLinearLayout;

public final class ActLoginLayoutBinding implements ViewBinding {

    /**
     * bind casts the view it receives to FitSysLinearLayout, so the layout's top-level element
     * must be that type or binding fails with a ClassCastException.
     */
    private final FitSysLinearLayout rootView;

    /**
     * Each public view field is assigned once in the constructor and is non-null, because bind
     * only constructs the binding after every lookup has returned a view.
     */
    @NonNull
    public final TextView agreementClick;

    @NonNull
    public final ImageView backClick;

    @NonNull
    public final CheckBox check;

    @NonNull
    public final TextView forgetClick;

    @NonNull
    public final Button loginClick;

    @NonNull
    public final LinearLayout loginLl;

    @NonNull
    public final EditText loginPasswordEdit;

    @NonNull
    public final EditText loginPhoneEdit;

    @NonNull
    public final TextView policyClick;

    @NonNull
    public final Button registerClick;

    @NonNull
    public final LinearLayout registerLl;

    @NonNull
    public final EditText registerPasswordEdit;

    @NonNull
    public final EditText registerPhoneEdit;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleTv;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; each argument is stored unchanged in the field of the same name.
     */
    private ActLoginLayoutBinding(FitSysLinearLayout rootView,
                                  TextView agreementClick,
                                  ImageView backClick,
                                  CheckBox check,
                                  TextView forgetClick,
                                  Button loginClick,
                                  LinearLayout loginLl,
                                  EditText loginPasswordEdit,
                                  EditText loginPhoneEdit,
                                  TextView policyClick,
                                  Button registerClick,
                                  LinearLayout registerLl,
                                  EditText registerPasswordEdit,
                                  EditText registerPhoneEdit,
                                  TabLayout tabLayout,
                                  TextView titleTv) {
        this.rootView = rootView;
        this.agreementClick = agreementClick;
        this.backClick = backClick;
        this.check = check;
        this.forgetClick = forgetClick;
        this.loginClick = loginClick;
        this.loginLl = loginLl;
        this.loginPasswordEdit = loginPasswordEdit;
        this.loginPhoneEdit = loginPhoneEdit;
        this.policyClick = policyClick;
        this.registerClick = registerClick;
        this.registerLl = registerLl;
        this.registerPasswordEdit = registerPasswordEdit;
        this.registerPhoneEdit = registerPhoneEdit;
        this.tabLayout = tabLayout;
        this.titleTv = titleTv;
    }

    @NonNull
    @Override
    public FitSysLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no container to build layout params from, so the
        // root's own XML layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater always gets false here, even when attachToParent is true; parent only
        // supplies layout params, and attaching happens separately below.
        View root = inflater.inflate(R.layout.act_login_layout, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true, because addView
            // is called on it directly.
            parent.addView(root);
        }
        // bind runs after any attach, so if an ID is missing the exception is thrown while the new
        // root is already inside parent.
        return bind(root);
    }

    /**
     * Looks up IDs with ViewBindings.findChildViewById, which searches rootView's descendants, so
     * rootView itself never satisfies an ID; a hierarchy inflated elsewhere works as long as it
     * carries all fifteen IDs.
     */
    @NonNull
    public static ActLoginLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its ID is reported in the exception below.
        int id;
        // A failed lookup breaks out of the labeled block past the return and lands on the error
        // path, with id still holding the ID just tried; for example, if check and titleTv are
        // both absent, the sequence stops at R.id.check and only that name is reported.
        missingId:
        {
            id = R.id.agreementClick;
            TextView agreementClick = ViewBindings.findChildViewById(rootView, id);
            if (agreementClick == null) {
                break missingId;
            }

            id = R.id.backClick;
            ImageView backClick = ViewBindings.findChildViewById(rootView, id);
            if (backClick == null) {
                break missingId;
            }

            id = R.id.check;
            CheckBox check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.forgetClick;
            TextView forgetClick = ViewBindings.findChildViewById(rootView, id);
            if (forgetClick == null) {
                break missingId;
            }

            id = R.id.loginClick;
            Button loginClick = ViewBindings.findChildViewById(rootView, id);
            if (loginClick == null) {
                break missingId;
            }

            id = R.id.loginLl;
            LinearLayout loginLl = ViewBindings.findChildViewById(rootView, id);
            if (loginLl == null) {
                break missingId;
            }

            id = R.id.loginPasswordEdit;
            EditText loginPasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (loginPasswordEdit == null) {
                break missingId;
            }

            id = R.id.loginPhoneEdit;
            EditText loginPhoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (loginPhoneEdit == null) {
                break missingId;
            }

            id = R.id.policyClick;
            TextView policyClick = ViewBindings.findChildViewById(rootView, id);
            if (policyClick == null) {
                break missingId;
            }

            id = R.id.registerClick;
            Button registerClick = ViewBindings.findChildViewById(rootView, id);
            if (registerClick == null) {
                break missingId;
            }

            id = R.id.registerLl;
            LinearLayout registerLl = ViewBindings.findChildViewById(rootView, id);
            if (registerLl == null) {
                break missingId;
            }

            id = R.id.registerPasswordEdit;
            EditText registerPasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (registerPasswordEdit == null) {
                break missingId;
            }

            id = R.id.registerPhoneEdit;
            EditText registerPhoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (registerPhoneEdit == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the root's type is first checked by
            // this cast, so a wrong root type surfaces as ClassCastException rather than as the
            // missing-view error.
            return new ActLoginLayoutBinding((FitSysLinearLayout) rootView,
                    agreementClick,
                    backClick,
                    check,
                    forgetClick,
                    loginClick,
                    loginLl,
                    loginPasswordEdit,
                    loginPhoneEdit,
                    policyClick,
                    registerClick,
                    registerLl,
                    registerPasswordEdit,
                    registerPhoneEdit,
                    tabLayout,
                    titleTv);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the view as the XML does instead of as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view raises NullPointerException, so code that handles a broken layout must
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
