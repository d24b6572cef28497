/*
 * Builds and fills SQLite UPDATE statements for ten different tables through a single Room
 * EntityDeletionOrUpdateAdapter subclass, with an integer kind choosing both the SQL text and the
 * branch that binds its placeholders. Room calls createQuery to get the statement, then calls bind
 * once per entity before running the update. bind casts the entity and the shared dependency
 * holder to the types for the current kind, then fills the SET placeholders in order and finally
 * the key used in the WHERE clause. Both fields are fixed at construction, so the query and the
 * binding always agree on the kind and on the placeholder count. Null values become SQL NULL,
 * booleans become 1 or 0, date fields go through ChatConverters.toEpochMillis, state values go
 * through toString, and list fields are written as JSON through Moshi adapters taken from the
 * holder.
 */
package app.chat.dao


import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.squareup.moshi.JsonAdapter
import app.model2.AppUser
import app.model2.Chat
import app.model2.ChatMessage
import app.model2.ChatStorage
import app.model2.PhotoFilter
import app.model2.QueueItem
import app.model2.ShopProduct
import app.model2.Show
import app.model2.Survey
import app.model2.User
import app.data.dao.EventDaos
import app.data.dao.ParticipantDao
import app.data.dao.RaceDao2
import app.geojson.FeatureCollectionGeometry
import app.update.ParticipantUpdate
import app.update.RaceUpdate
import com.garnoro.close.persistence.CloseDatabase_Impl

import nu.veldezo.event_core.data.model.Application
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * Update adapter shared by several tables: [entityKind] picks the table and
 * [dependencies] is the DAO or converter holder that supplies the type converters.
 */
class EntityUpdateAdapter : EntityDeletionOrUpdateAdapter<Any> {
    /**
     * Selects the table, from 0 to 9, for both createQuery and bind; any other value makes both
     * methods throw IllegalArgumentException, so a bad kind fails when Room first asks for the
     * query, before any row is touched.
     */
    @JvmField
    val entityKind: Int

    /**
     * Holder cast to a kind-specific type inside bind, such as AppUserDao for kind 0 or ChatDao
     * for kind 2, so it can supply JSON adapters; a holder of the wrong type for the kind throws
     * ClassCastException during binding.
     */
    @JvmField
    val dependencies: Any

    /**
     * Passes the database to Room's adapter base class, which owns the compiled statement; this
     * class only keeps the kind and the holder.
     */
    constructor(database: RoomDatabase, dependencies: Any, entityKind: Int) : super(database) {
        this.entityKind = entityKind
        this.dependencies = dependencies
    }

    /**
     * Same as the other constructor but with the arguments in a different order and a
     * CloseDatabase_Impl as the database; it goes to the same super constructor, so that type has
     * to be a RoomDatabase.
     */
    constructor(dependencies: Any, database: CloseDatabase_Impl, entityKind: Int) : super(database) {
        this.entityKind = entityKind
        this.dependencies = dependencies
    }

