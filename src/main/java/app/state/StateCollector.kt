/*
 * Wraps a fixed set of show-case arguments as a composable function value, so a caller can invoke
 * it later with a composer.
 */
package app.state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.compose.lambda.StartupCallback
import app.ui.util.AppHelpers
import app.ui.util.ShowCaseState

class StateCollector(
    val collectEnabled: Boolean,
    val onCollect: () -> Unit,
    val state: StartupCallback,
    val replay: Boolean,
    val scope: ShowCaseState,
    changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The incoming changed flags are not used; a fixed value passed through updateChangedFlags
        // is sent instead.
        AppHelpers.renderShowCase(
            this.collectEnabled,
            this.onCollect,
            this.state,
            this.replay,
            this.scope,
            composer,
            updateChangedFlags(27697),
        )
    }
}
