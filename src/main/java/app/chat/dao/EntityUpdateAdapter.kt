package app.chat.dao

import Ea.r_2
import O2.v_2
import chatconverters.ChatConverters
import app.model2.AppUser
import app.model2.Chat
import app.model2.ChatMessage
import app.model2.ChatStorage
import app.model2.PhotoFilter
import app.model2.QueueItem
import app.model2.ShopProduct
import app.model2.Show
import app.model2.Survey
import app.model2.User2
import app.data.dao.EventDaos
import app.data.dao.ParticipantDao
import app.data.dao.RaceDao2
import app.geojson.FeatureCollectionGeometry
import app.update.ParticipantUpdate
import app.update.RaceUpdate
import time.DateConverter

import com.garnoro.close.persistence.CloseDatabase_Impl

import nu.veldezo.event_core.data.model.Application
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.TimingLoop
import com.squareup.moshi.Types

/**
 * Update adapter shared by several tables: [entityKind] picks the table and
 * [dependencies] is the DAO or converter holder that supplies the type converters.
 */
class EntityUpdateAdapter : O2.k_2 {
    /**
     * Selects both the SQL text returned by c() and the binding branch used in m(). The two must
     * always agree on the table.
     */
    @JvmField
    val entityKind: Int

    /**
     * Holder for the converters used by the branch matching entityKind. Each branch casts it to
     * its own type, so a mismatched holder throws ClassCastException on the first bind.
     */
    @JvmField
    val dependencies: Any

    /**
     * Both constructors differ only in argument order and database type. The second argument to
     * super is always 0.
     */
    constructor(database: v_2, dependencies: Any, entityKind: Int) : super(database, 0) {
        this.entityKind = entityKind
        this.dependencies = dependencies
    }

    constructor(dependencies: Any, database: CloseDatabase_Impl, entityKind: Int) : super(database, 0) {
        this.entityKind = entityKind
        this.dependencies = dependencies
    }

