package app.database.schema;

import room.AppDatabase;
import room.OpenDelegate;
import room.ValidationResult;

import tables.ColumnInfo;
import tables.ForeignKey;
import tables.Index;
import tables.TableInfo;

import app.db.sqlite.SqlDatabase;

import lists.ListUtils;

import helpers.StringBuilders;

import app.event.ui.EventUiKt;
import app.race.ui.RaceScreens;

import com.garnoro.close.persistence.CloseDatabase_Impl;

import arrays.ArrayExtensions2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;
import nu.veldezo.sportid.data.db.SportIdDatabase_Impl;

/**
 * One delegate serves three separate databases, and the constructor picks which one through
 * schemaId. Every switch below relies on the same mapping: 0 for the first, 1 for the second, and
 * 2 reaching the default branch. The cast in each case must match the database type its
 * constructor accepted.
 */
public final class RoomSchemaDelegate extends OpenDelegate {
    public final int schemaId;
    public final AppDatabase database;

    public RoomSchemaDelegate(CloseDatabase_Impl databaseObj) {
        // Each constructor passes its own pair of numbers to OpenDelegate. Keep them with the
        // schemaId set on the next line, because each pair belongs to one schema only.
        super(53, 0);
        // 0 selects case 0 in every switch of this class.
        this.schemaId = 0;
        this.database = databaseObj;
    }

    public RoomSchemaDelegate(SportIdDatabase_Impl databaseObj) {
        super(4, 0);
        // 1 selects case 1 in every switch of this class.
        this.schemaId = 1;
        this.database = databaseObj;
    }

    public RoomSchemaDelegate(EventDatabase_Impl databaseObj) {
        super(244, 0);
        // 2 has no case of its own, so every switch handles it in the default branch. Any other
        // value would end up there too.
        this.schemaId = 2;
        this.database = databaseObj;
    }

    private final void onMigrationComplete(SqlDatabase db) {}

    @Override
    public final void onPreMigrate(SqlDatabase db) {
        // This switch has no cases, so no schema does any work before migrating.
        switch (this.schemaId) {
        }
    }

    @Override
    public final void onPostMigrate(SqlDatabase db) throws IOException {
        // All three branches make the same call. The split only keeps the shape of the other
        // methods, so a schema that needs different post-migration work can get its own branch.
        switch (this.schemaId) {
            case 0:
                android.support.v4.media.session.b_2.e(db);
                break;
            case 1:
                android.support.v4.media.session.b_2.e(db);
                break;
            default:
                android.support.v4.media.session.b_2.e(db);
                break;
        }
    }

    private final void onDowngrade(SqlDatabase db) {
    }

    private final void onUpgrade(SqlDatabase db) {
    }

