/*
 * Lets ViewModelProvider obtain view models from a Koin scope; create ignores modelClass and
 * resolves holder's class, qualifier and parameters in that scope.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ViewModelFactory(private val scope: Scope, private val holder: ViewModelParameter<*>) : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        return scope.get(holder.clazz, holder.qualifier, holder.parameters)
    }
}