    /**
     * Each statement lists every column once in SET and ends with one WHERE key. The placeholder
     * count must equal the highest index bound in the matching branch of m(). For example,
     * app_user has 26 SET placeholders plus the key, so 27 in all.
     */
    public override fun c(): String {
        when (entityKind) {
            0 -> return "UPDATE OR ABORT `app_user` SET `internalAppUserId` = ?,`userId` = ?,`nickname` = ?,`dateOfBirth` = ?,`countryCode` = ?,`phoneNumberCountryCode` = ?,`phoneNumber` = ?,`preferredLanguages` = ?,`apiToken` = ?,`publicId` = ?,`deviceDescription` = ?,`firebaseToken` = ?,`askedForCameraPermission` = ?,`askedForContactPermission` = ?,`askedForLocationPermission` = ?,`askedForReadExternalStoragePermission` = ?,`canReceivePushNotifications` = ?,`canUseLocationServicesAlways` = ?,`canUseLocationServicesWhenInUse` = ?,`canAccessContacts` = ?,`canAccessCamera` = ?,`canAccessMedia` = ?,`hasLocationServicesEnabled` = ?,`appVersion` = ?,`appUserDataChanged` = ?,`deviceParametersChanged` = ? WHERE `internalAppUserId` = ?"
            1 -> return "UPDATE OR ABORT `shop_product` SET `uuid` = ?,`typeCode` = ?,`templateCode` = ?,`numberOfImages` = ?,`name` = ?,`description` = ?,`minimumQuantity` = ?,`maximumQuantity` = ?,`startQuantity` = ?,`buyButtonText` = ?,`currency` = ?,`price` = ?,`tax` = ?,`priceInclTax` = ?,`paymentOptions` = ? WHERE `uuid` = ?"
            2 -> return "UPDATE OR ABORT `chat` SET `id` = ?,`showId` = ?,`adminUserId` = ?,`unreadMessages` = ?,`userIds` = ?,`invitedUserIds` = ?,`invitedPhoneNumbers` = ?,`publicId` = ? WHERE `id` = ?"
            3 -> return "UPDATE OR ABORT `show` SET `id` = ?,`publisherId` = ?,`name` = ?,`eventType` = ?,`chatNickname` = ?,`startDateTime` = ?,`endDateTime` = ?,`displayStartDateTime` = ?,`venue` = ?,`optInText` = ?,`optOutText` = ?,`useServerSms` = ?,`smsInvitationMessage` = ?,`chatMessageBackgroundColor` = ?,`chatMessageTextColor` = ?,`inviteFriendsEnabled` = ?,`publicId` = ? WHERE `id` = ?"
            4 -> return "UPDATE OR ABORT `chat_message` SET `uuid` = ?,`chatId` = ?,`sticky` = ?,`fromUserId` = ?,`toUserId` = ?,`messageTime` = ?,`type` = ?,`body` = ?,`buttonText` = ?,`url` = ?,`openUrlInApp` = ?,`width` = ?,`height` = ?,`origin` = ?,`backgroundColor` = ?,`textColor` = ?,`carousel` = ?,`carouselSortOrder` = ?,`title` = ?,`description` = ?,`sortOrder` = ?,`updatedAt` = ?,`localStateFlags` = ? WHERE `uuid` = ?"
            5 -> return "UPDATE OR ABORT `user` SET `id` = ?,`nickname` = ?,`phoneNumberCountryCode` = ?,`phoneNumber` = ?,`userProfileImageUpdatedAt` = ? WHERE `id` = ?"
            6 -> return "UPDATE OR ABORT `photo_filter` SET `photoFilterId` = ?,`showId` = ?,`name` = ?,`chatId` = ?,`active` = ?,`startDateTime` = ?,`endDateTime` = ?,`id` = ? WHERE `id` = ?"
            7 -> return "UPDATE OR ABORT `queue_item` SET `uuid` = ?,`type` = ?,`id` = ?,`executeAt` = ?,`createdAt` = ?,`pickUpToken` = ?,`status` = ?,`chatId` = ?,`message` = ?,`userId` = ?,`geofenceId` = ?,`chatMessageUuid` = ? WHERE `id` = ?"
            8 -> return "UPDATE OR ABORT `chat_storage` SET `id` = ?,`chatId` = ?,`showId` = ?,`type` = ?,`name` = ?,`value` = ? WHERE `id` = ?"
            9 -> return "UPDATE OR ABORT `survey` SET `chatMessageUuid` = ?,`id` = ?,`showId` = ?,`hasHeaderImage` = ?,`name` = ?,`body` = ?,`sendButtonText` = ?,`cancelButtonText` = ?,`editButtonText` = ?,`recoverButtonText` = ?,`thankYouMessage` = ?,`showSubmitButton` = ?,`canEdit` = ?,`status` = ?,`saveDate` = ?,`sendDate` = ? WHERE `chatMessageUuid` = ?"
            // This is the only statement without OR ABORT. SQLite's default conflict resolution is
            // ABORT, so constraint violations behave the same way.
            10 -> return "UPDATE `event` SET `id` = ?,`name` = ?,`image_url` = ?,`logo_url` = ?,`timeline_welcome_image_url` = ?,`timeline_welcome_title` = ?,`timeline_welcome_text` = ?,`tracking_image_url` = ?,`live_tracking_title` = ?,`live_tracking_text` = ?,`date_from` = ?,`color_primary` = ?,`color_secondary` = ?,`color_primary_dark` = ?,`color_secondary_dark` = ?,`city` = ?,`country` = ?,`latitude` = ?,`longitude` = ?,`description` = ?,`all_sports` = ?,`state` = ?,`register_url` = ?,`website` = ?,`active_runner_count` = ?,`application` = ?,`is_favorite` = ?,`privacy_policy_url` = ?,`terms_conditions_url` = ?,`selfie_overlay_type` = ?,`results_url` = ?,`features` = ?,`access_denied` = ?,`hide_country_option` = ?,`external_link` = ?,`close_code` = ? WHERE `id` = ?"
            // Any entityKind outside 0..11, including negative values, falls to the race
            // statement. m() makes the same choice.
            11 -> return "UPDATE OR ABORT `participant` SET `id` = ?,`first_name` = ?,`last_name` = ?,`chip_code` = ?,`start_number` = ?,`start` = ?,`finish_time` = ?,`race_id` = ?,`race_distance` = ?,`current_position` = ?,`gender` = ?,`state` = ?,`positions` = ?,`speed` = ?,`is_following` = ?,`last_passing` = ?,`is_linked_participant` = ?,`gps_enabled` = ?,`paused_at` = ?,`tracx_plus` = ? WHERE `id` = ?"
            else -> return "UPDATE OR ABORT `race` SET `id` = ?,`name` = ?,`start` = ?,`distance` = ?,`state` = ?,`route` = ?,`timelines` = ?,`has_gps_timelines` = ? WHERE `id` = ?"
        }
    }

