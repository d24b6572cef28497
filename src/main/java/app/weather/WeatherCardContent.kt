/*
 * Builds one of two weather card layouts in Compose, picked by which public constructor made the
 * object. The sport card shows the score with a label, a row of sport tabs that reports picks
 * through the callback, the score passed to t7.a_2.a with a 0 to 10 range and a gradient border,
 * and three rating labels. The info card shows a colored label banner, then title, subtitle and
 * weather text. Both constructors feed the private one, which records the choice in type, and
 * Content reads only the fields that card needs.
 */
package app.weather

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import collections.StableList
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import common.TabSelector
import common.scoreGradient
import model.TabItem
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import theme.Gray

/**
 * type is 0 for the sport card and 1 for the info card; since this constructor is private, only
 * the two constructors below set it, and Content treats any non-zero value as the info card.
 * Fields the chosen card does not use are left null.
 */
class WeatherCardContent private constructor(
    private val type: Int,
    private val color: Color,
    private val score: Int,
    private val sports: List<WeatherForecastSport>?,
    private val selectedSport: WeatherForecastSport?,
    private val onSportSelected: ((WeatherForecastSport) -> Unit)?,
    private val title: String?,
    private val subtitle: String?,
    private val weatherData: String?
) {
    /**
     * Sport card: score is shown as a number, while title, subtitle and weatherData stay null.
     */
    constructor(
        score: Int,
        sports: List<WeatherForecastSport>,
        selectedSport: WeatherForecastSport,
        onSportSelected: (WeatherForecastSport) -> Unit,
        color: Color
    ) : this(0, color, score, sports, selectedSport, onSportSelected, null, null, null)

    // For the info card, score holds the string resource of the card's label.
    constructor(
        title: String,
        color: Color,
        subtitle: String,
        weatherData: String,
        labelRes: Int
    ) : this(1, color, labelRes, null, null, null, title, subtitle, weatherData)

    @Composable
    fun Content() {
        // The sport layout is used only when type is 0, which only the sport constructor sets.
        if (type == 0) {
            // sports is null only for the info card, but the field is nullable, so an empty list
            // is used instead; with no sports the tab row gets no tabs.
            val safeSports = sports ?: emptyList()
            Column(modifier = Modifier.padding(16.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows the localized label, a colon, a space and the score, so a score of 7
                    // ends in ": 7"; weight(1f) lets this text take the row's spare width beside
                    // the tabs.
                    androidx.compose.material.Text(
                        text = "${stringResource(R.string.running_score)}: $score",
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.body1
                    )
                    // Tabs are built in the order of safeSports, so tab index i always maps back
                    // to safeSports[i].
                    val tabs = safeSports.map { sport -> TabItem(stringResource(sport.stringRes), sport.resId) }
                    // indexOf compares with equals and gives the first match, or -1 when
                    // selectedSport is not in the list.
                    val selectedIndex = safeSports.indexOf(selectedSport)
                    // The index callback looks up safeSports with the same index used to build the
                    // tabs; onSportSelected is null only on the info card, where ?.invoke does
                    // nothing.
                    TabSelector(
                        StableList(tabs),
                        { index: Int -> onSportSelected?.invoke(safeSports[index]) },
                        selectedIndex
                    ) {
                        SelectedSportIcon(selectedSport)
                    }
                }

                // Slider colors: the tracks are drawn with the score gradient.
                val inactiveTrackColor = Ca.v_2(brush = scoreGradient())
                val activeTrackColor = Ca.v_2(brush = scoreGradient())
                val thumbColor = Ca.v_2(Da.a_2.a)
                // compositeOver blends onSurface at 38% alpha over the surface color, giving an
                // opaque color that does not depend on what is drawn behind it.
                val disabledThumbColor = Ca.v_2(
                    MaterialTheme.colors.onSurface.copy(alpha = 0.38f).compositeOver(MaterialTheme.colors.surface)
                )
                val disabledActiveTrackColor = Ca.v_2(MaterialTheme.colors.onSurface.copy(alpha = 0.32f))
                // copy(alpha = ...) replaces the alpha instead of scaling it, so each derived
                // color here has exactly the alpha given, for example 0.12 rather than 0.32 times
                // 0.12.
                val disabledInactiveTrackColor = Ca.v_2(disabledActiveTrackColor.a.copy(alpha = 0.12f))
                // contentColorFor returns the theme's matching content color when given one of the
                // theme's background colors, and the current content color otherwise.
                val activeTickColor = Ca.v_2(contentColorFor(activeTrackColor.a).copy(alpha = 0.54f))
                val inactiveTickColor = Ca.v_2(activeTrackColor.a.copy(alpha = 0.54f))
                val disabledActiveTickColor = Ca.v_2(activeTickColor.a.copy(alpha = 0.12f))
                val disabledInactiveTickColor = Ca.v_2(disabledInactiveTrackColor.a.copy(alpha = 0.12f))
                val sliderColors = Ca.u(
                    thumbColor,
                    disabledThumbColor,
                    activeTrackColor,
                    disabledActiveTrackColor,
                    inactiveTrackColor,
                    disabledInactiveTrackColor,
                    activeTickColor,
                    inactiveTickColor,
                    disabledActiveTickColor,
                    disabledInactiveTickColor
                )
                // score is passed as a Float together with the range 0f..10f; the two-argument
                // callback ignores its input, and score is a val fixed when the object is built,
                // so nothing here changes it.
                t7.a_2.a(
                    null,
                    score.toFloat(),
                    { _, _ -> },
                    false,
                    0f..10f,
                    10.dp,
                    sliderColors,
                    BorderStroke(2.dp, scoreGradient()),
                    false
                ) {
                    ScoreThumb(color)
                }

                // SpaceBetween pins the first label to the left edge and the last to the right
                // edge, with the middle label between them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    androidx.compose.material.Text(
                        text = stringResource(R.string.suboptimal),
                        style = MaterialTheme.typography.subtitle2
                    )
                    androidx.compose.material.Text(
                        text = stringResource(R.string.moderate),
                        style = MaterialTheme.typography.subtitle2
                    )
                    androidx.compose.material.Text(
                        text = stringResource(R.string.optimal),
                        style = MaterialTheme.typography.subtitle2
                    )
                }
            }
        } else {
            // Text styles in this branch come from the Material 3 theme, while the colors below
            // come from the Material theme.
            val typography = androidx.compose.material3.MaterialTheme.typography
            Column {
                // stringResource throws if score is not a valid string resource ID, so labelRes
                // passed to the info constructor must be one; the banner fills the width with the
                // card color behind 4dp padding.
                Text(
                    text = stringResource(score),
                    modifier = Modifier.fillMaxWidth().background(color).padding(4.dp),
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = typography.headlineSmall
                )
                // Padding on a Spacer applies on both sides, so this gap is 32dp tall; the 8dp and
                // 4dp spacers below give 16dp and 8dp.
                Spacer(Modifier.padding(16.dp))
                // A null title becomes an empty Text, which still takes one line's height, so the
                // spacing below does not shift.
                Text(
                    text = title ?: "",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    color = MaterialTheme.colors.onBackground,
                    style = typography.displayMedium.copy(fontWeight = FontWeight.Bold)
                )
                Spacer(Modifier.padding(8.dp))
                Text(
                    text = subtitle ?: "",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    color = MaterialTheme.colors.onBackground,
                    style = typography.displaySmall.copy(fontWeight = FontWeight.Bold)
                )
                Spacer(Modifier.padding(4.dp))
                // The weather text uses Gray instead of onBackground, setting it apart from the
                // title and subtitle.
                Text(
                    text = weatherData ?: "",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    color = Gray,
                    style = typography.headlineMedium
                )
                Spacer(Modifier.padding(16.dp))
            }
        }
    }
}
