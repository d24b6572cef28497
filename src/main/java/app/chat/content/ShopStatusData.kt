/*
 * Pairs a load state with an optional failure detail, and since equals is not overridden,
 * instances compare by identity.
 */
package app.chat.content

import app.model.LoadState
import app.failure.DetailedFailure

class ShopStatusData(
    val shopStatusType: LoadState,
    val shopStatusDetail: DetailedFailure?
)
