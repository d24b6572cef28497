package routemap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.ui.compose.MapCallbackLambda
import app.ui2.UiHelpers
import nu.veldezo.event_core.feature.route.RouteMapFragment
import theme.AppTheme

/**
 * The route map's map settings sheet (its info button, RouteMapClickHandler 2; the compiled form's
 * FragmentComposeLambda 0): UiHelpers.MapTypeSelector, the map type and view mode pickers. A choice is applied through
 * MapCallbackLambda (0 view mode, 1 map type), which then closes the sheet.
 */
@Composable
fun MapSettingsContent(fragment: RouteMapFragment, dismiss: () -> Unit) {
    val viewMode by fragment.viewModel.viewMode.collectAsState()
    AppTheme {
        UiHelpers.MapTypeSelector(
            selectedViewMode = viewMode,
            selectedMapType = fragment.mapType,
            onViewModeSelected = { MapCallbackLambda(fragment, dismiss, 0)(it) },
            onMapTypeSelected = { MapCallbackLambda(fragment, dismiss, 1)(it) },
        )
    }
}
