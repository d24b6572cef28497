package ui.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Base of the chat SDK's screen view models: an application-scoped view model (so the default
 * factory builds it with the application) whose events are one-off actions for the fragment to
 * run; CloseBaseFragment.subscribeUi runs each one as it is delivered.
 */
abstract class CloseBaseViewModel(app: Application) : AndroidViewModel(app) {

    val events: LiveData<() -> Unit> = MutableLiveData()
}
