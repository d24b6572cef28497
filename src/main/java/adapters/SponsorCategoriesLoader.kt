/*
 * Runs the sponsor category sync on the view model's repository inside safeApiCall, then passes
 * the outcome to handleResult.
 */
package adapters

import app.repository.SponsorCategorySyncCoroutine
import app.result.handleResult
import app.result.safeApiCall

class SponsorCategoriesLoader(private val viewModel: SponsorListViewModel) {

    suspend fun load() {
        safeApiCall { SponsorCategorySyncCoroutine(viewModel.sponsorRepository)() }.handleResult()
    }
}
