/*
 * Provides ENABLED, a shared GpsState whose sixth flag is true and the other seven false, plus a
 * pass-through constructor to GpsState.
 */
package app.tracking;

public final class TrackingFlagsEnabled extends GpsState {
    public static final TrackingFlagsEnabled ENABLED = new TrackingFlagsEnabled(false, false, false, false, false, true, false, false);

    public TrackingFlagsEnabled(boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6, boolean flag7, boolean flag8) {
        super(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8);
    }
}
