package app.profile.setup

import androidx.lifecycle.SavedStateHandle
import app.repository.ProfileRepository
import app.viewmodel.BaseViewModel

/**
 * Exposes the profile stream; handle is accepted but unused here.
 */
class StartNumberViewModelBase(handle: SavedStateHandle,
                               profileRepository: ProfileRepository) : BaseViewModel() {
    val profileSource = profileRepository.observeProfile()
}
