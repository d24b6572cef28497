package nu.veldezo.event_core.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * key, inputType and order have no defaults and must come from JSON. Every other field falls back
 * to null when absent.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class FilterOption(
    val key: String,
    val title: String? = null,
    val placeholder: String? = null,
    val inputType: FilterType,
    val options: List<TextOption>? = null,
    val minValue: Double? = null,
    val maxValue: Double? = null,
    val buttonTitle: String? = null,
    val screen: FilterScreenType? = null,
    val order: Int
) : Parcelable
