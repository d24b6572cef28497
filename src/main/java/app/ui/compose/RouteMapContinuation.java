/*
 * Saves the suspended state of RouteMapFragment.initMap and, when resumed, runs initMap again with
 * itself.
 */
package app.ui.compose;

import nu.veldezo.event_core.feature.route.RouteMapFragment;

public final class RouteMapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public final RouteMapFragment fragment;
    public Object input;
    public int label;

    public RouteMapContinuation(RouteMapFragment fragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Sets the top bit of label after the resume value is stored in input, and before initMap
        // is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.initMap(this);
    }
}
