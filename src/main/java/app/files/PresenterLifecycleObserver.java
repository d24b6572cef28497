package app.files;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import binding.Binding;

import functions.Callback;

import markers.MarkerStore;

/**
 * Releases the marker store's binding when the owner is destroyed.
 */
public final class PresenterLifecycleObserver implements DefaultLifecycleObserver {
    public final MarkerStore markerStore;

    public PresenterLifecycleObserver(MarkerStore markerStore) {
        this.markerStore = markerStore;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        MarkerStore markerStore = this.markerStore;
        Binding binding = (Binding) markerStore.binding;
        // The destroy action runs only for a live binding; the binding is cleared either way, so a
        // second destroy does nothing.
        if (binding != null) {
            ((Callback) markerStore.onDestroyAction).invoke(binding);
        }
        markerStore.binding = null;
    }
}
