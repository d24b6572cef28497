/*
 * LiveData observer that, on each emitted value, hands a navigation action id and the fragment's
 * NavController to ValueHelpers.subscribeWithIndex. The mode chosen at construction picks the
 * action: mode 0 uses the selfie create-profile bottom-sheet action, and any other mode uses the
 * selfie action.
 */
package app.shareresult;

import androidx.lifecycle.Observer;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import app.hash.ValueHelpers;
import nu.veldezo.event_core.feature.share_result.ShareResultFragment;

public final class ShareResultNavObserver implements Observer<Object> {

    public final int mode;

    public final ShareResultFragment fragment;

    public ShareResultNavObserver(
            ShareResultFragment fragment,
            int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ShareResultFragment fragment = this.fragment;
        int mode = this.mode;
        ((Boolean) obj).getClass();
        switch (mode) {
            case 0:
                ValueHelpers.subscribeWithIndex(
                        R.id.action_global_selfieCreateProfileBottomSheetFragment,
                        fragment.getNavController());
                return;
            default:
                ValueHelpers.subscribeWithIndex(
                        R.id.action_global_selfie,
                        fragment.getNavController());
                return;
        }
    }
}
