/*
 * Fetches the selfie list; a result without data is silently skipped.
 */
package app.ui.selfie

import app.result.dataOrNull

class FetchListCoroutine(
    private val viewModel: SelfieViewModel
) {
    suspend operator fun invoke() {
        viewModel.selfieRepository.selfieList().dataOrNull()?.let { viewModel.selfies.k(it) }
    }
}
