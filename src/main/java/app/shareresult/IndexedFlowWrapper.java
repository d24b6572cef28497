/*
 * Flow that re-emits an upstream flow through a SportsDataMapper whose mode is picked by the index
 * given at construction. Collecting wraps the downstream collector, collects upstream once into
 * that wrapper, and reports either suspension or completion to the caller.
 */
package app.shareresult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.flow.SportsDataMapper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlowWrapper implements Flow {

    public final int index;

    public final Flow upstream;

    public IndexedFlowWrapper(Flow upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector suspendTransform,
                                Continuation continuation) {
        // Each index wraps the downstream collector with its own mapper mode.
        switch (index) {
            // Index 0 uses mapper mode 2, 1 uses 3, 2 uses 4, 3 uses 5 and 4 uses 7; modes 6, 8
            // and 9 are never chosen here.
            case 0: {
                Object result = upstream.collect(new SportsDataMapper(suspendTransform, 2), continuation);
                // If upstream suspended, the COROUTINE_SUSPENDED marker is returned so the caller
                // suspends too; any other result means collection finished, and it is replaced by
                // Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                Object result = upstream.collect(new SportsDataMapper(suspendTransform, 3), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                Object result = upstream.collect(new SportsDataMapper(suspendTransform, 4), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 3: {
                Object result = upstream.collect(new SportsDataMapper(suspendTransform, 5), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 4: {
                Object result = upstream.collect(new SportsDataMapper(suspendTransform, 7), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Any index outside 0 to 4, including a negative one, uses mode 10; for example index
            // 9 collects with mode 10.
            default: {
                Object result = upstream.collect(new SportsDataMapper(suspendTransform, 10), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
