package app.actions;

import androidx.compose.animation.core.MutatePriority;
import app.dispatch2.CoroutineJobHandle;

/**
 * Pairs a job handle with the priority it was requested at.
 */
public final class MutatePriorityRequest {
    public final CoroutineJobHandle block;
    public final MutatePriority priority;

    public MutatePriorityRequest(MutatePriority mutatePriority, CoroutineJobHandle coroutineJobHandle) {
        this.priority = mutatePriority;
        this.block = coroutineJobHandle;
    }
}
