package androidx.camera.camera2.internal;

import android.os.Handler;

import androidx.camera.core.impl.Quirks;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The capture-session constructors are package-private in camera2: Kotlin code (app.ui.AlertDialogBuilder)
 * reaches them through this class in their own package.
 */
public final class CaptureSessionOpeners {
    private CaptureSessionOpeners() {
    }

    public static SynchronizedCaptureSessionBaseImpl create(Quirks cameraQuirks, Quirks deviceQuirks,
            CaptureSessionRepository repository, Executor executor, ScheduledExecutorService scheduledExecutor,
            Handler handler) {
        return new SynchronizedCaptureSessionImpl(cameraQuirks, deviceQuirks, repository, executor, scheduledExecutor, handler);
    }

    public static SynchronizedCaptureSessionBaseImpl create(CaptureSessionRepository repository, Executor executor,
            ScheduledExecutorService scheduledExecutor, Handler handler) {
        return new SynchronizedCaptureSessionBaseImpl(repository, executor, scheduledExecutor, handler);
    }
}
