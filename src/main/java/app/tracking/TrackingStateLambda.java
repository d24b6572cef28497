/*
 * Captures every value the tracking overview needs, including texts, flags, progress, numeric
 * values, decoration, race state and participant, and redraws it on demand. invoke passes them in
 * constructor order, with the composer it receives, to AppUtils.TrackingOverview and returns Unit.
 * The object does no work of its own beyond holding these values.
 */
package app.tracking;

import app.ui2.AppUtils;
import E0.I_2;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.RaceState;

public final class TrackingStateLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    public final String sixthText;
    public final boolean firstFlag;
    public final float progress;
    public final long firstValue;
    public final boolean secondFlag;
    public final I_2 decoration;
    public final String seventhText;
    public final String eighthText;
    public final int number;
    public final long secondValue;
    public final long thirdValue;
    public final RaceState raceState;
    public final Participant participant;
    public final boolean thirdFlag;

    /**
     * Parameter order must mirror TrackingOverview's, because invoke forwards the fields
     * positionally; eight Strings, three longs and three booleans share types, so a swapped pair
     * compiles and silently shows wrong data.
     */
    public TrackingStateLambda(kotlin.jvm.functions.Function0 function0, String string, String string2, String string3, String string4, String string5, String string6, boolean bl, float f, long l, boolean bl2, I_2 i_2, String string7, String string8, int n, long l2, long l3, RaceState raceState, Participant participant, boolean bl3, int n2) {
        this.onClick = function0;
        this.firstText = string;
        this.secondText = string2;
        this.thirdText = string3;
        this.fourthText = string4;
        this.fifthText = string5;
        this.sixthText = string6;
        this.firstFlag = bl;
        this.progress = f;
        this.firstValue = l;
        this.secondFlag = bl2;
        this.decoration = i_2;
        this.seventhText = string7;
        this.eighthText = string8;
        this.number = n;
        this.secondValue = l2;
        this.thirdValue = l3;
        this.raceState = raceState;
        this.participant = participant;
        this.thirdFlag = bl3;
    }

    @Override
    public final Object invoke( Object object,  Object object2) {
        D0.k_2 composer = (D0.k_2)object;
        ((Integer)object2).intValue();
        int n = 1;
        n = D0.b_2.x(n);
        // The click callback goes first and the composer and changed flags last, after the twenty
        // captured values.
        AppUtils.TrackingOverview(this.onClick, this.firstText, this.secondText, this.thirdText, this.fourthText, this.fifthText, this.sixthText, this.firstFlag, this.progress, this.firstValue, this.secondFlag, this.decoration, this.seventhText, this.eighthText, this.number, this.secondValue, this.thirdValue, this.raceState, this.participant, this.thirdFlag, composer, n);
        return kotlin.Unit.INSTANCE;
    }
}
