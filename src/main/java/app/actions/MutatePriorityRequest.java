/*
 * Pairs a MutatePriority with a coroutine Job; both are set at construction and are final.
 */
package app.actions;

import androidx.compose.animation.core.MutatePriority;
import kotlinx.coroutines.Job;

public final class MutatePriorityRequest {
    public final Job block;
    public final MutatePriority priority;

    public MutatePriorityRequest(MutatePriority mutatePriority, Job coroutineJobHandle) {
        this.priority = mutatePriority;
        this.block = coroutineJobHandle;
    }
}
