package app.repository

import app.data.network.Resource
import event.ActiveEventHolder
import network.fetchResource
import app.api.SponsorApi
import app.data.dao.SponsorCategoryDao

/**
 * Holds the sponsor API and the sponsor category DAO together.
 */
class SponsorRepository(
    val sponsorApi: SponsorApi,
    val sponsorCategoryDao: SponsorCategoryDao,
) {

    /**
     * Fetches the active event's sponsor categories and stores them, dropping stored categories
     * the answer no longer holds; a failed request leaves the stored ones as they are.
     */
    suspend fun sync(): Resource = fetchResource {
        sponsorApi.getSponsors(ActiveEventHolder.activeEventId()).also { categories ->
            sponsorCategoryDao.deleteSponsorCategories(categories.map { it.id })
            sponsorCategoryDao.insertSponsorCategories(categories)
        }
    }
}
