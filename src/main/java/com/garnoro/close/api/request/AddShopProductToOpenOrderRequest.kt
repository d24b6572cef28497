/*
 * Wraps an AddShopProductToOpenOrderRequestDto in a request whose RequestContext carries the name
 * addShopProductToOpenOrder; the token defaults to null.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class AddShopProductToOpenOrderRequest(
    token: String? = null,
    val data: AddShopProductToOpenOrderRequestDto
): BaseApiRequest(RequestContext("addShopProductToOpenOrder", token))
