/*
 * Pairs a SetShowFlowStorageValuesRequestDto with the "setShowFlowStorageValues" context; the
 * token is optional and defaults to null.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class SetShowFlowStorageValuesRequest(
    token: String? = null,
    val data: SetShowFlowStorageValuesRequestDto
) : BaseApiRequest(RequestContext("setShowFlowStorageValues", token))
