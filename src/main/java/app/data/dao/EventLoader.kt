/*
 * Runs a Room query against dao.database and turns the first row of the cursor into an Event, or
 * returns null when the cursor has no rows. Every column position is looked up by name before the
 * row is read. Each nullable column is checked with isNull before it is read. Several stored
 * strings become typed values through dao.jsonConverter.value, dao.secondaryConverter.value or
 * EventDaos.overlayTypeFromString. Once opened, the cursor is closed in a finally block. When the
 * query is released depends on mode: a nonzero mode releases it at the end of each call, and mode
 * 0 leaves the release to finalize.
 */
package app.data.dao

import androidx.room.util.query

import androidx.room.util.getColumnIndexOrThrow

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import nu.veldezo.event_core.data.model.Application
import nu.veldezo.event_core.data.model.DynamicOverlayType
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.RaceState
import java.time.ZonedDateTime
import java.util.concurrent.Callable

// Reads a single Event row. With mode 0 the query is released on finalization,
// otherwise it is released right after the read.
class EventLoader(val dao: EventDaos, val query: RoomSQLiteQuery, val mode: Int) : Callable<Event?> {
  /**
   * Each call runs the query again and maps only the first row; any further rows are ignored. A
   * missing column or a failing required conversion throws out of this method instead of returning
   * null.
   */
  override fun call(): Event? {
    // The cursor opened here must be closed on every path, which the finally block below does.
    val _cursor: Cursor = query(dao.database, query, false)
    try {
      // getColumnIndexOrThrow throws when the name is absent from the result set. All lookups run
      // before moveToFirst, so a query that selects the wrong columns fails even when it matches
      // no rows.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image_url")
      val _cursorIndexOfLogoUrl: Int = getColumnIndexOrThrow(_cursor, "logo_url")
      val _cursorIndexOfTimelineWelcomeImageUrl: Int = getColumnIndexOrThrow(_cursor,
          "timeline_welcome_image_url")
      val _cursorIndexOfTimelineWelcomeTitle: Int = getColumnIndexOrThrow(_cursor,
          "timeline_welcome_title")
      val _cursorIndexOfTimelineWelcomeText: Int = getColumnIndexOrThrow(_cursor,
          "timeline_welcome_text")
      val _cursorIndexOfTrackingImageUrl: Int = getColumnIndexOrThrow(_cursor,
          "tracking_image_url")
      val _cursorIndexOfLiveTrackingTitle: Int = getColumnIndexOrThrow(_cursor,
          "live_tracking_title")
      val _cursorIndexOfLiveTrackingText: Int = getColumnIndexOrThrow(_cursor,
          "live_tracking_text")
      val _cursorIndexOfDateFrom: Int = getColumnIndexOrThrow(_cursor, "date_from")
      val _cursorIndexOfColorPrimary: Int = getColumnIndexOrThrow(_cursor,
          "color_primary")
      val _cursorIndexOfColorSecondary: Int = getColumnIndexOrThrow(_cursor,
          "color_secondary")
      val _cursorIndexOfColorPrimaryDark: Int = getColumnIndexOrThrow(_cursor,
          "color_primary_dark")
      val _cursorIndexOfColorSecondaryDark: Int = getColumnIndexOrThrow(_cursor,
          "color_secondary_dark")
      val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
      val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
      val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
      val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfAllSports: Int = getColumnIndexOrThrow(_cursor, "all_sports")
      val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
      val _cursorIndexOfRegisterUrl: Int = getColumnIndexOrThrow(_cursor, "register_url")
      val _cursorIndexOfWebsite: Int = getColumnIndexOrThrow(_cursor, "website")
      val _cursorIndexOfActiveRunnerCount: Int = getColumnIndexOrThrow(_cursor,
          "active_runner_count")
      val _cursorIndexOfApplication: Int = getColumnIndexOrThrow(_cursor, "application")
      val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "is_favorite")
      val _cursorIndexOfPrivacyPolicyUrl: Int = getColumnIndexOrThrow(_cursor,
          "privacy_policy_url")
      val _cursorIndexOfTermsConditionsUrl: Int = getColumnIndexOrThrow(_cursor,
          "terms_conditions_url")
      val _cursorIndexOfSelfieOverlayType: Int = getColumnIndexOrThrow(_cursor,
          "selfie_overlay_type")
      val _cursorIndexOfResultsUrl: Int = getColumnIndexOrThrow(_cursor, "results_url")
      val _cursorIndexOfFeatures: Int = getColumnIndexOrThrow(_cursor, "features")
      val _cursorIndexOfAccessDenied: Int = getColumnIndexOrThrow(_cursor,
          "access_denied")
      val _cursorIndexOfHideCountryOption: Int = getColumnIndexOrThrow(_cursor,
          "hide_country_option")
      val _cursorIndexOfExternalLink: Int = getColumnIndexOrThrow(_cursor,
          "external_link")
      val _cursorIndexOfCloseCode: Int = getColumnIndexOrThrow(_cursor, "close_code")
      // Each branch of the moveToFirst check assigns this exactly once: an Event when a row
      // exists, null when the cursor is empty.
      val _result: Event?
      if (_cursor.moveToFirst()) {
        // The id and name columns are read with no isNull check, because they feed non-null Event
        // parameters. The three flag columns further down are read the same way.
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpName: String
        _tmpName = _cursor.getString(_cursorIndexOfName)
        // Pattern for every nullable text column below: a SQL NULL stays null, and any other value
        // is read with getString.
        val _tmpImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
        }
        val _tmpLogoUrl: String?
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl)
        }
        val _tmpTimelineWelcomeImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfTimelineWelcomeImageUrl)) {
          _tmpTimelineWelcomeImageUrl = null
        } else {
          _tmpTimelineWelcomeImageUrl = _cursor.getString(_cursorIndexOfTimelineWelcomeImageUrl)
        }
        val _tmpTimelineWelcomeTitle: String?
        if (_cursor.isNull(_cursorIndexOfTimelineWelcomeTitle)) {
          _tmpTimelineWelcomeTitle = null
        } else {
          _tmpTimelineWelcomeTitle = _cursor.getString(_cursorIndexOfTimelineWelcomeTitle)
        }
        val _tmpTimelineWelcomeText: String?
        if (_cursor.isNull(_cursorIndexOfTimelineWelcomeText)) {
          _tmpTimelineWelcomeText = null
        } else {
          _tmpTimelineWelcomeText = _cursor.getString(_cursorIndexOfTimelineWelcomeText)
        }
        val _tmpTrackingImageUrl: String?
        if (_cursor.isNull(_cursorIndexOfTrackingImageUrl)) {
          _tmpTrackingImageUrl = null
        } else {
          _tmpTrackingImageUrl = _cursor.getString(_cursorIndexOfTrackingImageUrl)
        }
        val _tmpLiveTrackingTitle: String?
        if (_cursor.isNull(_cursorIndexOfLiveTrackingTitle)) {
          _tmpLiveTrackingTitle = null
        } else {
          _tmpLiveTrackingTitle = _cursor.getString(_cursorIndexOfLiveTrackingTitle)
        }
        val _tmpLiveTrackingText: String?
        if (_cursor.isNull(_cursorIndexOfLiveTrackingText)) {
          _tmpLiveTrackingText = null
        } else {
          _tmpLiveTrackingText = _cursor.getString(_cursorIndexOfLiveTrackingText)
        }
        // The date_from text is held in a temporary because Event takes a ZonedDateTime, not the
        // stored string.
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDateFrom)
        }
        // The raw value, which may be null, goes to toZonedDateTime; the result is nullable, so a
        // NULL date does not abort the read.
        val _tmpDateFrom: ZonedDateTime? = dao.jsonConverter.value.toZonedDateTime(_tmp)
        val _tmpColorPrimary: String?
        if (_cursor.isNull(_cursorIndexOfColorPrimary)) {
          _tmpColorPrimary = null
        } else {
          _tmpColorPrimary = _cursor.getString(_cursorIndexOfColorPrimary)
        }
        val _tmpColorSecondary: String?
        if (_cursor.isNull(_cursorIndexOfColorSecondary)) {
          _tmpColorSecondary = null
        } else {
          _tmpColorSecondary = _cursor.getString(_cursorIndexOfColorSecondary)
        }
        val _tmpColorPrimaryDark: String?
        if (_cursor.isNull(_cursorIndexOfColorPrimaryDark)) {
          _tmpColorPrimaryDark = null
        } else {
          _tmpColorPrimaryDark = _cursor.getString(_cursorIndexOfColorPrimaryDark)
        }
        val _tmpColorSecondaryDark: String?
        if (_cursor.isNull(_cursorIndexOfColorSecondaryDark)) {
          _tmpColorSecondaryDark = null
        } else {
          _tmpColorSecondaryDark = _cursor.getString(_cursorIndexOfColorSecondaryDark)
        }
        val _tmpCity: String?
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity)
        }
        // The country text is staged here and converted by the secondary converter, not the JSON
        // one.
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCountry)
        }
        val _tmpCountry = dao.secondaryConverter.value.toCountry(_tmp_1)
        // Coordinates keep SQL NULL as null instead of letting getDouble supply a number, so a
        // missing position stays distinguishable from a real reading.
        val _tmpLatitude: Double?
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
        }
        val _tmpLongitude: Double?
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
        }
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        // The all_sports column holds text that toSportList turns into a list of Sport.
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfAllSports)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAllSports)
        }
        // If the converter returns null, the read stops with IllegalStateException and the whole
        // call fails rather than returning a partial Event. The finally block still closes the
        // cursor.
        val _tmpAllSports = dao.jsonConverter.value.toSportList(_tmp_2)
            ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Sport>', but it was NULL.")
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfState)
        }
        // The state must also convert to a non-null RaceState; a null from toRaceState throws the
        // same way as the sport list.
        val _tmpState: RaceState = dao.jsonConverter.value.toRaceState(_tmp_3)
            ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
        val _tmpRegisterUrl: String?
        if (_cursor.isNull(_cursorIndexOfRegisterUrl)) {
          _tmpRegisterUrl = null
        } else {
          _tmpRegisterUrl = _cursor.getString(_cursorIndexOfRegisterUrl)
        }
        val _tmpWebsite: String?
        if (_cursor.isNull(_cursorIndexOfWebsite)) {
          _tmpWebsite = null
        } else {
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite)
        }
        // The runner count is an optional integer, so NULL maps to null rather than 0.
        val _tmpActiveRunnerCount: Int?
        if (_cursor.isNull(_cursorIndexOfActiveRunnerCount)) {
          _tmpActiveRunnerCount = null
        } else {
          _tmpActiveRunnerCount = _cursor.getInt(_cursorIndexOfActiveRunnerCount)
        }
        // The application column is converted by toApplication into a nullable Application, so a
        // null result is kept rather than rejected.
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfApplication)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfApplication)
        }
        val _tmpApplication: Application? = dao.jsonConverter.value.toApplication(_tmp_4)
        // Flags are stored as integers. Any nonzero value means true: 1 gives true, 0 gives false,
        // and another nonzero value such as 2 also gives true.
        val _tmpIsFavorite: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsFavorite)
        _tmpIsFavorite = _tmp_5 != 0
        val _tmpPrivacyPolicyUrl: String?
        if (_cursor.isNull(_cursorIndexOfPrivacyPolicyUrl)) {
          _tmpPrivacyPolicyUrl = null
        } else {
          _tmpPrivacyPolicyUrl = _cursor.getString(_cursorIndexOfPrivacyPolicyUrl)
        }
        val _tmpTermsConditionsUrl: String?
        if (_cursor.isNull(_cursorIndexOfTermsConditionsUrl)) {
          _tmpTermsConditionsUrl = null
        } else {
          _tmpTermsConditionsUrl = _cursor.getString(_cursorIndexOfTermsConditionsUrl)
        }
        // The overlay type is converted only when the column is not NULL, so overlayTypeFromString
        // never receives a missing value.
        val _tmpSelfieOverlayType: DynamicOverlayType?
        if (_cursor.isNull(_cursorIndexOfSelfieOverlayType)) {
          _tmpSelfieOverlayType = null
        } else {
          val _tmp_6: String
          _tmp_6 = _cursor.getString(_cursorIndexOfSelfieOverlayType)
          // The helper is called on EventDaos with this loader's dao passed in as its first
          // argument.
          _tmpSelfieOverlayType = EventDaos.overlayTypeFromString(dao, _tmp_6)
        }
        val _tmpResultsUrl: String?
        if (_cursor.isNull(_cursorIndexOfResultsUrl)) {
          _tmpResultsUrl = null
        } else {
          _tmpResultsUrl = _cursor.getString(_cursorIndexOfResultsUrl)
        }
        // The features column goes through the JSON converter and, like the sport list, must yield
        // a non-null list.
        val _tmp_7: String?
        if (_cursor.isNull(_cursorIndexOfFeatures)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfFeatures)
        }
        // A null feature list throws IllegalStateException and ends the read.
        val _tmpFeatures = dao.jsonConverter.value.toFeatureList(_tmp_7)
            ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.global.Feature>', but it was NULL.")
        // access_denied and hide_country_option follow the same rule as is_favorite: zero is
        // false, anything else is true.
        val _tmpAccessDenied: Boolean
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfAccessDenied)
        _tmpAccessDenied = _tmp_8 != 0
        val _tmpHideCountryOption: Boolean
        val _tmp_9: Int
        _tmp_9 = _cursor.getInt(_cursorIndexOfHideCountryOption)
        _tmpHideCountryOption = _tmp_9 != 0
        // The last two optional text columns, external_link and close_code, follow the same
        // null-or-getString pattern.
        val _tmpExternalLink: String?
        if (_cursor.isNull(_cursorIndexOfExternalLink)) {
          _tmpExternalLink = null
        } else {
          _tmpExternalLink = _cursor.getString(_cursorIndexOfExternalLink)
        }
        val _tmpCloseCode: String?
        if (_cursor.isNull(_cursorIndexOfCloseCode)) {
          _tmpCloseCode = null
        } else {
          _tmpCloseCode = _cursor.getString(_cursorIndexOfCloseCode)
        }
        // The arguments are positional, so their order must match Event's constructor exactly. If
        // a column or an Event property is added or moved, this list has to change in the same
        // order.
        _result = Event(_tmpId,_tmpName,_tmpImageUrl,_tmpLogoUrl,_tmpTimelineWelcomeImageUrl,_tmpTimelineWelcomeTitle,_tmpTimelineWelcomeText,_tmpTrackingImageUrl,_tmpLiveTrackingTitle,_tmpLiveTrackingText,_tmpDateFrom,_tmpColorPrimary,_tmpColorSecondary,_tmpColorPrimaryDark,_tmpColorSecondaryDark,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpDescription,_tmpAllSports,_tmpState,_tmpRegisterUrl,_tmpWebsite,_tmpActiveRunnerCount,_tmpApplication,_tmpIsFavorite,_tmpPrivacyPolicyUrl,_tmpTermsConditionsUrl,_tmpSelfieOverlayType,_tmpResultsUrl,_tmpFeatures,_tmpAccessDenied,_tmpHideCountryOption,_tmpExternalLink,_tmpCloseCode)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed before the query is released, on success and on exception alike.
      _cursor.close()
      // With a nonzero mode the query is released here, at the end of this call, whether the row
      // was mapped or the read threw.
      if (mode != 0) {
        query.release()
      }
    }
  }

  /**
   * finalize is called by the runtime when the loader is collected. Only mode 0 releases here, so
   * the query's release is left to this path in that mode, while a nonzero mode has already
   * released it in call.
   */
  fun finalize() {
    if (mode == 0) {
      query.release()
    }
  }
}
