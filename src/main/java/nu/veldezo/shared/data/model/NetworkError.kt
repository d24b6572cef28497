/*
 * Models an API error and turns it into display text.
 */
package nu.veldezo.shared.data.model

import android.content.Context
import androidx.annotation.StringRes
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkError(
    val message: String?,
    @StringRes val messageRes: Int? = null,
    val errors: Map<String, List<String>>? = null,
    val status: Int = 0,
) {
    /**
     * Field errors win: {"email": ["Taken"]} gives "Taken", but an empty first list gives null
     * without trying the other sources.
     */
    fun resolveMessage(context: Context): String? =
        if (!errors?.values.isNullOrEmpty()) {
            // Field errors take precedence: show the first message of the first field
            errors?.values?.firstOrNull()?.firstOrNull()
        } else {
            // A messageRes of -1 counts as absent and an empty message gives null; message
            // "Timeout" with status 404 gives "Timeout (404)".
            messageRes?.takeIf { it != -1 }
                ?.let { context.getString(it) + " ($status)" }
                ?: message?.takeIf { it.isNotEmpty() }
                    ?.let { "$it ($status)" }
        }
}
