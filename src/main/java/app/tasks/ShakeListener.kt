package app.tasks

/** Told by [ShakeDetector] each time the device is shaken harder than its threshold. */
fun interface ShakeListener {
    fun onShake()
}
