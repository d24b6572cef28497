/*
 * Describes a global navigation to the events filter map destination, and packs an optional filter
 * preset, a fixed event id of -1 and the focus flag into a Bundle. hashCode is overridden so that
 * the fixed id is folded in after the preset.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id as Id
import java.io.Serializable
import nu.veldezo.event_core.data.model.EventFilterPreset

public data class EventsFilterMapAction(
  public val filterPreset: EventFilterPreset?,
  public val requestFocus: Boolean,
) : NavDirections {
  public override val actionId: Int
    get() = Id.action_global_eventsFilterMapFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The preset is stored as a Parcelable when its class implements Parcelable, and otherwise
      // as a Serializable; if the class is neither, the key is left out.
      if (Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
        result.putParcelable("filterPreset", this.filterPreset as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
        result.putSerializable("filterPreset", this.filterPreset as Serializable?)
      }
      result.putLong("eventId", -1L)
      result.putBoolean("requestFocus", this.requestFocus)
      return result
    }

  // The event id is fixed at -1 but still takes part in the hash.
  public override fun hashCode(): Int {
    var result = filterPreset?.hashCode() ?: 0
    result = result * 31 + (-1L).hashCode()
    result = result * 31 + requestFocus.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionGlobalEventsFilterMapFragment(filterPreset=$filterPreset, eventId=-1, requestFocus=$requestFocus)"
}
