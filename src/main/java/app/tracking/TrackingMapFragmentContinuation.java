/*
 * Saves the suspended state of the fragment's setupMap so it can resume: invokeSuspend records the
 * resume value, sets the sign bit of label and calls setupMap again with this object.
 */
package app.tracking;

import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

public final class TrackingMapFragmentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TrackingMapFragment fragment;
    public Object result;
    public int label;
    public Object stash;

    public TrackingMapFragmentContinuation(TrackingMapFragment fragment, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend( Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.fragment.setupMap(this);
    }
}
