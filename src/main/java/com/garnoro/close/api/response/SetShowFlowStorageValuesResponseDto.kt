/*
 * An empty payload class that adds no fields to its BaseApiResponseDto superclass.
 */
package com.garnoro.close.api.response

import com.garnoro.close.api.base.BaseApiResponseDto

class SetShowFlowStorageValuesResponseDto: BaseApiResponseDto()
