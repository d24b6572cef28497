/*
 * Advances a guide sequence when run. If the sequence is busy it does nothing, if it still has
 * items and is active it shows the first step, and otherwise it finishes the sequence.
 */
package app.tracking;

import java.util.ArrayList;

import app.guide.GuideSequence;

public final class TimerTickAction implements kotlin.jvm.functions.Function0 {
    public final GuideSequence sequence;
    public final int id;

    public TimerTickAction(GuideSequence guideSequence, int i) {
        this.id = i;
        this.sequence = guideSequence;
    }

    @Override
    public final Object invoke() {
        // Every id, including 0, takes the same branch.
        switch (this.id) {
            case 0:
            default:
                GuideSequence guideSequence = this.sequence;
                if (!guideSequence.busy) {
                    if (!((ArrayList) guideSequence.items).isEmpty() && guideSequence.active && !guideSequence.busy) {
                        guideSequence.showStep(0);
                    } else {
                        ((kotlin.jvm.functions.Function0) guideSequence.onFinished).invoke();
                        // Finishing runs onFinished first, then clears active and reports false;
                        // an empty item list and an inactive sequence both end here.
                        guideSequence.active = false;
                        ((kotlin.jvm.functions.Function1) guideSequence.onActiveChanged).invoke(Boolean.FALSE);
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
