package viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * The Hilt view-model factory scoped to a navigation graph's back stack entry (what
 * hilt-navigation's HiltViewModelFactory(context, entry) builds): Hilt view models come from the
 * activity's component, with the entry's arguments as their saved state.
 */
fun createHiltViewModelFactory(activity: Activity, navBackStackEntry: NavBackStackEntry): ViewModelProvider.Factory =
    HiltViewModelFactory.createInternal(
        activity,
        navBackStackEntry,
        navBackStackEntry.arguments,
        navBackStackEntry.defaultViewModelProviderFactory,
    )
