package app.data.dao

import nu.veldezo.event_core.data.model.RankingFilter

/**
 * The saved ranking filters (table `ranking_filter`): [TimingDao] implements it.
 */
interface RankingFilterDao {
    suspend fun insert(filter: RankingFilter)
}
