/*
 * Pairs an optional image URL with overlay text as a list item.
 */
package app.event.model

data class Image(val imageUrl: String?, val overlayText: String) : ListItem
