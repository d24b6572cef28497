/*
 * Draws a Compose column chart of a BarGraphData with Vico. The composable builds a marker, a
 * column layer, a start axis with km/h labels and two amber line styles, then passes them to
 * rememberBarChart and shows the result in CartesianChartHost. The data takes its own path: a
 * LaunchedEffect runs BarGraphCollector, which writes into the remembered model producer through
 * SeriesBuilder. Taps reach onClick through a pointerInput handler.
 */
package app.chart.bar

import android.graphics.Typeface
import android.text.Layout
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.charts.rememberBarChart
import app.columns.ColumnLambdas
import app.event.model.BarGraphData
import app.lambdas.SharedLambdas
import app.markers.MarkerLambdas
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.marker.rememberDefaultCartesianMarker
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.common.insets
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.Position
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.shape.CorneredShape
import com.patrykandpatrick.vico.core.common.shape.MarkerCorneredShape

/**
 * One top-level kind-0 formatter that every BarGraph reuses for its vertical-axis labels.
 */
val kmhFormatter: AxisLabelFormatter = AxisLabelFormatter(0)

@Composable
fun BarGraph(modifier: Modifier, barGraphData: BarGraphData, onClick: () -> Unit) {
    // Remembered so the same producer is kept across recompositions; the LaunchedEffect below
    // writes the chart data into it.
    val modelProducer = remember { CartesianChartModelProducer() }
    // With no points, the composable returns before building the chart or starting the data load,
    // so nothing is shown.
    if (barGraphData.points.isEmpty()) return
    val markerLabelBackground = rememberShapeComponent(
        fill(MaterialTheme.colorScheme.surface),
        MarkerCorneredShape(CorneredShape.Corner.Rounded),
    )
    // The fixed minimum width of 40 keeps short marker values from giving a narrow label box; the
    // text sits on the surface-coloured marker shape built above.
    val markerLabelComponent = rememberTextComponent(
        color = MaterialTheme.colorScheme.onSurface,
        textAlignment = Layout.Alignment.ALIGN_CENTER,
        padding = insets(horizontal = 8.dp, vertical = 4.dp),
        background = markerLabelBackground,
        minWidth = TextComponent.MinWidth.fixed(40f),
    )
    // Puts the marker label above the selected point.
    val markerComponent = rememberDefaultCartesianMarker(
        label = markerLabelComponent,
        labelPosition = DefaultCartesianMarker.LabelPosition.AbovePoint,
    )
    // Column groups are spaced 4 dp apart and data labels sit at the top of each column; the
    // merge-mode object is remembered, so the layer gets the same instance on every recomposition.
    val columnLayer = rememberColumnCartesianLayer(
        columnProvider = ColumnLambdas(13, barGraphData),
        columnCollectionSpacing = 4.dp,
        mergeMode = remember { SharedLambdas(7) },
        dataLabelPosition = Position.Vertical.Top,
    )
    // Grey monospace text with a 4 dp top margin, used only for the vertical axis labels.
    val axisLabelComponent = rememberTextComponent(
        color = Color(0xFFB3BAC5),
        typeface = Typeface.MONOSPACE,
        margins = insets(top = 4.dp),
    )
    // Start-side axis that shows values through kmhFormatter, e.g. "40 km/h", with ticks placed by
    // the step item placer.
    val verticalAxis = VerticalAxis.rememberStart(
        label = axisLabelComponent,
        valueFormatter = kmhFormatter,
        itemPlacer = remember { VerticalAxis.ItemPlacer.step() },
    )
    // Two styles in the same amber, both with only the top corners rounded at 40 percent: a
    // thickness-8 one at 20 percent alpha, and a solid thickness-4 one with a 2 dp top inset.
    val lines: List<BarDrawData> = listOf(
        BarDrawData(
            x = remember { SharedLambdas(23) },
            line = LineComponent(
                Fill(Color(0xFFFFAB00).copy(alpha = 0.2f).toArgb()),
                8f,
                CorneredShape.rounded(40, 40, 0, 0),
            ),
        ),
        BarDrawData(
            x = remember { SharedLambdas(24) },
            line = LineComponent(
                Fill(Color(0xFFFFAB00).toArgb()),
                4f,
                CorneredShape.rounded(40, 40, 0, 0),
                insets(top = 2.dp),
            ),
        ),
    )
    // The marker wrapper is remembered per markerComponent, so it is rebuilt only when the marker
    // changes.
    val chart = rememberBarChart(
        arrayOf(columnLayer),
        verticalAxis,
        lines,
        remember(markerComponent) { MarkerLambdas(11, markerComponent) },
    )
    // Zoom is off and the columns animate in when the data arrives; the click handler is
    // remembered per onClick.
    CartesianChartHost(
        chart = chart,
        modelProducer = modelProducer,
        modifier = modifier.pointerInput(Unit, remember(onClick) { ClickPointerHandler(0, onClick) }),
        zoomState = rememberVicoZoomState(zoomEnabled = false),
        animateIn = true,
    )
    // Keyed on Unit, so the data is loaded once each time the composable enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        BarGraphCollector(producer = modelProducer, data = barGraphData).collect()
    }
}