    public override fun m(statement: T2.k_2, entity: Any) {
        val deps = dependencies
        when (entityKind) {
            // Table app_user has 27 placeholders. Index 27 repeats internalAppUserId as the WHERE
            // key.
            0 -> {
                val entity = entity as AppUser
                statement.s(1, entity.internalAppUserId)
                val value = entity.userId
                if (value == null) {
                    statement.K(2)
                } else {
                    statement.s(2, value)
                }
                val value1 = entity.firstName
                if (value1 == null) {
                    statement.K(3)
                } else {
                    statement.k(3, value1)
                }
                // The cast requires dependencies to be an AppUserDao. Otherwise this branch throws
                // before any later column is bound.
                val dao = deps as AppUserDao
                val timestamp = DateConverter.toEpochMillis(entity.birthDate)
                if (timestamp == null) {
                    statement.K(4)
                } else {
                    statement.s(4, timestamp)
                }
                val value2 = entity.lastName
                if (value2 == null) {
                    statement.K(5)
                } else {
                    statement.k(5, value2)
                }
                val value3 = entity.email
                if (value3 == null) {
                    statement.K(6)
                } else {
                    statement.k(6, value3)
                }
                val value4 = entity.phoneNumber
                if (value4 == null) {
                    statement.K(7)
                } else {
                    statement.k(7, value4)
                }
                val list = entity.tags
                // The list converter is always called, so a list value is bound here even when the
                // list is empty. A NULL is never bound at index 8.
                val listAdapter = dao.listConverters.adapter as r_2
                statement.k(8, listAdapter.f(list))
                val value5 = entity.language
                if (value5 == null) {
                    statement.K(9)
                } else {
                    statement.k(9, value5)
                }
                val value6 = entity.timezone
                if (value6 == null) {
                    statement.K(10)
                } else {
                    statement.k(10, value6)
                }
                val value7 = entity.country
                if (value7 == null) {
                    statement.K(11)
                } else {
                    statement.k(11, value7)
                }
                val value8 = entity.avatarUrl
                if (value8 == null) {
                    statement.K(12)
                } else {
                    statement.k(12, value8)
                }
                val timestamp1 = DateConverter.toEpochMillis(entity.createdAt)
                if (timestamp1 == null) {
                    statement.K(13)
                } else {
                    statement.s(13, timestamp1)
                }
                val timestamp2 = DateConverter.toEpochMillis(entity.updatedAt)
                if (timestamp2 == null) {
                    statement.K(14)
                } else {
                    statement.s(14, timestamp2)
                }
                val timestamp3 = DateConverter.toEpochMillis(entity.lastSeenAt)
                if (timestamp3 == null) {
                    statement.K(15)
                } else {
                    statement.s(15, timestamp3)
                }
                val timestamp4 = DateConverter.toEpochMillis(entity.deletedAt)
                if (timestamp4 == null) {
                    statement.K(16)
                } else {
                    statement.s(16, timestamp4)
                }
                val state = entity.emailState
                val converters = dao.permissionConverters
                // Each permission state goes through the same converter. A null result from the
                // converter stores NULL instead of text.
                val stateName = ChatConverters.permissionStateToString(state)
                if (stateName == null) {
                    statement.K(17)
                } else {
                    statement.k(17, stateName)
                }
                val state2 = entity.phoneState
                val stateName2 = ChatConverters.permissionStateToString(state2)
                if (stateName2 == null) {
                    statement.K(18)
                } else {
                    statement.k(18, stateName2)
                }
                val state3 = entity.marketingState
                val stateName3 = ChatConverters.permissionStateToString(state3)
                if (stateName3 == null) {
                    statement.K(19)
                } else {
                    statement.k(19, stateName3)
                }
                val state4 = entity.pushState
                val stateName4 = ChatConverters.permissionStateToString(state4)
                if (stateName4 == null) {
                    statement.K(20)
                } else {
                    statement.k(20, stateName4)
                }
                val state5 = entity.smsState
                val stateName5 = ChatConverters.permissionStateToString(state5)
                if (stateName5 == null) {
                    statement.K(21)
                } else {
                    statement.k(21, stateName5)
                }
                val state6 = entity.termsState
                val stateName6 = ChatConverters.permissionStateToString(state6)
                if (stateName6 == null) {
                    statement.K(22)
                } else {
                    statement.k(22, stateName6)
                }
                val state7 = entity.privacyState
                val stateName7 = ChatConverters.permissionStateToString(state7)
                if (stateName7 == null) {
                    statement.K(23)
                } else {
                    statement.k(23, stateName7)
                }
                val value9 = entity.note
                if (value9 == null) {
                    statement.K(24)
                } else {
                    statement.k(24, value9)
                }
                // Booleans are stored as 1 or 0 because SQLite has no boolean column type.
                statement.s(25, if (entity.firstChanged) 1L else 0L)
                statement.s(26, if (entity.secondChanged) 1L else 0L)
                // WHERE key. It is the same value as index 1, so the primary key never changes
                // through this statement.
                statement.s(27, entity.internalAppUserId)
            }

            // Table shop_product has 16 placeholders, and uuid at index 16 is the WHERE key.
            1 -> {
                val value10 = entity as ShopProduct
                val value11 = value10.uuid
                if (value11 == null) {
                    statement.K(1)
                } else {
                    statement.k(1, value11)
                }
                statement.s(2, value10.typeCode)
                statement.s(3, value10.templateCode)
                statement.s(4, value10.numberOfImages.toLong())
                val value12 = value10.name
                if (value12 == null) {
                    statement.K(5)
                } else {
                    statement.k(5, value12)
                }
                val value13 = value10.description
                if (value13 == null) {
                    statement.K(6)
                } else {
                    statement.k(6, value13)
                }
                statement.s(7, value10.minimumQuantity.toLong())
                statement.s(8, value10.maximumQuantity.toLong())
                statement.s(9, value10.startQuantity.toLong())
                val value14 = value10.buyButtonText
                if (value14 == null) {
                    statement.K(10)
                } else {
                    statement.k(10, value14)
                }
                val value15 = value10.currency
                if (value15 == null) {
                    statement.K(11)
                } else {
                    statement.k(11, value15)
                }
                val value16 = value10.price
                if (value16 == null) {
                    statement.K(12)
                } else {
                    // The price fields are bound as integers through toLong(). Any fractional part
                    // the source type can carry is lost at this point.
                    statement.s(12, value16.toLong())
                }
                val value17 = value10.tax
                if (value17 == null) {
                    statement.K(13)
                } else {
                    statement.s(13, value17.toLong())
                }
                val value18 = value10.priceInclTax
                if (value18 == null) {
                    statement.K(14)
                } else {
                    statement.s(14, value18.toLong())
                }
                val converter = (deps as ShopProductDao).paymentOptionsConverter
                val paymentOptionsList = value10.paymentOptions
                val paymentOptionsAdapter = converter.adapter as r_2
                // Index 15 always receives the converter's output, even for an empty list.
                statement.k(15, paymentOptionsAdapter.f(paymentOptionsList))
                // When uuid is null, the WHERE clause compares against NULL. In SQL that
                // comparison is never true, so no row is updated.
                val uuidForWhere = value10.uuid
                if (uuidForWhere == null) {
                    statement.K(16)
                } else {
                    statement.k(16, uuidForWhere)
                }
            }

            // Table chat has 9 placeholders, and id at index 9 is the WHERE key.
            2 -> {
                val entity = entity as Chat
                statement.s(1, entity.id)
                statement.s(2, entity.showId)
                statement.s(3, entity.adminUserId)
                statement.s(4, entity.unreadMessages.toLong())
                val dao = deps as ChatDao
                val list = entity.userIds
                // userIds and invitedUserIds share one converter. invitedPhoneNumbers uses a
                // different one.
                val listAdapter = dao.listConverter.delegate as r_2
                statement.k(5, listAdapter.f(list))
                val list1 = entity.invitedUserIds
                val listAdapter1 = dao.listConverter.delegate as r_2
                statement.k(6, listAdapter1.f(list1))
                val list2 = entity.invitedPhoneNumbers
                val listAdapter2 = dao.idListConverter.adapter as r_2
                statement.k(7, listAdapter2.f(list2))
                val value = entity.publicId
                if (value == null) {
                    statement.K(8)
                } else {
                    statement.k(8, value)
                }
                statement.s(9, entity.id)
            }

            // Table show has 18 placeholders. showId fills both the id column and the WHERE key.
            3 -> {
                val entity = entity as Show
                statement.s(1, entity.showId)
                statement.s(2, entity.publisherId)
                val value = entity.name
                if (value == null) {
                    statement.K(3)
                } else {
                    statement.k(3, value)
                }
                val value2 = entity.eventType
                if (value2 == null) {
                    statement.K(4)
                } else {
                    statement.k(4, value2)
                }
                val value3 = entity.chatNickname
                if (value3 == null) {
                    statement.K(5)
                } else {
                    statement.k(5, value3)
                }
                val dao = deps as ShowDao
                val timestamp = DateConverter.toEpochMillis(entity.startDateTime)
                if (timestamp == null) {
                    statement.K(6)
                } else {
                    statement.s(6, timestamp)
                }
                val timestamp1 = DateConverter.toEpochMillis(entity.endDateTime)
                if (timestamp1 == null) {
                    statement.K(7)
                } else {
                    statement.s(7, timestamp1)
                }
                statement.s(8, if (entity.displayStartDateTime) 1L else 0L)
                val value4 = entity.venue
                if (value4 == null) {
                    statement.K(9)
                } else {
                    statement.k(9, value4)
                }
                val value5 = entity.optInText
                if (value5 == null) {
                    statement.K(10)
                } else {
                    statement.k(10, value5)
                }
                val value6 = entity.optOutText
                if (value6 == null) {
                    statement.K(11)
                } else {
                    statement.k(11, value6)
                }
                statement.s(12, if (entity.useServerSms) 1L else 0L)
                val value7 = entity.smsInvitationMessage
                if (value7 == null) {
                    statement.K(13)
                } else {
                    statement.k(13, value7)
                }
                val value8 = entity.chatMessageBackgroundColor
                if (value8 == null) {
                    statement.K(14)
                } else {
                    statement.k(14, value8)
                }
                val value9 = entity.chatMessageTextColor
                if (value9 == null) {
                    statement.K(15)
                } else {
                    statement.k(15, value9)
                }
                statement.s(16, if (entity.inviteFriendsEnabled) 1L else 0L)
                val value10 = entity.publicId
                if (value10 == null) {
                    statement.K(17)
                } else {
                    statement.k(17, value10)
                }
                statement.s(18, entity.showId)
            }

            // Table chat_message has 24 placeholders, and uuid at index 24 is the WHERE key. A
            // null uuid updates no rows.
            4 -> {
                val entity2 = entity as ChatMessage
                val value11 = entity2.uuid
                if (value11 == null) {
                    statement.K(1)
                } else {
                    statement.k(1, value11)
                }
                statement.s(2, entity2.chatId)
                statement.s(3, if (entity2.sticky) 1L else 0L)
                statement.s(4, entity2.fromUserId)
                statement.s(5, entity2.toUserId)
                val converters2 = (deps as ChatMessageDao).converters
                val timestamp2 = DateConverter.toEpochMillis(entity2.messageTime)
                if (timestamp2 == null) {
                    statement.K(6)
                } else {
                    statement.s(6, timestamp2)
                }
                val value12 = entity2.type
                if (value12 == null) {
                    statement.K(7)
                } else {
                    statement.k(7, value12)
                }
                val value13 = entity2.body
                if (value13 == null) {
                    statement.K(8)
                } else {
                    statement.k(8, value13)
                }
                val value14 = entity2.subject
                if (value14 == null) {
                    statement.K(9)
                } else {
                    statement.k(9, value14)
                }
                val value15 = entity2.imageUrl
                if (value15 == null) {
                    statement.K(10)
                } else {
                    statement.k(10, value15)
                }
                statement.s(11, if (entity2.read) 1L else 0L)
                statement.s(12, entity2.attachmentCount.toLong())
                statement.s(13, entity2.visibility.toLong())
                // Enum-like values are stored through toString(). A null origin stays NULL rather
                // than being stored as the text "null".
                val chatOrigin = entity2.origin
                val originName: String?
                if (chatOrigin != null) {
                    originName = chatOrigin.toString()
                } else {
                    originName = null
                }
                if (originName == null) {
                    statement.K(14)
                } else {
                    statement.k(14, originName)
                }
                val value16 = entity2.thumbnailUrl
                if (value16 == null) {
                    statement.K(15)
                } else {
                    statement.k(15, value16)
                }
                val value17 = entity2.linkUrl
                if (value17 == null) {
                    statement.K(16)
                } else {
                    statement.k(16, value17)
                }
                val value18 = entity2.caption
                if (value18 == null) {
                    statement.K(17)
                } else {
                    statement.k(17, value18)
                }
                val value19 = entity2.replyToId
                if (value19 == null) {
                    statement.K(18)
                } else {
                    statement.s(18, value19)
                }
                val value20 = entity2.title
                if (value20 == null) {
                    statement.K(19)
                } else {
                    statement.k(19, value20)
                }
                val value21 = entity2.subtitle
                if (value21 == null) {
                    statement.K(20)
                } else {
                    statement.k(20, value21)
                }
                statement.s(21, entity2.sortOrder.toLong())
                val timestamp3 = DateConverter.toEpochMillis(entity2.lastModified)
                if (timestamp3 == null) {
                    statement.K(22)
                } else {
                    statement.s(22, timestamp3)
                }
                statement.s(23, entity2.retryCount.toLong())
                val uuidForWhere = entity2.uuid
                if (uuidForWhere == null) {
                    statement.K(24)
                } else {
                    statement.k(24, uuidForWhere)
                }
            }

            // Table user has 6 placeholders, and id at index 6 is the WHERE key.
            5 -> {
                val entity3 = entity as User2
                statement.s(1, entity3.id)
                val value22 = entity3.nickname
                if (value22 == null) {
                    statement.K(2)
                } else {
                    statement.k(2, value22)
                }
                val value23 = entity3.phoneNumberCountryCode
                if (value23 == null) {
                    statement.K(3)
                } else {
                    statement.k(3, value23)
                }
                val value24 = entity3.phoneNumber
                if (value24 == null) {
                    statement.K(4)
                } else {
                    statement.k(4, value24)
                }
                val dao = deps as UserDao
                val timestamp4 = DateConverter.toEpochMillis(entity3.userProfileImageUpdatedAt)
                if (timestamp4 == null) {
                    statement.K(5)
                } else {
                    statement.s(5, timestamp4)
                }
                statement.s(6, entity3.id)
            }

            // Table photo_filter has 9 placeholders. Indexes 8 and 9 are bound to the constant 0
            // rather than to a field of the filter.
            6 -> {
                val filter = entity as PhotoFilter
                statement.s(1, filter.photoFilterId)
                statement.s(2, filter.showId)
                val value25 = filter.name
                if (value25 == null) {
                    statement.K(3)
                } else {
                    statement.k(3, value25)
                }
                statement.s(4, filter.chatId)
                statement.s(5, if (filter.active) 1L else 0L)
                val adapter = (deps as PhotoFilterConverters).adapter
                val timestamp5 = DateConverter.toEpochMillis(filter.startDateTime)
                if (timestamp5 == null) {
                    statement.K(6)
                } else {
                    statement.s(6, timestamp5)
                }
                val timestamp6 = DateConverter.toEpochMillis(filter.endDateTime)
                if (timestamp6 == null) {
                    statement.K(7)
                } else {
                    statement.s(7, timestamp6)
                }
                statement.s(8, 0L)
                statement.s(9, 0L)
            }

            // Table queue_item has 13 placeholders. The WHERE key is item.id at index 13, not
            // uuid.
            7 -> {
                val item = entity as QueueItem
                val value26 = item.uuid
                if (value26 == null) {
                    statement.K(1)
                } else {
                    statement.k(1, value26)
                }
                val chatConverters = (deps as QueueItemDao).cache
                // type and state are stored as their toString() text. When either is null, NULL is
                // bound instead.
                val actionState = item.type
                val actionStateName: String?
                if (actionState != null) {
                    actionStateName = actionState.toString()
                } else {
                    actionStateName = null
                }
                if (actionStateName == null) {
                    statement.K(2)
                } else {
                    statement.k(2, actionStateName)
                }
                statement.s(3, item.id)
                val timestamp7 = DateConverter.toEpochMillis(item.createdAt)
                if (timestamp7 == null) {
                    statement.K(4)
                } else {
                    statement.s(4, timestamp7)
                }
                val timestamp8 = DateConverter.toEpochMillis(item.updatedAt)
                if (timestamp8 == null) {
                    statement.K(5)
                } else {
                    statement.s(5, timestamp8)
                }
                val value27 = item.payload
                if (value27 == null) {
                    statement.K(6)
                } else {
                    statement.k(6, value27)
                }
                val status = item.state
                val statusName: String?
                if (status != null) {
                    statusName = status.toString()
                } else {
                    statusName = null
                }
                if (statusName == null) {
                    statement.K(7)
                } else {
                    statement.k(7, statusName)
                }
                // Nullable numeric ids are stored as NULL, never as 0, so "absent" and "zero" stay
                // distinguishable.
                val value28 = item.chatId
                if (value28 == null) {
                    statement.K(8)
                } else {
                    statement.s(8, value28)
                }
                val value29 = item.title
                if (value29 == null) {
                    statement.K(9)
                } else {
                    statement.k(9, value29)
                }
                val value30 = item.geofenceId
                if (value30 == null) {
                    statement.K(10)
                } else {
                    statement.s(10, value30)
                }
                val value31 = item.deliveryId
                if (value31 == null) {
                    statement.K(11)
                } else {
                    statement.s(11, value31)
                }
                val value32 = item.lastError
                if (value32 == null) {
                    statement.K(12)
                } else {
                    statement.k(12, value32)
                }
                statement.s(13, item.id)
            }

            // Table chat_storage has 7 placeholders, and storageId fills both index 1 and the
            // WHERE key.
            8 -> {
                val storage = entity as ChatStorage
                statement.s(1, storage.storageId)
                statement.s(2, storage.chatId)
                statement.s(3, storage.showId)
                val converters3 = (deps as ChatStorageDao).converters
                val storageType = storage.type
                val typeName: String?
                if (storageType != null) {
                    typeName = storageType.toString()
                } else {
                    typeName = null
                }
                if (typeName == null) {
                    statement.K(4)
                } else {
                    statement.k(4, typeName)
                }
                val value33 = storage.name
                if (value33 == null) {
                    statement.K(5)
                } else {
                    statement.k(5, value33)
                }
                val value34 = storage.value
                if (value34 == null) {
                    statement.K(6)
                } else {
                    statement.k(6, value34)
                }
                statement.s(7, storage.storageId)
            }

            // Table survey has 17 placeholders. chatMessageUuid is the WHERE key, so a null value
            // updates no rows.
            9 -> {
                val survey = entity as Survey
                val value35 = survey.chatMessageUuid
                if (value35 == null) {
                    statement.K(1)
                } else {
                    statement.k(1, value35)
                }
                statement.s(2, survey.surveyId)
                statement.s(3, survey.showId)
                statement.s(4, if (survey.dismissible) 1L else 0L)
                val value36 = survey.name
                if (value36 == null) {
                    statement.K(5)
                } else {
                    statement.k(5, value36)
                }
                val value37 = survey.body
                if (value37 == null) {
                    statement.K(6)
                } else {
                    statement.k(6, value37)
                }
                val value38 = survey.sendButtonText
                if (value38 == null) {
                    statement.K(7)
                } else {
                    statement.k(7, value38)
                }
                val value39 = survey.cancelButtonText
                if (value39 == null) {
                    statement.K(8)
                } else {
                    statement.k(8, value39)
                }
                val value40 = survey.editButtonText
                if (value40 == null) {
                    statement.K(9)
                } else {
                    statement.k(9, value40)
                }
                val value41 = survey.recoverButtonText
                if (value41 == null) {
                    statement.K(10)
                } else {
                    statement.k(10, value41)
                }
                val value42 = survey.thankYouMessage
                if (value42 == null) {
                    statement.K(11)
                } else {
                    statement.k(11, value42)
                }
                statement.s(12, if (survey.showPushNotification) 1L else 0L)
                statement.s(13, if (survey.active) 1L else 0L)
                val cache = (deps as SurveyDao).cache
                val surveyStatus = survey.status
                val statusName2: String?
                if (surveyStatus != null) {
                    statusName2 = surveyStatus.toString()
                } else {
                    statusName2 = null
                }
                if (statusName2 == null) {
                    statement.K(14)
                } else {
                    statement.k(14, statusName2)
                }
                val timestamp9 = DateConverter.toEpochMillis(survey.openedAt)
                if (timestamp9 == null) {
                    statement.K(15)
                } else {
                    statement.s(15, timestamp9)
                }
                val timestamp10 = DateConverter.toEpochMillis(survey.closedAt)
                if (timestamp10 == null) {
                    statement.K(16)
                } else {
                    statement.s(16, timestamp10)
                }
                val uuidForWhere = survey.chatMessageUuid
                if (uuidForWhere == null) {
                    statement.K(17)
                } else {
                    statement.k(17, uuidForWhere)
                }
            }

            // Table event has 37 placeholders. eventId is widened to Long for both index 1 and the
            // WHERE key.
            10 -> {
                val event = entity as Event
                val eventId = event.eventId
                statement.s(1, eventId.toLong())
                // eventName is bound with no null check, so it must be non-null.
                statement.k(2, event.eventName)
                val imageUrl = event.imageUrl
                if (imageUrl == null) {
                    statement.K(3)
                } else {
                    statement.k(3, imageUrl)
                }
                val logoUrl = event.logoUrl
                if (logoUrl == null) {
                    statement.K(4)
                } else {
                    statement.k(4, logoUrl)
                }
                val welcomeImageUrl = event.timelineWelcomeImageUrl
                if (welcomeImageUrl == null) {
                    statement.K(5)
                } else {
                    statement.k(5, welcomeImageUrl)
                }
                val welcomeTitle = event.timelineWelcomeTitle
                if (welcomeTitle == null) {
                    statement.K(6)
                } else {
                    statement.k(6, welcomeTitle)
                }
                val welcomeText = event.timelineWelcomeText
                if (welcomeText == null) {
                    statement.K(7)
                } else {
                    statement.k(7, welcomeText)
                }
                val trackingImageUrl = event.trackingImageUrl
                if (trackingImageUrl == null) {
                    statement.K(8)
                } else {
                    statement.k(8, trackingImageUrl)
                }
                val trackingTitle = event.liveTrackingTitle
                if (trackingTitle == null) {
                    statement.K(9)
                } else {
                    statement.k(9, trackingTitle)
                }
                val trackingText = event.liveTrackingText
                if (trackingText == null) {
                    statement.K(10)
                } else {
                    statement.k(10, trackingText)
                }
                val dao = deps as EventDaos
                val converterLazy = EventDaos.getConverter(dao)
                // dateFrom is stored as text produced by the converter, not as epoch millis like
                // the chat tables.
                val datetimeEpoch = converterLazy.toDbString(event.dateFrom)
                if (datetimeEpoch == null) {
                    statement.K(11)
                } else {
                    statement.k(11, datetimeEpoch)
                }
                val colorPrimary = event.colorPrimary
                if (colorPrimary == null) {
                    statement.K(12)
                } else {
                    statement.k(12, colorPrimary)
                }
                val colorSecondary = event.colorSecondary
                if (colorSecondary == null) {
                    statement.K(13)
                } else {
                    statement.k(13, colorSecondary)
                }
                val colorPrimaryDark = event.colorPrimaryDark
                if (colorPrimaryDark == null) {
                    statement.K(14)
                } else {
                    statement.k(14, colorPrimaryDark)
                }
                val colorSecondaryDark = event.colorSecondaryDark
                if (colorSecondaryDark == null) {
                    statement.K(15)
                } else {
                    statement.k(15, colorSecondaryDark)
                }
                val city = event.city
                if (city == null) {
                    statement.K(16)
                } else {
                    statement.k(16, city)
                }
                val helper = dao.secondaryConverter.value
                val country = event.country
                // Only the country's alpha2 code is stored. A null country and a null code both
                // give NULL.
                val alpha2 = country?.alpha2
                if (alpha2 == null) {
                    statement.K(17)
                } else {
                    statement.k(17, alpha2)
                }
                val latitude = event.latitude
                if (latitude == null) {
                    statement.K(18)
                } else {
                    // Coordinates are stored as REAL. NULL means the location is unknown, which is
                    // different from 0.0.
                    statement.I(latitude, 18)
                }
                val longitude = event.longitude
                if (longitude == null) {
                    statement.K(19)
                } else {
                    statement.I(longitude, 19)
                }
                val description = event.description
                if (description == null) {
                    statement.K(20)
                } else {
                    statement.k(20, description)
                }
                val converters4 = dao.jsonConverter.value
                val sports = event.allSports
                // The sports list is encoded as one text value by the JSON converter. A null
                // result stores NULL.
                val sportsJson = converters4.encodeSports(sports)
                if (sportsJson == null) {
                    statement.K(21)
                } else {
                    statement.k(21, sportsJson)
                }
                val eventState = event.state
                val stateName3 = eventState?.name
                if (stateName3 == null) {
                    statement.K(22)
                } else {
                    statement.k(22, stateName3)
                }
                val registerUrl = event.registerUrl
                if (registerUrl == null) {
                    statement.K(23)
                } else {
                    statement.k(23, registerUrl)
                }
                val value43 = event.website
                if (value43 == null) {
                    statement.K(24)
                } else {
                    statement.k(24, value43)
                }
                val activeRunnerCount = event.activeRunnerCount
                if (activeRunnerCount == null) {
                    statement.K(25)
                } else {
                    statement.s(25, activeRunnerCount.toLong())
                }
                val app = event.application
                val appJson = if (app != null) {
                    // Application is serialized to JSON with Moshi. Moshi is only used when the
                    // value is non-null, so NULL marks an absent application.
                    converters4.moshi.a(Application::class.java).f(app)
                } else {
                    null
                }
                if (appJson == null) {
                    statement.K(26)
                } else {
                    statement.k(26, appJson)
                }
                statement.s(27, if (event.isFavorite) 1L else 0L)
                val privacyPolicyUrl = event.privacyPolicyUrl
                if (privacyPolicyUrl == null) {
                    statement.K(28)
                } else {
                    statement.k(28, privacyPolicyUrl)
                }
                val termsConditionsUrl = event.termsConditionsUrl
                if (termsConditionsUrl == null) {
                    statement.K(29)
                } else {
                    statement.k(29, termsConditionsUrl)
                }
                val overlayType = event.selfieOverlayType
                if (overlayType == null) {
                    statement.K(30)
                } else {
                    // The overlay type goes through the converter only when it is present. Absence
                    // is bound as NULL before conversion.
                    val overlayName = EventDaos.overlayTypeToString(dao, overlayType)
                    statement.k(30, overlayName)
                }
                val resultsUrl = event.resultsUrl
                if (resultsUrl == null) {
                    statement.K(31)
                } else {
                    statement.k(31, resultsUrl)
                }
                val features = event.features
                val featuresJson = converters4.encodeFeatures(features)
                if (featuresJson == null) {
                    statement.K(32)
                } else {
                    statement.k(32, featuresJson)
                }
                statement.s(33, if (event.accessDenied) 1L else 0L)
                statement.s(34, if (event.hideCountryOption) 1L else 0L)
                val externalLink = event.externalLink
                if (externalLink == null) {
                    statement.K(35)
                } else {
                    statement.k(35, externalLink)
                }
                val closeCode = event.closeCode
                if (closeCode == null) {
                    statement.K(36)
                } else {
                    statement.k(36, closeCode)
                }
                statement.s(37, eventId.toLong())
            }

            // Table participant has 21 placeholders, and id at index 21 is the WHERE key.
            11 -> {
                val update = entity as ParticipantUpdate
                val participantId = update.id
                statement.s(1, participantId)
                // The first and last names are bound without null checks, so ParticipantUpdate
                // must supply non-null values.
                statement.k(2, update.firstName)
                statement.k(3, update.lastName)
                val chipCode = update.chipCode
                if (chipCode == null) {
                    statement.K(4)
                } else {
                    statement.k(4, chipCode)
                }
                val startNumber = update.startNumber
                if (startNumber == null) {
                    statement.K(5)
                } else {
                    statement.k(5, startNumber)
                }
                val dao = deps as ParticipantDao
                val converterLazy = ParticipantDao.getConverters(dao)
                val datetimeEpoch = converterLazy.toDbString(update.start)
                if (datetimeEpoch == null) {
                    statement.K(6)
                } else {
                    statement.k(6, datetimeEpoch)
                }
                // finishTime and pausedAt are encoded as text by the converter. A null result
                // stores NULL.
                val finishTime = dao.converters.value.encodeTimestamp(update.finishTime)
                if (finishTime == null) {
                    statement.K(7)
                } else {
                    statement.k(7, finishTime)
                }
                statement.s(8, update.raceId)
                statement.I(update.raceDistance, 9)
                val currentPosition = update.currentPosition
                if (currentPosition == null) {
                    statement.K(10)
                } else {
                    statement.s(10, currentPosition.toLong())
                }
                val helper = dao.helperLazy.value
                val gender = update.gender
                val key = gender?.key
                if (key == null) {
                    statement.K(11)
                } else {
                    statement.k(11, key)
                }
                // state is always bound as text. The converter must return a non-null name for
                // every state.
                val stateName4 = ParticipantDao.stateName(dao, update.state)
                statement.k(12, stateName4)
                val positions = dao.converters.value.encodePositions(update.positions)
                if (positions == null) {
                    statement.K(13)
                } else {
                    statement.k(13, positions)
                }
                // speed is widened to Double and stored as REAL.
                statement.I(update.speed.toDouble(), 14)
                statement.s(15, if (update.isFollowing) 1L else 0L)
                val converters5 = dao.converters.value
                val lastPassing = update.lastPassing
                val lastPassingJson = if (lastPassing != null) {
                    converters5.moshi.a(LastPassing::class.java).f(lastPassing)
                } else {
                    null
                }
                if (lastPassingJson == null) {
                    statement.K(16)
                } else {
                    statement.k(16, lastPassingJson)
                }
                statement.s(17, if (update.isLinkedParticipant) 1L else 0L)
                val gpsEnabled = update.gpsEnabled
                // Nullable booleans keep three states: true is stored as 1, false as 0, and null
                // as NULL.
                val gpsEnabledInt = if (gpsEnabled != null) {
                    if (gpsEnabled) 1 else 0
                } else {
                    null
                }
                if (gpsEnabledInt == null) {
                    statement.K(18)
                } else {
                    statement.s(18, gpsEnabledInt.toLong())
                }
                val pausedAtEpoch = dao.converters.value.encodeTimestamp(update.pausedAt)
                if (pausedAtEpoch == null) {
                    statement.K(19)
                } else {
                    statement.k(19, pausedAtEpoch)
                }
                val tracxPlus = update.tracxPlus
                val tracxPlusInt = if (tracxPlus != null) {
                    if (tracxPlus) 1 else 0
                } else {
                    null
                }
                if (tracxPlusInt == null) {
                    statement.K(20)
                } else {
                    statement.s(20, tracxPlusInt.toLong())
                }
                statement.s(21, participantId)
            }

            else -> {
                // Any other entityKind lands here and requires a RaceUpdate with a RaceDao2
                // holder. Table race has 9 placeholders, and id at index 9 is the WHERE key.
                val update2 = entity as RaceUpdate
                val raceId = update2.id
                statement.s(1, raceId)
                statement.k(2, update2.name)
                val dao = deps as RaceDao2
                val converterLazy = RaceDao2.getSettingsDao(dao)
                val datetimeEpoch = converterLazy.toDbString(update2.start)
                if (datetimeEpoch == null) {
                    statement.K(3)
                } else {
                    statement.k(3, datetimeEpoch)
                }
                statement.I(update2.distance, 4)
                val helper = dao.settingsDao.value
                val raceState = update2.state
                val stateName5 = raceState?.name
                if (stateName5 == null) {
                    statement.K(5)
                } else {
                    statement.k(5, stateName5)
                }
                val route = update2.route
                val routeJson = if (route != null) {
                    // The route GeoJSON is serialized with Moshi only when present. Otherwise NULL
                    // is bound.
                    helper.moshi.a(FeatureCollectionGeometry::class.java).f(route)
                } else {
                    null
                }
                if (routeJson == null) {
                    statement.K(6)
                } else {
                    statement.k(6, routeJson)
                }
                val timelines = update2.timelines
                // A parameterized List<TimingLoop> type is built so Moshi picks a list adapter
                // rather than a raw one.
                val listType = Types.newParameterizedType(java.util.List::class.java, TimingLoop::class.java)
                val moshiAdapter = helper.moshi.b(listType, Ga.e_2.a, null)
                // timelines is bound without a null branch, so an empty list is stored as its JSON
                // encoding rather than NULL.
                statement.k(7, moshiAdapter.f(timelines))
                statement.s(8, if (update2.hasGpsTimelines) 1L else 0L)
                statement.s(9, raceId)
            }
        }
    }
}
