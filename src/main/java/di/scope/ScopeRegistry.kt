package di.scope

import container.DependencyContainer
import java.util.concurrent.ConcurrentHashMap
import qualifier.Qualifier
import scope.lookup.Scope

class ScopeRegistry(_koin: DependencyContainer) {

    companion object {
        val rootQualifier = Qualifier("_")
    }

    val scopeQualifiers = HashSet<Qualifier>()

    val rootScope: Scope


    init {
        val scopes: ConcurrentHashMap<String, Scope> = ConcurrentHashMap()

        /* create root */
        rootScope = Scope(rootQualifier, _koin)
        // rootQualifier is always registered, even when no other scope exists.
        scopeQualifiers.add(rootQualifier)

        // The root scope is stored under the same id as rootQualifier, so both name it by "_".
        scopes["_"] = rootScope
    }


}
