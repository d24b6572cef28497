package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import scope.lookup.Scope
import holders.MarkerStore
import injection.InjectedScope

class ViewModelFactory(private val scope: Scope, private val holder: MarkerStore) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored; the returned type comes entirely from holder's qualifier and factory.
     */
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        return scope.get(holder.qualifier, holder.factory, holder.injectedScope as InjectedScope)
    }
}
