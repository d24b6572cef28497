/*
 * Composable button content that shows the text "More Details" in a color derived from
 * Colors.defaultColor, using a text style read from the typography the composer currently
 * provides.
 */
package app.weather2

import androidx.compose.material.a1_2
import androidx.compose.material.b1_2
import androidx.compose.material.c1_2
import graphics.Colors
import layout.ButtonContentScope
import runtime.Composer
import runtime.ComposerImpl

object TracxPrimaryButtonContent : Function3<ButtonContentScope, Composer, Int, Unit> {
    override fun invoke(
        p0: ButtonContentScope,
        p1: Composer,
        p2: Int
    ) {
        // When the flags in p2 allow it and the composer is skipping, the group is skipped and
        // nothing is emitted; otherwise the text is composed again.
        if ((p2 and 17) == 16 && (p1 as ComposerImpl).skipping) {
            (p1 as ComposerImpl).skipToGroupEnd()
        } else {
            val text = "More Details"
            val typography = c1_2.b
            val style = ((p1 as ComposerImpl).consume(typography) as b1_2).d

            a1_2.b(
                text,
                null,
                Colors.copy(Colors.defaultColor, 0.7f, 14),
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                p1,
                390,
                0,
                65530
            )
        }
    }
}
