/*
 * Keeps class-wide state: a tag, a lazily built executor and an initialized flag.
 */
package gps

import java.util.concurrent.atomic.AtomicBoolean

class GpsTopicsManager {

 companion object {

	private val TAG = GpsTopicsManager::class.java.toString()
	private val gpsExecutor by lazy(CachedThreadPoolProvider)
	val initialized: AtomicBoolean = AtomicBoolean(false)
 }
}
