package selfie.action

import app.coroutines.runCoroutine
import app.coroutines.unwrapData
import app.repository.RankingAutoRefreshCoroutine

internal suspend fun SelfieActionViewModel.loadSelfieStatus(selfieId: Long) {
  val result = RankingAutoRefreshCoroutine(selfieRepository, selfieId, null).runCoroutine()
  // Only a result with non-null data marks success; otherwise the LiveData keeps its previous
  // value.
  if (result.unwrapData == null)
    return

  mutableUploadSuccess.value = true
}
