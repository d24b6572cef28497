/*
 * Open base for API responses: a response context plus an optional typed payload.
 */
package com.garnoro.close.api.base

open class BaseApiResponse<D : BaseApiResponseDto>(
    val context: ResponseContext,
    val data: D?
)
