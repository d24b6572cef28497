/*
 * Keeps the suspended state of RaceSyncUtils.syncRaces between resumptions: the RaceDao2, an
 * iterator, the two flags and the last result. On resume, invokeSuspend saves the value, sets the
 * sign bit of label and calls syncRaces again with this continuation.
 */
package app.data.dao;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.db.helper.RaceSyncUtils;

import java.util.Iterator;

public final class RaceIteratorContinuation extends ContinuationImpl {
    public RaceDao2 repository;
    public Object result;
    public int label;
    public Iterator iterator;
    public boolean forceRefresh;
    public boolean notifyChanges;

    public RaceIteratorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return RaceSyncUtils.syncRaces(null, false, false, null, this);
    }
}
