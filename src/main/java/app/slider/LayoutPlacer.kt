/*
 * Places one measured child at the parent's origin and picks the placement call from kind. Every
 * branch puts the child at (0, 0). Kind 3 uses placeRelativeWithLayer. Kinds 4 to 7, 14, 15 and
 * every unmatched value use place, which ignores layout direction. The other kinds use
 * placeRelative. An instance is passed to a layout call as its placement block and runs inside
 * that call's PlacementScope.
 */
package app.slider

import androidx.compose.ui.layout.Placeable

class LayoutPlacer(
    val placeable: Placeable,
    val kind: Int,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (kind) {
                0 -> {
                    placeable.placeRelative(0, 0)
                }
                1 -> {
                    placeable.placeRelative(0, 0)
                }
                2 -> {
                    placeable.placeRelative(0, 0)
                }
                3 -> {
                    // Same relative origin as the placeRelative branches, but the child is drawn
                    // in its own graphics layer.
                    placeable.placeRelativeWithLayer(0, 0)
                }
                4 -> {
                    placeable.place(0, 0)
                }
                5 -> {
                    placeable.place(0, 0)
                }
                6 -> {
                    placeable.place(0, 0)
                }
                7 -> {
                    placeable.place(0, 0)
                }
                8 -> {
                    placeable.placeRelative(0, 0)
                }
                9 -> {
                    placeable.placeRelative(0, 0)
                }
                10 -> {
                    placeable.placeRelative(0, 0)
                }
                11 -> {
                    // mirrored against the parent width in right-to-left layouts
                    placeable.placeRelative(0, 0)
                }
                12 -> {
                    placeable.placeRelative(0, 0)
                }
                13 -> {
                    placeable.placeRelative(0, 0)
                }
                14 -> {
                    placeable.place(0, 0)
                }
                15 -> {
                    placeable.place(0, 0)
                }
                else -> {
                    // Reached by any kind outside 0 to 15, negatives included, so an unknown kind
                    // still places the child instead of failing.
                    placeable.place(0, 0)
                }
            }
        }
    }
}
