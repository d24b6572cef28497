package app.chat.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model2.Chat
import app.model2.ChatMessage
import app.model2.ImageMeta
import app.model2.ChatStorage
import app.model2.LocalChatState
import app.model2.PublicImage
import app.model2.QueueItem
import app.model2.ShopProduct
import app.model2.Show
import app.model2.Survey
import app.model2.User
import app.event.model.AnonymousSettings
import app.event.model.EventFilter
import app.event.model.FavouriteEventsCache
import app.event.model.ListShortcutsEntity
import app.event.model.NotificationsCache
import app.event.model.ParticipantMultiSportStats
import app.event.model.ParticipantPassings
import app.event.model.ParticipantSplits
import com.squareup.moshi.Types
import converters.JsonConverters
import nu.veldezo.event_core.data.model.Address
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.EventFilterRadius
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.MultiSportStatsItem
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import java.lang.reflect.Type
import java.time.Duration
import java.time.LocalDate

/**
 * Insert-or-replace adapter of the event database tables, one per [kind] (tables in name order,
 * 14 anonymous_settings to 29 race); [dao] is the DAO that owns it. Dates are written as the
 * ISO text [JsonConverters] reads back, enums by name, and nested models and lists as Moshi JSON.
 */
class DatabaseInsertAdapter(
    private val database: RoomDatabase,
    val dao: Any,
    val kind: Int,
) : EntityInsertionAdapter<Any>(database) {

    /** The chat DAOs pass themselves first (kinds 3 show, 4 local_chat_state, 5 chat_message, 9 chat_storage, 11 public_image). */
    constructor(dao: Any, database: RoomDatabase, kind: Int) : this(database, dao, kind)

    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `image_meta` (`imageKey`,`width`,`height`,`format`,`imagePath`,`updatedAt`) VALUES (?,?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `chat` (`id`,`showId`,`adminUserId`,`unreadMessages`,`userIds`,`invitedUserIds`,`invitedPhoneNumbers`,`publicId`) VALUES (?,?,?,?,?,?,?,?)"
        3 -> "INSERT OR REPLACE INTO `show` (`id`,`publisherId`,`name`,`eventType`,`chatNickname`,`startDateTime`,`endDateTime`,`displayStartDateTime`,`venue`,`optInText`,`optOutText`,`useServerSms`,`smsInvitationMessage`,`chatMessageBackgroundColor`,`chatMessageTextColor`,`inviteFriendsEnabled`,`publicId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        4 -> "INSERT OR REPLACE INTO `local_chat_state` (`localChatStateId`,`chatId`,`notDownloadedChatMessages`,`unreadChatMessages`,`unreadInfoMessages`,`lastOpenedTabIndex`,`chatPresenceState`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        5 -> "INSERT OR REPLACE INTO `chat_message` (`uuid`,`chatId`,`sticky`,`fromUserId`,`toUserId`,`messageTime`,`type`,`body`,`buttonText`,`url`,`openUrlInApp`,`width`,`height`,`origin`,`backgroundColor`,`textColor`,`carousel`,`carouselSortOrder`,`title`,`description`,`sortOrder`,`updatedAt`,`localStateFlags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        6 -> "INSERT OR REPLACE INTO `user` (`id`,`nickname`,`phoneNumberCountryCode`,`phoneNumber`,`userProfileImageUpdatedAt`) VALUES (?,?,?,?,?)"
        8 -> "INSERT OR REPLACE INTO `queue_item` (`uuid`,`type`,`id`,`executeAt`,`createdAt`,`pickUpToken`,`status`,`chatId`,`message`,`userId`,`geofenceId`,`chatMessageUuid`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?)"
        9 -> "INSERT OR REPLACE INTO `chat_storage` (`id`,`chatId`,`showId`,`type`,`name`,`value`) VALUES (nullif(?, 0),?,?,?,?,?)"
        11 -> "INSERT OR REPLACE INTO `public_image` (`imageKey`,`url`,`width`,`height`,`format`) VALUES (?,?,?,?,?)"
        10 -> "INSERT OR REPLACE INTO `survey` (`chatMessageUuid`,`id`,`showId`,`hasHeaderImage`,`name`,`body`,`sendButtonText`,`cancelButtonText`,`editButtonText`,`recoverButtonText`,`thankYouMessage`,`showSubmitButton`,`canEdit`,`status`,`saveDate`,`sendDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        12 -> "INSERT OR REPLACE INTO `shop_product` (`uuid`,`typeCode`,`templateCode`,`numberOfImages`,`name`,`description`,`minimumQuantity`,`maximumQuantity`,`startQuantity`,`buyButtonText`,`currency`,`price`,`tax`,`priceInclTax`,`paymentOptions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        14 -> "INSERT OR REPLACE INTO `anonymous_settings` (`eventId`,`settings`) VALUES (?,?)"
        15 -> "INSERT OR REPLACE INTO `article` (`id`,`type`,`image_url`,`title`,`subtitle`,`contents`,`btn_text`,`btn_url`,`published_from`,`featured`,`sponsored`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        16 -> "INSERT OR REPLACE INTO `contact_info` (`id`,`description`,`address`,`phone_number`,`email_address`,`website`,`social_links`) VALUES (?,?,?,?,?,?,?)"
        17 -> "INSERT OR REPLACE INTO `event_filter` (`id`,`query`,`sport`,`date`,`date_after`,`country`,`distance`,`state`,`radius`,`sort_by`,`sort_desc`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        18 -> "INSERT OR REPLACE INTO `events_overview` (`id`,`sports`,`today`,`upcoming`,`finished`,`countries`) VALUES (?,?,?,?,?,?)"
        19 -> "INSERT OR REPLACE INTO `favourite_events_cache` (`id`,`events`) VALUES (?,?)"
        20 -> "INSERT OR REPLACE INTO `list_shortcuts_cache` (`eventId`,`items`) VALUES (?,?)"
        21 -> "INSERT OR REPLACE INTO `live_passing` (`chip_code`,`passing_time`,`speed`,`timeline`,`timeline_name`,`race_id`,`distance_from_start`,`lap`,`delayed_time`,`participant_id`,`participant_first_name`,`participant_last_name`,`participant_chip_code`,`participant_start_number`,`participant_start`,`participant_ranking_start`,`participant_finish_time`,`participant_race_id`,`participant_race_distance`,`participant_current_position`,`participant_gender`,`participant_state`,`participant_positions`,`participant_speed`,`participant_is_following`,`participant_is_linked_participant`,`participant_profile`,`participant_event`,`participant_race`,`participant_last_passing`,`participant_paused_at`,`participant_order`,`participant_gps_enabled`,`participant_can_be_followed`,`participant_tracx_plus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        22 -> "INSERT OR REPLACE INTO `notifications_cache` (`eventId`,`notifications`) VALUES (?,?)"
        23 -> "INSERT OR REPLACE INTO `participant` (`id`,`first_name`,`last_name`,`chip_code`,`start_number`,`start`,`ranking_start`,`finish_time`,`race_id`,`race_distance`,`current_position`,`gender`,`state`,`positions`,`speed`,`is_following`,`is_linked_participant`,`profile`,`event`,`race`,`last_passing`,`paused_at`,`order`,`gps_enabled`,`can_be_followed`,`tracx_plus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        24 -> "INSERT OR REPLACE INTO `participant_multisport_stats` (`participantId`,`stats`) VALUES (?,?)"
        25 -> "INSERT OR REPLACE INTO `participant_passings` (`participantId`,`passings`) VALUES (?,?)"
        26 -> "INSERT OR REPLACE INTO `participant_splits` (`participantId`,`splits`) VALUES (?,?)"
        27 -> "INSERT OR REPLACE INTO `poi_cache` (`eventId`,`raceId`,`pois`) VALUES (?,?,?)"
        28 -> "INSERT OR REPLACE INTO `profile` (`id`,`first_name`,`last_name`,`date_of_birth`,`email`,`country`,`pincode`,`gender`,`avatar_url`,`is_private`,`newsletter`,`event_settings`,`participant`,`following_count`,`followers_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        29 -> "INSERT OR REPLACE INTO `race` (`id`,`name`,`start`,`distance`,`state`,`sport`,`start_type`,`statistics`,`route`,`has_gps_timelines`,`timelines`,`register_url`,`trigger_type`,`average_speed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> throw IllegalStateException("No insert statement for kind $kind")
    }

    /** Binding indexes are 1-based and follow the column order of [createQuery] for the same kind. */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        // The chat tables use the chat database's own converters (dates as epoch milliseconds).
        if (bindChatEntity(statement, entity)) return
        val converters = converters()
        when (kind) {
            14 -> {
                entity as AnonymousSettings
                statement.bindLong(1, entity.eventId)
                statement.bindString(2, converters.fromEventSettings(entity.settings)!!)
            }
            15 -> {
                entity as Article
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.type.name)
                statement.bindNullableString(3, entity.imageUrl)
                statement.bindString(4, entity.title)
                statement.bindString(5, entity.subtitle)
                statement.bindString(6, entity.contents)
                statement.bindNullableString(7, entity.btnText)
                statement.bindNullableString(8, entity.btnUrl)
                statement.bindString(9, converters.toDateString(entity.publishedFrom)!!)
                statement.bindLong(10, if (entity.featured) 1L else 0L)
                statement.bindLong(11, if (entity.sponsored) 1L else 0L)
            }
            16 -> {
                entity as ContactInfo
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.description)
                statement.bindString(3, converters.moshi.adapter(Address::class.java).toJson(entity.address))
                statement.bindNullableString(4, entity.phoneNumber)
                statement.bindNullableString(5, entity.emailAddress)
                statement.bindNullableString(6, entity.website)
                statement.bindString(7, json(converters, listOf(SocialLink::class.java), entity.socialLinks)!!)
            }
            17 -> {
                entity as EventFilter
                statement.bindLong(1, entity.id.toLong())
                statement.bindNullableString(2, entity.query)
                statement.bindNullableString(3, json(converters, listOf(nu.veldezo.event_core.data.model.Sport::class.java), entity.sport))
                statement.bindNullableString(4, entity.date?.let { converters.moshi.adapter(DateRange::class.java).toJson(it) })
                statement.bindNullableString(5, converters.toDateString(entity.date_after))
                statement.bindNullableString(6, entity.country?.alpha2)
                statement.bindNullableString(7, json(converters, listOf(Int::class.javaObjectType), entity.distance))
                statement.bindNullableString(8, json(converters, listOf(RaceState::class.java), entity.state))
                statement.bindNullableString(9, entity.radius?.let { converters.moshi.adapter(EventFilterRadius::class.java).toJson(it) })
                statement.bindNullableString(10, json(converters, listOf(String::class.java), entity.sort_by))
                val sortDesc = entity.sort_desc
                if (sortDesc == null) statement.bindNull(11) else statement.bindLong(11, if (sortDesc) 1L else 0L)
            }
            18 -> {
                entity as EventsOverview
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, json(converters, listOf(SportCount::class.java), entity.sports)!!)
                val collection = converters.moshi.adapter(EventCategoryCollection::class.java)
                statement.bindString(3, collection.toJson(entity.today))
                statement.bindString(4, collection.toJson(entity.upcoming))
                statement.bindString(5, collection.toJson(entity.finished))
                statement.bindString(6, json(converters, listOf(CountryCount::class.java), entity.countries)!!)
            }
            19 -> {
                entity as FavouriteEventsCache<*>
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, json(converters, listOf(nu.veldezo.event_core.data.model.Event::class.java), entity.events)!!)
            }
            20 -> {
                entity as ListShortcutsEntity
                statement.bindLong(1, entity.eventId)
                statement.bindString(2, converters.fromShortcutList(entity.items)!!)
            }
            21 -> {
                entity as LivePassing
                statement.bindString(1, entity.chipCode)
                statement.bindString(2, converters.toDateString(entity.passingTime)!!)
                statement.bindDouble(3, entity.speed)
                statement.bindString(4, converters.moshi.adapter(TimingLoop::class.java).toJson(entity.timeline))
                statement.bindString(5, entity.timelineName)
                statement.bindLong(6, entity.raceId.toLong())
                statement.bindDouble(7, entity.distanceFromStart)
                statement.bindLong(8, entity.lap.toLong())
                val delayed = entity.delayedTime?.let { converters.moshi.adapter(Duration::class.java).toJson(it).toLong() }
                if (delayed == null) statement.bindNull(9) else statement.bindLong(9, delayed)
                bindParticipant(statement, 10, converters, entity.participant)
            }
            22 -> {
                entity as NotificationsCache
                statement.bindLong(1, entity.eventId)
                statement.bindString(2, json(converters, listOf(Notification::class.java), entity.notifications)!!)
            }
            23 -> bindParticipant(statement, 1, converters, entity as Participant)
            24 -> {
                entity as ParticipantMultiSportStats
                statement.bindLong(1, entity.participantId)
                statement.bindString(2, json(converters, listOf(MultiSportStatsItem::class.java), entity.stats)!!)
            }
            25 -> {
                entity as ParticipantPassings
                statement.bindLong(1, entity.participantId)
                statement.bindString(2, json(converters, listOf(ReplayPassing::class.java), entity.passings)!!)
            }
            26 -> {
                entity as ParticipantSplits
                statement.bindLong(1, entity.participantId)
                statement.bindString(2, json(converters, listOf(nu.veldezo.event_core.data.model.SportSplits::class.java), entity.splits)!!)
            }
            27 -> {
                entity as PoiCache
                statement.bindLong(1, entity.eventId)
                statement.bindLong(2, entity.raceId)
                statement.bindString(3, converters.fromPoiList(entity.pois)!!)
            }
            28 -> {
                entity as Profile
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.firstName)
                statement.bindString(3, entity.lastName)
                statement.bindNullableString(4, entity.dateOfBirth?.let { converters.moshi.adapter(LocalDate::class.java).toJson(it) })
                statement.bindNullableString(5, entity.email)
                statement.bindNullableString(6, entity.country)
                statement.bindNullableString(7, entity.pincode)
                statement.bindNullableString(8, entity.gender?.key)
                statement.bindNullableString(9, entity.avatarUrl)
                statement.bindLong(10, if (entity.isPrivate) 1L else 0L)
                statement.bindLong(11, if (entity.newsletter) 1L else 0L)
                statement.bindNullableString(12, converters.fromEventSettings(entity.eventSettings))
                statement.bindNullableString(13, entity.participant?.let { converters.moshi.adapter(Participant::class.java).toJson(it) })
                statement.bindLong(14, entity.followingCount.toLong())
                statement.bindLong(15, entity.followersCount.toLong())
            }
            29 -> {
                entity as Race
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.name)
                statement.bindString(3, converters.toDateString(entity.start)!!)
                statement.bindDouble(4, entity.distance)
                statement.bindString(5, converters.raceStateToJson(entity.state)!!)
                statement.bindString(6, entity.sport.name)
                statement.bindString(7, entity.startType.name)
                statement.bindString(8, converters.moshi.adapter(nu.veldezo.event_core.data.model.RaceStats::class.java).toJson(entity.statistics))
                statement.bindNullableString(9, entity.route?.let { converters.moshi.adapter(app.geojson.FeatureCollectionGeometry::class.java).toJson(it) })
                statement.bindLong(10, if (entity.hasGpsTimelines) 1L else 0L)
                statement.bindString(11, json(converters, listOf(TimingLoop::class.java), entity.timelines)!!)
                statement.bindNullableString(12, entity.registerUrl)
                statement.bindString(13, entity.triggerType.name)
                statement.bindDouble(14, entity.averageSpeed)
            }
            else -> throw IllegalStateException("No insert statement for kind $kind")
        }
    }

    /** Binds the 26 participant columns from [first] on (the participant table, or live_passing's embedded one). */
    private fun bindParticipant(statement: SupportSQLiteStatement, first: Int, converters: JsonConverters, participant: Participant) {
        var i = first
        statement.bindLong(i++, participant.id)
        statement.bindString(i++, participant.firstName)
        statement.bindString(i++, participant.lastName)
        statement.bindNullableString(i++, participant.chipCode)
        statement.bindNullableString(i++, participant.startNumber)
        statement.bindString(i++, converters.toDateString(participant.start)!!)
        statement.bindNullableString(i++, converters.toDateString(participant.rankingStart))
        statement.bindNullableString(i++, converters.encodeTimestamp(participant.finishTime))
        statement.bindLong(i++, participant.raceId)
        statement.bindDouble(i++, participant.raceDistance)
        val position = participant.currentPosition
        if (position == null) statement.bindNull(i++) else statement.bindLong(i++, position.toLong())
        statement.bindNullableString(i++, participant.gender?.key)
        statement.bindString(i++, participant.state.name)
        statement.bindString(i++, converters.encodePositions(participant.positions)!!)
        statement.bindDouble(i++, participant.speed)
        statement.bindLong(i++, if (participant.isFollowing) 1L else 0L)
        statement.bindLong(i++, if (participant.isLinkedParticipant) 1L else 0L)
        statement.bindNullableString(i++, participant.profile?.let { converters.moshi.adapter(ParticipantProfile::class.java).toJson(it) })
        statement.bindNullableString(i++, participant.event?.let { converters.moshi.adapter(ParticipantEvent::class.java).toJson(it) })
        statement.bindNullableString(i++, participant.race?.let { converters.moshi.adapter(Race::class.java).toJson(it) })
        statement.bindNullableString(i++, participant.lastPassing?.let { converters.moshi.adapter(LastPassing::class.java).toJson(it) })
        statement.bindNullableString(i++, converters.encodeTimestamp(participant.pausedAt))
        statement.bindNullableLong(i++, participant.order?.toLong())
        statement.bindNullableBoolean(i++, participant.gpsEnabled)
        statement.bindNullableBoolean(i++, participant.canBeFollowed)
        statement.bindNullableBoolean(i, participant.tracxPlus)
    }

    /** Binds the chat database kinds; false for the event database kinds. */
    private fun bindChatEntity(statement: SupportSQLiteStatement, entity: Any): Boolean {
        when (kind) {
            0 -> {
                // Same columns as the image_meta update (ImageMetaDeleteUpdateAdapter), key first.
                entity as ImageMeta
                statement.bindNullableString(1, ChatConverters.keyToString(entity.imageKey))
                statement.bindLong(2, entity.width)
                statement.bindLong(3, entity.height)
                statement.bindString(4, entity.format)
                statement.bindString(5, entity.imagePath)
                statement.bindLong(6, entity.updatedAt.time)
            }
            2 -> {
                // Same columns and converters as the chat update (EntityUpdateAdapter kind 2).
                entity as Chat
                val chatDao = dao as ChatDao
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.showId)
                statement.bindLong(3, entity.adminUserId)
                statement.bindLong(4, entity.unreadMessages.toLong())
                statement.bindString(5, chatDao.listConverter.delegate.toJson(entity.userIds))
                statement.bindString(6, chatDao.listConverter.delegate.toJson(entity.invitedUserIds))
                statement.bindString(7, chatDao.idListConverter.adapter.toJson(entity.invitedPhoneNumbers))
                statement.bindNullableString(8, entity.publicId)
            }
            10 -> {
                // Same columns as the survey update (EntityUpdateAdapter kind 9).
                entity as Survey
                statement.bindString(1, entity.chatMessageUuid)
                statement.bindLong(2, entity.surveyId)
                statement.bindLong(3, entity.showId)
                statement.bindLong(4, if (entity.dismissible) 1L else 0L)
                statement.bindString(5, entity.name)
                statement.bindString(6, entity.body)
                statement.bindString(7, entity.sendButtonText)
                statement.bindString(8, entity.cancelButtonText)
                statement.bindString(9, entity.editButtonText)
                statement.bindString(10, entity.recoverButtonText)
                statement.bindString(11, entity.thankYouMessage)
                statement.bindLong(12, if (entity.showPushNotification) 1L else 0L)
                statement.bindLong(13, if (entity.active) 1L else 0L)
                statement.bindString(14, entity.status.toString())
                statement.bindNullableLong(15, ChatConverters.toEpochMillis(entity.openedAt))
                statement.bindNullableLong(16, ChatConverters.toEpochMillis(entity.closedAt))
            }
            12 -> {
                // Same columns and converter as the shop_product update (EntityUpdateAdapter kind 1).
                entity as ShopProduct
                statement.bindString(1, entity.uuid)
                statement.bindLong(2, entity.typeCode)
                statement.bindLong(3, entity.templateCode)
                statement.bindLong(4, entity.numberOfImages.toLong())
                statement.bindNullableString(5, entity.name)
                statement.bindNullableString(6, entity.description)
                statement.bindLong(7, entity.minimumQuantity.toLong())
                statement.bindLong(8, entity.maximumQuantity.toLong())
                statement.bindLong(9, entity.startQuantity.toLong())
                statement.bindNullableString(10, entity.buyButtonText)
                statement.bindNullableString(11, entity.currency)
                statement.bindNullableLong(12, entity.price?.toLong())
                statement.bindNullableLong(13, entity.tax?.toLong())
                statement.bindNullableLong(14, entity.priceInclTax?.toLong())
                statement.bindString(15, (dao as ShopProductDao).paymentOptionsConverter.adapter.toJson(entity.paymentOptions))
            }
            3 -> {
                entity as Show
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.publisherId)
                statement.bindString(3, entity.name)
                statement.bindString(4, entity.eventType)
                statement.bindString(5, entity.chatNickname)
                statement.bindLong(6, entity.startDateTime.time)
                statement.bindLong(7, entity.endDateTime.time)
                statement.bindLong(8, if (entity.displayStartDateTime) 1L else 0L)
                statement.bindString(9, entity.venue)
                statement.bindString(10, entity.optInText)
                statement.bindString(11, entity.optOutText)
                statement.bindLong(12, if (entity.useServerSms) 1L else 0L)
                statement.bindString(13, entity.smsInvitationMessage)
                statement.bindString(14, entity.chatMessageBackgroundColor)
                statement.bindString(15, entity.chatMessageTextColor)
                statement.bindLong(16, if (entity.inviteFriendsEnabled) 1L else 0L)
                statement.bindString(17, entity.publicId)
            }
            4 -> {
                entity as LocalChatState
                statement.bindLong(1, entity.localChatStateId)
                statement.bindLong(2, entity.chatId)
                statement.bindLong(3, entity.notDownloadedChatMessages)
                statement.bindLong(4, entity.unreadChatMessages)
                statement.bindLong(5, entity.unreadInfoMessages)
                val tab = entity.lastOpenedTabIndex
                if (tab == null) statement.bindNull(6) else statement.bindLong(6, tab.index.toLong())
                statement.bindString(7, entity.chatPresenceState.name)
            }
            5 -> {
                // Same columns and order as the chat_message update (EntityUpdateAdapter kind 4).
                bindChatMessageColumns(statement, entity as ChatMessage)
            }
            6 -> {
                entity as User
                statement.bindLong(1, entity.id)
                statement.bindString(2, entity.nickname)
                statement.bindNullableString(3, entity.phoneNumberCountryCode)
                statement.bindNullableString(4, entity.phoneNumber)
                statement.bindNullableLong(5, entity.userProfileImageUpdatedAt?.time)
            }
            8 -> {
                // Same columns and order as the queue_item update (EntityUpdateAdapter kind 7); an
                // id of 0 lets SQLite assign the row id.
                entity as QueueItem
                statement.bindString(1, entity.uuid)
                statement.bindString(2, entity.type.toString())
                statement.bindLong(3, entity.id)
                statement.bindLong(4, entity.createdAt.time)
                statement.bindLong(5, entity.updatedAt.time)
                statement.bindNullableString(6, entity.payload)
                statement.bindString(7, entity.state.toString())
                statement.bindNullableLong(8, entity.chatId)
                statement.bindNullableString(9, entity.title)
                statement.bindNullableLong(10, entity.geofenceId)
                statement.bindNullableLong(11, entity.deliveryId)
                statement.bindNullableString(12, entity.lastError)
            }
            9 -> {
                entity as ChatStorage
                statement.bindLong(1, entity.storageId)
                statement.bindLong(2, entity.chatId)
                statement.bindLong(3, entity.showId)
                statement.bindString(4, entity.type.name)
                statement.bindString(5, entity.name)
                statement.bindString(6, entity.value)
            }
            11 -> {
                entity as PublicImage
                statement.bindString(1, entity.imageKey.toString())
                statement.bindString(2, entity.url)
                statement.bindLong(3, entity.width)
                statement.bindLong(4, entity.height)
                statement.bindString(5, entity.format)
            }
            else -> return false
        }
        return true
    }

    private fun converters(): JsonConverters =
        checkNotNull(database.getTypeConverter(JsonConverters::class.java))

    private fun json(converters: JsonConverters, elementTypes: List<Type>, value: List<*>?): String? {
        if (value == null) return null
        val type = Types.newParameterizedType(List::class.java, *elementTypes.toTypedArray())
        return converters.moshi.adapter<List<*>>(type).toJson(value)
    }

    private fun SupportSQLiteStatement.bindNullableString(index: Int, value: String?) {
        if (value == null) bindNull(index) else bindString(index, value)
    }

    private fun SupportSQLiteStatement.bindNullableLong(index: Int, value: Long?) {
        if (value == null) bindNull(index) else bindLong(index, value)
    }

    private fun SupportSQLiteStatement.bindNullableBoolean(index: Int, value: Boolean?) {
        if (value == null) bindNull(index) else bindLong(index, if (value) 1L else 0L)
    }
}

/** Binds the 23 columns of a chat_message row, in the order of the insert and of the update. */
internal fun bindChatMessageColumns(statement: SupportSQLiteStatement, entity2: ChatMessage) {
    val value11 = entity2.uuid
    if (value11 == null) {
        statement.bindNull(1)
    } else {
        statement.bindString(1, value11)
    }
    statement.bindLong(2, entity2.chatId)
    statement.bindLong(3, if (entity2.sticky) 1L else 0L)
    statement.bindLong(4, entity2.fromUserId)
    statement.bindLong(5, entity2.toUserId)
    val timestamp2 = ChatConverters.toEpochMillis(entity2.messageTime)
    if (timestamp2 == null) {
        statement.bindNull(6)
    } else {
        statement.bindLong(6, timestamp2)
    }
    val value12 = entity2.type
    if (value12 == null) {
        statement.bindNull(7)
    } else {
        statement.bindString(7, value12)
    }
    val value13 = entity2.body
    if (value13 == null) {
        statement.bindNull(8)
    } else {
        statement.bindString(8, value13)
    }
    val value14 = entity2.subject
    if (value14 == null) {
        statement.bindNull(9)
    } else {
        statement.bindString(9, value14)
    }
    val value15 = entity2.imageUrl
    if (value15 == null) {
        statement.bindNull(10)
    } else {
        statement.bindString(10, value15)
    }
    statement.bindLong(11, if (entity2.read) 1L else 0L)
    statement.bindLong(12, entity2.attachmentCount.toLong())
    statement.bindLong(13, entity2.visibility.toLong())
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
        statement.bindNull(14)
    } else {
        statement.bindString(14, originName)
    }
    val value16 = entity2.thumbnailUrl
    if (value16 == null) {
        statement.bindNull(15)
    } else {
        statement.bindString(15, value16)
    }
    val value17 = entity2.linkUrl
    if (value17 == null) {
        statement.bindNull(16)
    } else {
        statement.bindString(16, value17)
    }
    val value18 = entity2.caption
    if (value18 == null) {
        statement.bindNull(17)
    } else {
        statement.bindString(17, value18)
    }
    val value19 = entity2.replyToId
    if (value19 == null) {
        statement.bindNull(18)
    } else {
        statement.bindLong(18, value19)
    }
    val value20 = entity2.title
    if (value20 == null) {
        statement.bindNull(19)
    } else {
        statement.bindString(19, value20)
    }
    val value21 = entity2.subtitle
    if (value21 == null) {
        statement.bindNull(20)
    } else {
        statement.bindString(20, value21)
    }
    statement.bindLong(21, entity2.sortOrder.toLong())
    val timestamp3 = ChatConverters.toEpochMillis(entity2.lastModified)
    if (timestamp3 == null) {
        statement.bindNull(22)
    } else {
        statement.bindLong(22, timestamp3)
    }
    statement.bindLong(23, entity2.retryCount.toLong())
}
