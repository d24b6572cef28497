/*
 * Holds one country code string as this request's only payload.
 */
package com.garnoro.close.api.request

data class SetUserCountryCodeRequestDto(val countryCode: String)
