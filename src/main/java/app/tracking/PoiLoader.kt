package app.tracking

import app.result.handleResult
import app.result.safeApiCall

private suspend fun MapViewModel.PoiLoader() {
    // Synchronize the routes and hand the outcome to the result handler.
    handleResult(safeApiCall { raceRepository.syncRoutes() })
}
