package app.settings2

import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.extensions.putPair
import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.global.Feature
import nu.veldezo.sportid.data.model.AuthToken
import java.lang.reflect.ParameterizedType
import java.util.Locale

object AppPreferences {

	lateinit var defaultPreferences: SharedPreferences

	/** The app's own preferences besides the default ones (the install identifier); cleared on sign-out. */
	lateinit var shouldBackupPreferences: SharedPreferences
	lateinit var moshi: Moshi

	/**
	 * The SportID token pair stored as JSON under "token" (TokenAuthenticator writes it there), or
	 * null when none is stored.
	 */
	val authToken: AuthToken?
		get() = defaultPreferences.getString("token", null)?.let { moshi.adapter(AuthToken::class.java).fromJson(it) }

	val currentAuthToken: AuthToken? get() = authToken

	fun readToken(): AuthToken? = authToken

	// Signed in with SportID while a token is stored
	fun isLoggedIn() = authToken != null

	// Without a unique identifier, settings can only be kept in the profile of a signed-in user
	fun isBackupEnabled() = isLoggedIn()

	// The profile can be requested with a token or with the stored unique identifier
	fun canLoadProfile() = isLoggedIn() || shouldBackupPreferences.getString("unique_identifier", null) != null

	private val rolesType: ParameterizedType =
		Types.newParameterizedType(Map::class.java, Long::class.javaObjectType, ProfileRole::class.java)

	private fun inCountries(countries: List<String>) =
		Locale.getDefault().country.lowercase() in countries

	// Imperial units are the default only in the listed countries
	private val unitSpeedDefault: String
		get() = if (inCountries(listOf("us", "gb", "lr", "mm"))) UnitSpeed.MILES_PER_HOUR.name else UnitSpeed.KILOMETERS_PER_HOUR.name

	private val distanceUnitDefault: String
		get() = if (inCountries(listOf("us", "gb", "lr", "mm"))) UnitDistance.MILES.name else UnitDistance.KILOMETERS.name

	private val temperatureUnitDefault: String
		get() = if (inCountries(listOf("us", "bs", "lr", "ky", "pw", "fm", "mh"))) UnitTemperature.FAHRENHEIT.name else UnitTemperature.CELSIUS.name

	/**
	 * The stored name must match an enum constant exactly, otherwise first throws.
	 */
	val speedUnit get() = defaultPreferences.getString("unit_speed", unitSpeedDefault).let { unit -> UnitSpeed.values().first { it.name == unit } }

	val distanceUnit get() = defaultPreferences.getString("unit_distance", distanceUnitDefault).let { unit -> UnitDistance.values().first { it.name == unit } }

	val temperatureUnit get() = defaultPreferences.getString("unit_temperature", temperatureUnitDefault).let { unit -> UnitTemperature.values().first { it.name == unit } }

	/**
	 * -1 is read when nothing is stored, so AppAppearance needs a constant whose setting is -1.
	 */
	val appearance get() = defaultPreferences.getInt("dark_mode_setting", -1).let { setting -> AppAppearance.values().first { it.setting == setting } }

	/**
	 * When the key is absent every feature is enabled, while an empty stored string means none
	 * are. An unknown name makes valueOf throw.
	 */
	val enabledFeatures: List<Feature>
		get() = defaultPreferences.getString("enabled_features", Feature.values().joinToString(";"))
			?.takeIf { it.isNotEmpty() }
			?.split(";")
			?.map { Feature.valueOf(it) }
			?: emptyList()

	/**
	 * Uses the current event id, or -1 when none is set, so with no selected event this returns
	 * whatever role is stored under key -1.
	 */
	val selectedRole: ProfileRole? get() = selectedRoles[selectedEventId ?: -1L]

	/**
	 * Stored as one JSON object keyed by event id; Moshi needs rolesType because the generic map
	 * type is erased at runtime. A missing key yields an empty map.
	 */
	val selectedRoles: Map<Long, ProfileRole>
		get() = defaultPreferences.getString("selected_roles", null)
			?.let { moshi.adapter<Map<Long, ProfileRole>>(rolesType).fromJson(it) }
			?: emptyMap()

	// -1 is stored when no id is set
	val selectedEventId: Long? get() = defaultPreferences.getLong("selected_event_id", -1).takeIf { it != -1L }

	// The last viewed ranking race kept in memory; null when it is to be read from the preferences again
	var lastViewed: Long? = null

	val lastViewedRanking get() = defaultPreferences.getLong("last_viewed_ranking", -1).takeIf { it != -1L }

	var lastViewedRace: Long?
		get() = defaultPreferences.getLong("last_viewed_race", -1).takeIf { it != -1L }
		set(raceId) = defaultPreferences.edit {
			putPair("last_viewed_race" to (raceId ?: -1L))
		}

	/**
	 * Ids are kept as one ";"-joined string, for example "12;40" gives [12, 40]; an unparsable
	 * part becomes -1.
	 */
	val welcomeShown get() = defaultPreferences.getString("welcome_shown", null)?.takeIf { it.isNotEmpty() }?.split(";")?.map { it.toLongOrNull() ?: -1L } ?: emptyList()

	var trackingIntroShown: List<Long>
		get() = defaultPreferences.getString("tracking_intro_shown", null)?.takeIf { it.isNotEmpty() }?.split(";")?.map { it.toLongOrNull() ?: -1L } ?: emptyList()
		set(eventIds) = defaultPreferences.edit {
			putString("tracking_intro_shown", eventIds.joinToString(";"))
		}

	val newsletterAsked get() = defaultPreferences.getString("newsletter_asked", null)?.takeIf { it.isNotEmpty() }?.split(";")?.map { it.toLongOrNull() ?: -1L } ?: emptyList()

	/**
	 * Unlike the lists above this one is split on ",", and a non-numeric part throws instead of
	 * becoming -1.
	 */
	fun openedEvents(preferences: SharedPreferences): List<Long> = preferences.getString("opened_events", null)?.takeIf { it.isNotBlank() }?.split(",")?.map { it.toLong() }?.toMutableList() ?: emptyList()

	/**
	 * Does nothing without a selected event. Reads the whole map, changes one entry and writes it
	 * all back, so a null role deletes that event's entry.
	 */
	fun setSelectedRole(role: ProfileRole?) {
		val id = selectedEventId ?: return
		val roles = selectedRoles.toMutableMap()
		if (role == null) {
			roles.remove(id)
		}
		else {
			roles[id] = role
		}
		defaultPreferences.edit {
			putString("selected_roles", moshi.adapter<Map<Long, ProfileRole>>(rolesType).toJson(roles))
		}
	}

	/**
	 * A null id is stored as -1, which selectedEventId reads back as null.
	 */
	fun setSelectedEventId(eventId: Long?) = defaultPreferences.edit {
		putPair("selected_event_id" to (eventId ?: -1L))
	}

	fun setLastViewedRanking(rankingId: Long?) = defaultPreferences.edit {
		putPair("last_viewed_ranking" to (rankingId ?: -1L))
	}

	// Set once the sign-in steps (push token, profile sync) are done
	fun setSignedIn(signedIn: Boolean) = defaultPreferences.edit {
		putPair("signed_in" to signedIn)
	}
}
