/*
 * Deletes one image, named by an ImageKey, through ImageRepository.deleteImage, as a coroutine
 * body, so the deletion can be launched in a scope instead of run inline.
 */
package app.chat5;


import app.model2.ImageKey;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class DispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageRepository service;
    public final ImageKey request;

    public DispatchCoroutine(ImageRepository imageRepository, ImageKey imageKey, Continuation continuation) {
        super(2, continuation);
        this.service = imageRepository;
        this.request = imageKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DispatchCoroutine(this.service, this.request, continuation);
    }

    @Override // rc.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DispatchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The key is passed unchanged and whatever deleteImage returns is dropped. A failure it
        // throws propagates out of the coroutine.
        this.service.deleteImage(this.request);
        return Unit.INSTANCE;
    }
}
