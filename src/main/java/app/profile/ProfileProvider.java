/*
 * Defines an abstract source whose subclasses supply the current Profile through getProfile.
 */
package app.profile;

import nu.veldezo.event_core.data.model.Profile;

public abstract class ProfileProvider {

    public abstract Profile getProfile();
}
