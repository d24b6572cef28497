/*
 * Compose lambda with two modes over one ParticipantPassingInfo. Mode 0 renders PassingInfo
 * directly. Any other mode wraps a new mode-0 instance for the same info and passes it to
 * AppTheme. Both modes skip their work when the change bits allow it and the composer is skipping.
 */
package participant.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import composables.PassingInfoKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.AppThemeKt;
import app.tracking.ParticipantPassingInfo;

public final class ParticipantComposeLambda implements Function2 {
    public final int $r8$classId;
    public final ParticipantPassingInfo f$0;

    public ParticipantComposeLambda(ParticipantPassingInfo participantScope, int mode) {
        this.$r8$classId = mode;
        this.f$0 = participantScope;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.$r8$classId;
        Composer composer = (Composer) p1;
        // Worked case: changed 6 gives 6 & 3 = 2, so with skipping on the group is skipped.
        // Changed 7 gives 3, so the content is always emitted.
        int changed = ((Number) p2).intValue();
        switch (mode) {
            case 0:
                // Skip when the inputs are unchanged and the composer may skip.
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    PassingInfoKt.PassingInfo(this.f$0, composer, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The same skip test as mode 0 guards the themed wrapper.
                if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // A fresh mode-0 lambda is passed to L0.e_2.e with the key -950811290, and
                    // that result is AppTheme's second argument; false and 48 are passed as they
                    // stand.
                    AppThemeKt.AppTheme(false, L0.e_2.e(-950811290, new ParticipantComposeLambda(this.f$0, 0), composer), composer, 48);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
