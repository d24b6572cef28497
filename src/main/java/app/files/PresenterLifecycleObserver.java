/*
 * Releases a fragment's view binding when the observed lifecycle is destroyed. If the delegate
 * still holds a binding, the binding is first passed to the delegate's onViewDestroyed callback,
 * and then the field is cleared so the delegate keeps no binding after destruction.
 */
package app.files;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import extensions.FragmentViewBindingDelegate;

import kotlin.jvm.functions.Function1;

public final class PresenterLifecycleObserver implements DefaultLifecycleObserver {
    public final FragmentViewBindingDelegate markerStore;

    public PresenterLifecycleObserver(FragmentViewBindingDelegate markerStore) {
        this.markerStore = markerStore;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        FragmentViewBindingDelegate markerStore = this.markerStore;
        Object binding = markerStore.binding;
        // The callback runs only when a binding exists, so it never receives null.
        if (binding != null) {
            ((Function1) markerStore.getOnViewDestroyed()).invoke(binding);
        }
        // The binding is cleared in both cases, so a second destroy does not call the callback
        // again.
        markerStore.binding = null;
    }
}
