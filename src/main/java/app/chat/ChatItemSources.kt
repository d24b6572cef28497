package app.chat

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.chat.dao.ChatMessageGroupQuery
import app.chat.dao.DatabaseCallable
import app.chat.dao.RowQueryCallable
import java.util.concurrent.Callable

/**
 * Observes what the messages of chat [chatId] refer to -- purchased item collections, shop products,
 * surveys and timetables, each with its message uuid -- and hands every emission to the view model's
 * [ChatStateUpdater] cases 0 to 3, which fill its maps and rebuild the shown items.
 */
fun ChatViewModel.observeMessageItems(chatId: Long) {
    val messages = "(SELECT uuid FROM chat_message WHERE chatId = ?)"
    fun statement(sql: String) = RoomSQLiteQuery.acquire(sql, 1).apply { bindLong(1, chatId) }
    fun source(database: RoomDatabase, tables: Array<String>, callable: Callable<*>, caseId: Int) {
        val updater = ChatStateUpdater(this, caseId)
        @Suppress("UNCHECKED_CAST")
        chatContent.addSource(database.invalidationTracker.createLiveData(tables + "chat_message", true, callable as Callable<Any?>)) { updater(it) }
    }
    val collectionDao = chatMessageService.purchasedItemCollectionService.purchasedItemCollectionDao
    source(collectionDao.database,
        arrayOf("purchased_item_property", "purchased_item", "purchased_item_collection", "chat_message_x_purchased_item_collection"),
        ChatMessageGroupQuery(collectionDao, statement("SELECT * FROM chat_message_x_purchased_item_collection WHERE chatMessageUuid IN $messages"), 1), 0)
    val shopProductDao = chatMessageService.shopProductService.dao
    source(shopProductDao.database, arrayOf("shop_product_property", "shop_product", "chat_message_x_shop_product"),
        DatabaseCallable(0, statement("SELECT * FROM chat_message_x_shop_product WHERE chatMessageUuid IN $messages"), shopProductDao), 1)
    val surveyDao = surveyService.surveyDao
    source(surveyDao.database, arrayOf("survey_question_option", "survey_question", "survey"),
        RowQueryCallable(surveyDao, statement("SELECT * FROM survey WHERE chatMessageUuid IN $messages"), 0), 2)
    val timetableDao = chatMessageService.timetableService.timetableDao
    source(timetableDao.database, arrayOf("timetable_time_slot", "timetable", "chat_message_x_timetable"),
        DatabaseCallable(1, statement("SELECT * FROM chat_message_x_timetable WHERE chatMessageUuid IN $messages"), timetableDao), 3)
}
