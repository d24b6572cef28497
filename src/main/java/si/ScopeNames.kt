/*
 * Caches the JVM name of each scope class in a concurrent map, so repeated lookups reuse it.
 */
package si

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ScopeNames {

    @JvmField
    val names = ConcurrentHashMap<KClass<*>, String>()

    @JvmStatic
    fun nameOf(scope: KClass<*>): String =
        names.getOrPut(scope) { scope.java.name }

}
