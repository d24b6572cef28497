/*
 * Two tables from enum ordinal to switch case number: ParticipantState gives DID_NOT_FINISH 1 and
 * DISQUALIFIED 2, RaceState gives BEFORE 1, DURING 2, AFTER 3, and unlisted constants stay 0.
 */
package participants.ui;

import nu.veldezo.event_core.data.model.ParticipantState;
import nu.veldezo.event_core.data.model.RaceState;

public abstract class SelectableItem {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        int[] iArr = new int[ParticipantState.values().length];
        // A NoSuchFieldError for a constant absent at runtime is caught and leaves that slot 0.
        try {
            iArr[ParticipantState.DID_NOT_FINISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ParticipantState.DISQUALIFIED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState = iArr;
        int[] iArr2 = new int[RaceState.values().length];
        try {
            iArr2[RaceState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // These RaceState numbers differ from RaceStateOrdinals, where AFTER is 2 and DURING
            // 3, so the two tables are not interchangeable.
            iArr2[RaceState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[RaceState.AFTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = iArr2;
    }
}
