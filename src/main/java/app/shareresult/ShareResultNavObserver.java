package app.shareresult;

import androidx.lifecycle.a0_2;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import app.hash.ValueHelpers;
import navigation.ActivityScope;
import nu.veldezo.event_core.feature.share_result.ShareResultFragment;
import reflect.KProperty;

/**
 * Observer that navigates from the share-result screen whenever it receives a Boolean.
 */
public final class ShareResultNavObserver implements a0_2 {

    public final int mode;

    public final ShareResultFragment fragment;

    public ShareResultNavObserver(
            ShareResultFragment fragment,
            int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void b(Object obj) {
        ShareResultFragment fragment = this.fragment;
        int mode = this.mode;
        ((Boolean) obj).getClass();
        KProperty[] kPropertyArr =
                ShareResultFragment.delegatedProperties;
        // Mode 0 opens the create-profile bottom sheet; any other mode opens the selfie
        // destination.
        switch (mode) {
            case 0:
                ValueHelpers.subscribeWithIndex(
                        R.id.action_global_selfieCreateProfileBottomSheetFragment,
                        (ActivityScope) fragment.navController.getValue());
                return;
            default:
                ValueHelpers.subscribeWithIndex(
                        R.id.action_global_selfie,
                        (ActivityScope) fragment.navController.getValue());
                return;
        }
    }
}
