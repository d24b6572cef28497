/*
 * Chooses which of the active event's image URLs the overlay loads.
 */
package nu.veldezo.event_core.feature.image_overlay

enum class ImageOverlayType {
    TIMELINE,
    TRACKING,
}
