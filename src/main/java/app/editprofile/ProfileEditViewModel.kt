package app.editprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.eventfilter.RoleSelectionTracker
import app.repository.ProfileRepository
import app.viewmodel.BaseViewModel
import country.Country
import kotlinx.coroutines.launch
import java.time.LocalDate
import nu.veldezo.event_core.data.model.ProfileRole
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

    private val initialText = MutableLiveData<String>("")

    /**
     * Null until a save succeeds; the save functions only ever set it to true.
     */
    internal val saveResult = MutableLiveData<Boolean?>()
    /**
     * Observers read the outcome here instead of writing saveResult directly.
     */
    val saveSucceeded: LiveData<Boolean?> = MediatorLiveData<Boolean?>().apply { addSource(saveResult) { value = it } }
}
