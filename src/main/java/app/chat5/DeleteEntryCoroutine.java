/*
 * Writes the captured chat message back to storage through the update call on the repository's
 * chatMessageDao, as a coroutine body that finishes in one step.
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

public final class DeleteEntryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatMessageRepository manager;
    public final ChatMessage message;

    public DeleteEntryCoroutine(ChatMessageRepository chatMessageRepository, ChatMessage chatMessage, Continuation continuation) {
        super(2, continuation);
        this.manager = chatMessageRepository;
        this.message = chatMessage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteEntryCoroutine(this.manager, this.message, continuation);
    }

    @Override // rc.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteEntryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The DAO field is used directly, so no other repository logic, such as tracking, runs.
        // The stored row takes the message's current field values, so any change made to the
        // message object before launch is what gets written.
        this.manager.chatMessageDao.update(this.message);
        return Unit.INSTANCE;
    }
}
