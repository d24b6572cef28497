/*
 * Shared direction heuristics: LTR and RTL carry no algorithm, while FIRSTSTRONG_LTR and
 * FIRSTSTRONG_RTL share DirectionAlgorithm.INSTANCE and differ only in their boolean;
 * BidiFormatter reads three of them.
 */
package app.text2;

import app.billing.MultiStateHolder;
import text.DirectionAlgorithm;

public abstract class TextDirectionHeuristics {
    public static final MultiStateHolder LTR = new MultiStateHolder(null, false);
    public static final MultiStateHolder RTL = new MultiStateHolder(null, true);
    public static final MultiStateHolder FIRSTSTRONG_LTR;
    public static final MultiStateHolder FIRSTSTRONG_RTL;

    static {
        DirectionAlgorithm firstStrong;
        FIRSTSTRONG_LTR = new MultiStateHolder(firstStrong = DirectionAlgorithm.INSTANCE, false);
        FIRSTSTRONG_RTL = new MultiStateHolder(firstStrong, true);
    }
}
