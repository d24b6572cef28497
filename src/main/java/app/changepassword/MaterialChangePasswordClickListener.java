/*
 * Click listener whose mode selects the action: mode 0 finishes the fragment's host activity, and
 * any other mode calls changePassword on the fragment's view model.
 */
package app.changepassword;

import companions.FragmentCompanion;

import android.app.Activity;
import android.view.View;

import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment;

/**
 * One instance is made per view, and its mode is fixed at construction.
 */
public final class MaterialChangePasswordClickListener implements View.OnClickListener {

    public final int mode;

    public final MaterialChangePasswordFragment fragment;

    public MaterialChangePasswordClickListener(
            MaterialChangePasswordFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        MaterialChangePasswordFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                FragmentCompanion companion = MaterialChangePasswordFragment.Companion;
                Activity activity = fragment.getActivity();
                // getActivity returns null while the fragment is not attached, and the click is
                // then ignored rather than throwing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            default: {
                FragmentCompanion companion = MaterialChangePasswordFragment.Companion;
                // The submit: the view model checks both fields and sends the change itself.
                fragment.getViewModel().changePassword();
                return;
            }
        }
    }
}
