package app.profile.setup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.repository.ProfileRepository
import app.viewmodel.BaseViewModel

/**
 * Exposes the profile stream; handle is accepted but unused here.
 */
class StartNumberViewModelBase(handle: SavedStateHandle,
                               profileRepository: ProfileRepository) : BaseViewModel() {
    val profileSource = profileRepository.observeProfile()

    /** The stored profile as the share page reads it (ShareProfileClickListener). */
    val profile = profileSource.asLiveData()
}
