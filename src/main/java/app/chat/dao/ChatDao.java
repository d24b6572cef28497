/*
 * Reads and writes rows of the chat table through Room. Lookups by id work in one of two ways:
 * findById runs at once on the calling thread, while the other lookups hand their pooled query to
 * a ChatLoadQuery that Room runs again as a Flow or LiveData when a watched table changes.
 * getAllChatsWithState builds chat and state pairs by listing ids and then reading each chat and
 * its state separately, and findChatWithStateByPublicId scans that list. Writes go through
 * insertAdapter inside a transaction.
 */
package app.chat.dao;



import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import codecs.ListCodec;
import com.garnoro.close.persistence.CloseDatabase;
import com.garnoro.close.persistence.CloseDatabase_Impl;
import androidx.room.RoomDatabase;
import kotlinx.coroutines.flow.Flow;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import app.chat3.ChatWithState;
import app.model2.Chat;

import java.util.ArrayList;

import java.util.List;
import java.util.TreeMap;
import androidx.room.util.DBUtil;

/**
 * The converters and adapters are created once per DAO and shared by every query; ChatLoadQuery
 * reads listConverter and idListConverter through its dao reference.
 */
public final class ChatDao {
    public final ListCodec listConverter = new ListCodec(20);
    public final ListConverters idListConverter = new ListConverters(22);
    public final ChatConverters enumConverter = new ChatConverters(23);
    public final CloseDatabase __db;
    public final DatabaseInsertAdapter insertAdapter;
    public final EntityDeleteUpdateAdapter sharedStatement;
    public final EntityUpdateAdapter updateAdapter;

    public ChatDao(CloseDatabase_Impl db) {
        this.__db = db;
        insertAdapter = new DatabaseInsertAdapter(this, db, 2);
        sharedStatement = new EntityDeleteUpdateAdapter(db, 10);
        updateAdapter = new EntityUpdateAdapter(this, db, 2);
    }

    public final Chat findById(long id) {
        ListCodec listConverter = this.listConverter;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // acquire takes a statement from Room's shared pool, and it must be released once; the
        // finally block below does that after the cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chat where id = ?", 1);
        query.bindLong(1, id);
        RoomDatabase db = this.__db;
        // Throws when called on the main thread (unless the database allows main-thread queries),
        // so callers must run this on a background thread.
        db.assertNotMainThread();
        Cursor cursor = DBUtil.query(db, query, false, null);
        Chat chat;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int showIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showId");
            int adminUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adminUserId");
            int unreadMessagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadMessages");
            int userIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userIds");
            int invitedUserIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invitedUserIds");
            int invitedPhoneNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invitedPhoneNumbers");
            int publicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publicId");
            chat = null;
            // Only the first row is mapped; with no matching id the method returns null.
            if (cursor.moveToFirst()) {
                long chatId = cursor.getLong(idIndex);
                long showId = cursor.getLong(showIdIndex);
                long adminUserId = cursor.getLong(adminUserIdIndex);
                long unreadMessages = cursor.getLong(unreadMessagesIndex);
                // A null text column is passed to the codec as null rather than read with
                // getString.
                List userIds = listConverter.decode(cursor.isNull(userIdsIndex) ? null : cursor.getString(userIdsIndex));
                List invitedUserIds = listConverter.decode(cursor.isNull(invitedUserIdsIndex) ? null : cursor.getString(invitedUserIdsIndex));
                String phoneNumbers = cursor.isNull(invitedPhoneNumbersIndex) ? null : cursor.getString(invitedPhoneNumbersIndex);
                List invitedPhoneNumbers = idListConverter.fromIdString(phoneNumbers);
                String publicId = !cursor.isNull(publicIdIndex) ? cursor.getString(publicIdIndex) : null;
                chat = new Chat(chatId, showId, adminUserId, unreadMessages, userIds, invitedUserIds, invitedPhoneNumbers, publicId);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return chat;
    }

    public final Flow observeById(long id) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chat where id = ?", 1);
        query.bindLong(1, id);
        // The query is not released here. ChatLoadQuery keeps it, because the Flow runs it again
        // each time the chat table is invalidated, and it releases the query only in its finalize.
        // Kind 0 maps a plain chat row.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"chat"}, new ChatLoadQuery(this, query, 0));
    }

    public final void createOrReplace(Chat chat) {
        RoomDatabase db = this.__db;
        db.assertNotMainThread();
        // The insert runs in its own transaction; if insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the write back.
        db.beginTransaction();
        try {
            insertAdapter.insert(chat);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The stored chat of this public id with its local state, or null.
     */
    public final ChatWithState findChatWithStateByPublicId(String publicId) {
        // Every chat is loaded and then scanned in order, so the first chat whose publicId equals
        // the argument wins. publicId must not be null, since equals is called on it, and chats
        // with a null publicId never match.
        for (ChatWithState chatWithState : getAllChatsWithState()) {
            if (publicId.equals(chatWithState.getChat().publicId)) {
                return chatWithState;
            }
        }
        return null;
    }

    /**
     * Every stored chat with its local state (null when none is stored).
     */
    public final List<ChatWithState> getAllChatsWithState() {
        __db.assertNotSuspendingTransaction();
        // Ids are collected and the cursor closed before any per-chat read, so only one cursor is
        // open at a time.
        ArrayList<Long> chatIds = new ArrayList<>();
        Cursor cursor = __db.query("SELECT id FROM chat", null);
        try {
            while (cursor.moveToNext()) {
                chatIds.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        // The per-chat state comes from the ChatStateDao that this accessor returns.
        ChatStateDao chatStateDao = __db.getSurveyAnswerDao();
        ArrayList<ChatWithState> result = new ArrayList<>();
        for (long chatId : chatIds) {
            Chat chat = findById(chatId);
            // A chat removed between the id scan and findById gives null and is left out. Each
            // chat costs one findById query plus one state lookup, so three chats make seven
            // queries in all, counting the id scan.
            if (chat != null) {
                result.add(new ChatWithState(chat, chatStateDao.findChatStateByChatId(chatId)));
            }
        }
        return result;
    }

    /**
     * The chat of this id joined with its local state (null state when none is stored), re-read
     * whenever the chat or local_chat_state table changes.
     */
    public final LiveData<ChatWithState> getChatWithLocalState(long chatId) {
        // The LEFT JOIN keeps a chat that has no local_chat_state row; its state columns then come
        // back null, which ChatLoadQuery kind 1 turns into a null state.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chat LEFT JOIN local_chat_state ON chat.id = local_chat_state.chatId WHERE chat.id = ?", 1);
        query.bindLong(1, chatId);
        // Watching both tables means a change to either one runs the query again; the pooled query
        // stays held by the callable.
        return __db.getInvalidationTracker().createLiveData(new String[]{"chat", "local_chat_state"}, false, new ChatLoadQuery(this, query, 1));
    }

    /**
     * The chat of this id, re-read whenever the chat table changes.
     */
    public final LiveData<Chat> getChat(long chatId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chat where id = ?", 1);
        query.bindLong(1, chatId);
        return __db.getInvalidationTracker().createLiveData(new String[]{"chat"}, false, new ChatLoadQuery(this, query, 0));
    }
}
