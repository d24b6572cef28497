package app.di2

import analytics2.Analytics
import app.dispatch2.DefinitionLambda
import app.main.MultiLambda
import auth2.AuthManager
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
    /**
     * Each entry is a separate module; entries built by MultiLambda and DefinitionLambda are
     * selected by the integer passed in.
     */
    val modules: List<Module> = listOf(
        module { MultiLambda(9).invoke(this) },
        // Singleton definition of AuthManager in the root scope
        // (no qualifier: one shared AuthManager, looked up by its type).
        module { single<AuthManager> { params -> DefinitionLambda(12).invoke(this, params) as AuthManager } },
        module { MultiLambda(10).invoke(this) },
        // Singleton definition of Analytics in the root scope
        module { single<Analytics> { params -> DefinitionLambda(11).invoke(this, params) as Analytics } },
        module { MultiLambda(11).invoke(this) },
        module { MultiLambda(12).invoke(this) }
    )
}
