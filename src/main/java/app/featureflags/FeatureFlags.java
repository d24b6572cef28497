/*
 * Holds a per-instance table of feature-flag defaults, filled by an instance initializer as soon
 * as the object is built, and answers boolean lookups on it through isEnabled. Values are mixed:
 * most are Booleans, but two interval entries are Longs.
 */
package app.featureflags;

import java.util.HashMap;

public final class FeatureFlags {
    /**
     * Raw map from flag key to value; each instance gets its own copy, so a put on one instance
     * does not affect another.
     */
    public final HashMap flags = new HashMap();

    {
        Boolean bool = Boolean.TRUE;
        this.flags.put("displayNewFullScreenTicketAndroid", bool);
        Boolean bool2 = Boolean.FALSE;
        this.flags.put("displayOnboardingInviteSkipButtonAndroid", bool2);
        this.flags.put("allowDeleteChatMembersAndroid", bool2);
        // One boxed 10000 is shared by both interval entries.
        Long l = 10000L;
        this.flags.put("updateHomeSpaceIntervalMsAndroid", l);
        this.flags.put("overrideNewChatMessagesIntervalMsAndroid", l);
        this.flags.put("useOverrideNewChatMessagesIntervalAndroid", bool2);
        this.flags.put("retrieveChatMessagesOnSocketEventAndroid", bool);
        this.flags.put("retrieveChatMessagesOnPushNotificationAndroid", bool2);
        this.flags.put("retrieveChatMessagesWithPollingAndroid", bool2);
        this.flags.put("retrievePreloadedOnOpenHomeAndChatAndroid", bool);
    }

    // Flags without a stored value count as enabled.
    public final boolean isEnabled(String key) {
        // The cast requires a Boolean, so asking for an interval key such as
        // updateHomeSpaceIntervalMsAndroid throws ClassCastException instead of returning a value.
        Boolean value = (Boolean) this.flags.get(key);
        if (value != null) {
            return value.booleanValue();
        }
        return true;
    }
}
