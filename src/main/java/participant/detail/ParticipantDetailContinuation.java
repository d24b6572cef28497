/*
 * Continuation state for the fragment's suspending setupMap. On resume it stores the result, sets
 * label's sign bit and calls setupMap again with itself, so setupMap continues from its saved
 * label.
 */
package participant.detail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;

public final class ParticipantDetailContinuation extends ContinuationImpl {
    public Object value;
    public Object result;
    public int label;
    public final ParticipantDetailBottomSheetFragment this$0;

    public ParticipantDetailContinuation(ParticipantDetailBottomSheetFragment participantDetailBottomSheetFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = participantDetailBottomSheetFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE marks the label as resumed; e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setupMap(this);
    }
}
