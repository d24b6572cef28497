/*
 * Supplies the factory for view models scoped to a lazily resolved owner. If that owner has a
 * default factory, it is used; otherwise the fragment's default factory is used. Resolving
 * ownerLazy.value creates the owner on first use. Both kind paths give the same result.
 */
package app.tracking

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

internal class ViewModelFactoryProvider(private val fragment: TrackingMapFragment, private val ownerLazy: Lazy<ViewModelStoreOwner>, private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        if (kind == 0) {
            return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
        return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
