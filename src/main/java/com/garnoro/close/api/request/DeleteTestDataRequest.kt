/*
 * Builds a deleteTestData request around a DeleteTestDataRequestDto, which has no properties; the
 * token is null unless supplied.
 */
package com.garnoro.close.api.request

import com.garnoro.close.api.base.BaseApiRequest
import com.garnoro.close.api.base.RequestContext

class DeleteTestDataRequest(
    token: String? = null,
    val data: DeleteTestDataRequestDto
): BaseApiRequest(RequestContext("deleteTestData", token))
