/*
 * Wraps a one-argument function as a LiveData Observer and hands each emitted value to it. The
 * integer kind picks which function type the target is cast to in getFunctionDelegate, onChanged
 * and equals, so kind and target must agree or the first use throws ClassCastException. Equality
 * and hashing follow the wrapped target rather than the wrapper, so two wrappers around one
 * function compare equal.
 */
package app.race

import adapters.SponsorListCallback
import androidx.compose.ui.input.pointer.y_2
import androidx.lifecycle.Observer
import app.channel.ChannelListener
import app.dispatch3.DispatchLambda
import app.editprofile.EditProfileActionHandler
import app.listeners.DateOfBirthTransform
import app.ranking2.LiveDataUpdater
import app.shareresult.SelfieFragmentCallbacks
import app.shortcut.DispatchingLambda
import app.shortcut.ShortcutListCallback
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to a function target; kind selects the target's type.
class DelegatingCallback(
    @JvmField val target: Function1<*, *>,
    @JvmField val kind: Int
) : Observer<Any?>, FunctionAdapter {

    /**
     * A Function1 is always a Function, so this cast cannot fail; only kind 4 uses it.
     */
    private fun getTarget(): Function<*> = target as Function<*>

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> target as RaceListCallbacks
        // Each grouped kind shares one cast; kind 2 and any unlisted kind fall to else, which also
        // expects LiveDataUpdater.
        1, 6, 8, 11, 12, 14, 16, 17, 18, 20 -> target as DateOfBirthTransform
        3, 7, 10, 15 -> target as LiveDataUpdater
        4 -> getTarget()
        5 -> target as ChannelListener
        9, 28 -> target as DispatchLambda
        13 -> target as EditProfileActionHandler
        19 -> target as SelfieFragmentCallbacks
        21 -> target as ShortcutListCallback
        22, 26, 27 -> target as DispatchingLambda
        23, 24 -> target as y_2
        25 -> target as SponsorListCallback
        else -> target as LiveDataUpdater
    }

    /**
     * The value is passed on unchanged and whatever the target returns is dropped.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as RaceListCallbacks).invoke(value)
            1, 6, 8, 11, 12, 14, 16, 17, 18, 20 -> (target as DateOfBirthTransform).invoke(value)
            3, 7, 10, 15 -> (target as LiveDataUpdater).invoke(value)
            // Unchecked cast: only the Function1 shape is verified at runtime, not the parameter
            // type.
            4 -> (target as Function1<Any?, Any?>).invoke(value)
            5 -> (target as ChannelListener).invoke(value)
            9, 28 -> (target as DispatchLambda).invoke(value)
            13 -> (target as EditProfileActionHandler).invoke(value)
            19 -> (target as SelfieFragmentCallbacks).invoke(value)
            21 -> (target as ShortcutListCallback).invoke(value)
            22, 26, 27 -> (target as DispatchingLambda).invoke(value)
            23, 24 -> (target as y_2).invoke(value)
            // Kind 25 is the only branch that rejects null, so a null emission throws
            // NullPointerException here.
            25 -> (target as SponsorListCallback).invoke(value!!)
            else -> (target as LiveDataUpdater).invoke(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Anything that is not both an Observer and a FunctionAdapter is unequal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        // The other side's delegate is compared against this target, so two wrappers of kind 5
        // around the same listener are equal.
        val delegate = other.functionDelegate
        return when (kind) {
            // The cast runs before the comparison, so a target that does not match its kind throws
            // instead of returning false.
            0 -> (target as RaceListCallbacks) == delegate
            1, 6, 8, 11, 12, 14, 16, 17, 18, 20 -> (target as DateOfBirthTransform) == delegate
            3, 7, 10, 15 -> (target as LiveDataUpdater) == delegate
            4 -> target == delegate
            5 -> (target as ChannelListener) == delegate
            9, 28 -> (target as DispatchLambda) == delegate
            13 -> (target as EditProfileActionHandler) == delegate
            19 -> (target as SelfieFragmentCallbacks) == delegate
            21 -> (target as ShortcutListCallback) == delegate
            22, 26, 27 -> (target as DispatchingLambda) == delegate
            23, 24 -> (target as y_2) == delegate
            25 -> (target as SponsorListCallback) == delegate
            else -> (target as LiveDataUpdater) == delegate
        }
    }

    /**
     * A cast returns the same reference, so every branch ends in the target's own hashCode,
     * keeping hashing consistent with equals.
     */
    override fun hashCode(): Int = when (kind) {
        4 -> target.hashCode()
        5 -> (target as ChannelListener).hashCode()
        23, 24 -> (target as y_2).hashCode()
        else -> getFunctionDelegate().hashCode()
    }
}
