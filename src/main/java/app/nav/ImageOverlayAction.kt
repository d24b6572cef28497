/*
 * Describes a global navigation to the image overlay destination, and passes the overlay type as
 * the required "type" argument.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R.id as Id
import java.io.Serializable
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType

public data class ImageOverlayAction(
  public val type: ImageOverlayType,
) : NavDirections {
  public override val actionId: Int
    get() = Id.action_global_imageOverlayFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The type is stored as a Parcelable when its class implements Parcelable, and otherwise as
      // a Serializable, which covers enums; any other class makes reading arguments throw.
      if (Parcelable::class.java.isAssignableFrom(ImageOverlayType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ImageOverlayType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(ImageOverlayType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String = "ActionGlobalImageOverlayFragment(type=$type)"
}
