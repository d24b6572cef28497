/*
 * Emits one of three kinds of item lists as children of a FlowRow, with the element type chosen by
 * kind: image URLs (0), statistics (1) or weather entries (any other value). The caller passes its
 * FlowRowScope to invoke so that children can use row weights. The list is cast without a check,
 * so it must match kind, or element access throws ClassCastException.
 */
package app.shareresult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.components.WeatherInfoItem
import app.ui2.StatisticItem
import app.weather.WeatherInfo
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.BasicStatistics

@OptIn(ExperimentalLayoutApi::class)
class FlowRowContent(
    private val items: List<*>,
    private val kind: Int
) {

@Composable
operator fun invoke(scope: FlowRowScope) {
            with(scope) {
            when (kind) {
                0 -> { val imageUrls = items as List<String>
                                for (imageUrl in imageUrls) {
                                    // With weight 1f, the images in one row share its width
                                    // equally.
                                    Box(modifier = Modifier.weight(1f).aspectRatio(0.95f).height(40.dp)) {
                                        // Coil loads the URL asynchronously, showing the
                                        // placeholder drawable until it arrives and then
                                        // crossfading in over 100 ms. The image is cropped to fill
                                        // its box.
                                        AsyncImage(
                                            model = ImageRequest.Builder(LocalContext.current)
                                                .data(imageUrl)
                                                .crossfade(100)
                                                .build(),
                                            contentDescription = null,
                                            modifier = Modifier.clip(RoundedCornerShape(5)).align(Alignment.Center),
                                            placeholder = painterResource(R.drawable.example_appwidget_preview),
                                            contentScale = ContentScale.Crop
                                        )
                                    }
                                }
                            }
                1 -> { val listItems = items as List<BasicStatistics>
                                // Example: three statistics emit stat, divider, stat, divider,
                                // stat, which is two dividers in all.
                                listItems.forEachIndexed { index1, basicStatistics ->
                                    StatisticItem(
                                        basicStatistics.subtitle,
                                        basicStatistics.value.toString()
                                    )
                                    // Divider between the statistics, not after the last one
                                    if (index1 != listItems.lastIndex) {
                                        // The divider is a 1 dp by 40 dp bar in the onSurface
                                        // colour at 12% alpha.
                                        Box(
                                            Modifier.height(40.dp).width(1.dp)
                                                .background(MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
                                        )
                                    }
                                }
                            }
                else -> { val list = items as List<WeatherInfo>
                                for (weatherInfo in list) {
                                    // Each entry takes weight 1f and shows a title, an icon
                                    // painted from its resource id, and a subtitle.
                                    WeatherInfoItem(Modifier.weight(1f), weatherInfo.title, painterResource(weatherInfo.resId), weatherInfo.subtitle)
                                }
                                // Fill the empty half of the last row
                                if (list.size % 2 != 0) {
                                    // Example: with three entries, the third gets this weighted
                                    // spacer as a partner, so it keeps the same width as the
                                    // others instead of stretching across its row.
                                    Spacer(Modifier.weight(1f))
                                }
                            }
            }
            }
        }
}
