/*
 * Routes clicks on the anonymous profile screen to the fragment's ProfileViewModel, with one
 * listener instance per button and the button chosen by the index given at construction. Each
 * click looks the view model up again through fragment.viewModel.getValue(), so the view model
 * must be available on the fragment by the time the click arrives.
 */
package app.profile;

import android.view.View;

import analytics.AnalyticsEvent;
import app.analytics.EventParams;
import app.ranking.SenderHolder;
import app.util.ColorResolver;

import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment;

public final class AnonymousProfileClickListener implements android.view.View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 calls onSettingsClick, 1 passes the activity clicks to
     * ColorResolver.trigger, and any other value, negative ones included, takes the create-account
     * branch.
     */
    public final int index;
    public final AnonymousProfileFragment fragment;

    public AnonymousProfileClickListener(AnonymousProfileFragment anonymousProfileFragment, int n) {
        this.index = n;
        this.fragment = anonymousProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        AnonymousProfileFragment anonymousProfileFragment = this.fragment;
        int n = index;
        switch (n) {
            case 0:
                ProfileViewModel viewModel0 = (ProfileViewModel) anonymousProfileFragment.viewModel.getValue();
                viewModel0.onSettingsClick();
                break;
            case 1:
                ProfileViewModel viewModel1 = (ProfileViewModel) anonymousProfileFragment.viewModel.getValue();
                ColorResolver.trigger(viewModel1.getActivityClicks());
                break;
            default:
                ProfileViewModel viewModel2 = (ProfileViewModel) anonymousProfileFragment.viewModel.getValue();
                SenderHolder analytics = viewModel2.getAnalytics();
                // The create-account event goes to the analytics sender first, and refreshRequests
                // is passed to ColorResolver.trigger only after that call returns.
                AnalyticsEvent event = new AnalyticsEvent("profile_click_create_account", new app.analytics.event.AnalyticsEvent((Long) null, 3));
                analytics.getSender().track(event);
                ColorResolver.trigger(viewModel2.refreshRequests);
                break;
        }
    }
}
