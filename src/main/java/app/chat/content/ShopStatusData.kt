package app.chat.content

import app.model.LoadState
import app.model.Failure2

/**
 * Pairs a load state with an optional failure detail.
 */
class ShopStatusData(
    val shopStatusType: LoadState,
    val shopStatusDetail: Failure2?
)
