/*
 * Builds a table from each ParticipantState ordinal to a fixed case number, 1 to 9, in the listed
 * order BEFORE through DID_NOT_START. The table is filled once in the static initializer. Each
 * store sits in its own try, so a constant missing at run time leaves its slot 0 instead of
 * failing class loading.
 */
package app.data.dao;

import nu.veldezo.event_core.data.model.ParticipantState;

public abstract class ParticipantStateMappings {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState;

    static {
        // Sized by the enum's constant count at load time, so every present ordinal indexes within
        // bounds; slots not set below read 0.
        int[] mapping = new int[ParticipantState.values().length];
        try {
            mapping[ParticipantState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ParticipantState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ParticipantState.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ParticipantState.PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ParticipantState.AFTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ParticipantState.FINISHED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ParticipantState.DID_NOT_FINISH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ParticipantState.DISQUALIFIED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ParticipantState.DID_NOT_START.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState = mapping;
    }
}
