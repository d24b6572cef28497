/*
 * Builds and binds the SQL for single-row deletes and updates across the chat, shop, purchase,
 * survey, timetable, queue and translation tables, and each instance serves exactly one statement.
 * The constructor fixes tableIndex, and both createQuery and bind switch on it, so the SQL text
 * and the order of bound values stay paired for the life of the instance. Room's handle, inherited
 * from EntityDeletionOrUpdateAdapter, takes the statement built from createQuery, calls bind with
 * the entity and executes it. The caller must pass an entity of the class that the selected bind
 * case casts to, or bind throws ClassCastException.
 */
package app.chat.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model2.ChatMessageShopProduct;
import app.model2.ChatMessageTimetable;
import app.model2.ChatMessagePurchasedItemCollection;
import app.model2.Chat;
import app.model2.Invitation;
import app.model2.Show;
import app.model2.PurchasedItem;
import app.model2.PurchasedItemCollection;
import app.model2.PurchasedItemProperty;
import app.model2.ChatMessage;
import app.model2.ShopProduct;
import app.model2.ShopProductProperty;
import app.model2.SurveyQuestion;
import app.model2.SurveyQuestionOption;
import app.model2.SurveyAnswer;
import app.model2.User;
import app.model2.QueueItem;
import app.model2.ChatStorage;
import app.model2.Survey;
import app.model2.EventTypeTranslation;
import app.model2.Timetable;
import app.model2.TimetableTimeSlot;

