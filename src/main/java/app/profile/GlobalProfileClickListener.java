/*
 * Maps clicks on the global profile screen to view-model handlers or to navigation, choosing the
 * action from the index fixed when the listener is built. Index 3 is the only branch that
 * navigates; the others call the help, settings, logout or edit handlers on the fragment's view
 * model.
 */
package app.profile;

import android.view.View;

import app.nav.EventsFilterMapAction;
import androidx.navigation.NavController;
import app.race.ui.ContextUtils;
import app.util.ColorResolver;

import nu.veldezo.event_core.feature.profile.GlobalProfileFragment;

public final class GlobalProfileClickListener implements android.view.View.OnClickListener {

    /**
     * Indexes 0 to 3 pick help, settings, logout and navigation; every other value, including
     * negative ones, falls to the editClicks branch.
     */
    public final int index;
    public final GlobalProfileFragment fragment;

    public GlobalProfileClickListener(GlobalProfileFragment globalProfileFragment, int n) {
        this.index = n;
        this.fragment = globalProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        GlobalProfileFragment globalProfileFragment = this.fragment;
        int n = index;
        switch(n) {
            case 0:
                ColorResolver.trigger(globalProfileFragment.getViewModel().helpClicks);
                break;
            case 1:
                globalProfileFragment.getViewModel().onSettingsClick();
                break;
            case 2:
                globalProfileFragment.getViewModel().onLogoutClick();
                break;
            case 3:
                // navArgs.getValue() must yield a NavController or the cast throws; the filter-map
                // action is built with a null argument and false.
                ContextUtils.navigate((NavController)globalProfileFragment.navArgs.getValue(), new EventsFilterMapAction(null, false));
                break;
            default:
                ColorResolver.trigger(globalProfileFragment.getViewModel().editClicks);
                break;
        }
    }
}
