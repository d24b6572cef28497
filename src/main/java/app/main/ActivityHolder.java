/*
 * Holds one MainActivity reference, fixed when the holder is constructed.
 */
package app.main;

import nu.veldezo.event_core.feature.main.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