public final class EntityDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  /**
   * Selects the statement. Values 0 to 28 pick the listed cases, and any other value, negatives
   * included, falls to the default survey_question_option delete in both switches. Indexes 2, 4,
   * 5, 11, 17, 19, 22 and 23 are UPDATEs, and all the rest are DELETEs.
   */
  public final int tableIndex;

  /**
   * The database goes to Room's base class, which compiles and reuses the statement. tableIndex is
   * not range-checked here, so an out-of-range value silently selects the default case.
   */
  public EntityDeleteUpdateAdapter(RoomDatabase database, int tableIndex) {
    super(database);
    this.tableIndex = tableIndex;
  }

  @Override
  public final String createQuery() {
    // Each UPDATE sets every listed column, the key included, and repeats the key in WHERE, so the
    // row is found by its stored key and rewritten in place. UPDATE OR ABORT makes a constraint
    // violation abort that statement and undo its changes.
    switch (tableIndex) {
      case 0: return "DELETE FROM `shop_product` WHERE `uuid` = ?";
      case 1: return "DELETE FROM `shop_product_property` WHERE `uuid` = ?";
      // This statement has 22 placeholders, 21 SET columns followed by the WHERE uuid, and they
      // map one-to-one onto positions 1 to 22 in bind case 2.
      case 2: return "UPDATE OR ABORT `purchased_item` SET `uuid` = ?,`purchasedItemCollectionUuid` = ?,`typeCode` = ?,`templateCode` = ?,`sortOrder` = ?,`scanCode` = ?,`humanReadableCode` = ?,`numberOfImages` = ?,`numberOfTicketImages` = ?,`name` = ?,`description` = ?,`currency` = ?,`price` = ?,`tax` = ?,`priceInclTax` = ?,`infoUrl` = ?,`infoButtonText` = ?,`buyMoreUrl` = ?,`buyMoreButtonText` = ?,`receiver` = ?,`receiverState` = ? WHERE `uuid` = ?";
      // Both uuids must match, so only the row pairing this message with this product is removed,
      // and other links of the same message stay.
      case 3: return "DELETE FROM `chat_message_x_shop_product` WHERE `chatMessageUuid` = ? AND `shopProductUuid` = ?";
      case 4: return "UPDATE OR ABORT `purchased_item_property` SET `uuid` = ?,`purchasedItemUuid` = ?,`groupCode` = ?,`groupSortOrder` = ?,`groupName` = ?,`keyCode` = ?,`keySortOrder` = ?,`keyName` = ?,`value` = ? WHERE `uuid` = ?";
      case 5: return "UPDATE OR ABORT `shop_product_property` SET `uuid` = ?,`shopProductUuid` = ?,`groupCode` = ?,`groupSortOrder` = ?,`groupName` = ?,`keyCode` = ?,`keySortOrder` = ?,`keyName` = ?,`value` = ? WHERE `uuid` = ?";
      case 6: return "DELETE FROM `timetable` WHERE `uuid` = ?";
      case 7: return "DELETE FROM `timetable_time_slot` WHERE `uuid` = ?";
      case 8: return "DELETE FROM `invitation` WHERE `id` = ?";
      case 9: return "DELETE FROM `chat_message_x_timetable` WHERE `chatMessageUuid` = ? AND `timetableUuid` = ?";
      case 10: return "DELETE FROM `chat` WHERE `id` = ?";
      // The key column is id, but bind case 11 fills it from the entity's invitationId field.
      case 11: return "UPDATE OR ABORT `invitation` SET `id` = ?,`chatId` = ?,`showId` = ?,`invitedByUserId` = ?,`purchasedItemCollectionUuid` = ? WHERE `id` = ?";
      case 12: return "DELETE FROM `show` WHERE `id` = ?";
      case 13: return "DELETE FROM `purchased_item_collection` WHERE `uuid` = ?";
      case 14: return "DELETE FROM `purchased_item` WHERE `uuid` = ?";
      case 15: return "DELETE FROM `chat_message` WHERE `uuid` = ?";
      case 16: return "DELETE FROM `purchased_item_property` WHERE `uuid` = ?";
      case 17: return "UPDATE OR ABORT `survey_question` SET `id` = ?,`surveyId` = ?,`name` = ?,`description` = ?,`questionType` = ?,`minimumValue` = ?,`maximumValue` = ?,`maximumLength` = ?,`valueInt` = ?,`valueString` = ? WHERE `id` = ?";
      case 18: return "DELETE FROM `chat_message_x_purchased_item_collection` WHERE `chatMessageUuid` = ? AND `purchasedItemCollectionUuid` = ?";
      case 19: return "UPDATE OR ABORT `survey_question_option` SET `uuid` = ?,`surveyQuestionId` = ?,`value` = ?,`name` = ?,`sortOrder` = ? WHERE `uuid` = ?";
      case 20: return "DELETE FROM `user` WHERE `id` = ?";
      case 21: return "DELETE FROM `photo_filter` WHERE `id` = ?";
      // Binds the same uuid for SET and WHERE, so a matching row's uuid is rewritten with the
      // value it already holds.
      case 22: return "UPDATE OR ABORT `purchased_item_collection` SET `uuid` = ? WHERE `uuid` = ?";
      case 23: return "UPDATE OR ABORT `survey_answer` SET `id` = ?,`surveyQuestionId` = ?,`chatId` = ?,`valueInt` = ?,`valueString` = ? WHERE `id` = ?";
      case 24: return "DELETE FROM `queue_item` WHERE `id` = ?";
      case 25: return "DELETE FROM `chat_storage` WHERE `id` = ?";
      // Survey rows are matched by chatMessageUuid rather than an id, so every row sharing that
      // value is deleted.
      case 26: return "DELETE FROM `survey` WHERE `chatMessageUuid` = ?";
      case 27: return "DELETE FROM `survey_question` WHERE `id` = ?";
      case 28: return "DELETE FROM `event_type_translation` WHERE `id` = ?";
      // Reached for tableIndex 29 and for any value outside 0 to 28.
      default: return "DELETE FROM `survey_question_option` WHERE `uuid` = ?";
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, final Object entity) {
    // Positions are 1-based and must follow the placeholder order of the SQL that createQuery
    // returns for the same index. A nullable string binds NULL when null, and NULL compared with =
    // in a WHERE clause matches no row, so a delete or update with a null key changes nothing.
    switch (tableIndex) {
      case 0: {
        final ShopProduct castedEntity = (ShopProduct)entity;
        final String _tmpUuid = castedEntity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        break;
      }
      case 1: {
        final ShopProductProperty castedEntity = (ShopProductProperty)entity;
        final String _tmpUuid = castedEntity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        break;
      }
      // Binds 22 values: the 21 SET columns in SQL order, then uuid again at position 22 for the
      // WHERE clause. Codes, sort order and image counts go straight to bindLong without a null
      // check.
      case 2: {
        final PurchasedItem castedEntity = (PurchasedItem)entity;
        final String _tmpUuid = castedEntity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        final String _tmpPurchasedItemCollectionUuid = castedEntity.purchasedItemCollectionUuid;
        if (_tmpPurchasedItemCollectionUuid == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpPurchasedItemCollectionUuid);
        }
        statement.bindLong(3, castedEntity.typeCode);
        statement.bindLong(4, castedEntity.templateCode);
        statement.bindLong(5, castedEntity.sortOrder);
        final String _tmpScanCode = castedEntity.scanCode;
        if (_tmpScanCode == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpScanCode);
        }
        final String _tmpHumanReadableCode = castedEntity.humanReadableCode;
        if (_tmpHumanReadableCode == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpHumanReadableCode);
        }
        statement.bindLong(8, castedEntity.numberOfImages);
        statement.bindLong(9, castedEntity.numberOfTicketImages);
        final String _tmpName = castedEntity.name;
        if (_tmpName == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmpName);
        }
        final String _tmpDescription = castedEntity.description;
        if (_tmpDescription == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmpDescription);
        }
        final String _tmpCurrency = castedEntity.currency;
        if (_tmpCurrency == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmpCurrency);
        }
        // price, tax and priceInclTax are the only numbers here that are checked for null. Each
        // binds NULL when absent, or otherwise its value as a long.
        if (castedEntity.price == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, castedEntity.price);
        }
        if (castedEntity.tax == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, castedEntity.tax);
        }
        if (castedEntity.priceInclTax == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, castedEntity.priceInclTax);
        }
        final String _tmpInfoUrl = castedEntity.infoUrl;
        if (_tmpInfoUrl == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmpInfoUrl);
        }
        final String _tmpInfoButtonText = castedEntity.infoButtonText;
        if (_tmpInfoButtonText == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmpInfoButtonText);
        }
        final String _tmpBuyMoreUrl = castedEntity.buyMoreUrl;
        if (_tmpBuyMoreUrl == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmpBuyMoreUrl);
        }
        final String _tmpBuyMoreButtonText = castedEntity.buyMoreButtonText;
        if (_tmpBuyMoreButtonText == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmpBuyMoreButtonText);
        }
        final String _tmpReceiver = castedEntity.receiver;
        if (_tmpReceiver == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmpReceiver);
        }
        final String _tmpReceiverState = castedEntity.receiverState;
        if (_tmpReceiverState == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmpReceiverState);
        }
        // Reads the same uuid field as position 1, so the WHERE finds the row by the key it is
        // being rewritten with.
        final String _tmpUuid1 = castedEntity.uuid;
        if (_tmpUuid1 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmpUuid1);
        }
        break;
      }
      // The two keys bind in SQL order, message uuid first and product uuid second. Swapping them
      // would target a different pair.
      case 3: {
        final ChatMessageShopProduct castedEntity = (ChatMessageShopProduct)entity;
        final String _tmpChatMessageUuid = castedEntity.chatMessageUuid;
        if (_tmpChatMessageUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpChatMessageUuid);
        }
        final String _tmpShopProductUuid = castedEntity.shopProductUuid;
        if (_tmpShopProductUuid == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpShopProductUuid);
        }
        break;
      }
      // Uses the same 10-position layout as case 5 and differs only in the parent key at position
      // 2, which is purchasedItemUuid here and shopProductUuid there.
      case 4: {
        final PurchasedItemProperty castedEntity = (PurchasedItemProperty)entity;
        final String _tmpUuid = castedEntity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        final String _tmpPurchasedItemUuid = castedEntity.purchasedItemUuid;
        if (_tmpPurchasedItemUuid == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpPurchasedItemUuid);
        }
        statement.bindLong(3, castedEntity.groupCode);
        statement.bindLong(4, castedEntity.groupSortOrder);
        final String _tmpGroupName = castedEntity.groupName;
        if (_tmpGroupName == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpGroupName);
        }
        statement.bindLong(6, castedEntity.keyCode);
        statement.bindLong(7, castedEntity.keySortOrder);
        final String _tmpKeyName = castedEntity.keyName;
        if (_tmpKeyName == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmpKeyName);
        }
        final String _tmpValue = castedEntity.value;
        if (_tmpValue == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmpValue);
        }
        final String _tmpUuid1 = castedEntity.uuid;
        if (_tmpUuid1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmpUuid1);
        }
        break;
      }
      // Positions 3, 4, 6 and 7 carry the group and key codes and their sort orders, bound without
      // a null check. Position 10 repeats uuid for the WHERE clause.
      case 5: {
        final ShopProductProperty castedEntity = (ShopProductProperty)entity;
        final String _tmpUuid = castedEntity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        final String _tmpShopProductUuid = castedEntity.shopProductUuid;
        if (_tmpShopProductUuid == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpShopProductUuid);
        }
        statement.bindLong(3, castedEntity.groupCode);
        statement.bindLong(4, castedEntity.groupSortOrder);
        final String _tmpGroupName = castedEntity.groupName;
        if (_tmpGroupName == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpGroupName);
        }
        statement.bindLong(6, castedEntity.keyCode);
        statement.bindLong(7, castedEntity.keySortOrder);
        final String _tmpKeyName = castedEntity.keyName;
        if (_tmpKeyName == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmpKeyName);
        }
        final String _tmpValue = castedEntity.value;
        if (_tmpValue == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmpValue);
        }
        final String _tmpUuid1 = castedEntity.uuid;
        if (_tmpUuid1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmpUuid1);
        }
        break;
      }
      case 6: {
        final Timetable castedEntity = (Timetable)entity;
        final String _tmpUuid = castedEntity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        break;
      }
      case 7: {
        final TimetableTimeSlot castedEntity = (TimetableTimeSlot)entity;
        final String _tmpUuid = castedEntity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        break;
      }
      // The id placeholder is filled from invitationId, just as in the update at case 11.
      case 8: {
        final Invitation castedEntity = (Invitation)entity;
        statement.bindLong(1, castedEntity.invitationId);
        break;
      }
      case 9: {
        final ChatMessageTimetable castedEntity = (ChatMessageTimetable)entity;
        final String _tmpChatMessageUuid = castedEntity.chatMessageUuid;
        if (_tmpChatMessageUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpChatMessageUuid);
        }
        final String _tmpTimetableUuid = castedEntity.timetableUuid;
        if (_tmpTimetableUuid == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpTimetableUuid);
        }
        break;
      }
      // ShopCleanupDao builds its chatDeletionAdapter with this index and uses it to delete a chat
      // by id.
      case 10: {
        final Chat castedEntity = (Chat)entity;
        statement.bindLong(1, castedEntity.id);
        break;
      }
      // Binds five SET values and then invitationId again at position 6 for WHERE id. Only
      // purchasedItemCollectionUuid can bind NULL.
      case 11: {
        final Invitation castedEntity = (Invitation)entity;
        statement.bindLong(1, castedEntity.invitationId);
        statement.bindLong(2, castedEntity.chatId);
        statement.bindLong(3, castedEntity.showId);
        statement.bindLong(4, castedEntity.invitedByUserId);
        final String _tmpPurchasedItemCollectionUuid = castedEntity.purchasedItemCollectionUuid;
        if (_tmpPurchasedItemCollectionUuid == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpPurchasedItemCollectionUuid);
        }
        statement.bindLong(6, castedEntity.invitationId);
        break;
      }
      case 12: {
        final Show castedEntity = (Show)entity;
        statement.bindLong(1, castedEntity.id);
        break;
      }
      case 13: {
        final PurchasedItemCollection castedEntity = (PurchasedItemCollection)entity;
        final String _tmpUuid = castedEntity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        break;
      }
      case 14: {
        final PurchasedItem castedEntity = (PurchasedItem)entity;
        final String _tmpUuid = castedEntity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        break;
      }
      case 15: {
        final ChatMessage castedEntity = (ChatMessage)entity;
        final String _tmpUuid = castedEntity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        break;
      }
      case 16: {
        final PurchasedItemProperty castedEntity = (PurchasedItemProperty)entity;
        final String _tmpUuid = castedEntity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        break;
      }
      // surveyQuestionId fills both the id column at position 1 and the WHERE at position 11.
      // valueInt is the only nullable number and binds NULL when absent.
      case 17: {
        final SurveyQuestion castedEntity = (SurveyQuestion)entity;
        statement.bindLong(1, castedEntity.surveyQuestionId);
        statement.bindLong(2, castedEntity.surveyId);
        final String _tmpName = castedEntity.name;
        if (_tmpName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmpName);
        }
        final String _tmpDescription = castedEntity.description;
        if (_tmpDescription == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpDescription);
        }
        final String _tmpQuestionType = castedEntity.questionType;
        if (_tmpQuestionType == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpQuestionType);
        }
        statement.bindLong(6, castedEntity.minimumValue);
        statement.bindLong(7, castedEntity.maximumValue);
        statement.bindLong(8, castedEntity.maximumLength);
        if (castedEntity.valueInt == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, castedEntity.valueInt);
        }
        final String _tmpValueString = castedEntity.valueString;
        if (_tmpValueString == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmpValueString);
        }
        statement.bindLong(11, castedEntity.surveyQuestionId);
        break;
      }
      // This link is removed only when both the message uuid and the collection uuid match.
      case 18: {
        final ChatMessagePurchasedItemCollection castedEntity = (ChatMessagePurchasedItemCollection)entity;
        final String _tmpChatMessageUuid = castedEntity.chatMessageUuid;
        if (_tmpChatMessageUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpChatMessageUuid);
        }
        final String _tmpPurchasedItemCollectionUuid = castedEntity.purchasedItemCollectionUuid;
        if (_tmpPurchasedItemCollectionUuid == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpPurchasedItemCollectionUuid);
        }
        break;
      }
      // Binds six positions: uuid, question id, value, name, sortOrder, and then uuid again for
      // the WHERE clause.
      case 19: {
        final SurveyQuestionOption castedEntity = (SurveyQuestionOption)entity;
        final String _tmpUuid = castedEntity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        statement.bindLong(2, castedEntity.surveyQuestionId);
        final String _tmpValue = castedEntity.value;
        if (_tmpValue == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmpValue);
        }
        final String _tmpName = castedEntity.name;
        if (_tmpName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpName);
        }
        statement.bindLong(5, castedEntity.sortOrder);
        final String _tmpUuid1 = castedEntity.uuid;
        if (_tmpUuid1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpUuid1);
        }
        break;
      }
      case 20: {
        final User castedEntity = (User)entity;
        statement.bindLong(1, castedEntity.id);
        break;
      }
      // The entity is neither read nor cast here, so bind accepts any object, including null.
      case 21: {
        // the id of a photo filter is always bound as 0
        statement.bindLong(1, 0L);
        break;
      }
      // Both positions read the same uuid field, so a null uuid binds NULL twice and no row
      // matches.
      case 22: {
        final PurchasedItemCollection castedEntity = (PurchasedItemCollection)entity;
        final String _tmpUuid = castedEntity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        final String _tmpUuid1 = castedEntity.uuid;
        if (_tmpUuid1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpUuid1);
        }
        break;
      }
      // surveyAnswerId fills id at position 1 and the WHERE at position 6. surveyQuestionId and
      // chatId are bound as plain numbers, and only valueInt and valueString can be NULL.
      case 23: {
        final SurveyAnswer castedEntity = (SurveyAnswer)entity;
        statement.bindLong(1, castedEntity.surveyAnswerId);
        statement.bindLong(2, castedEntity.surveyQuestionId);
        statement.bindLong(3, castedEntity.chatId);
        if (castedEntity.valueInt == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, castedEntity.valueInt);
        }
        final String _tmpValueString = castedEntity.valueString;
        if (_tmpValueString == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpValueString);
        }
        statement.bindLong(6, castedEntity.surveyAnswerId);
        break;
      }
      case 24: {
        final QueueItem castedEntity = (QueueItem)entity;
        statement.bindLong(1, castedEntity.id);
        break;
      }
      // The chat_storage id column is filled from the entity's storageId field.
      case 25: {
        final ChatStorage castedEntity = (ChatStorage)entity;
        statement.bindLong(1, castedEntity.storageId);
        break;
      }
      // Binds the survey's chatMessageUuid, which is the column the delete matches on. A null
      // value binds NULL, so nothing is deleted.
      case 26: {
        final Survey castedEntity = (Survey)entity;
        final String _tmpChatMessageUuid = castedEntity.chatMessageUuid;
        if (_tmpChatMessageUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpChatMessageUuid);
        }
        break;
      }
      case 27: {
        final SurveyQuestion castedEntity = (SurveyQuestion)entity;
        statement.bindLong(1, castedEntity.surveyQuestionId);
        break;
      }
      // This case reads the key through getTranslationId rather than a public field.
      case 28: {
        final EventTypeTranslation castedEntity = (EventTypeTranslation)entity;
        statement.bindLong(1, castedEntity.getTranslationId());
        break;
      }
      // Also serves tableIndex 29 and every out-of-range value, and casts to SurveyQuestionOption
      // to match the default SQL.
      default: {
        final SurveyQuestionOption castedEntity = (SurveyQuestionOption)entity;
        final String _tmpUuid = castedEntity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        break;
      }
    }
  }
}
