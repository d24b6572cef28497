package app.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.mapping.ValueMapper
import app.util.ColorResolver
import app.livedata.ErrorLiveData
import app.profile.BoundValueMapper
import app.repository.ProfileRepository
import app.viewmodel.BaseViewModel
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class ProfileSetupViewModel(
    handle: SavedStateHandle,
    profileRepository: ProfileRepository,
) : BaseViewModel() {

    val profileRepository = profileRepository
    val profileFlow = profileRepository.observeProfile()

    /**
     * Without the extra in the saved state, the page is treated as not the last one.
     */
    val isLastPage = handle.get<Boolean>(("extra_is_last_page")) ?: false


    /**
     * Every derived LiveData below is mapped from this single trigger, so setting it refreshes
     * profile, name, image and visibility together.
     */
    val mutableTrigger = MutableLiveData<Any?>(null)
    val trigger = profileFlow.asLiveData()
    val profileData: LiveData<*> = trigger.map(ValueMapper(13))
    val nameData: LiveData<*> = trigger.map(ValueMapper(14))

    /**
     * Unlike the other mappers this one is bound to the view model, so it can read its state.
     */
    val imageData: LiveData<*> = trigger.map(BoundValueMapper(3, this))

    val visibleData: LiveData<*> = trigger.map(ValueMapper(15))

    /**
     * The image page's texts as string ids (ProfileSetupTextUpdater kinds 0-3 show them): they
     * change once an avatar is set. Without an avatar the confirm button asks to select one; on
     * the last page it reads finish, otherwise next.
     */
    val titleText: LiveData<Int?> = imageData.map {
        if (it == null) R.string.profile_setup_avatar_title else R.string.profile_setup_avatar_title_selected
    }
    val descriptionText: LiveData<Int?> = MutableLiveData(R.string.profile_setup_avatar_description)
    val confirmButtonText: LiveData<Int?> = imageData.map {
        if (it == null) R.string.profile_setup_avatar_select
        else if (isLastPage) R.string.general_finish else R.string.general_next
    }
    val skipButtonText: LiveData<Int?> = imageData.map {
        if (it == null) R.string.profile_setup_avatar_skip else R.string.profile_setup_avatar_change
    }

    val mutableUploadStatus = MutableLiveData<Any?>()
    /**
     * Only the read-only views of the upload status and errors are meant for observers; the
     * mutable ones stay for the view model to post to.
     */
    val uploadStatus = ColorResolver.toLiveData(mutableUploadStatus)

    val mutableErrors = MutableLiveData<Any?>()
    val errors = ColorResolver.toLiveData(mutableErrors)

    /** The live tracking visibility chosen in the wizard; null until chosen. */
    val liveTrackingVisible = MutableLiveData<Boolean?>()

    fun updateLiveTrackingVisibility(visible: Boolean) {
        liveTrackingVisible.value = visible
    }

    /**
     * Fires when the notifications or live tracking page goes on; the wizard's host
     * (ProfileSetupFragment) then advances its pager as the other pages do.
     */
    val nextStepEvent = ErrorLiveData(3)

    fun nextStep() {
        ColorResolver.trigger(nextStepEvent)
    }
}
