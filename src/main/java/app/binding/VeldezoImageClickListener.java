/*
 * Dispatches a click to one VeldezoImageFragment view-model action, chosen by the type index given
 * at construction.
 */
package app.binding;

import args.LoginTag;

import android.view.View;

import nu.veldezo.sportid.image.VeldezoImageFragment;

public final class VeldezoImageClickListener implements View.OnClickListener {
    public final int type;
    public final VeldezoImageFragment fragment;

    public VeldezoImageClickListener(VeldezoImageFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * The view model is looked up on each click, not kept from construction.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VeldezoImageFragment veldezoImageFragment = this.fragment;
        // 0 sets cancel to true, 1 sets uploadStarted, 2 calls startUpload, and 3 or any other
        // value calls clearSelection. The numbering differs from MaterialImageClickListener, where
        // 0 already means uploadStarted, so the two classes cannot share indices.
        switch (this.type) {
            case 0: {
                LoginTag companion = VeldezoImageFragment.Companion;
                veldezoImageFragment.getViewModel().getCancel().setValue(Boolean.TRUE);
                return;
            }
            case 1: {
                LoginTag companion = VeldezoImageFragment.Companion;
                veldezoImageFragment.getViewModel().getUploadStarted().setValue(Boolean.TRUE);
                return;
            }
            case 2: {
                LoginTag companion = VeldezoImageFragment.Companion;
                veldezoImageFragment.getViewModel().startUpload();
                return;
            }
            case 3: {
                LoginTag companion = VeldezoImageFragment.Companion;
                veldezoImageFragment.getViewModel().clearSelection();
                return;
            }
            default: {
                LoginTag companion = VeldezoImageFragment.Companion;
                veldezoImageFragment.getViewModel().clearSelection();
                return;
            }
        }
    }
}
