/*
 * Represents a focus request target backed by a vector of requester nodes. Three shared instances,
 * DEFAULT, CANCEL and REDIRECT, are created once at class load.
 */
package app.focus;

import androidx.compose.runtime.collection.MutableVector;

public final class FocusRequestState {
    public static final FocusRequestState DEFAULT;
    public static final FocusRequestState CANCEL;
    public static final FocusRequestState REDIRECT;
    /**
     * Starts with no nodes and room for 16 before the vector must grow.
     */
    public final MutableVector nodes = new MutableVector(new androidx.compose.ui.focus.FocusRequesterModifierNode[16], 0);

    static {
        DEFAULT = new FocusRequestState();
        CANCEL = new FocusRequestState();
        REDIRECT = new FocusRequestState();
    }
}
