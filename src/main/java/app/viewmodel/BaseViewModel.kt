package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base of the app's view models: a shared loading flag that screens observe, switched on and off
 * from coroutines on the main thread.
 */
abstract class BaseViewModel : ViewModel() {

    @JvmField
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    suspend fun showLoading() {
        withContext(Dispatchers.Main) {
            loading.value = true
        }
    }

    suspend fun hideLoading() {
        withContext(Dispatchers.Main) {
            loading.value = false
        }
    }
}
