// Left out of the build (README): these members need classes nothing in the tree holds (CompareParticipantItems as a class, ChartSampleData's compiled-form ChartPreview, R8 camera internals T_2/Q_2, NullableHolder, schema.Label, request types, shapes.PathSource) and no compiling code calls them.
package app.race.ui

import androidx.camera.core.impl.Q_2
import androidx.camera.core.impl.T_2
import app.chart.ChartSampleData
import app.chart.CompareParticipantItems
import headers.RequestHeaders
import holder.NullableHolder
import requests.RequestBody
import requests.RequestMethod
import schema.Label
import shapes.PathSource
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.bumptech.glide.c_2
import androidx.camera.core.impl.utils.executor.g_2
import app.race.SelectableItem

@Composable
fun showCompareScreen(
    onBackButtonClick: () -> Unit,
    rawList: ArrayList<Any?>?
) {
    val background = MaterialTheme.colors.c()
    val scrollable = c_2.w(Modifier.fillMaxSize()).background(background, RectangleShape).verticalScroll(rememberScrollState())
    Column(modifier = scrollable.padding(16.dp)) {
        g_2.d(null, "Compare to category", onBackButtonClick)
        CompareParticipantItems.previewParticipantRow(null)
        Spacer(Modifier.padding(24.dp))
        Spacer(Modifier.padding(24.dp))
        ChartSampleData.ChartPreview(title = "Finish time")
        Spacer(Modifier.padding(24.dp))
        ChartSampleData.ChartPreview(title = "Average speed")
        Spacer(Modifier.padding(24.dp))
        ChartSampleData.ChartPreview(title = "Fastest split")
        Spacer(Modifier.padding(24.dp))
        ChartSampleData.ChartPreview(title = "Followers")
    }
}

abstract class RaceScreens : T_2 {
    abstract fun bindItems(items: List<Any?>, binder: Q_2): Int
    abstract fun onStop()
    abstract fun onStart()
}

/**
 * This is true both when no value is held and when the held value is null.
 */
val <T> NullableHolder<T>.isAbsent: Boolean
    get() = this.value() == null

fun formatFoundMessage(query: String, firstFound: Label, nextFound: Label): String = "$query$firstFound\n Found:\n$nextFound"

fun newRequest(url: RequestMethod, method: RequestBody, body: String? = null, params: RequestHeaders? = null): SelectableItem = SelectableItem(url, method, body, params)

fun PathSource.drawPathRewound(path: AndroidPath) {
    // Rewinding clears the old contours but keeps the allocated storage, so each write starts from
    // an empty path.
    path.internalPath.rewind()
    this.writeTo(path)
}
