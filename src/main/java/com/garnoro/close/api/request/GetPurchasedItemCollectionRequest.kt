/*
 * Wraps a GetPurchasedItemCollectionRequestDto and gives RequestContext the fixed name
 * "getPurchasedItemCollection" plus the token, which defaults to null.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetPurchasedItemCollectionRequest(
  token: String? = null,
  val data: GetPurchasedItemCollectionRequestDto
) : BaseApiRequest(
  context = RequestContext(
    "getPurchasedItemCollection",
    token
  )
)
