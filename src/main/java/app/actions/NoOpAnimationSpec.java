/*
 * Animation spec whose instances all compare equal and share hash 0; toSpec returns a new B_2
 * object on each call.
 */
package app.actions;

import androidx.compose.animation.core.TwoWayConverter;

public final class NoOpAnimationSpec implements VectorSpecProvider {
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof NoOpAnimationSpec)) {
            return false;
        }
        ((NoOpAnimationSpec) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which matches any instance.
        return 0;
    }

    @Override
    public final RaceSelectionAction toSpec(TwoWayConverter converter) {
        return new com.google.android.gms.measurement.internal.B_2(23);
    }
}
