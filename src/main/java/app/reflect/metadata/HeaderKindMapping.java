/*
 * Builds a table from Kotlin class-header kinds, indexed by ordinal, to small case numbers, the
 * form a switch over KotlinClassHeader.Kind reads.
 */
package app.reflect.metadata;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

public abstract class HeaderKindMapping {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$load$kotlin$header$KotlinClassHeader$Kind;

    static {
        // Slots start at 0, so every kind except MULTIFILE_CLASS_PART (1) and FILE_FACADE (2) maps
        // to 0; each catch leaves a slot at 0 if that constant is absent at run time.
        int[] is = new int[KotlinClassHeader.Kind.values().length];
        try {
            is[KotlinClassHeader.Kind.MULTIFILE_CLASS_PART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[KotlinClassHeader.Kind.FILE_FACADE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$reflect$jvm$internal$impl$load$kotlin$header$KotlinClassHeader$Kind = is;
    }
}
