/*
 * Adapts a stored function object to Predicate by calling it on the tested value and unboxing its
 * Boolean result.
 */
package app.util.format;

import app.shortcut.DispatchingLambda;

import ui.participant.during.ParticipantFeatureAction;

import java.util.Locale;
import java.util.function.Predicate;


public final class FormatPredicate implements Predicate {

    public final int kind;
    public final Object argument;

    public FormatPredicate(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final boolean test(Object o) {
        // Only kind 3 treats argument as a DispatchingLambda. Kinds 2 and 4, and any other value,
        // cast it to ParticipantFeatureAction. A null result from invoke fails on unboxing.
        switch (this.kind) {
            case 2:
                return ((Boolean) ((ParticipantFeatureAction) argument).invoke(o)).booleanValue();
            case 3:
                return ((Boolean) ((DispatchingLambda) argument).invoke(o)).booleanValue();
            case 4:
                return ((Boolean) ((ParticipantFeatureAction) argument).invoke(o)).booleanValue();
            default:
                return ((Boolean) ((ParticipantFeatureAction) argument).invoke(o)).booleanValue();
        }
    }
}
