/*
 * Writes Event rows into the `event` table through Room's EntityInsertionAdapter, which compiles
 * the SQL from createQuery and calls bind once per entity before running the statement. The kind
 * chosen at construction only decides what happens on a key conflict. Both bind branches fill the
 * same 36 placeholders in the same column order. Nullable properties become SQL NULL, booleans
 * become 1 or 0, and dates, country, sports, state, application, features and overlay type are
 * first turned into strings by the converter objects reached through converters.
 */
package app.data.dao

import androidx.room.EntityInsertionAdapter

import androidx.sqlite.db.SupportSQLiteStatement

import androidx.room.RoomDatabase

import nu.veldezo.event_core.data.model.Event

/**
 * Entities are typed as Any, so passing the wrong type to an insert call is not caught at compile
 * time; it fails with a ClassCastException at the cast in bind.
 */
class EventInsertAdapter(
    db: RoomDatabase,
    val converters: EventDaos,
    // 0 inserts or replaces, any other value does a plain insert
    val kind: Int,
) : EntityInsertionAdapter<Any>(db) {
    
    /**
     * Because kind is a val, the query text is fixed for the adapter's lifetime; getting both
     * insert behaviours needs two instances.
     */
    override fun createQuery(): String = when (kind) {
        // With OR REPLACE, a key collision makes SQLite delete the old row and insert this one, so
        // every column is overwritten. For example, if event 42 is stored with is_favorite 1 and
        // is re-inserted from an Event whose isFavorite is false, it ends up stored with 0.
        0 -> "INSERT OR REPLACE INTO `event` (`id`,`name`,`image_url`,`logo_url`,`timeline_welcome_image_url`,`timeline_welcome_title`,`timeline_welcome_text`,`tracking_image_url`,`live_tracking_title`,`live_tracking_text`,`date_from`,`color_primary`,`color_secondary`,`color_primary_dark`,`color_secondary_dark`,`city`,`country`,`latitude`,`longitude`,`description`,`all_sports`,`state`,`register_url`,`website`,`active_runner_count`,`application`,`is_favorite`,`privacy_policy_url`,`terms_conditions_url`,`selfie_overlay_type`,`results_url`,`features`,`access_denied`,`hide_country_option`,`external_link`,`close_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT INTO `event` (`id`,`name`,`image_url`,`logo_url`,`timeline_welcome_image_url`,`timeline_welcome_title`,`timeline_welcome_text`,`tracking_image_url`,`live_tracking_title`,`live_tracking_text`,`date_from`,`color_primary`,`color_secondary`,`color_primary_dark`,`color_secondary_dark`,`city`,`country`,`latitude`,`longitude`,`description`,`all_sports`,`state`,`register_url`,`website`,`active_runner_count`,`application`,`is_favorite`,`privacy_policy_url`,`terms_conditions_url`,`selfie_overlay_type`,`results_url`,`features`,`access_denied`,`hide_country_option`,`external_link`,`close_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Placeholder indices are 1-based and follow the column order in createQuery. Adding, removing
     * or reordering a column means changing both query strings and both branches together.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) = when (kind) {
        // This branch binds exactly the same values as the else branch; only the SQL chosen by
        // createQuery differs.
        0 -> {
            // After this smart cast, entity is an Event for the rest of the block; any other type
            // throws here before anything is bound.
            entity as Event
            // id and name are bound with no null check. From index 3 on, a null property binds SQL
            // NULL rather than an empty string.
            statement.bindLong(1, entity.eventId)
            statement.bindString(2, entity.eventName)
            if (entity.imageUrl == null) statement.bindNull(3) else statement.bindString(3, entity.imageUrl)
            if (entity.logoUrl == null) statement.bindNull(4) else statement.bindString(4, entity.logoUrl)
            if (entity.timelineWelcomeImageUrl == null) statement.bindNull(5) else statement.bindString(5, entity.timelineWelcomeImageUrl)
            if (entity.timelineWelcomeTitle == null) statement.bindNull(6) else statement.bindString(6, entity.timelineWelcomeTitle)
            if (entity.timelineWelcomeText == null) statement.bindNull(7) else statement.bindString(7, entity.timelineWelcomeText)
            if (entity.trackingImageUrl == null) statement.bindNull(8) else statement.bindString(8, entity.trackingImageUrl)
            if (entity.liveTrackingTitle == null) statement.bindNull(9) else statement.bindString(9, entity.liveTrackingTitle)
            if (entity.liveTrackingText == null) statement.bindNull(10) else statement.bindString(10, entity.liveTrackingText)
            // The null check is on the converted string, so whatever toDateString returns decides
            // whether date_from is NULL.
            val _tmpCnvDateFrom: String? = converters.jsonConverter.value.toDateString(entity.dateFrom)
            if (_tmpCnvDateFrom == null) statement.bindNull(11) else statement.bindString(11, _tmpCnvDateFrom)
            if (entity.colorPrimary == null) statement.bindNull(12) else statement.bindString(12, entity.colorPrimary)
            if (entity.colorSecondary == null) statement.bindNull(13) else statement.bindString(13, entity.colorSecondary)
            if (entity.colorPrimaryDark == null) statement.bindNull(14) else statement.bindString(14, entity.colorPrimaryDark)
            if (entity.colorSecondaryDark == null) statement.bindNull(15) else statement.bindString(15, entity.colorSecondaryDark)
            if (entity.city == null) statement.bindNull(16) else statement.bindString(16, entity.city)
            val _tmpCnvCountry: String? = converters.secondaryConverter.value.convertCountryToString(entity.country)
            if (_tmpCnvCountry == null) statement.bindNull(17) else statement.bindString(17, _tmpCnvCountry)
            // Coordinates are stored as REAL. A missing latitude or longitude is NULL, not 0.0, so
            // an unknown position stays distinct from one at zero.
            if (entity.latitude == null) statement.bindNull(18) else statement.bindDouble(18, entity.latitude)
            if (entity.longitude == null) statement.bindNull(19) else statement.bindDouble(19, entity.longitude)
            if (entity.description == null) statement.bindNull(20) else statement.bindString(20, entity.description)
            // allSports, state, application and features are each written to a single TEXT column
            // as the converter's string; a null result binds NULL.
            val _tmpCnvAllSports: String? = converters.jsonConverter.value.allSportsToJson(entity.allSports)
            if (_tmpCnvAllSports == null) statement.bindNull(21) else statement.bindString(21, _tmpCnvAllSports)
            val _tmpCnvState: String? = converters.jsonConverter.value.raceStateToJson(entity.state)
            if (_tmpCnvState == null) statement.bindNull(22) else statement.bindString(22, _tmpCnvState)
            if (entity.registerUrl == null) statement.bindNull(23) else statement.bindString(23, entity.registerUrl)
            if (entity.website == null) statement.bindNull(24) else statement.bindString(24, entity.website)
            // activeRunnerCount is widened with toLong for SQLite's integer binding; null stays
            // NULL rather than 0.
            if (entity.activeRunnerCount == null) statement.bindNull(25) else statement.bindLong(25, entity.activeRunnerCount.toLong())
            val _tmpCnvApplication: String? = converters.jsonConverter.value.applicationToJson(entity.application)
            if (_tmpCnvApplication == null) statement.bindNull(26) else statement.bindString(26, _tmpCnvApplication)
            // SQLite has no boolean type, so isFavorite is written as 1 for true and 0 for false.
            // access_denied and hide_country_option at indices 33 and 34 use the same encoding.
            val _tmp: Int = if (entity.isFavorite) 1 else 0
            statement.bindLong(27, _tmp.toLong())
            if (entity.privacyPolicyUrl == null) statement.bindNull(28) else statement.bindString(28, entity.privacyPolicyUrl)
            if (entity.termsConditionsUrl == null) statement.bindNull(29) else statement.bindString(29, entity.termsConditionsUrl)
            // Unlike the other converted columns, the overlay type is null-checked before
            // conversion, so overlayTypeToString is only called with a non-null value.
            if (entity.selfieOverlayType == null) statement.bindNull(30) else statement.bindString(30, EventDaos.overlayTypeToString(converters, entity.selfieOverlayType))
            if (entity.resultsUrl == null) statement.bindNull(31) else statement.bindString(31, entity.resultsUrl)
            val _tmpCnvFeatures: String? = converters.jsonConverter.value.featuresToJson(entity.features)
            if (_tmpCnvFeatures == null) statement.bindNull(32) else statement.bindString(32, _tmpCnvFeatures)
            val _tmp_1: Int = if (entity.accessDenied) 1 else 0
            statement.bindLong(33, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.hideCountryOption) 1 else 0
            statement.bindLong(34, _tmp_2.toLong())
            if (entity.externalLink == null) statement.bindNull(35) else statement.bindString(35, entity.externalLink)
            // closeCode fills the 36th and last placeholder, matching the count of ? in both query
            // strings.
            if (entity.closeCode == null) statement.bindNull(36) else statement.bindString(36, entity.closeCode)
        }
        else -> {
            // This is the same cast and binding as the kind 0 branch, index for index; keep the
            // two in step when columns change.
            entity as Event
            statement.bindLong(1, entity.eventId)
            statement.bindString(2, entity.eventName)
            if (entity.imageUrl == null) statement.bindNull(3) else statement.bindString(3, entity.imageUrl)
            if (entity.logoUrl == null) statement.bindNull(4) else statement.bindString(4, entity.logoUrl)
            if (entity.timelineWelcomeImageUrl == null) statement.bindNull(5) else statement.bindString(5, entity.timelineWelcomeImageUrl)
            if (entity.timelineWelcomeTitle == null) statement.bindNull(6) else statement.bindString(6, entity.timelineWelcomeTitle)
            if (entity.timelineWelcomeText == null) statement.bindNull(7) else statement.bindString(7, entity.timelineWelcomeText)
            if (entity.trackingImageUrl == null) statement.bindNull(8) else statement.bindString(8, entity.trackingImageUrl)
            if (entity.liveTrackingTitle == null) statement.bindNull(9) else statement.bindString(9, entity.liveTrackingTitle)
            if (entity.liveTrackingText == null) statement.bindNull(10) else statement.bindString(10, entity.liveTrackingText)
            // It uses the same converter calls as the kind 0 branch, so both insert modes store
            // identical text for dates and serialised fields.
            val _tmpCnvDateFrom_1: String? = converters.jsonConverter.value.toDateString(entity.dateFrom)
            if (_tmpCnvDateFrom_1 == null) statement.bindNull(11) else statement.bindString(11, _tmpCnvDateFrom_1)
            if (entity.colorPrimary == null) statement.bindNull(12) else statement.bindString(12, entity.colorPrimary)
            if (entity.colorSecondary == null) statement.bindNull(13) else statement.bindString(13, entity.colorSecondary)
            if (entity.colorPrimaryDark == null) statement.bindNull(14) else statement.bindString(14, entity.colorPrimaryDark)
            if (entity.colorSecondaryDark == null) statement.bindNull(15) else statement.bindString(15, entity.colorSecondaryDark)
            if (entity.city == null) statement.bindNull(16) else statement.bindString(16, entity.city)
            val _tmpCnvCountry_1: String? = converters.secondaryConverter.value.convertCountryToString(entity.country)
            if (_tmpCnvCountry_1 == null) statement.bindNull(17) else statement.bindString(17, _tmpCnvCountry_1)
            if (entity.latitude == null) statement.bindNull(18) else statement.bindDouble(18, entity.latitude)
            if (entity.longitude == null) statement.bindNull(19) else statement.bindDouble(19, entity.longitude)
            if (entity.description == null) statement.bindNull(20) else statement.bindString(20, entity.description)
            val _tmpCnvAllSports_1: String? = converters.jsonConverter.value.allSportsToJson(entity.allSports)
            if (_tmpCnvAllSports_1 == null) statement.bindNull(21) else statement.bindString(21, _tmpCnvAllSports_1)
            val _tmpCnvState_1: String? = converters.jsonConverter.value.raceStateToJson(entity.state)
            if (_tmpCnvState_1 == null) statement.bindNull(22) else statement.bindString(22, _tmpCnvState_1)
            if (entity.registerUrl == null) statement.bindNull(23) else statement.bindString(23, entity.registerUrl)
            if (entity.website == null) statement.bindNull(24) else statement.bindString(24, entity.website)
            if (entity.activeRunnerCount == null) statement.bindNull(25) else statement.bindLong(25, entity.activeRunnerCount.toLong())
            val _tmpCnvApplication_1: String? = converters.jsonConverter.value.applicationToJson(entity.application)
            if (_tmpCnvApplication_1 == null) statement.bindNull(26) else statement.bindString(26, _tmpCnvApplication_1)
            val _tmp_3: Int = if (entity.isFavorite) 1 else 0
            statement.bindLong(27, _tmp_3.toLong())
            if (entity.privacyPolicyUrl == null) statement.bindNull(28) else statement.bindString(28, entity.privacyPolicyUrl)
            if (entity.termsConditionsUrl == null) statement.bindNull(29) else statement.bindString(29, entity.termsConditionsUrl)
            if (entity.selfieOverlayType == null) statement.bindNull(30) else statement.bindString(30, EventDaos.overlayTypeToString(converters, entity.selfieOverlayType))
            if (entity.resultsUrl == null) statement.bindNull(31) else statement.bindString(31, entity.resultsUrl)
            val _tmpCnvFeatures_1: String? = converters.jsonConverter.value.featuresToJson(entity.features)
            if (_tmpCnvFeatures_1 == null) statement.bindNull(32) else statement.bindString(32, _tmpCnvFeatures_1)
            val _tmp_4: Int = if (entity.accessDenied) 1 else 0
            statement.bindLong(33, _tmp_4.toLong())
            val _tmp_5: Int = if (entity.hideCountryOption) 1 else 0
            statement.bindLong(34, _tmp_5.toLong())
            if (entity.externalLink == null) statement.bindNull(35) else statement.bindString(35, entity.externalLink)
            if (entity.closeCode == null) statement.bindNull(36) else statement.bindString(36, entity.closeCode)
        }
    }

}
