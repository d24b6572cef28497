/*
 * Pairs an optional token with a message-UUID payload under the "getShopProduct" request name.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class GetShopProductRequest(token: String? = null, val data: GetShopProductRequestDto) :
    BaseApiRequest(RequestContext("getShopProduct", token))
