package version

/**
 * Version of the chat SDK built into the app, as it reports itself to the chat API ("1.7.0 (10700)").
 */
object VersionReader {
    private const val SDK_VERSION = "1.7.0 (10700)"

    /**
     * Returns the version name, the part before the build number; throws IllegalArgumentException
     * when the version text has no name part.
     */
    @JvmStatic
    fun readSdkVersion(): String {
        val name = SDK_VERSION.substringBefore(" (").trim()
        require(name.isNotEmpty()) { "No SDK version" }
        return name
    }
}
