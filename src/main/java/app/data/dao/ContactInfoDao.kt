package app.data.dao

import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.ContactInfo

/**
 * The event's contact details (one row per event id): [SponsorDao] implements it.
 */
interface ContactInfoDao {
    fun observeContactInfo(eventId: Long): Flow<ContactInfo?>

    suspend fun insertContactInfo(contactInfo: ContactInfo)
}
