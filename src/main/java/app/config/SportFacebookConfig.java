package app.config;

import ec.m_2;

import java.util.List;

import nu.veldezo.event_core.data.model.Sport;

/**
 * Holds Facebook settings and the list of all Sport values, in declaration order.
 */
public final class SportFacebookConfig {
    public final String facebookAppId;
    public final String facebookClientToken;
    public final List<Sport> sports = m_2.h0(Sport.values());

    public SportFacebookConfig() {
        // These are literal placeholder strings, not real credentials.
        this.facebookAppId = "YOUR_FACEBOOK_APP_ID";
        this.facebookClientToken = "YOUR_FACEBOOK_CLIENT_TOKEN";
    }
}
