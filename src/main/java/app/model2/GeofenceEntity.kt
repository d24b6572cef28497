/*
 * Describes a circular area for a chat, given by latitude, longitude and radius, with a type, an
 * optional message and an optional start and end time. Every field is fixed at construction, and
 * equals, hashCode and toString each cover all of them. Two instances are equal only when every
 * field matches.
 */
package app.model2

import event.model.GeofenceType
import java.util.Date

class GeofenceEntity(
    @JvmField val geofenceId: Long,
    @JvmField val chatId: Long,
    @JvmField val name: String,
    @JvmField val city: String,
    @JvmField val country: String,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val radius: Double,
    @JvmField val type: GeofenceType,
    @JvmField val showPushNotification: Boolean,
    @JvmField val message: String?,
    @JvmField val startDateTime: Date?,
    @JvmField val endDateTime: Date?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeofenceEntity) return false

        if (geofenceId != other.geofenceId) return false
        if (chatId != other.chatId) return false
        if (name != other.name) return false
        if (city != other.city) return false
        if (country != other.country) return false
        // Doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs
        // from -0.0. This matches Double.hashCode, which hashes bit patterns, so equal objects
        // still get equal hashes.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (radius.compareTo(other.radius) != 0) return false
        if (type != other.type) return false
        if (showPushNotification != other.showPushNotification) return false
        if (message != other.message) return false
        // Dates compare by instant through Date.equals; two null dates match, and a null never
        // equals a set date.
        if (startDateTime != other.startDateTime) return false
        if (endDateTime != other.endDateTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = geofenceId.hashCode()
        result=31*result+chatId.hashCode()
        result=31*result+name.hashCode()
        result=31*result+city.hashCode()
        result=31*result+country.hashCode()
        result=31*result+latitude.hashCode()
        result=31*result+longitude.hashCode()
        result=31*result+radius.hashCode()
        result=31*result+type.hashCode()
        // The boolean adds 1 or 0, and below, a null message or date adds 0.
        result=31*result+(if (showPushNotification) 1 else 0)
        result=31*result+(message?.hashCode() ?: 0)
        result=31*result+(startDateTime?.hashCode() ?: 0)
        result=31*result+(endDateTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GeofenceEntity(" +
                "geofenceId=$geofenceId, " +
                "chatId=$chatId, " +
                "name=$name, " +
                "city=$city, " +
                "country=$country, " +
                "latitude=$latitude, " +
                "longitude=$longitude, " +
                "radius=$radius, " +
                "type=$type, " +
                "showPushNotification=$showPushNotification, " +
                "message=$message, " +
                "startDateTime=$startDateTime, " +
                "endDateTime=$endDateTime)"
    }
}
