package nu.veldezo.sportid

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import app.registration.RegistrationViewModel
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The SportID module's parts a screen asks for: the login and password flows both run on the
 * Koin-made [RegistrationViewModel] of the hosting activity, so an activity and its fragments share
 * one instance.
 */
class SportIdComponents(private val viewModelProvider: () -> RegistrationViewModel) {

    fun loginComponent(): Component = Component(viewModelProvider)

    fun passwordComponent(): Component = Component(viewModelProvider)

    class Component(private val viewModelProvider: () -> RegistrationViewModel) {
        fun viewModel(): RegistrationViewModel = viewModelProvider()
    }
}

/** The SportID parts of this activity, on its own view model store. */
fun ComponentActivity.sportId(): SportIdComponents = SportIdComponents { getViewModel() }

/** The SportID parts of this fragment, on its activity's view model store. */
fun Fragment.sportId(): SportIdComponents = SportIdComponents { getActivityViewModel() }
