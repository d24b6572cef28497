package app.config;

import kotlin.collections.ArraysKt;

import java.util.List;

import nu.veldezo.event_core.data.model.Sport;
import nu.veldezo.event_core.data.model.StartupState;

/**
 * Holds Facebook settings and the list of all Sport values, in declaration order.
 */
public final class SportFacebookConfig {
    public final String facebookAppId;
    public final String facebookClientToken;
    public final List<Sport> sports = ArraysKt.toList(Sport.values());

    public SportFacebookConfig() {
        // These are literal placeholder strings, not real credentials.
        this.facebookAppId = "YOUR_FACEBOOK_APP_ID";
        this.facebookClientToken = "YOUR_FACEBOOK_CLIENT_TOKEN";
    }

    /**
     * The startup state used when no event can be opened: the events overview.
     */
    public StartupState noEventState() {
        return StartupState.NoEvent.INSTANCE;
    }
}