    //Database Creation
    @Override
    public final void createAllTables(SqlDatabase db) {
        // Every statement uses IF NOT EXISTS, so running this against a file that already holds
        // some of the tables skips those tables and leaves their rows alone instead of failing.
        switch (this.schemaId) {
            case 0:
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `app_user` (`internalAppUserId` INTEGER NOT NULL, `userId` INTEGER, `nickname` TEXT, `dateOfBirth` INTEGER, `countryCode` TEXT, `phoneNumberCountryCode` TEXT, `phoneNumber` TEXT, `preferredLanguages` TEXT, `apiToken` TEXT, `publicId` TEXT, `deviceDescription` TEXT, `firebaseToken` TEXT, `askedForCameraPermission` INTEGER, `askedForContactPermission` INTEGER, `askedForLocationPermission` INTEGER, `askedForReadExternalStoragePermission` INTEGER, `canReceivePushNotifications` TEXT NOT NULL, `canUseLocationServicesAlways` TEXT NOT NULL, `canUseLocationServicesWhenInUse` TEXT NOT NULL, `canAccessContacts` TEXT NOT NULL, `canAccessCamera` TEXT NOT NULL, `canAccessMedia` TEXT NOT NULL, `hasLocationServicesEnabled` TEXT NOT NULL, `appVersion` TEXT, `appUserDataChanged` INTEGER NOT NULL, `deviceParametersChanged` INTEGER NOT NULL, PRIMARY KEY(`internalAppUserId`))",
                        "CREATE TABLE IF NOT EXISTS `chat` (`id` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `adminUserId` INTEGER NOT NULL, `unreadMessages` INTEGER NOT NULL, `userIds` TEXT NOT NULL, `invitedUserIds` TEXT NOT NULL, `invitedPhoneNumbers` TEXT NOT NULL, `publicId` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `chat_message` (`uuid` TEXT NOT NULL, `chatId` INTEGER NOT NULL, `sticky` INTEGER NOT NULL, `fromUserId` INTEGER NOT NULL, `toUserId` INTEGER NOT NULL, `messageTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `body` TEXT, `buttonText` TEXT, `url` TEXT, `openUrlInApp` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `origin` TEXT NOT NULL, `backgroundColor` TEXT, `textColor` TEXT, `carousel` TEXT, `carouselSortOrder` INTEGER, `title` TEXT, `description` TEXT, `sortOrder` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `localStateFlags` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
                        "CREATE TABLE IF NOT EXISTS `chat_message_x_purchased_item_collection` (`chatMessageUuid` TEXT NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `purchasedItemCollectionUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`purchasedItemCollectionUuid`) REFERENCES `purchased_item_collection`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Each index is created after the table it covers. Moving an index statement above
                // its table would make it fail.
                db.execSQL("CREATE INDEX IF NOT EXISTS `chatMessagePurchasedItemCollectionChatMessageUuid` ON `chat_message_x_purchased_item_collection` (`chatMessageUuid`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `chatMessagePurchasedItemCollectionUuid` ON `chat_message_x_purchased_item_collection` (`purchasedItemCollectionUuid`)");
                // This table's foreign keys name shop_product, which is created further down.
                // SQLite accepts a reference to a table that does not exist yet at CREATE time, so
                // this order works. Keep the referenced column names in step with the target
                // tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message_x_shop_product` (`chatMessageUuid` TEXT NOT NULL, `shopProductUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `shopProductUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`shopProductUuid`) REFERENCES `shop_product`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `chatMessageShopProductChatMessageUuid` ON `chat_message_x_shop_product` (`chatMessageUuid`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `chatMessageShopProductShopProductUuid` ON `chat_message_x_shop_product` (`shopProductUuid`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message_x_timetable` (`chatMessageUuid` TEXT NOT NULL, `timetableUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `timetableUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`timetableUuid`) REFERENCES `timetable`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `chatMessageTimetableChatMessageUuid` ON `chat_message_x_timetable` (`chatMessageUuid`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `chatMessageTimetableTimetableUuid` ON `chat_message_x_timetable` (`timetableUuid`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_storage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `event_type_translation` (`eventType` TEXT NOT NULL, `label` TEXT NOT NULL, `translation` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `geofence_entity` (`geofenceId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `name` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `type` TEXT NOT NULL, `showPushNotification` INTEGER NOT NULL, `message` TEXT, `startDateTime` INTEGER, `endDateTime` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `image_meta` (`imageKey` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `format` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`imageKey`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `invitation` (`id` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `invitedByUserId` INTEGER NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `local_chat_state` (`localChatStateId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` INTEGER NOT NULL, `notDownloadedChatMessages` INTEGER NOT NULL, `unreadChatMessages` INTEGER NOT NULL, `unreadInfoMessages` INTEGER NOT NULL, `lastOpenedTabIndex` INTEGER, `chatPresenceState` TEXT NOT NULL, FOREIGN KEY(`chatId`) REFERENCES `chat`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_local_chat_state_chatId` ON `local_chat_state` (`chatId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `photo_filter` (`photoFilterId` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `name` TEXT NOT NULL, `chatId` INTEGER NOT NULL, `active` INTEGER NOT NULL, `startDateTime` INTEGER, `endDateTime` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `preloaded_chat_message` (`uuid` TEXT NOT NULL, `chatId` INTEGER NOT NULL, `sticky` INTEGER NOT NULL, `fromUserId` INTEGER NOT NULL, `toUserId` INTEGER NOT NULL, `messageTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `body` TEXT, `buttonText` TEXT, `url` TEXT, `openUrlInApp` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `origin` TEXT NOT NULL, `backgroundColor` TEXT, `textColor` TEXT, `infoSpaceSortOrder` INTEGER, `showPushNotification` INTEGER NOT NULL, `triggerType` TEXT NOT NULL, `triggerStartDateTime` INTEGER, `triggerEndDateTime` INTEGER, `triggerGeofenceId` INTEGER, `carousel` TEXT, `carouselSortOrder` INTEGER, `title` TEXT, `description` TEXT, `hitDateTime` INTEGER, PRIMARY KEY(`uuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `public_image` (`imageKey` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `format` TEXT NOT NULL, PRIMARY KEY(`imageKey`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `publisher` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `privacyUrl` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_item_collection` (`uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
                // Deleting a purchased_item_collection row cascades to its purchased_item rows,
                // and from there to purchased_item_property through the next table's key. This
                // two-level chain only runs with foreign keys enabled.
                db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_item` (`uuid` TEXT NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, `typeCode` INTEGER NOT NULL, `templateCode` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `scanCode` TEXT, `humanReadableCode` TEXT, `numberOfImages` INTEGER NOT NULL, `numberOfTicketImages` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `currency` TEXT, `price` INTEGER, `tax` INTEGER, `priceInclTax` INTEGER, `infoUrl` TEXT, `infoButtonText` TEXT, `buyMoreUrl` TEXT, `buyMoreButtonText` TEXT, `receiver` TEXT, `receiverState` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`purchasedItemCollectionUuid`) REFERENCES `purchased_item_collection`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The index names here must match the Index names built in validateCloseSchema
                // exactly, or validation reports a mismatch on a fresh install.
                db.execSQL("CREATE INDEX IF NOT EXISTS `purchasedItemCollectionUuid` ON `purchased_item` (`purchasedItemCollectionUuid`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_item_property` (`uuid` TEXT NOT NULL, `purchasedItemUuid` TEXT NOT NULL, `groupCode` INTEGER NOT NULL, `groupSortOrder` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `keyCode` INTEGER NOT NULL, `keySortOrder` INTEGER NOT NULL, `keyName` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`purchasedItemUuid`) REFERENCES `purchased_item`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `purchasedItemUuid` ON `purchased_item_property` (`purchasedItemUuid`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `queue_item` (`uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `executeAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `pickUpToken` TEXT, `status` TEXT NOT NULL, `chatId` INTEGER, `message` TEXT, `userId` INTEGER, `geofenceId` INTEGER, `chatMessageUuid` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `shop_product` (`uuid` TEXT NOT NULL, `typeCode` INTEGER NOT NULL, `templateCode` INTEGER NOT NULL, `numberOfImages` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `minimumQuantity` INTEGER NOT NULL, `maximumQuantity` INTEGER NOT NULL, `startQuantity` INTEGER NOT NULL, `buyButtonText` TEXT, `currency` TEXT, `price` INTEGER, `tax` INTEGER, `priceInclTax` INTEGER, `paymentOptions` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `shop_product_property` (`uuid` TEXT NOT NULL, `shopProductUuid` TEXT NOT NULL, `groupCode` INTEGER NOT NULL, `groupSortOrder` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `keyCode` INTEGER NOT NULL, `keySortOrder` INTEGER NOT NULL, `keyName` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`shopProductUuid`) REFERENCES `shop_product`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `shopProductUuid` ON `shop_product_property` (`shopProductUuid`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `show` (`id` INTEGER NOT NULL, `publisherId` INTEGER NOT NULL, `name` TEXT NOT NULL, `eventType` TEXT NOT NULL, `chatNickname` TEXT NOT NULL, `startDateTime` INTEGER NOT NULL, `endDateTime` INTEGER NOT NULL, `displayStartDateTime` INTEGER NOT NULL, `venue` TEXT NOT NULL, `optInText` TEXT NOT NULL, `optOutText` TEXT NOT NULL, `useServerSms` INTEGER NOT NULL, `smsInvitationMessage` TEXT NOT NULL, `chatMessageBackgroundColor` TEXT NOT NULL, `chatMessageTextColor` TEXT NOT NULL, `inviteFriendsEnabled` INTEGER NOT NULL, `publicId` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `survey` (`chatMessageUuid` TEXT NOT NULL, `id` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `hasHeaderImage` INTEGER NOT NULL, `name` TEXT NOT NULL, `body` TEXT NOT NULL, `sendButtonText` TEXT NOT NULL, `cancelButtonText` TEXT NOT NULL, `editButtonText` TEXT NOT NULL, `recoverButtonText` TEXT NOT NULL, `thankYouMessage` TEXT NOT NULL, `showSubmitButton` INTEGER NOT NULL, `canEdit` INTEGER NOT NULL, `status` TEXT NOT NULL, `saveDate` INTEGER, `sendDate` INTEGER, PRIMARY KEY(`chatMessageUuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `survey_answer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `surveyQuestionId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `valueInt` INTEGER, `valueString` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `survey_question` (`id` INTEGER NOT NULL, `surveyId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `questionType` TEXT NOT NULL, `minimumValue` INTEGER NOT NULL, `maximumValue` INTEGER NOT NULL, `maximumLength` INTEGER NOT NULL, `valueInt` INTEGER, `valueString` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `survey_question_option` (`uuid` TEXT NOT NULL, `surveyQuestionId` INTEGER NOT NULL, `value` TEXT NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`surveyQuestionId`) REFERENCES `survey_question`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `surveyQuestionOptionSurveyQuestionId` ON `survey_question_option` (`surveyQuestionId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `timetable` (`uuid` TEXT NOT NULL, `beginTimeColor` TEXT NOT NULL, `endTimeColor` TEXT NOT NULL, `nameColor` TEXT NOT NULL, `backgroundColor` TEXT NOT NULL, `separatorColor` TEXT NOT NULL, `arrowColor` TEXT NOT NULL, `countdownTimeColor` TEXT NOT NULL, `countdownNameColor` TEXT NOT NULL, `displayEndTimes` INTEGER NOT NULL, `displayDates` INTEGER NOT NULL, `hideWidgetAt` INTEGER, PRIMARY KEY(`uuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `timetable_time_slot` (`uuid` TEXT NOT NULL, `timetableUuid` TEXT NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `countdownTo` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`timetableUuid`) REFERENCES `timetable`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `timetableTimeSlotTimetableUuid` ON `timetable_time_slot` (`timetableUuid`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `phoneNumberCountryCode` TEXT, `phoneNumber` TEXT, `userProfileImageUpdatedAt` INTEGER, PRIMARY KEY(`id`))");
                // Room keeps the schema identity in room_master_table, in a single row with id 42.
                // The hash must change together with any change to the statements above and to the
                // expected TableInfo in validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites the row with id 42, so running this again leaves
                // exactly one identity row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c127df7f7d1dff8c0fccbfc19a91c9b')");
                return;
            case 1:
                // The second schema holds only the user table. Its columns must match the expected
                // map in the case 1 branch of validateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `date_of_birth` INTEGER, `email` TEXT, `country` TEXT, `gender` TEXT, `avatar` TEXT NOT NULL, `age` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash identifies the second schema only. Do not copy it into another case.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b64ac29c2f9b50812c10a5ef7c6f4364')");
                return;
            default:
                // The default branch runs the event schema's statements in small batches through
                // execAll. The statements run in the order listed, so a table still comes before
                // its indexes.
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `logo_url` TEXT, `timeline_welcome_image_url` TEXT, `timeline_welcome_title` TEXT, `timeline_welcome_text` TEXT, `tracking_image_url` TEXT, `live_tracking_title` TEXT, `live_tracking_text` TEXT, `date_from` TEXT, `color_primary` TEXT, `color_secondary` TEXT, `color_primary_dark` TEXT, `color_secondary_dark` TEXT, `city` TEXT, `country` TEXT, `latitude` REAL, `longitude` REAL, `description` TEXT, `all_sports` TEXT NOT NULL, `state` TEXT NOT NULL, `register_url` TEXT, `website` TEXT, `active_runner_count` INTEGER, `application` TEXT, `is_favorite` INTEGER NOT NULL, `privacy_policy_url` TEXT, `terms_conditions_url` TEXT, `selfie_overlay_type` TEXT, `results_url` TEXT, `features` TEXT NOT NULL, `access_denied` INTEGER NOT NULL, `hide_country_option` INTEGER NOT NULL, `external_link` TEXT, `close_code` TEXT, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `timeline` (`id` INTEGER NOT NULL, `pagination` TEXT, `header` TEXT NOT NULL, `shortcuts` TEXT NOT NULL, `updates` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `live_passing` (`chip_code` TEXT NOT NULL, `passing_time` TEXT NOT NULL, `speed` REAL NOT NULL, `timeline` TEXT NOT NULL, `timeline_name` TEXT NOT NULL, `race_id` INTEGER NOT NULL, `distance_from_start` REAL NOT NULL, `lap` INTEGER NOT NULL, `delayed_time` INTEGER, `participant_id` INTEGER NOT NULL, `participant_first_name` TEXT NOT NULL, `participant_last_name` TEXT NOT NULL, `participant_chip_code` TEXT, `participant_start_number` TEXT, `participant_start` TEXT NOT NULL, `participant_ranking_start` TEXT, `participant_finish_time` TEXT, `participant_race_id` INTEGER NOT NULL, `participant_race_distance` REAL NOT NULL, `participant_current_position` INTEGER, `participant_gender` TEXT, `participant_state` TEXT NOT NULL, `participant_positions` TEXT NOT NULL, `participant_speed` REAL NOT NULL, `participant_is_following` INTEGER NOT NULL, `participant_is_linked_participant` INTEGER NOT NULL, `participant_profile` TEXT, `participant_event` TEXT, `participant_race` TEXT, `participant_last_passing` TEXT, `participant_paused_at` TEXT, `participant_order` INTEGER, `participant_gps_enabled` INTEGER, `participant_can_be_followed` INTEGER, `participant_tracx_plus` INTEGER, PRIMARY KEY(`chip_code`, `race_id`))",
                        "CREATE TABLE IF NOT EXISTS `race` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `start` TEXT NOT NULL, `distance` REAL NOT NULL, `state` TEXT NOT NULL, `sport` TEXT NOT NULL, `start_type` TEXT NOT NULL, `statistics` TEXT NOT NULL, `route` TEXT, `has_gps_timelines` INTEGER NOT NULL, `timelines` TEXT NOT NULL, `register_url` TEXT, `trigger_type` TEXT NOT NULL, `average_speed` REAL NOT NULL, PRIMARY KEY(`id`))");
                // The index names here contain spaces and capital letters, such as `Following +
                // Race ID`. The backticks keep them as single identifiers, and validateEventSchema
                // compares them character for character.
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `participant` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `chip_code` TEXT, `start_number` TEXT, `start` TEXT NOT NULL, `ranking_start` TEXT, `finish_time` TEXT, `race_id` INTEGER NOT NULL, `race_distance` REAL NOT NULL, `current_position` INTEGER, `gender` TEXT, `state` TEXT NOT NULL, `positions` TEXT NOT NULL, `speed` REAL NOT NULL, `is_following` INTEGER NOT NULL, `is_linked_participant` INTEGER NOT NULL, `profile` TEXT, `event` TEXT, `race` TEXT, `last_passing` TEXT, `paused_at` TEXT, `order` INTEGER, `gps_enabled` INTEGER, `can_be_followed` INTEGER, `tracx_plus` INTEGER, PRIMARY KEY(`id`))",
                        "CREATE INDEX IF NOT EXISTS `Order` ON `participant` (`order`)",
                        "CREATE INDEX IF NOT EXISTS `Start number` ON `participant` (`start_number`)",
                        "CREATE INDEX IF NOT EXISTS `Following` ON `participant` (`is_following`)");
                StringBuilders.execAll(db,
                        "CREATE INDEX IF NOT EXISTS `Following + Race ID` ON `participant` (`is_following`, `race_id`)",
                        "CREATE TABLE IF NOT EXISTS `participant_splits` (`participantId` INTEGER NOT NULL, `splits` TEXT NOT NULL, PRIMARY KEY(`participantId`))",
                        "CREATE TABLE IF NOT EXISTS `participant_multisport_stats` (`participantId` INTEGER NOT NULL, `stats` TEXT NOT NULL, PRIMARY KEY(`participantId`))",
                        "CREATE TABLE IF NOT EXISTS `ranking_filter` (`rankingId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `parameters` TEXT NOT NULL, PRIMARY KEY(`rankingId`, `eventId`))");
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `timetable_cache` (`raceId` INTEGER NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`raceId`))",
                        "CREATE TABLE IF NOT EXISTS `contact_info` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, `address` TEXT NOT NULL, `phone_number` TEXT, `email_address` TEXT, `website` TEXT, `social_links` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `sponsor_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `items` TEXT NOT NULL, `description` TEXT)",
                        "CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `date_of_birth` TEXT, `email` TEXT, `country` TEXT, `pincode` TEXT, `gender` TEXT, `avatar_url` TEXT, `is_private` INTEGER NOT NULL, `newsletter` INTEGER NOT NULL, `event_settings` TEXT, `participant` TEXT, `following_count` INTEGER NOT NULL, `followers_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `notifications_cache` (`eventId` INTEGER NOT NULL, `notifications` TEXT NOT NULL, PRIMARY KEY(`eventId`))",
                        "CREATE TABLE IF NOT EXISTS `ranking` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `race_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `filterable` INTEGER NOT NULL, `timingType` TEXT NOT NULL, PRIMARY KEY(`id`, `race_id`))",
                        "CREATE TABLE IF NOT EXISTS `rankings_cache` (`eventId` INTEGER NOT NULL, `rankingId` INTEGER NOT NULL, `rankings` TEXT NOT NULL, PRIMARY KEY(`eventId`, `rankingId`))",
                        "CREATE TABLE IF NOT EXISTS `poi_cache` (`eventId` INTEGER NOT NULL, `raceId` INTEGER NOT NULL, `pois` TEXT NOT NULL, PRIMARY KEY(`eventId`, `raceId`))");
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `events_overview` (`id` INTEGER NOT NULL, `sports` TEXT NOT NULL, `today` TEXT NOT NULL, `upcoming` TEXT NOT NULL, `finished` TEXT NOT NULL, `countries` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `favourite_events_cache` (`id` INTEGER NOT NULL, `events` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `event_filter` (`id` INTEGER NOT NULL, `query` TEXT, `sport` TEXT, `date` TEXT, `date_after` TEXT, `country` TEXT, `distance` TEXT, `state` TEXT, `radius` TEXT, `sort_by` TEXT, `sort_desc` INTEGER, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `article` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `image_url` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `contents` TEXT NOT NULL, `btn_text` TEXT, `btn_url` TEXT, `published_from` TEXT NOT NULL, `featured` INTEGER NOT NULL, `sponsored` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `list_shortcuts_cache` (`eventId` INTEGER NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`eventId`))",
                        "CREATE TABLE IF NOT EXISTS `shortcuts` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT, `btn_url` TEXT, `btn_text` TEXT, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `anonymous_settings` (`eventId` INTEGER NOT NULL, `settings` TEXT NOT NULL, PRIMARY KEY(`eventId`))",
                        "CREATE TABLE IF NOT EXISTS `gps_live_tracking_session` (`id` INTEGER NOT NULL, `participantId` INTEGER NOT NULL, `race` TEXT NOT NULL, `lastPassing` TEXT NOT NULL, `serviceType` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // weather_day is created in the same batch, just before weather_hourly, and its
                // index follows both. Deleting a day cascades to its hourly rows while foreign
                // keys are on.
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `participant_passings` (`participantId` INTEGER NOT NULL, `passings` TEXT NOT NULL, PRIMARY KEY(`participantId`))",
                        "CREATE TABLE IF NOT EXISTS `weather_day` (`date` TEXT NOT NULL, `temperatureMax` REAL NOT NULL, `temperatureMin` REAL NOT NULL, `conditionCode` TEXT NOT NULL, `windSpeedAvg` REAL NOT NULL, `humidity` REAL NOT NULL, `precipitationChance` REAL NOT NULL, `precipitationAmount` REAL NOT NULL, `maxUvIndex` INTEGER NOT NULL, `windSpeed` REAL NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL, PRIMARY KEY(`date`))",
                        "CREATE TABLE IF NOT EXISTS `weather_hourly` (`dateTime` TEXT NOT NULL, `dayDate` TEXT NOT NULL, `temperature` REAL NOT NULL, `humidity` REAL NOT NULL, `windSpeed` REAL NOT NULL, `precipitationAmount` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `conditionCode` TEXT NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL, PRIMARY KEY(`dateTime`), FOREIGN KEY(`dayDate`) REFERENCES `weather_day`(`date`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                        "CREATE INDEX IF NOT EXISTS `index_weather_hourly_dayDate` ON `weather_hourly` (`dayDate`)");
                StringBuilders.execAll(db,
                        "CREATE TABLE IF NOT EXISTS `current_weather` (`id` TEXT NOT NULL, `conditionCode` TEXT NOT NULL, `daylight` INTEGER NOT NULL, `humidity` REAL NOT NULL, `name` TEXT NOT NULL, `precipitationIntensity` REAL NOT NULL, `pressure` REAL NOT NULL, `pressureTrend` TEXT NOT NULL, `temperature` REAL NOT NULL, `temperatureApparent` REAL NOT NULL, `temperatureDewPoint` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `visibility` REAL NOT NULL, `windDirection` INTEGER NOT NULL, `windGust` REAL NOT NULL, `windSpeed` REAL NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `weather_alerts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attributionURL` TEXT, `certainty` TEXT, `countryCode` TEXT, `description` TEXT NOT NULL, `detailsUrl` TEXT NOT NULL, `eventSource` TEXT, `expireTime` TEXT, `importance` TEXT, `issuedTime` TEXT, `severity` TEXT NOT NULL, `source` TEXT NOT NULL, `urgency` TEXT, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL)");
                // Every schema ends by writing its identity row. Without it, Room cannot confirm
                // on the next open that the file matches this schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c375aee5d8585c9a67e73f86c36af6ce')");
                return;
        }
    }

    // Database Cleanup
    @Override
    public final void dropAllTables(SqlDatabase db) {
        // Each branch drops only its own schema's tables. IF EXISTS makes every drop a no-op when
        // that table is already gone.
        switch (this.schemaId) {
            case 0: {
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
                db.execSQL("DROP TABLE IF EXISTS `timetable_time_slot`");
                db.execSQL("DROP TABLE IF EXISTS `user`");
                // The callbacks list is read from the concrete database. If the list is null or
                // empty, the method finishes. If it has any element, buildException is thrown at
                // that point, after the tables have already been dropped.
                ArrayList callbacks = ((CloseDatabase_Impl) this.database).callbacks;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    if (iterator.hasNext()) {
                        throw StringBuilders.buildException(iterator);
                    }
                }
                break;
            }
            case 1: {
                // The second schema has a single table to drop.
                db.execSQL("DROP TABLE IF EXISTS `user`");
                ArrayList callbacks = ((SportIdDatabase_Impl) this.database).callbacks;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    if (iterator.hasNext()) {
                        throw StringBuilders.buildException(iterator);
                    }
                }
                break;
            }
            default: {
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
                db.execSQL("DROP TABLE IF EXISTS `weather_alerts`");
                // The same callback check as the other branches, here on the event database.
                ArrayList callbacks = ((EventDatabase_Impl) this.database).callbacks;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    if (iterator.hasNext()) {
                        throw StringBuilders.buildException(iterator);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onCreate(SqlDatabase db) {
        // No tables are touched here. Each branch only checks the database's callbacks list, and
        // it throws as soon as that list is non-null and non-empty.
        switch (this.schemaId) {
            case 0: {
                ArrayList callbacks = ((CloseDatabase_Impl) this.database).callbacks;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    if (iterator.hasNext()) {
                        throw StringBuilders.buildException(iterator);
                    }
                }
                break;
            }
            case 1: {
                ArrayList callbacks = ((SportIdDatabase_Impl) this.database).callbacks;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    if (iterator.hasNext()) {
                        throw StringBuilders.buildException(iterator);
                    }
                }
                break;
            }
            default: {
                ArrayList callbacks = ((EventDatabase_Impl) this.database).callbacks;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    if (iterator.hasNext()) {
                        throw StringBuilders.buildException(iterator);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onOpen(SqlDatabase db) {
        switch (this.schemaId) {
            case 0: {
                ((CloseDatabase_Impl) this.database).sqlDatabase = db;
                // SQLite keeps foreign key enforcement per connection and starts with it off, so
                // it must be switched on at every open. Otherwise the CASCADE clauses declared in
                // createAllTables do nothing.
                db.execSQL("PRAGMA foreign_keys = ON");
                ((CloseDatabase_Impl) this.database).initInvalidationTracker(db);
                ArrayList callbacks = ((CloseDatabase_Impl) this.database).callbacks;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    if (iterator.hasNext()) {
                        throw StringBuilders.buildException(iterator);
                    }
                }
                break;
            }
            case 1: {
                ((SportIdDatabase_Impl) this.database).sqlDatabase = db;
                ((SportIdDatabase_Impl) this.database).initInvalidationTracker(db);
                ArrayList callbacks = ((SportIdDatabase_Impl) this.database).callbacks;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    if (iterator.hasNext()) {
                        throw StringBuilders.buildException(iterator);
                    }
                }
                break;
            }
            default: {
                ((EventDatabase_Impl) this.database).sqlDatabase = db;
                // Turned on for the event schema because weather_hourly depends on its cascade
                // from weather_day.
                db.execSQL("PRAGMA foreign_keys = ON");
                ((EventDatabase_Impl) this.database).initInvalidationTracker(db);
                ArrayList callbacks = ((EventDatabase_Impl) this.database).callbacks;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    if (iterator.hasNext()) {
                        throw StringBuilders.buildException(iterator);
                    }
                }
                break;
            }
        }
    }

    //Database Data Validation
    @Override
    public final ValidationResult validateSchema(SqlDatabase db) throws IOException {
        // Validation dispatches on the same schemaId mapping as creation. The second schema is
        // small enough to check inline, and the other two have their own methods.
        switch (this.schemaId) {
            case 0:
                return validateCloseSchema(db);
            case 1:
                // The map's initial capacity equals the column count: 9 for user, 8 entries put
                // here plus age added by the helper below.
                HashMap _columnsUser = new HashMap(9);
                // The first number is the column's position in the primary key and is 0 when the
                // column is not part of it. The last flag mirrors NOT NULL in the CREATE
                // statement. Here id is 1 and not-null because it is the single-column PRIMARY
                // KEY.
                _columnsUser.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
                _columnsUser.put("first_name", new ColumnInfo(0, 1, "first_name", "TEXT", null, true));
                _columnsUser.put("last_name", new ColumnInfo(0, 1, "last_name", "TEXT", null, true));
                _columnsUser.put("date_of_birth", new ColumnInfo(0, 1, "date_of_birth", "INTEGER", null, false));
                _columnsUser.put("email", new ColumnInfo(0, 1, "email", "TEXT", null, false));
                _columnsUser.put("country", new ColumnInfo(0, 1, "country", "TEXT", null, false));
                _columnsUser.put("gender", new ColumnInfo(0, 1, "gender", "TEXT", null, false));
                _columnsUser.put("avatar", new ColumnInfo(0, 1, "avatar", "TEXT", null, true));
                // The last column goes into the map through this helper, which also returns the
                // foreign key set. The trailing number equals how many foreign keys are added to
                // that set afterwards. It is 0 here because user has none.
                HashSet _foreignKeysUser = StringBuilders.buildPrimaryKeySet(_columnsUser, "age", new ColumnInfo(0, 1, "age", "INTEGER", null, false), 0);
                // An empty set means the table must have no indices at all. Adding an index in the
                // CREATE statements without adding it here makes validation fail.
                HashSet _indicesUser = new HashSet(0);
                TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                TableInfo _existingUser = com.bumptech.glide.d_2.n(db, "user");
                // A mismatch yields a failed result whose message carries both the expected and
                // the found table. A match yields success with no message.
                return !_infoUser.equals(_existingUser)
                        ? new ValidationResult(StringBuilders.mismatchMessage("user(nu.veldezo.sportid.data.model.User).\n Expected:\n", _infoUser, "\n Found:\n", _existingUser), false) : new ValidationResult(null, true);
            default:
                return validateEventSchema(db);
        }
    }

    /**
     * The tables are checked in a fixed order, and the method returns the first mismatch it meets.
     * A later table is only checked once every earlier one matches.
     */
    private final ValidationResult validateCloseSchema(SqlDatabase db) throws IOException {
        // The capacity of 26 equals the number of app_user columns. This holds for each map in
        // this method.
        HashMap _columnsAppUser = new HashMap(26);
        _columnsAppUser.put("internalAppUserId", new ColumnInfo(1, 1, "internalAppUserId", "INTEGER", null, true));
        _columnsAppUser.put("userId", new ColumnInfo(0, 1, "userId", "INTEGER", null, false));
        _columnsAppUser.put("nickname", new ColumnInfo(0, 1, "nickname", "TEXT", null, false));
        _columnsAppUser.put("dateOfBirth", new ColumnInfo(0, 1, "dateOfBirth", "INTEGER", null, false));
        _columnsAppUser.put("countryCode", new ColumnInfo(0, 1, "countryCode", "TEXT", null, false));
        _columnsAppUser.put("phoneNumberCountryCode", new ColumnInfo(0, 1, "phoneNumberCountryCode", "TEXT", null, false));
        _columnsAppUser.put("phoneNumber", new ColumnInfo(0, 1, "phoneNumber", "TEXT", null, false));
        _columnsAppUser.put("preferredLanguages", new ColumnInfo(0, 1, "preferredLanguages", "TEXT", null, false));
        _columnsAppUser.put("apiToken", new ColumnInfo(0, 1, "apiToken", "TEXT", null, false));
        _columnsAppUser.put("publicId", new ColumnInfo(0, 1, "publicId", "TEXT", null, false));
        _columnsAppUser.put("deviceDescription", new ColumnInfo(0, 1, "deviceDescription", "TEXT", null, false));
        _columnsAppUser.put("firebaseToken", new ColumnInfo(0, 1, "firebaseToken", "TEXT", null, false));
        _columnsAppUser.put("askedForCameraPermission", new ColumnInfo(0, 1, "askedForCameraPermission", "INTEGER", null, false));
        _columnsAppUser.put("askedForContactPermission", new ColumnInfo(0, 1, "askedForContactPermission", "INTEGER", null, false));
        _columnsAppUser.put("askedForLocationPermission", new ColumnInfo(0, 1, "askedForLocationPermission", "INTEGER", null, false));
        _columnsAppUser.put("askedForReadExternalStoragePermission", new ColumnInfo(0, 1, "askedForReadExternalStoragePermission", "INTEGER", null, false));
        _columnsAppUser.put("canReceivePushNotifications", new ColumnInfo(0, 1, "canReceivePushNotifications", "TEXT", null, true));
        _columnsAppUser.put("canUseLocationServicesAlways", new ColumnInfo(0, 1, "canUseLocationServicesAlways", "TEXT", null, true));
        _columnsAppUser.put("canUseLocationServicesWhenInUse", new ColumnInfo(0, 1, "canUseLocationServicesWhenInUse", "TEXT", null, true));
        _columnsAppUser.put("canAccessContacts", new ColumnInfo(0, 1, "canAccessContacts", "TEXT", null, true));
        _columnsAppUser.put("canAccessCamera", new ColumnInfo(0, 1, "canAccessCamera", "TEXT", null, true));
        _columnsAppUser.put("canAccessMedia", new ColumnInfo(0, 1, "canAccessMedia", "TEXT", null, true));
        _columnsAppUser.put("hasLocationServicesEnabled", new ColumnInfo(0, 1, "hasLocationServicesEnabled", "TEXT", null, true));
        _columnsAppUser.put("appVersion", new ColumnInfo(0, 1, "appVersion", "TEXT", null, false));
        _columnsAppUser.put("appUserDataChanged", new ColumnInfo(0, 1, "appUserDataChanged", "INTEGER", null, true));
        // The trailing 0 means no foreign keys follow for app_user, matching its CREATE statement,
        // which has none.
        HashSet _foreignKeysAppUser = EventUiKt.buildHashSet(_columnsAppUser, "deviceParametersChanged", new ColumnInfo(0, 1, "deviceParametersChanged", "INTEGER", null, true), 0);
        HashSet _indicesAppUser = new HashSet(0);
        TableInfo _infoAppUser = new TableInfo("app_user", _columnsAppUser, _foreignKeysAppUser, _indicesAppUser);
        TableInfo _existingAppUser = TableInfo.read(db, "app_user");
        if (!_infoAppUser.equals(_existingAppUser)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("app_user(com.garnoro.close.model.AppUser).\n Expected:\n", _infoAppUser, _existingAppUser), false);
        }
        HashMap _columnsChat = new HashMap(8);
        _columnsChat.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsChat.put("showId", new ColumnInfo(0, 1, "showId", "INTEGER", null, true));
        _columnsChat.put("adminUserId", new ColumnInfo(0, 1, "adminUserId", "INTEGER", null, true));
        _columnsChat.put("unreadMessages", new ColumnInfo(0, 1, "unreadMessages", "INTEGER", null, true));
        _columnsChat.put("userIds", new ColumnInfo(0, 1, "userIds", "TEXT", null, true));
        _columnsChat.put("invitedUserIds", new ColumnInfo(0, 1, "invitedUserIds", "TEXT", null, true));
        _columnsChat.put("invitedPhoneNumbers", new ColumnInfo(0, 1, "invitedPhoneNumbers", "TEXT", null, true));
        HashSet _foreignKeysChat = EventUiKt.buildHashSet(_columnsChat, "publicId", new ColumnInfo(0, 1, "publicId", "TEXT", null, true), 0);
        HashSet _indicesChat = new HashSet(0);
        TableInfo _infoChat = new TableInfo("chat", _columnsChat, _foreignKeysChat, _indicesChat);
        TableInfo _existingChat = TableInfo.read(db, "chat");
        if (!_infoChat.equals(_existingChat)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("chat(com.garnoro.close.model.Chat).\n Expected:\n", _infoChat, _existingChat), false);
        }
        HashMap _columnsChatMessage = new HashMap(23);
        _columnsChatMessage.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
        _columnsChatMessage.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, true));
        _columnsChatMessage.put("sticky", new ColumnInfo(0, 1, "sticky", "INTEGER", null, true));
        _columnsChatMessage.put("fromUserId", new ColumnInfo(0, 1, "fromUserId", "INTEGER", null, true));
        _columnsChatMessage.put("toUserId", new ColumnInfo(0, 1, "toUserId", "INTEGER", null, true));
        _columnsChatMessage.put("messageTime", new ColumnInfo(0, 1, "messageTime", "INTEGER", null, true));
        _columnsChatMessage.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
        _columnsChatMessage.put("body", new ColumnInfo(0, 1, "body", "TEXT", null, false));
        _columnsChatMessage.put("buttonText", new ColumnInfo(0, 1, "buttonText", "TEXT", null, false));
        _columnsChatMessage.put("url", new ColumnInfo(0, 1, "url", "TEXT", null, false));
        _columnsChatMessage.put("openUrlInApp", new ColumnInfo(0, 1, "openUrlInApp", "INTEGER", null, true));
        _columnsChatMessage.put("width", new ColumnInfo(0, 1, "width", "INTEGER", null, true));
        _columnsChatMessage.put("height", new ColumnInfo(0, 1, "height", "INTEGER", null, true));
        _columnsChatMessage.put("origin", new ColumnInfo(0, 1, "origin", "TEXT", null, true));
        _columnsChatMessage.put("backgroundColor", new ColumnInfo(0, 1, "backgroundColor", "TEXT", null, false));
        _columnsChatMessage.put("textColor", new ColumnInfo(0, 1, "textColor", "TEXT", null, false));
        _columnsChatMessage.put("carousel", new ColumnInfo(0, 1, "carousel", "TEXT", null, false));
        _columnsChatMessage.put("carouselSortOrder", new ColumnInfo(0, 1, "carouselSortOrder", "INTEGER", null, false));
        _columnsChatMessage.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, false));
        _columnsChatMessage.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
        _columnsChatMessage.put("sortOrder", new ColumnInfo(0, 1, "sortOrder", "INTEGER", null, true));
        _columnsChatMessage.put("updatedAt", new ColumnInfo(0, 1, "updatedAt", "INTEGER", null, true));
        HashSet _foreignKeysChatMessage = EventUiKt.buildHashSet(_columnsChatMessage, "localStateFlags", new ColumnInfo(0, 1, "localStateFlags", "INTEGER", null, true), 0);
        HashSet _indicesChatMessage = new HashSet(0);
        TableInfo _infoChatMessage = new TableInfo("chat_message", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        TableInfo _existingChatMessage = TableInfo.read(db, "chat_message");
        if (!_infoChatMessage.equals(_existingChatMessage)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("chat_message(com.garnoro.close.model.ChatMessage).\n Expected:\n", _infoChatMessage, _existingChatMessage), false);
        }
        HashMap _columnsChatMessageXPurchasedItemCollection = new HashMap(2);
        _columnsChatMessageXPurchasedItemCollection.put("chatMessageUuid", new ColumnInfo(1, 1, "chatMessageUuid", "TEXT", null, true));
        // The position 2 marks purchasedItemCollectionUuid as the second part of the composite
        // primary key, after chatMessageUuid at 1. The trailing 2 matches the two ForeignKey
        // entries added next.
        HashSet _foreignKeysChatMessageXPurchasedItemCollection = EventUiKt.buildHashSet(_columnsChatMessageXPurchasedItemCollection, "purchasedItemCollectionUuid", new ColumnInfo(2, 1, "purchasedItemCollectionUuid", "TEXT", null, true), 2);
        // The two action strings are the delete action and then the update action. Both are NO
        // ACTION, as in the CREATE statement.
        _foreignKeysChatMessageXPurchasedItemCollection.add(new ForeignKey("chat_message", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"chatMessageUuid"}), Arrays.asList(new String[]{"uuid"})));
        _foreignKeysChatMessageXPurchasedItemCollection.add(new ForeignKey("purchased_item_collection", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"purchasedItemCollectionUuid"}), Arrays.asList(new String[]{"uuid"})));
        HashSet _indicesChatMessageXPurchasedItemCollection = new HashSet(2);
        _indicesChatMessageXPurchasedItemCollection.add(new Index("chatMessagePurchasedItemCollectionChatMessageUuid", false, Arrays.asList(new String[]{"chatMessageUuid"}), Arrays.asList(new String[]{"ASC"})));
        _indicesChatMessageXPurchasedItemCollection.add(new Index("chatMessagePurchasedItemCollectionUuid", false, Arrays.asList(new String[]{"purchasedItemCollectionUuid"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoChatMessageXPurchasedItemCollection = new TableInfo("chat_message_x_purchased_item_collection", _columnsChatMessageXPurchasedItemCollection, _foreignKeysChatMessageXPurchasedItemCollection, _indicesChatMessageXPurchasedItemCollection);
        TableInfo _existingChatMessageXPurchasedItemCollection = TableInfo.read(db, "chat_message_x_purchased_item_collection");
        if (!_infoChatMessageXPurchasedItemCollection.equals(_existingChatMessageXPurchasedItemCollection)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("chat_message_x_purchased_item_collection(com.garnoro.close.model.ChatMessagePurchasedItemCollection).\n Expected:\n", _infoChatMessageXPurchasedItemCollection, _existingChatMessageXPurchasedItemCollection), false);
        }
        HashMap _columnsChatMessageXShopProduct = new HashMap(2);
        _columnsChatMessageXShopProduct.put("chatMessageUuid", new ColumnInfo(1, 1, "chatMessageUuid", "TEXT", null, true));
        HashSet _foreignKeysChatMessageXShopProduct = EventUiKt.buildHashSet(_columnsChatMessageXShopProduct, "shopProductUuid", new ColumnInfo(2, 1, "shopProductUuid", "TEXT", null, true), 2);
        _foreignKeysChatMessageXShopProduct.add(new ForeignKey("chat_message", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"chatMessageUuid"}), Arrays.asList(new String[]{"uuid"})));
        _foreignKeysChatMessageXShopProduct.add(new ForeignKey("shop_product", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"shopProductUuid"}), Arrays.asList(new String[]{"uuid"})));
        HashSet _indicesChatMessageXShopProduct = new HashSet(2);
        _indicesChatMessageXShopProduct.add(new Index("chatMessageShopProductChatMessageUuid", false, Arrays.asList(new String[]{"chatMessageUuid"}), Arrays.asList(new String[]{"ASC"})));
        _indicesChatMessageXShopProduct.add(new Index("chatMessageShopProductShopProductUuid", false, Arrays.asList(new String[]{"shopProductUuid"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoChatMessageXShopProduct = new TableInfo("chat_message_x_shop_product", _columnsChatMessageXShopProduct, _foreignKeysChatMessageXShopProduct, _indicesChatMessageXShopProduct);
        TableInfo _existingChatMessageXShopProduct = TableInfo.read(db, "chat_message_x_shop_product");
        if (!_infoChatMessageXShopProduct.equals(_existingChatMessageXShopProduct)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("chat_message_x_shop_product(com.garnoro.close.model.ChatMessageShopProduct).\n Expected:\n", _infoChatMessageXShopProduct, _existingChatMessageXShopProduct), false);
        }
        HashMap _columnsChatMessageXTimetable = new HashMap(2);
        _columnsChatMessageXTimetable.put("chatMessageUuid", new ColumnInfo(1, 1, "chatMessageUuid", "TEXT", null, true));
        HashSet _foreignKeysChatMessageXTimetable = EventUiKt.buildHashSet(_columnsChatMessageXTimetable, "timetableUuid", new ColumnInfo(2, 1, "timetableUuid", "TEXT", null, true), 2);
        _foreignKeysChatMessageXTimetable.add(new ForeignKey("chat_message", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"chatMessageUuid"}), Arrays.asList(new String[]{"uuid"})));
        _foreignKeysChatMessageXTimetable.add(new ForeignKey("timetable", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"timetableUuid"}), Arrays.asList(new String[]{"uuid"})));
        HashSet _indicesChatMessageXTimetable = new HashSet(2);
        _indicesChatMessageXTimetable.add(new Index("chatMessageTimetableChatMessageUuid", false, Arrays.asList(new String[]{"chatMessageUuid"}), Arrays.asList(new String[]{"ASC"})));
        _indicesChatMessageXTimetable.add(new Index("chatMessageTimetableTimetableUuid", false, Arrays.asList(new String[]{"timetableUuid"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoChatMessageXTimetable = new TableInfo("chat_message_x_timetable", _columnsChatMessageXTimetable, _foreignKeysChatMessageXTimetable, _indicesChatMessageXTimetable);
        TableInfo _existingChatMessageXTimetable = TableInfo.read(db, "chat_message_x_timetable");
        if (!_infoChatMessageXTimetable.equals(_existingChatMessageXTimetable)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("chat_message_x_timetable(com.garnoro.close.model.ChatMessageTimetable).\n Expected:\n", _infoChatMessageXTimetable, _existingChatMessageXTimetable), false);
        }
        HashMap _columnsChatStorage = new HashMap(6);
        _columnsChatStorage.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsChatStorage.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, true));
        _columnsChatStorage.put("showId", new ColumnInfo(0, 1, "showId", "INTEGER", null, true));
        _columnsChatStorage.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
        _columnsChatStorage.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        HashSet _foreignKeysChatStorage = EventUiKt.buildHashSet(_columnsChatStorage, "value", new ColumnInfo(0, 1, "value", "TEXT", null, true), 0);
        HashSet _indicesChatStorage = new HashSet(0);
        TableInfo _infoChatStorage = new TableInfo("chat_storage", _columnsChatStorage, _foreignKeysChatStorage, _indicesChatStorage);
        TableInfo _existingChatStorage = TableInfo.read(db, "chat_storage");
        if (!_infoChatStorage.equals(_existingChatStorage)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("chat_storage(com.garnoro.close.model.ChatStorage).\n Expected:\n", _infoChatStorage, _existingChatStorage), false);
        }
        HashMap _columnsEventTypeTranslation = new HashMap(4);
        _columnsEventTypeTranslation.put("eventType", new ColumnInfo(0, 1, "eventType", "TEXT", null, true));
        _columnsEventTypeTranslation.put("label", new ColumnInfo(0, 1, "label", "TEXT", null, true));
        _columnsEventTypeTranslation.put("translation", new ColumnInfo(0, 1, "translation", "TEXT", null, true));
        // id is declared last in the CREATE statement and is still the primary key, so it gets
        // position 1 even though it is added last. The map is unordered, so the order of the put
        // calls does not matter.
        HashSet _foreignKeysEventTypeTranslation = EventUiKt.buildHashSet(_columnsEventTypeTranslation, "id", new ColumnInfo(1, 1, "id", "INTEGER", null, true), 0);
        HashSet _indicesEventTypeTranslation = new HashSet(0);
        TableInfo _infoEventTypeTranslation = new TableInfo("event_type_translation", _columnsEventTypeTranslation, _foreignKeysEventTypeTranslation, _indicesEventTypeTranslation);
        TableInfo _existingEventTypeTranslation = TableInfo.read(db, "event_type_translation");
        if (!_infoEventTypeTranslation.equals(_existingEventTypeTranslation)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("event_type_translation(com.garnoro.close.model.EventTypeTranslation).\n Expected:\n", _infoEventTypeTranslation, _existingEventTypeTranslation), false);
        }
        HashMap _columnsGeofenceEntity = new HashMap(14);
        _columnsGeofenceEntity.put("geofenceId", new ColumnInfo(0, 1, "geofenceId", "INTEGER", null, true));
        _columnsGeofenceEntity.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, true));
        _columnsGeofenceEntity.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        _columnsGeofenceEntity.put("city", new ColumnInfo(0, 1, "city", "TEXT", null, true));
        _columnsGeofenceEntity.put("country", new ColumnInfo(0, 1, "country", "TEXT", null, true));
        _columnsGeofenceEntity.put("latitude", new ColumnInfo(0, 1, "latitude", "REAL", null, true));
        _columnsGeofenceEntity.put("longitude", new ColumnInfo(0, 1, "longitude", "REAL", null, true));
        _columnsGeofenceEntity.put("radius", new ColumnInfo(0, 1, "radius", "REAL", null, true));
        _columnsGeofenceEntity.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
        _columnsGeofenceEntity.put("showPushNotification", new ColumnInfo(0, 1, "showPushNotification", "INTEGER", null, true));
        _columnsGeofenceEntity.put("message", new ColumnInfo(0, 1, "message", "TEXT", null, false));
        _columnsGeofenceEntity.put("startDateTime", new ColumnInfo(0, 1, "startDateTime", "INTEGER", null, false));
        _columnsGeofenceEntity.put("endDateTime", new ColumnInfo(0, 1, "endDateTime", "INTEGER", null, false));
        HashSet _foreignKeysGeofenceEntity = EventUiKt.buildHashSet(_columnsGeofenceEntity, "id", new ColumnInfo(1, 1, "id", "INTEGER", null, true), 0);
        HashSet _indicesGeofenceEntity = new HashSet(0);
        TableInfo _infoGeofenceEntity = new TableInfo("geofence_entity", _columnsGeofenceEntity, _foreignKeysGeofenceEntity, _indicesGeofenceEntity);
        TableInfo _existingGeofenceEntity = TableInfo.read(db, "geofence_entity");
        if (!_infoGeofenceEntity.equals(_existingGeofenceEntity)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("geofence_entity(com.garnoro.close.model.GeofenceEntity).\n Expected:\n", _infoGeofenceEntity, _existingGeofenceEntity), false);
        }
        HashMap _columnsImageMeta = new HashMap(6);
        _columnsImageMeta.put("imageKey", new ColumnInfo(1, 1, "imageKey", "TEXT", null, true));
        _columnsImageMeta.put("width", new ColumnInfo(0, 1, "width", "INTEGER", null, true));
        _columnsImageMeta.put("height", new ColumnInfo(0, 1, "height", "INTEGER", null, true));
        _columnsImageMeta.put("format", new ColumnInfo(0, 1, "format", "TEXT", null, true));
        _columnsImageMeta.put("imagePath", new ColumnInfo(0, 1, "imagePath", "TEXT", null, true));
        HashSet _foreignKeysImageMeta = EventUiKt.buildHashSet(_columnsImageMeta, "updatedAt", new ColumnInfo(0, 1, "updatedAt", "INTEGER", null, true), 0);
        HashSet _indicesImageMeta = new HashSet(0);
        TableInfo _infoImageMeta = new TableInfo("image_meta", _columnsImageMeta, _foreignKeysImageMeta, _indicesImageMeta);
        TableInfo _existingImageMeta = TableInfo.read(db, "image_meta");
        if (!_infoImageMeta.equals(_existingImageMeta)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("image_meta(com.garnoro.close.model.ImageMeta).\n Expected:\n", _infoImageMeta, _existingImageMeta), false);
        }
        HashMap _columnsInvitation = new HashMap(5);
        _columnsInvitation.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsInvitation.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, true));
        _columnsInvitation.put("showId", new ColumnInfo(0, 1, "showId", "INTEGER", null, true));
        _columnsInvitation.put("invitedByUserId", new ColumnInfo(0, 1, "invitedByUserId", "INTEGER", null, true));
        HashSet _foreignKeysInvitation = EventUiKt.buildHashSet(_columnsInvitation, "purchasedItemCollectionUuid", new ColumnInfo(0, 1, "purchasedItemCollectionUuid", "TEXT", null, true), 0);
        HashSet _indicesInvitation = new HashSet(0);
        TableInfo _infoInvitation = new TableInfo("invitation", _columnsInvitation, _foreignKeysInvitation, _indicesInvitation);
        TableInfo _existingInvitation = TableInfo.read(db, "invitation");
        if (!_infoInvitation.equals(_existingInvitation)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("invitation(com.garnoro.close.model.Invitation).\n Expected:\n", _infoInvitation, _existingInvitation), false);
        }
        HashMap _columnsLocalChatState = new HashMap(7);
        _columnsLocalChatState.put("localChatStateId", new ColumnInfo(1, 1, "localChatStateId", "INTEGER", null, true));
        _columnsLocalChatState.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, true));
        _columnsLocalChatState.put("notDownloadedChatMessages", new ColumnInfo(0, 1, "notDownloadedChatMessages", "INTEGER", null, true));
        _columnsLocalChatState.put("unreadChatMessages", new ColumnInfo(0, 1, "unreadChatMessages", "INTEGER", null, true));
        _columnsLocalChatState.put("unreadInfoMessages", new ColumnInfo(0, 1, "unreadInfoMessages", "INTEGER", null, true));
        _columnsLocalChatState.put("lastOpenedTabIndex", new ColumnInfo(0, 1, "lastOpenedTabIndex", "INTEGER", null, false));
        // The trailing 1 matches the single ForeignKey added on the next line.
        HashSet _foreignKeysLocalChatState = EventUiKt.buildHashSet(_columnsLocalChatState, "chatPresenceState", new ColumnInfo(0, 1, "chatPresenceState", "TEXT", null, true), 1);
        // "CASCADE" is the delete action and "NO ACTION" the update action. This matches ON UPDATE
        // NO ACTION ON DELETE CASCADE in the DDL, although the SQL lists them in the opposite
        // order.
        _foreignKeysLocalChatState.add(new ForeignKey("chat", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"chatId"}), Arrays.asList(new String[]{"id"})));
        HashSet _indicesLocalChatState = new HashSet(1);
        // The index name and the "ASC" order must match the CREATE INDEX statement. ASC is
        // recorded for every indexed column here.
        _indicesLocalChatState.add(new Index("index_local_chat_state_chatId", false, Arrays.asList(new String[]{"chatId"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoLocalChatState = new TableInfo("local_chat_state", _columnsLocalChatState, _foreignKeysLocalChatState, _indicesLocalChatState);
        TableInfo _existingLocalChatState = TableInfo.read(db, "local_chat_state");
        if (!_infoLocalChatState.equals(_existingLocalChatState)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("local_chat_state(com.garnoro.close.model.LocalChatState).\n Expected:\n", _infoLocalChatState, _existingLocalChatState), false);
        }
        HashMap _columnsPhotoFilter = new HashMap(8);
        _columnsPhotoFilter.put("photoFilterId", new ColumnInfo(0, 1, "photoFilterId", "INTEGER", null, true));
        _columnsPhotoFilter.put("showId", new ColumnInfo(0, 1, "showId", "INTEGER", null, true));
        _columnsPhotoFilter.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        _columnsPhotoFilter.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, true));
        _columnsPhotoFilter.put("active", new ColumnInfo(0, 1, "active", "INTEGER", null, true));
        _columnsPhotoFilter.put("startDateTime", new ColumnInfo(0, 1, "startDateTime", "INTEGER", null, false));
        _columnsPhotoFilter.put("endDateTime", new ColumnInfo(0, 1, "endDateTime", "INTEGER", null, false));
        HashSet _foreignKeysPhotoFilter = EventUiKt.buildHashSet(_columnsPhotoFilter, "id", new ColumnInfo(1, 1, "id", "INTEGER", null, true), 0);
        HashSet _indicesPhotoFilter = new HashSet(0);
        TableInfo _infoPhotoFilter = new TableInfo("photo_filter", _columnsPhotoFilter, _foreignKeysPhotoFilter, _indicesPhotoFilter);
        TableInfo _existingPhotoFilter = TableInfo.read(db, "photo_filter");
        if (!_infoPhotoFilter.equals(_existingPhotoFilter)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("photo_filter(com.garnoro.close.model.PhotoFilter).\n Expected:\n", _infoPhotoFilter, _existingPhotoFilter), false);
        }
        HashMap _columnsPreloadedChatMessage = new HashMap(27);
        _columnsPreloadedChatMessage.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
        _columnsPreloadedChatMessage.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, true));
        _columnsPreloadedChatMessage.put("sticky", new ColumnInfo(0, 1, "sticky", "INTEGER", null, true));
        _columnsPreloadedChatMessage.put("fromUserId", new ColumnInfo(0, 1, "fromUserId", "INTEGER", null, true));
        _columnsPreloadedChatMessage.put("toUserId", new ColumnInfo(0, 1, "toUserId", "INTEGER", null, true));
        _columnsPreloadedChatMessage.put("messageTime", new ColumnInfo(0, 1, "messageTime", "INTEGER", null, true));
        _columnsPreloadedChatMessage.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
        _columnsPreloadedChatMessage.put("body", new ColumnInfo(0, 1, "body", "TEXT", null, false));
        _columnsPreloadedChatMessage.put("buttonText", new ColumnInfo(0, 1, "buttonText", "TEXT", null, false));
        _columnsPreloadedChatMessage.put("url", new ColumnInfo(0, 1, "url", "TEXT", null, false));
        _columnsPreloadedChatMessage.put("openUrlInApp", new ColumnInfo(0, 1, "openUrlInApp", "INTEGER", null, true));
        _columnsPreloadedChatMessage.put("width", new ColumnInfo(0, 1, "width", "INTEGER", null, true));
        _columnsPreloadedChatMessage.put("height", new ColumnInfo(0, 1, "height", "INTEGER", null, true));
        _columnsPreloadedChatMessage.put("origin", new ColumnInfo(0, 1, "origin", "TEXT", null, true));
        _columnsPreloadedChatMessage.put("backgroundColor", new ColumnInfo(0, 1, "backgroundColor", "TEXT", null, false));
        _columnsPreloadedChatMessage.put("textColor", new ColumnInfo(0, 1, "textColor", "TEXT", null, false));
        _columnsPreloadedChatMessage.put("infoSpaceSortOrder", new ColumnInfo(0, 1, "infoSpaceSortOrder", "INTEGER", null, false));
        _columnsPreloadedChatMessage.put("showPushNotification", new ColumnInfo(0, 1, "showPushNotification", "INTEGER", null, true));
        _columnsPreloadedChatMessage.put("triggerType", new ColumnInfo(0, 1, "triggerType", "TEXT", null, true));
        _columnsPreloadedChatMessage.put("triggerStartDateTime", new ColumnInfo(0, 1, "triggerStartDateTime", "INTEGER", null, false));
        _columnsPreloadedChatMessage.put("triggerEndDateTime", new ColumnInfo(0, 1, "triggerEndDateTime", "INTEGER", null, false));
        _columnsPreloadedChatMessage.put("triggerGeofenceId", new ColumnInfo(0, 1, "triggerGeofenceId", "INTEGER", null, false));
        _columnsPreloadedChatMessage.put("carousel", new ColumnInfo(0, 1, "carousel", "TEXT", null, false));
        _columnsPreloadedChatMessage.put("carouselSortOrder", new ColumnInfo(0, 1, "carouselSortOrder", "INTEGER", null, false));
        _columnsPreloadedChatMessage.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, false));
        _columnsPreloadedChatMessage.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
        HashSet _foreignKeysPreloadedChatMessage = EventUiKt.buildHashSet(_columnsPreloadedChatMessage, "hitDateTime", new ColumnInfo(0, 1, "hitDateTime", "INTEGER", null, false), 0);
        HashSet _indicesPreloadedChatMessage = new HashSet(0);
        TableInfo _infoPreloadedChatMessage = new TableInfo("preloaded_chat_message", _columnsPreloadedChatMessage, _foreignKeysPreloadedChatMessage, _indicesPreloadedChatMessage);
        TableInfo _existingPreloadedChatMessage = TableInfo.read(db, "preloaded_chat_message");
        if (!_infoPreloadedChatMessage.equals(_existingPreloadedChatMessage)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("preloaded_chat_message(com.garnoro.close.model.PreloadedChatMessage).\n Expected:\n", _infoPreloadedChatMessage, _existingPreloadedChatMessage), false);
        }
        HashMap _columnsPublicImage = new HashMap(5);
        _columnsPublicImage.put("imageKey", new ColumnInfo(1, 1, "imageKey", "TEXT", null, true));
        _columnsPublicImage.put("url", new ColumnInfo(0, 1, "url", "TEXT", null, true));
        _columnsPublicImage.put("width", new ColumnInfo(0, 1, "width", "INTEGER", null, true));
        _columnsPublicImage.put("height", new ColumnInfo(0, 1, "height", "INTEGER", null, true));
        HashSet _foreignKeysPublicImage = EventUiKt.buildHashSet(_columnsPublicImage, "format", new ColumnInfo(0, 1, "format", "TEXT", null, true), 0);
        HashSet _indicesPublicImage = new HashSet(0);
        TableInfo _infoPublicImage = new TableInfo("public_image", _columnsPublicImage, _foreignKeysPublicImage, _indicesPublicImage);
        TableInfo _existingPublicImage = TableInfo.read(db, "public_image");
        if (!_infoPublicImage.equals(_existingPublicImage)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("public_image(com.garnoro.close.model.PublicImage).\n Expected:\n", _infoPublicImage, _existingPublicImage), false);
        }
        HashMap _columnsPublisher = new HashMap(4);
        _columnsPublisher.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsPublisher.put("uuid", new ColumnInfo(0, 1, "uuid", "TEXT", null, true));
        _columnsPublisher.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        HashSet _foreignKeysPublisher = EventUiKt.buildHashSet(_columnsPublisher, "privacyUrl", new ColumnInfo(0, 1, "privacyUrl", "TEXT", null, false), 0);
        HashSet _indicesPublisher = new HashSet(0);
        TableInfo _infoPublisher = new TableInfo("publisher", _columnsPublisher, _foreignKeysPublisher, _indicesPublisher);
        TableInfo _existingPublisher = TableInfo.read(db, "publisher");
        if (!_infoPublisher.equals(_existingPublisher)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("publisher(com.garnoro.close.model.Publisher).\n Expected:\n", _infoPublisher, _existingPublisher), false);
        }
        // The table has only its key column, so nothing is put before the helper adds uuid as
        // primary key position 1.
        HashMap _columnsPurchasedItemCollection = new HashMap(1);
        HashSet _foreignKeysPurchasedItemCollection = EventUiKt.buildHashSet(_columnsPurchasedItemCollection, "uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true), 0);
        HashSet _indicesPurchasedItemCollection = new HashSet(0);
        TableInfo _infoPurchasedItemCollection = new TableInfo("purchased_item_collection", _columnsPurchasedItemCollection, _foreignKeysPurchasedItemCollection, _indicesPurchasedItemCollection);
        TableInfo _existingPurchasedItemCollection = TableInfo.read(db, "purchased_item_collection");
        if (!_infoPurchasedItemCollection.equals(_existingPurchasedItemCollection)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("purchased_item_collection(com.garnoro.close.model.PurchasedItemCollection).\n Expected:\n", _infoPurchasedItemCollection, _existingPurchasedItemCollection), false);
        }
        HashMap _columnsPurchasedItem = new HashMap(21);
        _columnsPurchasedItem.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
        _columnsPurchasedItem.put("purchasedItemCollectionUuid", new ColumnInfo(0, 1, "purchasedItemCollectionUuid", "TEXT", null, true));
        _columnsPurchasedItem.put("typeCode", new ColumnInfo(0, 1, "typeCode", "INTEGER", null, true));
        _columnsPurchasedItem.put("templateCode", new ColumnInfo(0, 1, "templateCode", "INTEGER", null, true));
        _columnsPurchasedItem.put("sortOrder", new ColumnInfo(0, 1, "sortOrder", "INTEGER", null, true));
        _columnsPurchasedItem.put("scanCode", new ColumnInfo(0, 1, "scanCode", "TEXT", null, false));
        _columnsPurchasedItem.put("humanReadableCode", new ColumnInfo(0, 1, "humanReadableCode", "TEXT", null, false));
        _columnsPurchasedItem.put("numberOfImages", new ColumnInfo(0, 1, "numberOfImages", "INTEGER", null, true));
        _columnsPurchasedItem.put("numberOfTicketImages", new ColumnInfo(0, 1, "numberOfTicketImages", "INTEGER", null, true));
        _columnsPurchasedItem.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, false));
        _columnsPurchasedItem.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
        _columnsPurchasedItem.put("currency", new ColumnInfo(0, 1, "currency", "TEXT", null, false));
        _columnsPurchasedItem.put("price", new ColumnInfo(0, 1, "price", "INTEGER", null, false));
        _columnsPurchasedItem.put("tax", new ColumnInfo(0, 1, "tax", "INTEGER", null, false));
        _columnsPurchasedItem.put("priceInclTax", new ColumnInfo(0, 1, "priceInclTax", "INTEGER", null, false));
        _columnsPurchasedItem.put("infoUrl", new ColumnInfo(0, 1, "infoUrl", "TEXT", null, false));
        _columnsPurchasedItem.put("infoButtonText", new ColumnInfo(0, 1, "infoButtonText", "TEXT", null, false));
        _columnsPurchasedItem.put("buyMoreUrl", new ColumnInfo(0, 1, "buyMoreUrl", "TEXT", null, false));
        _columnsPurchasedItem.put("buyMoreButtonText", new ColumnInfo(0, 1, "buyMoreButtonText", "TEXT", null, false));
        _columnsPurchasedItem.put("receiver", new ColumnInfo(0, 1, "receiver", "TEXT", null, false));
        HashSet _foreignKeysPurchasedItem = EventUiKt.buildHashSet(_columnsPurchasedItem, "receiverState", new ColumnInfo(0, 1, "receiverState", "TEXT", null, true), 1);
        _foreignKeysPurchasedItem.add(new ForeignKey("purchased_item_collection", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"purchasedItemCollectionUuid"}), Arrays.asList(new String[]{"uuid"})));
        HashSet _indicesPurchasedItem = new HashSet(1);
        // This index's name matches its column name. Keep both the name and the column list
        // identical to the CREATE INDEX statement.
        _indicesPurchasedItem.add(new Index("purchasedItemCollectionUuid", false, Arrays.asList(new String[]{"purchasedItemCollectionUuid"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoPurchasedItem = new TableInfo("purchased_item", _columnsPurchasedItem, _foreignKeysPurchasedItem, _indicesPurchasedItem);
        TableInfo _existingPurchasedItem = TableInfo.read(db, "purchased_item");
        if (!_infoPurchasedItem.equals(_existingPurchasedItem)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("purchased_item(com.garnoro.close.model.PurchasedItem).\n Expected:\n", _infoPurchasedItem, _existingPurchasedItem), false);
        }
        HashMap _columnsPurchasedItemProperty = new HashMap(9);
        _columnsPurchasedItemProperty.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
        _columnsPurchasedItemProperty.put("purchasedItemUuid", new ColumnInfo(0, 1, "purchasedItemUuid", "TEXT", null, true));
        _columnsPurchasedItemProperty.put("groupCode", new ColumnInfo(0, 1, "groupCode", "INTEGER", null, true));
        _columnsPurchasedItemProperty.put("groupSortOrder", new ColumnInfo(0, 1, "groupSortOrder", "INTEGER", null, true));
        _columnsPurchasedItemProperty.put("groupName", new ColumnInfo(0, 1, "groupName", "TEXT", null, true));
        _columnsPurchasedItemProperty.put("keyCode", new ColumnInfo(0, 1, "keyCode", "INTEGER", null, true));
        _columnsPurchasedItemProperty.put("keySortOrder", new ColumnInfo(0, 1, "keySortOrder", "INTEGER", null, true));
        _columnsPurchasedItemProperty.put("keyName", new ColumnInfo(0, 1, "keyName", "TEXT", null, true));
        HashSet _foreignKeysPurchasedItemProperty = EventUiKt.buildHashSet(_columnsPurchasedItemProperty, "value", new ColumnInfo(0, 1, "value", "TEXT", null, true), 1);
        _foreignKeysPurchasedItemProperty.add(new ForeignKey("purchased_item", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"purchasedItemUuid"}), Arrays.asList(new String[]{"uuid"})));
        HashSet _indicesPurchasedItemProperty = new HashSet(1);
        _indicesPurchasedItemProperty.add(new Index("purchasedItemUuid", false, Arrays.asList(new String[]{"purchasedItemUuid"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoPurchasedItemProperty = new TableInfo("purchased_item_property", _columnsPurchasedItemProperty, _foreignKeysPurchasedItemProperty, _indicesPurchasedItemProperty);
        TableInfo _existingPurchasedItemProperty = TableInfo.read(db, "purchased_item_property");
        if (!_infoPurchasedItemProperty.equals(_existingPurchasedItemProperty)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("purchased_item_property(com.garnoro.close.model.PurchasedItemProperty).\n Expected:\n", _infoPurchasedItemProperty, _existingPurchasedItemProperty), false);
        }
        HashMap _columnsQueueItem = new HashMap(12);
        _columnsQueueItem.put("uuid", new ColumnInfo(0, 1, "uuid", "TEXT", null, true));
        _columnsQueueItem.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
        // id sits third in the CREATE statement but is the AUTOINCREMENT primary key, so its
        // position is 1.
        _columnsQueueItem.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsQueueItem.put("executeAt", new ColumnInfo(0, 1, "executeAt", "INTEGER", null, true));
        _columnsQueueItem.put("createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
        _columnsQueueItem.put("pickUpToken", new ColumnInfo(0, 1, "pickUpToken", "TEXT", null, false));
        _columnsQueueItem.put("status", new ColumnInfo(0, 1, "status", "TEXT", null, true));
        _columnsQueueItem.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, false));
        _columnsQueueItem.put("message", new ColumnInfo(0, 1, "message", "TEXT", null, false));
        _columnsQueueItem.put("userId", new ColumnInfo(0, 1, "userId", "INTEGER", null, false));
        _columnsQueueItem.put("geofenceId", new ColumnInfo(0, 1, "geofenceId", "INTEGER", null, false));
        HashSet _foreignKeysQueueItem = EventUiKt.buildHashSet(_columnsQueueItem, "chatMessageUuid", new ColumnInfo(0, 1, "chatMessageUuid", "TEXT", null, false), 0);
        HashSet _indicesQueueItem = new HashSet(0);
        TableInfo _infoQueueItem = new TableInfo("queue_item", _columnsQueueItem, _foreignKeysQueueItem, _indicesQueueItem);
        TableInfo _existingQueueItem = TableInfo.read(db, "queue_item");
        if (!_infoQueueItem.equals(_existingQueueItem)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("queue_item(com.garnoro.close.model.QueueItem).\n Expected:\n", _infoQueueItem, _existingQueueItem), false);
        }
        HashMap _columnsShopProduct = new HashMap(15);
        _columnsShopProduct.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
        _columnsShopProduct.put("typeCode", new ColumnInfo(0, 1, "typeCode", "INTEGER", null, true));
        _columnsShopProduct.put("templateCode", new ColumnInfo(0, 1, "templateCode", "INTEGER", null, true));
        _columnsShopProduct.put("numberOfImages", new ColumnInfo(0, 1, "numberOfImages", "INTEGER", null, true));
        _columnsShopProduct.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, false));
        _columnsShopProduct.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
        _columnsShopProduct.put("minimumQuantity", new ColumnInfo(0, 1, "minimumQuantity", "INTEGER", null, true));
        _columnsShopProduct.put("maximumQuantity", new ColumnInfo(0, 1, "maximumQuantity", "INTEGER", null, true));
        _columnsShopProduct.put("startQuantity", new ColumnInfo(0, 1, "startQuantity", "INTEGER", null, true));
        _columnsShopProduct.put("buyButtonText", new ColumnInfo(0, 1, "buyButtonText", "TEXT", null, false));
        _columnsShopProduct.put("currency", new ColumnInfo(0, 1, "currency", "TEXT", null, false));
        _columnsShopProduct.put("price", new ColumnInfo(0, 1, "price", "INTEGER", null, false));
        _columnsShopProduct.put("tax", new ColumnInfo(0, 1, "tax", "INTEGER", null, false));
        _columnsShopProduct.put("priceInclTax", new ColumnInfo(0, 1, "priceInclTax", "INTEGER", null, false));
        HashSet _foreignKeysShopProduct = EventUiKt.buildHashSet(_columnsShopProduct, "paymentOptions", new ColumnInfo(0, 1, "paymentOptions", "TEXT", null, true), 0);
        HashSet _indicesShopProduct = new HashSet(0);
        TableInfo _infoShopProduct = new TableInfo("shop_product", _columnsShopProduct, _foreignKeysShopProduct, _indicesShopProduct);
        TableInfo _existingShopProduct = TableInfo.read(db, "shop_product");
        if (!_infoShopProduct.equals(_existingShopProduct)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("shop_product(com.garnoro.close.model.ShopProduct).\n Expected:\n", _infoShopProduct, _existingShopProduct), false);
        }
        HashMap _columnsShopProductProperty = new HashMap(9);
        _columnsShopProductProperty.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
        _columnsShopProductProperty.put("shopProductUuid", new ColumnInfo(0, 1, "shopProductUuid", "TEXT", null, true));
        _columnsShopProductProperty.put("groupCode", new ColumnInfo(0, 1, "groupCode", "INTEGER", null, true));
        _columnsShopProductProperty.put("groupSortOrder", new ColumnInfo(0, 1, "groupSortOrder", "INTEGER", null, true));
        _columnsShopProductProperty.put("groupName", new ColumnInfo(0, 1, "groupName", "TEXT", null, true));
        _columnsShopProductProperty.put("keyCode", new ColumnInfo(0, 1, "keyCode", "INTEGER", null, true));
        _columnsShopProductProperty.put("keySortOrder", new ColumnInfo(0, 1, "keySortOrder", "INTEGER", null, true));
        _columnsShopProductProperty.put("keyName", new ColumnInfo(0, 1, "keyName", "TEXT", null, true));
        HashSet _foreignKeysShopProductProperty = EventUiKt.buildHashSet(_columnsShopProductProperty, "value", new ColumnInfo(0, 1, "value", "TEXT", null, true), 1);
        _foreignKeysShopProductProperty.add(new ForeignKey("shop_product", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"shopProductUuid"}), Arrays.asList(new String[]{"uuid"})));
        HashSet _indicesShopProductProperty = new HashSet(1);
        _indicesShopProductProperty.add(new Index("shopProductUuid", false, Arrays.asList(new String[]{"shopProductUuid"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoShopProductProperty = new TableInfo("shop_product_property", _columnsShopProductProperty, _foreignKeysShopProductProperty, _indicesShopProductProperty);
        TableInfo _existingShopProductProperty = TableInfo.read(db, "shop_product_property");
        if (!_infoShopProductProperty.equals(_existingShopProductProperty)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("shop_product_property(com.garnoro.close.model.ShopProductProperty).\n Expected:\n", _infoShopProductProperty, _existingShopProductProperty), false);
        }
        HashMap _columnsShow = new HashMap(17);
        _columnsShow.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsShow.put("publisherId", new ColumnInfo(0, 1, "publisherId", "INTEGER", null, true));
        _columnsShow.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        _columnsShow.put("eventType", new ColumnInfo(0, 1, "eventType", "TEXT", null, true));
        _columnsShow.put("chatNickname", new ColumnInfo(0, 1, "chatNickname", "TEXT", null, true));
        _columnsShow.put("startDateTime", new ColumnInfo(0, 1, "startDateTime", "INTEGER", null, true));
        _columnsShow.put("endDateTime", new ColumnInfo(0, 1, "endDateTime", "INTEGER", null, true));
        _columnsShow.put("displayStartDateTime", new ColumnInfo(0, 1, "displayStartDateTime", "INTEGER", null, true));
        _columnsShow.put("venue", new ColumnInfo(0, 1, "venue", "TEXT", null, true));
        _columnsShow.put("optInText", new ColumnInfo(0, 1, "optInText", "TEXT", null, true));
        _columnsShow.put("optOutText", new ColumnInfo(0, 1, "optOutText", "TEXT", null, true));
        _columnsShow.put("useServerSms", new ColumnInfo(0, 1, "useServerSms", "INTEGER", null, true));
        _columnsShow.put("smsInvitationMessage", new ColumnInfo(0, 1, "smsInvitationMessage", "TEXT", null, true));
        _columnsShow.put("chatMessageBackgroundColor", new ColumnInfo(0, 1, "chatMessageBackgroundColor", "TEXT", null, true));
        _columnsShow.put("chatMessageTextColor", new ColumnInfo(0, 1, "chatMessageTextColor", "TEXT", null, true));
        _columnsShow.put("inviteFriendsEnabled", new ColumnInfo(0, 1, "inviteFriendsEnabled", "INTEGER", null, true));
        HashSet _foreignKeysShow = EventUiKt.buildHashSet(_columnsShow, "publicId", new ColumnInfo(0, 1, "publicId", "TEXT", null, true), 0);
        HashSet _indicesShow = new HashSet(0);
        TableInfo _infoShow = new TableInfo("show", _columnsShow, _foreignKeysShow, _indicesShow);
        TableInfo _existingShow = TableInfo.read(db, "show");
        if (!_infoShow.equals(_existingShow)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("show(com.garnoro.close.model.Show).\n Expected:\n", _infoShow, _existingShow), false);
        }
        HashMap _columnsSurvey = new HashMap(16);
        _columnsSurvey.put("chatMessageUuid", new ColumnInfo(1, 1, "chatMessageUuid", "TEXT", null, true));
        _columnsSurvey.put("id", new ColumnInfo(0, 1, "id", "INTEGER", null, true));
        _columnsSurvey.put("showId", new ColumnInfo(0, 1, "showId", "INTEGER", null, true));
        _columnsSurvey.put("hasHeaderImage", new ColumnInfo(0, 1, "hasHeaderImage", "INTEGER", null, true));
        _columnsSurvey.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        _columnsSurvey.put("body", new ColumnInfo(0, 1, "body", "TEXT", null, true));
        _columnsSurvey.put("sendButtonText", new ColumnInfo(0, 1, "sendButtonText", "TEXT", null, true));
        _columnsSurvey.put("cancelButtonText", new ColumnInfo(0, 1, "cancelButtonText", "TEXT", null, true));
        _columnsSurvey.put("editButtonText", new ColumnInfo(0, 1, "editButtonText", "TEXT", null, true));
        _columnsSurvey.put("recoverButtonText", new ColumnInfo(0, 1, "recoverButtonText", "TEXT", null, true));
        _columnsSurvey.put("thankYouMessage", new ColumnInfo(0, 1, "thankYouMessage", "TEXT", null, true));
        _columnsSurvey.put("showSubmitButton", new ColumnInfo(0, 1, "showSubmitButton", "INTEGER", null, true));
        _columnsSurvey.put("canEdit", new ColumnInfo(0, 1, "canEdit", "INTEGER", null, true));
        _columnsSurvey.put("status", new ColumnInfo(0, 1, "status", "TEXT", null, true));
        _columnsSurvey.put("saveDate", new ColumnInfo(0, 1, "saveDate", "INTEGER", null, false));
        HashSet _foreignKeysSurvey = EventUiKt.buildHashSet(_columnsSurvey, "sendDate", new ColumnInfo(0, 1, "sendDate", "INTEGER", null, false), 0);
        HashSet _indicesSurvey = new HashSet(0);
        TableInfo _infoSurvey = new TableInfo("survey", _columnsSurvey, _foreignKeysSurvey, _indicesSurvey);
        TableInfo _existingSurvey = TableInfo.read(db, "survey");
        if (!_infoSurvey.equals(_existingSurvey)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("survey(com.garnoro.close.model.Survey).\n Expected:\n", _infoSurvey, _existingSurvey), false);
        }
        HashMap _columnsSurveyAnswer = new HashMap(5);
        _columnsSurveyAnswer.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsSurveyAnswer.put("surveyQuestionId", new ColumnInfo(0, 1, "surveyQuestionId", "INTEGER", null, true));
        _columnsSurveyAnswer.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, true));
        _columnsSurveyAnswer.put("valueInt", new ColumnInfo(0, 1, "valueInt", "INTEGER", null, false));
        HashSet _foreignKeysSurveyAnswer = EventUiKt.buildHashSet(_columnsSurveyAnswer, "valueString", new ColumnInfo(0, 1, "valueString", "TEXT", null, false), 0);
        HashSet _indicesSurveyAnswer = new HashSet(0);
        TableInfo _infoSurveyAnswer = new TableInfo("survey_answer", _columnsSurveyAnswer, _foreignKeysSurveyAnswer, _indicesSurveyAnswer);
        TableInfo _existingSurveyAnswer = TableInfo.read(db, "survey_answer");
        if (!_infoSurveyAnswer.equals(_existingSurveyAnswer)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("survey_answer(com.garnoro.close.model.SurveyAnswer).\n Expected:\n", _infoSurveyAnswer, _existingSurveyAnswer), false);
        }
        HashMap _columnsSurveyQuestion = new HashMap(10);
        _columnsSurveyQuestion.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsSurveyQuestion.put("surveyId", new ColumnInfo(0, 1, "surveyId", "INTEGER", null, true));
        _columnsSurveyQuestion.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        _columnsSurveyQuestion.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, true));
        _columnsSurveyQuestion.put("questionType", new ColumnInfo(0, 1, "questionType", "TEXT", null, true));
        _columnsSurveyQuestion.put("minimumValue", new ColumnInfo(0, 1, "minimumValue", "INTEGER", null, true));
        _columnsSurveyQuestion.put("maximumValue", new ColumnInfo(0, 1, "maximumValue", "INTEGER", null, true));
        _columnsSurveyQuestion.put("maximumLength", new ColumnInfo(0, 1, "maximumLength", "INTEGER", null, true));
        _columnsSurveyQuestion.put("valueInt", new ColumnInfo(0, 1, "valueInt", "INTEGER", null, false));
        HashSet _foreignKeysSurveyQuestion = EventUiKt.buildHashSet(_columnsSurveyQuestion, "valueString", new ColumnInfo(0, 1, "valueString", "TEXT", null, false), 0);
        HashSet _indicesSurveyQuestion = new HashSet(0);
        TableInfo _infoSurveyQuestion = new TableInfo("survey_question", _columnsSurveyQuestion, _foreignKeysSurveyQuestion, _indicesSurveyQuestion);
        TableInfo _existingSurveyQuestion = TableInfo.read(db, "survey_question");
        if (!_infoSurveyQuestion.equals(_existingSurveyQuestion)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("survey_question(com.garnoro.close.model.SurveyQuestion).\n Expected:\n", _infoSurveyQuestion, _existingSurveyQuestion), false);
        }
        HashMap _columnsSurveyQuestionOption = new HashMap(5);
        _columnsSurveyQuestionOption.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
        _columnsSurveyQuestionOption.put("surveyQuestionId", new ColumnInfo(0, 1, "surveyQuestionId", "INTEGER", null, true));
        _columnsSurveyQuestionOption.put("value", new ColumnInfo(0, 1, "value", "TEXT", null, true));
        _columnsSurveyQuestionOption.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        HashSet _foreignKeysSurveyQuestionOption = EventUiKt.buildHashSet(_columnsSurveyQuestionOption, "sortOrder", new ColumnInfo(0, 1, "sortOrder", "INTEGER", null, true), 1);
        _foreignKeysSurveyQuestionOption.add(new ForeignKey("survey_question", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"surveyQuestionId"}), Arrays.asList(new String[]{"id"})));
        HashSet _indicesSurveyQuestionOption = new HashSet(1);
        _indicesSurveyQuestionOption.add(new Index("surveyQuestionOptionSurveyQuestionId", false, Arrays.asList(new String[]{"surveyQuestionId"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoSurveyQuestionOption = new TableInfo("survey_question_option", _columnsSurveyQuestionOption, _foreignKeysSurveyQuestionOption, _indicesSurveyQuestionOption);
        TableInfo _existingSurveyQuestionOption = TableInfo.read(db, "survey_question_option");
        if (!_infoSurveyQuestionOption.equals(_existingSurveyQuestionOption)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("survey_question_option(com.garnoro.close.model.SurveyQuestionOption).\n Expected:\n", _infoSurveyQuestionOption, _existingSurveyQuestionOption), false);
        }
        HashMap _columnsTimetable = new HashMap(12);
        _columnsTimetable.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
        _columnsTimetable.put("beginTimeColor", new ColumnInfo(0, 1, "beginTimeColor", "TEXT", null, true));
        _columnsTimetable.put("endTimeColor", new ColumnInfo(0, 1, "endTimeColor", "TEXT", null, true));
        _columnsTimetable.put("nameColor", new ColumnInfo(0, 1, "nameColor", "TEXT", null, true));
        _columnsTimetable.put("backgroundColor", new ColumnInfo(0, 1, "backgroundColor", "TEXT", null, true));
        _columnsTimetable.put("separatorColor", new ColumnInfo(0, 1, "separatorColor", "TEXT", null, true));
        _columnsTimetable.put("arrowColor", new ColumnInfo(0, 1, "arrowColor", "TEXT", null, true));
        _columnsTimetable.put("countdownTimeColor", new ColumnInfo(0, 1, "countdownTimeColor", "TEXT", null, true));
        _columnsTimetable.put("countdownNameColor", new ColumnInfo(0, 1, "countdownNameColor", "TEXT", null, true));
        _columnsTimetable.put("displayEndTimes", new ColumnInfo(0, 1, "displayEndTimes", "INTEGER", null, true));
        _columnsTimetable.put("displayDates", new ColumnInfo(0, 1, "displayDates", "INTEGER", null, true));
        HashSet _foreignKeysTimetable = EventUiKt.buildHashSet(_columnsTimetable, "hideWidgetAt", new ColumnInfo(0, 1, "hideWidgetAt", "INTEGER", null, false), 0);
        HashSet _indicesTimetable = new HashSet(0);
        TableInfo _infoTimetable = new TableInfo("timetable", _columnsTimetable, _foreignKeysTimetable, _indicesTimetable);
        TableInfo _existingTimetable = TableInfo.read(db, "timetable");
        if (!_infoTimetable.equals(_existingTimetable)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("timetable(com.garnoro.close.model.Timetable).\n Expected:\n", _infoTimetable, _existingTimetable), false);
        }
        HashMap _columnsTimetableTimeSlot = new HashMap(8);
        _columnsTimetableTimeSlot.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
        _columnsTimetableTimeSlot.put("timetableUuid", new ColumnInfo(0, 1, "timetableUuid", "TEXT", null, true));
        _columnsTimetableTimeSlot.put("beginTime", new ColumnInfo(0, 1, "beginTime", "INTEGER", null, true));
        _columnsTimetableTimeSlot.put("endTime", new ColumnInfo(0, 1, "endTime", "INTEGER", null, true));
        _columnsTimetableTimeSlot.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        _columnsTimetableTimeSlot.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
        _columnsTimetableTimeSlot.put("countdownTo", new ColumnInfo(0, 1, "countdownTo", "INTEGER", null, true));
        HashSet _foreignKeysTimetableTimeSlot = EventUiKt.buildHashSet(_columnsTimetableTimeSlot, "sortOrder", new ColumnInfo(0, 1, "sortOrder", "INTEGER", null, true), 1);
        _foreignKeysTimetableTimeSlot.add(new ForeignKey("timetable", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"timetableUuid"}), Arrays.asList(new String[]{"uuid"})));
        HashSet _indicesTimetableTimeSlot = new HashSet(1);
        _indicesTimetableTimeSlot.add(new Index("timetableTimeSlotTimetableUuid", false, Arrays.asList(new String[]{"timetableUuid"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo _infoTimetableTimeSlot = new TableInfo("timetable_time_slot", _columnsTimetableTimeSlot, _foreignKeysTimetableTimeSlot, _indicesTimetableTimeSlot);
        TableInfo _existingTimetableTimeSlot = TableInfo.read(db, "timetable_time_slot");
        if (!_infoTimetableTimeSlot.equals(_existingTimetableTimeSlot)) {
            return new ValidationResult(RaceScreens.formatFoundMessage("timetable_time_slot(com.garnoro.close.model.TimetableTimeSlot).\n Expected:\n", _infoTimetableTimeSlot, _existingTimetableTimeSlot), false);
        }
        // This user table belongs to the first schema and differs from the second schema's user
        // table of the same name. Each schema validates only its own version.
        HashMap _columnsUser = new HashMap(5);
        _columnsUser.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsUser.put("nickname", new ColumnInfo(0, 1, "nickname", "TEXT", null, true));
        _columnsUser.put("phoneNumberCountryCode", new ColumnInfo(0, 1, "phoneNumberCountryCode", "TEXT", null, false));
        _columnsUser.put("phoneNumber", new ColumnInfo(0, 1, "phoneNumber", "TEXT", null, false));
        HashSet _foreignKeysUser = EventUiKt.buildHashSet(_columnsUser, "userProfileImageUpdatedAt", new ColumnInfo(0, 1, "userProfileImageUpdatedAt", "INTEGER", null, false), 0);
        HashSet _indicesUser = new HashSet(0);
        TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        TableInfo _existingUser = TableInfo.read(db, "user");
        // Reaching this point means every earlier table matched. Only this last comparison decides
        // the final result.
        return !_infoUser.equals(_existingUser)
                ? new ValidationResult(RaceScreens.formatFoundMessage("user(com.garnoro.close.model.User).\n Expected:\n", _infoUser, _existingUser), false) : new ValidationResult(null, true);
    }

    /**
     * Checks the event schema's tables in creation order and returns on the first mismatch. The
     * success result at the end is reached only when every table matches.
     */
    private final ValidationResult validateEventSchema(SqlDatabase db) throws IOException {
        // The capacity of 36 equals the event column count: 35 put here plus close_code added by
        // the helper.
        HashMap eventMap = new HashMap(36);
        eventMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        eventMap.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        eventMap.put("image_url", new ColumnInfo(0, 1, "image_url", "TEXT", null, false));
        eventMap.put("logo_url", new ColumnInfo(0, 1, "logo_url", "TEXT", null, false));
        eventMap.put("timeline_welcome_image_url", new ColumnInfo(0, 1, "timeline_welcome_image_url", "TEXT", null, false));
        eventMap.put("timeline_welcome_title", new ColumnInfo(0, 1, "timeline_welcome_title", "TEXT", null, false));
        eventMap.put("timeline_welcome_text", new ColumnInfo(0, 1, "timeline_welcome_text", "TEXT", null, false));
        eventMap.put("tracking_image_url", new ColumnInfo(0, 1, "tracking_image_url", "TEXT", null, false));
        eventMap.put("live_tracking_title", new ColumnInfo(0, 1, "live_tracking_title", "TEXT", null, false));
        eventMap.put("live_tracking_text", new ColumnInfo(0, 1, "live_tracking_text", "TEXT", null, false));
        eventMap.put("date_from", new ColumnInfo(0, 1, "date_from", "TEXT", null, false));
        eventMap.put("color_primary", new ColumnInfo(0, 1, "color_primary", "TEXT", null, false));
        eventMap.put("color_secondary", new ColumnInfo(0, 1, "color_secondary", "TEXT", null, false));
        eventMap.put("color_primary_dark", new ColumnInfo(0, 1, "color_primary_dark", "TEXT", null, false));
        eventMap.put("color_secondary_dark", new ColumnInfo(0, 1, "color_secondary_dark", "TEXT", null, false));
        eventMap.put("city", new ColumnInfo(0, 1, "city", "TEXT", null, false));
        eventMap.put("country", new ColumnInfo(0, 1, "country", "TEXT", null, false));
        eventMap.put("latitude", new ColumnInfo(0, 1, "latitude", "REAL", null, false));
        eventMap.put("longitude", new ColumnInfo(0, 1, "longitude", "REAL", null, false));
        eventMap.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
        eventMap.put("all_sports", new ColumnInfo(0, 1, "all_sports", "TEXT", null, true));
        eventMap.put("state", new ColumnInfo(0, 1, "state", "TEXT", null, true));
        eventMap.put("register_url", new ColumnInfo(0, 1, "register_url", "TEXT", null, false));
        eventMap.put("website", new ColumnInfo(0, 1, "website", "TEXT", null, false));
        eventMap.put("active_runner_count", new ColumnInfo(0, 1, "active_runner_count", "INTEGER", null, false));
        eventMap.put("application", new ColumnInfo(0, 1, "application", "TEXT", null, false));
        eventMap.put("is_favorite", new ColumnInfo(0, 1, "is_favorite", "INTEGER", null, true));
        eventMap.put("privacy_policy_url", new ColumnInfo(0, 1, "privacy_policy_url", "TEXT", null, false));
        eventMap.put("terms_conditions_url", new ColumnInfo(0, 1, "terms_conditions_url", "TEXT", null, false));
        eventMap.put("selfie_overlay_type", new ColumnInfo(0, 1, "selfie_overlay_type", "TEXT", null, false));
        eventMap.put("results_url", new ColumnInfo(0, 1, "results_url", "TEXT", null, false));
        eventMap.put("features", new ColumnInfo(0, 1, "features", "TEXT", null, true));
        eventMap.put("access_denied", new ColumnInfo(0, 1, "access_denied", "INTEGER", null, true));
        eventMap.put("hide_country_option", new ColumnInfo(0, 1, "hide_country_option", "INTEGER", null, true));
        eventMap.put("external_link", new ColumnInfo(0, 1, "external_link", "TEXT", null, false));
        HashSet eventForeignKeys = StringBuilders.buildPrimaryKeySet(eventMap, "close_code", new ColumnInfo(0, 1, "close_code", "TEXT", null, false), 0);
        HashSet eventIndices = new HashSet(0);
        TableInfo eventExpected = new TableInfo("event", eventMap, eventForeignKeys, eventIndices);
        // The found side is read from the live database. Any column, key or index that differs
        // from the expected side fails validation.
        TableInfo eventFound = com.bumptech.glide.d_2.n(db, "event");
        if (!eventExpected.equals(eventFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("event(nu.veldezo.event_core.data.model.Event).\n Expected:\n", eventExpected, "\n Found:\n", eventFound), false);
        }

        HashMap timelineMap = new HashMap(5);
        timelineMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        timelineMap.put("pagination", new ColumnInfo(0, 1, "pagination", "TEXT", null, false));
        timelineMap.put("header", new ColumnInfo(0, 1, "header", "TEXT", null, true));
        timelineMap.put("shortcuts", new ColumnInfo(0, 1, "shortcuts", "TEXT", null, true));
        HashSet timelineForeignKeys = StringBuilders.buildPrimaryKeySet(timelineMap, "updates", new ColumnInfo(0, 1, "updates", "TEXT", null, true), 0);
        HashSet timelineIndices = new HashSet(0);
        TableInfo timelineExpected = new TableInfo("timeline", timelineMap, timelineForeignKeys, timelineIndices);
        TableInfo timelineFound = com.bumptech.glide.d_2.n(db, "timeline");
        if (!timelineExpected.equals(timelineFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("timeline(nu.veldezo.event_core.data.model.Timeline).\n Expected:\n", timelineExpected, "\n Found:\n", timelineFound), false);
        }

        HashMap livePassingMap = new HashMap(35);
        // live_passing has a composite primary key. chip_code is position 1 and race_id, below, is
        // position 2, matching PRIMARY KEY(`chip_code`, `race_id`).
        livePassingMap.put("chip_code", new ColumnInfo(1, 1, "chip_code", "TEXT", null, true));
        livePassingMap.put("passing_time", new ColumnInfo(0, 1, "passing_time", "TEXT", null, true));
        livePassingMap.put("speed", new ColumnInfo(0, 1, "speed", "REAL", null, true));
        livePassingMap.put("timeline", new ColumnInfo(0, 1, "timeline", "TEXT", null, true));
        livePassingMap.put("timeline_name", new ColumnInfo(0, 1, "timeline_name", "TEXT", null, true));
        livePassingMap.put("race_id", new ColumnInfo(2, 1, "race_id", "INTEGER", null, true));
        livePassingMap.put("distance_from_start", new ColumnInfo(0, 1, "distance_from_start", "REAL", null, true));
        livePassingMap.put("lap", new ColumnInfo(0, 1, "lap", "INTEGER", null, true));
        livePassingMap.put("delayed_time", new ColumnInfo(0, 1, "delayed_time", "INTEGER", null, false));
        livePassingMap.put("participant_id", new ColumnInfo(0, 1, "participant_id", "INTEGER", null, true));
        livePassingMap.put("participant_first_name", new ColumnInfo(0, 1, "participant_first_name", "TEXT", null, true));
        livePassingMap.put("participant_last_name", new ColumnInfo(0, 1, "participant_last_name", "TEXT", null, true));
        livePassingMap.put("participant_chip_code", new ColumnInfo(0, 1, "participant_chip_code", "TEXT", null, false));
        livePassingMap.put("participant_start_number", new ColumnInfo(0, 1, "participant_start_number", "TEXT", null, false));
        livePassingMap.put("participant_start", new ColumnInfo(0, 1, "participant_start", "TEXT", null, true));
        livePassingMap.put("participant_ranking_start", new ColumnInfo(0, 1, "participant_ranking_start", "TEXT", null, false));
        livePassingMap.put("participant_finish_time", new ColumnInfo(0, 1, "participant_finish_time", "TEXT", null, false));
        livePassingMap.put("participant_race_id", new ColumnInfo(0, 1, "participant_race_id", "INTEGER", null, true));
        livePassingMap.put("participant_race_distance", new ColumnInfo(0, 1, "participant_race_distance", "REAL", null, true));
        livePassingMap.put("participant_current_position", new ColumnInfo(0, 1, "participant_current_position", "INTEGER", null, false));
        livePassingMap.put("participant_gender", new ColumnInfo(0, 1, "participant_gender", "TEXT", null, false));
        livePassingMap.put("participant_state", new ColumnInfo(0, 1, "participant_state", "TEXT", null, true));
        livePassingMap.put("participant_positions", new ColumnInfo(0, 1, "participant_positions", "TEXT", null, true));
        livePassingMap.put("participant_speed", new ColumnInfo(0, 1, "participant_speed", "REAL", null, true));
        livePassingMap.put("participant_is_following", new ColumnInfo(0, 1, "participant_is_following", "INTEGER", null, true));
        livePassingMap.put("participant_is_linked_participant", new ColumnInfo(0, 1, "participant_is_linked_participant", "INTEGER", null, true));
        livePassingMap.put("participant_profile", new ColumnInfo(0, 1, "participant_profile", "TEXT", null, false));
        livePassingMap.put("participant_event", new ColumnInfo(0, 1, "participant_event", "TEXT", null, false));
        livePassingMap.put("participant_race", new ColumnInfo(0, 1, "participant_race", "TEXT", null, false));
        livePassingMap.put("participant_last_passing", new ColumnInfo(0, 1, "participant_last_passing", "TEXT", null, false));
        livePassingMap.put("participant_paused_at", new ColumnInfo(0, 1, "participant_paused_at", "TEXT", null, false));
        livePassingMap.put("participant_order", new ColumnInfo(0, 1, "participant_order", "INTEGER", null, false));
        livePassingMap.put("participant_gps_enabled", new ColumnInfo(0, 1, "participant_gps_enabled", "INTEGER", null, false));
        livePassingMap.put("participant_can_be_followed", new ColumnInfo(0, 1, "participant_can_be_followed", "INTEGER", null, false));
        HashSet livePassingForeignKeys = StringBuilders.buildPrimaryKeySet(livePassingMap, "participant_tracx_plus", new ColumnInfo(0, 1, "participant_tracx_plus", "INTEGER", null, false), 0);
        HashSet livePassingIndices = new HashSet(0);
        TableInfo livePassingExpected = new TableInfo("live_passing", livePassingMap, livePassingForeignKeys, livePassingIndices);
        TableInfo livePassingFound = com.bumptech.glide.d_2.n(db, "live_passing");
        if (!livePassingExpected.equals(livePassingFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("live_passing(nu.veldezo.event_core.data.model.LivePassing).\n Expected:\n", livePassingExpected, "\n Found:\n", livePassingFound), false);
        }

        HashMap raceMap = new HashMap(14);
        raceMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        raceMap.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        raceMap.put("start", new ColumnInfo(0, 1, "start", "TEXT", null, true));
        raceMap.put("distance", new ColumnInfo(0, 1, "distance", "REAL", null, true));
        raceMap.put("state", new ColumnInfo(0, 1, "state", "TEXT", null, true));
        raceMap.put("sport", new ColumnInfo(0, 1, "sport", "TEXT", null, true));
        raceMap.put("start_type", new ColumnInfo(0, 1, "start_type", "TEXT", null, true));
        raceMap.put("statistics", new ColumnInfo(0, 1, "statistics", "TEXT", null, true));
        raceMap.put("route", new ColumnInfo(0, 1, "route", "TEXT", null, false));
        raceMap.put("has_gps_timelines", new ColumnInfo(0, 1, "has_gps_timelines", "INTEGER", null, true));
        raceMap.put("timelines", new ColumnInfo(0, 1, "timelines", "TEXT", null, true));
        raceMap.put("register_url", new ColumnInfo(0, 1, "register_url", "TEXT", null, false));
        raceMap.put("trigger_type", new ColumnInfo(0, 1, "trigger_type", "TEXT", null, true));
        HashSet raceForeignKeys = StringBuilders.buildPrimaryKeySet(raceMap, "average_speed", new ColumnInfo(0, 1, "average_speed", "REAL", null, true), 0);
        HashSet raceIndices = new HashSet(0);
        TableInfo raceExpected = new TableInfo("race", raceMap, raceForeignKeys, raceIndices);
        TableInfo raceFound = com.bumptech.glide.d_2.n(db, "race");
        if (!raceExpected.equals(raceFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("race(nu.veldezo.event_core.data.model.Race).\n Expected:\n", raceExpected, "\n Found:\n", raceFound), false);
        }

        HashMap participantMap = new HashMap(26);
        participantMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        participantMap.put("first_name", new ColumnInfo(0, 1, "first_name", "TEXT", null, true));
        participantMap.put("last_name", new ColumnInfo(0, 1, "last_name", "TEXT", null, true));
        participantMap.put("chip_code", new ColumnInfo(0, 1, "chip_code", "TEXT", null, false));
        participantMap.put("start_number", new ColumnInfo(0, 1, "start_number", "TEXT", null, false));
        participantMap.put("start", new ColumnInfo(0, 1, "start", "TEXT", null, true));
        participantMap.put("ranking_start", new ColumnInfo(0, 1, "ranking_start", "TEXT", null, false));
        participantMap.put("finish_time", new ColumnInfo(0, 1, "finish_time", "TEXT", null, false));
        participantMap.put("race_id", new ColumnInfo(0, 1, "race_id", "INTEGER", null, true));
        participantMap.put("race_distance", new ColumnInfo(0, 1, "race_distance", "REAL", null, true));
        participantMap.put("current_position", new ColumnInfo(0, 1, "current_position", "INTEGER", null, false));
        participantMap.put("gender", new ColumnInfo(0, 1, "gender", "TEXT", null, false));
        participantMap.put("state", new ColumnInfo(0, 1, "state", "TEXT", null, true));
        participantMap.put("positions", new ColumnInfo(0, 1, "positions", "TEXT", null, true));
        participantMap.put("speed", new ColumnInfo(0, 1, "speed", "REAL", null, true));
        participantMap.put("is_following", new ColumnInfo(0, 1, "is_following", "INTEGER", null, true));
        participantMap.put("is_linked_participant", new ColumnInfo(0, 1, "is_linked_participant", "INTEGER", null, true));
        participantMap.put("profile", new ColumnInfo(0, 1, "profile", "TEXT", null, false));
        participantMap.put("event", new ColumnInfo(0, 1, "event", "TEXT", null, false));
        participantMap.put("race", new ColumnInfo(0, 1, "race", "TEXT", null, false));
        participantMap.put("last_passing", new ColumnInfo(0, 1, "last_passing", "TEXT", null, false));
        participantMap.put("paused_at", new ColumnInfo(0, 1, "paused_at", "TEXT", null, false));
        participantMap.put("order", new ColumnInfo(0, 1, "order", "INTEGER", null, false));
        participantMap.put("gps_enabled", new ColumnInfo(0, 1, "gps_enabled", "INTEGER", null, false));
        participantMap.put("can_be_followed", new ColumnInfo(0, 1, "can_be_followed", "INTEGER", null, false));
        HashSet participantForeignKeys = StringBuilders.buildPrimaryKeySet(participantMap, "tracx_plus", new ColumnInfo(0, 1, "tracx_plus", "INTEGER", null, false), 0);
        // Four indices are expected, one for each CREATE INDEX statement on participant. The
        // capacity of 4 matches that count.
        HashSet participantIndices = new HashSet(4);
        // The name "Order" must match the index created as `Order` exactly. A different case or
        // spacing counts as a mismatch.
        participantIndices.add(new Index("Order", false, ListUtils.singletonList("order"), ListUtils.singletonList("ASC")));
        participantIndices.add(new Index("Start number", false, ListUtils.singletonList("start_number"), ListUtils.singletonList("ASC")));
        participantIndices.add(new Index("Following", false, ListUtils.singletonList("is_following"), ListUtils.singletonList("ASC")));
        // This composite index lists is_following before race_id, each with its own "ASC" entry.
        // The column list and the order list must have the same length and the same order as the
        // CREATE INDEX statement.
        participantIndices.add(new Index("Following + Race ID", false, ArrayExtensions2.toList(new String[]{"is_following", "race_id"}), ArrayExtensions2.toList(new String[]{"ASC", "ASC"})));
        TableInfo participantExpected = new TableInfo("participant", participantMap, participantForeignKeys, participantIndices);
        TableInfo participantFound = com.bumptech.glide.d_2.n(db, "participant");
        if (!participantExpected.equals(participantFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("participant(nu.veldezo.event_core.data.model.Participant).\n Expected:\n", participantExpected, "\n Found:\n", participantFound), false);
        }

        HashMap participantSplitsMap = new HashMap(2);
        participantSplitsMap.put("participantId", new ColumnInfo(1, 1, "participantId", "INTEGER", null, true));
        HashSet participantSplitsForeignKeys = StringBuilders.buildPrimaryKeySet(participantSplitsMap, "splits", new ColumnInfo(0, 1, "splits", "TEXT", null, true), 0);
        HashSet participantSplitsIndices = new HashSet(0);
        TableInfo participantSplitsExpected = new TableInfo("participant_splits", participantSplitsMap, participantSplitsForeignKeys, participantSplitsIndices);
        TableInfo participantSplitsFound = com.bumptech.glide.d_2.n(db, "participant_splits");
        if (!participantSplitsExpected.equals(participantSplitsFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("participant_splits(nu.veldezo.event_core.data.model.ParticipantSplits).\n Expected:\n", participantSplitsExpected, "\n Found:\n", participantSplitsFound), false);
        }

        HashMap participantMultisportStatsMap = new HashMap(2);
        participantMultisportStatsMap.put("participantId", new ColumnInfo(1, 1, "participantId", "INTEGER", null, true));
        HashSet participantMultisportStatsForeignKeys = StringBuilders.buildPrimaryKeySet(participantMultisportStatsMap, "stats", new ColumnInfo(0, 1, "stats", "TEXT", null, true), 0);
        HashSet participantMultisportStatsIndices = new HashSet(0);
        TableInfo participantMultisportStatsExpected = new TableInfo("participant_multisport_stats", participantMultisportStatsMap, participantMultisportStatsForeignKeys, participantMultisportStatsIndices);
        TableInfo participantMultisportStatsFound = com.bumptech.glide.d_2.n(db, "participant_multisport_stats");
        if (!participantMultisportStatsExpected.equals(participantMultisportStatsFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("participant_multisport_stats(nu.veldezo.event_core.data.model.ParticipantMultiSportStats).\n Expected:\n", participantMultisportStatsExpected, "\n Found:\n", participantMultisportStatsFound), false);
        }

        HashMap rankingFilterMap = new HashMap(4);
        rankingFilterMap.put("rankingId", new ColumnInfo(1, 1, "rankingId", "INTEGER", null, true));
        // ranking_filter's key is (rankingId, eventId). Positions 1 and 2 follow the order in the
        // PRIMARY KEY clause, not the order of the put calls.
        rankingFilterMap.put("eventId", new ColumnInfo(2, 1, "eventId", "INTEGER", null, true));
        rankingFilterMap.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        HashSet rankingFilterForeignKeys = StringBuilders.buildPrimaryKeySet(rankingFilterMap, "parameters", new ColumnInfo(0, 1, "parameters", "TEXT", null, true), 0);
        HashSet rankingFilterIndices = new HashSet(0);
        TableInfo rankingFilterExpected = new TableInfo("ranking_filter", rankingFilterMap, rankingFilterForeignKeys, rankingFilterIndices);
        TableInfo rankingFilterFound = com.bumptech.glide.d_2.n(db, "ranking_filter");
        if (!rankingFilterExpected.equals(rankingFilterFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("ranking_filter(nu.veldezo.event_core.data.model.RankingFilter).\n Expected:\n", rankingFilterExpected, "\n Found:\n", rankingFilterFound), false);
        }

        HashMap timetableCacheMap = new HashMap(2);
        timetableCacheMap.put("raceId", new ColumnInfo(1, 1, "raceId", "INTEGER", null, true));
        HashSet timetableCacheForeignKeys = StringBuilders.buildPrimaryKeySet(timetableCacheMap, "items", new ColumnInfo(0, 1, "items", "TEXT", null, true), 0);
        HashSet timetableCacheIndices = new HashSet(0);
        TableInfo timetableCacheExpected = new TableInfo("timetable_cache", timetableCacheMap, timetableCacheForeignKeys, timetableCacheIndices);
        TableInfo timetableCacheFound = com.bumptech.glide.d_2.n(db, "timetable_cache");
        if (!timetableCacheExpected.equals(timetableCacheFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("timetable_cache(nu.veldezo.event_core.data.model.TimetableCache).\n Expected:\n", timetableCacheExpected, "\n Found:\n", timetableCacheFound), false);
        }

        HashMap contactInfoMap = new HashMap(7);
        contactInfoMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        contactInfoMap.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, true));
        contactInfoMap.put("address", new ColumnInfo(0, 1, "address", "TEXT", null, true));
        contactInfoMap.put("phone_number", new ColumnInfo(0, 1, "phone_number", "TEXT", null, false));
        contactInfoMap.put("email_address", new ColumnInfo(0, 1, "email_address", "TEXT", null, false));
        contactInfoMap.put("website", new ColumnInfo(0, 1, "website", "TEXT", null, false));
        HashSet contactInfoForeignKeys = StringBuilders.buildPrimaryKeySet(contactInfoMap, "social_links", new ColumnInfo(0, 1, "social_links", "TEXT", null, true), 0);
        HashSet contactInfoIndices = new HashSet(0);
        TableInfo contactInfoExpected = new TableInfo("contact_info", contactInfoMap, contactInfoForeignKeys, contactInfoIndices);
        TableInfo contactInfoFound = com.bumptech.glide.d_2.n(db, "contact_info");
        if (!contactInfoExpected.equals(contactInfoFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("contact_info(nu.veldezo.event_core.data.model.ContactInfo).\n Expected:\n", contactInfoExpected, "\n Found:\n", contactInfoFound), false);
        }

        HashMap sponsorCategoryMap = new HashMap(4);
        // The id is AUTOINCREMENT in the DDL, but validation only records it as an INTEGER NOT
        // NULL primary key at position 1.
        sponsorCategoryMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        sponsorCategoryMap.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, false));
        sponsorCategoryMap.put("items", new ColumnInfo(0, 1, "items", "TEXT", null, true));
        HashSet sponsorCategoryForeignKeys = StringBuilders.buildPrimaryKeySet(sponsorCategoryMap, "description", new ColumnInfo(0, 1, "description", "TEXT", null, false), 0);
        HashSet sponsorCategoryIndices = new HashSet(0);
        TableInfo sponsorCategoryExpected = new TableInfo("sponsor_category", sponsorCategoryMap, sponsorCategoryForeignKeys, sponsorCategoryIndices);
        TableInfo sponsorCategoryFound = com.bumptech.glide.d_2.n(db, "sponsor_category");
        if (!sponsorCategoryExpected.equals(sponsorCategoryFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("sponsor_category(nu.veldezo.event_core.data.model.SponsorCategory).\n Expected:\n", sponsorCategoryExpected, "\n Found:\n", sponsorCategoryFound), false);
        }

        HashMap profileMap = new HashMap(15);
        profileMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        profileMap.put("first_name", new ColumnInfo(0, 1, "first_name", "TEXT", null, true));
        profileMap.put("last_name", new ColumnInfo(0, 1, "last_name", "TEXT", null, true));
        profileMap.put("date_of_birth", new ColumnInfo(0, 1, "date_of_birth", "TEXT", null, false));
        profileMap.put("email", new ColumnInfo(0, 1, "email", "TEXT", null, false));
        profileMap.put("country", new ColumnInfo(0, 1, "country", "TEXT", null, false));
        profileMap.put("pincode", new ColumnInfo(0, 1, "pincode", "TEXT", null, false));
        profileMap.put("gender", new ColumnInfo(0, 1, "gender", "TEXT", null, false));
        profileMap.put("avatar_url", new ColumnInfo(0, 1, "avatar_url", "TEXT", null, false));
        profileMap.put("is_private", new ColumnInfo(0, 1, "is_private", "INTEGER", null, true));
        profileMap.put("newsletter", new ColumnInfo(0, 1, "newsletter", "INTEGER", null, true));
        profileMap.put("event_settings", new ColumnInfo(0, 1, "event_settings", "TEXT", null, false));
        profileMap.put("participant", new ColumnInfo(0, 1, "participant", "TEXT", null, false));
        profileMap.put("following_count", new ColumnInfo(0, 1, "following_count", "INTEGER", null, true));
        HashSet profileForeignKeys = StringBuilders.buildPrimaryKeySet(profileMap, "followers_count", new ColumnInfo(0, 1, "followers_count", "INTEGER", null, true), 0);
        HashSet profileIndices = new HashSet(0);
        TableInfo profileExpected = new TableInfo("profile", profileMap, profileForeignKeys, profileIndices);
        TableInfo profileFound = com.bumptech.glide.d_2.n(db, "profile");
        if (!profileExpected.equals(profileFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("profile(nu.veldezo.event_core.data.model.Profile).\n Expected:\n", profileExpected, "\n Found:\n", profileFound), false);
        }

        HashMap notificationsCacheMap = new HashMap(2);
        notificationsCacheMap.put("eventId", new ColumnInfo(1, 1, "eventId", "INTEGER", null, true));
        HashSet notificationsCacheForeignKeys = StringBuilders.buildPrimaryKeySet(notificationsCacheMap, "notifications", new ColumnInfo(0, 1, "notifications", "TEXT", null, true), 0);
        HashSet notificationsCacheIndices = new HashSet(0);
        TableInfo notificationsCacheExpected = new TableInfo("notifications_cache", notificationsCacheMap, notificationsCacheForeignKeys, notificationsCacheIndices);
        TableInfo notificationsCacheFound = com.bumptech.glide.d_2.n(db, "notifications_cache");
        if (!notificationsCacheExpected.equals(notificationsCacheFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("notifications_cache(nu.veldezo.event_core.data.model.NotificationsCache).\n Expected:\n", notificationsCacheExpected, "\n Found:\n", notificationsCacheFound), false);
        }

        HashMap rankingMap = new HashMap(6);
        rankingMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        rankingMap.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        rankingMap.put("race_id", new ColumnInfo(2, 1, "race_id", "INTEGER", null, true));
        rankingMap.put("status", new ColumnInfo(0, 1, "status", "TEXT", null, true));
        rankingMap.put("filterable", new ColumnInfo(0, 1, "filterable", "INTEGER", null, true));
        HashSet rankingForeignKeys = StringBuilders.buildPrimaryKeySet(rankingMap, "timingType", new ColumnInfo(0, 1, "timingType", "TEXT", null, true), 0);
        HashSet rankingIndices = new HashSet(0);
        TableInfo rankingExpected = new TableInfo("ranking", rankingMap, rankingForeignKeys, rankingIndices);
        TableInfo rankingFound = com.bumptech.glide.d_2.n(db, "ranking");
        if (!rankingExpected.equals(rankingFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("ranking(nu.veldezo.event_core.data.model.Ranking).\n Expected:\n", rankingExpected, "\n Found:\n", rankingFound), false);
        }

        HashMap rankingsCacheMap = new HashMap(3);
        rankingsCacheMap.put("eventId", new ColumnInfo(1, 1, "eventId", "INTEGER", null, true));
        rankingsCacheMap.put("rankingId", new ColumnInfo(2, 1, "rankingId", "INTEGER", null, true));
        HashSet rankingsCacheForeignKeys = StringBuilders.buildPrimaryKeySet(rankingsCacheMap, "rankings", new ColumnInfo(0, 1, "rankings", "TEXT", null, true), 0);
        HashSet rankingsCacheIndices = new HashSet(0);
        TableInfo rankingsCacheExpected = new TableInfo("rankings_cache", rankingsCacheMap, rankingsCacheForeignKeys, rankingsCacheIndices);
        TableInfo rankingsCacheFound = com.bumptech.glide.d_2.n(db, "rankings_cache");
        if (!rankingsCacheExpected.equals(rankingsCacheFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("rankings_cache(nu.veldezo.event_core.data.model.RankingsCache).\n Expected:\n", rankingsCacheExpected, "\n Found:\n", rankingsCacheFound), false);
        }

        HashMap poiCacheMap = new HashMap(3);
        poiCacheMap.put("eventId", new ColumnInfo(1, 1, "eventId", "INTEGER", null, true));
        poiCacheMap.put("raceId", new ColumnInfo(2, 1, "raceId", "INTEGER", null, true));
        HashSet poiCacheForeignKeys = StringBuilders.buildPrimaryKeySet(poiCacheMap, "pois", new ColumnInfo(0, 1, "pois", "TEXT", null, true), 0);
        HashSet poiCacheIndices = new HashSet(0);
        TableInfo poiCacheExpected = new TableInfo("poi_cache", poiCacheMap, poiCacheForeignKeys, poiCacheIndices);
        TableInfo poiCacheFound = com.bumptech.glide.d_2.n(db, "poi_cache");
        if (!poiCacheExpected.equals(poiCacheFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("poi_cache(nu.veldezo.event_core.data.model.PoiCache).\n Expected:\n", poiCacheExpected, "\n Found:\n", poiCacheFound), false);
        }

        HashMap eventsOverviewMap = new HashMap(6);
        eventsOverviewMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        eventsOverviewMap.put("sports", new ColumnInfo(0, 1, "sports", "TEXT", null, true));
        eventsOverviewMap.put("today", new ColumnInfo(0, 1, "today", "TEXT", null, true));
        eventsOverviewMap.put("upcoming", new ColumnInfo(0, 1, "upcoming", "TEXT", null, true));
        eventsOverviewMap.put("finished", new ColumnInfo(0, 1, "finished", "TEXT", null, true));
        HashSet eventsOverviewForeignKeys = StringBuilders.buildPrimaryKeySet(eventsOverviewMap, "countries", new ColumnInfo(0, 1, "countries", "TEXT", null, true), 0);
        HashSet eventsOverviewIndices = new HashSet(0);
        TableInfo eventsOverviewExpected = new TableInfo("events_overview", eventsOverviewMap, eventsOverviewForeignKeys, eventsOverviewIndices);
        TableInfo eventsOverviewFound = com.bumptech.glide.d_2.n(db, "events_overview");
        if (!eventsOverviewExpected.equals(eventsOverviewFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("events_overview(nu.veldezo.event_core.data.model.EventsOverview).\n Expected:\n", eventsOverviewExpected, "\n Found:\n", eventsOverviewFound), false);
        }

        HashMap favouriteEventsCacheMap = new HashMap(2);
        favouriteEventsCacheMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        HashSet favouriteEventsCacheForeignKeys = StringBuilders.buildPrimaryKeySet(favouriteEventsCacheMap, "events", new ColumnInfo(0, 1, "events", "TEXT", null, true), 0);
        HashSet favouriteEventsCacheIndices = new HashSet(0);
        TableInfo favouriteEventsCacheExpected = new TableInfo("favourite_events_cache", favouriteEventsCacheMap, favouriteEventsCacheForeignKeys, favouriteEventsCacheIndices);
        TableInfo favouriteEventsCacheFound = com.bumptech.glide.d_2.n(db, "favourite_events_cache");
        if (!favouriteEventsCacheExpected.equals(favouriteEventsCacheFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("favourite_events_cache(nu.veldezo.event_core.data.model.FavouriteEventsCache).\n Expected:\n", favouriteEventsCacheExpected, "\n Found:\n", favouriteEventsCacheFound), false);
        }

        HashMap eventFilterMap = new HashMap(11);
        eventFilterMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        eventFilterMap.put("query", new ColumnInfo(0, 1, "query", "TEXT", null, false));
        eventFilterMap.put("sport", new ColumnInfo(0, 1, "sport", "TEXT", null, false));
        eventFilterMap.put("date", new ColumnInfo(0, 1, "date", "TEXT", null, false));
        eventFilterMap.put("date_after", new ColumnInfo(0, 1, "date_after", "TEXT", null, false));
        eventFilterMap.put("country", new ColumnInfo(0, 1, "country", "TEXT", null, false));
        eventFilterMap.put("distance", new ColumnInfo(0, 1, "distance", "TEXT", null, false));
        eventFilterMap.put("state", new ColumnInfo(0, 1, "state", "TEXT", null, false));
        eventFilterMap.put("radius", new ColumnInfo(0, 1, "radius", "TEXT", null, false));
        eventFilterMap.put("sort_by", new ColumnInfo(0, 1, "sort_by", "TEXT", null, false));
        HashSet eventFilterForeignKeys = StringBuilders.buildPrimaryKeySet(eventFilterMap, "sort_desc", new ColumnInfo(0, 1, "sort_desc", "INTEGER", null, false), 0);
        HashSet eventFilterIndices = new HashSet(0);
        TableInfo eventFilterExpected = new TableInfo("event_filter", eventFilterMap, eventFilterForeignKeys, eventFilterIndices);
        TableInfo eventFilterFound = com.bumptech.glide.d_2.n(db, "event_filter");
        if (!eventFilterExpected.equals(eventFilterFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("event_filter(nu.veldezo.event_core.data.model.EventFilter).\n Expected:\n", eventFilterExpected, "\n Found:\n", eventFilterFound), false);
        }

        HashMap articleMap = new HashMap(11);
        articleMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        articleMap.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
        articleMap.put("image_url", new ColumnInfo(0, 1, "image_url", "TEXT", null, false));
        articleMap.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, true));
        articleMap.put("subtitle", new ColumnInfo(0, 1, "subtitle", "TEXT", null, true));
        articleMap.put("contents", new ColumnInfo(0, 1, "contents", "TEXT", null, true));
        articleMap.put("btn_text", new ColumnInfo(0, 1, "btn_text", "TEXT", null, false));
        articleMap.put("btn_url", new ColumnInfo(0, 1, "btn_url", "TEXT", null, false));
        articleMap.put("published_from", new ColumnInfo(0, 1, "published_from", "TEXT", null, true));
        articleMap.put("featured", new ColumnInfo(0, 1, "featured", "INTEGER", null, true));
        HashSet articleForeignKeys = StringBuilders.buildPrimaryKeySet(articleMap, "sponsored", new ColumnInfo(0, 1, "sponsored", "INTEGER", null, true), 0);
        HashSet articleIndices = new HashSet(0);
        TableInfo articleExpected = new TableInfo("article", articleMap, articleForeignKeys, articleIndices);
        TableInfo articleFound = com.bumptech.glide.d_2.n(db, "article");
        if (!articleExpected.equals(articleFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("article(nu.veldezo.event_core.data.model.Article).\n Expected:\n", articleExpected, "\n Found:\n", articleFound), false);
        }

        HashMap listShortcutsCacheMap = new HashMap(2);
        listShortcutsCacheMap.put("eventId", new ColumnInfo(1, 1, "eventId", "INTEGER", null, true));
        HashSet listShortcutsCacheForeignKeys = StringBuilders.buildPrimaryKeySet(listShortcutsCacheMap, "items", new ColumnInfo(0, 1, "items", "TEXT", null, true), 0);
        HashSet listShortcutsCacheIndices = new HashSet(0);
        TableInfo listShortcutsCacheExpected = new TableInfo("list_shortcuts_cache", listShortcutsCacheMap, listShortcutsCacheForeignKeys, listShortcutsCacheIndices);
        TableInfo listShortcutsCacheFound = com.bumptech.glide.d_2.n(db, "list_shortcuts_cache");
        if (!listShortcutsCacheExpected.equals(listShortcutsCacheFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("list_shortcuts_cache(nu.veldezo.event_core.data.model.ListShortcutsCache).\n Expected:\n", listShortcutsCacheExpected, "\n Found:\n", listShortcutsCacheFound), false);
        }

        HashMap shortcutsMap = new HashMap(6);
        shortcutsMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        shortcutsMap.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        shortcutsMap.put("subtitle", new ColumnInfo(0, 1, "subtitle", "TEXT", null, true));
        shortcutsMap.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
        shortcutsMap.put("btn_url", new ColumnInfo(0, 1, "btn_url", "TEXT", null, false));
        HashSet shortcutsForeignKeys = StringBuilders.buildPrimaryKeySet(shortcutsMap, "btn_text", new ColumnInfo(0, 1, "btn_text", "TEXT", null, false), 0);
        HashSet shortcutsIndices = new HashSet(0);
        TableInfo shortcutsExpected = new TableInfo("shortcuts", shortcutsMap, shortcutsForeignKeys, shortcutsIndices);
        TableInfo shortcutsFound = com.bumptech.glide.d_2.n(db, "shortcuts");
        if (!shortcutsExpected.equals(shortcutsFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("shortcuts(nu.veldezo.event_core.data.model.Shortcut).\n Expected:\n", shortcutsExpected, "\n Found:\n", shortcutsFound), false);
        }

        HashMap anonymousSettingsMap = new HashMap(2);
        anonymousSettingsMap.put("eventId", new ColumnInfo(1, 1, "eventId", "INTEGER", null, true));
        HashSet anonymousSettingsForeignKeys = StringBuilders.buildPrimaryKeySet(anonymousSettingsMap, "settings", new ColumnInfo(0, 1, "settings", "TEXT", null, true), 0);
        HashSet anonymousSettingsIndices = new HashSet(0);
        TableInfo anonymousSettingsExpected = new TableInfo("anonymous_settings", anonymousSettingsMap, anonymousSettingsForeignKeys, anonymousSettingsIndices);
        TableInfo anonymousSettingsFound = com.bumptech.glide.d_2.n(db, "anonymous_settings");
        if (!anonymousSettingsExpected.equals(anonymousSettingsFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("anonymous_settings(nu.veldezo.event_core.data.model.AnonymousSettings).\n Expected:\n", anonymousSettingsExpected, "\n Found:\n", anonymousSettingsFound), false);
        }

        HashMap gpsLiveTrackingSessionMap = new HashMap(6);
        gpsLiveTrackingSessionMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        gpsLiveTrackingSessionMap.put("participantId", new ColumnInfo(0, 1, "participantId", "INTEGER", null, true));
        gpsLiveTrackingSessionMap.put("race", new ColumnInfo(0, 1, "race", "TEXT", null, true));
        gpsLiveTrackingSessionMap.put("lastPassing", new ColumnInfo(0, 1, "lastPassing", "TEXT", null, true));
        gpsLiveTrackingSessionMap.put("serviceType", new ColumnInfo(0, 1, "serviceType", "TEXT", null, true));
        HashSet gpsLiveTrackingSessionForeignKeys = StringBuilders.buildPrimaryKeySet(gpsLiveTrackingSessionMap, "state", new ColumnInfo(0, 1, "state", "TEXT", null, true), 0);
        HashSet gpsLiveTrackingSessionIndices = new HashSet(0);
        TableInfo gpsLiveTrackingSessionExpected = new TableInfo("gps_live_tracking_session", gpsLiveTrackingSessionMap, gpsLiveTrackingSessionForeignKeys, gpsLiveTrackingSessionIndices);
        TableInfo gpsLiveTrackingSessionFound = com.bumptech.glide.d_2.n(db, "gps_live_tracking_session");
        if (!gpsLiveTrackingSessionExpected.equals(gpsLiveTrackingSessionFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("gps_live_tracking_session(nu.veldezo.event_core.data.model.GpsLiveTrackingSession).\n Expected:\n", gpsLiveTrackingSessionExpected, "\n Found:\n", gpsLiveTrackingSessionFound), false);
        }

        HashMap participantPassingsMap = new HashMap(2);
        participantPassingsMap.put("participantId", new ColumnInfo(1, 1, "participantId", "INTEGER", null, true));
        HashSet participantPassingsForeignKeys = StringBuilders.buildPrimaryKeySet(participantPassingsMap, "passings", new ColumnInfo(0, 1, "passings", "TEXT", null, true), 0);
        HashSet participantPassingsIndices = new HashSet(0);
        TableInfo participantPassingsExpected = new TableInfo("participant_passings", participantPassingsMap, participantPassingsForeignKeys, participantPassingsIndices);
        TableInfo participantPassingsFound = com.bumptech.glide.d_2.n(db, "participant_passings");
        if (!participantPassingsExpected.equals(participantPassingsFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("participant_passings(nu.veldezo.event_core.data.model.ParticipantPassings).\n Expected:\n", participantPassingsExpected, "\n Found:\n", participantPassingsFound), false);
        }

        HashMap weatherDayMap = new HashMap(12);
        weatherDayMap.put("date", new ColumnInfo(1, 1, "date", "TEXT", null, true));
        weatherDayMap.put("temperatureMax", new ColumnInfo(0, 1, "temperatureMax", "REAL", null, true));
        weatherDayMap.put("temperatureMin", new ColumnInfo(0, 1, "temperatureMin", "REAL", null, true));
        weatherDayMap.put("conditionCode", new ColumnInfo(0, 1, "conditionCode", "TEXT", null, true));
        weatherDayMap.put("windSpeedAvg", new ColumnInfo(0, 1, "windSpeedAvg", "REAL", null, true));
        weatherDayMap.put("humidity", new ColumnInfo(0, 1, "humidity", "REAL", null, true));
        weatherDayMap.put("precipitationChance", new ColumnInfo(0, 1, "precipitationChance", "REAL", null, true));
        weatherDayMap.put("precipitationAmount", new ColumnInfo(0, 1, "precipitationAmount", "REAL", null, true));
        weatherDayMap.put("maxUvIndex", new ColumnInfo(0, 1, "maxUvIndex", "INTEGER", null, true));
        weatherDayMap.put("windSpeed", new ColumnInfo(0, 1, "windSpeed", "REAL", null, true));
        weatherDayMap.put("lastUpdatedTimestamp", new ColumnInfo(0, 1, "lastUpdatedTimestamp", "INTEGER", null, true));
        HashSet weatherDayForeignKeys = StringBuilders.buildPrimaryKeySet(weatherDayMap, "selectedEventId", new ColumnInfo(0, 1, "selectedEventId", "INTEGER", null, true), 0);
        HashSet weatherDayIndices = new HashSet(0);
        TableInfo weatherDayExpected = new TableInfo("weather_day", weatherDayMap, weatherDayForeignKeys, weatherDayIndices);
        TableInfo weatherDayFound = com.bumptech.glide.d_2.n(db, "weather_day");
        if (!weatherDayExpected.equals(weatherDayFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("weather_day(nu.veldezo.event_core.data.model.WeatherDay).\n Expected:\n", weatherDayExpected, "\n Found:\n", weatherDayFound), false);
        }

        HashMap weatherHourlyMap = new HashMap(10);
        weatherHourlyMap.put("dateTime", new ColumnInfo(1, 1, "dateTime", "TEXT", null, true));
        weatherHourlyMap.put("dayDate", new ColumnInfo(0, 1, "dayDate", "TEXT", null, true));
        weatherHourlyMap.put("temperature", new ColumnInfo(0, 1, "temperature", "REAL", null, true));
        weatherHourlyMap.put("humidity", new ColumnInfo(0, 1, "humidity", "REAL", null, true));
        weatherHourlyMap.put("windSpeed", new ColumnInfo(0, 1, "windSpeed", "REAL", null, true));
        weatherHourlyMap.put("precipitationAmount", new ColumnInfo(0, 1, "precipitationAmount", "REAL", null, true));
        weatherHourlyMap.put("uvIndex", new ColumnInfo(0, 1, "uvIndex", "INTEGER", null, true));
        weatherHourlyMap.put("conditionCode", new ColumnInfo(0, 1, "conditionCode", "TEXT", null, true));
        weatherHourlyMap.put("lastUpdatedTimestamp", new ColumnInfo(0, 1, "lastUpdatedTimestamp", "INTEGER", null, true));
        // The trailing 1 matches the single weather_day foreign key added next.
        HashSet weatherHourlyForeignKeys = StringBuilders.buildPrimaryKeySet(weatherHourlyMap, "selectedEventId", new ColumnInfo(0, 1, "selectedEventId", "INTEGER", null, true), 1);
        // Deleting a weather_day row removes its hourly rows, with dayDate pointing at
        // weather_day.date.
        weatherHourlyForeignKeys.add(new ForeignKey("weather_day", "CASCADE", "NO ACTION", ListUtils.singletonList("dayDate"), ListUtils.singletonList("date")));
        HashSet weatherHourlyIndices = new HashSet(1);
        weatherHourlyIndices.add(new Index("index_weather_hourly_dayDate", false, ListUtils.singletonList("dayDate"), ListUtils.singletonList("ASC")));
        TableInfo weatherHourlyExpected = new TableInfo("weather_hourly", weatherHourlyMap, weatherHourlyForeignKeys, weatherHourlyIndices);
        TableInfo weatherHourlyFound = com.bumptech.glide.d_2.n(db, "weather_hourly");
        if (!weatherHourlyExpected.equals(weatherHourlyFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("weather_hourly(nu.veldezo.event_core.data.model.WeatherHourly).\n Expected:\n", weatherHourlyExpected, "\n Found:\n", weatherHourlyFound), false);
        }

        HashMap currentWeatherMap = new HashMap(18);
        // Unlike the other tables, current_weather uses a TEXT primary key.
        currentWeatherMap.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        currentWeatherMap.put("conditionCode", new ColumnInfo(0, 1, "conditionCode", "TEXT", null, true));
        currentWeatherMap.put("daylight", new ColumnInfo(0, 1, "daylight", "INTEGER", null, true));
        currentWeatherMap.put("humidity", new ColumnInfo(0, 1, "humidity", "REAL", null, true));
        currentWeatherMap.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        currentWeatherMap.put("precipitationIntensity", new ColumnInfo(0, 1, "precipitationIntensity", "REAL", null, true));
        currentWeatherMap.put("pressure", new ColumnInfo(0, 1, "pressure", "REAL", null, true));
        currentWeatherMap.put("pressureTrend", new ColumnInfo(0, 1, "pressureTrend", "TEXT", null, true));
        currentWeatherMap.put("temperature", new ColumnInfo(0, 1, "temperature", "REAL", null, true));
        currentWeatherMap.put("temperatureApparent", new ColumnInfo(0, 1, "temperatureApparent", "REAL", null, true));
        currentWeatherMap.put("temperatureDewPoint", new ColumnInfo(0, 1, "temperatureDewPoint", "REAL", null, true));
        currentWeatherMap.put("uvIndex", new ColumnInfo(0, 1, "uvIndex", "INTEGER", null, true));
        currentWeatherMap.put("visibility", new ColumnInfo(0, 1, "visibility", "REAL", null, true));
        currentWeatherMap.put("windDirection", new ColumnInfo(0, 1, "windDirection", "INTEGER", null, true));
        currentWeatherMap.put("windGust", new ColumnInfo(0, 1, "windGust", "REAL", null, true));
        currentWeatherMap.put("windSpeed", new ColumnInfo(0, 1, "windSpeed", "REAL", null, true));
        currentWeatherMap.put("lastUpdatedTimestamp", new ColumnInfo(0, 1, "lastUpdatedTimestamp", "INTEGER", null, true));
        // selectedEventId is nullable here, while weather_day and weather_alerts require it. The
        // flag must follow each table's own CREATE statement.
        HashSet currentWeatherForeignKeys = StringBuilders.buildPrimaryKeySet(currentWeatherMap, "selectedEventId", new ColumnInfo(0, 1, "selectedEventId", "INTEGER", null, false), 0);
        HashSet currentWeatherIndices = new HashSet(0);
        TableInfo currentWeatherExpected = new TableInfo("current_weather", currentWeatherMap, currentWeatherForeignKeys, currentWeatherIndices);
        TableInfo currentWeatherFound = com.bumptech.glide.d_2.n(db, "current_weather");
        if (!currentWeatherExpected.equals(currentWeatherFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("current_weather(nu.veldezo.event_core.data.model.CurrentWeatherEntity).\n Expected:\n", currentWeatherExpected, "\n Found:\n", currentWeatherFound), false);
        }

        HashMap weatherAlertsMap = new HashMap(15);
        weatherAlertsMap.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        weatherAlertsMap.put("attributionURL", new ColumnInfo(0, 1, "attributionURL", "TEXT", null, false));
        weatherAlertsMap.put("certainty", new ColumnInfo(0, 1, "certainty", "TEXT", null, false));
        weatherAlertsMap.put("countryCode", new ColumnInfo(0, 1, "countryCode", "TEXT", null, false));
        weatherAlertsMap.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, true));
        weatherAlertsMap.put("detailsUrl", new ColumnInfo(0, 1, "detailsUrl", "TEXT", null, true));
        weatherAlertsMap.put("eventSource", new ColumnInfo(0, 1, "eventSource", "TEXT", null, false));
        weatherAlertsMap.put("expireTime", new ColumnInfo(0, 1, "expireTime", "TEXT", null, false));
        weatherAlertsMap.put("importance", new ColumnInfo(0, 1, "importance", "TEXT", null, false));
        weatherAlertsMap.put("issuedTime", new ColumnInfo(0, 1, "issuedTime", "TEXT", null, false));
        weatherAlertsMap.put("severity", new ColumnInfo(0, 1, "severity", "TEXT", null, true));
        weatherAlertsMap.put("source", new ColumnInfo(0, 1, "source", "TEXT", null, true));
        weatherAlertsMap.put("urgency", new ColumnInfo(0, 1, "urgency", "TEXT", null, false));
        weatherAlertsMap.put("lastUpdatedTimestamp", new ColumnInfo(0, 1, "lastUpdatedTimestamp", "INTEGER", null, true));
        HashSet weatherAlertsForeignKeys = StringBuilders.buildPrimaryKeySet(weatherAlertsMap, "selectedEventId", new ColumnInfo(0, 1, "selectedEventId", "INTEGER", null, true), 0);
        HashSet weatherAlertsIndices = new HashSet(0);
        TableInfo weatherAlertsExpected = new TableInfo("weather_alerts", weatherAlertsMap, weatherAlertsForeignKeys, weatherAlertsIndices);
        TableInfo weatherAlertsFound = com.bumptech.glide.d_2.n(db, "weather_alerts");
        if (!weatherAlertsExpected.equals(weatherAlertsFound)) {
            return new ValidationResult(StringBuilders.mismatchMessage("weather_alerts(nu.veldezo.event_core.data.model.WeatherAlertEntity).\n Expected:\n", weatherAlertsExpected, "\n Found:\n", weatherAlertsFound), false);
        }

        // Success is returned only after all of the event schema's tables have matched.
        return new ValidationResult(null, true);
    }
}
