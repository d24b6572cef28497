/*
 * Gives setup helpers access to the profile repository through a public property.
 */
package app.profile.setup

import androidx.lifecycle.SavedStateHandle
import app.repository.ProfileRepository
import app.viewmodel.BaseViewModel

class ProfileSetupShareViewModel(
    handle: SavedStateHandle,
    val profileRepository: ProfileRepository,
) : BaseViewModel()
