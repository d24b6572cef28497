/*
 * Empty open base type that bounds the payload type parameter of BaseApiResponse.
 */
package com.garnoro.close.api.base

open class BaseApiResponseDto
