/*
 * Maps the result of a pooled Room query into a chat object, for Room to run again whenever a
 * watched table changes. kind selects the mapping: 0 builds a Chat from the chat columns, and any
 * other value builds a ChatWithState from a chat row joined with its local state columns. Each
 * call opens and closes its own cursor but leaves the query acquired, so the same statement can
 * run on every refresh; the query is released only when the object is finalized. Both mappings
 * read only the first row and return null when there is none.
 */
package app.chat.dao;



import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import event.model.ChatPresenceState;
import event.model.ChatTab;
import codecs.ListCodec;
import com.garnoro.close.persistence.CloseDatabase;
import androidx.room.util.CursorUtil;
import app.model2.Chat;
import app.model2.LocalChatState;
import app.chat3.ChatWithState;

import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;

public final class ChatLoadQuery implements Callable {
    /**
     * 0 maps a plain chat row; any other value maps the chat joined with local_chat_state. The
     * value must match the SQL of query, since the two branches look up different column names.
     */
    public final int kind;
    public final ChatDao dao;
    /**
     * Held for the life of this object and reused on every call; released in finalize.
     */
    public final RoomSQLiteQuery query;

    public ChatLoadQuery(ChatDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    ChatDao dao = this.dao;
                    CloseDatabase db = dao.__db;
                    ListCodec listConverter = dao.listConverter;
                    // Unlike ChatDao.findById, nothing here releases the query, because it is run
                    // again on later calls.
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    Object result;
                    try {
                        // getColumnIndexOrThrow throws when the query lacks one of these columns,
                        // so kind 0 needs a query that selects the full chat row.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int showIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showId");
                        int adminUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adminUserId");
                        int unreadMessagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadMessages");
                        int userIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userIds");
                        int invitedUserIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invitedUserIds");
                        int invitedPhoneNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invitedPhoneNumbers");
                        int publicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publicId");
                        result = null;
                        // Only the first row counts; an id with no chat gives null, which the
                        // LiveData or Flow then emits.
                        if (cursor.moveToFirst()) {
                            long id = cursor.getLong(idIndex);
                            long showId = cursor.getLong(showIdIndex);
                            long adminUserId = cursor.getLong(adminUserIdIndex);
                            long unreadMessages = cursor.getLong(unreadMessagesIndex);
                            List userIds = listConverter.decode(cursor.isNull(userIdsIndex) ? null : cursor.getString(userIdsIndex));
                            List invitedUserIds = listConverter.decode(cursor.isNull(invitedUserIdsIndex) ? null : cursor.getString(invitedUserIdsIndex));
                            String phoneNumbers = cursor.isNull(invitedPhoneNumbersIndex) ? null : cursor.getString(invitedPhoneNumbersIndex);
                            // The phone-number column goes through idListConverter, while the two
                            // user-id columns use listConverter.
                            List invitedPhoneNumbers = dao.idListConverter.fromIdString(phoneNumbers);
                            String publicId = null;
                            if (!cursor.isNull(publicIdIndex)) {
                                publicId = cursor.getString(publicIdIndex);
                            }
                            result = new Chat(id, showId, adminUserId, unreadMessages, userIds, invitedUserIds, invitedPhoneNumbers, publicId);
                        }
                    } finally {
                        cursor.close();
                    }
                    return result;
                }
            default:
                {
                    ChatDao dao = this.dao;
                    CloseDatabase db = dao.__db;
                    ListCodec listConverter = dao.listConverter;
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    Object result;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int showIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showId");
                        int adminUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adminUserId");
                        int unreadMessagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadMessages");
                        int userIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userIds");
                        int invitedUserIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invitedUserIds");
                        int invitedPhoneNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invitedPhoneNumbers");
                        int publicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publicId");
                        // These seven state columns come from the left-joined local_chat_state
                        // table, and a missing column throws. Kind 1 therefore needs a query that
                        // selects them, such as the join in ChatDao.getChatWithLocalState.
                        int localChatStateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localChatStateId");
                        int chatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                        int notDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notDownloadedChatMessages");
                        int unreadChatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadChatMessages");
                        int unreadInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadInfoMessages");
                        int lastTabIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastOpenedTabIndex");
                        int presenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatPresenceState");
                        result = null;
                        if (cursor.moveToFirst()) {
                            long id = cursor.getLong(idIndex);
                            long showId = cursor.getLong(showIdIndex);
                            long adminUserId = cursor.getLong(adminUserIdIndex);
                            long unreadMessages = cursor.getLong(unreadMessagesIndex);
                            List userIds = listConverter.decode(cursor.isNull(userIdsIndex) ? null : cursor.getString(userIdsIndex));
                            List invitedUserIds = listConverter.decode(cursor.isNull(invitedUserIdsIndex) ? null : cursor.getString(invitedUserIdsIndex));
                            String phoneNumbers = cursor.isNull(invitedPhoneNumbersIndex) ? null : cursor.getString(invitedPhoneNumbersIndex);
                            List invitedPhoneNumbers = dao.idListConverter.fromIdString(phoneNumbers);
                            String publicId = cursor.isNull(publicIdIndex) ? null : cursor.getString(publicIdIndex);
                            Chat chat = new Chat(id, showId, adminUserId, unreadMessages, userIds, invitedUserIds, invitedPhoneNumbers, publicId);
                            LocalChatState localChatState;
                            // The joined local state is absent when all of its columns are null
                            if (cursor.isNull(localChatStateIdIndex) && cursor.isNull(chatIdIndex) && cursor.isNull(notDownloadedIndex) && cursor.isNull(unreadChatIndex)
                                    && (cursor.isNull(unreadInfoIndex) && (cursor.isNull(lastTabIndex) && cursor.isNull(presenceIndex)))) {
                                // For example, chat 5 with no state row has NULL in all seven
                                // columns, so the result is ChatWithState(chat, null).
                                localChatState = null;
                            } else {
                                // Reached when at least one state column is non-null.
                                long localChatStateId = cursor.getLong(localChatStateIdIndex);
                                long chatId = cursor.getLong(chatIdIndex);
                                long notDownloaded = cursor.getLong(notDownloadedIndex);
                                long unreadChat = cursor.getLong(unreadChatIndex);
                                long unreadInfo = cursor.getLong(unreadInfoIndex);
                                // A null tab index is passed on to toChatTab as null rather than
                                // read as 0.
                                Integer tabIndex = cursor.isNull(lastTabIndex) ? null : Integer.valueOf(cursor.getInt(lastTabIndex));
                                ChatTab lastOpenedTab = ChatConverters.toChatTab(tabIndex);
                                String presence;
                                if (cursor.isNull(presenceIndex)) {
                                    presence = null;
                                } else {
                                    presence = cursor.getString(presenceIndex);
                                }
                                ChatPresenceState presenceState = null;
                                if (presence != null) {
                                    // The stored text must be the exact name of a
                                    // ChatPresenceState constant; valueOf throws
                                    // IllegalArgumentException for any other text.
                                    presenceState = ChatPresenceState.valueOf(presence);
                                }
                                localChatState = new LocalChatState(localChatStateId, chatId, notDownloaded, unreadChat, unreadInfo, lastOpenedTab, presenceState);
                            }
                            // The chat is always present here; only the state part may be null.
                            result = new ChatWithState(chat, localChatState);
                        }
                    } finally {
                        cursor.close();
                    }
                    return result;
                }
        }
    }

    @Override
    public final void finalize() {
        // Both branches release the query in the same way, giving it back to Room's pool; after
        // this the statement must not be run again.
        switch (kind) {
            case 0:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }
}
