// Left out of the build (README): the cases R8 merged into app.crypto.SharedThreadLocal from library internals no served
// library has under these names: CameraX's per-Looper executor (case 5, executor d_2 and its main-thread executor), the
// Bugsnag DSL-JSON writer (case 7 and the h_2 constructor, repackaged o_2/h_2) and Compose's per-thread UI dispatcher
// (case 8, whose constructor is private to the library). Without them these kinds give the default 0L.
package app.crypto;

import executors.MainExecutors;
import ui.FrameScheduler;
import com.bugsnag.android.repackaged.dslplatform.json.h_2;
import com.bugsnag.android.repackaged.dslplatform.json.o_2;

final class SharedThreadLocalLeftOut {

    public final Object initialValue() {
        switch (this.kind) {
            case 5:
                // The main thread gets the main executor, other Looper threads get one bound to
                // their own Looper, and threads without a Looper get null.
                androidx.camera.core.impl.utils.executor.d_2 executor;
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    executor = MainExecutors.mainThreadExecutor();
                } else if (Looper.myLooper() != null) {
                    Looper looperHandler = Looper.myLooper();
                    Handler handler = new Handler(looperHandler);
                    executor = new androidx.camera.core.impl.utils.executor.d_2(handler);
                } else {
                    executor = null;
                }
                return executor;
            case 7:
                return new o_2();
            case 8:
                Object companion = FrameScheduler.Companion;
                Choreographer choreographer = Choreographer.getInstance();
                Looper looper = Looper.myLooper();
                // Only threads with a Looper can hold this value; others throw on first get.
                if (looper == null) throw new IllegalStateException("no Looper on this thread");
                Handler schedulerHandler = androidx.core.os.HandlerCompat.createAsync(looper);
                FrameScheduler frameScheduler = new FrameScheduler(choreographer, schedulerHandler);
                return AppUtils.plusContext(frameScheduler, frameScheduler.frameClock);
        }
    }

    /**
     * The argument is ignored; this always builds kind 7.
     */
    public SharedThreadLocal(h_2 json) {
        this.kind = 7;
    }
}
