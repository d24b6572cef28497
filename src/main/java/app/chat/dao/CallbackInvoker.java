/*
 * Adapts a SurveyDao relation-loading step to a Kotlin one-argument function, so a LongSparseArray
 * can be handed to loadQuestionsForSurveys (kind 0) or to loadOptionsForQuestions (any other
 * kind), with Unit as the result.
 */
package app.chat.dao;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.collection.LongSparseArray;

public final class CallbackInvoker implements Function1<LongSparseArray, Unit> {
    public final int kind;
    public final SurveyDao dao;

    @Override // app.functions.Function1
    public final Unit invoke(LongSparseArray map) {
        // Only kind 0 is matched. Every other value, negative ones included, falls to the options
        // loader.
        switch (this.kind) {
            case 0:
                this.dao.loadQuestionsForSurveys(map);
                return Unit.INSTANCE;
            default:
                this.dao.loadOptionsForQuestions(map);
                return Unit.INSTANCE;
        }
    }

    public CallbackInvoker(SurveyDao surveyDao, int kind) {
        this.kind = kind;
        this.dao = surveyDao;
    }
}
