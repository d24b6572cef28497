package navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * The `by viewModels()` delegate as the fragments build it: the view model class and three
 * producers for the store, the factory and the creation extras, each an untyped Function0 (the
 * shared producer classes return Any?). Resolution is the library's ViewModelLazy.
 */
class BillingEventService<VM : ViewModel>(
    viewModelClass: KClass<VM>,
    storeProducer: Function0<Any?>,
    factoryProducer: Function0<Any?>,
    extrasProducer: Function0<Any?>,
) : Lazy<VM> by ViewModelLazy(
    viewModelClass,
    { storeProducer.invoke() as ViewModelStore },
    { factoryProducer.invoke() as ViewModelProvider.Factory },
    { extrasProducer.invoke() as CreationExtras },
)
