package app.gpssetup

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

/**
 * What still keeps GPS tracking from working: location is off (the button opens the location
 * settings) or the location permission is missing (the button asks for it).
 */
enum class GpsSetupIssue(
    override val stringRes: Int,
    override val descriptionRes: Int,
    override val colorRes: Int,
    override val confirmStringRes: Int,
) : GpsStatus {
    LOCATION_DISABLED(
        R.string.profile_setup_gps_status_disabled,
        R.string.profile_setup_gps_description,
        R.color.gps_disabled,
        R.string.profile_setup_gps_enable_gps,
    ),
    PERMISSION_MISSING(
        R.string.profile_setup_gps_status_no_permission,
        R.string.gps_tracking_permission_rationale_message,
        R.color.gps_disabled,
        R.string.gps_tracking_permission_rationale_grant,
    ),
}
