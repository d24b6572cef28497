package app.imagekeys

import coil3.Uri
import coil3.key.Keyer
import coil3.request.Options
import android.content.res.Configuration

/**
 * Cache key for a URI: type 0 keys "android.resource" URIs together with
 * the night mode; any other type uses the URI string itself.
 */
class ResourceKeyer(val type: Int) : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        return when (type) {
            0 -> {
                // Resource URIs can resolve differently in night mode, so the night bits become
                // part of the key; e.g. a dark UI appends ":32". Other schemes give no key.
                if (data.scheme == "android.resource") {
                    val config = options.context.resources.configuration
                    "$data:${config.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
                } else {
                    null
                }
            }

            else -> data.toString()
        }
    }
}
