/*
 * Supplies named threads to an executor in one of two modes, fixed by which constructor is used.
 * Each mode takes its naming state from mNameSource, so the mode and that field's type must agree.
 */
package app.billing;

import concurrent.RunnableWrapper;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Mode 0 numbers its threads "PlayBillingLibrary-N"; mode 1 wraps each task and gives every thread the same fixed name.
 */
public final class BillingThreadFactory implements ThreadFactory {

    /**
     * Creates the underlying thread, so priority and daemon status come from the platform default;
     * only the name is changed here.
     */
    public final ThreadFactory mDefaultFactory;

    public final int mMode;

    /** The thread counter in mode 0, the thread name in mode 1. */
    public final Serializable mNameSource;

    /**
     * The counter starts at 1, so the first three threads are named PlayBillingLibrary-1, -2 and
     * -3.
     */
    public BillingThreadFactory() {
        this.mMode = 0;
        this.mNameSource = new AtomicInteger(1);
        this.mDefaultFactory = Executors.defaultThreadFactory();
    }

    public BillingThreadFactory(String str) {
        this.mMode = 1;
        this.mNameSource = str;
        this.mDefaultFactory = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.mMode) {
            case 0:
                // getAndIncrement is atomic, so threads created at the same time on different
                // callers still get distinct numbers.
                AtomicInteger atomicInteger = (AtomicInteger) this.mNameSource;
                Thread newThread = this.mDefaultFactory.newThread(runnable);
                newThread.setName("PlayBillingLibrary-" + atomicInteger.getAndIncrement());
                return newThread;
            default:
                // The task runs inside a RunnableWrapper built with 4, and every thread from this
                // factory gets the same name, so names do not tell threads apart.
                RunnableWrapper wrapped = new RunnableWrapper(runnable, 4);
                Thread newThread2 = this.mDefaultFactory.newThread(wrapped);
                newThread2.setName((String) this.mNameSource);
                return newThread2;
        }
    }
}
