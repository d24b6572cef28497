/*
 * After prepareRaceList, takes races from a sync or, failing that, the local database. It selects
 * the last viewed race if it is still listed, otherwise the first race, and calls loadRankings
 * directly when the list is empty.
 */
package app.ranking

import app.settings2.AppPreferences
import nu.veldezo.event_core.data.model.Race
import app.result.dataOrNull as resourceData

suspend fun loadRaceList(viewModel: RankingViewModel) {
    viewModel.prepareRaceList()

    val syncResult = app.result.safeApiCall { viewModel.raceRepository.syncRaces() }
    // Without a sync result the races stored in the local database are used
    val races = resourceData(syncResult) as List<Race>?
        ?: viewModel.raceRepository.raceDao.allRace()

    val lastId = AppPreferences.defaultPreferences.getLong("last_viewed_ranking_race", -1L)
    // -1 means no race is saved, and a saved id not in races also falls back, e.g. saved 7 with
    // races 3 and 5 selects 3; no races gives null.
    val targetId = lastId.takeIf { it != -1L && races.any { race -> race.id == it } }
        ?: races.firstOrNull()?.id

    viewModel.selectRanking(targetId)

    if (races.isEmpty()) {
        viewModel.loadRankings()
    }
}
