/*
 * Marks a batch of chat messages as received, given only their UUID wrappers. Each UUID is
 * resolved to a stored message through the repository's message DAO and then handed to
 * trackMessageReceived, one at a time in list order.
 */
package app.chat5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.model2.ChatMessage;
import com.garnoro.close.model.transfer.ChatMessageUuid;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class MarkMessagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList uuids;
    public final ChatMessageRepository manager;

    public MarkMessagesCoroutine(ArrayList arrayList, ChatMessageRepository chatMessageRepository, Continuation continuation) {
        super(2, continuation);
        this.uuids = arrayList;
        this.manager = chatMessageRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MarkMessagesCoroutine(this.uuids, this.manager, continuation);
    }

    @Override // rc.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkMessagesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterator it = this.uuids.iterator();
        while (it.hasNext()) {
            // Elements must be ChatMessageUuid instances. Any other type fails the cast and stops
            // the batch partway, leaving the earlier messages already marked.
            ChatMessageUuid chatMessageUuid = (ChatMessageUuid) it.next();
            ChatMessageRepository chatMessageRepository = this.manager;
            ChatMessage findByUuid = chatMessageRepository.chatMessageDao.findByUuid(chatMessageUuid.getUuid());
            // A UUID with no stored message is skipped silently, so in a batch of three where one
            // is unknown, the other two are still marked.
            if (findByUuid != null) {
                ChatMessageRepository.trackMessageReceived(chatMessageRepository, findByUuid);
            }
        }
        return Unit.INSTANCE;
    }
}
