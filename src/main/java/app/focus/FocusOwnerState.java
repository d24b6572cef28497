/*
 * Groups the state a focus owner keeps: a dirty flag, the focus-order host, an invalidation
 * callback, the owner reference, and two mutable lists for enter and exit. The constructor stores
 * its arguments and creates both lists empty.
 */
package app.focus;

import app.dispatch2.FavoriteToggleFunctionReference;

import app.eventlist.FocusPropertiesHost;

import app.collection.FocusDebugFlags;
import app.collection.MutableFocusList;

import playcore.internal.FocusEventHandler;

import java.util.ArrayList;

public final class FocusOwnerState {
    /**
     * Outside code sets this flag; nothing in this class reads or clears it.
     */
    public boolean dirty;
    public final FocusPropertiesHost focusOrder;
    public final FocusCallback focusCallback;
    public final FavoriteToggleFunctionReference owner;
    public final MutableFocusList enter;
    public final MutableFocusList exit;

    public FocusOwnerState(FavoriteToggleFunctionReference onRootFocusTargetChange, FocusPropertiesHost focusOrder, FocusEventHandler eventListeners, FocusCallback invalidateCallback) {
        this.owner = onRootFocusTargetChange;
        this.focusOrder = focusOrder;
        this.focusCallback = invalidateCallback;
        int flags = FocusDebugFlags.value;
        // Both lists start empty and are final, so callers change their contents rather than
        // replace them.
        this.enter = new MutableFocusList();
        this.exit = new MutableFocusList();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }
}
