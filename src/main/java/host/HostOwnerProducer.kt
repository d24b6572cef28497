package host

import androidx.lifecycle.ViewModelStoreOwner

/** The lambda that yields the view-model store owner a Koin view model is kept in. */
typealias HostOwnerProducer = () -> ViewModelStoreOwner
