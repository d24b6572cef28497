package app.gpssetup

/** Location on and permission granted: the button moves the setup on. */
data class GpsSetupReady(
    override val stringRes: Int,
    override val descriptionRes: Int,
    override val colorRes: Int,
    override val confirmStringRes: Int,
) : GpsStatus
