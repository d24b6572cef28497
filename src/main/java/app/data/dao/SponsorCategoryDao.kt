package app.data.dao

import nu.veldezo.event_core.data.model.SponsorCategory

/**
 * The cached sponsor categories: [OverlayDao] implements it.
 */
interface SponsorCategoryDao {
    /** Deletes every category whose id is not in [keptIds]. */
    suspend fun deleteSponsorCategories(keptIds: List<Long>)

    suspend fun insertSponsorCategories(sponsorCategories: List<SponsorCategory>)
}
