/*
 * Stores a purchased-item collection and links it to a chat message. The collection is looked up
 * by its UUID: a new one is inserted, a changed one is replaced and an equal one is left as is.
 * Inserting and replacing also remove the images named by the incoming items and queue image work.
 * A link row is then inserted only when none exists for this message and collection pair, and each
 * database step runs in its own transaction.
 */
package app.chat5;



import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import android.database.Cursor;
import app.chat.dao.PurchasedItemCollectionDao;
import app.chat3.PurchasedItemCollectionFull;
import app.chat3.PurchasedItemFull;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.model2.ChatMessagePurchasedItemCollection;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.RoomDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SyncCollectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchasedItemRepository repository;
    public final PurchasedItemCollectionFull collection;
    public final String chatMessageUuid;

    public SyncCollectionCoroutine(PurchasedItemRepository purchasedItemRepository, PurchasedItemCollectionFull purchasedItemCollectionFull, String str, Continuation continuation) {
        super(2, continuation);
        this.repository = purchasedItemRepository;
        this.collection = purchasedItemCollectionFull;
        this.chatMessageUuid = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncCollectionCoroutine(this.repository, this.collection, this.chatMessageUuid, continuation);
    }

    @Override // rc.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncCollectionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PurchasedItemRepository purchasedItemRepository = this.repository;
        purchasedItemRepository.getClass();
        PurchasedItemCollectionFull purchasedItemCollectionFull = this.collection;
        // The incoming collection's UUID keys both the lookup below and the link row written at
        // the end.
        String str = purchasedItemCollectionFull.getPurchasedItemCollection().uuid;
        PurchasedItemCollectionDao purchasedItemCollectionDao = purchasedItemRepository.purchasedItemDao;
        PurchasedItemCollectionFull collection = purchasedItemCollectionDao.findCollection(str);
        final RoomDatabase appDatabase = purchasedItemCollectionDao.database;
        if (collection != null) {
            // An equal stored collection skips the rewrite and all image work, so a re-run with
            // unchanged data only checks the link.
            if (!collection.equals(purchasedItemCollectionFull)) {
                for (PurchasedItemFull purchasedItemFull : purchasedItemCollectionFull.getPurchasedItems()) {
                    // Images are removed by the URLs of the incoming items, before the database
                    // write.
                    purchasedItemRepository.imageService.removeImage(purchasedItemFull.getPurchasedItem().imageUrl);
                }
                // The transaction is begun, marked successful and ended in finally. If the replace
                // throws, endTransaction rolls it back and the exception skips the queueing below.
                appDatabase.beginTransaction();
                try {
                    purchasedItemCollectionDao.replaceCollectionFull(purchasedItemCollectionFull);
                    appDatabase.setTransactionSuccessful();
                } finally {
                    appDatabase.endTransaction();
                }
                // Proof and artwork work is queued from the previously stored collection, then
                // item images from the incoming one.
                purchasedItemRepository.enqueueProofAndArtwork(collection);
                purchasedItemRepository.enqueueImagesForItems(purchasedItemCollectionFull);
            }
        } else {
            // With no stored collection, the same image removal and transactional write happen,
            // but as an insert, and only item images are queued.
            for (PurchasedItemFull purchasedItemFull2 : purchasedItemCollectionFull.getPurchasedItems()) {
                purchasedItemRepository.imageService.removeImage(purchasedItemFull2.getPurchasedItem().imageUrl);
            }
            appDatabase.beginTransaction();
            try {
                purchasedItemCollectionDao.insertCollectionFull(purchasedItemCollectionFull);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
            purchasedItemRepository.enqueueImagesForItems(purchasedItemCollectionFull);
        }
        // Link the chat message to the collection unless the link already exists
        String str2 = this.chatMessageUuid;
        PurchasedItemCollectionDao purchasedItemCollectionDao2 = purchasedItemRepository.purchasedItemDao;
        purchasedItemCollectionDao2.getClass();
        // There are two placeholders: the message UUID binds to 1 and the collection UUID to 2.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chat_message_x_purchased_item_collection WHERE chatMessageUuid = ? AND purchasedItemCollectionUuid = ?", 2);
        if (str2 == null) {
            // A null UUID binds as SQL NULL, and "= NULL" never matches. So with a null on either
            // side no existing link is found, and a new one is inserted on every run.
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str2);
        }
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        // Room throws here if the current thread is inside a suspending transaction, since these
        // blocking calls must not run within one.
        appDatabase.assertNotSuspendingTransaction();
        appDatabase.beginTransaction();
        ChatMessagePurchasedItemCollection chatMessagePurchasedItemCollection = null;
        try {
            Cursor query = DBUtil.query(appDatabase, acquire, false, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "chatMessageUuid");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "purchasedItemCollectionUuid");
                // Only the first matching row is read; any further rows do not change the outcome.
                if (query.moveToFirst()) {
                    chatMessagePurchasedItemCollection = new ChatMessagePurchasedItemCollection(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                }
                appDatabase.setTransactionSuccessful();
            } finally {
                // The cursor is closed and the query object released back to Room's pool whether
                // or not reading succeeds.
                query.close();
                acquire.release();
            }
        } finally {
            appDatabase.endTransaction();
        }
        // A link is inserted only when none was read. An existing pair keeps its row, so repeated
        // runs for the same message and collection leave a single link.
        if (chatMessagePurchasedItemCollection == null) {
            ChatMessagePurchasedItemCollection chatMessagePurchasedItemCollection2 = new ChatMessagePurchasedItemCollection(str2, str);
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                purchasedItemCollectionDao2.chatLinkInserter.insert(chatMessagePurchasedItemCollection2);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        }
        return Unit.INSTANCE;
    }
}
