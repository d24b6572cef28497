/*
 * Holds the code string sent as the payload of a share-link lookup.
 */
package com.garnoro.close.api.request

data class GetShareLinkInfoRequestDto(val code: String)
