package actions

/**
 * The action the tracking map runs once location access is settled (permission held, no rationale
 * pending, location services on).
 */
fun interface OnLocationReady {
    fun onReady()
}
