/*
 * Stores a batch of chat messages inside a coroutine and collects the uuids it must report back.
 * Each message gets templates applied first. A message whose uuid is new is inserted if its
 * condition holds, and only its uuid is collected if the condition fails. A message that is
 * already stored is updated in place. Every message is then passed to the repository's
 * resolveMessageItem along with the callback and the shared uuid list. After the loop, any
 * collected uuids go to the API facade in one markChatMessagesAsReceived call, with SERVER as the
 * source.
 */
package app.chat5;

import com.garnoro.close.model.transfer.AllMarkChatMessageUuids;
import com.garnoro.close.model.transfer.ChatMessageUuid;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.chat.ChatStateUpdater;
import app.model2.ChatMessage;
import event.model.MessageOrigin;
import callback.ChatMessageSource;
import mark.ChatMessageMark.MarkChatMessageType;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ChatMessageSyncJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChatStateUpdater $callback;
    public final List<ChatMessage> $messages;
    /**
     * Repository whose DAO, image service, API facade and helper methods do all of the work in the
     * body.
     */
    public final ChatMessageRepository this$0;

    public ChatMessageSyncJob(List<ChatMessage> list, ChatMessageRepository chatMessageRepository, ChatStateUpdater chatStateUpdater, Continuation continuation) {
        super(2, continuation);
        this.$messages = list;
        this.this$0 = chatMessageRepository;
        this.$callback = chatStateUpdater;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ChatMessageSyncJob(this.$messages, this.this$0, this.$callback, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Runs the body at once on a new instance, so each start works on its own job object.
        return ((ChatMessageSyncJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the job was resumed with a failure, so no message is touched in that case.
        ResultKt.throwOnFailure(obj);
        // Uuids to report. The skipped-condition branch adds to it, and it is handed to
        // resolveMessageItem on every pass.
        ArrayList<ChatMessageUuid> arrayList = new ArrayList<>();
        int i = 0;
        for (Object obj2 : this.$messages) {
            int i2 = i + 1;
            // The counter only goes negative after wrapping past Integer.MAX_VALUE items, and then
            // the loop throws instead of using a bad index.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ChatMessage chatMessage = (ChatMessage) obj2;
            // Templates are applied before the condition check, insert and update, so all three
            // see the filled-in message.
            ChatMessageRepository.applyTemplates(this.this$0, chatMessage);
            ChatMessage findByUuid = this.this$0.chatMessageDao.findByUuid(chatMessage.uuid);
            if (findByUuid == null) {
                if (ChatMessageRepository.isConditionMet(this.this$0, chatMessage)) {
                    // Only new messages that are neither from the app user nor sticky get a sort
                    // order here. Adding the index keeps batch order when the clock reads the
                    // same: at time 1000, the first three messages get 1000, 1001 and 1002.
                    if (chatMessage.origin != MessageOrigin.APP_USER && !chatMessage.sticky) {
                        chatMessage.setSortOrder(new Date().getTime() + i);
                    }
                    this.this$0.imageService.savePublicImages(chatMessage.attachments);
                    this.this$0.chatMessageDao.insert(chatMessage);
                } else {
                    // A new message whose condition fails is not stored, but its uuid is still
                    // reported.
                    arrayList.add(new ChatMessageUuid(chatMessage.uuid));
                }
            } else {
                // An existing non-sticky message keeps its stored position instead of the sort
                // order the incoming copy carries. A sticky one keeps its own.
                if (!chatMessage.sticky) {
                    chatMessage.setSortOrder(findByUuid.getSortOrder());
                }
                this.this$0.imageService.savePublicImages(chatMessage.attachments);
                this.this$0.chatMessageDao.update(chatMessage);
            }
            ChatMessageRepository.resolveMessageItem(this.this$0, chatMessage, MarkChatMessageType.UPDATED, this.$callback, arrayList);
            i = i2;
        }
        // If the list stayed empty, no mark request is sent.
        if (!arrayList.isEmpty()) {
            AllMarkChatMessageUuids allMarkChatMessageUuids = new AllMarkChatMessageUuids();
            allMarkChatMessageUuids.setUpdatedChatMessageUuids(arrayList);
            this.this$0.chatMessageApiFacade.markChatMessagesAsReceived(allMarkChatMessageUuids, ChatMessageSource.SERVER, this.$callback);
        }
        return Unit.INSTANCE;
    }
}
