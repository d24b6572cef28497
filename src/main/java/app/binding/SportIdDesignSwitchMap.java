/*
 * Switch lookup table for SportIdDesign: MATERIAL's ordinal maps to 1 and all other constants to
 * 0, as does MATERIAL itself when it is missing at runtime.
 */
package app.binding;

import nu.veldezo.sportid.SportIdDesign;

public abstract class SportIdDesignSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$sportid$SportIdDesign;

    static {
        int[] designs = new int[SportIdDesign.values().length];
        $SwitchMap$nu$veldezo$sportid$SportIdDesign = designs;
        try {
            designs[SportIdDesign.MATERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
    }
}
