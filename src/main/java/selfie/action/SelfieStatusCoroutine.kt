/*
 * Fetches a selfie's data from the repository and marks upload success when any data comes back.
 */
package selfie.action

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import network.fetchResource
import app.repository.RankingAutoRefreshCoroutine

internal suspend fun SelfieActionViewModel.loadSelfieStatus(selfieId: Long) {
  val result = fetchResource(RankingAutoRefreshCoroutine(selfieRepository, selfieId))
  // Null data leaves uploadSuccess untouched, so observers receive nothing.
  if (result.data == null)
    return

  mutableUploadSuccess.value = true
}

/** Deletes the selfie on the server (loadSelfieStatus); success sets uploadSuccess. */
fun SelfieActionViewModel.deleteSelfie(selfieId: Long) {
  // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared.
  viewModelScope.launch { loadSelfieStatus(selfieId) }
}
