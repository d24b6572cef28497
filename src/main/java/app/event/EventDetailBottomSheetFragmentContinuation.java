/*
 * Continuation object that lets EventDetailBottomSheetFragment.setupMap suspend and later resume.
 * Across a suspension it holds one saved value, the resumed result in L$1 and the state label.
 */
package app.event;

import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment;

public final class EventDetailBottomSheetFragmentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public final /* synthetic */ EventDetailBottomSheetFragment this$0;

    public EventDetailBottomSheetFragmentContinuation(EventDetailBottomSheetFragment eventDetailBottomSheetFragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = eventDetailBottomSheetFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$1 = obj;
        // Sets the sign bit of label before re-entering setupMap. This is the Kotlin coroutine
        // convention by which the suspend function tells a resume of this continuation from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        EventDetailBottomSheetFragment eventDetailBottomSheetFragment = this.this$0;
        return EventDetailBottomSheetFragment.setupMap(eventDetailBottomSheetFragment, this);
    }
}
