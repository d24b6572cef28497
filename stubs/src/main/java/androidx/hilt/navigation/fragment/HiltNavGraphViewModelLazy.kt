// Stand-in for androidx.hilt:hilt-navigation-fragment (no version is served here): the
// `hiltNavGraphViewModels` delegate the profile-setup, edit-profile and race-replay fragments use.
// Written over served classes only: androidx.navigation's navGraphViewModels (store and creation
// extras of the nav graph's back-stack entry) and Hilt's HiltViewModelFactory.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * Returns a lazy Hilt view model ([dagger.hilt.android.lifecycle.HiltViewModel]) scoped to the
 * back-stack entry of the navigation graph [navGraphId]: every fragment of that graph gets the same
 * instance, which lives until the graph is popped. It is created on first access, which must come
 * after the fragment is attached and the graph is on the back stack.
 */
@MainThread
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> =
    navGraphViewModels(navGraphId) {
        // Hilt's factory builds @HiltViewModel classes and falls back to the entry's own default
        // factory (SavedStateHandle-aware) for the others.
        HiltViewModelFactory.createInternal(
            requireActivity(),
            findNavController().getBackStackEntry(navGraphId).defaultViewModelProviderFactory,
        )
    }
