/*
 * Refreshes the active event's sponsor categories by fetching them, caching them and returning the
 * fetched list.
 */
package app.repository

import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.SponsorCategory

class SponsorCategorySyncCoroutine(private val repository2: app.repository.SponsorRepository) {
    suspend operator fun invoke(): List<SponsorCategory> {
        val sponsors = this.repository2.sponsorApi.getSponsors(ActiveEventHolder.currentEventId())
        // Rows with the fetched ids are deleted before the insert, which replaces those rows;
        // cached categories that are missing from the response stay.
        this.repository2.sponsorCategoryDao.deleteSponsorCategories(sponsors.map { category -> category.id })
        this.repository2.sponsorCategoryDao.insertSponsorCategories(sponsors)
        return sponsors
    }
}
