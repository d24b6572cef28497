package app.config;

import kotlin.collections.ArraysKt;

import java.util.List;

import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import config.ConfigBridge;

import nu.veldezo.event_core.data.model.Sport;
import nu.veldezo.event_core.data.model.StartupState;

/**
 * Holds Facebook settings and the list of all Sport values, in declaration order.
 */
public final class SportFacebookConfig implements ConfigBridge {
    public final String facebookAppId;
    public final String facebookClientToken;
    public final List<Sport> sports = ArraysKt.toList(Sport.values());

    public SportFacebookConfig() {
        // These are literal placeholder strings, not real credentials.
        this.facebookAppId = "YOUR_FACEBOOK_APP_ID";
        this.facebookClientToken = "YOUR_FACEBOOK_CLIENT_TOKEN";
    }

    /**
     * The name part of the custom request headers.
     */
    @Override
    public String getAppPrefix() {
        return "geneve_marathon";
    }

    // The version the manifest declares
    @Override
    public int getAppVersionCode() {
        return 1;
    }

    @Override
    public String getAppVersionName() {
        return "1.0";
    }

    @Override
    public String getVersionName() {
        return getAppVersionName();
    }

    @Override
    public int getVersionCode() {
        return getAppVersionCode();
    }

    /**
     * The app slug the account service files a new account or reset request under.
     */
    @Override
    public String getServiceName() {
        return "example_event";
    }

    /**
     * The bottom navigation without an active event: the events overview, the saved events and
     * the profile.
     */
    public void setupBottomNavigation(BottomNavigationView bottomNavigation) {
        Menu menu = bottomNavigation.getMenu();
        menu.add(Menu.NONE, R.id.events_overview, menu.size(), R.string.menu_item_events)
            .setIcon(R.drawable.ic_explore).setCheckable(true);
        menu.add(Menu.NONE, R.id.saved_events, menu.size(), R.string.menu_item_saved_events)
            .setIcon(R.drawable.ic_star).setCheckable(true);
        menu.add(Menu.NONE, R.id.profile, menu.size(), R.string.menu_item_profile)
            .setIcon(R.drawable.ic_profile).setCheckable(true);
    }

    /**
     * The startup state used when no event can be opened: the events overview.
     */
    public StartupState noEventState() {
        return StartupState.NoEvent.INSTANCE;
    }
}
