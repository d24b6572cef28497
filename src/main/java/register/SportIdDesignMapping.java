/*
 * Enum switch table indexed by SportIdDesign ordinal, in which MATERIAL maps to 1 and every other
 * design stays 0.
 */
package register;

import nu.veldezo.sportid.SportIdDesign;

public abstract class SportIdDesignMapping {

    public static final int[] $SwitchMap$nu$veldezo$sportid$SportIdDesign;

    static {
        int[] ordinals = new int[SportIdDesign.values().length];
        // If the runtime enum has no MATERIAL, the error is swallowed and that slot stays 0.
        try {
            ordinals[SportIdDesign.MATERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$sportid$SportIdDesign = ordinals;
    }
}
