/*
 * Records a collection UUID for a chat and message pair in chat storage. The entry is looked up by
 * the chat's id, the message UUID and the chat's showId, then updated if found or inserted if not.
 */
package app.chat5;

import app.chat.dao.ChatStorageDao;
import app.model2.Chat;
import app.model2.ChatStorage;
import event.model.ChatStorageType;
import com.garnoro.close.persistence.CloseDatabase;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class UpsertEntryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatStorageHolder store;
    public final Chat key;
    public final String chatMessageUuid;
    public final String purchasedItemCollectionUuid;

    public UpsertEntryCoroutine(ChatStorageHolder repo, Chat entity, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.store = repo;
        this.key = entity;
        this.chatMessageUuid = str;
        this.purchasedItemCollectionUuid = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpsertEntryCoroutine(this.store, this.key, this.chatMessageUuid, this.purchasedItemCollectionUuid, continuation);
    }

    @Override // rc.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpsertEntryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ChatStorageHolder chatStorageHolder = this.store;
        ChatStorageDao chatStorageDao = chatStorageHolder.getChatStorageDao();
        long j = this.key.id;
        String str = this.chatMessageUuid;
        // The lookup runs before the write below and outside its transaction.
        ChatStorage findByChatKey = chatStorageDao.findByChatKey(j, str, this.key.showId);
        final String str2 = this.purchasedItemCollectionUuid;
        ChatStorageDao chatStorageDao2 = chatStorageHolder.getChatStorageDao();
        if (findByChatKey != null) {
            // On a hit only value changes, taking the collection UUID; the row keeps its id, its
            // type and its other fields.
            findByChatKey.value = str2;
            CloseDatabase appDatabase = chatStorageDao2.__db;
            // Room throws here if the thread is inside a suspending transaction. The update
            // adapter then writes the row between begin, success and end, so a failing write is
            // rolled back.
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                chatStorageDao2.__updateAdapterOfChatStorage.handle(findByChatKey);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        } else {
            long j2 = this.key.id;
            // A miss builds a new entry from 0L, the chat id, the showId and type STRING. Its last
            // two arguments are the message UUID used for the lookup and the collection UUID that
            // the update branch writes.
            final ChatStorage chatStorage = new ChatStorage(0L, j2, this.key.showId, ChatStorageType.STRING, str, str2);
            CloseDatabase appDatabase2 = chatStorageDao2.__db;
            appDatabase2.assertNotSuspendingTransaction();
            appDatabase2.beginTransaction();
            try {
                // The insert runs in its own transaction, the same way as the update branch.
                chatStorageDao2.__insertionAdapterOfChatStorage.insert(chatStorage);
                appDatabase2.setTransactionSuccessful();
            } finally {
                appDatabase2.endTransaction();
            }
        }
        return Unit.INSTANCE;
    }
}
