package app.chat.dao




import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import app.model2.ChatMessage
import event.model.MessageOrigin
import java.util.concurrent.Callable

// Variants 0 and 1 read all matching rows inside a transaction; any other variant reads the first row only.
class ChatMessageQuery(
    val dao: ChatMessageDao,
    val statement: RoomSQLiteQuery,
    val variant: Int,
) : Callable<Any?> {

    /**
     * All three variants release the same statement; the split only mirrors the variant switch in
     * call(), so releasing depends on this object being finalized rather than on call() finishing.
     */
    fun finalize() {
        when (this.variant) {
            0 -> this.statement.release()
            1 -> this.statement.release()
            else -> this.statement.release()
        }
    }

    /**
     * Returns a List<ChatMessage> for variants 0 and 1, and a single ChatMessage or null for any
     * other variant, so callers must cast by variant.
     */
    override fun call(): Any? {
        when (this.variant) {
            0 -> {
                val database = this.dao.database
                // The transaction wraps only a read, so every row in the list comes from one
                // consistent snapshot even if the cursor fills in windows.
                database.beginTransaction()
                try {
                    // The false argument is passed through unchanged; the cursor must be closed in
                    // the inner finally before endTransaction runs in the outer one.
                    val cursor = query(database, this.statement, false, null)
                    try {
                        // Indexes are looked up by column name once per query rather than per row,
                        // so the SELECT may reorder or add columns without breaking the mapping.
                        val uuidIndex = getColumnIndexOrThrow(cursor, "uuid")
                        val chatIdIndex = getColumnIndexOrThrow(cursor, "chatId")
                        val stickyIndex = getColumnIndexOrThrow(cursor, "sticky")
                        val fromUserIdIndex =
                            getColumnIndexOrThrow(cursor, "fromUserId")
                        val toUserIdIndex = getColumnIndexOrThrow(cursor, "toUserId")
                        val messageTimeIndex =
                            getColumnIndexOrThrow(cursor, "messageTime")
                        val typeIndex = getColumnIndexOrThrow(cursor, "type")
                        val bodyIndex = getColumnIndexOrThrow(cursor, "body")
                        val buttonTextIndex =
                            getColumnIndexOrThrow(cursor, "buttonText")
                        val urlIndex = getColumnIndexOrThrow(cursor, "url")
                        val openUrlInAppIndex =
                            getColumnIndexOrThrow(cursor, "openUrlInApp")
                        val widthIndex = getColumnIndexOrThrow(cursor, "width")
                        val heightIndex = getColumnIndexOrThrow(cursor, "height")
                        val originIndex = getColumnIndexOrThrow(cursor, "origin")
                        val backgroundColorIndex =
                            getColumnIndexOrThrow(cursor, "backgroundColor")
                        val textColorIndex = getColumnIndexOrThrow(cursor, "textColor")
                        val carouselIndex = getColumnIndexOrThrow(cursor, "carousel")
                        val carouselSortOrderIndex =
                            getColumnIndexOrThrow(cursor, "carouselSortOrder")
                        val titleIndex = getColumnIndexOrThrow(cursor, "title")
                        val descriptionIndex =
                            getColumnIndexOrThrow(cursor, "description")
                        val sortOrderIndex = getColumnIndexOrThrow(cursor, "sortOrder")
                        val updatedAtIndex = getColumnIndexOrThrow(cursor, "updatedAt")
                        val localStateFlagsIndex =
                            getColumnIndexOrThrow(cursor, "localStateFlags")
                        // cursor.count only sets the starting capacity; an empty result gives an
                        // empty list, never null.
                        val arrayList =
                            ArrayList<ChatMessage>(cursor.count)
                        while (cursor.moveToNext()) {
                            val uuid =
                                if (!cursor.isNull(uuidIndex)) cursor.getString(uuidIndex) else null
                            val chatId = cursor.getLong(chatIdIndex)
                            // Booleans are stored as integers: 0 is false and any other value, for
                            // example 2, is true.
                            val sticky = cursor.getInt(stickyIndex) != 0
                            val fromUserId = cursor.getLong(fromUserIdIndex)
                            val toUserId = cursor.getLong(toUserIdIndex)
                            // A NULL messageTime is passed on as null rather than read with
                            // getLong, which would turn NULL into 0.
                            val messageTime = ChatConverters.toDate(
                                if (!cursor.isNull(messageTimeIndex)) cursor.getLong(
                                    messageTimeIndex
                                ) else null
                            )
                            val type = if (!cursor.isNull(typeIndex)) cursor.getString(typeIndex) else null
                            val body = if (!cursor.isNull(bodyIndex)) cursor.getString(bodyIndex) else null
                            val buttonText =
                                if (!cursor.isNull(buttonTextIndex)) cursor.getString(buttonTextIndex) else null
                            val url = if (!cursor.isNull(urlIndex)) cursor.getString(urlIndex) else null
                            val openUrlInApp = cursor.getInt(openUrlInAppIndex) != 0
                            val width = cursor.getInt(widthIndex)
                            val height = cursor.getInt(heightIndex)
                            // valueOf throws IllegalArgumentException for a stored name that
                            // matches no MessageOrigin constant, which aborts the whole read and
                            // rolls back the transaction.
                            val origin =
                                if (!cursor.isNull(originIndex)) MessageOrigin.valueOf(
                                    cursor.getString(originIndex)
                                ) else null
                            val backgroundColor =
                                if (!cursor.isNull(backgroundColorIndex)) cursor.getString(
                                    backgroundColorIndex
                                ) else null
                            val textColor = if (!cursor.isNull(textColorIndex)) cursor.getString(
                                textColorIndex
                            ) else null
                            val carousel =
                                if (!cursor.isNull(carouselIndex)) cursor.getString(carouselIndex) else null
                            // Boxed as Long? so a NULL carouselSortOrder stays null instead of
                            // becoming 0.
                            val carouselSortOrder =
                                if (!cursor.isNull(carouselSortOrderIndex)) cursor.getLong(
                                    carouselSortOrderIndex
                                ) else null
                            val title =
                                if (!cursor.isNull(titleIndex)) cursor.getString(titleIndex) else null
                            val description =
                                if (!cursor.isNull(descriptionIndex)) cursor.getString(
                                    descriptionIndex
                                ) else null
                            val item = ChatMessage(
                                uuid!!, chatId, sticky, fromUserId, toUserId, messageTime!!, type!!, body,
                                buttonText, url, openUrlInApp, width, height, origin!!, backgroundColor,
                                textColor, carousel, carouselSortOrder, title, description
                            )

                            // sortOrder is read with getLong without a null check, so a NULL here
                            // comes back as 0.
                            item.sortOrder = cursor.getLong(sortOrderIndex)
                            // The updatedAt column fills lastModified; the property name differs
                            // from the column name.
                            item.lastModified = (ChatConverters.toDate()!!
                                if (!cursor.isNull(updatedAtIndex)) cursor.getLong(
                                    updatedAtIndex
                                ) else null
                            )
                            // localStateFlags is read straight into retryCount; a NULL value
                            // yields 0.
                            item.retryCount = cursor.getInt(localStateFlagsIndex)
                            arrayList.add(item)
                        }
                        // Marked successful only after every row is mapped; any exception skips
                        // this line and endTransaction rolls back.
                        database.setTransactionSuccessful()
                        return arrayList
                    } finally {
                        cursor.close()
                    }
                } finally {
                    database.endTransaction()
                }
            }

            // Same row mapping as variant 0; any change to the column set or to ChatMessage's
            // constructor must be made in both branches and in the else branch.
            1 -> {
                val database = this.dao.database
                database.beginTransaction()
                try {
                    val cursor = query(database, this.statement, false, null)
                    try {
                        val uuidIndex = getColumnIndexOrThrow(cursor, "uuid")
                        val chatIdIndex = getColumnIndexOrThrow(cursor, "chatId")
                        val stickyIndex = getColumnIndexOrThrow(cursor, "sticky")
                        val fromUserIdIndex =
                            getColumnIndexOrThrow(cursor, "fromUserId")
                        val toUserIdIndex = getColumnIndexOrThrow(cursor, "toUserId")
                        val messageTimeIndex =
                            getColumnIndexOrThrow(cursor, "messageTime")
                        val typeIndex = getColumnIndexOrThrow(cursor, "type")
                        val bodyIndex = getColumnIndexOrThrow(cursor, "body")
                        val buttonTextIndex =
                            getColumnIndexOrThrow(cursor, "buttonText")
                        val urlIndex = getColumnIndexOrThrow(cursor, "url")
                        val openUrlInAppIndex =
                            getColumnIndexOrThrow(cursor, "openUrlInApp")
                        val widthIndex = getColumnIndexOrThrow(cursor, "width")
                        val heightIndex = getColumnIndexOrThrow(cursor, "height")
                        val originIndex = getColumnIndexOrThrow(cursor, "origin")
                        val backgroundColorIndex =
                            getColumnIndexOrThrow(cursor, "backgroundColor")
                        val textColorIndex = getColumnIndexOrThrow(cursor, "textColor")
                        val carouselIndex = getColumnIndexOrThrow(cursor, "carousel")
                        val carouselSortOrderIndex =
                            getColumnIndexOrThrow(cursor, "carouselSortOrder")
                        val titleIndex = getColumnIndexOrThrow(cursor, "title")
                        val descriptionIndex =
                            getColumnIndexOrThrow(cursor, "description")
                        val sortOrderIndex = getColumnIndexOrThrow(cursor, "sortOrder")
                        val updatedAtIndex = getColumnIndexOrThrow(cursor, "updatedAt")
                        val localStateFlagsIndex =
                            getColumnIndexOrThrow(cursor, "localStateFlags")
                        val arrayList =
                            ArrayList<ChatMessage>(cursor.count)
                        while (cursor.moveToNext()) {
                            val uuid =
                                if (!cursor.isNull(uuidIndex)) cursor.getString(uuidIndex) else null
                            val chatId = cursor.getLong(chatIdIndex)
                            val sticky = cursor.getInt(stickyIndex) != 0
                            val fromUserId = cursor.getLong(fromUserIdIndex)
                            val toUserId = cursor.getLong(toUserIdIndex)
                            val messageTime = ChatConverters.toDate(
                                if (!cursor.isNull(messageTimeIndex)) cursor.getLong(
                                    messageTimeIndex
                                ) else null
                            )
                            val type = if (!cursor.isNull(typeIndex)) cursor.getString(typeIndex) else null
                            val body = if (!cursor.isNull(bodyIndex)) cursor.getString(bodyIndex) else null
                            val buttonText =
                                if (!cursor.isNull(buttonTextIndex)) cursor.getString(buttonTextIndex) else null
                            val url = if (!cursor.isNull(urlIndex)) cursor.getString(urlIndex) else null
                            val openUrlInApp = cursor.getInt(openUrlInAppIndex) != 0
                            val width = cursor.getInt(widthIndex)
                            val height = cursor.getInt(heightIndex)
                            val origin =
                                if (!cursor.isNull(originIndex)) MessageOrigin.valueOf(
                                    cursor.getString(originIndex)
                                ) else null
                            val backgroundColor =
                                if (!cursor.isNull(backgroundColorIndex)) cursor.getString(
                                    backgroundColorIndex
                                ) else null
                            val textColor = if (!cursor.isNull(textColorIndex)) cursor.getString(
                                textColorIndex
                            ) else null
                            val carousel =
                                if (!cursor.isNull(carouselIndex)) cursor.getString(carouselIndex) else null
                            val carouselSortOrder =
                                if (!cursor.isNull(carouselSortOrderIndex)) cursor.getLong(
                                    carouselSortOrderIndex
                                ) else null
                            val title =
                                if (!cursor.isNull(titleIndex)) cursor.getString(titleIndex) else null
                            val description =
                                if (!cursor.isNull(descriptionIndex)) cursor.getString(
                                    descriptionIndex
                                ) else null
                            val item = ChatMessage(
                                uuid!!, chatId, sticky, fromUserId, toUserId, messageTime!!, type!!, body,
                                buttonText, url, openUrlInApp, width, height, origin!!, backgroundColor,
                                textColor, carousel, carouselSortOrder, title, description
                            )

                            item.sortOrder = cursor.getLong(sortOrderIndex)
                            item.lastModified = (ChatConverters.toDate()!!
                                if (!cursor.isNull(updatedAtIndex)) cursor.getLong(
                                    updatedAtIndex
                                ) else null
                            )
                            item.retryCount = cursor.getInt(localStateFlagsIndex)
                            arrayList.add(item)
                        }
                        // Reached only when the loop finished without throwing, so a failed row
                        // never commits.
                        database.setTransactionSuccessful()
                        return arrayList
                    } finally {
                        cursor.close()
                    }
                } finally {
                    database.endTransaction()
                }
            }

            else -> {
                // No transaction here: only one row is read, so there is no multi-row snapshot to
                // keep consistent.
                val cursor = query(dao.database, this.statement, false, null)
                try {
                    // 1. Получаем индексы колонок
                    val uuidIndex = getColumnIndexOrThrow(cursor, "uuid")
                    val chatIdIndex = getColumnIndexOrThrow(cursor, "chatId")
                    val stickyIndex = getColumnIndexOrThrow(cursor, "sticky")
                    val fromUserIdIndex = getColumnIndexOrThrow(cursor, "fromUserId")
                    val toUserIdIndex = getColumnIndexOrThrow(cursor, "toUserId")
                    val messageTimeIndex = getColumnIndexOrThrow(cursor, "messageTime")
                    val typeIndex = getColumnIndexOrThrow(cursor, "type")
                    val bodyIndex = getColumnIndexOrThrow(cursor, "body")
                    val buttonTextIndex = getColumnIndexOrThrow(cursor, "buttonText")
                    val urlIndex = getColumnIndexOrThrow(cursor, "url")
                    val openUrlInAppIndex = getColumnIndexOrThrow(cursor, "openUrlInApp")
                    val widthIndex = getColumnIndexOrThrow(cursor, "width")
                    val heightIndex = getColumnIndexOrThrow(cursor, "height")
                    val originIndex = getColumnIndexOrThrow(cursor, "origin")
                    val backgroundColorIndex = getColumnIndexOrThrow(cursor, "backgroundColor")
                    val textColorIndex = getColumnIndexOrThrow(cursor, "textColor")
                    val carouselIndex = getColumnIndexOrThrow(cursor, "carousel")
                    val carouselSortOrderIndex = getColumnIndexOrThrow(cursor, "carouselSortOrder")
                    val titleIndex = getColumnIndexOrThrow(cursor, "title")
                    val descriptionIndex = getColumnIndexOrThrow(cursor, "description")
                    val sortOrderIndex = getColumnIndexOrThrow(cursor, "sortOrder")
                    val updatedAtIndex = getColumnIndexOrThrow(cursor, "updatedAt")
                    val localStateFlagsIndex = getColumnIndexOrThrow(cursor, "localStateFlags")

                    // 2. Если есть результат, строим объект
                    return if (cursor.moveToFirst()) {
                        // Constructor arguments are positional and must stay in the same order as
                        // ChatMessage's parameters; a swap of two same-typed fields such as
                        // fromUserId and toUserId would still compile.
                        val item = ChatMessage(
                            (if (!cursor.isNull(uuidIndex)) cursor.getString(uuidIndex) else null)!!,
                            cursor.getLong(chatIdIndex),
                            cursor.getInt(stickyIndex) != 0,
                            cursor.getLong(fromUserIdIndex),
                            cursor.getLong(toUserIdIndex),
                            (ChatConverters.toDate()!!
                                if (!cursor.isNull(messageTimeIndex)) cursor.getLong(
                                    messageTimeIndex
                                ) else null
                            ),
                            (if (!cursor.isNull(typeIndex)) cursor.getString(typeIndex) else null)!!,
                            if (!cursor.isNull(bodyIndex)) cursor.getString(bodyIndex) else null,
                            if (!cursor.isNull(buttonTextIndex)) cursor.getString(buttonTextIndex) else null,
                            if (!cursor.isNull(urlIndex)) cursor.getString(urlIndex) else null,
                            cursor.getInt(openUrlInAppIndex) != 0,
                            cursor.getInt(widthIndex),
                            cursor.getInt(heightIndex),
                            (if (!cursor.isNull(originIndex)) MessageOrigin.valueOf(cursor.getString(originIndex)) else null)!!,
                            if (!cursor.isNull(backgroundColorIndex)) cursor.getString(backgroundColorIndex) else null,
                            if (!cursor.isNull(textColorIndex)) cursor.getString(textColorIndex) else null,
                            if (!cursor.isNull(carouselIndex)) cursor.getString(carouselIndex) else null,
                            if (!cursor.isNull(carouselSortOrderIndex)) cursor.getLong(carouselSortOrderIndex) else null,
                            if (!cursor.isNull(titleIndex)) cursor.getString(titleIndex) else null,
                            if (!cursor.isNull(descriptionIndex)) cursor.getString(descriptionIndex) else null
                        )

                        // As in the list variants, sortOrder and localStateFlags are read without
                        // null checks, so NULL becomes 0.
                        item.sortOrder = cursor.getLong(sortOrderIndex)
                        item.lastModified = (ChatConverters.toDate()!!
                            if (!cursor.isNull(updatedAtIndex)) cursor.getLong(
                                updatedAtIndex
                            ) else null
                        )
                        // Same column-to-property mapping as the list variants: localStateFlags is
                        // stored in retryCount.
                        item.retryCount = cursor.getInt(localStateFlagsIndex)
                        item
                    } else {
                        null
                    }
                } finally {
                    // 3. Всегда закрываем курсор в finally
                    cursor.close()
                }
            }
        }
    }
}
