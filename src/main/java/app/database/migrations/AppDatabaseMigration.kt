/*
 * Applies one Room schema migration step per instance: the version pair goes to Migration, and
 * variant alone picks which branch of migrate runs. Most branches add columns with defaults so
 * existing rows stay valid. Others rebuild tables, either through MigrationUtils helpers or by
 * copying rows through a temporary table. A few rewrite data in place, such as renaming image keys
 * or turning survey option JSON into rows. Every variant outside 0 to 20, negative ones included,
 * falls to the else branch.
 */
package app.database.migrations

import android.text.TextUtils
import app.db.helper.MigrationUtils
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.sql.SQLException
import java.util.regex.Pattern
import java.io.IOException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import text.StringBuilders

/**
 * A [Migration] that runs one schema step, chosen by [variant].
 */
class AppDatabaseMigration(
    indexFrom: Int,
    indexTo: Int,
    val variant: Int
) : Migration(indexFrom, indexTo) {

    /**
     * Statements inside a branch run in the written order because later ones need what earlier
     * ones create; for example, variant 6 fills endDateTime only after the column has been added.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        when (variant) {
            0 -> {
                // Move image keys to their typed prefixes and drop the last two characters
                val c = db.query("SELECT * FROM image_meta")
                // Visits every image_meta row; if the imageKey column is absent, getColumnIndex
                // returns -1 and the row is skipped.
                while (c.moveToNext()) {
                    val index = c.getColumnIndex("imageKey")
                    if (index >= 0) {
                        val oldImageKey = c.getString(index)
                        // Example: "TICKET:12:0" becomes "TICKET_ARTWORK:12:0", then dropLast(2)
                        // gives "TICKET_ARTWORK:12". Ticket keys lose their last two characters
                        // whatever the suffix, while PURCHASED_ITEM keys change only when they end
                        // in ":0" or ":1". The replace call rewrites every occurrence of the word,
                        // not just the prefix.
                        val newImageKey = if (oldImageKey.startsWith("TICKET:")) {
                            oldImageKey.replace("TICKET", "TICKET_ARTWORK").dropLast(2)
                        } else if (oldImageKey.startsWith("PURCHASED_ITEM:") && oldImageKey.endsWith(":0")) {
                            // Example: "PURCHASED_ITEM:5:0" becomes "PURCHASED_ITEM_PROOF:5";
                            // "PURCHASED_ITEM:5:2" matches no branch and stays unchanged.
                            oldImageKey.replace("PURCHASED_ITEM", "PURCHASED_ITEM_PROOF").dropLast(2)
                        } else if (oldImageKey.startsWith("PURCHASED_ITEM:") && oldImageKey.endsWith(":1")) {
                            oldImageKey.replace("PURCHASED_ITEM", "PURCHASED_ITEM_ARTWORK").dropLast(2)
                        } else {
                            oldImageKey
                        }

                        // Only keys that actually changed are written back, and single quotes are
                        // doubled so the values stay valid SQL string literals.
                        if (newImageKey != oldImageKey) {
                            db.execSQL("UPDATE image_meta SET imageKey = '${newImageKey.replace("'", "''")}' WHERE imageKey = '${oldImageKey.replace("'", "''")}'")
                        }
                    }
                }
                c.close()
            }
            1 -> {
                // Existing rows in both tables start with openUrlInApp = 1; only chat_message rows
                // of type LINK are then set to 0, so preloaded messages keep 1.
                db.execSQL("ALTER TABLE chat_message ADD COLUMN openUrlInApp INTEGER NOT NULL DEFAULT(1)")
                db.execSQL("ALTER TABLE preloaded_chat_message ADD COLUMN openUrlInApp INTEGER NOT NULL DEFAULT(1)")
                db.execSQL("UPDATE chat_message SET openUrlInApp = 0 WHERE type = 'LINK' ")
            }
            2 -> {
                db.execSQL("ALTER TABLE user ADD COLUMN userProfileImageUpdatedAt INTEGER")
            }
            3 -> {
                // The CREATE statement spells the column askedForContactPermission, while the last
                // argument spells it askedForContactPermision; MigrationUtils.replaceColumn
                // decides how each name is used.
                MigrationUtils.replaceColumn(db, "app_user", "CREATE TABLE IF NOT EXISTS `app_user` (`userId` INTEGER, `nickname` TEXT, `dateOfBirth` INTEGER, `countryCode` TEXT, `phoneNumberCountryCode` TEXT, `phoneNumber` TEXT, `apiToken` TEXT, `firebaseToken` TEXT, `askedForCameraPermission` INTEGER, `askedForContactPermission` INTEGER, `askedForLocationPermission` INTEGER, `canReceivePushNotifications` TEXT NOT NULL DEFAULT('UNKNOWN'), `canUseLocationServicesAlways` TEXT NOT NULL DEFAULT('UNKNOWN'), `canUseLocationServicesWhenInUse` TEXT NOT NULL DEFAULT('UNKNOWN'), `canAccessContacts` TEXT NOT NULL DEFAULT('UNKNOWN'), `canAccessCamera` TEXT NOT NULL DEFAULT('UNKNOWN'), `canAccessMedia` TEXT NOT NULL DEFAULT('UNKNOWN'), `hasLocationServicesEnabled` TEXT NOT NULL DEFAULT('UNKNOWN'), `internalAppUserId` INTEGER NOT NULL DEFAULT('UNKNOWN'), PRIMARY KEY(`internalAppUserId`))", "askedForContactPermission", null, "askedForContactPermision")
            }
            4 -> {
                // Publisher, opt-in and opt-out
                StringBuilders.execStatements(
                    db,
                    "CREATE TABLE IF NOT EXISTS 'publisher' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'uuid' TEXT NOT NULL, 'name' TEXT NOT NULL, 'privacyUrl' TEXT) ",
                    "ALTER TABLE show ADD COLUMN publisherId INTEGER NOT NULL DEFAULT(0)",
                    "ALTER TABLE show ADD COLUMN optInText TEXT NOT NULL DEFAULT('') ",
                    "ALTER TABLE show ADD COLUMN optOutText TEXT NOT NULL DEFAULT('') "
                )

                // Image upload
                db.execSQL("ALTER TABLE chat_message ADD COLUMN width INTEGER NOT NULL DEFAULT(0) ")
                // Existing messages get width and height 0, since NOT NULL columns need a default
                // when added to a filled table.
                db.execSQL("ALTER TABLE chat_message ADD COLUMN height INTEGER NOT NULL DEFAULT(0) ")
            }
            5 -> {
                db.execSQL("ALTER TABLE app_user ADD COLUMN askedForReadExternalStoragePermission INTEGER")
            }
            6 -> {
                db.execSQL("ALTER TABLE show ADD COLUMN endDateTime INTEGER NOT NULL DEFAULT(0)")
                db.execSQL("ALTER TABLE show ADD COLUMN displayStartDateTime INTEGER NOT NULL DEFAULT(1)")
                // The update runs after both ALTERs, so every existing show ends up with
                // endDateTime equal to its startDateTime; displayStartDateTime is 1 on all
                // existing rows.
                db.execSQL("UPDATE show SET endDateTime = startDateTime")
            }
            7 -> {
                db.execSQL("ALTER TABLE app_user ADD COLUMN preferredLanguages TEXT")
            }
            8 -> {
                // 1. Create a user_temp copy of the user table
                db.execSQL(("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `phoneNumberCountryCode` TEXT, " +
                        "`phoneNumber` TEXT, `userProfileImageUpdatedAt` INTEGER, PRIMARY KEY(`id`))").replace("`user`", "`user_temp`"))

                val l = ArrayList<String>()

                // Collects the column names of the current user table, so the copy below lists
                // exactly the columns the old table has.
                val c = db.query("pragma table_info(user)")
                while (c.moveToNext()) {
                    val index = c.getColumnIndex("name")
                    if (index >= 0) {
                        l.add(c.getString(index))
                    }
                }
                c.close()

                // Example: columns id, nickname and phoneNumber give "id,nickname,phoneNumber".
                // Every old column must also exist in user_temp or the INSERT fails, and id and
                // nickname must come from the old table because they are NOT NULL without a
                // default.
                val columns = TextUtils.join(",", l)

                db.execSQL(
                    "INSERT INTO user_temp ($columns) " +
                            "SELECT $columns " +
                            "FROM user;"
                )

                // The drop comes before the rename because user_temp cannot take the name user
                // while the old table still holds it.
                db.execSQL("DROP TABLE user;")

                db.execSQL("ALTER TABLE user_temp RENAME TO user;")
            }
            9 -> {
                db.execSQL("ALTER TABLE shop_product ADD COLUMN paymentOptions TEXT NOT NULL DEFAULT('[]')")
                // Existing products first get '[]' from the default and are then set to ["ADYEN"];
                // only rows whose value is exactly '[]' are touched.
                db.execSQL("UPDATE shop_product SET paymentOptions = '[\"ADYEN\"]' WHERE paymentOptions = '[]' ")
            }
            10 -> {
                StringBuilders.execStatements(
                    db,
                    "ALTER TABLE app_user ADD COLUMN appVersion TEXT",
                    "ALTER TABLE app_user ADD COLUMN deviceDescription TEXT",
                    "ALTER TABLE app_user ADD COLUMN appUserDataChanged INTEGER NOT NULL DEFAULT(0)",
                    "ALTER TABLE app_user ADD COLUMN deviceParametersChanged INTEGER NOT NULL DEFAULT(0)"
                )
            }
            11 -> {
                // 1. Create SurveyQuestionOption table
                db.execSQL("CREATE TABLE IF NOT EXISTS `survey_question_option` (`uuid` TEXT NOT NULL, `surveyQuestionId` INTEGER NOT NULL, `value` TEXT NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`surveyQuestionId`) REFERENCES `survey_question`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Indexes the foreign key column, so lookups and cascading deletes by
                // surveyQuestionId do not scan the table.
                db.execSQL("CREATE INDEX `surveyQuestionOptionSurveyQuestionId` ON `survey_question_option` (`surveyQuestionId`)")

                // 2. Parse the "options" of SurveyQuestions into SurveyQuestionOptions
                val c = db.query("SELECT * FROM survey_question where options is not null")
                while (c.moveToNext()) {
                    val idIndex = c.getColumnIndex("id")
                    val optionsIndex = c.getColumnIndex("options")
                    if (idIndex >= 0 && optionsIndex >= 0) {
                        val id = c.getLong(idIndex)
                        val options = c.getString(optionsIndex)
                        // find succeeds if a bracket pair appears anywhere in the text, so this is
                        // only a cheap pre-filter; the JSON parse below has the final say.
                        val pattern = Pattern.compile("\\[.*\\]")

                        if (pattern.matcher(options).find()) {
                            val moshi = Moshi.Builder().build()
                            try {
                                // Reads the options text as a JSON array of strings; elements may
                                // be null because the element type is String?.
                                val parsedOptions = moshi.adapter<List<String?>>(
                                    Types.newParameterizedType(
                                        List::class.java,
                                        String::class.java
                                    ),
                                    emptySet(),
                                    null
                                ).fromJson(options)

                                // Each option becomes a row whose value and name are the option
                                // text and whose sortOrder is its list position. The uuid is built
                                // by appending id*1000+index and zeros to a fixed prefix, then
                                // cutting the result to 36 characters. Example: id 7, index 2
                                // gives 7002, so the uuid is 00000000-aaaa-494b-b750-700200000000.
                                parsedOptions?.forEachIndexed { index, option ->
                                    db.execSQL("INSERT INTO `survey_question_option` (`uuid`, `surveyQuestionId`, `value` , `name` , `sortOrder`) values (SUBSTR('00000000-aaaa-494b-b750-' || ${id * 1000 + index} || '000000000000000', 1, 36), $id, '${option?.replace("'", "''")}', '${option?.replace("'", "''")}', $index)")
                                }
                            } catch (e: IOException) {
                                // Not a JSON list after all: this question gets no options.
                            } catch (e: JsonDataException) {
                            }
                        }
                    }
                }

                // The cursor must be read to the end before step 3, because step 3 removes the
                // options column these rows come from.
                c.close()

                // 3. Remove the "options" column from the SurveyQuestion table
                MigrationUtils.recreateTableWithoutColumns(
                    db,
                    "survey_question",
                    "CREATE TABLE IF NOT EXISTS `survey_question` (`id` INTEGER NOT NULL, `surveyId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `questionType` TEXT NOT NULL, `minimumValue` INTEGER NOT NULL, `maximumValue` INTEGER NOT NULL, `maximumLength` INTEGER NOT NULL, `valueInt` INTEGER, `valueString` TEXT, PRIMARY KEY(`id`))",
                    arrayOf("options")
                )
            }
            12 -> {
                db.execSQL("ALTER TABLE queue_item ADD COLUMN chatMessageId INTEGER")
            }
            13 -> {
                // The rename runs first so that the ADD COLUMN targets the new name; existing
                // images get updatedAt 0.
                db.execSQL("ALTER TABLE ImageMeta RENAME TO image_meta")
                db.execSQL("ALTER TABLE image_meta ADD COLUMN updatedAt INTEGER NOT NULL DEFAULT(0)")
            }
            14 -> {
                // Drops all survey rows and clears survey_question, so the new survey table, keyed
                // by chatMessageId, starts empty.
                db.execSQL("DROP TABLE IF EXISTS survey")
                db.execSQL("CREATE TABLE IF NOT EXISTS 'survey' ('status' TEXT NOT NULL, 'saveDate' INTEGER, 'sendDate' INTEGER, 'chatMessageId' INTEGER NOT NULL, 'id' INTEGER NOT NULL, 'showId' INTEGER NOT NULL, 'name' TEXT NOT NULL, 'body' TEXT NOT NULL, 'sendButtonText' TEXT NOT NULL, 'cancelButtonText' TEXT NOT NULL, 'thankYouMessage' TEXT NOT NULL, PRIMARY KEY('chatMessageId'))")
                db.execSQL("DELETE FROM survey_question")
            }
            15 -> {
                // Only BUTTONS questions that still have the range 0 to 10 are reset to 1 to 1;
                // every other range is left as is.
                db.execSQL("UPDATE survey_question SET minimumValue = 1, maximumValue = 1 WHERE questionType = 'BUTTONS' AND minimumValue = 0 AND maximumValue = 10")
            }
            16 -> {
                // geofence_entity is rebuilt empty, and queue items that point to a geofence are
                // deleted along with it.
                StringBuilders.execStatements(
                    db,
                    "DROP TABLE IF EXISTS geofence_entity",
                    "CREATE TABLE IF NOT EXISTS 'geofence_entity' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'geofenceId' INTEGER NOT NULL, 'chatId' INTEGER NOT NULL, 'name' TEXT NOT NULL, 'city' TEXT NOT NULL, 'country' TEXT NOT NULL, 'latitude' REAL NOT NULL, 'longitude' REAL NOT NULL, 'radius' REAL NOT NULL, 'addEnterEvent' INTEGER NOT NULL, 'addExitEvent' INTEGER NOT NULL, 'enterMessage' TEXT NOT NULL, 'exitMessage' TEXT NOT NULL, 'startDateTime' INTEGER, 'endDateTime' INTEGER)",
                    "DELETE FROM queue_item where geofenceId is not null",
                    "ALTER TABLE chat_message ADD COLUMN sortOrderTimestamp INTEGER NOT NULL DEFAULT(0) "
                )
                // Seeds sortOrderTimestamp from id, so sorting existing messages by it gives the
                // same order as sorting by id.
                db.execSQL("UPDATE chat_message SET sortOrderTimestamp = id ")
                db.execSQL("CREATE TABLE IF NOT EXISTS 'preloaded_chat_message' ('hitDateTime' INTEGER, 'uuid' TEXT NOT NULL, 'chatId' INTEGER NOT NULL, 'sticky' INTEGER NOT NULL, 'fromUserId' INTEGER NOT NULL, 'toUserId' INTEGER NOT NULL, 'messageTime' INTEGER NOT NULL, 'type' TEXT NOT NULL, 'body' TEXT, 'url' TEXT, 'width' INTEGER NOT NULL, 'height' INTEGER NOT NULL, 'origin' TEXT NOT NULL, 'showPushNotification' INTEGER NOT NULL, 'triggerType' TEXT NOT NULL, 'triggerStartDateTime' INTEGER, 'triggerEndDateTime' INTEGER, 'triggerGeofenceId' INTEGER, PRIMARY KEY('uuid'))")
            }
            17 -> {
                // Existing purchased items get a null receiver and the receiverState OPEN.
                db.execSQL("ALTER TABLE purchased_item ADD COLUMN receiver TEXT DEFAULT(null)")
                db.execSQL("ALTER TABLE purchased_item ADD COLUMN receiverState TEXT NOT NULL DEFAULT('OPEN')")
            }
            18 -> {
                // Remove the id column from chat_message and replace the chatMessageId column
                // with chatMessageUuid in queue_item and survey.

                try {
                    // 1. Recreate the chat_message table without the id column
                    MigrationUtils.recreateTableWithoutColumns(
                        db,
                        "chat_message",
                        "CREATE TABLE IF NOT EXISTS 'chat_message' ('sortOrderTimestamp' INTEGER NOT NULL, 'uuid' TEXT NOT NULL, 'chatId' INTEGER NOT NULL, 'sticky' INTEGER NOT NULL, 'fromUserId' INTEGER NOT NULL, 'toUserId' INTEGER NOT NULL, 'messageTime' INTEGER NOT NULL, 'type' TEXT NOT NULL, 'body' TEXT, 'url' TEXT, 'width' INTEGER NOT NULL, 'height' INTEGER NOT NULL, 'origin' TEXT NOT NULL, PRIMARY KEY('uuid'))",
                        arrayOf("id")
                    )
                    // 2. Recreate the queue_item table with chatMessageUuid instead of chatMessageId
                    MigrationUtils.recreateTableWithoutColumns(
                        db,
                        "queue_item",
                        "CREATE TABLE IF NOT EXISTS 'queue_item' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'executeAt' INTEGER NOT NULL, 'createdAt' INTEGER NOT NULL, 'pickUpToken' TEXT, 'status' TEXT NOT NULL, 'chatId' INTEGER, 'message' TEXT, 'userId' INTEGER, 'geofenceId' INTEGER, 'chatMessageUuid' TEXT, 'uuid' TEXT NOT NULL, 'type' TEXT NOT NULL)",
                        arrayOf("chatMessageId")
                    )
                    // 3. Recreate the survey table with chatMessageUuid instead of chatMessageId
                    db.execSQL("DROP TABLE IF EXISTS survey")
                    // Survey rows and survey_question rows are discarded rather than converted, so
                    // no old id ever has to be mapped to a uuid.
                    db.execSQL("CREATE TABLE IF NOT EXISTS 'survey' ('status' TEXT NOT NULL, 'saveDate' INTEGER, 'sendDate' INTEGER, 'chatMessageUuid' TEXT NOT NULL, 'id' INTEGER NOT NULL, 'showId' INTEGER NOT NULL, 'name' TEXT NOT NULL, 'body' TEXT NOT NULL, 'sendButtonText' TEXT NOT NULL, 'cancelButtonText' TEXT NOT NULL, 'thankYouMessage' TEXT NOT NULL, PRIMARY KEY('chatMessageUuid'))")
                    db.execSQL("DELETE FROM survey_question")
                } catch (error: SQLException) {
                    error.printStackTrace()
                }
            }
            19 -> {
                // Add editButtonText and recoverButtonText to Survey
                db.execSQL("ALTER TABLE survey ADD COLUMN editButtonText TEXT NOT NULL DEFAULT('wijzig')")
                db.execSQL("ALTER TABLE survey ADD COLUMN recoverButtonText TEXT NOT NULL DEFAULT('herstel')")
            }
            20 -> {
                // Recreate GeofenceEntity
                StringBuilders.execStatements(
                    db,
                    "DROP TABLE IF EXISTS geofence_entity",
                    "CREATE TABLE IF NOT EXISTS 'geofence_entity' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'geofenceId' INTEGER NOT NULL, 'chatId' INTEGER NOT NULL, 'name' TEXT NOT NULL, 'city' TEXT NOT NULL, 'country' TEXT NOT NULL, 'latitude' REAL NOT NULL, 'longitude' REAL NOT NULL, 'radius' REAL NOT NULL, 'type' TEXT NOT NULL, 'showPushNotification' INTEGER NOT NULL, 'message' TEXT, 'startDateTime' INTEGER, 'endDateTime' INTEGER)",
                    "DELETE FROM queue_item where geofenceId is not null",
                    // Add unreadPreloadedMessages to Chat
                    "ALTER TABLE chat ADD COLUMN unreadPreloadedMessages INTEGER NOT NULL DEFAULT(0)"
                )
            }
            else -> {
                // Add numberOfTicketImages to PurchasedItem
                db.execSQL("ALTER TABLE purchased_item ADD COLUMN numberOfTicketImages INTEGER NOT NULL DEFAULT(0)")
            }
        }
    }
}
