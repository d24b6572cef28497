package executor;

import java.util.concurrent.Executor;

/**
 * Simple {@link Executor} implementation that executes a given
 * {@link Runnable} on current thread: it does not do any scheduling or
 * rescheduling, nor uses any threads other than caller's.
 */
public final class DirectExecutor
    implements Executor
{
    public final static DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        // Runs synchronously on the caller's thread, so any exception from the command reaches the
        // caller of execute.
        command.run();
    }
}
