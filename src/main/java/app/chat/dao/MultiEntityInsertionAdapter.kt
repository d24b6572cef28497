/*
 * Provides one Room insertion adapter for fourteen tables. tableIndex picks, in both createQuery
 * and bind, the INSERT statement and the entity class whose fields fill its placeholders. Room
 * prepares the statement from createQuery and calls bind for each entity, so the two when blocks
 * must agree on index, column order and placeholder count. bind casts the Any argument to the
 * expected class and binds fields to 1-based positions, writing SQL NULL for null references.
 * Indexes 0 to 12 have their own branches, and every other value falls through to the shortcuts
 * table.
 */
package app.chat.dao

import androidx.room.RoomDatabase
import androidx.room.EntityInsertionAdapter
import app.model2.ChatMessagePurchasedItemCollection
import app.model2.ChatMessageShopProduct
import app.model2.ChatMessageTimetable
import app.model2.EventTypeTranslation
import app.model2.Invitation
import app.model2.Publisher
import app.model2.PurchasedItem
import app.model2.PurchasedItemCollection
import app.model2.PurchasedItemProperty
import app.model2.ShopProductProperty
import app.model2.SurveyAnswer
import app.model2.SurveyQuestion
import app.model2.SurveyQuestionOption
import nu.veldezo.event_core.data.model.Shortcut
import androidx.sqlite.db.SupportSQLiteStatement
// tableIndex selects the entity type and the table this adapter writes to.
class MultiEntityInsertionAdapter(database: RoomDatabase, val tableIndex: Int) :
    EntityInsertionAdapter<Any>(database) {

    /**
     * Room calls this when it needs a compiled statement. The text depends only on tableIndex,
     * which is fixed at construction, so a reused statement keeps matching bind.
     */
    override fun createQuery(): String {
        return when (tableIndex) {
            // Most branches use INSERT OR REPLACE, so a row that conflicts on a unique or primary
            // key is deleted and the new row is written in its place.
            0 -> "INSERT OR REPLACE INTO `chat_message_x_timetable` (`chatMessageUuid`,`timetableUuid`) VALUES (?,?)"
            1 -> "INSERT OR REPLACE INTO `invitation` (`id`,`chatId`,`showId`,`invitedByUserId`,`purchasedItemCollectionUuid`) VALUES (?,?,?,?,?)"
            2 -> "INSERT OR REPLACE INTO `purchased_item_collection` (`uuid`) VALUES (?)"
            // purchased_item lists 21 columns and 21 placeholders, and branch 3 of bind fills
            // positions 1 to 21 in exactly this order.
            3 -> "INSERT OR REPLACE INTO `purchased_item` (`uuid`,`purchasedItemCollectionUuid`,`typeCode`,`templateCode`,`sortOrder`,`scanCode`,`humanReadableCode`,`numberOfImages`,`numberOfTicketImages`,`name`,`description`,`currency`,`price`,`tax`,`priceInclTax`,`infoUrl`,`infoButtonText`,`buyMoreUrl`,`buyMoreButtonText`,`receiver`,`receiverState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            4 -> "INSERT OR REPLACE INTO `purchased_item_property` (`uuid`,`purchasedItemUuid`,`groupCode`,`groupSortOrder`,`groupName`,`keyCode`,`keySortOrder`,`keyName`,`value`) VALUES (?,?,?,?,?,?,?,?,?)"
            5 -> "INSERT OR REPLACE INTO `chat_message_x_purchased_item_collection` (`chatMessageUuid`,`purchasedItemCollectionUuid`) VALUES (?,?)"
            // survey_question takes ten values, the last two of which, valueInt and valueString,
            // may be NULL.
            6 -> "INSERT OR REPLACE INTO `survey_question` (`id`,`surveyId`,`name`,`description`,`questionType`,`minimumValue`,`maximumValue`,`maximumLength`,`valueInt`,`valueString`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            7 -> "INSERT OR REPLACE INTO `survey_question_option` (`uuid`,`surveyQuestionId`,`value`,`name`,`sortOrder`) VALUES (?,?,?,?,?)"
            // survey_answer uses INSERT OR ABORT with nullif(?, 0) on id. An id of 0 is stored as
            // NULL, which SQLite replaces with a generated rowid when id is the INTEGER PRIMARY
            // KEY, while an existing nonzero id aborts with a constraint error instead of
            // replacing the row.
            8 -> "INSERT OR ABORT INTO `survey_answer` (`id`,`surveyQuestionId`,`chatId`,`valueInt`,`valueString`) VALUES (nullif(?, 0),?,?,?,?)"
            // event_type_translation puts id last, so its nullif placeholder is parameter 4,
            // matching position 4 in bind.
            9 -> "INSERT OR ABORT INTO `event_type_translation` (`eventType`,`label`,`translation`,`id`) VALUES (?,?,?,nullif(?, 0))"
            10 -> "INSERT OR REPLACE INTO `publisher` (`id`,`uuid`,`name`,`privacyUrl`) VALUES (?,?,?,?)"
            // shop_product_property has the same nine columns as purchased_item_property, except
            // that the second is shopProductUuid.
            11 -> "INSERT OR REPLACE INTO `shop_product_property` (`uuid`,`shopProductUuid`,`groupCode`,`groupSortOrder`,`groupName`,`keyCode`,`keySortOrder`,`keyName`,`value`) VALUES (?,?,?,?,?,?,?,?,?)"
            12 -> "INSERT OR REPLACE INTO `chat_message_x_shop_product` (`chatMessageUuid`,`shopProductUuid`) VALUES (?,?)"
            else -> "INSERT OR REPLACE INTO `shortcuts` (`id`,`name`,`subtitle`,`description`,`btn_url`,`btn_text`) VALUES (?,?,?,?,?,?)"
        }
    }

    /**
     * entity must be the class this tableIndex expects. Otherwise the as cast throws
     * ClassCastException before anything is bound.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (tableIndex) {
            0 -> {
                // Join rows bind both UUIDs as text and write NULL for a missing one instead of
                // skipping it, so every placeholder gets a value.
                val chatMessageTimetable = entity as ChatMessageTimetable
                val chatMessageUuid = chatMessageTimetable.chatMessageUuid
                if (chatMessageUuid == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, chatMessageUuid)
                }
                val timetableUuid = chatMessageTimetable.timetableUuid
                if (timetableUuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, timetableUuid)
                }
            }
            1 -> {
                val invitation = entity as Invitation
                // invitationId fills the id column. The first four values are bound as longs with
                // no null check, and only the collection UUID may be NULL.
                statement.bindLong(1, invitation.invitationId)
                statement.bindLong(2, invitation.chatId)
                statement.bindLong(3, invitation.showId)
                statement.bindLong(4, invitation.invitedByUserId)
                val purchasedItemCollectionUuid = invitation.purchasedItemCollectionUuid
                if (purchasedItemCollectionUuid == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, purchasedItemCollectionUuid)
                }
            }
            2 -> {
                // The collection table has only the uuid column, so this branch binds a single
                // parameter.
                val purchasedItemCollection = entity as PurchasedItemCollection
                val uuid = purchasedItemCollection.uuid
                if (uuid == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, uuid)
                }
            }
            3 -> {
                val purchasedItem = entity as PurchasedItem
                val uuid = purchasedItem.uuid
                if (uuid == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, uuid)
                }
                val purchasedItemCollectionUuid = purchasedItem.purchasedItemCollectionUuid
                if (purchasedItemCollectionUuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, purchasedItemCollectionUuid)
                }
                // typeCode, templateCode and sortOrder are bound directly as longs, while
                // numberOfImages and numberOfTicketImages below are widened with toLong first.
                statement.bindLong(3, purchasedItem.typeCode)
                statement.bindLong(4, purchasedItem.templateCode)
                statement.bindLong(5, purchasedItem.sortOrder)
                val scanCode = purchasedItem.scanCode
                if (scanCode == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, scanCode)
                }
                val humanReadableCode = purchasedItem.humanReadableCode
                if (humanReadableCode == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, humanReadableCode)
                }
                statement.bindLong(8, purchasedItem.numberOfImages.toLong())
                statement.bindLong(9, purchasedItem.numberOfTicketImages.toLong())
                val name = purchasedItem.name
                if (name == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, name)
                }
                val description = purchasedItem.description
                if (description == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, description)
                }
                val currency = purchasedItem.currency
                if (currency == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, currency)
                }
                // price, tax and priceInclTax are nullable: null becomes SQL NULL, and any other
                // value is converted with toLong before binding.
                val price = purchasedItem.price
                if (price == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, price.toLong())
                }
                val tax = purchasedItem.tax
                if (tax == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, tax.toLong())
                }
                val priceInclTax = purchasedItem.priceInclTax
                if (priceInclTax == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, priceInclTax.toLong())
                }
                val infoUrl = purchasedItem.infoUrl
                if (infoUrl == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, infoUrl)
                }
                val infoButtonText = purchasedItem.infoButtonText
                if (infoButtonText == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, infoButtonText)
                }
                val buyMoreUrl = purchasedItem.buyMoreUrl
                if (buyMoreUrl == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, buyMoreUrl)
                }
                val buyMoreButtonText = purchasedItem.buyMoreButtonText
                if (buyMoreButtonText == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, buyMoreButtonText)
                }
                val receiver = purchasedItem.receiver
                if (receiver == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, receiver)
                }
                // receiverState fills the 21st and last placeholder of the purchased_item
                // statement.
                val receiverState = purchasedItem.receiverState
                if (receiverState == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, receiverState)
                }
            }
            4 -> {
                val purchasedItemProperty = entity as PurchasedItemProperty
                val uuid = purchasedItemProperty.uuid
                if (uuid == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, uuid)
                }
                val purchasedItemUuid = purchasedItemProperty.purchasedItemUuid
                if (purchasedItemUuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, purchasedItemUuid)
                }
                // Group and key codes and their sort orders are widened to long, and the text
                // fields between them follow the null-to-NULL rule.
                statement.bindLong(3, purchasedItemProperty.groupCode.toLong())
                statement.bindLong(4, purchasedItemProperty.groupSortOrder.toLong())
                val groupName = purchasedItemProperty.groupName
                if (groupName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, groupName)
                }
                statement.bindLong(6, purchasedItemProperty.keyCode.toLong())
                statement.bindLong(7, purchasedItemProperty.keySortOrder.toLong())
                val keyName = purchasedItemProperty.keyName
                if (keyName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, keyName)
                }
                val value = purchasedItemProperty.value
                if (value == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, value)
                }
            }
            5 -> {
                val chatMessagePurchasedItemCollection =
                    entity as ChatMessagePurchasedItemCollection
                val chatMessageUuid = chatMessagePurchasedItemCollection.chatMessageUuid
                if (chatMessageUuid == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, chatMessageUuid)
                }
                val purchasedItemCollectionUuid = chatMessagePurchasedItemCollection.purchasedItemCollectionUuid
                if (purchasedItemCollectionUuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, purchasedItemCollectionUuid)
                }
            }
            6 -> {
                val surveyQuestion = entity as SurveyQuestion
                // surveyQuestionId fills the id column and surveyId the second column, and both
                // are bound without a null check.
                statement.bindLong(1, surveyQuestion.surveyQuestionId)
                statement.bindLong(2, surveyQuestion.surveyId)
                val name = surveyQuestion.name
                if (name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, name)
                }
                val description = surveyQuestion.description
                if (description == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, description)
                }
                val questionType = surveyQuestion.questionType
                if (questionType == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, questionType)
                }
                // minimumValue, maximumValue and maximumLength are always bound, while valueInt
                // and valueString may be written as NULL.
                statement.bindLong(6, surveyQuestion.minimumValue.toLong())
                statement.bindLong(7, surveyQuestion.maximumValue.toLong())
                statement.bindLong(8, surveyQuestion.maximumLength.toLong())
                val valueInt = surveyQuestion.valueInt
                if (valueInt == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, valueInt.toLong())
                }
                val valueString = surveyQuestion.valueString
                if (valueString == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, valueString)
                }
            }
            7 -> {
                val surveyQuestionOption = entity as SurveyQuestionOption
                val uuid = surveyQuestionOption.uuid
                if (uuid == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, uuid)
                }
                // surveyQuestionId sits between the nullable text fields to keep the column order
                // uuid, surveyQuestionId, value, name, sortOrder.
                statement.bindLong(2, surveyQuestionOption.surveyQuestionId)
                val value = surveyQuestionOption.value
                if (value == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value)
                }
                val name = surveyQuestionOption.name
                if (name == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, name)
                }
                statement.bindLong(5, surveyQuestionOption.sortOrder.toLong())
            }
            8 -> {
                val surveyAnswer = entity as SurveyAnswer
                // surveyAnswerId goes into the nullif(?, 0) placeholder. Binding 0 lets the
                // database assign the id, while 42, for example, inserts id 42 and aborts if that
                // id already exists.
                statement.bindLong(1, surveyAnswer.surveyAnswerId)
                statement.bindLong(2, surveyAnswer.surveyQuestionId)
                statement.bindLong(3, surveyAnswer.chatId)
                val valueInt = surveyAnswer.valueInt
                if (valueInt == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, valueInt.toLong())
                }
                val valueString = surveyAnswer.valueString
                if (valueString == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, valueString)
                }
            }
            9 -> {
                val eventTypeTranslation = entity as EventTypeTranslation
                val eventType = eventTypeTranslation.eventType
                if (eventType == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, eventType)
                }
                val label = eventTypeTranslation.label
                if (label == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, label)
                }
                val translation = eventTypeTranslation.translation
                if (translation == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, translation)
                }
                val translationId = eventTypeTranslation.translationId
                // translationId is bound at position 4 because id is the last column in this
                // statement, and 0 again becomes NULL through nullif.
                statement.bindLong(4, translationId)
            }
            10 -> {
                val publisher = entity as Publisher
                // The publisher id is bound as given, while uuid, name and privacyUrl may be NULL.
                statement.bindLong(1, publisher.id)
                val uuid = publisher.uuid
                if (uuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, uuid)
                }
                val name = publisher.name
                if (name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, name)
                }
                val privacyUrl = publisher.privacyUrl
                if (privacyUrl == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, privacyUrl)
                }
            }
            11 -> {
                // This follows the same binding order as branch 4, with shopProductUuid at
                // position 2 in place of purchasedItemUuid.
                val shopProductProperty = entity as ShopProductProperty
                val uuid = shopProductProperty.uuid
                if (uuid == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, uuid)
                }
                val shopProductUuid = shopProductProperty.shopProductUuid
                if (shopProductUuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, shopProductUuid)
                }
                statement.bindLong(3, shopProductProperty.groupCode.toLong())
                statement.bindLong(4, shopProductProperty.groupSortOrder.toLong())
                val groupName = shopProductProperty.groupName
                if (groupName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, groupName)
                }
                statement.bindLong(6, shopProductProperty.keyCode.toLong())
                statement.bindLong(7, shopProductProperty.keySortOrder.toLong())
                val keyName = shopProductProperty.keyName
                if (keyName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, keyName)
                }
                val value = shopProductProperty.value
                if (value == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, value)
                }
            }
            12 -> {
                // Links a chat message to a shop product by their UUIDs, either of which may be
                // bound as NULL.
                val chatMessageShopProduct = entity as ChatMessageShopProduct
                val chatMessageUuid = chatMessageShopProduct.chatMessageUuid
                if (chatMessageUuid == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, chatMessageUuid)
                }
                val shopProductUuid = chatMessageShopProduct.shopProductUuid
                if (shopProductUuid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, shopProductUuid)
                }
            }
            else -> {
                // This branch is reached for every tableIndex outside 0 to 12, so an unexpected
                // index binds a Shortcut and fails at this cast for any other entity.
                val shortcut = entity as Shortcut
                statement.bindLong(1, shortcut.id)
                // name and subtitle are bound with bindString without a null check, while
                // description, btnUrl and btnText write NULL when absent.
                statement.bindString(2, shortcut.name)
                statement.bindString(3, shortcut.subtitle)
                val description = shortcut.description
                if (description == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, description)
                }
                // btnUrl and btnText fill the btn_url and btn_text columns at positions 5 and 6.
                val buttonUrl = shortcut.btnUrl
                if (buttonUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, buttonUrl)
                }
                val buttonText = shortcut.btnText
                if (buttonText == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, buttonText)
                }
            }
        }
    }
}
