@file:JvmName("ValueHelpers")
@file:JvmMultifileClass

package app.hash

import app.di5.ApplicationComponent
import app.di5.SwitchingProvider
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * Wraps the indexed provider in DoubleCheck.provider, so every lookup through the result goes to
 * one wrapped provider.
 */
fun singleProvider(component: ApplicationComponent, index: Int): Provider<*> {
    return DoubleCheck.provider<Any>(SwitchingProvider<Any>(component, index))
}
