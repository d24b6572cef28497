package app.profile.setup

import androidx.lifecycle.SavedStateHandle
import app.viewmodel.BaseViewModel

/**
 * A profile setup view model the view-model factory builds over the saved state; no screen
 * reads a member of its own, only the loading flag of [BaseViewModel].
 */
class ProfileSetupViewModel2(val handle: SavedStateHandle) : BaseViewModel()
