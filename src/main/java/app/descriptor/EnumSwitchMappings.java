/*
 * Holds three lookup tables, each indexed by an enum ordinal, that map Modality,
 * OverrideCompatibilityInfo.Result and ExternalOverridabilityCondition.Result constants from
 * kotlin-reflect to fixed case numbers starting at 1. All three are filled once in the static
 * initializer. Each store sits in its own try, so a constant absent when this class loads leaves
 * its slot 0 rather than failing initialization.
 */
package app.descriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.resolve.ExternalOverridabilityCondition;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;

public abstract class EnumSwitchMappings {
    /**
     * Sized from Modality.values() at load time; FINAL, SEALED, OPEN and ABSTRACT map to 1 through
     * 4.
     */
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$Modality = new int[Modality.values().length];
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$resolve$OverridingUtil$OverrideCompatibilityInfo$Result;
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$resolve$ExternalOverridabilityCondition$Result;

    static {
        try {
            $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$Modality[Modality.FINAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$Modality[Modality.SEALED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$Modality[Modality.OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$Modality[Modality.ABSTRACT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Each table is allocated just before its own stores and sized by its enum's current
        // constant count, so every ordinal of a present constant is in range.
        $SwitchMap$kotlin$reflect$jvm$internal$impl$resolve$OverridingUtil$OverrideCompatibilityInfo$Result = new int[OverridingUtil.OverrideCompatibilityInfo.Result.values().length];
        try {
            $SwitchMap$kotlin$reflect$jvm$internal$impl$resolve$OverridingUtil$OverrideCompatibilityInfo$Result[OverridingUtil.OverrideCompatibilityInfo.Result.OVERRIDABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kotlin$reflect$jvm$internal$impl$resolve$OverridingUtil$OverrideCompatibilityInfo$Result[OverridingUtil.OverrideCompatibilityInfo.Result.CONFLICT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kotlin$reflect$jvm$internal$impl$resolve$OverridingUtil$OverrideCompatibilityInfo$Result[OverridingUtil.OverrideCompatibilityInfo.Result.INCOMPATIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Maps OVERRIDABLE to 1, CONFLICT to 2, INCOMPATIBLE to 3 and UNKNOWN to 4. A slot left at
        // 0 matches none of these case numbers.
        $SwitchMap$kotlin$reflect$jvm$internal$impl$resolve$ExternalOverridabilityCondition$Result = new int[ExternalOverridabilityCondition.Result.values().length];
        try {
            $SwitchMap$kotlin$reflect$jvm$internal$impl$resolve$ExternalOverridabilityCondition$Result[ExternalOverridabilityCondition.Result.OVERRIDABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // The served kotlin-reflect has no CONFLICT constant, so it is looked up by name; the
            // slot then stays 0, as for any constant absent at load time.
            $SwitchMap$kotlin$reflect$jvm$internal$impl$resolve$ExternalOverridabilityCondition$Result[ExternalOverridabilityCondition.Result.valueOf("CONFLICT").ordinal()] = 2;
        } catch (NoSuchFieldError | IllegalArgumentException e) {}
        // INCOMPATIBLE keeps number 3 even when CONFLICT is missing, so each constant's number
        // stays fixed and does not shift with ordinals.
        try {
            $SwitchMap$kotlin$reflect$jvm$internal$impl$resolve$ExternalOverridabilityCondition$Result[ExternalOverridabilityCondition.Result.INCOMPATIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$kotlin$reflect$jvm$internal$impl$resolve$ExternalOverridabilityCondition$Result[ExternalOverridabilityCondition.Result.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
