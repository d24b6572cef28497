/*
 * Marks one queue item as failed through the coordinator's queue item DAO, then releases a permit
 * on the shared semaphore, all in a single non-suspending coroutine step. invoke creates a copy
 * bound to the caller's continuation and runs it immediately. The item, the failure that caused it
 * and the semaphore all come from the constructor.
 */
package app.chat5;

import java.util.concurrent.Semaphore;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.failure.Failure;
import app.model2.QueueItem;
import app.util.TestLabDetector;
import com.garnoro.close.utils.LogForCrashlyticsException;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class MarkQueueItemFailedCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final QueueItem queueItem;
    public final Failure failure;
    public final ChatSyncCoordinator queueRepository;
    public final Semaphore semaphore;


    public MarkQueueItemFailedCoroutine(QueueItem queueItem, Failure failure, ChatSyncCoordinator queueRepository, Semaphore semaphore, Continuation completion) {
        super(2, completion);
        this.queueItem = queueItem;
        this.failure = failure;
        this.queueRepository = queueRepository;
        this.semaphore = semaphore;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        return new MarkQueueItemFailedCoroutine(this.queueItem, this.failure, this.queueRepository, this.semaphore, p2);
    }


    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((MarkQueueItemFailedCoroutine) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before anything is marked or released.
        ResultKt.throwOnFailure(result);

        LogForCrashlyticsException logForCrashlytics =
                new LogForCrashlyticsException("Mark as failed queueItem " + queueItem + " because of failure " + this.failure);
        int detector = TestLabDetector.INSTANCE.getDefaultZero();
        // The database update comes before the release, so a coroutine waiting on this semaphore
        // resumes only after the item is already stored as failed.
        this.queueRepository.queueItemDao.markFailed(queueItem);
        this.semaphore.release();
        return Unit.INSTANCE;
    }
}
