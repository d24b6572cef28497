package app.tracking

import app.config.Preconditions
import app.result.handleResult

/**
 * When the preconditions fail, nothing syncs and no result is handled.
 */
private suspend fun MapViewModel.ConditionalSync() {
    if (Preconditions.isMet()) {
        handleResult(profileRepository.sync())
    }
}
