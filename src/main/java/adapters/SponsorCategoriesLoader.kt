package adapters

import app.data.network.handle

class SponsorCategoriesLoader(private val viewModel: SponsorListViewModel) {

    /**
     * Syncs sponsors into local storage; the results reach the UI through the DAO, not through
     * this call.
     */
    suspend fun load() {
        viewModel.sponsorRepository.sync().handle()
    }
}
