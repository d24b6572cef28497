package app.event.model

/**
 * Settings row showing the profile picture; [name] gives the initials shown while no picture is set.
 */
data class ImageItem(
    val avatarUrl: String?,
    val name: String?,
) : ListItem
