/*
 * A key and title string pair, made Parcelable by @Parcelize and decoded by Moshi.
 */
package nu.veldezo.event_core.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TextOption(
	val key: String,
	val title: String,
) : Parcelable
