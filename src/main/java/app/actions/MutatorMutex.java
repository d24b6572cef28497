/*
 * Holds an atomic reference to the current mutator and a Mutex. mutate runs the given function at
 * Default priority inside a new coroutine scope through PoiCacheDao.
 */
package app.actions;

import androidx.compose.animation.core.MutatePriority;
import kotlin.coroutines.Continuation;
import app.dispatch2.CoroutineLauncher;
import kotlin.jvm.functions.Function1;
import java.util.concurrent.atomic.AtomicReference;
import sync.Mutex;

public final class MutatorMutex {
    public final AtomicReference currentMutator = new AtomicReference<>(null);
    public final Mutex mutex = new Mutex();

    public static Object mutate(MutatorMutex mutatorMutex, Function1 function1, Continuation continuation) {
        MutatePriority mutatePriority = MutatePriority.Default;
        // Throws NullPointerException at once if mutatorMutex is null.
        mutatorMutex.getClass();
        return CoroutineLauncher.coroutineScope(new PoiCacheDao(mutatePriority, mutatorMutex, function1, null), continuation);
    }
}
