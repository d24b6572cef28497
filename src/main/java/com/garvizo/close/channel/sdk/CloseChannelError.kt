package com.garvizo.close.channel.sdk

/**
 * Codes are grouped by hundreds: 250xx internal, 251xx API calls, 252xx close codes, 253xx
 * channels.
 */
public enum class CloseChannelError(val code: Long, val message: String) {

    /// Internal SDK Error. See log for more detail
    INTERNAL_SDK_ERROR(25000, "Internal SDK error - See logging for details"),

    /// Could not call the API
    API_CALL_FAILED_SERVER_UNREACHABLE(25101,"API call failed - Not able to reach server"),
    /// Could not call the API because server returned error
    API_CALL_FAILED_SERVER_ERROR(25102,"API call failed - Server error"),
    /// Could not call the API because user is not valid
    API_CALL_FAILED_USER_NOT_VALID(25103,"API call failed - User not valid"),
    /// Could not call the API because access code is not valid
    API_CALL_FAILED_ACCESS_CODE_NOT_VALID(25104,"API call failed - API access code not valid"),

    /// No Channel with that close code was found
    CLOSE_CODE_DOES_NOT_EXIST(25201, "Close code does not exist - No channel with that close code was found"),
    /// A Channel with that close code already exists for this user
    CLOSE_CHANNEL_ALREADY_EXISTS(25202, "Close channel already exists - A Channel with that close code already exists for this user"),

    /// ChannelId not found
    CHANNEL_ID_NOT_FOUND(25301, "Channel Id does not exists"),

    /// No channel available
    NO_CHANNEL_AVAILABLE(25302, "No channel is available");

    override fun toString(): String {
        // For example, "CHANNEL_ID_NOT_FOUND - 25301 - Channel Id does not exists".
        return "${this.name} - $code - $message"
    }
}
