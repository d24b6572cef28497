/*
 * Holds an animated value as three Compose snapshot states: the current value, the target value
 * and a lock flag. Current and target start equal and the lock starts false. Structural equality
 * means writing an equal value counts as no change.
 */
package app.actions;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class AnimatableState {
    public final MutableState currentValue;
    public final MutableState isLocked;
    public final MutableState targetValue;

    public AnimatableState(Object value) {
        this.isLocked = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.currentValue = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
        this.targetValue = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
