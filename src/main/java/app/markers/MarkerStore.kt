package app.markers

import com.google.android.gms.maps.GoogleMap
import app.participant.ParticipantId
import com.google.android.gms.maps.model.Marker

/**
 * The replay's marker store: the map the markers go on, once it is attached, and at most one
 * marker per participant, keyed by participant id. [kind] is the variant the DI factory asks for.
 */
class MarkerStore(val kind: Int) {
    @JvmField
    var map: GoogleMap? = null

    @JvmField
    val markers: LinkedHashMap<ParticipantId, Marker> = LinkedHashMap()
}
