// Left out of the build (README): compiled-form Compose ($composer, skipToGroupEnd, rememberComposableLambda with a composer), which the Compose plugin rejects; FragmentComposeLambda.kt holds the plain @Composable form.
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.event.model.DropdownItemWithIcon
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import event.FragmentActionLambda
import event.ActiveEventHolder
import menu.DropdownItemRow
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import sheet.EventSheetContent
import theme.AppTheme

/**
 * One class serves several composable bodies; kind picks the body and target is the object it
 * closes over, cast to the type that body expects.
 */
class FragmentComposeLambda(
    private val kind: Int,
    private val target: Any
) : Function3<Any, Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (kind) {
            0 -> {
                val action = p1 as () -> Unit
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the caller has not settled the action parameter (bits 1 and 2 clear), the
                // composer compares it: 4 marks it changed, 2 marks it the same.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(action)) 4 else 2) else changed
                // Masking with 0x13 keeps the action's state bits and the force bit; 18 means the
                // action is unchanged and no recompose is forced, so the whole group may be
                // skipped.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The 48 flag tells AppTheme the content lambda is stable, so it is not compared
                // again.
                AppTheme(
                    false,
                    rememberComposableLambda(-868317675, MapActionLambda(target as RouteMapFragment, action), composer),
                    composer,
                    48
                )
                return Unit
            }

            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // With no parameters to compare, only bit 1 and the force bit matter; 16 with
                // skipping on lets the unchanged group be left as it was.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The ended-event button text is formatted with target as its only argument.
                val text = stringResource(R.string.event_has_ended_info_button_content, arrayOf(target as String), composer)
                val style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.W900)
                // Flag 384 marks the color as stable; 65530 is the mask of parameters left at
                // their defaults.
                Text(text, null, Color.White, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 384, 65530)
                return Unit
            }

            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val eventName = ActiveEventHolder.name()
                val eventColor = Color(ActiveEventHolder.color())
                val fragment = target as TimelineFragment

                // Each replace group keeps one remembered slot, so the lambda is rebuilt only when
                // the fragment instance changes, not on every recomposition.
                composer.startReplaceGroup(5004770)
                val fragmentChanged = composer.changedInstance(fragment)
                var onAction = composer.rememberedValue()
                if (fragmentChanged || onAction === Composer.Empty) {
                    onAction = FragmentActionLambda(fragment, 9)
                    composer.updateRememberedValue(onAction)
                }
                composer.endReplaceGroup()

                val eventViewModel = fragment.eventViewModel
                // A separate group with the same key keeps this slot apart from the one above; it
                // is rebuilt only when the view model instance changes.
                composer.startReplaceGroup(5004770)
                val viewModelChanged = composer.changedInstance(eventViewModel)
                var onSave = composer.rememberedValue()
                if (viewModelChanged || onSave === Composer.Empty) {
                    onSave = eventViewModel::saveAlreadyOpenedEvent
                    composer.updateRememberedValue(onSave)
                }
                composer.endReplaceGroup()

                // Passing the remembered callbacks keeps their identity stable, so the sheet can
                // skip when nothing else changes.
                EventSheetContent(eventName, eventColor, onAction as () -> Unit, onSave as () -> Unit, composer, 0)
                return Unit
            }

            3 -> {
                val action = p1 as () -> Unit
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(action)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                AppTheme(
                    false,
                    rememberComposableLambda(1499176031, MapActionLambda(9, target as TrackingMapFragment, action), composer),
                    composer,
                    48
                )
                return Unit
            }

            4 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // The row scope is compared by equality here rather than by instance.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(rowScope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val item = (target as WeatherForecastOption)
                DropdownItemRow(
                    rowScope,
                    DropdownItemWithIcon(stringResource(item.stringRes, composer), item.resId),
                    composer,
                    changed and 0xe
                )
                return Unit
            }

            else -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(rowScope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val item = (target as WeatherForecastSport)
                DropdownItemRow(
                    rowScope,
                    DropdownItemWithIcon(stringResource(item.stringRes, composer), item.resId),
                    composer,
                    changed and 0xe
                )
                return Unit
            }
        }
    }
}
