package app.tracking

import app.result.handleResult

private suspend fun MapViewModel.PoiLoader() {
    // Synchronize the routes and hand the outcome to the result handler.
    handleResult(raceRepository.syncRoutes())
}
