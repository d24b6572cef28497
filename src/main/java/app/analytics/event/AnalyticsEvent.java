/*
 * Builds analytics property maps for the parent class, keyed by string names with string values.
 * Most constructors add the active event's id and name from ActiveEventHolder next to their own
 * fields. Private helpers turn the id into text, mapping null or -1 to null, and turn an empty
 * name into null, so the event keys may hold null rather than an empty or placeholder value.
 */
package app.analytics.event;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import event.ActiveEventHolder;

import nu.veldezo.shared.analytics.AnalyticsProperties;

public final class AnalyticsEvent extends AnalyticsProperties {

    /**
     * Passes flags with bit 0 set, so the id comes from the active event and the null given here
     * is ignored.
     */
    public AnalyticsEvent() {
        this(null, 3);
    }

    public AnalyticsEvent(Long l10, int n) {
        // Bit 0 of n chooses the active event id over l10: n = 3 ignores l10, while n = 0 keeps
        // it. The name always comes from the active event.
        this((n & 1) != 0 ? Long.valueOf(ActiveEventHolder.getActiveEventId()) : l10, ActiveEventHolder.getActiveEventName());
    }

    public AnalyticsEvent(Long l10, String string) {
        // Unlike the other constructors, the id and name come from the arguments, and null, -1 or
        // an empty name are stored as null.
        super(MapsKt.mapOf(new Pair("event_id", eventIdString(l10)), new Pair("event_name", nonEmptyOrNull(string))));
    }

    public AnalyticsEvent(String string, int n, long l) {
        super(createTitledEventMap(n, string, l));
    }

    public AnalyticsEvent(String string) {
        super(MapsKt.mapOf(new Pair("selfie_overlay_name", string), new Pair("event_id", activeEventIdString()), new Pair("event_name", activeEventNameString())));
    }

    public AnalyticsEvent(String string, String string2) {
        super(MapsKt.mapOf(new Pair("sponsor_name", string), new Pair("sponsor_category", string2), new Pair("event_id", activeEventIdString()), new Pair("event_name", activeEventNameString())));
    }

    public AnalyticsEvent(long l) {
        super(MapsKt.mapOf(new Pair("participant_id", String.valueOf(l)), new Pair("event_id", activeEventIdString()), new Pair("event_name", activeEventNameString())));
    }

    public AnalyticsEvent(long l, String string, String string2) {
        super(MapsKt.mapOf(new Pair("shortcut_id", String.valueOf(l)), new Pair("shortcut_title", string), new Pair("event_id", activeEventIdString()), new Pair("event_name", activeEventNameString()), new Pair("shortcut_url", string2)));
    }

    public AnalyticsEvent(boolean z) {
        super(MapsKt.mapOf(new Pair("is_enabled", String.valueOf(z)), new Pair("event_id", activeEventIdString()), new Pair("event_name", activeEventNameString())));
    }

    public AnalyticsEvent(int n) {
        super(MapsKt.mapOf(new Pair("speed", String.valueOf(n)), new Pair("event_id", activeEventIdString()), new Pair("event_name", activeEventNameString())));
    }

    /**
     * Hands the given object straight to the parent without adding any event keys.
     */
    public AnalyticsEvent(Object object) {
        super(object);
    }

    // Kind 11 describes an update, every other kind a race
    private static Object createTitledEventMap(int n, String string, long l) {
        String idKey;
        String titleKey;
        // For n = 11 and l = 5 the map gets update_id "5" plus update_title, while n = 0 gives
        // race_id "5" and race_title instead.
        if (n == 11) {
            idKey = "update_id";
            titleKey = "update_title";
        } else {
            idKey = "race_id";
            titleKey = "race_title";
        }
        return MapsKt.mapOf(new Pair(idKey, String.valueOf(l)), new Pair(titleKey, string), new Pair("event_id", activeEventIdString()), new Pair("event_name", activeEventNameString()));
    }

    // An id of -1 stands for no event
    private static String eventIdString(Long longId) {
        if (longId != null && longId.longValue() == -1L) {
            return null;
        }
        return longId != null ? longId.toString() : null;
    }

    private static String nonEmptyOrNull(String string) {
        if (string != null && string.length() > 0) {
            return string;
        } else {
            return null;
        }
    }

    private static String activeEventIdString() {
        return eventIdString(Long.valueOf(ActiveEventHolder.getActiveEventId()));
    }

    private static String activeEventNameString() {
        String name = ActiveEventHolder.getActiveEventName();
        // An empty active name becomes null, the same rule nonEmptyOrNull applies.
        return name.length() > 0 ? name : null;
    }
}
