/*
 * Saves an app user and sets it up as the current one in four steps run in order. It persists the
 * user through the DAO, stores its API token and caches it in the service, then updates device
 * parameters with the captured context, dispatch lambda and callback.
 */
package app.chat5;

import android.content.Context;

import app.channel.ChatsLoadCallback;
import kotlin.coroutines.Continuation;
import app.dispatch.DispatchLambda;
import kotlinx.coroutines.CoroutineScope;
import app.model2.AppUser;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SaveAndLinkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppUserService repository;
    public final AppUser entity;
    public final Context context;
    public final DispatchLambda session;
    public final ChatsLoadCallback callback;

    public SaveAndLinkCoroutine(AppUserService appUserService, AppUser appUser, Context context, DispatchLambda dispatchLambda, ChatsLoadCallback chatsLoadCallback, Continuation continuation) {
        super(2, continuation);
        this.repository = appUserService;
        this.entity = appUser;
        this.context = context;
        this.session = dispatchLambda;
        this.callback = chatsLoadCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveAndLinkCoroutine(this.repository, this.entity, this.context, this.session, this.callback, continuation);
    }

    @Override // rc.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveAndLinkCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppUserService appUserService = this.repository;
        // The steps run one after another with no transaction around them. If the save throws,
        // nothing else runs, but a failure in a later step leaves the earlier ones done, for
        // example a saved user whose token was not stored.
        appUserService.getAppUserDao().save(this.entity);
        appUserService.storeApiToken(this.entity);
        appUserService.setCachedAppUser(this.entity);
        // The device update runs only after the user is saved, its token stored and the user
        // cached. The context and callback are passed through untouched.
        appUserService.updateDeviceParameters(this.context, this.session, this.callback);
        return Unit.INSTANCE;
    }
}
