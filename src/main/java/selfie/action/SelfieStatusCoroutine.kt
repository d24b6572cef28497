package selfie.action

import network.fetchResource
import app.repository.RankingAutoRefreshCoroutine

internal suspend fun SelfieActionViewModel.loadSelfieStatus(selfieId: Long) {
  val result = fetchResource(RankingAutoRefreshCoroutine(selfieRepository, selfieId))
  // Only a result with non-null data marks success; otherwise the LiveData keeps its previous
  // value.
  if (result.data == null)
    return

  mutableUploadSuccess.value = true
}
