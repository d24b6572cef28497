package callbacks

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment

/**
 * Accessibility set-up of a screen's top view (extensions.setupAccessibility): kind 1 announces the
 * events overview's header as a heading, so screen readers can jump to it.
 */
class TopViewCallback(
    val kind: Int,
    val fragment: Fragment,
) : (AccessibilityNodeInfoCompat) -> Unit {
    override fun invoke(info: AccessibilityNodeInfoCompat) {
        when (kind) {
            1 -> info.isHeading = true
        }
    }
}
