/*
 * Asks the user API for each user in the id list that the local user DAO does not hold yet, and
 * skips users already stored. The list is walked once and the run completes with Unit.
 */
package app.chat5;

import app.classid.UserFetchLambda;
import app.bindings.ProjectionFunction;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.util.Iterator;
import java.util.List;

public final class FetchUsersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List userIds;
    public final UserServices userRepo;

    public FetchUsersCoroutine(List list, UserServices userServices, Continuation continuation) {
        super(2, continuation);
        this.userIds = list;
        this.userRepo = userServices;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchUsersCoroutine(this.userIds, this.userRepo, continuation);
    }

    @Override // rc.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchUsersCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterator it = this.userIds.iterator();
        while (it.hasNext()) {
            // Ids are unboxed through Number, so any boxed numeric type works. A null element
            // throws NullPointerException, and the remaining ids are not processed.
            long longValue = ((Number) it.next()).longValue();
            UserServices userServices = this.userRepo;
            // Fetch only users that are not stored locally yet
            if (userServices.userDao.findUser(longValue) == null) {
                // A new callback bound to the same UserServices is made for each missing user;
                // results arrive through it, not through a return value.
                UserFetchLambda userFetchLambda = new UserFetchLambda(29, userServices);
                ProjectionFunction projectionFunction = ProjectionFunction.ALL;
                // A duplicate id is checked again and can be requested twice if the first result
                // has not been stored yet.
                userServices.userApiFacade.getUser(longValue, userFetchLambda, projectionFunction);
            }
        }
        return Unit.INSTANCE;
    }
}
