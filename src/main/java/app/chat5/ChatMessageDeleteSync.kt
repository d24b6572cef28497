/*
 * Removes local data for a batch of deleted chat messages, then reports the deletions through the
 * chat message API facade. For each message, a branch chosen by its type first unlinks the
 * attached shop product, survey, timetable or purchased item collection. It removes the shared
 * record only when no other chat message still links to it. Every message then loses its
 * chat-message image and its own row through the repository's DAOs. After the loop, one call
 * passes all processed UUIDs with the DELETED source, so local cleanup always runs before that
 * call.
 */
package app.chat5


import app.model2.ImageKey
import app.chat.ChatStateUpdater
import app.model2.ChatMessage
import callback.ChatMessageSource
import com.garnoro.close.model.transfer.AllMarkChatMessageUuids
import com.garnoro.close.model.transfer.ChatMessageUuid
import event.model.ImageType
/**
 * Holds the messages to clean up, the repository that exposes every service and DAO used here, and
 * the updater handed to the final mark call.
 */
class ChatMessageDeleteSync(
    private val messages: List<ChatMessage>,
    private val repository: ChatMessageRepository,
    private val context: ChatStateUpdater
) {
    /**
     * Runs sequentially with no error handling, so an exception from a DAO stops the loop, leaving
     * earlier messages cleaned and the mark call never made.
     */
    suspend fun syncDeletedMessages() {
        for (message in messages) {
            val uuid = message.uuid

            when (message.type) {
                ChatMessageType.SHOP_SELL_ONCE -> {
                    val shopProductService = repository.shopProductService
                    val shopProductDao = shopProductService.dao

                    val chatMessageShopProduct = shopProductDao.getChatMessageProduct(uuid)
                    if (chatMessageShopProduct != null) {
                        shopProductDao.deleteChatMessageShopProduct(chatMessageShopProduct)

                        // The link is deleted before the remaining links are counted, so an empty
                        // result means this message was the last one pointing at the product; with
                        // two messages sharing it, the first deletion leaves one link and keeps
                        // the product.
                        val chatMessageShopProducts = shopProductDao.getChatMessageProductsWithShopProductUuid(chatMessageShopProduct.shopProductUuid)
                        if (chatMessageShopProducts.isEmpty()) {
                            val shopProduct = shopProductDao.getShopProductWithoutChatMessage(chatMessageShopProduct.shopProductUuid)
                            if (shopProduct != null) {
                                shopProductDao.deleteShopProduct(shopProduct)
                            }
                        }
                    }
                }
                ChatMessageType.SURVEY -> {
                    val surveyService = repository.surveyService
                    val surveyDao = surveyService.surveyDao

                    val survey = surveyDao.getSurveyByChatMessageUuid(uuid)
                    if (survey != null) {
                        surveyDao.deleteSurvey(survey.survey)

                        // Here the survey row itself is deleted, and the remaining-link query then
                        // uses its surveyId; when that returns nothing, each question of the
                        // loaded survey is written back through updateQuestion rather than
                        // deleted.
                        val chatMessageSurveys2 = surveyDao.getChatMessagesBySurveyId(survey.survey.surveyId)
                        if (chatMessageSurveys2.isEmpty()) {
                            survey.questions.forEach {
                                surveyDao.updateQuestion(it.surveyQuestion)
                            }
                        }
                    }
                }
                ChatMessageType.TIMETABLE -> {
                    val timetableService = repository.timetableService
                    val timetableDao = timetableService.timetableDao

                    val chatMessageTimetable = timetableDao.getChatMessageTimetable(uuid)
                    if (chatMessageTimetable != null) {
                        timetableDao.deleteChatMessageTimetable(chatMessageTimetable)

                        // Same last-link rule as the shop product branch: the timetable is removed
                        // only once no chat message timetable refers to its UUID.
                        val chatMessageTimetables = timetableDao.getAllChatMessageTimetablesWithTimetableUuid(chatMessageTimetable.timetableUuid)
                        if (chatMessageTimetables.isEmpty()) {
                            val timetable = timetableDao.getTimetable(chatMessageTimetable.timetableUuid)
                            if (timetable != null) {
                                timetableDao.deleteTimetable(timetable)
                            }
                        }
                    }
                }
                ChatMessageType.PURCHASED_ITEM_COLLECTION -> {
                    val purchasedItemImageSync = repository.purchasedItemCollectionService
                    val purchasedItemDao = purchasedItemImageSync.purchasedItemCollectionDao

                    val chatLink = purchasedItemDao.getPurchasedItemCollectionChatMessage(uuid)
                    if (chatLink != null) {
                        purchasedItemDao.deletePurchasedItemChatLink(chatLink)

                        val chatLinks = purchasedItemDao.getPurchasedItemChatLinksWithCollectionUuid(chatLink.purchasedItemCollectionUuid)
                        if (chatLinks.isEmpty()) {
                            val purchasedItemCollectionWithRelated = purchasedItemDao.findCollection(chatLink.purchasedItemCollectionUuid)
                            if (purchasedItemCollectionWithRelated != null) {
                                // Attributes may be null, in which case an item contributes no
                                // image deletions; each attribute's image key is deleted before
                                // the collection row goes.
                                for (purchasedItemWithRelated in purchasedItemCollectionWithRelated.purchasedItems) {
                                    purchasedItemWithRelated.purchasedItem.attributes?.forEach {
                                        val imageKey = it.imageKey
                                        purchasedItemImageSync.imageService.deleteImage(imageKey)
                                    }
                                }

                                // Runs with the collection still loaded and before its row is
                                // deleted.
                                purchasedItemImageSync.PurchasedItemImageSync(purchasedItemCollectionWithRelated)
                                purchasedItemDao.deletePurchasedItemCollection(purchasedItemCollectionWithRelated.purchasedItemCollection)
                            }
                        }
                    }
                }
                else -> {
                    // NOTE: Nothing to do here
                }
            }

            // Reached for every message type, including the else branch; the key pairs the
            // CHAT_MESSAGE image type with the message UUID.
            val imageKey = ImageKey(ImageType.CHAT_MESSAGE, uuid)
            repository.imageService.deleteImage(imageKey)
            repository.imageService.clearImage(imageKey)

            val dao = repository.chatMessageDao
            // The message row is cleared last, after its linked data and image.
            dao.clearChatMessage(message)
        }

        // Built from the whole input list, so messages of any type are included; an empty list
        // skips the API call entirely.
        val deletedUuids = messages.mapTo(ArrayList()) { ChatMessageUuid(it.uuid) }
        if (deletedUuids.isNotEmpty()) {
            val uuids = AllMarkChatMessageUuids()
            uuids.deletedChatMessageUuids = deletedUuids
            repository.chatMessageApiFacade.markChatMessagesAsReceived(
                uuids,
                ChatMessageSource.DELETED,
                context,
            )
        }
    }
}
