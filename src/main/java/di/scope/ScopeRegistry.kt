/*
 * Builds a root Scope on the given container when constructed, stores it as rootScope and records
 * its qualifier "_" in scopeQualifiers.
 */
package di.scope

import org.koin.core.Koin as DependencyContainer
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.qualifier.StringQualifier as Qualifier
import org.koin.core.scope.Scope

class ScopeRegistry(_koin: DependencyContainer) {

    companion object {
        val rootQualifier = Qualifier("_")
    }

    /**
     * After construction this holds only the root qualifier.
     */
    val scopeQualifiers = HashSet<Qualifier>()

    val rootScope: Scope


    init {
        val scopes: ConcurrentHashMap<String, Scope> = ConcurrentHashMap()

        /* create root */
        rootScope = Scope(rootQualifier, "_", true, _koin)
        scopeQualifiers.add(rootQualifier)

        scopes["_"] = rootScope
    }


}
