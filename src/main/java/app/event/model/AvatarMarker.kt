package app.event.model

/** A bar graph marker drawn with a participant's loaded avatar [image]. */
data class AvatarMarker(val image: Any)
