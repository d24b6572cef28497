/*
 * Describes the device for SetDeviceParametersRequest: its type, description, identifiers, app
 * version and nullable permission flags.
 */
package com.garnoro.close.api.request

/**
 * Only deviceToken has a default, so every nullable flag must still be passed, even as null.
 */
data class SetDeviceParametersRequestDto(
    /**
     *  Valid options: Android, iOS, Other
     */
    val deviceType: DeviceTypeEnum,
    val deviceDescription: String,
    val deviceToken: String? = null,
    val canReceivePushNotifications: Boolean?,
    val canUseLocationServicesAlways: Boolean?,
    val canUseLocationServicesWhenInUse: Boolean?,
    val canAccessContacts: Boolean?,
    val canAccessCamera: Boolean?,
    val canAccessMedia: Boolean?,
    val hasLocationServicesEnabled: Boolean?,
    val identifierForVendor: String,
    val appVersion: String
)
{
    enum class DeviceTypeEnum
    {
        ANDROID,
        IOS,
        OTHER
    }
}
