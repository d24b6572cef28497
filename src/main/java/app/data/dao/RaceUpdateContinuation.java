/*
 * Keeps the suspended state of RaceSyncUtils.syncRace between resumptions: the RaceDao2, the race,
 * the two flags and the last result. On resume, invokeSuspend saves the value, sets the sign bit
 * of label and calls syncRace again with this continuation.
 */
package app.data.dao;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.db.helper.RaceSyncUtils;
import nu.veldezo.event_core.data.model.Race;

public final class RaceUpdateContinuation extends ContinuationImpl {

    public RaceDao2 repository;
    public int label;
    public Race race;
    public Object result;
    public boolean forceRefresh;
    public boolean notifyChanges;


    public RaceUpdateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return RaceSyncUtils.syncRace(null, false, false, null, this);
    }
}
