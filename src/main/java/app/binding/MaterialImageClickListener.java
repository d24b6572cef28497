/*
 * Turns a click into one view-model call on the fragment, chosen by the type index fixed at
 * construction, so one class serves several buttons.
 */
package app.binding;

import args.ArgsKey;

import android.view.View;

import nu.veldezo.sportid.image.MaterialImageFragment;

public final class MaterialImageClickListener implements View.OnClickListener {
    public final int type;
    public final MaterialImageFragment fragment;

    public MaterialImageClickListener(MaterialImageFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MaterialImageFragment materialImageFragment = this.fragment;
        // 0 sets uploadStarted to true, 1 calls startUpload, and 2 or any other value calls
        // clearSelection, so an out-of-range index clears the selection instead of failing.
        switch (this.type) {
            case 0: {
                ArgsKey companion = MaterialImageFragment.Companion;
                materialImageFragment.getViewModel().getUploadStarted().setValue(Boolean.TRUE);
                return;
            }
            case 1: {
                ArgsKey companion = MaterialImageFragment.Companion;
                materialImageFragment.getViewModel().startUpload();
                return;
            }
            case 2: {
                ArgsKey companion = MaterialImageFragment.Companion;
                materialImageFragment.getViewModel().clearSelection();
                return;
            }
            default: {
                ArgsKey companion = MaterialImageFragment.Companion;
                materialImageFragment.getViewModel().clearSelection();
                return;
            }
        }
    }
}
