package app.compose.lambda

import androidx.compose.runtime.Composer

// Composable body with no content: it only skips when nothing changed.
object SkippableContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when bit 1 of the changed flags is set and bits 0 and 3 are clear, and the
        // composer allows skipping.
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
