/*
 * Ties a forever-observer on the fragment's view-owner LiveData to the host's lifecycle.
 * observeForever is not bound to any owner, so the removal in onDestroy is what stops further
 * callbacks.
 */
package app.files

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import extensions.FragmentViewBindingDelegate
import app.ranking.ForwardingObserver

/**
 * Registers [viewOwnerObserver] on the fragment's viewLifecycleOwnerLiveData in [onCreate]
 * and removes it again in [onDestroy].
 */
class FragmentViewLifecycleObserver(
    val fragmentHolder: FragmentViewBindingDelegate<*>
) : DefaultLifecycleObserver {

    /**
     * Kept as a single instance so that removeObserver receives the exact object that was added.
     */
    val viewOwnerObserver = ForwardingObserver(3, fragmentHolder)

    override fun onCreate(owner: LifecycleOwner) {
        (fragmentHolder.fragment as Fragment).viewLifecycleOwnerLiveData.observeForever(viewOwnerObserver)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        (fragmentHolder.fragment as Fragment).viewLifecycleOwnerLiveData.removeObserver(viewOwnerObserver)
    }
}
