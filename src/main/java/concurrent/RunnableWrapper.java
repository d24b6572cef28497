package concurrent;

import android.os.Process;

/**
 * Runs a task on a thread of a named thread factory (BillingThreadFactory mode 1, the form of
 * Play services' NamedThreadFactory): the thread is first put back to the default priority, then
 * the task runs. The kind is kept as given; the factory passes 4.
 */
public final class RunnableWrapper implements Runnable {
    public final Runnable runnable;
    public final int kind;

    public RunnableWrapper(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        this.runnable.run();
    }
}
