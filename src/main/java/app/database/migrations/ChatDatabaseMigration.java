/*
 * Upgrades the SQLite schema behind the chat tables by running one of thirty fixed groups of SQL
 * statements on the database passed to migrate. Each instance carries a start and end version for
 * Room's Migration, plus a migrationId that alone picks the group. Ids 0 to 28 each have their own
 * case, and every other id runs the timetable group under default. Some groups only add columns,
 * tables or indexes. Others drop and rebuild a table, losing its rows, or copy data out of a
 * column before MigrationUtils rebuilds the table without it.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.db.helper.MigrationUtils;
import java.sql.SQLException;
import text.StringBuilders;

public final class ChatDatabaseMigration extends Migration {
    // Selects which schema change this migration applies.
    public final int migrationId;

    /**
     * The versions go to Migration, which Room uses to pick this object during an upgrade. No
     * check ties migrationId to that version pair, so the caller must pair them correctly.
     */
    public ChatDatabaseMigration(int startVersion, int endVersion, int migrationId) {
        super(startVersion, endVersion);
        this.migrationId = migrationId;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // Every case ends in return, so no group falls through into the next. An id outside 0 to
        // 28, including a negative one, runs the default group.
        switch (this.migrationId) {
            case 0:
                // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given,
                // so every existing invitation row gets the empty string here.
                db.execSQL("ALTER TABLE invitation ADD COLUMN purchasedItemCollectionUuid TEXT NOT NULL DEFAULT('')");
                return;
            case 1:
                // AUTOINCREMENT on the INTEGER PRIMARY KEY lets SQLite assign ids. startDateTime
                // and endDateTime are the only columns that may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS 'photo_filter' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'photoFilterId' INTEGER NOT NULL, 'showId' INTEGER NOT NULL, 'name' TEXT NOT NULL, 'chatId' INTEGER NOT NULL, 'active' INTEGER NOT NULL, 'startDateTime' INTEGER, 'endDateTime' INTEGER)");
                return;
            case 2:
                db.execSQL("CREATE TABLE IF NOT EXISTS `local_chat_state` (`localChatStateId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` INTEGER NOT NULL, `notDownloadedChatMessages` INTEGER NOT NULL, `unreadChatMessages` INTEGER NOT NULL, `unreadInfoMessages` INTEGER NOT NULL, `lastOpenedTabIndex` INTEGER, FOREIGN KEY(`chatId`) REFERENCES `chat`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE  INDEX IF NOT EXISTS `index_local_chat_state_chatId` ON `local_chat_state` (`chatId`)");
                // This copy must run before the next statement rebuilds chat, because it reads
                // unreadPreloadedMessages, the column that rebuild drops. unreadPreloadedMessages
                // lands in unreadChatMessages and unreadMessages in notDownloadedChatMessages.
                // unreadInfoMessages is set to 0, and lastOpenedTabIndex stays null. Each chat
                // therefore gets exactly one state row.
                db.execSQL("INSERT INTO `local_chat_state` (`chatId`, `unreadChatMessages`, `notDownloadedChatMessages`, `unreadInfoMessages`) SELECT `id`, `unreadPreloadedMessages`, `unreadMessages`, '0' FROM `chat`");
                // The new chat definition already lists invitedUserIds and invitedPhoneNumbers,
                // the same columns that case 27 adds with ALTER TABLE.
                MigrationUtils.recreateTableWithoutColumns(db, "chat", "CREATE TABLE IF NOT EXISTS `chat` (`id` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `adminUserId` INTEGER NOT NULL, `unreadMessages` INTEGER NOT NULL, `userIds` TEXT NOT NULL, `invitedUserIds` TEXT NOT NULL, `invitedPhoneNumbers` TEXT NOT NULL, PRIMARY KEY(`id`))", new String[]{"unreadPreloadedMessages"});
                return;
            case 3:
                // The survey tables are dropped before being created again, so any survey or
                // question rows stored before this step are gone afterwards.
                StringBuilders.execAll(db, "DROP TABLE IF EXISTS survey", "CREATE TABLE IF NOT EXISTS 'survey' ('status' TEXT NOT NULL, 'saveDate' INTEGER, 'sendDate' INTEGER, 'chatMessageUuid' TEXT NOT NULL, 'id' INTEGER NOT NULL, 'showId' INTEGER NOT NULL, 'hasHeaderImage' INTEGER NOT NULL, 'name' TEXT NOT NULL, 'body' TEXT NOT NULL, 'sendButtonText' TEXT NOT NULL, 'cancelButtonText' TEXT NOT NULL, 'thankYouMessage' TEXT NOT NULL, 'showSubmitButton' INTEGER NOT NULL, 'canEdit' INTEGER NOT NULL, PRIMARY KEY('chatMessageUuid'))", "DROP TABLE IF EXISTS survey_question", "CREATE TABLE IF NOT EXISTS 'survey_question' ('id' INTEGER NOT NULL, 'surveyId' INTEGER NOT NULL, 'name' TEXT NOT NULL, 'description' TEXT NOT NULL, 'questionType' TEXT NOT NULL, 'minimumValue' INTEGER NOT NULL, 'maximumValue' INTEGER NOT NULL, 'maximumLength' INTEGER NOT NULL, 'options' TEXT, 'valueInt' INTEGER, 'valueString' TEXT, PRIMARY KEY('id'))");
                return;
            case 4:
                // The added columns have no default and allow null, so existing chat_message and
                // preloaded_chat_message rows read NULL for carousel and carouselSortOrder.
                StringBuilders.execAll(db, "ALTER TABLE chat_message ADD COLUMN carousel TEXT", "ALTER TABLE chat_message ADD COLUMN carouselSortOrder INTEGER", "ALTER TABLE preloaded_chat_message ADD COLUMN carousel TEXT", "ALTER TABLE preloaded_chat_message ADD COLUMN carouselSortOrder INTEGER");
                return;
            case 5:
                // Existing shows get useServerSms set to 1 and empty strings for the three text
                // columns, which keeps the NOT NULL constraints satisfied.
                StringBuilders.execAll(db, "ALTER TABLE show ADD COLUMN useServerSms INTEGER NOT NULL DEFAULT(1) ", "ALTER TABLE show ADD COLUMN smsInvitationMessage TEXT NOT NULL DEFAULT('') ", "ALTER TABLE show ADD COLUMN chatMessageBackgroundColor TEXT NOT NULL DEFAULT('') ", "ALTER TABLE show ADD COLUMN chatMessageTextColor TEXT NOT NULL DEFAULT('') ");
                return;
            case 6:
                db.execSQL("ALTER TABLE chat_message ADD COLUMN title TEXT");
                db.execSQL("ALTER TABLE preloaded_chat_message ADD COLUMN title TEXT");
                return;
            case 7:
                // purchased_item references purchased_item_collection by uuid with ON DELETE
                // CASCADE. The unique index on that uuid gives the reference a unique target.
                // Unlike the tables, the indexes lack IF NOT EXISTS, so creating one fails if an
                // index with that name already exists.
                StringBuilders.execAll(db, "CREATE TABLE IF NOT EXISTS `purchased_item_collection` (`chatMessageUuid` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`))", "CREATE UNIQUE INDEX `uuid` ON `purchased_item_collection` (`uuid`)", "CREATE TABLE IF NOT EXISTS `purchased_item` (`uuid` TEXT NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, `typeCode` INTEGER NOT NULL, `templateCode` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `scanCode` TEXT, `humanReadableCode` TEXT, `hasPrimaryImage` INTEGER NOT NULL, `hasSecondaryImage` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `currency` TEXT NOT NULL, `price` INTEGER NOT NULL, `tax` INTEGER NOT NULL, `priceInclTax` INTEGER NOT NULL, `infoUrl` TEXT, `buyMoreUrl` TEXT, PRIMARY KEY(`uuid`), FOREIGN KEY(`purchasedItemCollectionUuid`) REFERENCES `purchased_item_collection`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE)", "CREATE INDEX `purchasedItemCollectionUuid` ON `purchased_item` (`purchasedItemCollectionUuid`)");
                // Properties hang off purchased_item through a cascading foreign key, so with
                // foreign keys enforced, deleting an item also removes its properties.
                db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_item_property` (`uuid` TEXT NOT NULL, `purchasedItemUuid` TEXT NOT NULL, `groupCode` INTEGER NOT NULL, `groupSortOrder` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `keyCode` INTEGER NOT NULL, `keySortOrder` INTEGER NOT NULL, `keyName` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`purchasedItemUuid`) REFERENCES `purchased_item`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX `purchasedItemUuid` ON `purchased_item_property` (`purchasedItemUuid`)");
                return;
            case 8:
                db.execSQL("ALTER TABLE chat_message ADD COLUMN description TEXT");
                db.execSQL("ALTER TABLE preloaded_chat_message ADD COLUMN description TEXT");
                return;
            case 9:
                db.execSQL("ALTER TABLE chat_message ADD COLUMN buttonText TEXT ");
                db.execSQL("ALTER TABLE preloaded_chat_message ADD COLUMN buttonText TEXT ");
                return;
            case 10:
                // Existing messages start with localStateFlags 0.
                db.execSQL("ALTER TABLE chat_message ADD COLUMN localStateFlags INTEGER NOT NULL DEFAULT(0)");
                return;
            case 11:
                // Dropping purchased_item discards its rows and its index. That is why the index
                // is created again after the new table.
                db.execSQL("DROP TABLE IF EXISTS purchased_item");
                // This definition matches the one from case 7, except that name, description,
                // currency, price, tax and priceInclTax now allow null.
                db.execSQL("CREATE TABLE `purchased_item` " +
                        " (`uuid` TEXT NOT NULL, " +
                        "`purchasedItemCollectionUuid` TEXT NOT NULL, " +
                        "`typeCode` INTEGER NOT NULL, " +
                        "`templateCode` INTEGER NOT NULL, " +
                        "`sortOrder` INTEGER NOT NULL, " +
                        "`scanCode` TEXT, " +
                        "`humanReadableCode` TEXT, " +
                        "`hasPrimaryImage` INTEGER NOT NULL, " +
                        "`hasSecondaryImage` INTEGER NOT NULL, " +
                        "`name` TEXT, " +
                        "`description` TEXT, " +
                        "`currency` TEXT, " +
                        "`price` INTEGER, " +
                        "`tax` INTEGER, " +
                        "`priceInclTax` INTEGER, " +
                        "`infoUrl` TEXT, " +
                        "`buyMoreUrl` TEXT, PRIMARY KEY(`uuid`), " +
                        "FOREIGN KEY(`purchasedItemCollectionUuid`) " +
                        "REFERENCES `purchased_item_collection`(`uuid`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE " +
                        ")");
                db.execSQL("CREATE INDEX `purchasedItemCollectionUuid` ON `purchased_item` (`purchasedItemCollectionUuid`)");
                return;
            case 12:
                try {
                    // The helpers may throw SQLException without declaring it.
                    if (false) {
                        throw (SQLException) null;
                    }
                    // jpegBase64 is the only column dropped from queue_item. The new definition
                    // lists every column that remains.
                    MigrationUtils.recreateTableWithoutColumns(db, "queue_item", "CREATE TABLE IF NOT EXISTS 'queue_item' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'executeAt' INTEGER NOT NULL, 'createdAt' INTEGER NOT NULL, 'pickUpToken' TEXT, 'status' TEXT NOT NULL, 'chatId' INTEGER, 'message' TEXT, 'userId' INTEGER, 'geofenceId' INTEGER, 'uuid' TEXT NOT NULL, 'type' TEXT NOT NULL)", new String[]{"jpegBase64"});
                    // Runs after the rebuild, so rows that survive it with status NEW now read
                    // READY.
                    db.execSQL("UPDATE queue_item SET status = 'READY' WHERE status = 'NEW' ");
                    return;
                } catch (SQLException e) {
                    // If the rebuild or the update throws SQLException, the trace is printed and
                    // migrate returns normally. Room then carries on as though this step had
                    // finished. If the rebuild throws, the status update is skipped.
                    e.printStackTrace();
                    return;
                }
            case 13:
                // purchased_item is rebuilt a second time, and its rows are lost again.
                // numberOfImages replaces hasPrimaryImage and hasSecondaryImage, and the button
                // text columns are new. shop_product has no foreign key of its own.
                StringBuilders.execAll(db, "DROP TABLE IF EXISTS purchased_item", "CREATE TABLE `purchased_item` (`uuid` TEXT NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, `typeCode` INTEGER NOT NULL, `templateCode` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `scanCode` TEXT, `humanReadableCode` TEXT, `numberOfImages` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `currency` TEXT, `price` INTEGER, `tax` INTEGER, `priceInclTax` INTEGER, `infoUrl` TEXT, `infoButtonText` TEXT, `buyMoreUrl` TEXT, `buyMoreButtonText` TEXT, PRIMARY KEY(`uuid`), FOREIGN KEY(`purchasedItemCollectionUuid`) REFERENCES `purchased_item_collection`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX `purchasedItemCollectionUuid` ON `purchased_item` (`purchasedItemCollectionUuid`)", "CREATE TABLE IF NOT EXISTS `shop_product` (`uuid` TEXT NOT NULL, `typeCode` INTEGER NOT NULL, `templateCode` INTEGER NOT NULL, `numberOfImages` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `minimumQuantity` INTEGER NOT NULL, `maximumQuantity` INTEGER NOT NULL, `startQuantity` INTEGER NOT NULL, `buyButtonText` TEXT, `currency` TEXT, `price` INTEGER, `tax` INTEGER, `priceInclTax` INTEGER, PRIMARY KEY(`uuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `shop_product_property` (`uuid` TEXT NOT NULL, `shopProductUuid` TEXT NOT NULL, `groupCode` INTEGER NOT NULL, `groupSortOrder` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `keyCode` INTEGER NOT NULL, `keySortOrder` INTEGER NOT NULL, `keyName` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`shopProductUuid`) REFERENCES `shop_product`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX `shopProductUuid` ON `shop_product_property` (`shopProductUuid`)");
                // The link table's composite primary key permits one row per message and product
                // pair. Its NO ACTION foreign keys do not cascade deletes from either side.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message_x_shop_product`  (`chatMessageUuid` TEXT NOT NULL, `shopProductUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `shopProductUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`shopProductUuid`) REFERENCES `shop_product`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                return;
            case 14:
                // Reads openUrlInApp, so that column must already exist on chat_message. Only rows
                // with type VIDEO are changed.
                db.execSQL("UPDATE chat_message SET openUrlInApp = 0 WHERE type = 'VIDEO' ");
                return;
            case 15:
                // These indexes cover each side of the link table that case 13 creates, so that
                // table must already exist.
                db.execSQL("CREATE INDEX `chatMessageShopProductChatMessageUuid` ON `chat_message_x_shop_product` (`chatMessageUuid`)");
                db.execSQL("CREATE INDEX `chatMessageShopProductShopProductUuid` ON `chat_message_x_shop_product` (`shopProductUuid`)");
                return;
            case 16:
                // Every chat state that already exists is marked JOINED through the default.
                db.execSQL("ALTER TABLE local_chat_state ADD COLUMN chatPresenceState TEXT NOT NULL DEFAULT('JOINED')");
                return;
            case 17:
                // Dropping purchased_item_collection loses its rows along with the chatMessageUuid
                // column. The message link moves into the new
                // chat_message_x_purchased_item_collection table, which allows many collections
                // per message. purchased_item still references purchased_item_collection by uuid,
                // which stays the primary key.
                StringBuilders.execAll(db, "DROP TABLE IF EXISTS purchased_item_collection", "CREATE TABLE IF NOT EXISTS `purchased_item_collection` (`uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))", "CREATE TABLE IF NOT EXISTS `chat_message_x_purchased_item_collection` (`chatMessageUuid` TEXT NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `purchasedItemCollectionUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`purchasedItemCollectionUuid`) REFERENCES `purchased_item_collection`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "CREATE  INDEX `chatMessagePurchasedItemCollectionChatMessageUuid` ON `chat_message_x_purchased_item_collection` (`chatMessageUuid`)");
                db.execSQL("CREATE  INDEX `chatMessagePurchasedItemCollectionUuid` ON `chat_message_x_purchased_item_collection` (`purchasedItemCollectionUuid`)");
                return;
            case 18:
                // Existing shows become EVENT with invite friends switched on, because the
                // defaults are 'EVENT' and 1.
                db.execSQL("ALTER TABLE show ADD COLUMN eventType TEXT NOT NULL DEFAULT('EVENT')");
                db.execSQL("ALTER TABLE show ADD COLUMN inviteFriendsEnabled INTEGER NOT NULL DEFAULT(1)");
                return;
            case 19:
                StringBuilders.execAll(db, "ALTER TABLE chat_message ADD COLUMN backgroundColor TEXT ", "ALTER TABLE chat_message ADD COLUMN textColor TEXT ", "ALTER TABLE preloaded_chat_message ADD COLUMN backgroundColor TEXT ", "ALTER TABLE preloaded_chat_message ADD COLUMN textColor TEXT ");
                return;
            case 20:
                // Creates event_type_translation with an auto-assigned id and eventType, label and
                // translation text, all not null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `event_type_translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventType` TEXT NOT NULL, `label` TEXT NOT NULL, `translation` TEXT NOT NULL)");
                return;
            case 21:
                // The last statement here labels rows with fromUserId 0 as SHOW. Each later update
                // only touches rows whose origin is still empty, so the first match wins. For
                // example, from 0 to 0 gives SHOW, from 5 to 5 gives APP_USER, and from 5 to 9
                // gives OTHER_USER. A negative fromUserId that differs from toUserId keeps the
                // empty origin. queue_item.uuid stays empty, because nothing fills it.
                StringBuilders.execAll(db, "ALTER TABLE chat_message ADD COLUMN origin TEXT NOT NULL DEFAULT('') ", "ALTER TABLE chat_message ADD COLUMN uuid TEXT NOT NULL DEFAULT('') ", "ALTER TABLE queue_item ADD COLUMN uuid TEXT NOT NULL DEFAULT('') ", "UPDATE chat_message SET origin = 'SHOW' WHERE fromUserId = 0 AND origin = ''");
                db.execSQL("UPDATE chat_message SET origin = 'APP_USER' WHERE fromUserId = toUserId AND origin = '' ");
                db.execSQL("UPDATE chat_message SET origin = 'OTHER_USER' WHERE fromUserId > 0  AND origin = '' ");
                // The fixed 24-character prefix is joined to the row id and fifteen zeros, then
                // cut to 36 characters. That leaves 12 characters after the prefix. For id 7, the
                // tail is 7 followed by eleven zeros.
                db.execSQL("UPDATE chat_message SET uuid = SUBSTR('00000000-aa0d-494b-b750-' || id || '000000000000000', 1, 36) WHERE uuid = '' ");
                return;
            case 22:
                // The four app_user columns allow null, so existing users start with no keys. show
                // and chat get an empty publicId through the default.
                StringBuilders.execAll(db, "ALTER TABLE app_user ADD COLUMN publicId TEXT", "ALTER TABLE app_user ADD COLUMN privateKey TEXT", "ALTER TABLE app_user ADD COLUMN publicKey TEXT", "ALTER TABLE app_user ADD COLUMN smartAccessPublicKey TEXT");
                db.execSQL("ALTER TABLE show ADD COLUMN publicId TEXT NOT NULL DEFAULT('')");
                db.execSQL("ALTER TABLE chat ADD COLUMN publicId TEXT NOT NULL DEFAULT('')");
                return;
            case 23:
                // Existing messages start with updatedAt 0.
                db.execSQL("ALTER TABLE chat_message ADD COLUMN updatedAt INTEGER NOT NULL DEFAULT(0)");
                // The helper receives the new chat_message definition, which lists sortOrder and
                // has no sortOrderTimestamp column. It also gets both names and DEFAULT(0). uuid
                // is now the primary key.
                MigrationUtils.replaceColumn(db, "chat_message", "CREATE TABLE IF NOT EXISTS `chat_message` (`sortOrder` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `chatId` INTEGER NOT NULL, `sticky` INTEGER NOT NULL, `fromUserId` INTEGER NOT NULL, `toUserId` INTEGER NOT NULL, `messageTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `body` TEXT, `buttonText` TEXT, `url` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `origin` TEXT NOT NULL, `backgroundColor` TEXT, `textColor` TEXT, PRIMARY KEY(`uuid`))", "sortOrder", "DEFAULT(0)", "sortOrderTimestamp");
                return;
            case 24:
                // This drops the privateKey, publicKey and smartAccessPublicKey columns that case
                // 22 added. publicId is kept.
                MigrationUtils.recreateTableWithoutColumns(db, "app_user", "CREATE TABLE IF NOT EXISTS `app_user` (`userId` INTEGER, `nickname` TEXT, `dateOfBirth` INTEGER, `countryCode` TEXT, `phoneNumberCountryCode` TEXT, `phoneNumber` TEXT, `preferredLanguages` TEXT, `apiToken` TEXT, `firebaseToken` TEXT, `askedForCameraPermission` INTEGER, `askedForContactPermission` INTEGER, `askedForLocationPermission` INTEGER, `askedForReadExternalStoragePermission` INTEGER, `canReceivePushNotifications` TEXT NOT NULL, `canUseLocationServicesAlways` TEXT NOT NULL, `canUseLocationServicesWhenInUse` TEXT NOT NULL, `canAccessContacts` TEXT NOT NULL, `canAccessCamera` TEXT NOT NULL, `canAccessMedia` TEXT NOT NULL, `hasLocationServicesEnabled` TEXT NOT NULL, `publicId` TEXT, `internalAppUserId` INTEGER NOT NULL, PRIMARY KEY(`internalAppUserId`))", new String[]{"privateKey", "publicKey", "smartAccessPublicKey"});
                return;
            case 25:
                // The new column allows null, so existing preloaded messages get no
                // infoSpaceSortOrder.
                db.execSQL("ALTER TABLE preloaded_chat_message ADD COLUMN infoSpaceSortOrder INTEGER ");
                return;
            case 26:
                // Creates chat_storage with an auto-assigned id. Every other column is not null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_storage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL)");
                return;
            case 27:
                // Existing chats get the text [] in both columns through the defaults.
                db.execSQL("ALTER TABLE chat ADD COLUMN invitedUserIds TEXT NOT NULL DEFAULT('[]')");
                db.execSQL("ALTER TABLE chat ADD COLUMN invitedPhoneNumbers TEXT NOT NULL DEFAULT('[]')");
                return;
            case 28:
                // imageKey is the primary key, so a second image row with the same key fails to
                // insert.
                db.execSQL("CREATE TABLE IF NOT EXISTS `public_image` (`imageKey` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `format` TEXT NOT NULL, PRIMARY KEY(`imageKey`))");
                return;
            default:
                // The link table is created before timetable, which it references. SQLite accepts
                // a foreign key that names a table not yet created. As in case 13, the NO ACTION
                // links do not cascade.
                StringBuilders.execAll(db, "CREATE TABLE IF NOT EXISTS `chat_message_x_timetable` (`chatMessageUuid` TEXT NOT NULL, `timetableUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `timetableUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`timetableUuid`) REFERENCES `timetable`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "CREATE  INDEX `chatMessageTimetableChatMessageUuid` ON `chat_message_x_timetable` (`chatMessageUuid`)", "CREATE  INDEX `chatMessageTimetableTimetableUuid` ON `chat_message_x_timetable` (`timetableUuid`)", "CREATE TABLE IF NOT EXISTS `timetable` (`uuid` TEXT NOT NULL, `beginTimeColor` TEXT NOT NULL, `endTimeColor` TEXT NOT NULL, `nameColor` TEXT NOT NULL, `backgroundColor` TEXT NOT NULL, `separatorColor` TEXT NOT NULL, `arrowColor` TEXT NOT NULL, `countdownTimeColor` TEXT NOT NULL, `countdownNameColor` TEXT NOT NULL, `displayEndTimes` INTEGER NOT NULL, `displayDates` INTEGER NOT NULL, `hideWidgetAt` INTEGER, PRIMARY KEY(`uuid`))");
                // Time slots cascade from their timetable, so with foreign keys enforced, deleting
                // a timetable removes its slots.
                db.execSQL("CREATE TABLE IF NOT EXISTS `timetable_time_slot` (`uuid` TEXT NOT NULL, `timetableUuid` TEXT NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `countdownTo` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`timetableUuid`) REFERENCES `timetable`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE  INDEX `timetableTimeSlotTimetableUuid` ON `timetable_time_slot` (`timetableUuid`)");
                return;
        }
    }
}
