/*
 * Reads the bottom sheet's navigation arguments, an image URL and a selfie id, from a Bundle into
 * an immutable value.
 */
package selfie.action

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelfieActionBottomSheetFragmentArgs(
  val imageUrl: String,
  val selfieId: Long,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelfieActionBottomSheetFragmentArgs {
      // The class loader is set before any lookup, so the Bundle unparcels its contents with this
      // class's loader.
      bundle.classLoader = SelfieActionBottomSheetFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("imageUrl")) {
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      val imageUrl = bundle.getString("imageUrl")
        ?: throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
      // selfieId is checked only for presence, since a long cannot be null; a present key yields
      // its stored value.
      if (!bundle.containsKey("selfieId")) {
        throw IllegalArgumentException("Required argument \"selfieId\" is missing and does not have an android:defaultValue")
      }
      return SelfieActionBottomSheetFragmentArgs(
        imageUrl = imageUrl,
        selfieId = bundle.getLong("selfieId"),
      )
    }
  }
}
