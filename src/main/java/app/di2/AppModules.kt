package app.di2

import analytics2.Analytics
import app.dispatch2.DefinitionLambda
import app.main.MultiLambda
import auth2.AuthManager
import di.scope.ScopeRegistry
import koin.definition.BeanDefinition
import koin.instance.SingleInstanceFactory
import koin.keys.DefinitionKeys
import koin.module.ModuleDsl
import org.koin.core.definition.Kind

object AppModules {
    /**
     * Each entry is a separate module; entries built by MultiLambda and DefinitionLambda are
     * selected by the integer passed in.
     */
    val modules: List<ModuleDsl> = listOf(
        ModuleDsl().also { m -> MultiLambda(9).invoke(m) },
        // Singleton definition of AuthManager in the root scope
        ModuleDsl().also { m ->
            val definition = DefinitionLambda(12)
            val type = AuthManager::class
            val scope = ScopeRegistry.rootScopeQualifier
            // No qualifier and Kind.Singleton: one shared AuthManager for the root scope.
            val bean = BeanDefinition(scope, type, null, definition, Kind.Singleton)
            // The index key is built from type, null qualifier and scope, matching the bean, so
            // lookups by type resolve to this factory.
            ModuleDsl.saveMapping(m, DefinitionKeys.indexKey(type, null, scope), SingleInstanceFactory(bean))
        },
        ModuleDsl().also { m -> MultiLambda(10).invoke(m) },
        // Singleton definition of Analytics in the root scope
        ModuleDsl().also { m ->
            val definition = DefinitionLambda(11)
            val type = Analytics::class
            val scope = ScopeRegistry.rootScopeQualifier
            // Same pattern as AuthManager: one Analytics instance in the root scope.
            val bean = BeanDefinition(scope, type, null, definition, Kind.Singleton)
            ModuleDsl.saveMapping(m, DefinitionKeys.indexKey(type, null, scope), SingleInstanceFactory(bean))
        },
        ModuleDsl().also { m -> MultiLambda(11).invoke(m) },
        ModuleDsl().also { m -> MultiLambda(12).invoke(m) }
    )
}
