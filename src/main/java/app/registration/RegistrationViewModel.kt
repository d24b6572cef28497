package app.registration

import android.text.TextUtils
import android.util.Patterns
import analytics2.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.MediatorLiveData
import app.livedata.ConsumableLiveData
import event.ActiveEventHolder
import androidx.lifecycle.viewModelScope
import auth2.AuthManager
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import countries.CountryFactory
import country.Country
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import network.networkError
import app.livedata.ErrorLiveData
import nl.quanoro.country_data.exception.CountryDataException
import nu.veldezo.shared.data.model.Gender
import analytics.AnalyticsEvent
import app.viewmodel.BaseViewModel
import androidx.core.content.edit
import app.extensions.putPair
import app.settings2.AppPreferences
import app.ui.state.RegisterEmailResult
import app.ui.state.RegisterSuccess
import nu.veldezo.sportid.data.model.AuthToken
import java.util.Locale

class RegistrationViewModel(
    val savedStateHandle: SavedStateHandle,
    private val sportIdRepository: AuthManager,
    val analytics: Analytics
) : BaseViewModel() {

    private val firstNameInputSource = ErrorLiveData(3)
    val firstNameInput: ErrorLiveData = firstNameInputSource

    private val lastNameInputSource = ErrorLiveData(3)
    val lastNameInput: ErrorLiveData = lastNameInputSource

    private val emailErrorSource = MutableLiveData<Int?>()
    val emailError: MutableLiveData<Int?> = emailErrorSource

    private val passwordErrorSource = MutableLiveData<Int?>()
    val passwordError: MutableLiveData<Int?> = passwordErrorSource

    private val newsletterSource = MutableLiveData<Int?>()
    val newsletter: MutableLiveData<Int?> = newsletterSource

    private val termsCheckedSource = MutableLiveData<Int?>()
    val termsChecked: MutableLiveData<Int?> = termsCheckedSource

    private val firstNameErrorSource = MutableLiveData<Int?>()
    val firstNameError: MutableLiveData<Int?> = firstNameErrorSource

    private val lastNameErrorSource = MutableLiveData<Int?>()
    val lastNameError: MutableLiveData<Int?> = lastNameErrorSource

    /**
     * Stored as a string with "" as the default, so an unset date counts as empty in register().
     */
    val dateOfBirthSource = savedStateHandle.getLiveData("date_of_birth", "")

    private val dateOfBirthErrorSource = MutableLiveData<Int?>()
    val dateOfBirthError: MutableLiveData<Int?> = dateOfBirthErrorSource

    /**
     * Defaults to the device locale's country code, and the code is what gets saved, so the
     * selection survives process death. The Country is looked up again on every emission.
     */
    val country: LiveData<Country> =
        savedStateHandle.getLiveData("country",
            CountryFactory.fromCode(Locale.getDefault().country).alpha2).map { code -> CountryFactory.fromCode(code) }

    /**
     * A missing key or a name matching no Gender constant maps to null, meaning not chosen.
     */
    val gender: LiveData<Gender?> = savedStateHandle.getLiveData<String>("gender").map { name ->
        Gender.values().firstOrNull { it.name == name }
    }

    private val termsErrorSource = ErrorLiveData(3)
    val termsError: ErrorLiveData = termsErrorSource

    /**
     * Recomputed on each date-of-birth change; register() reads its current value.
     */
    val needsAgePermission: LiveData<Boolean> = dateOfBirthSource.map { dateOfBirth ->
        sportIdRepository.requiresAgePermission(dateOfBirth)
    }

    private val ageErrorSource = ErrorLiveData(3)
    val ageError: ErrorLiveData = ageErrorSource

    val emailInputSource = ErrorLiveData(3)
    val emailInput: ErrorLiveData = emailInputSource

    val passwordInputSource = ErrorLiveData(3)
    val passwordInput: ErrorLiveData = passwordInputSource

    val newPasswordInputSource =
        ErrorLiveData(3)
    val newPasswordInput: ErrorLiveData = newPasswordInputSource

    val currentPasswordInputSource =
        ErrorLiveData(3)
    val currentPasswordInput: ErrorLiveData = currentPasswordInputSource

    /**
     * Throws CountryDataException at construction when no countries are loaded, so the
     * registry must be loaded before this view model is created. The "xx" entry is dropped and the
     * rest are sorted by name.
     */
    val countries: List<Country> =
        CountryFactory.countries.takeIf { it.isNotEmpty() }
            ?.filter { it.alpha2 != "xx" }
            ?.sortedWith(compareBy { it.name })
            ?: throw CountryDataException("You have to call World.init(getApplicationContext()) before this method.")

    val genders = Gender.values().toList()

    /**
     * The form fields are read from SavedStateHandle on each access and default to "" when unset,
     * so validation treats an unset field as empty.
     */
    @set:JvmName("putEmail")
    var email: String
        get() = savedStateHandle["email"] ?: ""
        set(value) { savedStateHandle["email"] = value }
    var password: String
        get() = savedStateHandle["password"] ?: ""
        set(value) { savedStateHandle["password"] = value }
    var firstName: String
        get() = savedStateHandle["first_name"] ?: ""
        set(value) { savedStateHandle["first_name"] = value }
    var lastName: String
        get() = savedStateHandle["last_name"] ?: ""
        set(value) { savedStateHandle["last_name"] = value }
    var newPassword: String
        get() = savedStateHandle["new_password"] ?: ""
        set(value) { savedStateHandle["new_password"] = value }
    var currentPassword: String
        get() = savedStateHandle["current_password"] ?: ""
        set(value) { savedStateHandle["current_password"] = value }

    fun login() {
        analytics.track(AnalyticsEvent("login_click_login"))

        // Both validators run even if the first fails, so email and password errors show together.
        val results = booleanArrayOf(
            validateEmail(),
            validatePassword()
        )

        // The login call is async in viewModelScope and is cancelled if the view model is cleared.
        if (!results.contains(false)) {
            viewModelScope.launch {
                request(onForbidden = { emailEvent.value = email }) {
                    sportIdRepository.login(email, password).authToken?.let { storeToken(it) }
                    loginSuccess.value = true
                }
            }
        }
    }

    fun register() {
        analytics.track(AnalyticsEvent("registration_click_register"))

        val firstNameValid = if (firstName.isEmpty()) {
            firstNameErrorSource.value = R.string.register_first_name_error_required
            analytics.track(AnalyticsEvent("registration_failed_firstname"))
            false
        } else {
            firstNameErrorSource.value = null
            true
        }

        val lastNameValid = if (lastName.isEmpty()) {
            lastNameErrorSource.value = R.string.register_last_name_error_required
            analytics.track(AnalyticsEvent("registration_failed_lastname"))
            false
        } else {
            lastNameErrorSource.value = null
            true
        }

        val dateOfBirthValid = if (dateOfBirthSource.value.isNullOrEmpty()) {
            dateOfBirthErrorSource.value = R.string.register_date_of_birth_error_required
            analytics.track(AnalyticsEvent("registration_failed_date_of_birth"))
            false
        } else {
            dateOfBirthErrorSource.value = null
            true
        }

        val emailValid = validateEmail()

        val passwordValid = validatePassword()

        // A missing "terms_conditions" key counts as not accepted.
        val termsValid = if (!(savedStateHandle.get<Boolean>("terms_conditions") ?: false)) {
            termsErrorSource.value = R.string.register_terms_and_conditions_error_required
            analytics.track(AnalyticsEvent("registration_failed_terms"))
            false
        } else {
            termsErrorSource.value = null
            true
        }

        // needsAgePermission is a mapped LiveData, so its value stays null until something
        // observes it; with no observer the age check passes.
        val ageValid = if (needsAgePermission.value == true) {
            if (savedStateHandle.get<Boolean>("age_permission") ?: false) {
                ageErrorSource.value = null
                true
            } else {
                ageErrorSource.value = R.string.register_age_condition_required
                analytics.track(AnalyticsEvent("registration_failed_age"))
                false
            }
        } else {
            true
        }

        // Every validator above runs before this check, so all failing fields show their errors in
        // one pass instead of stopping at the first one.
        val resultArray =
            booleanArrayOf(firstNameValid, lastNameValid, dateOfBirthValid, emailValid, passwordValid, termsValid, ageValid)

        if (!resultArray.contains(false)) {
            viewModelScope.launch {
                request {
                    val token = sportIdRepository.register(email, password, dateOfBirthSource.value.orEmpty(), chosenGender, chosenCountryCode, firstName, lastName).authToken
                    token?.let { storeToken(it) }
                    registerResult.value = if (token != null) RegisterSuccess.INSTANCE else RegisterEmailResult(email)
                }
            }
        }
    }

    fun requestPasswordReset() {
        analytics.track(AnalyticsEvent("forgot_password_click_reset_password"))

        if (validateEmail()) {
            viewModelScope.launch {
                request {
                    sportIdRepository.requestPasswordReset(email)
                    changePasswordSuccess.value = true
                }
            }
        }
    }

    /** The account calls as [Resource][app.data.network.Resource]s, for the sign-in and registration steps. */
    val repository = RegistrationRepository(sportIdRepository)

    /** The chosen country, under the name the registration step reads. */
    val countryCode: LiveData<Country> get() = country

    fun setEmail(email: String) {
        savedStateHandle["email"] = email
    }

    fun setNewsletter(checked: Boolean) {
        analytics.track(AnalyticsEvent(if (checked) "registration_check_newsletter" else "registration_uncheck_newsletter"))
        // Stored but never read in this class; register() does not send it.
        savedStateHandle["newsletter"] = checked
    }

    /**
     * The register form's consent boxes under the names its check listeners call: the first
     * (primary) is the newsletter box, the second the terms box, in the form's order.
     */
    fun setPrimaryConsent(checked: Boolean) = setNewsletter(checked)

    fun setSecondaryConsent(checked: Boolean) = setTermsAccepted(checked)

    fun setTermsAccepted(checked: Boolean) {
        analytics.track(AnalyticsEvent(if (checked) "registration_check_terms" else "registration_uncheck_terms"))
        savedStateHandle["terms_conditions"] = checked
    }

    /**
     * Sets emailError to the matching message, or clears it on success, and returns whether the
     * email is valid. A failure is tracked under the registration event even when login or
     * password reset calls this.
     */
    fun validateEmail(): Boolean {
        when {
            email.isEmpty() -> emailErrorSource.value = R.string.register_email_error_required
            !Patterns.EMAIL_ADDRESS.matcher(email)
                .matches() -> emailErrorSource.value = R.string.register_email_error_invalid
            else -> {
                emailErrorSource.value = null
                return true
            }
        }

        analytics.track(AnalyticsEvent("registration_failed_email"))
        return false
    }

    /**
     * Sets passwordError and returns true when the password is valid.
     */
    fun validatePassword(): Boolean {
        when {
            password.isEmpty() -> passwordErrorSource.value = R.string.register_password_error_required
            // Length is counted after trimming, so six characters of surrounding whitespace fail.
            // The password that is sent is untrimmed.
            TextUtils.getTrimmedLength(password) < 6 -> passwordErrorSource.value =
                R.string.register_password_error_min_6_chars
            else -> {
                passwordErrorSource.value = null
                return true
            }
        }

        analytics.track(AnalyticsEvent("registration_failed_password"))
        return false
    }

    /** The message of the last failed request, shown above the form. */
    val statusMessage = MutableLiveData<String?>()

    /** The account created by [register]: signed in (token stored), or to be verified at its e-mail (RegisterActivityResultHandler). */
    val registerResult = ErrorLiveData(3)

    /** Keeps the token pair of the signed-in account where the API clients read it, as TokenSaveContinuation does. */
    private fun storeToken(token: AuthToken) = AppPreferences.defaultPreferences.edit {
        putPair("token" to AppPreferences.moshi.adapter(AuthToken::class.java).nullSafe().toJson(token))
    }

    /** Fires once the login succeeded. */
    val loginSuccess = ErrorLiveData(3)

    /** Fires when the login screen's forgot-password button is tapped (LoginResultHandler kind 0 opens the screen). */
    val forgotPasswordEvent = ErrorLiveData(3)

    fun forgotPassword() {
        forgotPasswordEvent.value = true
    }

    /** Fires with the email when the login was refused because the email is not verified yet. */
    val emailEvent = ErrorLiveData(3)

    /** Fires once a password reset was requested. */
    val changePasswordSuccess = ErrorLiveData(3)

    /** Fires once the password was changed. */
    val passwordChanged = ErrorLiveData(3)

    /** Fires when the password change was refused because the session is no longer valid. */
    val newPasswordEvent = ErrorLiveData(3)

    /** The loading flag under the name the password screens observe. */
    val loadingLiveData: LiveData<Boolean> = loading

    /** The field errors as message texts, under the names the password and register screens observe. */
    val emailErrorLiveData: LiveData<String?> = emailError.asMessage()
    val firstNameErrorLiveData: LiveData<String?> = firstNameError.asMessage()
    val lastNameErrorLiveData: LiveData<String?> = lastNameError.asMessage()
    val dobErrorLiveData: LiveData<String?> = dateOfBirthError.asMessage()
    val passwordErrorLiveData: LiveData<String?> = passwordError.asMessage()
    val termsConditionsErrorLiveData: LiveData<String?> = termsError.asMessage()
    val agePermissionErrorLiveData: LiveData<String?> = ageError.asMessage()
    val agePermissionError: LiveData<String?> = agePermissionErrorLiveData

    /** Country and gender have no validation rule, so these stay empty. */
    val countryErrorLiveData: LiveData<String?> = MutableLiveData(null)
    val genderErrorLiveData: LiveData<String?> = MutableLiveData(null)

    /**
     * An error resource id as its text; a cleared one-shot error (set back to null right after it
     * was delivered) keeps the message shown.
     */
    private fun LiveData<*>.asMessage(): LiveData<String?> {
        val source = this
        return MediatorLiveData<String?>().apply {
            addSource(source) { error ->
                if (error != null || source !is ConsumableLiveData<*>) {
                    value = (error as? Int)?.let { ActiveEventHolder.context.getString(it) }
                }
            }
        }
    }

    /** The register form's stored inputs, by key. */
    val inputs = RegistrationInputs(savedStateHandle)

    val isLoading: LiveData<Boolean> = loading
    val dateOfBirth: LiveData<String> = dateOfBirthSource
    val selectedCountry: LiveData<Country> = country
    val selectedGender: LiveData<Gender?> = gender

    fun validateRegistration() = register()

    /** Picks the country at [index] of [countries]. */
    fun selectCountry(index: Int) {
        savedStateHandle["country"] = countries[index].alpha2
    }

    /** Picks the gender at [index] of [genders]. */
    fun selectGender(index: Int) {
        savedStateHandle["gender"] = genders[index].name
    }

    fun updateFirstName(value: String) {
        firstName = value
    }

    fun updateLastName(value: String) {
        lastName = value
    }

    fun updatePassword(value: String) {
        password = value
    }

    /** Asks the screen to show what the SportID account is. */
    val infoEvent = ErrorLiveData(3)

    fun showInfo() {
        infoEvent.value = true
    }

    /** The chosen gender; null when none was chosen. */
    private val chosenGender: Gender?
        get() = Gender.values().firstOrNull { it.name == savedStateHandle.get<String>("gender") }

    /** The chosen country code, the device locale's country when none was chosen. */
    private val chosenCountryCode: String
        get() = savedStateHandle.get<String>("country") ?: CountryFactory.fromCode(Locale.getDefault().country).alpha2

    fun updateEmail(email: String) = setEmail(email)

    fun resetPassword() = requestPasswordReset()

    /** Asks the screen to open the support contact. */
    val contactSupportEvent = ErrorLiveData(3)

    fun contactSupport() {
        analytics.track(AnalyticsEvent("forgot_password_click_contact_support"))
        contactSupportEvent.value = true
    }

    fun changePassword() {
        // Both fields are checked before anything is sent, so both errors show together.
        newsletterSource.value = when {
            currentPassword.isEmpty() -> R.string.change_password_current_error_required
            TextUtils.getTrimmedLength(currentPassword) < 6 -> R.string.change_password_current_error_min_6_chars
            else -> null
        }
        termsCheckedSource.value = when {
            newPassword.isEmpty() -> R.string.change_password_new_error_required
            TextUtils.getTrimmedLength(newPassword) < 6 -> R.string.change_password_new_error_min_6_chars
            else -> null
        }
        if (newsletterSource.value != null || termsCheckedSource.value != null) return

        viewModelScope.launch {
            request(onForbidden = { newPasswordEvent.value = true }) {
                sportIdRepository.changePassword(currentPassword, newPassword)
                passwordChanged.value = true
            }
        }
    }

    /**
     * Runs one account request with the loading flag set; a refused request (401 or 403) goes to
     * [onForbidden] when given, any other failure to [statusMessage].
     */
    private suspend fun request(onForbidden: (() -> Unit)? = null, block: suspend () -> Unit) {
        showLoading()
        statusMessage.value = null
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            if (onForbidden != null && (e.code() == 401 || e.code() == 403)) onForbidden() else statusMessage.value = e.networkError().resolveMessage(ActiveEventHolder.context)
        } catch (e: Exception) {
            statusMessage.value = e.message
        }
        hideLoading()
    }
}
