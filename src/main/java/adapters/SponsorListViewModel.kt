/*
 * Exposes the stored sponsor categories straight from the DAO and, once built, starts a category
 * sync in viewModelScope, so the sync ends when the view model is cleared.
 */
package adapters

import androidx.lifecycle.viewModelScope
import app.eventfilter.RoleSelectionTracker
import app.repository.SponsorRepository
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class SponsorListViewModel(
    val sponsorRepository: SponsorRepository,
    val roleSelectionTracker: RoleSelectionTracker
) : BaseViewModel() {

    val categoriesLiveData = sponsorRepository.sponsorCategoryDao.getAll()

    init {
        viewModelScope.launch {
            SponsorCategoriesLoader(this@SponsorListViewModel).load()
        }
    }
}
