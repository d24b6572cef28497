/*
 * Contact details for an event; an omitted id falls back to ActiveEventHolder.activeEventId(), and
 * the optional fields fall back to null or an empty list.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import event.ActiveEventHolder

@JsonClass(generateAdapter = true)
data class ContactInfo(
    val id: Long = ActiveEventHolder.activeEventId(),
    val description: String,
    val address: Address,
    val phoneNumber: String? = null,
    val emailAddress: String? = null,
    val website: String? = null,
    val socialLinks: List<SocialLink> = emptyList(),
)
