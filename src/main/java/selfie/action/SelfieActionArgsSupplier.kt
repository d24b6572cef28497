/*
 * Wraps a bottom-sheet fragment as a no-argument function whose result depends on mode.
 */
package selfie.action

import android.os.Bundle
import nu.veldezo.event_core.feature.selfie_action.SelfieActionBottomSheetFragment

// Mode 0 supplies the fragment's arguments, any other mode the fragment itself
class SelfieActionArgsSupplier (val fragment: SelfieActionBottomSheetFragment, val mode: Int) : () -> Any {

  override fun invoke(): Any {
    when (this.mode) {
      0 -> {
        val argumentsOrThrow: Bundle? = fragment.getArguments()
        // A fragment started without arguments fails here instead of yielding null, so mode 0
        // always returns a Bundle.
        if (argumentsOrThrow == null) throw IllegalStateException("Fragment " + fragment + " has null arguments")

        return argumentsOrThrow
      }
      else -> return fragment
    }
  }
}
