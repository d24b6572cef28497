/*
 * Stores a SurveyFull through the survey service's DAO, skipping the write when an equal copy is
 * already saved. It looks up the survey by its chat message UUID. An existing but different entry
 * is overwritten with a plain save, while a missing one is saved inside an explicit database
 * transaction. The whole body runs in one step without suspending.
 */
package app.chat5;

import app.chat.dao.SurveyDao;
import app.chat3.SurveyFull;
import com.garnoro.close.persistence.CloseDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.model2.Survey;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SaveQueueItemCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final SurveyFull item;
    public final SurveyService storage;


    public SaveQueueItemCoroutine(SurveyFull item, SurveyService storage, Continuation completion) {
        super(2, completion);
        this.item = item;
        this.storage = storage;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        return new SaveQueueItemCoroutine(this.item, this.storage, p2);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((SaveQueueItemCoroutine) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p1);

        SurveyFull item = this.item;
        Survey survey = item.getSurvey();
        // The lookup key is the chatMessageUuid of the incoming survey, so two items with the same
        // UUID refer to the same stored survey.
        SurveyFull existingSurvey = this.storage.surveyDao.getSurveyByChatMessageUuid(survey.chatMessageUuid);
        SurveyDao surveyDao = this.storage.surveyDao;

        if (existingSurvey != null) {
            // equals decides whether a write happens at all: an equal stored copy means no
            // database call.
            if (!existingSurvey.equals(item)) {
                // This save is not wrapped in the transaction used in the branch below.
                surveyDao.saveSurveyFull(item);
            }
        } else {
            CloseDatabase database = surveyDao.getDatabase();
            // setTransactionSuccessful is reached only if saveSurveyFull returns normally.
            // endTransaction in finally always runs, so an exception leaves the transaction ended
            // without being marked successful.
            database.beginTransaction();

            try {
                surveyDao.saveSurveyFull(item);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }

        return Unit.INSTANCE;
    }
}
