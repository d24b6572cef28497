/*
 * Declares a payload type with no fields, so the request sends no data.
 */
package com.garnoro.close.api.request

class GetRelatedUsersRequestDto
