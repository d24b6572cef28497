package app.registration

import analytics2.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.startup.AppInitializer
import auth2.AuthManager
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.squareup.moshi.Moshi
import nl.quanoro.country_data.WorldInitializer
import nu.veldezo.shared.data.model.NetworkError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The account module's rules the sign-in, sign-up and password jobs rest on: the form checks of
 * RegistrationViewModel and how a refused request's error body (422, 403) becomes the shown message.
 */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    private fun form(vararg fields: Pair<String, Any?>): RegistrationViewModel {
        // At process start androidx.startup loads the country data the form's country list needs.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorldInitializer::class.java)
        val koin = GlobalContext.get()
        return RegistrationViewModel(SavedStateHandle(mapOf(*fields)), koin.get<AuthManager>(), koin.get<Analytics>())
    }

    /** An empty address asks for one, a malformed one asks for a valid one, a good one clears the error. */
    @Test
    fun theEmailCheckTellsMissingFromMalformed() {
        val form = form()
        assertFalse(form.validateEmail())
        assertEquals(R.string.register_email_error_required, form.emailError.value)

        form.setEmail("sam.devries@example")
        assertFalse(form.validateEmail())
        assertEquals(R.string.register_email_error_invalid, form.emailError.value)

        form.setEmail("sam.devries@example.org")
        assertTrue(form.validateEmail())
        assertNull(form.emailError.value)
    }

    /** Six characters are needed after trimming: six blanks are too short (not "missing"), six letters pass. */
    @Test
    fun thePasswordLengthIsCountedWithoutSurroundingBlanks() {
        val form = form()
        assertFalse(form.validatePassword())
        assertEquals(R.string.register_password_error_required, form.passwordError.value)

        form.password = "      "
        assertFalse(form.validatePassword())
        assertEquals(R.string.register_password_error_min_6_chars, form.passwordError.value)

        form.password = " run25 "
        assertFalse(form.validatePassword())

        form.password = "run-25"
        assertTrue(form.validatePassword())
        assertNull(form.passwordError.value)
    }

    /** Sign-up checks every field in one pass (all errors show together); terms never ticked count as not accepted. */
    @Test
    fun signUpShowsEveryFailingFieldAtOnce() {
        val form = form("first_name" to "Lena", "email" to "lena@", "password" to "abc")
        // The terms error is a one-shot value (cleared right after it is set): record what it emits.
        val termsErrors = mutableListOf<Any>()
        form.termsError.observeForever { if (it != null) termsErrors += it }
        form.register()

        assertNull(form.firstNameError.value)
        assertEquals(R.string.register_last_name_error_required, form.lastNameError.value)
        assertEquals(R.string.register_date_of_birth_error_required, form.dateOfBirthError.value)
        assertEquals(R.string.register_email_error_invalid, form.emailError.value)
        assertEquals(R.string.register_password_error_min_6_chars, form.passwordError.value)
        assertEquals(listOf<Any>(R.string.register_terms_and_conditions_error_required), termsErrors)
    }

    private val errorBody = Moshi.Builder().build().adapter(NetworkError::class.java)

    /** A 422 body's field errors win over its general message; the first field's first message is shown, without status. */
    @Test
    fun aValidationAnswerShowsItsFirstFieldError() {
        val context = RuntimeEnvironment.getApplication()
        val error = errorBody.fromJson(
            """{"message":"The given data was invalid.","errors":{"email":["The email has already been taken.","Second"],"password":["Too short"]}}"""
        )!!.copy(status = 422)
        assertEquals("The email has already been taken.", error.resolveMessage(context))

        // A field list that is empty gives no message at all: no fall back to the general message.
        assertNull(NetworkError("The given data was invalid.", errors = mapOf("email" to emptyList()), status = 422).resolveMessage(context))
    }

    /** Without field errors the message carries the status; a message resource wins unless it is -1; an empty message is none. */
    @Test
    fun aRefusalShowsItsMessageWithTheStatus() {
        val context = RuntimeEnvironment.getApplication()
        val forbidden = errorBody.fromJson("""{"message":"This action is unauthorized."}""")!!.copy(status = 403)
        assertEquals("This action is unauthorized. (403)", forbidden.resolveMessage(context))

        assertEquals(
            context.getString(R.string.register_email_error_required) + " (404)",
            NetworkError("Not found", R.string.register_email_error_required, status = 404).resolveMessage(context)
        )
        assertEquals("Not found (404)", NetworkError("Not found", -1, status = 404).resolveMessage(context))
        assertNull(NetworkError("", status = 500).resolveMessage(context))
    }
}
