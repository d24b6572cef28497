/*
 * Maps the nine ParticipantState constants, from BEFORE through DID_NOT_START, to case numbers 1
 * to 9 in that order, stored in an int array indexed by ordinal.
 */
package app.data.dao;

import nu.veldezo.event_core.data.model.ParticipantState;

// Ordinal lookup table for switches over ParticipantState
public abstract class ParticipantStateSwitchMaps {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState;

    static {
        // Sized by values().length, so every ordinal is a valid index, and any constant not listed
        // below keeps 0.
        int[] states = new int[ParticipantState.values().length];
        try {
            // A NoSuchFieldError is swallowed, so a constant missing at run time leaves only its
            // own slot at 0 instead of failing class initialisation.
            states[ParticipantState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[ParticipantState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            states[ParticipantState.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            states[ParticipantState.PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            states[ParticipantState.AFTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            states[ParticipantState.FINISHED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            states[ParticipantState.DID_NOT_FINISH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            states[ParticipantState.DISQUALIFIED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            states[ParticipantState.DID_NOT_START.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState = states;
    }
}
