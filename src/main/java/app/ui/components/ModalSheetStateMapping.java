/*
 * Maps each ModalBottomSheetValue ordinal to a switch case number, built once at class load:
 * Hidden gets 1 and every other value 0, and a missing Hidden constant is ignored.
 */
package app.ui.components;

import androidx.compose.material.ModalBottomSheetValue;

public abstract class ModalSheetStateMapping {
    public static final int[] $SwitchMap$androidx$compose$material$ModalBottomSheetValue;

    static {
        int[] mapping = new int[ModalBottomSheetValue.values().length];
        try {
            mapping[ModalBottomSheetValue.Hidden.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$material$ModalBottomSheetValue = mapping;
    }
}
