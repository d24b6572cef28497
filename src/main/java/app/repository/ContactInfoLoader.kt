/*
 * Fetches contact info for ActiveEventHolder's event id, stores it through the DAO, and returns
 * what was fetched.
 */
package app.repository

import event.ActiveEventHolder
import nu.veldezo.event_core.data.model.ContactInfo

class ContactInfoLoader(
    val repository: ContactInfoRepository,
) {
    suspend fun load(): ContactInfo {
        val contactInfo = repository.contactApi.getContact(ActiveEventHolder.eventId())
        repository.contactInfoDao.insertContactInfo(contactInfo)
        return contactInfo
    }
}