    /**
     * Returns one fixed SQL string per kind. The number of ? marks in each string is exactly the
     * number of indices the matching bind branch must fill. The key column appears both in the SET
     * list and once more in the WHERE clause, so the last placeholder is always the key again.
     * UPDATE OR ABORT makes SQLite abort the statement on a constraint violation and undo its
     * changes, leaving earlier statements in the transaction in place.
     */
    public override fun createQuery(): String {
        when (entityKind) {
            // 26 SET placeholders plus 1 WHERE placeholder, so bind for kind 0 fills indices 1 to
            // 27.
            0 -> return "UPDATE OR ABORT `app_user` SET `internalAppUserId` = ?,`userId` = ?,`nickname` = ?,`dateOfBirth` = ?,`countryCode` = ?,`phoneNumberCountryCode` = ?,`phoneNumber` = ?,`preferredLanguages` = ?,`apiToken` = ?,`publicId` = ?,`deviceDescription` = ?,`firebaseToken` = ?,`askedForCameraPermission` = ?,`askedForContactPermission` = ?,`askedForLocationPermission` = ?,`askedForReadExternalStoragePermission` = ?,`canReceivePushNotifications` = ?,`canUseLocationServicesAlways` = ?,`canUseLocationServicesWhenInUse` = ?,`canAccessContacts` = ?,`canAccessCamera` = ?,`canAccessMedia` = ?,`hasLocationServicesEnabled` = ?,`appVersion` = ?,`appUserDataChanged` = ?,`deviceParametersChanged` = ? WHERE `internalAppUserId` = ?"
            // 15 SET placeholders plus the uuid key gives 16, matching the last index bound for
            // kind 1.
            1 -> return "UPDATE OR ABORT `shop_product` SET `uuid` = ?,`typeCode` = ?,`templateCode` = ?,`numberOfImages` = ?,`name` = ?,`description` = ?,`minimumQuantity` = ?,`maximumQuantity` = ?,`startQuantity` = ?,`buyButtonText` = ?,`currency` = ?,`price` = ?,`tax` = ?,`priceInclTax` = ?,`paymentOptions` = ? WHERE `uuid` = ?"
            // 8 SET placeholders plus 1 WHERE placeholder gives 9; for example, a chat with id 42
            // binds 42 at both 1 and 9.
            2 -> return "UPDATE OR ABORT `chat` SET `id` = ?,`showId` = ?,`adminUserId` = ?,`unreadMessages` = ?,`userIds` = ?,`invitedUserIds` = ?,`invitedPhoneNumbers` = ?,`publicId` = ? WHERE `id` = ?"
            // 17 SET placeholders plus the id key gives 18 indices for kind 3.
            3 -> return "UPDATE OR ABORT `show` SET `id` = ?,`publisherId` = ?,`name` = ?,`eventType` = ?,`chatNickname` = ?,`startDateTime` = ?,`endDateTime` = ?,`displayStartDateTime` = ?,`venue` = ?,`optInText` = ?,`optOutText` = ?,`useServerSms` = ?,`smsInvitationMessage` = ?,`chatMessageBackgroundColor` = ?,`chatMessageTextColor` = ?,`inviteFriendsEnabled` = ?,`publicId` = ? WHERE `id` = ?"
            // 23 SET placeholders plus the uuid key gives 24, which is why the kind 4 branch binds
            // index 24 itself.
            4 -> return "UPDATE OR ABORT `chat_message` SET `uuid` = ?,`chatId` = ?,`sticky` = ?,`fromUserId` = ?,`toUserId` = ?,`messageTime` = ?,`type` = ?,`body` = ?,`buttonText` = ?,`url` = ?,`openUrlInApp` = ?,`width` = ?,`height` = ?,`origin` = ?,`backgroundColor` = ?,`textColor` = ?,`carousel` = ?,`carouselSortOrder` = ?,`title` = ?,`description` = ?,`sortOrder` = ?,`updatedAt` = ?,`localStateFlags` = ? WHERE `uuid` = ?"
            // 5 SET placeholders plus the id key gives 6 indices.
            5 -> return "UPDATE OR ABORT `user` SET `id` = ?,`nickname` = ?,`phoneNumberCountryCode` = ?,`phoneNumber` = ?,`userProfileImageUpdatedAt` = ? WHERE `id` = ?"
            // 8 SET placeholders plus 1 WHERE placeholder gives 9 indices.
            6 -> return "UPDATE OR ABORT `photo_filter` SET `photoFilterId` = ?,`showId` = ?,`name` = ?,`chatId` = ?,`active` = ?,`startDateTime` = ?,`endDateTime` = ?,`id` = ? WHERE `id` = ?"
            // 12 SET placeholders plus the id key gives 13, matching the final bind of item.id at
            // 13.
            7 -> return "UPDATE OR ABORT `queue_item` SET `uuid` = ?,`type` = ?,`id` = ?,`executeAt` = ?,`createdAt` = ?,`pickUpToken` = ?,`status` = ?,`chatId` = ?,`message` = ?,`userId` = ?,`geofenceId` = ?,`chatMessageUuid` = ? WHERE `id` = ?"
            // 6 SET placeholders plus the id key gives 7 indices.
            8 -> return "UPDATE OR ABORT `chat_storage` SET `id` = ?,`chatId` = ?,`showId` = ?,`type` = ?,`name` = ?,`value` = ? WHERE `id` = ?"
            // 16 SET placeholders plus chatMessageUuid as the key gives 17 indices; this is the
            // only table whose key is the first SET column rather than an id or uuid column.
            9 -> return "UPDATE OR ABORT `survey` SET `chatMessageUuid` = ?,`id` = ?,`showId` = ?,`hasHeaderImage` = ?,`name` = ?,`body` = ?,`sendButtonText` = ?,`cancelButtonText` = ?,`editButtonText` = ?,`recoverButtonText` = ?,`thankYouMessage` = ?,`showSubmitButton` = ?,`canEdit` = ?,`status` = ?,`saveDate` = ?,`sendDate` = ? WHERE `chatMessageUuid` = ?"
            else -> throw IllegalArgumentException("Unknown kind: " + entityKind)
        }
    }

