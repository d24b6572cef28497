/*
 * Describes three separate Room databases in one open-helper delegate, and the schema id chosen by
 * the constructor decides which schema the overridden methods act on. Room's open helper calls
 * createAllTables on a file with no schema, which runs the CREATE statements and stores an
 * identity hash in room_master_table. onOpen then attaches the connection, enables foreign keys
 * for schemas 0 and 2, starts invalidation tracking and notifies callbacks. onValidateSchema
 * rebuilds the expected TableInfo of each table and compares it with what TableInfo.read finds,
 * stopping at the first mismatch. dropAllTables removes the entity tables and reports a
 * destructive migration to the callbacks.
 */
package app.database.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import text.StringBuilders;

import com.garnoro.close.persistence.CloseDatabase_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;
import nu.veldezo.sportid.data.db.SportIdDatabase_Impl;

/**
 * Extends Room's open-helper delegate so that one class serves three databases. The three
 * constructors are the only place where a schema id is paired with its database object, and both
 * fields are final, so the pairing cannot change afterwards. Every switch that has cases handles 0
 * and 1 explicitly and sends any other value to its default branch, which belongs to the third
 * schema.
 */
public final class RoomSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Selects the schema: 0 for the database given to the first constructor, 1 for the second and
     * 2 for the third. Only 0 and 1 appear as case labels; 2 reaches the default branches. A new
     * schema id would therefore be handled as schema 2 unless each switch gets its own case ahead
     * of default.
     */
    public final int schemaId;
    /**
     * Held as the common base type and cast back to the concrete class in each branch that needs
     * getCallbacks, setSqlDatabase or initInvalidationTracker. Those casts succeed only because
     * each constructor sets schemaId and database together; a mismatched pair would throw
     * ClassCastException at the first cast.
     */
    public final RoomDatabase database;

    /**
     * Binds schema 0. The 53 passed to the base class is the database version that Room's open
     * helper works with when it decides whether to create, migrate or simply open the file.
     */
    public RoomSchemaDelegate(CloseDatabase_Impl databaseObj) {
        super(53);
        this.schemaId = 0;
        this.database = databaseObj;
    }

    /**
     * Binds schema 1 at version 4. This schema has a single table with no foreign keys, and its
     * onOpen branch does not enable foreign-key enforcement.
     */
    public RoomSchemaDelegate(SportIdDatabase_Impl databaseObj) {
        super(4);
        this.schemaId = 1;
        this.database = databaseObj;
    }

    /**
     * Binds schema 2 at version 244. No case label 2 exists anywhere, so this schema is always
     * served by the default branches.
     */
    public RoomSchemaDelegate(EventDatabase_Impl databaseObj) {
        super(244);
        this.schemaId = 2;
        this.database = databaseObj;
    }

    private final void onMigrationComplete(SupportSQLiteDatabase db) {}

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        switch (this.schemaId) {
        }
    }

    /**
     * Runs after Room has applied migrations. All three branches make the same call, so every
     * schema has Room's full-text-search content sync triggers dropped. None of the CREATE
     * statements in createAllTables defines an FTS table, and nothing here creates such triggers
     * again afterwards.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        switch (this.schemaId) {
            case 0:
                DBUtil.dropFtsSyncTriggers(db);
                break;
            case 1:
                DBUtil.dropFtsSyncTriggers(db);
                break;
            default:
                DBUtil.dropFtsSyncTriggers(db);
                break;
        }
    }

    private final void onDowngrade(SupportSQLiteDatabase db) {
    }

    private final void onUpgrade(SupportSQLiteDatabase db) {
    }

    //Database Creation
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Room calls this for a database file that has no schema yet. The branch for the current
        // schemaId issues every CREATE TABLE and CREATE INDEX statement and ends by writing the
        // identity row. Each statement uses IF NOT EXISTS, so tables that already exist are
        // skipped without an error. Each branch returns right after its identity insert, so no
        // branch falls through into the next.
        switch (this.schemaId) {
            case 0:
                // Schema 0 starts with four tables handed to the helper as one batch. The columns,
                // types, NOT NULL flags and primary keys in these strings are exactly what
                // validateCloseSchema expects later, so any edit here must be mirrored there or
                // validation reports the table as mismatched. The last statement references
                // purchased_item_collection before that table is created; SQLite resolves
                // foreign-key parents only when rows are written, so this order is accepted.
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `app_user` (`internalAppUserId` INTEGER NOT NULL, `userId` INTEGER, `nickname` TEXT, `dateOfBirth` INTEGER, `countryCode` TEXT, `phoneNumberCountryCode` TEXT, `phoneNumber` TEXT, `preferredLanguages` TEXT, `apiToken` TEXT, `publicId` TEXT, `deviceDescription` TEXT, `firebaseToken` TEXT, `askedForCameraPermission` INTEGER, `askedForContactPermission` INTEGER, `askedForLocationPermission` INTEGER, `askedForReadExternalStoragePermission` INTEGER, `canReceivePushNotifications` TEXT NOT NULL, `canUseLocationServicesAlways` TEXT NOT NULL, `canUseLocationServicesWhenInUse` TEXT NOT NULL, `canAccessContacts` TEXT NOT NULL, `canAccessCamera` TEXT NOT NULL, `canAccessMedia` TEXT NOT NULL, `hasLocationServicesEnabled` TEXT NOT NULL, `appVersion` TEXT, `appUserDataChanged` INTEGER NOT NULL, `deviceParametersChanged` INTEGER NOT NULL, PRIMARY KEY(`internalAppUserId`))",
                        "CREATE TABLE IF NOT EXISTS `chat` (`id` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `adminUserId` INTEGER NOT NULL, `unreadMessages` INTEGER NOT NULL, `userIds` TEXT NOT NULL, `invitedUserIds` TEXT NOT NULL, `invitedPhoneNumbers` TEXT NOT NULL, `publicId` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `chat_message` (`uuid` TEXT NOT NULL, `chatId` INTEGER NOT NULL, `sticky` INTEGER NOT NULL, `fromUserId` INTEGER NOT NULL, `toUserId` INTEGER NOT NULL, `messageTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `body` TEXT, `buttonText` TEXT, `url` TEXT, `openUrlInApp` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `origin` TEXT NOT NULL, `backgroundColor` TEXT, `textColor` TEXT, `carousel` TEXT, `carouselSortOrder` INTEGER, `title` TEXT, `description` TEXT, `sortOrder` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `localStateFlags` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
                        "CREATE TABLE IF NOT EXISTS `chat_message_x_purchased_item_collection` (`chatMessageUuid` TEXT NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `purchasedItemCollectionUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`purchasedItemCollectionUuid`) REFERENCES `purchased_item_collection`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Indexes each half of the composite key of the message/collection link table. The
                // index names must equal the TableInfo.Index names in validateCloseSchema, because
                // indices are part of the comparison there.
                db.execSQL("CREATE INDEX IF NOT EXISTS `chatMessagePurchasedItemCollectionChatMessageUuid` ON `chat_message_x_purchased_item_collection` (`chatMessageUuid`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `chatMessagePurchasedItemCollectionUuid` ON `chat_message_x_purchased_item_collection` (`purchasedItemCollectionUuid`)");
                // Same link-table pattern for messages and shop products: a two-column text key,
                // two NO ACTION foreign keys and one index per key column. shop_product is only
                // created further down, which SQLite allows for the same reason as above.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message_x_shop_product` (`chatMessageUuid` TEXT NOT NULL, `shopProductUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `shopProductUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`shopProductUuid`) REFERENCES `shop_product`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `chatMessageShopProductChatMessageUuid` ON `chat_message_x_shop_product` (`chatMessageUuid`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `chatMessageShopProductShopProductUuid` ON `chat_message_x_shop_product` (`shopProductUuid`)");
                // Link table between chat messages and timetables; timetable itself is created
                // near the end of this branch, after this reference to it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message_x_timetable` (`chatMessageUuid` TEXT NOT NULL, `timetableUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `timetableUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`timetableUuid`) REFERENCES `timetable`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `chatMessageTimetableChatMessageUuid` ON `chat_message_x_timetable` (`chatMessageUuid`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `chatMessageTimetableTimetableUuid` ON `chat_message_x_timetable` (`timetableUuid`)");
                // chat_storage uses AUTOINCREMENT on its integer key, so SQLite never hands out
                // the id of a deleted row again. AUTOINCREMENT is not part of the validated column
                // description; validation only sees id as an INTEGER NOT NULL column at key
                // position 1.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_storage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL)");
                // Here the AUTOINCREMENT id is the last column, which is why validateCloseSchema
                // passes id, with key position 1, to the helper as the final column instead of
                // putting it first in the map.
                db.execSQL("CREATE TABLE IF NOT EXISTS `event_type_translation` (`eventType` TEXT NOT NULL, `label` TEXT NOT NULL, `translation` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // geofence_entity keeps the geofenceId as an ordinary NOT NULL column and uses a
                // separate AUTOINCREMENT id as its key, so nothing stops two rows from carrying
                // the same geofenceId. latitude, longitude and radius are REAL NOT NULL; message
                // and the start and end times may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `geofence_entity` (`geofenceId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `name` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `type` TEXT NOT NULL, `showPushNotification` INTEGER NOT NULL, `message` TEXT, `startDateTime` INTEGER, `endDateTime` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // image_meta is keyed by the text imageKey, and every column is NOT NULL, so a row
                // needs width, height, format, path and update time before it can be inserted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `image_meta` (`imageKey` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `format` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`imageKey`))");
                // invitation keeps purchasedItemCollectionUuid as a plain NOT NULL text column
                // with no foreign key, so deleting a purchased item collection has no effect on
                // invitation rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `invitation` (`id` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `invitedByUserId` INTEGER NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // local_chat_state rows are deleted together with their chat row through ON DELETE
                // CASCADE on chatId. SQLite applies that only on connections with foreign keys
                // enabled, which onOpen does for this schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `local_chat_state` (`localChatStateId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` INTEGER NOT NULL, `notDownloadedChatMessages` INTEGER NOT NULL, `unreadChatMessages` INTEGER NOT NULL, `unreadInfoMessages` INTEGER NOT NULL, `lastOpenedTabIndex` INTEGER, `chatPresenceState` TEXT NOT NULL, FOREIGN KEY(`chatId`) REFERENCES `chat`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Index on the child column of the cascade above. SQLite does not index
                // foreign-key columns by itself, so without this index each delete from chat would
                // scan the whole table to find dependent rows.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_local_chat_state_chatId` ON `local_chat_state` (`chatId`)");
                // photo_filter follows the geofence pattern: photoFilterId is an ordinary NOT NULL
                // column, and the AUTOINCREMENT id at the end of the list is the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `photo_filter` (`photoFilterId` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `name` TEXT NOT NULL, `chatId` INTEGER NOT NULL, `active` INTEGER NOT NULL, `startDateTime` INTEGER, `endDateTime` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Shares its first sixteen columns, uuid through textColor, with chat_message and
                // then adds trigger fields. triggerType and showPushNotification are required,
                // while the trigger start, end and geofence values, infoSpaceSortOrder and the
                // final hitDateTime may be null. Unlike chat_message it has no sortOrder,
                // updatedAt or localStateFlags.
                db.execSQL("CREATE TABLE IF NOT EXISTS `preloaded_chat_message` (`uuid` TEXT NOT NULL, `chatId` INTEGER NOT NULL, `sticky` INTEGER NOT NULL, `fromUserId` INTEGER NOT NULL, `toUserId` INTEGER NOT NULL, `messageTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `body` TEXT, `buttonText` TEXT, `url` TEXT, `openUrlInApp` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `origin` TEXT NOT NULL, `backgroundColor` TEXT, `textColor` TEXT, `infoSpaceSortOrder` INTEGER, `showPushNotification` INTEGER NOT NULL, `triggerType` TEXT NOT NULL, `triggerStartDateTime` INTEGER, `triggerEndDateTime` INTEGER, `triggerGeofenceId` INTEGER, `carousel` TEXT, `carouselSortOrder` INTEGER, `title` TEXT, `description` TEXT, `hitDateTime` INTEGER, PRIMARY KEY(`uuid`))");
                // public_image holds a required url next to the same width, height and format
                // fields as image_meta and is also keyed by imageKey; no foreign key links the two
                // tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `public_image` (`imageKey` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `format` TEXT NOT NULL, PRIMARY KEY(`imageKey`))");
                // privacyUrl is the only nullable column of publisher; id is a plain integer key
                // without AUTOINCREMENT, so the caller supplies it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `publisher` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `privacyUrl` TEXT, PRIMARY KEY(`id`))");
                // purchased_item_collection has only its uuid key. It is the parent referenced by
                // purchased_item with CASCADE and by the message link table with NO ACTION.
                db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_item_collection` (`uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
                // Deleting a collection cascades to its purchased_item rows and from there,
                // through the cascade on purchased_item_property, to their properties, so one
                // delete can clear three levels. The message link table refers to the same
                // collection with NO ACTION, so while foreign keys are on, a collection that still
                // has link rows cannot be deleted. The price, tax and priceInclTax columns are
                // nullable integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_item` (`uuid` TEXT NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, `typeCode` INTEGER NOT NULL, `templateCode` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `scanCode` TEXT, `humanReadableCode` TEXT, `numberOfImages` INTEGER NOT NULL, `numberOfTicketImages` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `currency` TEXT, `price` INTEGER, `tax` INTEGER, `priceInclTax` INTEGER, `infoUrl` TEXT, `infoButtonText` TEXT, `buyMoreUrl` TEXT, `buyMoreButtonText` TEXT, `receiver` TEXT, `receiverState` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`purchasedItemCollectionUuid`) REFERENCES `purchased_item_collection`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The index is named purchasedItemCollectionUuid, the same text as its column;
                // validation expects exactly this name on purchased_item.
                db.execSQL("CREATE INDEX IF NOT EXISTS `purchasedItemCollectionUuid` ON `purchased_item` (`purchasedItemCollectionUuid`)");
                // Each property row belongs to one purchased item and is deleted with it. All nine
                // columns are NOT NULL, including the group and key sort orders.
                db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_item_property` (`uuid` TEXT NOT NULL, `purchasedItemUuid` TEXT NOT NULL, `groupCode` INTEGER NOT NULL, `groupSortOrder` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `keyCode` INTEGER NOT NULL, `keySortOrder` INTEGER NOT NULL, `keyName` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`purchasedItemUuid`) REFERENCES `purchased_item`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Index on the cascade's child column, named after the column as validation
                // expects.
                db.execSQL("CREATE INDEX IF NOT EXISTS `purchasedItemUuid` ON `purchased_item_property` (`purchasedItemUuid`)");
                // queue_item has a NOT NULL uuid but uses the AUTOINCREMENT id in the middle of
                // the list as its key, so uuid is not forced to be unique. chatId, message,
                // userId, geofenceId and chatMessageUuid are nullable, so a row need not refer to
                // any of those records.
                db.execSQL("CREATE TABLE IF NOT EXISTS `queue_item` (`uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `executeAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `pickUpToken` TEXT, `status` TEXT NOT NULL, `chatId` INTEGER, `message` TEXT, `userId` INTEGER, `geofenceId` INTEGER, `chatMessageUuid` TEXT)");
                // paymentOptions is the last column and NOT NULL. The minimum, maximum and start
                // quantities are required integers, while price, tax and priceInclTax may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shop_product` (`uuid` TEXT NOT NULL, `typeCode` INTEGER NOT NULL, `templateCode` INTEGER NOT NULL, `numberOfImages` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `minimumQuantity` INTEGER NOT NULL, `maximumQuantity` INTEGER NOT NULL, `startQuantity` INTEGER NOT NULL, `buyButtonText` TEXT, `currency` TEXT, `price` INTEGER, `tax` INTEGER, `priceInclTax` INTEGER, `paymentOptions` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
                // Mirrors purchased_item_property for shop products: nine NOT NULL columns and a
                // row is deleted together with its shop_product.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shop_product_property` (`uuid` TEXT NOT NULL, `shopProductUuid` TEXT NOT NULL, `groupCode` INTEGER NOT NULL, `groupSortOrder` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `keyCode` INTEGER NOT NULL, `keySortOrder` INTEGER NOT NULL, `keyName` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`shopProductUuid`) REFERENCES `shop_product`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Named shopProductUuid after its column, the name validateCloseSchema looks for.
                db.execSQL("CREATE INDEX IF NOT EXISTS `shopProductUuid` ON `shop_product_property` (`shopProductUuid`)");
                // All seventeen columns of show are NOT NULL; the start, end and display start
                // times are INTEGER. publisherId has no foreign key to publisher, so no delete
                // cascades between them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `show` (`id` INTEGER NOT NULL, `publisherId` INTEGER NOT NULL, `name` TEXT NOT NULL, `eventType` TEXT NOT NULL, `chatNickname` TEXT NOT NULL, `startDateTime` INTEGER NOT NULL, `endDateTime` INTEGER NOT NULL, `displayStartDateTime` INTEGER NOT NULL, `venue` TEXT NOT NULL, `optInText` TEXT NOT NULL, `optOutText` TEXT NOT NULL, `useServerSms` INTEGER NOT NULL, `smsInvitationMessage` TEXT NOT NULL, `chatMessageBackgroundColor` TEXT NOT NULL, `chatMessageTextColor` TEXT NOT NULL, `inviteFriendsEnabled` INTEGER NOT NULL, `publicId` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // survey is keyed by chatMessageUuid; its numeric id is NOT NULL but not part of
                // the key. saveDate and sendDate are the only nullable columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `survey` (`chatMessageUuid` TEXT NOT NULL, `id` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `hasHeaderImage` INTEGER NOT NULL, `name` TEXT NOT NULL, `body` TEXT NOT NULL, `sendButtonText` TEXT NOT NULL, `cancelButtonText` TEXT NOT NULL, `editButtonText` TEXT NOT NULL, `recoverButtonText` TEXT NOT NULL, `thankYouMessage` TEXT NOT NULL, `showSubmitButton` INTEGER NOT NULL, `canEdit` INTEGER NOT NULL, `status` TEXT NOT NULL, `saveDate` INTEGER, `sendDate` INTEGER, PRIMARY KEY(`chatMessageUuid`))");
                // survey_answer has an AUTOINCREMENT id first; valueInt and valueString are both
                // nullable so an answer can carry either kind of value. surveyQuestionId has no
                // foreign key, so answers survive deletion of their question.
                db.execSQL("CREATE TABLE IF NOT EXISTS `survey_answer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `surveyQuestionId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `valueInt` INTEGER, `valueString` TEXT)");
                // survey_question uses its id directly as key without AUTOINCREMENT; like
                // survey_answer it keeps both an optional integer and an optional text value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `survey_question` (`id` INTEGER NOT NULL, `surveyId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `questionType` TEXT NOT NULL, `minimumValue` INTEGER NOT NULL, `maximumValue` INTEGER NOT NULL, `maximumLength` INTEGER NOT NULL, `valueInt` INTEGER, `valueString` TEXT, PRIMARY KEY(`id`))");
                // Options are deleted together with their survey_question row; all five columns
                // are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `survey_question_option` (`uuid` TEXT NOT NULL, `surveyQuestionId` INTEGER NOT NULL, `value` TEXT NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`surveyQuestionId`) REFERENCES `survey_question`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Index on the cascade's child column surveyQuestionId.
                db.execSQL("CREATE INDEX IF NOT EXISTS `surveyQuestionOptionSurveyQuestionId` ON `survey_question_option` (`surveyQuestionId`)");
                // Every colour column of timetable is required text; hideWidgetAt is the only
                // nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `timetable` (`uuid` TEXT NOT NULL, `beginTimeColor` TEXT NOT NULL, `endTimeColor` TEXT NOT NULL, `nameColor` TEXT NOT NULL, `backgroundColor` TEXT NOT NULL, `separatorColor` TEXT NOT NULL, `arrowColor` TEXT NOT NULL, `countdownTimeColor` TEXT NOT NULL, `countdownNameColor` TEXT NOT NULL, `displayEndTimes` INTEGER NOT NULL, `displayDates` INTEGER NOT NULL, `hideWidgetAt` INTEGER, PRIMARY KEY(`uuid`))");
                // Time slots are deleted with their timetable. description is the only nullable
                // column; beginTime, endTime, countdownTo and sortOrder are required integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `timetable_time_slot` (`uuid` TEXT NOT NULL, `timetableUuid` TEXT NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `countdownTo` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`timetableUuid`) REFERENCES `timetable`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Index on timetableUuid so the cascade from timetable can find slots without a
                // full scan.
                db.execSQL("CREATE INDEX IF NOT EXISTS `timetableTimeSlotTimetableUuid` ON `timetable_time_slot` (`timetableUuid`)");
                // Last entity table of schema 0. It shares nickname and phone columns with
                // app_user, but no foreign key joins the two.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `phoneNumberCountryCode` TEXT, `phoneNumber` TEXT, `userProfileImageUpdatedAt` INTEGER, PRIMARY KEY(`id`))");
                // Room's bookkeeping table, created last in every branch. It is not among the
                // validated tables and dropAllTables does not drop it.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores this schema's identity hash in the single row with id 42, replacing any
                // earlier value. Room reads this row when opening and compares it with the hash it
                // expects, so the string has to change together with any change to the tables
                // above or opening an existing file fails that check.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c127df7f7d1dff8c0fccbfc19a91c9b')");
                // Returning here keeps schema 0 from running the statements of the other branches.
                return;
            case 1:
                // Schema 1 has a single table, also named user but with columns unrelated to
                // schema 0's user table. Only onValidateSchema's case 1 describes these columns,
                // so the two must change together.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `date_of_birth` INTEGER, `email` TEXT, `country` TEXT, `gender` TEXT, `avatar` TEXT NOT NULL, `age` INTEGER, PRIMARY KEY(`id`))");
                // Same bookkeeping table as in the other branches, with the same fixed row id 42
                // used just below.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Identity row for schema 1, with this schema's own hash string.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b64ac29c2f9b50812c10a5ef7c6f4364')");
                return;
            default:
                // Schema 2 is built in batches of up to four statements handed to the helper, in
                // the same table order that validateEventSchema checks them. live_passing has the
                // composite key (chip_code, race_id), so one chip code may appear once per race.
                // event has thirty-six columns, matching the map capacity in validation.
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `logo_url` TEXT, `timeline_welcome_image_url` TEXT, `timeline_welcome_title` TEXT, `timeline_welcome_text` TEXT, `tracking_image_url` TEXT, `live_tracking_title` TEXT, `live_tracking_text` TEXT, `date_from` TEXT, `color_primary` TEXT, `color_secondary` TEXT, `color_primary_dark` TEXT, `color_secondary_dark` TEXT, `city` TEXT, `country` TEXT, `latitude` REAL, `longitude` REAL, `description` TEXT, `all_sports` TEXT NOT NULL, `state` TEXT NOT NULL, `register_url` TEXT, `website` TEXT, `active_runner_count` INTEGER, `application` TEXT, `is_favorite` INTEGER NOT NULL, `privacy_policy_url` TEXT, `terms_conditions_url` TEXT, `selfie_overlay_type` TEXT, `results_url` TEXT, `features` TEXT NOT NULL, `access_denied` INTEGER NOT NULL, `hide_country_option` INTEGER NOT NULL, `external_link` TEXT, `close_code` TEXT, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `timeline` (`id` INTEGER NOT NULL, `pagination` TEXT, `header` TEXT NOT NULL, `shortcuts` TEXT NOT NULL, `updates` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `live_passing` (`chip_code` TEXT NOT NULL, `passing_time` TEXT NOT NULL, `speed` REAL NOT NULL, `timeline` TEXT NOT NULL, `timeline_name` TEXT NOT NULL, `race_id` INTEGER NOT NULL, `distance_from_start` REAL NOT NULL, `lap` INTEGER NOT NULL, `delayed_time` INTEGER, `participant_id` INTEGER NOT NULL, `participant_first_name` TEXT NOT NULL, `participant_last_name` TEXT NOT NULL, `participant_chip_code` TEXT, `participant_start_number` TEXT, `participant_start` TEXT NOT NULL, `participant_ranking_start` TEXT, `participant_finish_time` TEXT, `participant_race_id` INTEGER NOT NULL, `participant_race_distance` REAL NOT NULL, `participant_current_position` INTEGER, `participant_gender` TEXT, `participant_state` TEXT NOT NULL, `participant_positions` TEXT NOT NULL, `participant_speed` REAL NOT NULL, `participant_is_following` INTEGER NOT NULL, `participant_is_linked_participant` INTEGER NOT NULL, `participant_profile` TEXT, `participant_event` TEXT, `participant_race` TEXT, `participant_last_passing` TEXT, `participant_paused_at` TEXT, `participant_order` INTEGER, `participant_gps_enabled` INTEGER, `participant_can_be_followed` INTEGER, `participant_tracx_plus` INTEGER, PRIMARY KEY(`chip_code`, `race_id`))",
                        "CREATE TABLE IF NOT EXISTS `race` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `start` TEXT NOT NULL, `distance` REAL NOT NULL, `state` TEXT NOT NULL, `sport` TEXT NOT NULL, `start_type` TEXT NOT NULL, `statistics` TEXT NOT NULL, `route` TEXT, `has_gps_timelines` INTEGER NOT NULL, `timelines` TEXT NOT NULL, `register_url` TEXT, `trigger_type` TEXT NOT NULL, `average_speed` REAL NOT NULL, PRIMARY KEY(`id`))");
                // The participant index names contain capitals and spaces and are quoted with
                // backticks; the column order is an SQL keyword, which is why it must stay
                // backticked in both the table and the index statement.
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `participant` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `chip_code` TEXT, `start_number` TEXT, `start` TEXT NOT NULL, `ranking_start` TEXT, `finish_time` TEXT, `race_id` INTEGER NOT NULL, `race_distance` REAL NOT NULL, `current_position` INTEGER, `gender` TEXT, `state` TEXT NOT NULL, `positions` TEXT NOT NULL, `speed` REAL NOT NULL, `is_following` INTEGER NOT NULL, `is_linked_participant` INTEGER NOT NULL, `profile` TEXT, `event` TEXT, `race` TEXT, `last_passing` TEXT, `paused_at` TEXT, `order` INTEGER, `gps_enabled` INTEGER, `can_be_followed` INTEGER, `tracx_plus` INTEGER, PRIMARY KEY(`id`))",
                        "CREATE INDEX IF NOT EXISTS `Order` ON `participant` (`order`)",
                        "CREATE INDEX IF NOT EXISTS `Start number` ON `participant` (`start_number`)",
                        "CREATE INDEX IF NOT EXISTS `Following` ON `participant` (`is_following`)");
                // The composite index covers is_following and then race_id. participant_splits and
                // participant_multisport_stats are keyed by participantId alone, and
                // ranking_filter by the pair (rankingId, eventId).
                StringBuilders.execAll(db,
                        "CREATE INDEX IF NOT EXISTS `Following + Race ID` ON `participant` (`is_following`, `race_id`)",
                        "CREATE TABLE IF NOT EXISTS `participant_splits` (`participantId` INTEGER NOT NULL, `splits` TEXT NOT NULL, PRIMARY KEY(`participantId`))",
                        "CREATE TABLE IF NOT EXISTS `participant_multisport_stats` (`participantId` INTEGER NOT NULL, `stats` TEXT NOT NULL, PRIMARY KEY(`participantId`))",
                        "CREATE TABLE IF NOT EXISTS `ranking_filter` (`rankingId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `parameters` TEXT NOT NULL, PRIMARY KEY(`rankingId`, `eventId`))");
                // timetable_cache is keyed by raceId and contact_info by id. sponsor_category is
                // the first schema 2 table with an AUTOINCREMENT key, and profile keeps its counts
                // as NOT NULL integers.
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `timetable_cache` (`raceId` INTEGER NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`raceId`))",
                        "CREATE TABLE IF NOT EXISTS `contact_info` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, `address` TEXT NOT NULL, `phone_number` TEXT, `email_address` TEXT, `website` TEXT, `social_links` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `sponsor_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `items` TEXT NOT NULL, `description` TEXT)",
                        "CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `date_of_birth` TEXT, `email` TEXT, `country` TEXT, `pincode` TEXT, `gender` TEXT, `avatar_url` TEXT, `is_private` INTEGER NOT NULL, `newsletter` INTEGER NOT NULL, `event_settings` TEXT, `participant` TEXT, `following_count` INTEGER NOT NULL, `followers_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // ranking uses the composite key (id, race_id), and rankings_cache and poi_cache
                // also have two-column keys, so one event can hold one row per ranking or per
                // race.
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `notifications_cache` (`eventId` INTEGER NOT NULL, `notifications` TEXT NOT NULL, PRIMARY KEY(`eventId`))",
                        "CREATE TABLE IF NOT EXISTS `ranking` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `race_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `filterable` INTEGER NOT NULL, `timingType` TEXT NOT NULL, PRIMARY KEY(`id`, `race_id`))",
                        "CREATE TABLE IF NOT EXISTS `rankings_cache` (`eventId` INTEGER NOT NULL, `rankingId` INTEGER NOT NULL, `rankings` TEXT NOT NULL, PRIMARY KEY(`eventId`, `rankingId`))",
                        "CREATE TABLE IF NOT EXISTS `poi_cache` (`eventId` INTEGER NOT NULL, `raceId` INTEGER NOT NULL, `pois` TEXT NOT NULL, PRIMARY KEY(`eventId`, `raceId`))");
                // Every filter column of event_filter besides id is nullable, so a saved filter
                // may leave any criterion unset. article requires its title, subtitle, contents,
                // publish date and both flags.
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `events_overview` (`id` INTEGER NOT NULL, `sports` TEXT NOT NULL, `today` TEXT NOT NULL, `upcoming` TEXT NOT NULL, `finished` TEXT NOT NULL, `countries` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `favourite_events_cache` (`id` INTEGER NOT NULL, `events` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `event_filter` (`id` INTEGER NOT NULL, `query` TEXT, `sport` TEXT, `date` TEXT, `date_after` TEXT, `country` TEXT, `distance` TEXT, `state` TEXT, `radius` TEXT, `sort_by` TEXT, `sort_desc` INTEGER, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `article` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `image_url` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `contents` TEXT NOT NULL, `btn_text` TEXT, `btn_url` TEXT, `published_from` TEXT NOT NULL, `featured` INTEGER NOT NULL, `sponsored` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Cache tables keyed by eventId and two tables keyed by their own id.
                // gps_live_tracking_session requires participantId, race, lastPassing, serviceType
                // and state on every row.
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `list_shortcuts_cache` (`eventId` INTEGER NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`eventId`))",
                        "CREATE TABLE IF NOT EXISTS `shortcuts` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT, `btn_url` TEXT, `btn_text` TEXT, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `anonymous_settings` (`eventId` INTEGER NOT NULL, `settings` TEXT NOT NULL, PRIMARY KEY(`eventId`))",
                        "CREATE TABLE IF NOT EXISTS `gps_live_tracking_session` (`id` INTEGER NOT NULL, `participantId` INTEGER NOT NULL, `race` TEXT NOT NULL, `lastPassing` TEXT NOT NULL, `serviceType` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // weather_day is keyed by its text date. weather_hourly points at it through
                // dayDate with ON DELETE CASCADE, so removing a day also removes its hours, but
                // only on connections where onOpen has enabled foreign keys.
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `participant_passings` (`participantId` INTEGER NOT NULL, `passings` TEXT NOT NULL, PRIMARY KEY(`participantId`))",
                        "CREATE TABLE IF NOT EXISTS `weather_day` (`date` TEXT NOT NULL, `temperatureMax` REAL NOT NULL, `temperatureMin` REAL NOT NULL, `conditionCode` TEXT NOT NULL, `windSpeedAvg` REAL NOT NULL, `humidity` REAL NOT NULL, `precipitationChance` REAL NOT NULL, `precipitationAmount` REAL NOT NULL, `maxUvIndex` INTEGER NOT NULL, `windSpeed` REAL NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL, PRIMARY KEY(`date`))",
                        "CREATE TABLE IF NOT EXISTS `weather_hourly` (`dateTime` TEXT NOT NULL, `dayDate` TEXT NOT NULL, `temperature` REAL NOT NULL, `humidity` REAL NOT NULL, `windSpeed` REAL NOT NULL, `precipitationAmount` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `conditionCode` TEXT NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL, PRIMARY KEY(`dateTime`), FOREIGN KEY(`dayDate`) REFERENCES `weather_day`(`date`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_weather_hourly_dayDate` ON `weather_hourly` (`dayDate`)");
                // current_weather is keyed by a text id, and its selectedEventId is nullable while
                // it is NOT NULL in weather_day, weather_hourly and weather_alerts. weather_alerts
                // uses an AUTOINCREMENT id.
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `current_weather` (`id` TEXT NOT NULL, `conditionCode` TEXT NOT NULL, `daylight` INTEGER NOT NULL, `humidity` REAL NOT NULL, `name` TEXT NOT NULL, `precipitationIntensity` REAL NOT NULL, `pressure` REAL NOT NULL, `pressureTrend` TEXT NOT NULL, `temperature` REAL NOT NULL, `temperatureApparent` REAL NOT NULL, `temperatureDewPoint` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `visibility` REAL NOT NULL, `windDirection` INTEGER NOT NULL, `windGust` REAL NOT NULL, `windSpeed` REAL NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `weather_alerts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attributionURL` TEXT, `certainty` TEXT, `countryCode` TEXT, `description` TEXT NOT NULL, `detailsUrl` TEXT NOT NULL, `eventSource` TEXT, `expireTime` TEXT, `importance` TEXT, `issuedTime` TEXT, `severity` TEXT NOT NULL, `source` TEXT NOT NULL, `urgency` TEXT, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL)");
                // Bookkeeping table for schema 2, created last as in the other branches.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Identity row for schema 2, under the same fixed id 42.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c375aee5d8585c9a67e73f86c36af6ce')");
                // Ends the default branch; like the others it returns right after the identity
                // insert.
                return;
        }
    }

    // Database Cleanup
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Room calls this when it falls back to a destructive migration. Each branch drops exactly
        // the entity tables its createAllTables branch creates, thirty for schema 0, one for
        // schema 1 and twenty-nine for schema 2, and then tells the callbacks. IF EXISTS lets a
        // missing table pass without error, and SQLite removes a table's indexes with the table,
        // so no DROP INDEX is needed.
        switch (this.schemaId) {
            case 0: {
                // Tables go in the same order in which createAllTables created them, four per
                // helper call.
                StringBuilders.execAll(db, 
                        "DROP TABLE IF EXISTS `app_user`", 
                        "DROP TABLE IF EXISTS `chat`", 
                        "DROP TABLE IF EXISTS `chat_message`", 
                        "DROP TABLE IF EXISTS `chat_message_x_purchased_item_collection`");
                StringBuilders.execAll(db, 
                        "DROP TABLE IF EXISTS `chat_message_x_shop_product`",
                        "DROP TABLE IF EXISTS `chat_message_x_timetable`",
                        "DROP TABLE IF EXISTS `chat_storage`", 
                        "DROP TABLE IF EXISTS `event_type_translation`");
                StringBuilders.execAll(db, 
                        "DROP TABLE IF EXISTS `geofence_entity`",
                        "DROP TABLE IF EXISTS `image_meta`",
                        "DROP TABLE IF EXISTS `invitation`", 
                        "DROP TABLE IF EXISTS `local_chat_state`");
                StringBuilders.execAll(db, 
                        "DROP TABLE IF EXISTS `photo_filter`",
                        "DROP TABLE IF EXISTS `preloaded_chat_message`",
                        "DROP TABLE IF EXISTS `public_image`", 
                        "DROP TABLE IF EXISTS `publisher`");
                StringBuilders.execAll(db, 
                        "DROP TABLE IF EXISTS `purchased_item_collection`",
                        "DROP TABLE IF EXISTS `purchased_item`", 
                        "DROP TABLE IF EXISTS `purchased_item_property`", 
                        "DROP TABLE IF EXISTS `queue_item`");
                StringBuilders.execAll(db, 
                        "DROP TABLE IF EXISTS `shop_product`", 
                        "DROP TABLE IF EXISTS `shop_product_property`", 
                        "DROP TABLE IF EXISTS `show`", 
                        "DROP TABLE IF EXISTS `survey`");
                StringBuilders.execAll(db, 
                        "DROP TABLE IF EXISTS `survey_answer`", 
                        "DROP TABLE IF EXISTS `survey_question`",
                        "DROP TABLE IF EXISTS `survey_question_option`", 
                        "DROP TABLE IF EXISTS `timetable`");
                // The last two schema 0 tables are dropped directly rather than through the
                // helper.
                db.execSQL("DROP TABLE IF EXISTS `timetable_time_slot`");
                // After this, only Room's bookkeeping table remains in a schema 0 file.
                db.execSQL("DROP TABLE IF EXISTS `user`");
                // The callbacks list is read from the concrete database; each callback hears of
                // the destructive migration after the tables have been dropped.
                List<RoomDatabase.Callback> callbacks = ((CloseDatabase_Impl) this.database).getCallbacks();
                // A null list is skipped, so a database built without callbacks still has its
                // tables dropped and simply gets no notifications.
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
                break;
            }
            case 1: {
                // Schema 1's only table.
                db.execSQL("DROP TABLE IF EXISTS `user`");
                // Same notification step as schema 0, read from the concrete schema 1 database.
                List<RoomDatabase.Callback> callbacks = ((SportIdDatabase_Impl) this.database).getCallbacks();
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
                break;
            }
            default: {
                // Schema 2's tables are dropped in their creation order, four per helper call.
                StringBuilders.execAll(db,
                        "DROP TABLE IF EXISTS `event`",
                        "DROP TABLE IF EXISTS `timeline`",
                        "DROP TABLE IF EXISTS `live_passing`",
                        "DROP TABLE IF EXISTS `race`");
                StringBuilders.execAll(db,
                        "DROP TABLE IF EXISTS `participant`",
                        "DROP TABLE IF EXISTS `participant_splits`",
                        "DROP TABLE IF EXISTS `participant_multisport_stats`",
                        "DROP TABLE IF EXISTS `ranking_filter`");
                StringBuilders.execAll(db,
                        "DROP TABLE IF EXISTS `timetable_cache`",
                        "DROP TABLE IF EXISTS `contact_info`",
                        "DROP TABLE IF EXISTS `sponsor_category`",
                        "DROP TABLE IF EXISTS `profile`");
                StringBuilders.execAll(db,
                        "DROP TABLE IF EXISTS `notifications_cache`",
                        "DROP TABLE IF EXISTS `ranking`",
                        "DROP TABLE IF EXISTS `rankings_cache`",
                        "DROP TABLE IF EXISTS `poi_cache`");
                StringBuilders.execAll(db,
                        "DROP TABLE IF EXISTS `events_overview`",
                        "DROP TABLE IF EXISTS `favourite_events_cache`",
                        "DROP TABLE IF EXISTS `event_filter`",
                        "DROP TABLE IF EXISTS `article`");
                StringBuilders.execAll(db,
                        "DROP TABLE IF EXISTS `list_shortcuts_cache`",
                        "DROP TABLE IF EXISTS `shortcuts`",
                        "DROP TABLE IF EXISTS `anonymous_settings`",
                        "DROP TABLE IF EXISTS `gps_live_tracking_session`");
                StringBuilders.execAll(db,
                        "DROP TABLE IF EXISTS `participant_passings`",
                        "DROP TABLE IF EXISTS `weather_day`",
                        "DROP TABLE IF EXISTS `weather_hourly`",
                        "DROP TABLE IF EXISTS `current_weather`");
                // The last table of schema 2 is dropped directly.
                db.execSQL("DROP TABLE IF EXISTS `weather_alerts`");
                // Callbacks are notified only after all twenty-nine tables are gone, matching the
                // other branches.
                List<RoomDatabase.Callback> callbacks = ((EventDatabase_Impl) this.database).getCallbacks();
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
                break;
            }
        }
    }

    /**
     * Room calls this once a new database has been created. Each branch casts to the concrete
     * database only to reach its callback list and calls onCreate on each callback in list order.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // No tables are touched here. Each branch only passes the event on to the database's
        // callbacks.
        switch (this.schemaId) {
            // Schema 0 callbacks receive the new database.
            case 0: {
                List<RoomDatabase.Callback> callbacks = ((CloseDatabase_Impl) this.database).getCallbacks();
                // A null callback list means no notification at all, not an error.
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
                break;
            }
            case 1: {
                List<RoomDatabase.Callback> callbacks = ((SportIdDatabase_Impl) this.database).getCallbacks();
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
                break;
            }
            default: {
                // Default branch, used for schema 2.
                List<RoomDatabase.Callback> callbacks = ((EventDatabase_Impl) this.database).getCallbacks();
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
                break;
            }
        }
    }

    /**
     * Room calls this when a connection is opened. Each branch runs its steps in a fixed order:
     * attach the connection to the database object, enable foreign keys where the schema has them,
     * start invalidation tracking, then notify the callbacks, so the callbacks get a fully set-up
     * database.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // The cast in each branch has to match the concrete type stored by the constructor for
        // this schemaId.
        switch (this.schemaId) {
            case 0: {
                ((CloseDatabase_Impl) this.database).setSqlDatabase(db);
                db.execSQL("PRAGMA foreign_keys = ON");
                ((CloseDatabase_Impl) this.database).initInvalidationTracker(db);
                // Callbacks are notified last, after the connection and invalidation tracking are
                // set up.
                List<RoomDatabase.Callback> callbacks = ((CloseDatabase_Impl) this.database).getCallbacks();
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
                break;
            }
            case 1: {
                ((SportIdDatabase_Impl) this.database).setSqlDatabase(db);
                ((SportIdDatabase_Impl) this.database).initInvalidationTracker(db);
                // Same notification step as schema 0.
                List<RoomDatabase.Callback> callbacks = ((SportIdDatabase_Impl) this.database).getCallbacks();
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
                break;
            }
            // Default branch, serving schema 2.
            default: {
                ((EventDatabase_Impl) this.database).setSqlDatabase(db);
                // Needed for weather_hourly's cascade from weather_day, the only foreign key in
                // schema 2.
                db.execSQL("PRAGMA foreign_keys = ON");
                ((EventDatabase_Impl) this.database).initInvalidationTracker(db);
                // Callbacks come last here as well.
                List<RoomDatabase.Callback> callbacks = ((EventDatabase_Impl) this.database).getCallbacks();
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
                break;
            }
        }
    }

    //Database Data Validation
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Room calls this to check an existing file against the schema this code expects. A result
        // with false makes Room refuse the database and report the message built here; a result
        // with true and no message means every table matched.
        switch (this.schemaId) {
            case 0:
                // Schema 0 is checked in its own method because it covers thirty tables.
                return validateCloseSchema(db);
            case 1:
                // Capacity 9 counts all columns of schema 1's user table, including age, which is
                // handed to the helper below instead of being put here.
                HashMap _columnsUser = new HashMap(9);
                // Column arguments: name, SQL type, not-null flag, position in the primary key (0
                // when not part of it), default value (null for every column here, since no CREATE
                // statement has a DEFAULT clause) and a final flag that is 1 throughout this
                // class.
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
                _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
                _columnsUser.put("date_of_birth", new TableInfo.Column("date_of_birth", "INTEGER", false, 0, null, 1));
                _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsUser.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
                _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                // age, the last column, goes to the helper with the map; the returned set is used
                // as the table's foreign-key set and nothing is added to it, as the table declares
                // no foreign keys.
                HashSet _foreignKeysUser = StringBuilders.buildPrimaryKeySet(_columnsUser, "age", new TableInfo.Column("age", "INTEGER", false, 0, null, 1), 0);
                // Empty index set: schema 1 creates no indexes.
                HashSet _indicesUser = new HashSet(0);
                TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                // Reads the live table's structure from the database so that it can be compared
                // with the expected description.
                TableInfo _existingUser = TableInfo.read(db, "user");
                // On mismatch the message joins the table and entity name, the expected
                // description, the literal Found header and the description read from the file.
                return !_infoUser.equals(_existingUser)
                        ? new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("user(nu.veldezo.sportid.data.model.User).\n Expected:\n", _infoUser, "\n Found:\n", _existingUser)) : new RoomOpenHelper.ValidationResult(true, null);
            default:
                // Any schemaId other than 0 and 1 is validated as schema 2.
                return validateEventSchema(db);
        }
    }

    /**
     * Checks schema 0 table by table in creation order. Each block builds the expected columns,
     * foreign keys and indices, reads the actual table and returns a failure at the first
     * difference, so once one table fails the later ones are not examined. A valid result comes
     * only from the final user check, after all thirty tables have matched.
     */
    private final RoomOpenHelper.ValidationResult validateCloseSchema(SupportSQLiteDatabase db) {
        // Capacity 26 counts every app_user column, including deviceParametersChanged, which the
        // helper call below receives instead of a direct put.
        HashMap _columnsAppUser = new HashMap(26);
        // internalAppUserId is the only column with key position 1, matching PRIMARY
        // KEY(internalAppUserId) in the CREATE statement.
        _columnsAppUser.put("internalAppUserId", new TableInfo.Column("internalAppUserId", "INTEGER", true, 1, null, 1));
        _columnsAppUser.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsAppUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsAppUser.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "INTEGER", false, 0, null, 1));
        _columnsAppUser.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
        _columnsAppUser.put("phoneNumberCountryCode", new TableInfo.Column("phoneNumberCountryCode", "TEXT", false, 0, null, 1));
        _columnsAppUser.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsAppUser.put("preferredLanguages", new TableInfo.Column("preferredLanguages", "TEXT", false, 0, null, 1));
        _columnsAppUser.put("apiToken", new TableInfo.Column("apiToken", "TEXT", false, 0, null, 1));
        _columnsAppUser.put("publicId", new TableInfo.Column("publicId", "TEXT", false, 0, null, 1));
        _columnsAppUser.put("deviceDescription", new TableInfo.Column("deviceDescription", "TEXT", false, 0, null, 1));
        _columnsAppUser.put("firebaseToken", new TableInfo.Column("firebaseToken", "TEXT", false, 0, null, 1));
        _columnsAppUser.put("askedForCameraPermission", new TableInfo.Column("askedForCameraPermission", "INTEGER", false, 0, null, 1));
        _columnsAppUser.put("askedForContactPermission", new TableInfo.Column("askedForContactPermission", "INTEGER", false, 0, null, 1));
        _columnsAppUser.put("askedForLocationPermission", new TableInfo.Column("askedForLocationPermission", "INTEGER", false, 0, null, 1));
        _columnsAppUser.put("askedForReadExternalStoragePermission", new TableInfo.Column("askedForReadExternalStoragePermission", "INTEGER", false, 0, null, 1));
        // The seven permission-state columns from here on are NOT NULL text, while the four
        // asked-for flags above are nullable integers, the same as in the CREATE statement.
        _columnsAppUser.put("canReceivePushNotifications", new TableInfo.Column("canReceivePushNotifications", "TEXT", true, 0, null, 1));
        _columnsAppUser.put("canUseLocationServicesAlways", new TableInfo.Column("canUseLocationServicesAlways", "TEXT", true, 0, null, 1));
        _columnsAppUser.put("canUseLocationServicesWhenInUse", new TableInfo.Column("canUseLocationServicesWhenInUse", "TEXT", true, 0, null, 1));
        _columnsAppUser.put("canAccessContacts", new TableInfo.Column("canAccessContacts", "TEXT", true, 0, null, 1));
        _columnsAppUser.put("canAccessCamera", new TableInfo.Column("canAccessCamera", "TEXT", true, 0, null, 1));
        _columnsAppUser.put("canAccessMedia", new TableInfo.Column("canAccessMedia", "TEXT", true, 0, null, 1));
        _columnsAppUser.put("hasLocationServicesEnabled", new TableInfo.Column("hasLocationServicesEnabled", "TEXT", true, 0, null, 1));
        _columnsAppUser.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, 1));
        _columnsAppUser.put("appUserDataChanged", new TableInfo.Column("appUserDataChanged", "INTEGER", true, 0, null, 1));
        // Each table's last column goes through this helper together with the column map and a
        // count. In every call in this class the count equals the number of foreign keys added to
        // the returned set afterwards: 0 here, 1 for the tables with one cascade and 2 for the
        // link tables.
        HashSet _foreignKeysAppUser = StringBuilders.buildPrimaryKeySet(_columnsAppUser, "deviceParametersChanged", new TableInfo.Column("deviceParametersChanged", "INTEGER", true, 0, null, 1), 0);
        HashSet _indicesAppUser = new HashSet(0);
        // TableInfo takes the table name, columns, foreign keys and indices; the name must equal
        // the one used in the CREATE statement.
        TableInfo _infoAppUser = new TableInfo("app_user", _columnsAppUser, _foreignKeysAppUser, _indicesAppUser);
        TableInfo _existingAppUser = TableInfo.read(db, "app_user");
        // Stops at the first table that differs, so a later table with its own problem shows up
        // only after this one is put right.
        if (!_infoAppUser.equals(_existingAppUser)) {
            // This helper takes the two infos without a separate Found header string, unlike
            // mismatchMessage, which schemas 1 and 2 use.
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("app_user(com.garnoro.close.model.AppUser).\n Expected:\n", _infoAppUser, _existingAppUser));
        }
        // chat has eight columns, with publicId passed to the helper as the last one.
        HashMap _columnsChat = new HashMap(8);
        _columnsChat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChat.put("showId", new TableInfo.Column("showId", "INTEGER", true, 0, null, 1));
        _columnsChat.put("adminUserId", new TableInfo.Column("adminUserId", "INTEGER", true, 0, null, 1));
        _columnsChat.put("unreadMessages", new TableInfo.Column("unreadMessages", "INTEGER", true, 0, null, 1));
        _columnsChat.put("userIds", new TableInfo.Column("userIds", "TEXT", true, 0, null, 1));
        _columnsChat.put("invitedUserIds", new TableInfo.Column("invitedUserIds", "TEXT", true, 0, null, 1));
        _columnsChat.put("invitedPhoneNumbers", new TableInfo.Column("invitedPhoneNumbers", "TEXT", true, 0, null, 1));
        // Count 0: chat declares no foreign keys, even though local_chat_state refers to it.
        HashSet _foreignKeysChat = StringBuilders.buildPrimaryKeySet(_columnsChat, "publicId", new TableInfo.Column("publicId", "TEXT", true, 0, null, 1), 0);
        HashSet _indicesChat = new HashSet(0);
        TableInfo _infoChat = new TableInfo("chat", _columnsChat, _foreignKeysChat, _indicesChat);
        TableInfo _existingChat = TableInfo.read(db, "chat");
        if (!_infoChat.equals(_existingChat)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("chat(com.garnoro.close.model.Chat).\n Expected:\n", _infoChat, _existingChat));
        }
        // chat_message has twenty-three columns; uuid is its text key, and localStateFlags is the
        // last, handed to the helper below.
        HashMap _columnsChatMessage = new HashMap(23);
        _columnsChatMessage.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsChatMessage.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("sticky", new TableInfo.Column("sticky", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("fromUserId", new TableInfo.Column("fromUserId", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("toUserId", new TableInfo.Column("toUserId", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("messageTime", new TableInfo.Column("messageTime", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsChatMessage.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("openUrlInApp", new TableInfo.Column("openUrlInApp", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, 1));
        _columnsChatMessage.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("carousel", new TableInfo.Column("carousel", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("carouselSortOrder", new TableInfo.Column("carouselSortOrder", "INTEGER", false, 0, null, 1));
        _columnsChatMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsChatMessage.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsChatMessage.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        // No foreign keys: the link tables refer to chat_message, not the other way round.
        HashSet _foreignKeysChatMessage = StringBuilders.buildPrimaryKeySet(_columnsChatMessage, "localStateFlags", new TableInfo.Column("localStateFlags", "INTEGER", true, 0, null, 1), 0);
        HashSet _indicesChatMessage = new HashSet(0);
        TableInfo _infoChatMessage = new TableInfo("chat_message", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        TableInfo _existingChatMessage = TableInfo.read(db, "chat_message");
        if (!_infoChatMessage.equals(_existingChatMessage)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("chat_message(com.garnoro.close.model.ChatMessage).\n Expected:\n", _infoChatMessage, _existingChatMessage));
        }
        // Capacity 2 for the two-column key: chatMessageUuid has key position 1 and
        // purchasedItemCollectionUuid, passed to the helper, has position 2, matching PRIMARY
        // KEY(chatMessageUuid, purchasedItemCollectionUuid).
        HashMap _columnsChatMessageXPurchasedItemCollection = new HashMap(2);
        _columnsChatMessageXPurchasedItemCollection.put("chatMessageUuid", new TableInfo.Column("chatMessageUuid", "TEXT", true, 1, null, 1));
        // Count 2 matches the two ForeignKey objects added right after.
        HashSet _foreignKeysChatMessageXPurchasedItemCollection = StringBuilders.buildPrimaryKeySet(_columnsChatMessageXPurchasedItemCollection, "purchasedItemCollectionUuid", new TableInfo.Column("purchasedItemCollectionUuid", "TEXT", true, 2, null, 1), 2);
        // ForeignKey arguments: parent table, ON DELETE action, ON UPDATE action, child columns,
        // parent columns. Both actions are NO ACTION, as in the CREATE statement.
        _foreignKeysChatMessageXPurchasedItemCollection.add(new TableInfo.ForeignKey("chat_message", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"chatMessageUuid"}), Arrays.asList(new String[]{"uuid"})));
        _foreignKeysChatMessageXPurchasedItemCollection.add(new TableInfo.ForeignKey("purchased_item_collection", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"purchasedItemCollectionUuid"}), Arrays.asList(new String[]{"uuid"})));
        // Two expected indices, one per key column; names and the ASC order must match the CREATE
        // INDEX statements, where ascending is SQLite's default.
        HashSet _indicesChatMessageXPurchasedItemCollection = new HashSet(2);
        _indicesChatMessageXPurchasedItemCollection.add(new TableInfo.Index("chatMessagePurchasedItemCollectionChatMessageUuid", false, Arrays.asList(new String[]{"chatMessageUuid"}), Arrays.asList(new String[]{"ASC"})));
        _indicesChatMessageXPurchasedItemCollection.add(new TableInfo.Index("chatMessagePurchasedItemCollectionUuid", false, Arrays.asList(new String[]{"purchasedItemCollectionUuid"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoChatMessageXPurchasedItemCollection = new TableInfo("chat_message_x_purchased_item_collection", _columnsChatMessageXPurchasedItemCollection, _foreignKeysChatMessageXPurchasedItemCollection, _indicesChatMessageXPurchasedItemCollection);
        TableInfo _existingChatMessageXPurchasedItemCollection = TableInfo.read(db, "chat_message_x_purchased_item_collection");
        if (!_infoChatMessageXPurchasedItemCollection.equals(_existingChatMessageXPurchasedItemCollection)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("chat_message_x_purchased_item_collection(com.garnoro.close.model.ChatMessagePurchasedItemCollection).\n Expected:\n", _infoChatMessageXPurchasedItemCollection, _existingChatMessageXPurchasedItemCollection));
        }
        // Same layout as the previous link table: shopProductUuid is key position 2 and the two
        // foreign keys point at chat_message and shop_product.
        HashMap _columnsChatMessageXShopProduct = new HashMap(2);
        _columnsChatMessageXShopProduct.put("chatMessageUuid", new TableInfo.Column("chatMessageUuid", "TEXT", true, 1, null, 1));
        HashSet _foreignKeysChatMessageXShopProduct = StringBuilders.buildPrimaryKeySet(_columnsChatMessageXShopProduct, "shopProductUuid", new TableInfo.Column("shopProductUuid", "TEXT", true, 2, null, 1), 2);
        _foreignKeysChatMessageXShopProduct.add(new TableInfo.ForeignKey("chat_message", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"chatMessageUuid"}), Arrays.asList(new String[]{"uuid"})));
        _foreignKeysChatMessageXShopProduct.add(new TableInfo.ForeignKey("shop_product", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"shopProductUuid"}), Arrays.asList(new String[]{"uuid"})));
        HashSet _indicesChatMessageXShopProduct = new HashSet(2);
        _indicesChatMessageXShopProduct.add(new TableInfo.Index("chatMessageShopProductChatMessageUuid", false, Arrays.asList(new String[]{"chatMessageUuid"}), Arrays.asList(new String[]{"ASC"})));
        _indicesChatMessageXShopProduct.add(new TableInfo.Index("chatMessageShopProductShopProductUuid", false, Arrays.asList(new String[]{"shopProductUuid"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoChatMessageXShopProduct = new TableInfo("chat_message_x_shop_product", _columnsChatMessageXShopProduct, _foreignKeysChatMessageXShopProduct, _indicesChatMessageXShopProduct);
        TableInfo _existingChatMessageXShopProduct = TableInfo.read(db, "chat_message_x_shop_product");
        if (!_infoChatMessageXShopProduct.equals(_existingChatMessageXShopProduct)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("chat_message_x_shop_product(com.garnoro.close.model.ChatMessageShopProduct).\n Expected:\n", _infoChatMessageXShopProduct, _existingChatMessageXShopProduct));
        }
        // The timetable link table repeats the pattern, with timetableUuid at key position 2.
        HashMap _columnsChatMessageXTimetable = new HashMap(2);
        _columnsChatMessageXTimetable.put("chatMessageUuid", new TableInfo.Column("chatMessageUuid", "TEXT", true, 1, null, 1));
        HashSet _foreignKeysChatMessageXTimetable = StringBuilders.buildPrimaryKeySet(_columnsChatMessageXTimetable, "timetableUuid", new TableInfo.Column("timetableUuid", "TEXT", true, 2, null, 1), 2);
        _foreignKeysChatMessageXTimetable.add(new TableInfo.ForeignKey("chat_message", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"chatMessageUuid"}), Arrays.asList(new String[]{"uuid"})));
        _foreignKeysChatMessageXTimetable.add(new TableInfo.ForeignKey("timetable", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"timetableUuid"}), Arrays.asList(new String[]{"uuid"})));
        HashSet _indicesChatMessageXTimetable = new HashSet(2);
        _indicesChatMessageXTimetable.add(new TableInfo.Index("chatMessageTimetableChatMessageUuid", false, Arrays.asList(new String[]{"chatMessageUuid"}), Arrays.asList(new String[]{"ASC"})));
        _indicesChatMessageXTimetable.add(new TableInfo.Index("chatMessageTimetableTimetableUuid", false, Arrays.asList(new String[]{"timetableUuid"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoChatMessageXTimetable = new TableInfo("chat_message_x_timetable", _columnsChatMessageXTimetable, _foreignKeysChatMessageXTimetable, _indicesChatMessageXTimetable);
        TableInfo _existingChatMessageXTimetable = TableInfo.read(db, "chat_message_x_timetable");
        if (!_infoChatMessageXTimetable.equals(_existingChatMessageXTimetable)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("chat_message_x_timetable(com.garnoro.close.model.ChatMessageTimetable).\n Expected:\n", _infoChatMessageXTimetable, _existingChatMessageXTimetable));
        }
        // chat_storage's id is described like any other single-column key; the AUTOINCREMENT
        // keyword does not appear in the column description.
        HashMap _columnsChatStorage = new HashMap(6);
        _columnsChatStorage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatStorage.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, 1));
        _columnsChatStorage.put("showId", new TableInfo.Column("showId", "INTEGER", true, 0, null, 1));
        _columnsChatStorage.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsChatStorage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        HashSet _foreignKeysChatStorage = StringBuilders.buildPrimaryKeySet(_columnsChatStorage, "value", new TableInfo.Column("value", "TEXT", true, 0, null, 1), 0);
        HashSet _indicesChatStorage = new HashSet(0);
        TableInfo _infoChatStorage = new TableInfo("chat_storage", _columnsChatStorage, _foreignKeysChatStorage, _indicesChatStorage);
        TableInfo _existingChatStorage = TableInfo.read(db, "chat_storage");
        if (!_infoChatStorage.equals(_existingChatStorage)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("chat_storage(com.garnoro.close.model.ChatStorage).\n Expected:\n", _infoChatStorage, _existingChatStorage));
        }
        // event_type_translation's id comes last in the CREATE statement, so the three text
        // columns are put first.
        HashMap _columnsEventTypeTranslation = new HashMap(4);
        _columnsEventTypeTranslation.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, 1));
        _columnsEventTypeTranslation.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        _columnsEventTypeTranslation.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, 1));
        // id goes to the helper with key position 1 even though it is the final column; key
        // position does not depend on where a column sits in the list.
        HashSet _foreignKeysEventTypeTranslation = StringBuilders.buildPrimaryKeySet(_columnsEventTypeTranslation, "id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1), 0);
        HashSet _indicesEventTypeTranslation = new HashSet(0);
        TableInfo _infoEventTypeTranslation = new TableInfo("event_type_translation", _columnsEventTypeTranslation, _foreignKeysEventTypeTranslation, _indicesEventTypeTranslation);
        TableInfo _existingEventTypeTranslation = TableInfo.read(db, "event_type_translation");
        if (!_infoEventTypeTranslation.equals(_existingEventTypeTranslation)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("event_type_translation(com.garnoro.close.model.EventTypeTranslation).\n Expected:\n", _infoEventTypeTranslation, _existingEventTypeTranslation));
        }
        // geofence_entity has fourteen columns; its own geofenceId has key position 0 here.
        HashMap _columnsGeofenceEntity = new HashMap(14);
        _columnsGeofenceEntity.put("geofenceId", new TableInfo.Column("geofenceId", "INTEGER", true, 0, null, 1));
        _columnsGeofenceEntity.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, 1));
        _columnsGeofenceEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsGeofenceEntity.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsGeofenceEntity.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
        _columnsGeofenceEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsGeofenceEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsGeofenceEntity.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, 1));
        _columnsGeofenceEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsGeofenceEntity.put("showPushNotification", new TableInfo.Column("showPushNotification", "INTEGER", true, 0, null, 1));
        _columnsGeofenceEntity.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsGeofenceEntity.put("startDateTime", new TableInfo.Column("startDateTime", "INTEGER", false, 0, null, 1));
        _columnsGeofenceEntity.put("endDateTime", new TableInfo.Column("endDateTime", "INTEGER", false, 0, null, 1));
        // As with event_type_translation, the AUTOINCREMENT id is the last column and is handed to
        // the helper with key position 1.
        HashSet _foreignKeysGeofenceEntity = StringBuilders.buildPrimaryKeySet(_columnsGeofenceEntity, "id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1), 0);
        HashSet _indicesGeofenceEntity = new HashSet(0);
        TableInfo _infoGeofenceEntity = new TableInfo("geofence_entity", _columnsGeofenceEntity, _foreignKeysGeofenceEntity, _indicesGeofenceEntity);
        TableInfo _existingGeofenceEntity = TableInfo.read(db, "geofence_entity");
        if (!_infoGeofenceEntity.equals(_existingGeofenceEntity)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("geofence_entity(com.garnoro.close.model.GeofenceEntity).\n Expected:\n", _infoGeofenceEntity, _existingGeofenceEntity));
        }
        // image_meta: six NOT NULL columns, keyed by imageKey.
        HashMap _columnsImageMeta = new HashMap(6);
        _columnsImageMeta.put("imageKey", new TableInfo.Column("imageKey", "TEXT", true, 1, null, 1));
        _columnsImageMeta.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsImageMeta.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsImageMeta.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, 1));
        _columnsImageMeta.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, 1));
        HashSet _foreignKeysImageMeta = StringBuilders.buildPrimaryKeySet(_columnsImageMeta, "updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1), 0);
        HashSet _indicesImageMeta = new HashSet(0);
        TableInfo _infoImageMeta = new TableInfo("image_meta", _columnsImageMeta, _foreignKeysImageMeta, _indicesImageMeta);
        TableInfo _existingImageMeta = TableInfo.read(db, "image_meta");
        if (!_infoImageMeta.equals(_existingImageMeta)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("image_meta(com.garnoro.close.model.ImageMeta).\n Expected:\n", _infoImageMeta, _existingImageMeta));
        }
        // invitation expects no foreign keys, so its purchasedItemCollectionUuid stays an ordinary
        // column in the comparison.
        HashMap _columnsInvitation = new HashMap(5);
        _columnsInvitation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInvitation.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, 1));
        _columnsInvitation.put("showId", new TableInfo.Column("showId", "INTEGER", true, 0, null, 1));
        _columnsInvitation.put("invitedByUserId", new TableInfo.Column("invitedByUserId", "INTEGER", true, 0, null, 1));
        HashSet _foreignKeysInvitation = StringBuilders.buildPrimaryKeySet(_columnsInvitation, "purchasedItemCollectionUuid", new TableInfo.Column("purchasedItemCollectionUuid", "TEXT", true, 0, null, 1), 0);
        HashSet _indicesInvitation = new HashSet(0);
        TableInfo _infoInvitation = new TableInfo("invitation", _columnsInvitation, _foreignKeysInvitation, _indicesInvitation);
        TableInfo _existingInvitation = TableInfo.read(db, "invitation");
        if (!_infoInvitation.equals(_existingInvitation)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("invitation(com.garnoro.close.model.Invitation).\n Expected:\n", _infoInvitation, _existingInvitation));
        }
        // local_chat_state has seven columns; localChatStateId is the AUTOINCREMENT key at
        // position 1.
        HashMap _columnsLocalChatState = new HashMap(7);
        _columnsLocalChatState.put("localChatStateId", new TableInfo.Column("localChatStateId", "INTEGER", true, 1, null, 1));
        _columnsLocalChatState.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, 1));
        _columnsLocalChatState.put("notDownloadedChatMessages", new TableInfo.Column("notDownloadedChatMessages", "INTEGER", true, 0, null, 1));
        _columnsLocalChatState.put("unreadChatMessages", new TableInfo.Column("unreadChatMessages", "INTEGER", true, 0, null, 1));
        _columnsLocalChatState.put("unreadInfoMessages", new TableInfo.Column("unreadInfoMessages", "INTEGER", true, 0, null, 1));
        _columnsLocalChatState.put("lastOpenedTabIndex", new TableInfo.Column("lastOpenedTabIndex", "INTEGER", false, 0, null, 1));
        // Count 1 for the single cascade on chatId added next.
        HashSet _foreignKeysLocalChatState = StringBuilders.buildPrimaryKeySet(_columnsLocalChatState, "chatPresenceState", new TableInfo.Column("chatPresenceState", "TEXT", true, 0, null, 1), 1);
        // The second argument is the delete action, so CASCADE here and NO ACTION for updates
        // match ON UPDATE NO ACTION ON DELETE CASCADE.
        _foreignKeysLocalChatState.add(new TableInfo.ForeignKey("chat", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"chatId"}), Arrays.asList(new String[]{"id"})));
        HashSet _indicesLocalChatState = new HashSet(1);
        // The expected index name must equal index_local_chat_state_chatId from the CREATE INDEX
        // statement.
        _indicesLocalChatState.add(new TableInfo.Index("index_local_chat_state_chatId", false, Arrays.asList(new String[]{"chatId"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoLocalChatState = new TableInfo("local_chat_state", _columnsLocalChatState, _foreignKeysLocalChatState, _indicesLocalChatState);
        TableInfo _existingLocalChatState = TableInfo.read(db, "local_chat_state");
        if (!_infoLocalChatState.equals(_existingLocalChatState)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("local_chat_state(com.garnoro.close.model.LocalChatState).\n Expected:\n", _infoLocalChatState, _existingLocalChatState));
        }
        // photo_filter mirrors geofence_entity: a server id with key position 0 and an
        // AUTOINCREMENT id last.
        HashMap _columnsPhotoFilter = new HashMap(8);
        _columnsPhotoFilter.put("photoFilterId", new TableInfo.Column("photoFilterId", "INTEGER", true, 0, null, 1));
        _columnsPhotoFilter.put("showId", new TableInfo.Column("showId", "INTEGER", true, 0, null, 1));
        _columnsPhotoFilter.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPhotoFilter.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, 1));
        _columnsPhotoFilter.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        _columnsPhotoFilter.put("startDateTime", new TableInfo.Column("startDateTime", "INTEGER", false, 0, null, 1));
        _columnsPhotoFilter.put("endDateTime", new TableInfo.Column("endDateTime", "INTEGER", false, 0, null, 1));
        // The id passed here has key position 1, while photoFilterId above has 0.
        HashSet _foreignKeysPhotoFilter = StringBuilders.buildPrimaryKeySet(_columnsPhotoFilter, "id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1), 0);
        HashSet _indicesPhotoFilter = new HashSet(0);
        TableInfo _infoPhotoFilter = new TableInfo("photo_filter", _columnsPhotoFilter, _foreignKeysPhotoFilter, _indicesPhotoFilter);
        TableInfo _existingPhotoFilter = TableInfo.read(db, "photo_filter");
        if (!_infoPhotoFilter.equals(_existingPhotoFilter)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("photo_filter(com.garnoro.close.model.PhotoFilter).\n Expected:\n", _infoPhotoFilter, _existingPhotoFilter));
        }
        // Twenty-seven columns; uuid is the only key column, and hitDateTime, the last, is handed
        // to the helper.
        HashMap _columnsPreloadedChatMessage = new HashMap(27);
        _columnsPreloadedChatMessage.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsPreloadedChatMessage.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, 1));
        _columnsPreloadedChatMessage.put("sticky", new TableInfo.Column("sticky", "INTEGER", true, 0, null, 1));
        _columnsPreloadedChatMessage.put("fromUserId", new TableInfo.Column("fromUserId", "INTEGER", true, 0, null, 1));
        _columnsPreloadedChatMessage.put("toUserId", new TableInfo.Column("toUserId", "INTEGER", true, 0, null, 1));
        _columnsPreloadedChatMessage.put("messageTime", new TableInfo.Column("messageTime", "INTEGER", true, 0, null, 1));
        _columnsPreloadedChatMessage.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPreloadedChatMessage.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsPreloadedChatMessage.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, 1));
        _columnsPreloadedChatMessage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsPreloadedChatMessage.put("openUrlInApp", new TableInfo.Column("openUrlInApp", "INTEGER", true, 0, null, 1));
        _columnsPreloadedChatMessage.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsPreloadedChatMessage.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsPreloadedChatMessage.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, 1));
        _columnsPreloadedChatMessage.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, 1));
        _columnsPreloadedChatMessage.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0, null, 1));
        _columnsPreloadedChatMessage.put("infoSpaceSortOrder", new TableInfo.Column("infoSpaceSortOrder", "INTEGER", false, 0, null, 1));
        _columnsPreloadedChatMessage.put("showPushNotification", new TableInfo.Column("showPushNotification", "INTEGER", true, 0, null, 1));
        _columnsPreloadedChatMessage.put("triggerType", new TableInfo.Column("triggerType", "TEXT", true, 0, null, 1));
        _columnsPreloadedChatMessage.put("triggerStartDateTime", new TableInfo.Column("triggerStartDateTime", "INTEGER", false, 0, null, 1));
        _columnsPreloadedChatMessage.put("triggerEndDateTime", new TableInfo.Column("triggerEndDateTime", "INTEGER", false, 0, null, 1));
        _columnsPreloadedChatMessage.put("triggerGeofenceId", new TableInfo.Column("triggerGeofenceId", "INTEGER", false, 0, null, 1));
        _columnsPreloadedChatMessage.put("carousel", new TableInfo.Column("carousel", "TEXT", false, 0, null, 1));
        _columnsPreloadedChatMessage.put("carouselSortOrder", new TableInfo.Column("carouselSortOrder", "INTEGER", false, 0, null, 1));
        _columnsPreloadedChatMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPreloadedChatMessage.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        HashSet _foreignKeysPreloadedChatMessage = StringBuilders.buildPrimaryKeySet(_columnsPreloadedChatMessage, "hitDateTime", new TableInfo.Column("hitDateTime", "INTEGER", false, 0, null, 1), 0);
        HashSet _indicesPreloadedChatMessage = new HashSet(0);
        TableInfo _infoPreloadedChatMessage = new TableInfo("preloaded_chat_message", _columnsPreloadedChatMessage, _foreignKeysPreloadedChatMessage, _indicesPreloadedChatMessage);
        TableInfo _existingPreloadedChatMessage = TableInfo.read(db, "preloaded_chat_message");
        if (!_infoPreloadedChatMessage.equals(_existingPreloadedChatMessage)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("preloaded_chat_message(com.garnoro.close.model.PreloadedChatMessage).\n Expected:\n", _infoPreloadedChatMessage, _existingPreloadedChatMessage));
        }
        // public_image has five columns, with format passed to the helper.
        HashMap _columnsPublicImage = new HashMap(5);
        _columnsPublicImage.put("imageKey", new TableInfo.Column("imageKey", "TEXT", true, 1, null, 1));
        _columnsPublicImage.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsPublicImage.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsPublicImage.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        HashSet _foreignKeysPublicImage = StringBuilders.buildPrimaryKeySet(_columnsPublicImage, "format", new TableInfo.Column("format", "TEXT", true, 0, null, 1), 0);
        HashSet _indicesPublicImage = new HashSet(0);
        TableInfo _infoPublicImage = new TableInfo("public_image", _columnsPublicImage, _foreignKeysPublicImage, _indicesPublicImage);
        TableInfo _existingPublicImage = TableInfo.read(db, "public_image");
        if (!_infoPublicImage.equals(_existingPublicImage)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("public_image(com.garnoro.close.model.PublicImage).\n Expected:\n", _infoPublicImage, _existingPublicImage));
        }
        // publisher: only privacyUrl is nullable.
        HashMap _columnsPublisher = new HashMap(4);
        _columnsPublisher.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPublisher.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        _columnsPublisher.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        HashSet _foreignKeysPublisher = StringBuilders.buildPrimaryKeySet(_columnsPublisher, "privacyUrl", new TableInfo.Column("privacyUrl", "TEXT", false, 0, null, 1), 0);
        HashSet _indicesPublisher = new HashSet(0);
        TableInfo _infoPublisher = new TableInfo("publisher", _columnsPublisher, _foreignKeysPublisher, _indicesPublisher);
        TableInfo _existingPublisher = TableInfo.read(db, "publisher");
        if (!_infoPublisher.equals(_existingPublisher)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("publisher(com.garnoro.close.model.Publisher).\n Expected:\n", _infoPublisher, _existingPublisher));
        }
        // Capacity 1 and no direct puts: the table's only column, uuid, is passed to the helper
        // with key position 1.
        HashMap _columnsPurchasedItemCollection = new HashMap(1);
        HashSet _foreignKeysPurchasedItemCollection = StringBuilders.buildPrimaryKeySet(_columnsPurchasedItemCollection, "uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1), 0);
        HashSet _indicesPurchasedItemCollection = new HashSet(0);
        TableInfo _infoPurchasedItemCollection = new TableInfo("purchased_item_collection", _columnsPurchasedItemCollection, _foreignKeysPurchasedItemCollection, _indicesPurchasedItemCollection);
        TableInfo _existingPurchasedItemCollection = TableInfo.read(db, "purchased_item_collection");
        if (!_infoPurchasedItemCollection.equals(_existingPurchasedItemCollection)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("purchased_item_collection(com.garnoro.close.model.PurchasedItemCollection).\n Expected:\n", _infoPurchasedItemCollection, _existingPurchasedItemCollection));
        }
        // purchased_item has twenty-one columns keyed by uuid; receiverState, the last, goes to
        // the helper.
        HashMap _columnsPurchasedItem = new HashMap(21);
        _columnsPurchasedItem.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsPurchasedItem.put("purchasedItemCollectionUuid", new TableInfo.Column("purchasedItemCollectionUuid", "TEXT", true, 0, null, 1));
        _columnsPurchasedItem.put("typeCode", new TableInfo.Column("typeCode", "INTEGER", true, 0, null, 1));
        _columnsPurchasedItem.put("templateCode", new TableInfo.Column("templateCode", "INTEGER", true, 0, null, 1));
        _columnsPurchasedItem.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsPurchasedItem.put("scanCode", new TableInfo.Column("scanCode", "TEXT", false, 0, null, 1));
        _columnsPurchasedItem.put("humanReadableCode", new TableInfo.Column("humanReadableCode", "TEXT", false, 0, null, 1));
        _columnsPurchasedItem.put("numberOfImages", new TableInfo.Column("numberOfImages", "INTEGER", true, 0, null, 1));
        _columnsPurchasedItem.put("numberOfTicketImages", new TableInfo.Column("numberOfTicketImages", "INTEGER", true, 0, null, 1));
        _columnsPurchasedItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPurchasedItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsPurchasedItem.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsPurchasedItem.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, 1));
        _columnsPurchasedItem.put("tax", new TableInfo.Column("tax", "INTEGER", false, 0, null, 1));
        _columnsPurchasedItem.put("priceInclTax", new TableInfo.Column("priceInclTax", "INTEGER", false, 0, null, 1));
        _columnsPurchasedItem.put("infoUrl", new TableInfo.Column("infoUrl", "TEXT", false, 0, null, 1));
        _columnsPurchasedItem.put("infoButtonText", new TableInfo.Column("infoButtonText", "TEXT", false, 0, null, 1));
        _columnsPurchasedItem.put("buyMoreUrl", new TableInfo.Column("buyMoreUrl", "TEXT", false, 0, null, 1));
        _columnsPurchasedItem.put("buyMoreButtonText", new TableInfo.Column("buyMoreButtonText", "TEXT", false, 0, null, 1));
        _columnsPurchasedItem.put("receiver", new TableInfo.Column("receiver", "TEXT", false, 0, null, 1));
        // Count 1 for the cascade from purchased_item_collection added next.
        HashSet _foreignKeysPurchasedItem = StringBuilders.buildPrimaryKeySet(_columnsPurchasedItem, "receiverState", new TableInfo.Column("receiverState", "TEXT", true, 0, null, 1), 1);
        // ON DELETE CASCADE from the collection, NO ACTION on update, matching the CREATE
        // statement.
        _foreignKeysPurchasedItem.add(new TableInfo.ForeignKey("purchased_item_collection", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"purchasedItemCollectionUuid"}), Arrays.asList(new String[]{"uuid"})));
        HashSet _indicesPurchasedItem = new HashSet(1);
        // Index named purchasedItemCollectionUuid on the column of the same name.
        _indicesPurchasedItem.add(new TableInfo.Index("purchasedItemCollectionUuid", false, Arrays.asList(new String[]{"purchasedItemCollectionUuid"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoPurchasedItem = new TableInfo("purchased_item", _columnsPurchasedItem, _foreignKeysPurchasedItem, _indicesPurchasedItem);
        TableInfo _existingPurchasedItem = TableInfo.read(db, "purchased_item");
        if (!_infoPurchasedItem.equals(_existingPurchasedItem)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("purchased_item(com.garnoro.close.model.PurchasedItem).\n Expected:\n", _infoPurchasedItem, _existingPurchasedItem));
        }
        // purchased_item_property: nine NOT NULL columns keyed by uuid.
        HashMap _columnsPurchasedItemProperty = new HashMap(9);
        _columnsPurchasedItemProperty.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsPurchasedItemProperty.put("purchasedItemUuid", new TableInfo.Column("purchasedItemUuid", "TEXT", true, 0, null, 1));
        _columnsPurchasedItemProperty.put("groupCode", new TableInfo.Column("groupCode", "INTEGER", true, 0, null, 1));
        _columnsPurchasedItemProperty.put("groupSortOrder", new TableInfo.Column("groupSortOrder", "INTEGER", true, 0, null, 1));
        _columnsPurchasedItemProperty.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, 1));
        _columnsPurchasedItemProperty.put("keyCode", new TableInfo.Column("keyCode", "INTEGER", true, 0, null, 1));
        _columnsPurchasedItemProperty.put("keySortOrder", new TableInfo.Column("keySortOrder", "INTEGER", true, 0, null, 1));
        _columnsPurchasedItemProperty.put("keyName", new TableInfo.Column("keyName", "TEXT", true, 0, null, 1));
        HashSet _foreignKeysPurchasedItemProperty = StringBuilders.buildPrimaryKeySet(_columnsPurchasedItemProperty, "value", new TableInfo.Column("value", "TEXT", true, 0, null, 1), 1);
        // Properties are deleted with their purchased item.
        _foreignKeysPurchasedItemProperty.add(new TableInfo.ForeignKey("purchased_item", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"purchasedItemUuid"}), Arrays.asList(new String[]{"uuid"})));
        HashSet _indicesPurchasedItemProperty = new HashSet(1);
        // Index named purchasedItemUuid, matching the CREATE INDEX statement.
        _indicesPurchasedItemProperty.add(new TableInfo.Index("purchasedItemUuid", false, Arrays.asList(new String[]{"purchasedItemUuid"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoPurchasedItemProperty = new TableInfo("purchased_item_property", _columnsPurchasedItemProperty, _foreignKeysPurchasedItemProperty, _indicesPurchasedItemProperty);
        TableInfo _existingPurchasedItemProperty = TableInfo.read(db, "purchased_item_property");
        if (!_infoPurchasedItemProperty.equals(_existingPurchasedItemProperty)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("purchased_item_property(com.garnoro.close.model.PurchasedItemProperty).\n Expected:\n", _infoPurchasedItemProperty, _existingPurchasedItemProperty));
        }
        // queue_item has twelve columns with the key column id in third place.
        HashMap _columnsQueueItem = new HashMap(12);
        _columnsQueueItem.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        _columnsQueueItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        // Key position 1 marks id as the key even though uuid and type come before it.
        _columnsQueueItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsQueueItem.put("executeAt", new TableInfo.Column("executeAt", "INTEGER", true, 0, null, 1));
        _columnsQueueItem.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsQueueItem.put("pickUpToken", new TableInfo.Column("pickUpToken", "TEXT", false, 0, null, 1));
        _columnsQueueItem.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsQueueItem.put("chatId", new TableInfo.Column("chatId", "INTEGER", false, 0, null, 1));
        _columnsQueueItem.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsQueueItem.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        _columnsQueueItem.put("geofenceId", new TableInfo.Column("geofenceId", "INTEGER", false, 0, null, 1));
        // chatMessageUuid is the last column and nullable, so its not-null flag is false.
        HashSet _foreignKeysQueueItem = StringBuilders.buildPrimaryKeySet(_columnsQueueItem, "chatMessageUuid", new TableInfo.Column("chatMessageUuid", "TEXT", false, 0, null, 1), 0);
        HashSet _indicesQueueItem = new HashSet(0);
        TableInfo _infoQueueItem = new TableInfo("queue_item", _columnsQueueItem, _foreignKeysQueueItem, _indicesQueueItem);
        TableInfo _existingQueueItem = TableInfo.read(db, "queue_item");
        if (!_infoQueueItem.equals(_existingQueueItem)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("queue_item(com.garnoro.close.model.QueueItem).\n Expected:\n", _infoQueueItem, _existingQueueItem));
        }
        // shop_product has fifteen columns; paymentOptions, passed to the helper, is NOT NULL.
        HashMap _columnsShopProduct = new HashMap(15);
        _columnsShopProduct.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsShopProduct.put("typeCode", new TableInfo.Column("typeCode", "INTEGER", true, 0, null, 1));
        _columnsShopProduct.put("templateCode", new TableInfo.Column("templateCode", "INTEGER", true, 0, null, 1));
        _columnsShopProduct.put("numberOfImages", new TableInfo.Column("numberOfImages", "INTEGER", true, 0, null, 1));
        _columnsShopProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsShopProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsShopProduct.put("minimumQuantity", new TableInfo.Column("minimumQuantity", "INTEGER", true, 0, null, 1));
        _columnsShopProduct.put("maximumQuantity", new TableInfo.Column("maximumQuantity", "INTEGER", true, 0, null, 1));
        _columnsShopProduct.put("startQuantity", new TableInfo.Column("startQuantity", "INTEGER", true, 0, null, 1));
        _columnsShopProduct.put("buyButtonText", new TableInfo.Column("buyButtonText", "TEXT", false, 0, null, 1));
        _columnsShopProduct.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsShopProduct.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, 1));
        _columnsShopProduct.put("tax", new TableInfo.Column("tax", "INTEGER", false, 0, null, 1));
        _columnsShopProduct.put("priceInclTax", new TableInfo.Column("priceInclTax", "INTEGER", false, 0, null, 1));
        HashSet _foreignKeysShopProduct = StringBuilders.buildPrimaryKeySet(_columnsShopProduct, "paymentOptions", new TableInfo.Column("paymentOptions", "TEXT", true, 0, null, 1), 0);
        HashSet _indicesShopProduct = new HashSet(0);
        TableInfo _infoShopProduct = new TableInfo("shop_product", _columnsShopProduct, _foreignKeysShopProduct, _indicesShopProduct);
        TableInfo _existingShopProduct = TableInfo.read(db, "shop_product");
        if (!_infoShopProduct.equals(_existingShopProduct)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("shop_product(com.garnoro.close.model.ShopProduct).\n Expected:\n", _infoShopProduct, _existingShopProduct));
        }
        // shop_product_property mirrors purchased_item_property: nine NOT NULL columns.
        HashMap _columnsShopProductProperty = new HashMap(9);
        _columnsShopProductProperty.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsShopProductProperty.put("shopProductUuid", new TableInfo.Column("shopProductUuid", "TEXT", true, 0, null, 1));
        _columnsShopProductProperty.put("groupCode", new TableInfo.Column("groupCode", "INTEGER", true, 0, null, 1));
        _columnsShopProductProperty.put("groupSortOrder", new TableInfo.Column("groupSortOrder", "INTEGER", true, 0, null, 1));
        _columnsShopProductProperty.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, 1));
        _columnsShopProductProperty.put("keyCode", new TableInfo.Column("keyCode", "INTEGER", true, 0, null, 1));
        _columnsShopProductProperty.put("keySortOrder", new TableInfo.Column("keySortOrder", "INTEGER", true, 0, null, 1));
        _columnsShopProductProperty.put("keyName", new TableInfo.Column("keyName", "TEXT", true, 0, null, 1));
        HashSet _foreignKeysShopProductProperty = StringBuilders.buildPrimaryKeySet(_columnsShopProductProperty, "value", new TableInfo.Column("value", "TEXT", true, 0, null, 1), 1);
        // Cascade from shop_product on delete, matching the CREATE statement.
        _foreignKeysShopProductProperty.add(new TableInfo.ForeignKey("shop_product", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"shopProductUuid"}), Arrays.asList(new String[]{"uuid"})));
        HashSet _indicesShopProductProperty = new HashSet(1);
        // Index named shopProductUuid, as created for this table.
        _indicesShopProductProperty.add(new TableInfo.Index("shopProductUuid", false, Arrays.asList(new String[]{"shopProductUuid"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoShopProductProperty = new TableInfo("shop_product_property", _columnsShopProductProperty, _foreignKeysShopProductProperty, _indicesShopProductProperty);
        TableInfo _existingShopProductProperty = TableInfo.read(db, "shop_product_property");
        if (!_infoShopProductProperty.equals(_existingShopProductProperty)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("shop_product_property(com.garnoro.close.model.ShopProductProperty).\n Expected:\n", _infoShopProductProperty, _existingShopProductProperty));
        }
        // show: seventeen NOT NULL columns keyed by id.
        HashMap _columnsShow = new HashMap(17);
        _columnsShow.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsShow.put("publisherId", new TableInfo.Column("publisherId", "INTEGER", true, 0, null, 1));
        _columnsShow.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsShow.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, 1));
        _columnsShow.put("chatNickname", new TableInfo.Column("chatNickname", "TEXT", true, 0, null, 1));
        _columnsShow.put("startDateTime", new TableInfo.Column("startDateTime", "INTEGER", true, 0, null, 1));
        _columnsShow.put("endDateTime", new TableInfo.Column("endDateTime", "INTEGER", true, 0, null, 1));
        _columnsShow.put("displayStartDateTime", new TableInfo.Column("displayStartDateTime", "INTEGER", true, 0, null, 1));
        _columnsShow.put("venue", new TableInfo.Column("venue", "TEXT", true, 0, null, 1));
        _columnsShow.put("optInText", new TableInfo.Column("optInText", "TEXT", true, 0, null, 1));
        _columnsShow.put("optOutText", new TableInfo.Column("optOutText", "TEXT", true, 0, null, 1));
        _columnsShow.put("useServerSms", new TableInfo.Column("useServerSms", "INTEGER", true, 0, null, 1));
        _columnsShow.put("smsInvitationMessage", new TableInfo.Column("smsInvitationMessage", "TEXT", true, 0, null, 1));
        _columnsShow.put("chatMessageBackgroundColor", new TableInfo.Column("chatMessageBackgroundColor", "TEXT", true, 0, null, 1));
        _columnsShow.put("chatMessageTextColor", new TableInfo.Column("chatMessageTextColor", "TEXT", true, 0, null, 1));
        _columnsShow.put("inviteFriendsEnabled", new TableInfo.Column("inviteFriendsEnabled", "INTEGER", true, 0, null, 1));
        HashSet _foreignKeysShow = StringBuilders.buildPrimaryKeySet(_columnsShow, "publicId", new TableInfo.Column("publicId", "TEXT", true, 0, null, 1), 0);
        HashSet _indicesShow = new HashSet(0);
        TableInfo _infoShow = new TableInfo("show", _columnsShow, _foreignKeysShow, _indicesShow);
        TableInfo _existingShow = TableInfo.read(db, "show");
        if (!_infoShow.equals(_existingShow)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("show(com.garnoro.close.model.Show).\n Expected:\n", _infoShow, _existingShow));
        }
        // survey has sixteen columns and is keyed by chatMessageUuid.
        HashMap _columnsSurvey = new HashMap(16);
        _columnsSurvey.put("chatMessageUuid", new TableInfo.Column("chatMessageUuid", "TEXT", true, 1, null, 1));
        // id has key position 0 here because the key is chatMessageUuid.
        _columnsSurvey.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsSurvey.put("showId", new TableInfo.Column("showId", "INTEGER", true, 0, null, 1));
        _columnsSurvey.put("hasHeaderImage", new TableInfo.Column("hasHeaderImage", "INTEGER", true, 0, null, 1));
        _columnsSurvey.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSurvey.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        _columnsSurvey.put("sendButtonText", new TableInfo.Column("sendButtonText", "TEXT", true, 0, null, 1));
        _columnsSurvey.put("cancelButtonText", new TableInfo.Column("cancelButtonText", "TEXT", true, 0, null, 1));
        _columnsSurvey.put("editButtonText", new TableInfo.Column("editButtonText", "TEXT", true, 0, null, 1));
        _columnsSurvey.put("recoverButtonText", new TableInfo.Column("recoverButtonText", "TEXT", true, 0, null, 1));
        _columnsSurvey.put("thankYouMessage", new TableInfo.Column("thankYouMessage", "TEXT", true, 0, null, 1));
        _columnsSurvey.put("showSubmitButton", new TableInfo.Column("showSubmitButton", "INTEGER", true, 0, null, 1));
        _columnsSurvey.put("canEdit", new TableInfo.Column("canEdit", "INTEGER", true, 0, null, 1));
        _columnsSurvey.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsSurvey.put("saveDate", new TableInfo.Column("saveDate", "INTEGER", false, 0, null, 1));
        HashSet _foreignKeysSurvey = StringBuilders.buildPrimaryKeySet(_columnsSurvey, "sendDate", new TableInfo.Column("sendDate", "INTEGER", false, 0, null, 1), 0);
        HashSet _indicesSurvey = new HashSet(0);
        TableInfo _infoSurvey = new TableInfo("survey", _columnsSurvey, _foreignKeysSurvey, _indicesSurvey);
        TableInfo _existingSurvey = TableInfo.read(db, "survey");
        if (!_infoSurvey.equals(_existingSurvey)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("survey(com.garnoro.close.model.Survey).\n Expected:\n", _infoSurvey, _existingSurvey));
        }
        // survey_answer: AUTOINCREMENT id first, then three columns and valueString via the
        // helper.
        HashMap _columnsSurveyAnswer = new HashMap(5);
        _columnsSurveyAnswer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSurveyAnswer.put("surveyQuestionId", new TableInfo.Column("surveyQuestionId", "INTEGER", true, 0, null, 1));
        _columnsSurveyAnswer.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 0, null, 1));
        _columnsSurveyAnswer.put("valueInt", new TableInfo.Column("valueInt", "INTEGER", false, 0, null, 1));
        HashSet _foreignKeysSurveyAnswer = StringBuilders.buildPrimaryKeySet(_columnsSurveyAnswer, "valueString", new TableInfo.Column("valueString", "TEXT", false, 0, null, 1), 0);
        HashSet _indicesSurveyAnswer = new HashSet(0);
        TableInfo _infoSurveyAnswer = new TableInfo("survey_answer", _columnsSurveyAnswer, _foreignKeysSurveyAnswer, _indicesSurveyAnswer);
        TableInfo _existingSurveyAnswer = TableInfo.read(db, "survey_answer");
        if (!_infoSurveyAnswer.equals(_existingSurveyAnswer)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("survey_answer(com.garnoro.close.model.SurveyAnswer).\n Expected:\n", _infoSurveyAnswer, _existingSurveyAnswer));
        }
        // survey_question: ten columns keyed by id without AUTOINCREMENT.
        HashMap _columnsSurveyQuestion = new HashMap(10);
        _columnsSurveyQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSurveyQuestion.put("surveyId", new TableInfo.Column("surveyId", "INTEGER", true, 0, null, 1));
        _columnsSurveyQuestion.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSurveyQuestion.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsSurveyQuestion.put("questionType", new TableInfo.Column("questionType", "TEXT", true, 0, null, 1));
        _columnsSurveyQuestion.put("minimumValue", new TableInfo.Column("minimumValue", "INTEGER", true, 0, null, 1));
        _columnsSurveyQuestion.put("maximumValue", new TableInfo.Column("maximumValue", "INTEGER", true, 0, null, 1));
        _columnsSurveyQuestion.put("maximumLength", new TableInfo.Column("maximumLength", "INTEGER", true, 0, null, 1));
        _columnsSurveyQuestion.put("valueInt", new TableInfo.Column("valueInt", "INTEGER", false, 0, null, 1));
        HashSet _foreignKeysSurveyQuestion = StringBuilders.buildPrimaryKeySet(_columnsSurveyQuestion, "valueString", new TableInfo.Column("valueString", "TEXT", false, 0, null, 1), 0);
        HashSet _indicesSurveyQuestion = new HashSet(0);
        TableInfo _infoSurveyQuestion = new TableInfo("survey_question", _columnsSurveyQuestion, _foreignKeysSurveyQuestion, _indicesSurveyQuestion);
        TableInfo _existingSurveyQuestion = TableInfo.read(db, "survey_question");
        if (!_infoSurveyQuestion.equals(_existingSurveyQuestion)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("survey_question(com.garnoro.close.model.SurveyQuestion).\n Expected:\n", _infoSurveyQuestion, _existingSurveyQuestion));
        }
        // survey_question_option has five columns; sortOrder is the last, passed to the helper
        // with count 1.
        HashMap _columnsSurveyQuestionOption = new HashMap(5);
        _columnsSurveyQuestionOption.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsSurveyQuestionOption.put("surveyQuestionId", new TableInfo.Column("surveyQuestionId", "INTEGER", true, 0, null, 1));
        _columnsSurveyQuestionOption.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        _columnsSurveyQuestionOption.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        HashSet _foreignKeysSurveyQuestionOption = StringBuilders.buildPrimaryKeySet(_columnsSurveyQuestionOption, "sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1), 1);
        // Options cascade on delete of their survey_question row.
        _foreignKeysSurveyQuestionOption.add(new TableInfo.ForeignKey("survey_question", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"surveyQuestionId"}), Arrays.asList(new String[]{"id"})));
        HashSet _indicesSurveyQuestionOption = new HashSet(1);
        _indicesSurveyQuestionOption.add(new TableInfo.Index("surveyQuestionOptionSurveyQuestionId", false, Arrays.asList(new String[]{"surveyQuestionId"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoSurveyQuestionOption = new TableInfo("survey_question_option", _columnsSurveyQuestionOption, _foreignKeysSurveyQuestionOption, _indicesSurveyQuestionOption);
        TableInfo _existingSurveyQuestionOption = TableInfo.read(db, "survey_question_option");
        if (!_infoSurveyQuestionOption.equals(_existingSurveyQuestionOption)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("survey_question_option(com.garnoro.close.model.SurveyQuestionOption).\n Expected:\n", _infoSurveyQuestionOption, _existingSurveyQuestionOption));
        }
        // timetable: twelve columns keyed by uuid, hideWidgetAt the only nullable one.
        HashMap _columnsTimetable = new HashMap(12);
        _columnsTimetable.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsTimetable.put("beginTimeColor", new TableInfo.Column("beginTimeColor", "TEXT", true, 0, null, 1));
        _columnsTimetable.put("endTimeColor", new TableInfo.Column("endTimeColor", "TEXT", true, 0, null, 1));
        _columnsTimetable.put("nameColor", new TableInfo.Column("nameColor", "TEXT", true, 0, null, 1));
        _columnsTimetable.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", true, 0, null, 1));
        _columnsTimetable.put("separatorColor", new TableInfo.Column("separatorColor", "TEXT", true, 0, null, 1));
        _columnsTimetable.put("arrowColor", new TableInfo.Column("arrowColor", "TEXT", true, 0, null, 1));
        _columnsTimetable.put("countdownTimeColor", new TableInfo.Column("countdownTimeColor", "TEXT", true, 0, null, 1));
        _columnsTimetable.put("countdownNameColor", new TableInfo.Column("countdownNameColor", "TEXT", true, 0, null, 1));
        _columnsTimetable.put("displayEndTimes", new TableInfo.Column("displayEndTimes", "INTEGER", true, 0, null, 1));
        _columnsTimetable.put("displayDates", new TableInfo.Column("displayDates", "INTEGER", true, 0, null, 1));
        HashSet _foreignKeysTimetable = StringBuilders.buildPrimaryKeySet(_columnsTimetable, "hideWidgetAt", new TableInfo.Column("hideWidgetAt", "INTEGER", false, 0, null, 1), 0);
        HashSet _indicesTimetable = new HashSet(0);
        TableInfo _infoTimetable = new TableInfo("timetable", _columnsTimetable, _foreignKeysTimetable, _indicesTimetable);
        TableInfo _existingTimetable = TableInfo.read(db, "timetable");
        if (!_infoTimetable.equals(_existingTimetable)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("timetable(com.garnoro.close.model.Timetable).\n Expected:\n", _infoTimetable, _existingTimetable));
        }
        // timetable_time_slot has eight columns; sortOrder goes to the helper with count 1.
        HashMap _columnsTimetableTimeSlot = new HashMap(8);
        _columnsTimetableTimeSlot.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsTimetableTimeSlot.put("timetableUuid", new TableInfo.Column("timetableUuid", "TEXT", true, 0, null, 1));
        _columnsTimetableTimeSlot.put("beginTime", new TableInfo.Column("beginTime", "INTEGER", true, 0, null, 1));
        _columnsTimetableTimeSlot.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        _columnsTimetableTimeSlot.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTimetableTimeSlot.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsTimetableTimeSlot.put("countdownTo", new TableInfo.Column("countdownTo", "INTEGER", true, 0, null, 1));
        HashSet _foreignKeysTimetableTimeSlot = StringBuilders.buildPrimaryKeySet(_columnsTimetableTimeSlot, "sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1), 1);
        // Slots cascade on delete of their timetable.
        _foreignKeysTimetableTimeSlot.add(new TableInfo.ForeignKey("timetable", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"timetableUuid"}), Arrays.asList(new String[]{"uuid"})));
        HashSet _indicesTimetableTimeSlot = new HashSet(1);
        _indicesTimetableTimeSlot.add(new TableInfo.Index("timetableTimeSlotTimetableUuid", false, Arrays.asList(new String[]{"timetableUuid"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoTimetableTimeSlot = new TableInfo("timetable_time_slot", _columnsTimetableTimeSlot, _foreignKeysTimetableTimeSlot, _indicesTimetableTimeSlot);
        TableInfo _existingTimetableTimeSlot = TableInfo.read(db, "timetable_time_slot");
        if (!_infoTimetableTimeSlot.equals(_existingTimetableTimeSlot)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("timetable_time_slot(com.garnoro.close.model.TimetableTimeSlot).\n Expected:\n", _infoTimetableTimeSlot, _existingTimetableTimeSlot));
        }
        // user has five columns; phone fields and userProfileImageUpdatedAt are nullable.
        HashMap _columnsUser = new HashMap(5);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
        _columnsUser.put("phoneNumberCountryCode", new TableInfo.Column("phoneNumberCountryCode", "TEXT", false, 0, null, 1));
        _columnsUser.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        HashSet _foreignKeysUser = StringBuilders.buildPrimaryKeySet(_columnsUser, "userProfileImageUpdatedAt", new TableInfo.Column("userProfileImageUpdatedAt", "INTEGER", false, 0, null, 1), 0);
        HashSet _indicesUser = new HashSet(0);
        TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        TableInfo _existingUser = TableInfo.read(db, "user");
        // The last check of schema 0: only here, when user also matches, is the valid result with
        // no message returned.
        return !_infoUser.equals(_existingUser)
                ? new RoomOpenHelper.ValidationResult(false, StringBuilders.formatFoundMessage("user(com.garnoro.close.model.User).\n Expected:\n", _infoUser, _existingUser)) : new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Checks schema 2 the same way as schema 0, in creation order and stopping at the first
     * mismatch, but builds messages through mismatchMessage with an explicit Found header.
     */
    private final RoomOpenHelper.ValidationResult validateEventSchema(SupportSQLiteDatabase db) {
        // Capacity 36 covers every event column, including close_code, which the helper receives
        // below.
        HashMap eventMap = new HashMap(36);
        eventMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        eventMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        eventMap.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        eventMap.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, 1));
        eventMap.put("timeline_welcome_image_url", new TableInfo.Column("timeline_welcome_image_url", "TEXT", false, 0, null, 1));
        eventMap.put("timeline_welcome_title", new TableInfo.Column("timeline_welcome_title", "TEXT", false, 0, null, 1));
        eventMap.put("timeline_welcome_text", new TableInfo.Column("timeline_welcome_text", "TEXT", false, 0, null, 1));
        eventMap.put("tracking_image_url", new TableInfo.Column("tracking_image_url", "TEXT", false, 0, null, 1));
        eventMap.put("live_tracking_title", new TableInfo.Column("live_tracking_title", "TEXT", false, 0, null, 1));
        eventMap.put("live_tracking_text", new TableInfo.Column("live_tracking_text", "TEXT", false, 0, null, 1));
        eventMap.put("date_from", new TableInfo.Column("date_from", "TEXT", false, 0, null, 1));
        eventMap.put("color_primary", new TableInfo.Column("color_primary", "TEXT", false, 0, null, 1));
        eventMap.put("color_secondary", new TableInfo.Column("color_secondary", "TEXT", false, 0, null, 1));
        eventMap.put("color_primary_dark", new TableInfo.Column("color_primary_dark", "TEXT", false, 0, null, 1));
        eventMap.put("color_secondary_dark", new TableInfo.Column("color_secondary_dark", "TEXT", false, 0, null, 1));
        eventMap.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        eventMap.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        eventMap.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        eventMap.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        eventMap.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        eventMap.put("all_sports", new TableInfo.Column("all_sports", "TEXT", true, 0, null, 1));
        eventMap.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        eventMap.put("register_url", new TableInfo.Column("register_url", "TEXT", false, 0, null, 1));
        eventMap.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
        eventMap.put("active_runner_count", new TableInfo.Column("active_runner_count", "INTEGER", false, 0, null, 1));
        eventMap.put("application", new TableInfo.Column("application", "TEXT", false, 0, null, 1));
        eventMap.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1));
        eventMap.put("privacy_policy_url", new TableInfo.Column("privacy_policy_url", "TEXT", false, 0, null, 1));
        eventMap.put("terms_conditions_url", new TableInfo.Column("terms_conditions_url", "TEXT", false, 0, null, 1));
        eventMap.put("selfie_overlay_type", new TableInfo.Column("selfie_overlay_type", "TEXT", false, 0, null, 1));
        eventMap.put("results_url", new TableInfo.Column("results_url", "TEXT", false, 0, null, 1));
        eventMap.put("features", new TableInfo.Column("features", "TEXT", true, 0, null, 1));
        eventMap.put("access_denied", new TableInfo.Column("access_denied", "INTEGER", true, 0, null, 1));
        eventMap.put("hide_country_option", new TableInfo.Column("hide_country_option", "INTEGER", true, 0, null, 1));
        eventMap.put("external_link", new TableInfo.Column("external_link", "TEXT", false, 0, null, 1));
        // close_code is the last event column; count 0 because event has no foreign keys.
        HashSet eventForeignKeys = StringBuilders.buildPrimaryKeySet(eventMap, "close_code", new TableInfo.Column("close_code", "TEXT", false, 0, null, 1), 0);
        HashSet eventIndices = new HashSet(0);
        TableInfo eventExpected = new TableInfo("event", eventMap, eventForeignKeys, eventIndices);
        TableInfo eventFound = TableInfo.read(db, "event");
        // A mismatch on event stops validation before any other schema 2 table is read.
        if (!eventExpected.equals(eventFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("event(nu.veldezo.event_core.data.model.Event).\n Expected:\n", eventExpected, "\n Found:\n", eventFound));
        }

        // timeline: five columns; updates, the last, goes to the helper.
        HashMap timelineMap = new HashMap(5);
        timelineMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        timelineMap.put("pagination", new TableInfo.Column("pagination", "TEXT", false, 0, null, 1));
        timelineMap.put("header", new TableInfo.Column("header", "TEXT", true, 0, null, 1));
        timelineMap.put("shortcuts", new TableInfo.Column("shortcuts", "TEXT", true, 0, null, 1));
        HashSet timelineForeignKeys = StringBuilders.buildPrimaryKeySet(timelineMap, "updates", new TableInfo.Column("updates", "TEXT", true, 0, null, 1), 0);
        HashSet timelineIndices = new HashSet(0);
        TableInfo timelineExpected = new TableInfo("timeline", timelineMap, timelineForeignKeys, timelineIndices);
        TableInfo timelineFound = TableInfo.read(db, "timeline");
        if (!timelineExpected.equals(timelineFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("timeline(nu.veldezo.event_core.data.model.Timeline).\n Expected:\n", timelineExpected, "\n Found:\n", timelineFound));
        }

        // live_passing has thirty-five columns and a two-column key.
        HashMap livePassingMap = new HashMap(35);
        // chip_code has key position 1.
        livePassingMap.put("chip_code", new TableInfo.Column("chip_code", "TEXT", true, 1, null, 1));
        livePassingMap.put("passing_time", new TableInfo.Column("passing_time", "TEXT", true, 0, null, 1));
        livePassingMap.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
        livePassingMap.put("timeline", new TableInfo.Column("timeline", "TEXT", true, 0, null, 1));
        livePassingMap.put("timeline_name", new TableInfo.Column("timeline_name", "TEXT", true, 0, null, 1));
        // race_id is the sixth column but has key position 2, giving the key order (chip_code,
        // race_id) of the CREATE statement.
        livePassingMap.put("race_id", new TableInfo.Column("race_id", "INTEGER", true, 2, null, 1));
        livePassingMap.put("distance_from_start", new TableInfo.Column("distance_from_start", "REAL", true, 0, null, 1));
        livePassingMap.put("lap", new TableInfo.Column("lap", "INTEGER", true, 0, null, 1));
        livePassingMap.put("delayed_time", new TableInfo.Column("delayed_time", "INTEGER", false, 0, null, 1));
        livePassingMap.put("participant_id", new TableInfo.Column("participant_id", "INTEGER", true, 0, null, 1));
        livePassingMap.put("participant_first_name", new TableInfo.Column("participant_first_name", "TEXT", true, 0, null, 1));
        livePassingMap.put("participant_last_name", new TableInfo.Column("participant_last_name", "TEXT", true, 0, null, 1));
        livePassingMap.put("participant_chip_code", new TableInfo.Column("participant_chip_code", "TEXT", false, 0, null, 1));
        livePassingMap.put("participant_start_number", new TableInfo.Column("participant_start_number", "TEXT", false, 0, null, 1));
        livePassingMap.put("participant_start", new TableInfo.Column("participant_start", "TEXT", true, 0, null, 1));
        livePassingMap.put("participant_ranking_start", new TableInfo.Column("participant_ranking_start", "TEXT", false, 0, null, 1));
        livePassingMap.put("participant_finish_time", new TableInfo.Column("participant_finish_time", "TEXT", false, 0, null, 1));
        livePassingMap.put("participant_race_id", new TableInfo.Column("participant_race_id", "INTEGER", true, 0, null, 1));
        livePassingMap.put("participant_race_distance", new TableInfo.Column("participant_race_distance", "REAL", true, 0, null, 1));
        livePassingMap.put("participant_current_position", new TableInfo.Column("participant_current_position", "INTEGER", false, 0, null, 1));
        livePassingMap.put("participant_gender", new TableInfo.Column("participant_gender", "TEXT", false, 0, null, 1));
        livePassingMap.put("participant_state", new TableInfo.Column("participant_state", "TEXT", true, 0, null, 1));
        livePassingMap.put("participant_positions", new TableInfo.Column("participant_positions", "TEXT", true, 0, null, 1));
        livePassingMap.put("participant_speed", new TableInfo.Column("participant_speed", "REAL", true, 0, null, 1));
        livePassingMap.put("participant_is_following", new TableInfo.Column("participant_is_following", "INTEGER", true, 0, null, 1));
        livePassingMap.put("participant_is_linked_participant", new TableInfo.Column("participant_is_linked_participant", "INTEGER", true, 0, null, 1));
        livePassingMap.put("participant_profile", new TableInfo.Column("participant_profile", "TEXT", false, 0, null, 1));
        livePassingMap.put("participant_event", new TableInfo.Column("participant_event", "TEXT", false, 0, null, 1));
        livePassingMap.put("participant_race", new TableInfo.Column("participant_race", "TEXT", false, 0, null, 1));
        livePassingMap.put("participant_last_passing", new TableInfo.Column("participant_last_passing", "TEXT", false, 0, null, 1));
        livePassingMap.put("participant_paused_at", new TableInfo.Column("participant_paused_at", "TEXT", false, 0, null, 1));
        livePassingMap.put("participant_order", new TableInfo.Column("participant_order", "INTEGER", false, 0, null, 1));
        livePassingMap.put("participant_gps_enabled", new TableInfo.Column("participant_gps_enabled", "INTEGER", false, 0, null, 1));
        livePassingMap.put("participant_can_be_followed", new TableInfo.Column("participant_can_be_followed", "INTEGER", false, 0, null, 1));
        // The last live_passing column is nullable, so its not-null flag is false.
        HashSet livePassingForeignKeys = StringBuilders.buildPrimaryKeySet(livePassingMap, "participant_tracx_plus", new TableInfo.Column("participant_tracx_plus", "INTEGER", false, 0, null, 1), 0);
        HashSet livePassingIndices = new HashSet(0);
        TableInfo livePassingExpected = new TableInfo("live_passing", livePassingMap, livePassingForeignKeys, livePassingIndices);
        TableInfo livePassingFound = TableInfo.read(db, "live_passing");
        if (!livePassingExpected.equals(livePassingFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("live_passing(nu.veldezo.event_core.data.model.LivePassing).\n Expected:\n", livePassingExpected, "\n Found:\n", livePassingFound));
        }

        // race: fourteen columns; average_speed, REAL NOT NULL, goes to the helper.
        HashMap raceMap = new HashMap(14);
        raceMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        raceMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        raceMap.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, 1));
        raceMap.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
        raceMap.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        raceMap.put("sport", new TableInfo.Column("sport", "TEXT", true, 0, null, 1));
        raceMap.put("start_type", new TableInfo.Column("start_type", "TEXT", true, 0, null, 1));
        raceMap.put("statistics", new TableInfo.Column("statistics", "TEXT", true, 0, null, 1));
        raceMap.put("route", new TableInfo.Column("route", "TEXT", false, 0, null, 1));
        raceMap.put("has_gps_timelines", new TableInfo.Column("has_gps_timelines", "INTEGER", true, 0, null, 1));
        raceMap.put("timelines", new TableInfo.Column("timelines", "TEXT", true, 0, null, 1));
        raceMap.put("register_url", new TableInfo.Column("register_url", "TEXT", false, 0, null, 1));
        raceMap.put("trigger_type", new TableInfo.Column("trigger_type", "TEXT", true, 0, null, 1));
        HashSet raceForeignKeys = StringBuilders.buildPrimaryKeySet(raceMap, "average_speed", new TableInfo.Column("average_speed", "REAL", true, 0, null, 1), 0);
        HashSet raceIndices = new HashSet(0);
        TableInfo raceExpected = new TableInfo("race", raceMap, raceForeignKeys, raceIndices);
        TableInfo raceFound = TableInfo.read(db, "race");
        if (!raceExpected.equals(raceFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("race(nu.veldezo.event_core.data.model.Race).\n Expected:\n", raceExpected, "\n Found:\n", raceFound));
        }

        // participant: twenty-six columns keyed by id.
        HashMap participantMap = new HashMap(26);
        participantMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        participantMap.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
        participantMap.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
        participantMap.put("chip_code", new TableInfo.Column("chip_code", "TEXT", false, 0, null, 1));
        participantMap.put("start_number", new TableInfo.Column("start_number", "TEXT", false, 0, null, 1));
        participantMap.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, 1));
        participantMap.put("ranking_start", new TableInfo.Column("ranking_start", "TEXT", false, 0, null, 1));
        participantMap.put("finish_time", new TableInfo.Column("finish_time", "TEXT", false, 0, null, 1));
        participantMap.put("race_id", new TableInfo.Column("race_id", "INTEGER", true, 0, null, 1));
        participantMap.put("race_distance", new TableInfo.Column("race_distance", "REAL", true, 0, null, 1));
        participantMap.put("current_position", new TableInfo.Column("current_position", "INTEGER", false, 0, null, 1));
        participantMap.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        participantMap.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        participantMap.put("positions", new TableInfo.Column("positions", "TEXT", true, 0, null, 1));
        participantMap.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, 1));
        participantMap.put("is_following", new TableInfo.Column("is_following", "INTEGER", true, 0, null, 1));
        participantMap.put("is_linked_participant", new TableInfo.Column("is_linked_participant", "INTEGER", true, 0, null, 1));
        participantMap.put("profile", new TableInfo.Column("profile", "TEXT", false, 0, null, 1));
        participantMap.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, 1));
        participantMap.put("race", new TableInfo.Column("race", "TEXT", false, 0, null, 1));
        participantMap.put("last_passing", new TableInfo.Column("last_passing", "TEXT", false, 0, null, 1));
        participantMap.put("paused_at", new TableInfo.Column("paused_at", "TEXT", false, 0, null, 1));
        // The column name order is written without backticks here; quoting matters only in SQL
        // text.
        participantMap.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, 1));
        participantMap.put("gps_enabled", new TableInfo.Column("gps_enabled", "INTEGER", false, 0, null, 1));
        participantMap.put("can_be_followed", new TableInfo.Column("can_be_followed", "INTEGER", false, 0, null, 1));
        HashSet participantForeignKeys = StringBuilders.buildPrimaryKeySet(participantMap, "tracx_plus", new TableInfo.Column("tracx_plus", "INTEGER", false, 0, null, 1), 0);
        // Four expected indices for participant, matching the four CREATE INDEX statements for
        // this table.
        HashSet participantIndices = new HashSet(4);
        // Single-column indices use singletonList for both the column and its ASC order.
        participantIndices.add(new TableInfo.Index("Order", false, Collections.singletonList("order"), Collections.singletonList("ASC")));
        participantIndices.add(new TableInfo.Index("Start number", false, Collections.singletonList("start_number"), Collections.singletonList("ASC")));
        participantIndices.add(new TableInfo.Index("Following", false, Collections.singletonList("is_following"), Collections.singletonList("ASC")));
        // The composite index lists is_following before race_id, each ascending; the column order
        // has to match the CREATE INDEX statement.
        participantIndices.add(new TableInfo.Index("Following + Race ID", false, Arrays.asList(new String[]{"is_following", "race_id"}), Arrays.asList(new String[]{"ASC", "ASC"})));
        TableInfo participantExpected = new TableInfo("participant", participantMap, participantForeignKeys, participantIndices);
        TableInfo participantFound = TableInfo.read(db, "participant");
        if (!participantExpected.equals(participantFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("participant(nu.veldezo.event_core.data.model.Participant).\n Expected:\n", participantExpected, "\n Found:\n", participantFound));
        }

        // participant_splits: participantId as key and splits as a NOT NULL text column.
        HashMap participantSplitsMap = new HashMap(2);
        participantSplitsMap.put("participantId", new TableInfo.Column("participantId", "INTEGER", true, 1, null, 1));
        HashSet participantSplitsForeignKeys = StringBuilders.buildPrimaryKeySet(participantSplitsMap, "splits", new TableInfo.Column("splits", "TEXT", true, 0, null, 1), 0);
        HashSet participantSplitsIndices = new HashSet(0);
        TableInfo participantSplitsExpected = new TableInfo("participant_splits", participantSplitsMap, participantSplitsForeignKeys, participantSplitsIndices);
        TableInfo participantSplitsFound = TableInfo.read(db, "participant_splits");
        if (!participantSplitsExpected.equals(participantSplitsFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("participant_splits(nu.veldezo.event_core.data.model.ParticipantSplits).\n Expected:\n", participantSplitsExpected, "\n Found:\n", participantSplitsFound));
        }

        // Same two-column layout as participant_splits, with stats as the payload.
        HashMap participantMultisportStatsMap = new HashMap(2);
        participantMultisportStatsMap.put("participantId", new TableInfo.Column("participantId", "INTEGER", true, 1, null, 1));
        HashSet participantMultisportStatsForeignKeys = StringBuilders.buildPrimaryKeySet(participantMultisportStatsMap, "stats", new TableInfo.Column("stats", "TEXT", true, 0, null, 1), 0);
        HashSet participantMultisportStatsIndices = new HashSet(0);
        TableInfo participantMultisportStatsExpected = new TableInfo("participant_multisport_stats", participantMultisportStatsMap, participantMultisportStatsForeignKeys, participantMultisportStatsIndices);
        TableInfo participantMultisportStatsFound = TableInfo.read(db, "participant_multisport_stats");
        if (!participantMultisportStatsExpected.equals(participantMultisportStatsFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("participant_multisport_stats(nu.veldezo.event_core.data.model.ParticipantMultiSportStats).\n Expected:\n", participantMultisportStatsExpected, "\n Found:\n", participantMultisportStatsFound));
        }

        // ranking_filter has a two-column key.
        HashMap rankingFilterMap = new HashMap(4);
        rankingFilterMap.put("rankingId", new TableInfo.Column("rankingId", "INTEGER", true, 1, null, 1));
        // eventId has key position 2, after rankingId, matching PRIMARY KEY(rankingId, eventId).
        rankingFilterMap.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 2, null, 1));
        rankingFilterMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        HashSet rankingFilterForeignKeys = StringBuilders.buildPrimaryKeySet(rankingFilterMap, "parameters", new TableInfo.Column("parameters", "TEXT", true, 0, null, 1), 0);
        HashSet rankingFilterIndices = new HashSet(0);
        TableInfo rankingFilterExpected = new TableInfo("ranking_filter", rankingFilterMap, rankingFilterForeignKeys, rankingFilterIndices);
        TableInfo rankingFilterFound = TableInfo.read(db, "ranking_filter");
        if (!rankingFilterExpected.equals(rankingFilterFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("ranking_filter(nu.veldezo.event_core.data.model.RankingFilter).\n Expected:\n", rankingFilterExpected, "\n Found:\n", rankingFilterFound));
        }

        // timetable_cache: raceId key and items payload.
        HashMap timetableCacheMap = new HashMap(2);
        timetableCacheMap.put("raceId", new TableInfo.Column("raceId", "INTEGER", true, 1, null, 1));
        HashSet timetableCacheForeignKeys = StringBuilders.buildPrimaryKeySet(timetableCacheMap, "items", new TableInfo.Column("items", "TEXT", true, 0, null, 1), 0);
        HashSet timetableCacheIndices = new HashSet(0);
        TableInfo timetableCacheExpected = new TableInfo("timetable_cache", timetableCacheMap, timetableCacheForeignKeys, timetableCacheIndices);
        TableInfo timetableCacheFound = TableInfo.read(db, "timetable_cache");
        if (!timetableCacheExpected.equals(timetableCacheFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("timetable_cache(nu.veldezo.event_core.data.model.TimetableCache).\n Expected:\n", timetableCacheExpected, "\n Found:\n", timetableCacheFound));
        }

        // contact_info: seven columns; social_links, the last, is NOT NULL.
        HashMap contactInfoMap = new HashMap(7);
        contactInfoMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        contactInfoMap.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        contactInfoMap.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        contactInfoMap.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
        contactInfoMap.put("email_address", new TableInfo.Column("email_address", "TEXT", false, 0, null, 1));
        contactInfoMap.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
        HashSet contactInfoForeignKeys = StringBuilders.buildPrimaryKeySet(contactInfoMap, "social_links", new TableInfo.Column("social_links", "TEXT", true, 0, null, 1), 0);
        HashSet contactInfoIndices = new HashSet(0);
        TableInfo contactInfoExpected = new TableInfo("contact_info", contactInfoMap, contactInfoForeignKeys, contactInfoIndices);
        TableInfo contactInfoFound = TableInfo.read(db, "contact_info");
        if (!contactInfoExpected.equals(contactInfoFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("contact_info(nu.veldezo.event_core.data.model.ContactInfo).\n Expected:\n", contactInfoExpected, "\n Found:\n", contactInfoFound));
        }

        // sponsor_category's key id is AUTOINCREMENT in the CREATE statement but described like
        // any other key column.
        HashMap sponsorCategoryMap = new HashMap(4);
        // id is put first here because it is also the first column in the CREATE statement.
        sponsorCategoryMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        sponsorCategoryMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        sponsorCategoryMap.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, 1));
        HashSet sponsorCategoryForeignKeys = StringBuilders.buildPrimaryKeySet(sponsorCategoryMap, "description", new TableInfo.Column("description", "TEXT", false, 0, null, 1), 0);
        HashSet sponsorCategoryIndices = new HashSet(0);
        TableInfo sponsorCategoryExpected = new TableInfo("sponsor_category", sponsorCategoryMap, sponsorCategoryForeignKeys, sponsorCategoryIndices);
        TableInfo sponsorCategoryFound = TableInfo.read(db, "sponsor_category");
        if (!sponsorCategoryExpected.equals(sponsorCategoryFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("sponsor_category(nu.veldezo.event_core.data.model.SponsorCategory).\n Expected:\n", sponsorCategoryExpected, "\n Found:\n", sponsorCategoryFound));
        }

        // profile: fifteen columns; followers_count, the last, is NOT NULL.
        HashMap profileMap = new HashMap(15);
        profileMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        profileMap.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
        profileMap.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
        profileMap.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", false, 0, null, 1));
        profileMap.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        profileMap.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        profileMap.put("pincode", new TableInfo.Column("pincode", "TEXT", false, 0, null, 1));
        profileMap.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        profileMap.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
        profileMap.put("is_private", new TableInfo.Column("is_private", "INTEGER", true, 0, null, 1));
        profileMap.put("newsletter", new TableInfo.Column("newsletter", "INTEGER", true, 0, null, 1));
        profileMap.put("event_settings", new TableInfo.Column("event_settings", "TEXT", false, 0, null, 1));
        profileMap.put("participant", new TableInfo.Column("participant", "TEXT", false, 0, null, 1));
        profileMap.put("following_count", new TableInfo.Column("following_count", "INTEGER", true, 0, null, 1));
        HashSet profileForeignKeys = StringBuilders.buildPrimaryKeySet(profileMap, "followers_count", new TableInfo.Column("followers_count", "INTEGER", true, 0, null, 1), 0);
        HashSet profileIndices = new HashSet(0);
        TableInfo profileExpected = new TableInfo("profile", profileMap, profileForeignKeys, profileIndices);
        TableInfo profileFound = TableInfo.read(db, "profile");
        if (!profileExpected.equals(profileFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("profile(nu.veldezo.event_core.data.model.Profile).\n Expected:\n", profileExpected, "\n Found:\n", profileFound));
        }

        // notifications_cache: eventId key with one NOT NULL text column.
        HashMap notificationsCacheMap = new HashMap(2);
        notificationsCacheMap.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, 1));
        HashSet notificationsCacheForeignKeys = StringBuilders.buildPrimaryKeySet(notificationsCacheMap, "notifications", new TableInfo.Column("notifications", "TEXT", true, 0, null, 1), 0);
        HashSet notificationsCacheIndices = new HashSet(0);
        TableInfo notificationsCacheExpected = new TableInfo("notifications_cache", notificationsCacheMap, notificationsCacheForeignKeys, notificationsCacheIndices);
        TableInfo notificationsCacheFound = TableInfo.read(db, "notifications_cache");
        if (!notificationsCacheExpected.equals(notificationsCacheFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("notifications_cache(nu.veldezo.event_core.data.model.NotificationsCache).\n Expected:\n", notificationsCacheExpected, "\n Found:\n", notificationsCacheFound));
        }

        // ranking: six columns with a two-column key.
        HashMap rankingMap = new HashMap(6);
        rankingMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        rankingMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        // race_id has key position 2, after id, matching PRIMARY KEY(id, race_id).
        rankingMap.put("race_id", new TableInfo.Column("race_id", "INTEGER", true, 2, null, 1));
        rankingMap.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        rankingMap.put("filterable", new TableInfo.Column("filterable", "INTEGER", true, 0, null, 1));
        HashSet rankingForeignKeys = StringBuilders.buildPrimaryKeySet(rankingMap, "timingType", new TableInfo.Column("timingType", "TEXT", true, 0, null, 1), 0);
        HashSet rankingIndices = new HashSet(0);
        TableInfo rankingExpected = new TableInfo("ranking", rankingMap, rankingForeignKeys, rankingIndices);
        TableInfo rankingFound = TableInfo.read(db, "ranking");
        if (!rankingExpected.equals(rankingFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("ranking(nu.veldezo.event_core.data.model.Ranking).\n Expected:\n", rankingExpected, "\n Found:\n", rankingFound));
        }

        // rankings_cache: key (eventId, rankingId) and rankings as the payload.
        HashMap rankingsCacheMap = new HashMap(3);
        rankingsCacheMap.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, 1));
        rankingsCacheMap.put("rankingId", new TableInfo.Column("rankingId", "INTEGER", true, 2, null, 1));
        HashSet rankingsCacheForeignKeys = StringBuilders.buildPrimaryKeySet(rankingsCacheMap, "rankings", new TableInfo.Column("rankings", "TEXT", true, 0, null, 1), 0);
        HashSet rankingsCacheIndices = new HashSet(0);
        TableInfo rankingsCacheExpected = new TableInfo("rankings_cache", rankingsCacheMap, rankingsCacheForeignKeys, rankingsCacheIndices);
        TableInfo rankingsCacheFound = TableInfo.read(db, "rankings_cache");
        if (!rankingsCacheExpected.equals(rankingsCacheFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("rankings_cache(nu.veldezo.event_core.data.model.RankingsCache).\n Expected:\n", rankingsCacheExpected, "\n Found:\n", rankingsCacheFound));
        }

        // poi_cache: key (eventId, raceId) and pois as the payload.
        HashMap poiCacheMap = new HashMap(3);
        poiCacheMap.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, 1));
        poiCacheMap.put("raceId", new TableInfo.Column("raceId", "INTEGER", true, 2, null, 1));
        HashSet poiCacheForeignKeys = StringBuilders.buildPrimaryKeySet(poiCacheMap, "pois", new TableInfo.Column("pois", "TEXT", true, 0, null, 1), 0);
        HashSet poiCacheIndices = new HashSet(0);
        TableInfo poiCacheExpected = new TableInfo("poi_cache", poiCacheMap, poiCacheForeignKeys, poiCacheIndices);
        TableInfo poiCacheFound = TableInfo.read(db, "poi_cache");
        if (!poiCacheExpected.equals(poiCacheFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("poi_cache(nu.veldezo.event_core.data.model.PoiCache).\n Expected:\n", poiCacheExpected, "\n Found:\n", poiCacheFound));
        }

        // events_overview: six NOT NULL columns keyed by id.
        HashMap eventsOverviewMap = new HashMap(6);
        eventsOverviewMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        eventsOverviewMap.put("sports", new TableInfo.Column("sports", "TEXT", true, 0, null, 1));
        eventsOverviewMap.put("today", new TableInfo.Column("today", "TEXT", true, 0, null, 1));
        eventsOverviewMap.put("upcoming", new TableInfo.Column("upcoming", "TEXT", true, 0, null, 1));
        eventsOverviewMap.put("finished", new TableInfo.Column("finished", "TEXT", true, 0, null, 1));
        HashSet eventsOverviewForeignKeys = StringBuilders.buildPrimaryKeySet(eventsOverviewMap, "countries", new TableInfo.Column("countries", "TEXT", true, 0, null, 1), 0);
        HashSet eventsOverviewIndices = new HashSet(0);
        TableInfo eventsOverviewExpected = new TableInfo("events_overview", eventsOverviewMap, eventsOverviewForeignKeys, eventsOverviewIndices);
        TableInfo eventsOverviewFound = TableInfo.read(db, "events_overview");
        if (!eventsOverviewExpected.equals(eventsOverviewFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("events_overview(nu.veldezo.event_core.data.model.EventsOverview).\n Expected:\n", eventsOverviewExpected, "\n Found:\n", eventsOverviewFound));
        }

        // favourite_events_cache: id key and events payload.
        HashMap favouriteEventsCacheMap = new HashMap(2);
        favouriteEventsCacheMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet favouriteEventsCacheForeignKeys = StringBuilders.buildPrimaryKeySet(favouriteEventsCacheMap, "events", new TableInfo.Column("events", "TEXT", true, 0, null, 1), 0);
        HashSet favouriteEventsCacheIndices = new HashSet(0);
        TableInfo favouriteEventsCacheExpected = new TableInfo("favourite_events_cache", favouriteEventsCacheMap, favouriteEventsCacheForeignKeys, favouriteEventsCacheIndices);
        TableInfo favouriteEventsCacheFound = TableInfo.read(db, "favourite_events_cache");
        if (!favouriteEventsCacheExpected.equals(favouriteEventsCacheFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("favourite_events_cache(nu.veldezo.event_core.data.model.FavouriteEventsCache).\n Expected:\n", favouriteEventsCacheExpected, "\n Found:\n", favouriteEventsCacheFound));
        }

        // event_filter: every column besides id is nullable, including sort_desc, the last.
        HashMap eventFilterMap = new HashMap(11);
        eventFilterMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        eventFilterMap.put("query", new TableInfo.Column("query", "TEXT", false, 0, null, 1));
        eventFilterMap.put("sport", new TableInfo.Column("sport", "TEXT", false, 0, null, 1));
        eventFilterMap.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        eventFilterMap.put("date_after", new TableInfo.Column("date_after", "TEXT", false, 0, null, 1));
        eventFilterMap.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        eventFilterMap.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, 1));
        eventFilterMap.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        eventFilterMap.put("radius", new TableInfo.Column("radius", "TEXT", false, 0, null, 1));
        eventFilterMap.put("sort_by", new TableInfo.Column("sort_by", "TEXT", false, 0, null, 1));
        HashSet eventFilterForeignKeys = StringBuilders.buildPrimaryKeySet(eventFilterMap, "sort_desc", new TableInfo.Column("sort_desc", "INTEGER", false, 0, null, 1), 0);
        HashSet eventFilterIndices = new HashSet(0);
        TableInfo eventFilterExpected = new TableInfo("event_filter", eventFilterMap, eventFilterForeignKeys, eventFilterIndices);
        TableInfo eventFilterFound = TableInfo.read(db, "event_filter");
        if (!eventFilterExpected.equals(eventFilterFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("event_filter(nu.veldezo.event_core.data.model.EventFilter).\n Expected:\n", eventFilterExpected, "\n Found:\n", eventFilterFound));
        }

        // article: eleven columns; sponsored, the last, is NOT NULL.
        HashMap articleMap = new HashMap(11);
        articleMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        articleMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        articleMap.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        articleMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        articleMap.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        articleMap.put("contents", new TableInfo.Column("contents", "TEXT", true, 0, null, 1));
        articleMap.put("btn_text", new TableInfo.Column("btn_text", "TEXT", false, 0, null, 1));
        articleMap.put("btn_url", new TableInfo.Column("btn_url", "TEXT", false, 0, null, 1));
        articleMap.put("published_from", new TableInfo.Column("published_from", "TEXT", true, 0, null, 1));
        articleMap.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0, null, 1));
        HashSet articleForeignKeys = StringBuilders.buildPrimaryKeySet(articleMap, "sponsored", new TableInfo.Column("sponsored", "INTEGER", true, 0, null, 1), 0);
        HashSet articleIndices = new HashSet(0);
        TableInfo articleExpected = new TableInfo("article", articleMap, articleForeignKeys, articleIndices);
        TableInfo articleFound = TableInfo.read(db, "article");
        if (!articleExpected.equals(articleFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("article(nu.veldezo.event_core.data.model.Article).\n Expected:\n", articleExpected, "\n Found:\n", articleFound));
        }

        // list_shortcuts_cache: eventId key and items payload.
        HashMap listShortcutsCacheMap = new HashMap(2);
        listShortcutsCacheMap.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, 1));
        HashSet listShortcutsCacheForeignKeys = StringBuilders.buildPrimaryKeySet(listShortcutsCacheMap, "items", new TableInfo.Column("items", "TEXT", true, 0, null, 1), 0);
        HashSet listShortcutsCacheIndices = new HashSet(0);
        TableInfo listShortcutsCacheExpected = new TableInfo("list_shortcuts_cache", listShortcutsCacheMap, listShortcutsCacheForeignKeys, listShortcutsCacheIndices);
        TableInfo listShortcutsCacheFound = TableInfo.read(db, "list_shortcuts_cache");
        if (!listShortcutsCacheExpected.equals(listShortcutsCacheFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("list_shortcuts_cache(nu.veldezo.event_core.data.model.ListShortcutsCache).\n Expected:\n", listShortcutsCacheExpected, "\n Found:\n", listShortcutsCacheFound));
        }

        // shortcuts: six columns; btn_text, the last, is nullable.
        HashMap shortcutsMap = new HashMap(6);
        shortcutsMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        shortcutsMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        shortcutsMap.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        shortcutsMap.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        shortcutsMap.put("btn_url", new TableInfo.Column("btn_url", "TEXT", false, 0, null, 1));
        HashSet shortcutsForeignKeys = StringBuilders.buildPrimaryKeySet(shortcutsMap, "btn_text", new TableInfo.Column("btn_text", "TEXT", false, 0, null, 1), 0);
        HashSet shortcutsIndices = new HashSet(0);
        TableInfo shortcutsExpected = new TableInfo("shortcuts", shortcutsMap, shortcutsForeignKeys, shortcutsIndices);
        TableInfo shortcutsFound = TableInfo.read(db, "shortcuts");
        if (!shortcutsExpected.equals(shortcutsFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("shortcuts(nu.veldezo.event_core.data.model.Shortcut).\n Expected:\n", shortcutsExpected, "\n Found:\n", shortcutsFound));
        }

        // anonymous_settings: eventId key and settings payload.
        HashMap anonymousSettingsMap = new HashMap(2);
        anonymousSettingsMap.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, 1));
        HashSet anonymousSettingsForeignKeys = StringBuilders.buildPrimaryKeySet(anonymousSettingsMap, "settings", new TableInfo.Column("settings", "TEXT", true, 0, null, 1), 0);
        HashSet anonymousSettingsIndices = new HashSet(0);
        TableInfo anonymousSettingsExpected = new TableInfo("anonymous_settings", anonymousSettingsMap, anonymousSettingsForeignKeys, anonymousSettingsIndices);
        TableInfo anonymousSettingsFound = TableInfo.read(db, "anonymous_settings");
        if (!anonymousSettingsExpected.equals(anonymousSettingsFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("anonymous_settings(nu.veldezo.event_core.data.model.AnonymousSettings).\n Expected:\n", anonymousSettingsExpected, "\n Found:\n", anonymousSettingsFound));
        }

        // gps_live_tracking_session: six NOT NULL columns keyed by id.
        HashMap gpsLiveTrackingSessionMap = new HashMap(6);
        gpsLiveTrackingSessionMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        gpsLiveTrackingSessionMap.put("participantId", new TableInfo.Column("participantId", "INTEGER", true, 0, null, 1));
        gpsLiveTrackingSessionMap.put("race", new TableInfo.Column("race", "TEXT", true, 0, null, 1));
        gpsLiveTrackingSessionMap.put("lastPassing", new TableInfo.Column("lastPassing", "TEXT", true, 0, null, 1));
        gpsLiveTrackingSessionMap.put("serviceType", new TableInfo.Column("serviceType", "TEXT", true, 0, null, 1));
        HashSet gpsLiveTrackingSessionForeignKeys = StringBuilders.buildPrimaryKeySet(gpsLiveTrackingSessionMap, "state", new TableInfo.Column("state", "TEXT", true, 0, null, 1), 0);
        HashSet gpsLiveTrackingSessionIndices = new HashSet(0);
        TableInfo gpsLiveTrackingSessionExpected = new TableInfo("gps_live_tracking_session", gpsLiveTrackingSessionMap, gpsLiveTrackingSessionForeignKeys, gpsLiveTrackingSessionIndices);
        TableInfo gpsLiveTrackingSessionFound = TableInfo.read(db, "gps_live_tracking_session");
        if (!gpsLiveTrackingSessionExpected.equals(gpsLiveTrackingSessionFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("gps_live_tracking_session(nu.veldezo.event_core.data.model.GpsLiveTrackingSession).\n Expected:\n", gpsLiveTrackingSessionExpected, "\n Found:\n", gpsLiveTrackingSessionFound));
        }

        // participant_passings: participantId key and passings payload.
        HashMap participantPassingsMap = new HashMap(2);
        participantPassingsMap.put("participantId", new TableInfo.Column("participantId", "INTEGER", true, 1, null, 1));
        HashSet participantPassingsForeignKeys = StringBuilders.buildPrimaryKeySet(participantPassingsMap, "passings", new TableInfo.Column("passings", "TEXT", true, 0, null, 1), 0);
        HashSet participantPassingsIndices = new HashSet(0);
        TableInfo participantPassingsExpected = new TableInfo("participant_passings", participantPassingsMap, participantPassingsForeignKeys, participantPassingsIndices);
        TableInfo participantPassingsFound = TableInfo.read(db, "participant_passings");
        if (!participantPassingsExpected.equals(participantPassingsFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("participant_passings(nu.veldezo.event_core.data.model.ParticipantPassings).\n Expected:\n", participantPassingsExpected, "\n Found:\n", participantPassingsFound));
        }

        // weather_day: twelve NOT NULL columns.
        HashMap weatherDayMap = new HashMap(12);
        // The key is the text column date, which weather_hourly's dayDate refers to.
        weatherDayMap.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
        weatherDayMap.put("temperatureMax", new TableInfo.Column("temperatureMax", "REAL", true, 0, null, 1));
        weatherDayMap.put("temperatureMin", new TableInfo.Column("temperatureMin", "REAL", true, 0, null, 1));
        weatherDayMap.put("conditionCode", new TableInfo.Column("conditionCode", "TEXT", true, 0, null, 1));
        weatherDayMap.put("windSpeedAvg", new TableInfo.Column("windSpeedAvg", "REAL", true, 0, null, 1));
        weatherDayMap.put("humidity", new TableInfo.Column("humidity", "REAL", true, 0, null, 1));
        weatherDayMap.put("precipitationChance", new TableInfo.Column("precipitationChance", "REAL", true, 0, null, 1));
        weatherDayMap.put("precipitationAmount", new TableInfo.Column("precipitationAmount", "REAL", true, 0, null, 1));
        weatherDayMap.put("maxUvIndex", new TableInfo.Column("maxUvIndex", "INTEGER", true, 0, null, 1));
        weatherDayMap.put("windSpeed", new TableInfo.Column("windSpeed", "REAL", true, 0, null, 1));
        weatherDayMap.put("lastUpdatedTimestamp", new TableInfo.Column("lastUpdatedTimestamp", "INTEGER", true, 0, null, 1));
        HashSet weatherDayForeignKeys = StringBuilders.buildPrimaryKeySet(weatherDayMap, "selectedEventId", new TableInfo.Column("selectedEventId", "INTEGER", true, 0, null, 1), 0);
        HashSet weatherDayIndices = new HashSet(0);
        TableInfo weatherDayExpected = new TableInfo("weather_day", weatherDayMap, weatherDayForeignKeys, weatherDayIndices);
        TableInfo weatherDayFound = TableInfo.read(db, "weather_day");
        if (!weatherDayExpected.equals(weatherDayFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("weather_day(nu.veldezo.event_core.data.model.WeatherDay).\n Expected:\n", weatherDayExpected, "\n Found:\n", weatherDayFound));
        }

        // weather_hourly: ten columns keyed by dateTime.
        HashMap weatherHourlyMap = new HashMap(10);
        weatherHourlyMap.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 1, null, 1));
        weatherHourlyMap.put("dayDate", new TableInfo.Column("dayDate", "TEXT", true, 0, null, 1));
        weatherHourlyMap.put("temperature", new TableInfo.Column("temperature", "REAL", true, 0, null, 1));
        weatherHourlyMap.put("humidity", new TableInfo.Column("humidity", "REAL", true, 0, null, 1));
        weatherHourlyMap.put("windSpeed", new TableInfo.Column("windSpeed", "REAL", true, 0, null, 1));
        weatherHourlyMap.put("precipitationAmount", new TableInfo.Column("precipitationAmount", "REAL", true, 0, null, 1));
        weatherHourlyMap.put("uvIndex", new TableInfo.Column("uvIndex", "INTEGER", true, 0, null, 1));
        weatherHourlyMap.put("conditionCode", new TableInfo.Column("conditionCode", "TEXT", true, 0, null, 1));
        weatherHourlyMap.put("lastUpdatedTimestamp", new TableInfo.Column("lastUpdatedTimestamp", "INTEGER", true, 0, null, 1));
        // Count 1 for the single foreign key added next.
        HashSet weatherHourlyForeignKeys = StringBuilders.buildPrimaryKeySet(weatherHourlyMap, "selectedEventId", new TableInfo.Column("selectedEventId", "INTEGER", true, 0, null, 1), 1);
        // dayDate refers to weather_day.date with CASCADE on delete, matching the CREATE
        // statement.
        weatherHourlyForeignKeys.add(new TableInfo.ForeignKey("weather_day", "CASCADE", "NO ACTION", Collections.singletonList("dayDate"), Collections.singletonList("date")));
        HashSet weatherHourlyIndices = new HashSet(1);
        // Expected index on dayDate, under the name used in CREATE INDEX.
        weatherHourlyIndices.add(new TableInfo.Index("index_weather_hourly_dayDate", false, Collections.singletonList("dayDate"), Collections.singletonList("ASC")));
        TableInfo weatherHourlyExpected = new TableInfo("weather_hourly", weatherHourlyMap, weatherHourlyForeignKeys, weatherHourlyIndices);
        TableInfo weatherHourlyFound = TableInfo.read(db, "weather_hourly");
        if (!weatherHourlyExpected.equals(weatherHourlyFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("weather_hourly(nu.veldezo.event_core.data.model.WeatherHourly).\n Expected:\n", weatherHourlyExpected, "\n Found:\n", weatherHourlyFound));
        }

        // current_weather: eighteen columns.
        HashMap currentWeatherMap = new HashMap(18);
        // The key id is TEXT here, unlike the integer keys of most schema 2 tables.
        currentWeatherMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        currentWeatherMap.put("conditionCode", new TableInfo.Column("conditionCode", "TEXT", true, 0, null, 1));
        currentWeatherMap.put("daylight", new TableInfo.Column("daylight", "INTEGER", true, 0, null, 1));
        currentWeatherMap.put("humidity", new TableInfo.Column("humidity", "REAL", true, 0, null, 1));
        currentWeatherMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        currentWeatherMap.put("precipitationIntensity", new TableInfo.Column("precipitationIntensity", "REAL", true, 0, null, 1));
        currentWeatherMap.put("pressure", new TableInfo.Column("pressure", "REAL", true, 0, null, 1));
        currentWeatherMap.put("pressureTrend", new TableInfo.Column("pressureTrend", "TEXT", true, 0, null, 1));
        currentWeatherMap.put("temperature", new TableInfo.Column("temperature", "REAL", true, 0, null, 1));
        currentWeatherMap.put("temperatureApparent", new TableInfo.Column("temperatureApparent", "REAL", true, 0, null, 1));
        currentWeatherMap.put("temperatureDewPoint", new TableInfo.Column("temperatureDewPoint", "REAL", true, 0, null, 1));
        currentWeatherMap.put("uvIndex", new TableInfo.Column("uvIndex", "INTEGER", true, 0, null, 1));
        currentWeatherMap.put("visibility", new TableInfo.Column("visibility", "REAL", true, 0, null, 1));
        currentWeatherMap.put("windDirection", new TableInfo.Column("windDirection", "INTEGER", true, 0, null, 1));
        currentWeatherMap.put("windGust", new TableInfo.Column("windGust", "REAL", true, 0, null, 1));
        currentWeatherMap.put("windSpeed", new TableInfo.Column("windSpeed", "REAL", true, 0, null, 1));
        currentWeatherMap.put("lastUpdatedTimestamp", new TableInfo.Column("lastUpdatedTimestamp", "INTEGER", true, 0, null, 1));
        // selectedEventId is nullable in this table only, so its not-null flag is false.
        HashSet currentWeatherForeignKeys = StringBuilders.buildPrimaryKeySet(currentWeatherMap, "selectedEventId", new TableInfo.Column("selectedEventId", "INTEGER", false, 0, null, 1), 0);
        HashSet currentWeatherIndices = new HashSet(0);
        TableInfo currentWeatherExpected = new TableInfo("current_weather", currentWeatherMap, currentWeatherForeignKeys, currentWeatherIndices);
        TableInfo currentWeatherFound = TableInfo.read(db, "current_weather");
        if (!currentWeatherExpected.equals(currentWeatherFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("current_weather(nu.veldezo.event_core.data.model.CurrentWeatherEntity).\n Expected:\n", currentWeatherExpected, "\n Found:\n", currentWeatherFound));
        }

        // weather_alerts: fifteen columns.
        HashMap weatherAlertsMap = new HashMap(15);
        // id is the AUTOINCREMENT key, described with key position 1.
        weatherAlertsMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        weatherAlertsMap.put("attributionURL", new TableInfo.Column("attributionURL", "TEXT", false, 0, null, 1));
        weatherAlertsMap.put("certainty", new TableInfo.Column("certainty", "TEXT", false, 0, null, 1));
        weatherAlertsMap.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
        weatherAlertsMap.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        weatherAlertsMap.put("detailsUrl", new TableInfo.Column("detailsUrl", "TEXT", true, 0, null, 1));
        weatherAlertsMap.put("eventSource", new TableInfo.Column("eventSource", "TEXT", false, 0, null, 1));
        weatherAlertsMap.put("expireTime", new TableInfo.Column("expireTime", "TEXT", false, 0, null, 1));
        weatherAlertsMap.put("importance", new TableInfo.Column("importance", "TEXT", false, 0, null, 1));
        weatherAlertsMap.put("issuedTime", new TableInfo.Column("issuedTime", "TEXT", false, 0, null, 1));
        weatherAlertsMap.put("severity", new TableInfo.Column("severity", "TEXT", true, 0, null, 1));
        weatherAlertsMap.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        weatherAlertsMap.put("urgency", new TableInfo.Column("urgency", "TEXT", false, 0, null, 1));
        weatherAlertsMap.put("lastUpdatedTimestamp", new TableInfo.Column("lastUpdatedTimestamp", "INTEGER", true, 0, null, 1));
        // selectedEventId is NOT NULL here and goes to the helper as the last column.
        HashSet weatherAlertsForeignKeys = StringBuilders.buildPrimaryKeySet(weatherAlertsMap, "selectedEventId", new TableInfo.Column("selectedEventId", "INTEGER", true, 0, null, 1), 0);
        HashSet weatherAlertsIndices = new HashSet(0);
        TableInfo weatherAlertsExpected = new TableInfo("weather_alerts", weatherAlertsMap, weatherAlertsForeignKeys, weatherAlertsIndices);
        TableInfo weatherAlertsFound = TableInfo.read(db, "weather_alerts");
        if (!weatherAlertsExpected.equals(weatherAlertsFound)) {
            return new RoomOpenHelper.ValidationResult(false, StringBuilders.mismatchMessage("weather_alerts(nu.veldezo.event_core.data.model.WeatherAlertEntity).\n Expected:\n", weatherAlertsExpected, "\n Found:\n", weatherAlertsFound));
        }

        // Reached only when all twenty-nine schema 2 tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
