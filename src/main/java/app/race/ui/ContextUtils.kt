package app.race.ui

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import dagger.hilt.android.flags.FragmentGetContextFix
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared helpers of the fragments: Hilt's getContext fix flag, navigation by directions and small
 * value checks. Subclasses (image sources) extend it as a plain base type.
 */
abstract class ContextUtils {

    companion object {

        /** True when Hilt's fragment getContext fix is disabled for this context. */
        @JvmStatic
        fun isGetContextFixDisabled(context: Context?): Boolean =
            FragmentGetContextFix.isFragmentGetContextFixDisabled(context)

        @JvmStatic
        fun shouldDisableFragmentGetContextFix(context: Context?): Boolean = isGetContextFixDisabled(context)

        @JvmStatic
        fun shouldDisableGetContextFix(context: Context?): Boolean = isGetContextFixDisabled(context)

        @JvmStatic
        fun shouldDisableGetContextFallback(context: Context?): Boolean = isGetContextFixDisabled(context)

        @JvmStatic
        fun shouldDisableContextWrapper(context: Context?): Boolean = isGetContextFixDisabled(context)

        @JvmStatic
        fun hasParentFragmentContext(context: Context?): Boolean = isGetContextFixDisabled(context)

        @JvmStatic
        fun isReady(context: Context?): Boolean = isGetContextFixDisabled(context)

        @JvmStatic
        fun isValidContext(context: Context?): Boolean = isGetContextFixDisabled(context)

        @JvmStatic
        fun needsContextFix(context: Context?): Boolean = isGetContextFixDisabled(context)

        /** Navigates by the given directions. */
        @JvmStatic
        fun navigate(controller: NavController, directions: NavDirections) {
            controller.navigate(directions)
        }

        /**
         * Navigates only when the current destination (or one of its parent graphs) knows the
         * action, so a double tap or a stale screen does not crash on an unknown action.
         */
        @JvmStatic
        fun navigateSafely(controller: NavController, directions: NavDirections) {
            val destination = controller.currentDestination ?: return
            if (destination.getAction(directions.actionId) != null) {
                controller.navigate(directions)
            }
        }

        @JvmStatic
        fun navigateSafe(controller: NavController, directions: NavDirections) {
            navigateSafely(controller, directions)
        }

        @JvmStatic
        fun dispatch(controller: NavController, directions: NavDirections) {
            navigateSafely(controller, directions)
        }

        /** Opens a participant (detail, or the PIN code screen for a private one). */
        @JvmStatic
        fun openParticipant(controller: Lazy<NavController>, directions: NavDirections) {
            navigateSafely(controller.value, directions)
        }

        @JvmStatic
        fun hasValue(value: String?): Boolean = !value.isNullOrEmpty()

        @JvmStatic
        fun isNotEmpty(value: CharSequence?): Boolean = !value.isNullOrEmpty()

        /** Parses a stored date of birth (yyyy-MM-dd); null when it is empty or unreadable. */
        @JvmStatic
        fun parseDate(value: String): Date? {
            if (value.isEmpty()) return null
            return try {
                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(value)
            } catch (e: ParseException) {
                null
            }
        }
    }
}
