/*
 * Provides DEFAULT, a shared GpsState with all eight flags false, and a constructor that hands any
 * eight flags straight to GpsState.
 */
package app.tracking;

public final class TrackingFlagsDefault extends GpsState {
    public static final TrackingFlagsDefault DEFAULT = new TrackingFlagsDefault(false, false, false, false, false, false, false, false);

    public TrackingFlagsDefault(boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6, boolean flag7, boolean flag8) {
        super(flag1, flag2, flag3, flag4, flag5, flag6, flag7, flag8);
    }
}
