/*
 * Click listener whose mode selects the action: mode 0 finishes the fragment's host activity, and
 * any other mode calls changePassword on the fragment's view model.
 */
package app.changepassword;

import args.ArgsKey;

import android.app.Activity;
import android.view.View;

import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment;

/**
 * The mode is fixed at construction, so each view that needs a different action gets its own
 * instance.
 */
public final class VeldezoChangePasswordClickListener implements View.OnClickListener {

    public final int mode;

    public final VeldezoChangePasswordFragment fragment;

    public VeldezoChangePasswordClickListener(
            VeldezoChangePasswordFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        VeldezoChangePasswordFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                ArgsKey companion = VeldezoChangePasswordFragment.Companion;
                Activity activity = fragment.getActivity();
                // getActivity returns null while the fragment is detached, so a late click does
                // nothing instead of throwing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            default: {
                ArgsKey companion = VeldezoChangePasswordFragment.Companion;
                // The submit: the view model checks both fields and sends the change itself.
                fragment.getViewModel().changePassword();
                return;
            }
        }
    }
}
