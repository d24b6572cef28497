package app.imagekeys

import B3.ListConverters
import N3.KeyContext
import android.content.res.Configuration

/**
 * Cache key for a URI: type 0 keys "android.resource" URIs together with
 * the night mode; any other type uses the URI string itself.
 */
class ResourceKeyer(val type: Int) : CacheKeyer {

    override fun key(value: Any, options: KeyContext): String? {
        return when (type) {
            0 -> {
                val data = value as ListConverters
                // Resource URIs can resolve differently in night mode, so the night bits become
                // part of the key; e.g. a dark UI appends ":32". Other schemes give no key.
                if (data.scheme == "android.resource") {
                    val config = options.context.resources.configuration
                    "$data:${config.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
                } else {
                    null
                }
            }

            else -> (value as ListConverters).uriString
        }
    }
}
