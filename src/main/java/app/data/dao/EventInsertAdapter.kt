package app.data.dao

import nu.veldezo.event_core.data.model.Event

/**
 * Binds one Event into the 36 columns of the `event` table. The column list in c() and the indexes
 * used in m() must stay in the same order: index 1 is `id`, index 36 is `close_code`.
 */
class EventInsertAdapter(
    db: O2.v_2,
    val converters: EventDaos,
    // 0 inserts or replaces, any other value does a plain insert
    val kind: Int,
) : O2.k_2(db, 0) {
    
    /**
     * Both statements name the same 36 columns and differ only in conflict handling. Kind 0
     * replaces a row that has the same key, and any other kind leaves the conflict to the table's
     * own rules.
     */
    override fun c(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `event` (`id`,`name`,`image_url`,`logo_url`,`timeline_welcome_image_url`,`timeline_welcome_title`,`timeline_welcome_text`,`tracking_image_url`,`live_tracking_title`,`live_tracking_text`,`date_from`,`color_primary`,`color_secondary`,`color_primary_dark`,`color_secondary_dark`,`city`,`country`,`latitude`,`longitude`,`description`,`all_sports`,`state`,`register_url`,`website`,`active_runner_count`,`application`,`is_favorite`,`privacy_policy_url`,`terms_conditions_url`,`selfie_overlay_type`,`results_url`,`features`,`access_denied`,`hide_country_option`,`external_link`,`close_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT INTO `event` (`id`,`name`,`image_url`,`logo_url`,`timeline_welcome_image_url`,`timeline_welcome_title`,`timeline_welcome_text`,`tracking_image_url`,`live_tracking_title`,`live_tracking_text`,`date_from`,`color_primary`,`color_secondary`,`color_primary_dark`,`color_secondary_dark`,`city`,`country`,`latitude`,`longitude`,`description`,`all_sports`,`state`,`register_url`,`website`,`active_runner_count`,`application`,`is_favorite`,`privacy_policy_url`,`terms_conditions_url`,`selfie_overlay_type`,`results_url`,`features`,`access_denied`,`hide_country_option`,`external_link`,`close_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * The two branches bind exactly the same values, so any column added or moved must be changed
     * in both branches and in both SQL strings.
     */
    override fun m(statement: T2.k_2, entity: Any) = when (kind) {
        0 -> {
            // The entity is cast without a check, so anything other than an Event fails here
            // before any value is bound.
            entity as Event
            // The id and name are bound with no null branch, unlike the other text columns, so
            // those two properties are always written as values.
            statement.s(1, entity.eventId)
            statement.k(2, entity.eventName)
            // A null property is bound as SQL NULL through K rather than passed to k, which keeps
            // a missing value distinct from an empty string.
            if (entity.imageUrl == null) statement.K(3) else statement.k(3, entity.imageUrl)
            if (entity.logoUrl == null) statement.K(4) else statement.k(4, entity.logoUrl)
            if (entity.timelineWelcomeImageUrl == null) statement.K(5) else statement.k(5, entity.timelineWelcomeImageUrl)
            if (entity.timelineWelcomeTitle == null) statement.K(6) else statement.k(6, entity.timelineWelcomeTitle)
            if (entity.timelineWelcomeText == null) statement.K(7) else statement.k(7, entity.timelineWelcomeText)
            if (entity.trackingImageUrl == null) statement.K(8) else statement.k(8, entity.trackingImageUrl)
            if (entity.liveTrackingTitle == null) statement.K(9) else statement.k(9, entity.liveTrackingTitle)
            if (entity.liveTrackingText == null) statement.K(10) else statement.k(10, entity.liveTrackingText)
            // The date is stored as the converter's string form, and a null result from the
            // converter also becomes NULL.
            val _tmpCnvDateFrom: String? = converters.converter.toDateString(entity.dateFrom)
            if (_tmpCnvDateFrom == null) statement.K(11) else statement.k(11, _tmpCnvDateFrom)
            if (entity.colorPrimary == null) statement.K(12) else statement.k(12, entity.colorPrimary)
            if (entity.colorSecondary == null) statement.K(13) else statement.k(13, entity.colorSecondary)
            if (entity.colorPrimaryDark == null) statement.K(14) else statement.k(14, entity.colorPrimaryDark)
            if (entity.colorSecondaryDark == null) statement.K(15) else statement.k(15, entity.colorSecondaryDark)
            if (entity.city == null) statement.K(16) else statement.k(16, entity.city)
            // The country is stored as the string that the secondary converter produces, not as
            // the object itself.
            val _tmpCnvCountry: String? = converters.secondaryConverter.convertCountryToString(entity.country)
            if (_tmpCnvCountry == null) statement.K(17) else statement.k(17, _tmpCnvCountry)
            if (entity.latitude == null) statement.K(18) else statement.I(entity.latitude, 18)
            if (entity.longitude == null) statement.K(19) else statement.I(entity.longitude, 19)
            if (entity.description == null) statement.K(20) else statement.k(20, entity.description)
            // The list of sports, the state, the application and the features are stored as JSON
            // text, and each is null when its converter returns null.
            val _tmpCnvAllSports: String? = converters.jsonConverter.allSportsToJson(entity.allSports)
            if (_tmpCnvAllSports == null) statement.K(21) else statement.k(21, _tmpCnvAllSports)
            val _tmpCnvState: String? = converters.jsonConverter.raceStateToJson(entity.state)
            if (_tmpCnvState == null) statement.K(22) else statement.k(22, _tmpCnvState)
            if (entity.registerUrl == null) statement.K(23) else statement.k(23, entity.registerUrl)
            if (entity.website == null) statement.K(24) else statement.k(24, entity.website)
            // The count is widened to Long because the integer binder s takes a Long.
            if (entity.activeRunnerCount == null) statement.K(25) else statement.s(25, entity.activeRunnerCount.toLong())
            val _tmpCnvApplication: String? = converters.jsonConverter.applicationToJson(entity.application)
            if (_tmpCnvApplication == null) statement.K(26) else statement.k(26, _tmpCnvApplication)
            // The flags are stored as integers, so true is bound as 1 and false as 0.
            val _tmp: Int = if (entity.isFavorite) 1 else 0
            statement.s(27, _tmp.toLong())
            if (entity.privacyPolicyUrl == null) statement.K(28) else statement.k(28, entity.privacyPolicyUrl)
            if (entity.termsConditionsUrl == null) statement.K(29) else statement.k(29, entity.termsConditionsUrl)
            // The overlay type is checked for null before it is converted, so the converter only
            // ever receives a value.
            if (entity.selfieOverlayType == null) statement.K(30) else statement.k(30, EventDaos.overlayTypeToString(converters, entity.selfieOverlayType))
            if (entity.resultsUrl == null) statement.K(31) else statement.k(31, entity.resultsUrl)
            val _tmpCnvFeatures: String? = converters.jsonConverter.featuresToJson(entity.features)
            if (_tmpCnvFeatures == null) statement.K(32) else statement.k(32, _tmpCnvFeatures)
            val _tmp_1: Int = if (entity.accessDenied) 1 else 0
            statement.s(33, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.hideCountryOption) 1 else 0
            statement.s(34, _tmp_2.toLong())
            if (entity.externalLink == null) statement.K(35) else statement.k(35, entity.externalLink)
            if (entity.closeCode == null) statement.K(36) else statement.k(36, entity.closeCode)
        }
        else -> {
            entity as Event
            statement.s(1, entity.eventId)
            statement.k(2, entity.eventName)
            if (entity.imageUrl == null) statement.K(3) else statement.k(3, entity.imageUrl)
            if (entity.logoUrl == null) statement.K(4) else statement.k(4, entity.logoUrl)
            if (entity.timelineWelcomeImageUrl == null) statement.K(5) else statement.k(5, entity.timelineWelcomeImageUrl)
            if (entity.timelineWelcomeTitle == null) statement.K(6) else statement.k(6, entity.timelineWelcomeTitle)
            if (entity.timelineWelcomeText == null) statement.K(7) else statement.k(7, entity.timelineWelcomeText)
            if (entity.trackingImageUrl == null) statement.K(8) else statement.k(8, entity.trackingImageUrl)
            if (entity.liveTrackingTitle == null) statement.K(9) else statement.k(9, entity.liveTrackingTitle)
            if (entity.liveTrackingText == null) statement.K(10) else statement.k(10, entity.liveTrackingText)
            val _tmpCnvDateFrom_1: String? = converters.converter.toDateString(entity.dateFrom)
            if (_tmpCnvDateFrom_1 == null) statement.K(11) else statement.k(11, _tmpCnvDateFrom_1)
            if (entity.colorPrimary == null) statement.K(12) else statement.k(12, entity.colorPrimary)
            if (entity.colorSecondary == null) statement.K(13) else statement.k(13, entity.colorSecondary)
            if (entity.colorPrimaryDark == null) statement.K(14) else statement.k(14, entity.colorPrimaryDark)
            if (entity.colorSecondaryDark == null) statement.K(15) else statement.k(15, entity.colorSecondaryDark)
            if (entity.city == null) statement.K(16) else statement.k(16, entity.city)
            val _tmpCnvCountry_1: String? = converters.secondaryConverter.convertCountryToString(entity.country)
            if (_tmpCnvCountry_1 == null) statement.K(17) else statement.k(17, _tmpCnvCountry_1)
            if (entity.latitude == null) statement.K(18) else statement.I(entity.latitude, 18)
            if (entity.longitude == null) statement.K(19) else statement.I(entity.longitude, 19)
            if (entity.description == null) statement.K(20) else statement.k(20, entity.description)
            val _tmpCnvAllSports_1: String? = converters.jsonConverter.allSportsToJson(entity.allSports)
            if (_tmpCnvAllSports_1 == null) statement.K(21) else statement.k(21, _tmpCnvAllSports_1)
            val _tmpCnvState_1: String? = converters.jsonConverter.raceStateToJson(entity.state)
            if (_tmpCnvState_1 == null) statement.K(22) else statement.k(22, _tmpCnvState_1)
            if (entity.registerUrl == null) statement.K(23) else statement.k(23, entity.registerUrl)
            if (entity.website == null) statement.K(24) else statement.k(24, entity.website)
            if (entity.activeRunnerCount == null) statement.K(25) else statement.s(25, entity.activeRunnerCount.toLong())
            val _tmpCnvApplication_1: String? = converters.jsonConverter.applicationToJson(entity.application)
            if (_tmpCnvApplication_1 == null) statement.K(26) else statement.k(26, _tmpCnvApplication_1)
            val _tmp_3: Int = if (entity.isFavorite) 1 else 0
            statement.s(27, _tmp_3.toLong())
            if (entity.privacyPolicyUrl == null) statement.K(28) else statement.k(28, entity.privacyPolicyUrl)
            if (entity.termsConditionsUrl == null) statement.K(29) else statement.k(29, entity.termsConditionsUrl)
            if (entity.selfieOverlayType == null) statement.K(30) else statement.k(30, EventDaos.overlayTypeToString(converters, entity.selfieOverlayType))
            if (entity.resultsUrl == null) statement.K(31) else statement.k(31, entity.resultsUrl)
            val _tmpCnvFeatures_1: String? = converters.jsonConverter.featuresToJson(entity.features)
            if (_tmpCnvFeatures_1 == null) statement.K(32) else statement.k(32, _tmpCnvFeatures_1)
            val _tmp_4: Int = if (entity.accessDenied) 1 else 0
            statement.s(33, _tmp_4.toLong())
            val _tmp_5: Int = if (entity.hideCountryOption) 1 else 0
            statement.s(34, _tmp_5.toLong())
            if (entity.externalLink == null) statement.K(35) else statement.k(35, entity.externalLink)
            if (entity.closeCode == null) statement.K(36) else statement.k(36, entity.closeCode)
        }
    }

}
