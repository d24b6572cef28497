/*
 * Holds the API base URL, access token and socket base URL; only the socket URL can be reassigned.
 */
package com.garvizo.close.channel.sdk

public data class CloseChannelConfig(
    val api_base_url: String?,
    val api_access_token: String?,
    var socket_base_url: String?
)