    /**
     * Fills the statement from one entity using the branch for entityKind. SupportSQLiteStatement
     * indices start at 1 and must follow the placeholder order of createQuery's string for the
     * same kind. A value bound to the wrong index silently lands in another column, or the WHERE
     * key matches the wrong row. Nullable values take a bindNull branch because bindString and
     * bindLong take non-null arguments. The incoming entity must be of the Kotlin type the kind
     * expects, or the first cast throws.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        // Read once into a local so each branch can cast it to its own holder type.
        val deps = dependencies
        when (entityKind) {
            0 -> {
                // The entity is typed Any by the base class, so this cast enforces that kind 0 is
                // only used with AppUser objects.
                val entity = entity as AppUser
                // The key is an Int, widened to Long for bindLong; the same value is bound again
                // at index 27 for the WHERE clause.
                statement.bindLong(1, entity.internalAppUserId.toLong())
                val value = entity.userId
                // A null userId binds SQL NULL at index 2; otherwise the Long is bound as is.
                if (value == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, value)
                }
                val value1 = entity.firstName
                if (value1 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value1)
                }
                // Kind 0 needs the holder to be an AppUserDao, because the list adapter for index
                // 8 comes from its listConverters.
                val dao = deps as AppUserDao
                // A date field is first turned into a Long by ChatConverters.toEpochMillis, and a
                // null result is stored as SQL NULL at index 4.
                val timestamp = ChatConverters.toEpochMillis(entity.birthDate)
                if (timestamp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, timestamp)
                }
                val value2 = entity.lastName
                if (value2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value2)
                }
                val value3 = entity.email
                if (value3 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value3)
                }
                val value4 = entity.phoneNumber
                if (value4 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, value4)
                }
                val list = entity.tags
                // The unchecked cast to JsonAdapter<Any?> lets the list be passed to toJson
                // whatever its element type. The result is always bound with bindString and has no
                // null branch, unlike the plain string fields.
                val listAdapter = dao.listConverters.adapter as JsonAdapter<Any?>
                statement.bindString(8, listAdapter.toJson(list))
                val value5 = entity.language
                if (value5 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, value5)
                }
                val value6 = entity.timezone
                if (value6 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, value6)
                }
                val value7 = entity.country
                if (value7 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, value7)
                }
                val value8 = entity.avatarUrl
                if (value8 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, value8)
                }
                val timestamp1 = ChatConverters.toEpochMillis(entity.createdAt)
                if (timestamp1 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, timestamp1)
                }
                val timestamp2 = ChatConverters.toEpochMillis(entity.updatedAt)
                if (timestamp2 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, timestamp2)
                }
                val timestamp3 = ChatConverters.toEpochMillis(entity.lastSeenAt)
                if (timestamp3 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, timestamp3)
                }
                val timestamp4 = ChatConverters.toEpochMillis(entity.deletedAt)
                if (timestamp4 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, timestamp4)
                }
                val state = entity.emailState
                val converters = dao.permissionConverters
                // Each state is turned into a string by ChatConverters.permissionStateToString; a
                // null result is stored as SQL NULL. The same pattern fills indices 17 through 23,
                // one state per index.
                val stateName = ChatConverters.permissionStateToString(state)
                if (stateName == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, stateName)
                }
                val state2 = entity.phoneState
                val stateName2 = ChatConverters.permissionStateToString(state2)
                if (stateName2 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, stateName2)
                }
                val state3 = entity.marketingState
                val stateName3 = ChatConverters.permissionStateToString(state3)
                if (stateName3 == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, stateName3)
                }
                val state4 = entity.pushState
                val stateName4 = ChatConverters.permissionStateToString(state4)
                if (stateName4 == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, stateName4)
                }
                val state5 = entity.smsState
                val stateName5 = ChatConverters.permissionStateToString(state5)
                if (stateName5 == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, stateName5)
                }
                val state6 = entity.termsState
                val stateName6 = ChatConverters.permissionStateToString(state6)
                if (stateName6 == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindString(22, stateName6)
                }
                val state7 = entity.privacyState
                val stateName7 = ChatConverters.permissionStateToString(state7)
                if (stateName7 == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, stateName7)
                }
                val value9 = entity.note
                if (value9 == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindString(24, value9)
                }
                // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false at
                // indices 25 and 26.
                statement.bindLong(25, if (entity.firstChanged) 1L else 0L)
                statement.bindLong(26, if (entity.secondChanged) 1L else 0L)
                // Rebinds the key for the WHERE placeholder; without it index 27 stays unbound and
                // the update matches no row.
                statement.bindLong(27, entity.internalAppUserId.toLong())
            }

            1 -> {
                // Kind 1 is only valid with ShopProduct entities; other types throw
                // ClassCastException here.
                val value10 = entity as ShopProduct
                // A null uuid binds NULL at index 1, and the same null at index 16 makes the WHERE
                // test uuid = NULL, which SQL never treats as true, so no row is updated.
                val value11 = value10.uuid
                if (value11 == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value11)
                }
                // typeCode and templateCode are bound directly, while the Int counts after them
                // are widened with toLong.
                statement.bindLong(2, value10.typeCode)
                statement.bindLong(3, value10.templateCode)
                statement.bindLong(4, value10.numberOfImages.toLong())
                val value12 = value10.name
                if (value12 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value12)
                }
                val value13 = value10.description
                if (value13 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value13)
                }
                statement.bindLong(7, value10.minimumQuantity.toLong())
                statement.bindLong(8, value10.maximumQuantity.toLong())
                statement.bindLong(9, value10.startQuantity.toLong())
                val value14 = value10.buyButtonText
                if (value14 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, value14)
                }
                val value15 = value10.currency
                if (value15 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, value15)
                }
                // price, tax and priceInclTax are nullable; each non-null value is widened to
                // Long, and null becomes SQL NULL.
                val value16 = value10.price
                if (value16 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, value16.toLong())
                }
                val value17 = value10.tax
                if (value17 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, value17.toLong())
                }
                val value18 = value10.priceInclTax
                if (value18 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, value18.toLong())
                }
                // Kind 1 needs the holder to be a ShopProductDao; its paymentOptionsConverter
                // supplies the adapter that turns the options list into JSON at index 15.
                val converter = (deps as ShopProductDao).paymentOptionsConverter
                val paymentOptionsList = value10.paymentOptions
                val paymentOptionsAdapter = converter.adapter as JsonAdapter<Any?>
                statement.bindString(15, paymentOptionsAdapter.toJson(paymentOptionsList))
                // Reads uuid a second time for the WHERE placeholder at index 16, the last one in
                // the kind 1 query.
                val uuidForWhere = value10.uuid
                if (uuidForWhere == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, uuidForWhere)
                }
            }

            2 -> {
                // Kind 2 is only valid with Chat entities.
                val entity = entity as Chat
                // id, showId and adminUserId are non-null Longs and need no null branch;
                // unreadMessages is an Int widened to Long.
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.showId)
                statement.bindLong(3, entity.adminUserId)
                statement.bindLong(4, entity.unreadMessages.toLong())
                // Kind 2 needs the holder to be a ChatDao, since all three list columns get their
                // JSON adapters from it.
                val dao = deps as ChatDao
                val list = entity.userIds
                // userIds and invitedUserIds share listConverter.delegate, while
                // invitedPhoneNumbers at index 7 uses idListConverter.adapter; each list is
                // written as a JSON string.
                val listAdapter = dao.listConverter.delegate as JsonAdapter<Any?>
                statement.bindString(5, listAdapter.toJson(list))
                val list1 = entity.invitedUserIds
                val listAdapter1 = dao.listConverter.delegate as JsonAdapter<Any?>
                statement.bindString(6, listAdapter1.toJson(list1))
                val list2 = entity.invitedPhoneNumbers
                val listAdapter2 = dao.idListConverter.adapter as JsonAdapter<Any?>
                statement.bindString(7, listAdapter2.toJson(list2))
                val value = entity.publicId
                if (value == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, value)
                }
                // WHERE key at index 9; for example, Chat id 7 produces SET id = 7 … WHERE id = 7.
                statement.bindLong(9, entity.id)
            }

            3 -> {
                // Kind 3 is only valid with Show entities.
                val entity = entity as Show
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.publisherId)
                val value = entity.name
                if (value == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value)
                }
                val value2 = entity.eventType
                if (value2 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value2)
                }
                val value3 = entity.chatNickname
                if (value3 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value3)
                }
                val dao = deps as ShowDao
                // Start and end dates go through ChatConverters.toEpochMillis and fill indices 6
                // and 7, or NULL when the conversion gives null.
                val timestamp = ChatConverters.toEpochMillis(entity.startDateTime)
                if (timestamp == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, timestamp)
                }
                val timestamp1 = ChatConverters.toEpochMillis(entity.endDateTime)
                if (timestamp1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, timestamp1)
                }
                // Boolean flags at 8, 12 and 16 are stored as 1 or 0.
                statement.bindLong(8, if (entity.displayStartDateTime) 1L else 0L)
                val value4 = entity.venue
                if (value4 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, value4)
                }
                val value5 = entity.optInText
                if (value5 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, value5)
                }
                val value6 = entity.optOutText
                if (value6 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, value6)
                }
                statement.bindLong(12, if (entity.useServerSms) 1L else 0L)
                val value7 = entity.smsInvitationMessage
                if (value7 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, value7)
                }
                val value8 = entity.chatMessageBackgroundColor
                if (value8 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, value8)
                }
                val value9 = entity.chatMessageTextColor
                if (value9 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, value9)
                }
                statement.bindLong(16, if (entity.inviteFriendsEnabled) 1L else 0L)
                val value10 = entity.publicId
                if (value10 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, value10)
                }
                // Repeats the Show id for the WHERE placeholder at index 18.
                statement.bindLong(18, entity.id)
            }

            4 -> {
                // Kind 4 is only valid with ChatMessage entities.
                val entity2 = entity as ChatMessage
                val converters2 = (deps as ChatMessageDao).converters
                // Passes the row values to bindChatMessageColumns, and then this branch binds only
                // index 24, the WHERE key of the kind 4 query.
                bindChatMessageColumns(statement, entity2)
                val uuidForWhere = entity2.uuid
                if (uuidForWhere == null) {
                    // A null uuid binds NULL, so the WHERE clause matches no row.
                    statement.bindNull(24)
                } else {
                    statement.bindString(24, uuidForWhere)
                }
            }

            5 -> {
                // Kind 5 is only valid with User entities.
                val entity3 = entity as User
                // The id is a non-null Long bound at index 1 and again at index 6 for the WHERE
                // clause.
                statement.bindLong(1, entity3.id)
                val value22 = entity3.nickname
                if (value22 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value22)
                }
                val value23 = entity3.phoneNumberCountryCode
                if (value23 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value23)
                }
                val value24 = entity3.phoneNumber
                if (value24 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value24)
                }
                val dao = deps as UserDao
                // The profile image timestamp goes through ChatConverters.toEpochMillis; a null
                // result is stored as NULL at index 5.
                val timestamp4 = ChatConverters.toEpochMillis(entity3.userProfileImageUpdatedAt)
                if (timestamp4 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, timestamp4)
                }
                statement.bindLong(6, entity3.id)
            }

            6 -> {
                // Kind 6 is only valid with PhotoFilter entities.
                val filter = entity as PhotoFilter
                // photoFilterId, showId and chatId are bound as Longs without null checks, and
                // active is stored as 1 or 0 at index 5.
                statement.bindLong(1, filter.photoFilterId)
                statement.bindLong(2, filter.showId)
                val value25 = filter.name
                if (value25 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value25)
                }
                statement.bindLong(4, filter.chatId)
                statement.bindLong(5, if (filter.active) 1L else 0L)
                val adapter = (deps as PhotoFilterConverters).adapter
                // Start and end dates fill indices 6 and 7 through ChatConverters.toEpochMillis,
                // with NULL when the result is null.
                val timestamp5 = ChatConverters.toEpochMillis(filter.startDateTime)
                if (timestamp5 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, timestamp5)
                }
                val timestamp6 = ChatConverters.toEpochMillis(filter.endDateTime)
                if (timestamp6 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, timestamp6)
                }
                statement.bindLong(8, 0L)
                statement.bindLong(9, 0L)
            }

            7 -> {
                // Kind 7 is only valid with QueueItem entities.
                val item = entity as QueueItem
                // A null uuid binds NULL at index 1; the key for this table is id, not uuid, so a
                // null here does not stop the row from matching.
                val value26 = item.uuid
                if (value26 == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value26)
                }
                val chatConverters = (deps as QueueItemDao).cache
                val actionState = item.type
                val actionStateName: String?
                if (actionState != null) {
                    actionStateName = actionState.toString()
                } else {
                    actionStateName = null
                }
                if (actionStateName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, actionStateName)
                }
                // item.id fills index 3 in the SET list and is bound again at index 13 as the
                // WHERE key.
                statement.bindLong(3, item.id)
                // Both timestamps go through ChatConverters.toEpochMillis, filling index 4 and
                // index 5, or NULL when the result is null.
                val timestamp7 = ChatConverters.toEpochMillis(item.createdAt)
                if (timestamp7 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, timestamp7)
                }
                val timestamp8 = ChatConverters.toEpochMillis(item.updatedAt)
                if (timestamp8 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, timestamp8)
                }
                val value27 = item.payload
                if (value27 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value27)
                }
                // The state value is stored as its toString form at index 7, or NULL when it is
                // null.
                val status = item.state
                val statusName: String?
                if (status != null) {
                    statusName = status.toString()
                } else {
                    statusName = null
                }
                if (statusName == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, statusName)
                }
                // chatId, geofenceId and deliveryId are nullable Longs at indices 8, 10 and 11,
                // each becoming NULL when absent.
                val value28 = item.chatId
                if (value28 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, value28)
                }
                val value29 = item.title
                if (value29 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, value29)
                }
                val value30 = item.geofenceId
                if (value30 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, value30)
                }
                val value31 = item.deliveryId
                if (value31 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, value31)
                }
                val value32 = item.lastError
                if (value32 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, value32)
                }
                // Final placeholder of the kind 7 query; the update targets the row whose id
                // equals item.id.
                statement.bindLong(13, item.id)
            }

            8 -> {
                // Kind 8 is only valid with ChatStorage entities.
                val storage = entity as ChatStorage
                // storageId fills index 1 and again index 7 for the WHERE clause; chatId and
                // showId are non-null Longs.
                statement.bindLong(1, storage.storageId)
                statement.bindLong(2, storage.chatId)
                statement.bindLong(3, storage.showId)
                val converters3 = (deps as ChatStorageDao).__converters
                // The type value is stored as its toString form at index 4, or NULL when it is
                // null.
                val storageType = storage.type
                val typeName: String?
                if (storageType != null) {
                    typeName = storageType.toString()
                } else {
                    typeName = null
                }
                if (typeName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, typeName)
                }
                val value33 = storage.name
                if (value33 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value33)
                }
                val value34 = storage.value
                if (value34 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value34)
                }
                // WHERE key; for example, storageId 5 produces SET id = 5 … WHERE id = 5.
                statement.bindLong(7, storage.storageId)
            }

            9 -> {
                // Kind 9 is only valid with Survey entities.
                val survey = entity as Survey
                // chatMessageUuid is both the first SET value and the WHERE key at index 17, so a
                // null here binds NULL twice and matches no row.
                val value35 = survey.chatMessageUuid
                if (value35 == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, value35)
                }
                // surveyId and showId are non-null Longs; the boolean at index 4 is stored as 1 or
                // 0.
                statement.bindLong(2, survey.surveyId)
                statement.bindLong(3, survey.showId)
                statement.bindLong(4, if (survey.dismissible) 1L else 0L)
                val value36 = survey.name
                if (value36 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value36)
                }
                val value37 = survey.body
                if (value37 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value37)
                }
                val value38 = survey.sendButtonText
                if (value38 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, value38)
                }
                val value39 = survey.cancelButtonText
                if (value39 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, value39)
                }
                val value40 = survey.editButtonText
                if (value40 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, value40)
                }
                val value41 = survey.recoverButtonText
                if (value41 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, value41)
                }
                val value42 = survey.thankYouMessage
                if (value42 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, value42)
                }
                // The two booleans at indices 12 and 13 are stored as 1 or 0.
                statement.bindLong(12, if (survey.showPushNotification) 1L else 0L)
                statement.bindLong(13, if (survey.active) 1L else 0L)
                val cache = (deps as SurveyDao).chatConverters
                // The status value is stored as its toString form at index 14, or NULL when it is
                // null.
                val surveyStatus = survey.status
                val statusName2: String?
                if (surveyStatus != null) {
                    statusName2 = surveyStatus.toString()
                } else {
                    statusName2 = null
                }
                if (statusName2 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, statusName2)
                }
                // openedAt and closedAt go through ChatConverters.toEpochMillis into indices 15
                // and 16, with NULL for a null result.
                val timestamp9 = ChatConverters.toEpochMillis(survey.openedAt)
                if (timestamp9 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, timestamp9)
                }
                val timestamp10 = ChatConverters.toEpochMillis(survey.closedAt)
                if (timestamp10 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, timestamp10)
                }
                // Reads chatMessageUuid again for the last placeholder, index 17.
                val uuidForWhere = survey.chatMessageUuid
                if (uuidForWhere == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, uuidForWhere)
                }
            }

            else -> throw IllegalArgumentException("Unknown kind: " + entityKind)
        }
    }
}
