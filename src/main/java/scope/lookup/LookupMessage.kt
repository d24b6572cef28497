/*
 * Produces one of three trace lines for a lookup step, naming the scope type and the qualifier,
 * chosen by kind when invoked.
 */
package scope.lookup

import kotlin.reflect.KClass
import kotlin.jvm.internal.Lambda
import si.ScopeNames
import org.koin.core.qualifier.Qualifier

// Builds the trace message for one step of a definition lookup.
class LookupMessage(
    val scope: KClass<*>,
    val query: Qualifier,
    val kind: Int
) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        // Kind 0 means injected parameters, 1 means the scope source, and any other value means
        // other scopes.
        return when (kind) {
            0 -> "- lookup? t:'" + ScopeNames.nameOf(scope) + "' - q:'" + query + "' look in injected parameters"
            1 -> "- lookup? t:'" + ScopeNames.nameOf(scope) + "' - q:'" + query + "' look at scope source"
            else -> "- lookup? t:'" + ScopeNames.nameOf(scope) + "' - q:'" + query + "' look in other scopes"
        }
    }
}
