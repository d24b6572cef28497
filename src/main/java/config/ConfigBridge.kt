package config

/**
 * What the app build tells the shared modules about itself: the name part of the custom request
 * headers, the version shown and sent, and the service name the SportID account service files a
 * new account or reset request under.
 */
interface ConfigBridge {
    val appPrefix: String
    val appVersionCode: Int
    val appVersionName: String
    val versionName: String
    val versionCode: Int

    fun getServiceName(): String
}
