/*
 * Factory lambda that creates a new cached thread pool on each call.
 */
package gps

import java.util.concurrent.Executors

internal object CachedThreadPoolProvider : () -> Any? {
	override fun invoke(): Any? = Executors.newCachedThreadPool()
}
