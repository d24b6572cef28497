/*
 * Dispatches clicks on the event profile screen, where each listener instance holds an index that
 * picks one action on the fragment's view model or navigation controller. Indexes 1, 2 and 6 all
 * call the same connect handler, and index 5 records an analytics event before it acts. Any index
 * outside 0 to 9 reaches the default branch and calls onLogoutClick.
 */
package app.profile;

import android.view.View;

import analytics.AnalyticsEvent;
import app.hash.ValueHelpers;
import androidx.navigation.NavController;
import app.ranking.SenderHolder;
import app.util.ColorResolver;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import nu.veldezo.event_core.feature.profile.EventProfileFragment;

public final class EventProfileClickListener implements android.view.View.OnClickListener {

    /**
     * Values 0 to 9 select specific actions; a negative or too-large value is not ignored but
     * calls onLogoutClick.
     */
    public final int index;
    public final EventProfileFragment fragment;

    public EventProfileClickListener(EventProfileFragment eventProfileFragment, int n) {
        this.index = n;
        this.fragment = eventProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        EventProfileFragment  eventProfileFragment = this.fragment;
        int n = index;
        switch(n) {
            case 0:
                // navArgs is a lazy holder whose value is cast to NavController here, and the
                // explore action id is passed with it to ValueHelpers.subscribeWithIndex.
                ValueHelpers.subscribeWithIndex(R.id.action_profile_to_explore, (NavController) eventProfileFragment.navArgs.getValue());
                break;
            case 1:
                eventProfileFragment.getViewModel().onConnectClick();
                break;
            case 2:
                eventProfileFragment.getViewModel().onConnectClick();
                break;
            case 3:
                ColorResolver.trigger(eventProfileFragment.getViewModel().detailClicks);
                break;
            case 4:
                ColorResolver.trigger(eventProfileFragment.getViewModel().editClicks);
                break;
            case 5:
                ProfileViewModel profileViewModel05 = eventProfileFragment.getViewModel();
                SenderHolder analytics = profileViewModel05.getAnalytics();
                // The QR click is tracked with the analytics sender before shareClicks is passed
                // to ColorResolver.trigger, so the event is recorded first.
                AnalyticsEvent event = new AnalyticsEvent("profile_click_show_qr", new app.analytics.event.AnalyticsEvent((Long) null, 3));
                analytics.getSender().track(event);
                ColorResolver.trigger(profileViewModel05.shareClicks);
                break;
            case 6:
                eventProfileFragment.getViewModel().onConnectClick();
                break;
            case 7:
                ColorResolver.trigger(eventProfileFragment.getViewModel().helpClicks);
                break;
            case 8:
                ColorResolver.trigger(eventProfileFragment.getViewModel().onboardingClicks);
                break;
            case 9:
                eventProfileFragment.getViewModel().onSettingsClick();
                break;
            default:
                eventProfileFragment.getViewModel().onLogoutClick();
                break;
        }
    }
}
