/*
 * ViewPager2 adapter for the two share-result pages: position 0 creates the event page, and every
 * other position creates the selfie page. FragmentStateAdapter calls createFragment whenever a
 * page needs a fragment, so a new instance is returned each time.
 */
package app.shareresult;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment;
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment;


public final class ShareResultPagerAdapter extends FragmentStateAdapter {

    public ShareResultPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        // This count must stay in step with the positions createFragment distinguishes.
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            return new ScreenSlideShareResultEventFragment();
        }
        return new ScreenSlideShareResultSelfieFragment();
    }
}
