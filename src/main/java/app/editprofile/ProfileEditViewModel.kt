package app.editprofile

import android.content.Context
import android.util.Patterns
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import event.ActiveEventHolder
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.event.EventQueue
import app.eventfilter.RoleSelectionTracker
import app.repository.ProfileRepository
import app.viewmodel.BaseViewModel
import country.Country
import kotlinx.coroutines.launch
import java.time.LocalDate
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.shared.data.model.Gender

/**
 * Holds the edit-profile form state; the save functions read these fields and report through
 * saveResult.
 */
class ProfileEditViewModel(
    internal val profileRepository: ProfileRepository,
    private val tracker: RoleSelectionTracker
) : BaseViewModel() {

    /**
     * The save functions assert these inputs are set, so callers must fill the matching field
     * before calling them.
     */
    val firstNameLive = MutableLiveData<String>()

    /**
     * Each private state field is exposed read-only below, so only this class can write it.
     */
    private val firstNameStateLive = MutableLiveData<Boolean>()
    val firstNameState: LiveData<Boolean> = firstNameStateLive

    val lastNameLive = MutableLiveData<String>()

    private val lastNameStateLive = MutableLiveData<Boolean>()
    val lastNameState: LiveData<Boolean> = lastNameStateLive

    val dateOfBirthLive = MutableLiveData<LocalDate>()
    val dateOfBirth: LiveData<LocalDate> = dateOfBirthLive

    /**
     * Renders the date via LocalDate.toString, which is also ISO form, e.g. 1990-03-07.
     */
    val dateOfBirthText: LiveData<String> = dateOfBirth.map {
        it.toString()
    }

    private val dateOfBirthStateLive = MutableLiveData<Boolean>()
    val dateOfBirthState: LiveData<Boolean> = dateOfBirthStateLive

    /**
     * Save click on the date of birth page: marks the field invalid while no date is chosen, and
     * saves it otherwise.
     */
    fun dateOfBirthInput() {
        val isValid = dateOfBirthLive.value != null
        dateOfBirthStateLive.value = isValid
        if (isValid) {
            viewModelScope.launch { saveDateOfBirth() }
        }
    }

    val emailLive = MutableLiveData<String>()

    private val emailStateLive = MutableLiveData<Boolean>()
    val emailState: LiveData<Boolean> = emailStateLive

    val oldPasswordLive = MutableLiveData<String>()

    private val oldPasswordStateLive = MutableLiveData<Boolean>()
    val oldPasswordState: LiveData<Boolean> = oldPasswordStateLive

    val newPasswordLive = MutableLiveData<String>()

    private val newPasswordStateLive = MutableLiveData<Boolean>()
    val newPasswordState: LiveData<Boolean> = newPasswordStateLive

    /**
     * Country, gender and role are written only inside this class and read through their read-only
     * views.
     */
    private val countryLive = MutableLiveData<Country>()
    /** The country picked on the country page; the page writes it, [country] reads it. */
    val countryInput: MutableLiveData<Country> = countryLive

    /** Error text resource of the country page, or null when the field is valid. */
    val eventRoleInput = MutableLiveData<Int?>()
    val country: LiveData<Country> = countryLive

    private val countryStateLive = MutableLiveData<Boolean>()
    val countryState: LiveData<Boolean> = countryStateLive

    private val genderLive = MutableLiveData<Gender>()
    val gender: LiveData<Gender> = genderLive

    fun selectGender(gender: Gender) {
        genderLive.value = gender
    }

    private val genderStateLive = MutableLiveData<Boolean>()
    val genderState: LiveData<Boolean> = genderStateLive

    private val roleLive = MutableLiveData<ProfileRole>()
    val role: LiveData<ProfileRole> = roleLive
    /** The role the role page writes (its toggles and the stored profile's role); [role] reads it. */
    @JvmField val roleInput: MutableLiveData<ProfileRole> = roleLive

    fun selectRole(role: ProfileRole) {
        roleLive.value = role
    }

    /** The role screen's analytics. */
    val roleSelectionTracker get() = tracker

    /** True once the active event is over; the role can then no longer be changed. */
    val isEventEnded: LiveData<Boolean> = ActiveEventHolder.currentEvent.map { it?.state == RaceState.AFTER }

    private val initialText = MutableLiveData<String>("")

    /**
     * A one-shot event: the save functions set it to true on success, and the page that receives
     * it consumes it, so the next page of the graph does not close as it opens.
     */
    internal val saveResult = EventQueue<Boolean>(0)
    /**
     * Observers read the outcome here instead of writing saveResult directly.
     */
    val saveSucceeded: LiveData<Boolean?> = saveResult

    /** Whether the last password save succeeded; the password page consumes [saveResult] as it arrives. */
    internal var passwordSaved = false

    val isLoading: LiveData<Boolean> = loading

    /** The gender and email pages write the profile's current values into these inputs. */
    val inputGender: MutableLiveData<Gender> = genderLive
    val inputEmail: MutableLiveData<String> = emailLive

    /** Save is possible once a gender is chosen. */
    val isGenderSaveEnabled: LiveData<Boolean> = gender.map { true }

    /** Save click on the gender page: saves the chosen gender, or marks the field invalid. */
    fun trySaveGender() {
        val isValid = genderLive.value != null
        genderStateLive.value = isValid
        if (isValid) {
            viewModelScope.launch { saveGender() }
        }
    }

    /** The email page's error text; null while the email is valid. */
    val emailError: LiveData<String?> = emailState.map { valid ->
        if (valid) null else ActiveEventHolder.context.getString(R.string.register_email_error_invalid)
    }

    /** Save click on the email page: saves a well-formed email, or marks the field invalid. */
    fun trySaveEmail() {
        val email = emailLive.value
        val isValid = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        emailStateLive.value = isValid
        if (isValid) {
            viewModelScope.launch { saveEmail() }
        }
    }

    /** The name page writes the profile's current names into these inputs. */
    val inputFirstName: MutableLiveData<String> = firstNameLive
    val inputLastName: MutableLiveData<String> = lastNameLive

    /**
     * The name page's field errors, string resource ids; null while the name is filled in. The
     * page's click listener and [trySaveName] write them.
     */
    val firstNameErrorRes = MutableLiveData<Int?>()
    val lastNameErrorRes = MutableLiveData<Int?>()

    /** The name page's error texts; null while the name is filled in. */
    val firstNameError: LiveData<String?> = firstNameErrorRes.map { res ->
        res?.let { ActiveEventHolder.context.getString(it) }
    }
    val lastNameError: LiveData<String?> = lastNameErrorRes.map { res ->
        res?.let { ActiveEventHolder.context.getString(it) }
    }

    /** Save click on the name page: saves both names, or marks the empty ones invalid. */
    fun trySaveName() {
        val firstValid = !firstNameLive.value.isNullOrBlank()
        val lastValid = !lastNameLive.value.isNullOrBlank()
        firstNameStateLive.value = firstValid
        lastNameStateLive.value = lastValid
        firstNameErrorRes.value = if (firstValid) null else R.string.register_first_name_error_required
        lastNameErrorRes.value = if (lastValid) null else R.string.register_last_name_error_required
        if (firstValid && lastValid) {
            viewModelScope.launch { saveName() }
        }
    }

    /** The password page: the current password and the new one, with their error texts. */
    val password: MutableLiveData<String> = oldPasswordLive
    val passwordRepeat: MutableLiveData<String> = newPasswordLive
    val passwordError = MutableLiveData<String?>()
    val passwordRepeatError = MutableLiveData<String?>()

    /** A failed save, shown once as a message. */
    val errorEvent = MutableLiveData<ErrorText?>()

    /** A message from a string resource, resolved where it is shown. */
    class ErrorText(@StringRes private val messageRes: Int) {
        fun getMessage(context: Context): String = context.getString(messageRes)
    }

    /**
     * Save click on the password page: both passwords are checked first, so both errors show
     * together; a save the server refuses is reported through [errorEvent].
     */
    fun updateUserPassword() {
        val context = ActiveEventHolder.context
        val current = oldPasswordLive.value.orEmpty()
        val new = newPasswordLive.value.orEmpty()
        passwordError.value = when {
            current.isEmpty() -> context.getString(R.string.change_password_current_error_required)
            current.trim().length < 6 -> context.getString(R.string.change_password_current_error_min_6_chars)
            else -> null
        }
        passwordRepeatError.value = when {
            new.isEmpty() -> context.getString(R.string.change_password_new_error_required)
            new.trim().length < 6 -> context.getString(R.string.change_password_new_error_min_6_chars)
            else -> null
        }
        if (passwordError.value != null || passwordRepeatError.value != null) return

        viewModelScope.launch {
            savePassword()
            if (!passwordSaved) errorEvent.value = ErrorText(R.string.error_unknown)
        }
    }

    /** The gender page's field error, a string resource id; null clears it. */
    val genderError = MutableLiveData<Int?>()

    /** The password page's inputs and field errors (string resource ids) under the names its click listener reads. */
    val oldPasswordInput: MutableLiveData<String> = oldPasswordLive
    val confirmPasswordInput: MutableLiveData<String> = newPasswordLive
    val newPasswordError = MutableLiveData<Int?>()
    val confirmPasswordError = MutableLiveData<Int?>()
}
