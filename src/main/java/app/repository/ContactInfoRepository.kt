/*
 * Serves stored contact info from the DAO, using the ActiveEventHolder event id read when
 * observeContactInfo is called.
 */
package app.repository

import event.ActiveEventHolder
import app.api.ContactApi
import app.data.dao.ContactInfoDao

class ContactInfoRepository(
    val contactApi: ContactApi,
    val contactInfoDao: ContactInfoDao,
) {
    fun observeContactInfo() = contactInfoDao.observeContactInfo(ActiveEventHolder.eventId())
}
