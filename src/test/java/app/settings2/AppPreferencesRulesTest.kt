package app.settings2

import java.util.Locale
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.global.Feature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The stored-settings rules every job reads through AppPreferences (sign-in, units, features, roles). */
@RunWith(RobolectricTestRunner::class)
class AppPreferencesRulesTest {

    private val locale = Locale.getDefault()

    @Before
    fun clean() {
        AppPreferences.defaultPreferences.edit().clear().commit()
        AppPreferences.shouldBackupPreferences.edit().clear().commit()
    }

    @After
    fun stopTheApplicationsKoin() {
        Locale.setDefault(locale)
        stopKoin()
    }

    /** Signed in only with a stored token pair; the profile also loads with the install's unique identifier alone. */
    @Test
    fun signedInNeedsAStoredTokenAndProfileLoadsWithTheIdentifierToo() {
        assertFalse(AppPreferences.isLoggedIn())
        assertFalse(AppPreferences.canLoadProfile())

        AppPreferences.shouldBackupPreferences.edit().putString("unique_identifier", "dev-1").commit()
        assertFalse(AppPreferences.isLoggedIn())
        assertTrue(AppPreferences.canLoadProfile())

        AppPreferences.defaultPreferences.edit()
            .putString("token", """{"token":"tok-1","refresh_token":"ref-1"}""").commit()
        assertTrue(AppPreferences.isLoggedIn())
        assertEquals("tok-1", AppPreferences.authToken?.token)
        assertEquals("ref-1", AppPreferences.authToken?.refreshToken)
    }

    /** Unit defaults follow the country (GB: miles but Celsius; US: miles and Fahrenheit); a stored unit wins. */
    @Test
    fun unitDefaultsFollowTheCountryAndAStoredUnitWins() {
        Locale.setDefault(Locale.US)
        assertEquals(UnitDistance.MILES, AppPreferences.distanceUnit)
        assertEquals(UnitSpeed.MILES_PER_HOUR, AppPreferences.speedUnit)
        assertEquals(UnitTemperature.FAHRENHEIT, AppPreferences.temperatureUnit)

        Locale.setDefault(Locale.UK)
        assertEquals(UnitDistance.MILES, AppPreferences.distanceUnit)
        assertEquals(UnitTemperature.CELSIUS, AppPreferences.temperatureUnit)

        Locale.setDefault(Locale("nl", "NL"))
        assertEquals(UnitDistance.KILOMETERS, AppPreferences.distanceUnit)
        assertEquals(UnitSpeed.KILOMETERS_PER_HOUR, AppPreferences.speedUnit)
        assertEquals(UnitTemperature.CELSIUS, AppPreferences.temperatureUnit)

        AppPreferences.defaultPreferences.edit().putString("unit_distance", "MILES").commit()
        assertEquals(UnitDistance.MILES, AppPreferences.distanceUnit)
    }

    /** No stored list means every feature; an empty stored list means none; otherwise the ';'-joined names. */
    @Test
    fun enabledFeaturesAbsentMeansAllAndEmptyMeansNone() {
        assertEquals(Feature.values().toList(), AppPreferences.enabledFeatures)
        AppPreferences.defaultPreferences.edit().putString("enabled_features", "").commit()
        assertEquals(emptyList<Feature>(), AppPreferences.enabledFeatures)
        AppPreferences.defaultPreferences.edit().putString("enabled_features", "WEATHER;ROUTE").commit()
        assertEquals(listOf(Feature.WEATHER, Feature.ROUTE), AppPreferences.enabledFeatures)
    }

    /** A role is kept per selected event; null removes only that event's role; with no event nothing is stored. */
    @Test
    fun selectedRoleIsKeptPerEvent() {
        AppPreferences.setSelectedRole(ProfileRole.VOLUNTEER)
        assertEquals(emptyMap<Long, ProfileRole>(), AppPreferences.selectedRoles)

        AppPreferences.setSelectedEventId(101)
        AppPreferences.setSelectedRole(ProfileRole.SUPPORTER)
        AppPreferences.setSelectedEventId(102)
        assertNull(AppPreferences.selectedRole)
        AppPreferences.setSelectedRole(ProfileRole.PARTICIPANT)
        assertEquals(mapOf(101L to ProfileRole.SUPPORTER, 102L to ProfileRole.PARTICIPANT), AppPreferences.selectedRoles)

        AppPreferences.setSelectedRole(null)
        assertEquals(mapOf(101L to ProfileRole.SUPPORTER), AppPreferences.selectedRoles)
        AppPreferences.setSelectedEventId(null)
        assertNull(AppPreferences.selectedEventId)
    }
}
