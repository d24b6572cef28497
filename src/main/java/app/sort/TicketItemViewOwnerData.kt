/*
 * Owner details for a ticket: display name, optional initials and image.
 */
package app.sort

import app.model2.ImageMeta

data class TicketItemViewOwnerData(
    val displayName: String,
    val initials: String?,
    val image: ImageMeta?,
)
