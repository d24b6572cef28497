package app.data.dao

import androidx.lifecycle.LiveData

import nu.veldezo.event_core.data.model.SponsorCategory

/**
 * The cached sponsor categories: [OverlayDao] implements it.
 */
interface SponsorCategoryDao {
    /** Deletes every category whose id is not in [keptIds]. */
    suspend fun deleteSponsorCategories(keptIds: List<Long>)

    suspend fun insertSponsorCategories(sponsorCategories: List<SponsorCategory>)

    /** Every stored category; updated on every write to the table. */
    fun getAll(): LiveData<List<SponsorCategory>>
}
