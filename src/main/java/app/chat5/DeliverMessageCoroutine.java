/*
 * Marks one chat message that is already loaded as received, by passing it and its repository to
 * the static trackMessageReceived helper inside a coroutine body that completes in one step.
 */
package app.chat5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.model2.ChatMessage;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class DeliverMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatMessageRepository manager;
    public final ChatMessage message;

    public DeliverMessageCoroutine(ChatMessageRepository chatMessageRepository, ChatMessage chatMessage, Continuation continuation) {
        super(2, continuation);
        this.manager = chatMessageRepository;
        this.message = chatMessage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeliverMessageCoroutine(this.manager, this.message, continuation);
    }

    @Override // rc.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DeliverMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // MarkMessagesCoroutine reaches the same helper after looking messages up by UUID. This
        // path holds the message itself, so it makes no lookup and no null check before the call.
        ChatMessageRepository.trackMessageReceived(this.manager, this.message);
        return Unit.INSTANCE;
    }
}
