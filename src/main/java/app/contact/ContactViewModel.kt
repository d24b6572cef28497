/*
 * Exposes the repository's contact stream and, when created, starts a single load through
 * ContactInfoLoader in viewModelScope, wrapping the load in safeApiCall and passing its outcome to
 * handleResult.
 */
package app.contact

import androidx.lifecycle.viewModelScope
import app.eventfilter.RoleSelectionTracker
import app.repository.ContactInfoLoader
import app.repository.ContactInfoRepository
import app.result.handleResult
import app.result.safeApiCall
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class ContactViewModel(
    val contactRepository: ContactInfoRepository,
    val navigator: RoleSelectionTracker
) : BaseViewModel() {

    val contacts = contactRepository.observeContactInfo()

    init {
        viewModelScope.launch {
            safeApiCall { ContactInfoLoader(contactRepository).load() }.handleResult()
        }
    }
}
