/*
 * Function2 that renders PassingInfo for one ParticipantPassingInfo with flags from
 * updateChangedFlags(1). Both modes chosen by $r8$classId run the same code. The incoming change
 * bits are not used.
 */
package participant.detail;

import androidx.compose.runtime.Composer;

import composables.PassingInfoKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.tracking.ParticipantPassingInfo;

public final class ParticipantScopeLambda implements Function2 {
    public final int $r8$classId;
    public final ParticipantPassingInfo f$0;

    public ParticipantScopeLambda(ParticipantPassingInfo participantScope, int ignored, int mode) {
        this.$r8$classId = mode;
        this.f$0 = participantScope;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.$r8$classId;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // p2 is only cast to Integer and null-checked above; its value never reaches PassingInfo.
        switch (mode) {
            case 0:
                // The flags come from a fixed argument of 1, so every call passes PassingInfo the
                // same flags whatever the caller sent.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PassingInfoKt.PassingInfo(this.f$0, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int defaultChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PassingInfoKt.PassingInfo(this.f$0, composer, defaultChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
