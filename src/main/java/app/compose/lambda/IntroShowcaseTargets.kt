/*
 * Holds the layout coordinates and style of one intro-showcase target. Equality compares only
 * those two fields, while the hash and the text form also include a fixed index of 0 and the
 * shared intro-showcase content.
 */
package app.compose.lambda

import androidx.compose.ui.layout.LayoutCoordinates
import app.timeline.ComposeContent

// Index is always 0 and content is always the shared composable, so only coordinates and style are stored.
class IntroShowcaseTargets(
    val coordinates: LayoutCoordinates,
    val style: CloseTargetStyle
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntroShowcaseTargets) return false
        return coordinates == other.coordinates && style == other.style
    }

    override fun hashCode(): Int {
        // Starts at 0 because 0.hashCode() is 0, then adds coordinates and style with a multiply
        // by 31 after each. The constant content hash is added last, so equal objects still hash
        // alike.
        var result = 0.hashCode() * 31
        result = (coordinates.hashCode() + result) * 31
        result = (style.hashCode() + result) * 31
        return ComposeContent.introShowcase.hashCode() + result
    }

    override fun toString(): String =
        "IntroShowcaseTargets(index=0, coordinates=" + coordinates + ", style=" + style +
            ", content=" + ComposeContent.introShowcase + ")"
}
