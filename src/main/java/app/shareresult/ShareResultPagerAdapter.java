package app.shareresult;

import androidx.fragment.app.H_2;
import androidx.fragment.app.l0_2;
import androidx.lifecycle.D_2;

import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment;
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment;

import pager.FragmentPageAdapter;

/**
 * Pager with exactly two pages: the event page, then the selfie page.
 */
public final class ShareResultPagerAdapter extends FragmentPageAdapter {

    public ShareResultPagerAdapter(l0_2 fragmentManager, D_2 lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final H_2 createFragment(int position) {
        // Any position other than 0 yields the selfie page, so getItemCount must stay in step with
        // this.
        if (position == 0) {
            return new ScreenSlideShareResultEventFragment();
        }
        return new ScreenSlideShareResultSelfieFragment();
    }
}
