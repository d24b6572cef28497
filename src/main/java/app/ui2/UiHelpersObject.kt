package app.ui2

import nav.lazyNavController
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.garnoro.close.utils.LogForCrashlyticsException
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode
import theme.accentColor
import theme.colorFromAttr

/**
 * The fragment and view helpers the screens call as `UiHelpers.x` (static for the Java callers).
 */
object UiHelpers {

    /** Opens [url] in the app that handles it (browser, store ...); a null or blank url opens nothing. */
    @JvmStatic
    fun openStoreLink(fragment: Fragment, url: String?) {
        if (url.isNullOrBlank()) return
        openUrl(fragment.requireContext(), url)
    }

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        try {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            LogForCrashlyticsException("Cannot open url $url")
        }
    }

    @JvmStatic
    fun hasCameraPermission(fragment: Fragment): Boolean =
        ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hideKeyboard(fragment: Fragment, windowToken: IBinder?) {
        // requireActivity throws if the fragment is not attached.
        val inputMethodManager = fragment.requireActivity().getSystemService("input_method") as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /** Shows [message] as a toast; nothing is shown while the fragment is detached. */
    @JvmStatic
    fun showMessage(fragment: Fragment, message: String?) {
        val context = fragment.context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** The theme colour [attr] resolved for [view], as a single-colour state list. */
    @JvmStatic
    fun getColorStateList(@AttrRes attr: Int, view: View): ColorStateList =
        ColorStateList.valueOf(MaterialColors.getColor(view, attr))

    /** Halves both floats packed into this long. */
    @JvmStatic
    fun Long.halveFloatPair(): Long {
        // The halves are unpacked in the same order packFloatPair writes them, so packed (4.0f, 2.0f)
        // becomes (2.0f, 1.0f).
        val first = Float.fromBits((this shr 32).toInt()) / 2.0f
        val second = Float.fromBits((this and 0xFFFFFFFFL).toInt()) / 2.0f
        val high = first.toRawBits().toLong()
        return (second.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
    }

    /** The fragment's NavController, looked up on first read (the fragment must be attached then). */
    @JvmStatic
    fun lazyController(fragment: Fragment): Lazy<NavController> = fragment.lazyNavController()

    @JvmStatic
    fun lifecycleHelper(fragment: Fragment): Lazy<NavController> = lazyController(fragment)

    @JvmStatic
    fun createLazy(fragment: Fragment): Lazy<NavController> = lazyController(fragment)

    @JvmStatic
    fun navArgs(fragment: Fragment): Lazy<NavController> = lazyController(fragment)

    @JvmStatic
    fun create(fragment: Fragment): Lazy<NavController> = lazyController(fragment)

    @JvmStatic
    fun lazyFor(fragment: Fragment): Lazy<NavController> = lazyController(fragment)

    /**
     * Card prompting the user to activate the newsletter.
     */
    @JvmStatic
    @Composable
    fun NewsletterPromptCard(
        modifier: Modifier = Modifier,
        title: String? = null,
        subtitle: String? = null,
        onActivateNewsletter: () -> Unit,
    ) {
        val backgroundColor = colorFromAttr(R.attr.backgroundColor)
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = backgroundColor)
        ) {
            Column(
                modifier = Modifier
                    .clickable(onClick = onActivateNewsletter)
                    .padding(16.dp)
            ) {
                // With both title and subtitle null the card is still shown and clickable, holding
                // only its padding.
                if (title != null) {
                    Text(
                        text = title,
                        color = contentColorFor(backgroundColor),
                        style = MaterialTheme.typography.h6
                    )
                }
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = contentColorFor(backgroundColor)
                    )
                }
            }
        }
    }

    /**
     * Icon above its label, both in [color]; a disabled button is drawn at 40% opacity and takes no
     * clicks.
     */
    @JvmStatic
    @JvmName("ActionButton")
    @Composable
    fun ActionButton(
        modifier: Modifier,
        @DrawableRes icon: Int,
        label: String,
        color: Color,
        enabled: Boolean,
        onClick: () -> Unit,
    ) = Column(
        modifier = modifier
            .alpha(if (enabled) 1f else .4f)
            .clickable(enabled = enabled, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = color
        )
        Text(
            text = label,
            color = color,
            style = MaterialTheme.typography.caption
        )
    }

    @JvmStatic
    @Composable
    fun SelectableOptionRow(
        modifier: Modifier = Modifier,
        @DrawableRes iconRes: Int,
        title: String,
        badgeColor: Color,
        selected: Boolean,
        onClick: () -> Unit,
    ) = Column(
        modifier = modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(
                    if (selected) 2.dp else 0.dp,
                    if (selected) accentColor() else Color.Transparent,
                    RoundedCornerShape(16.dp)
                )
                .background((if (selected) MaterialTheme.colors.primary else Color.Gray).copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center
        ) {
            // When selected the badge shrinks to 52dp, leaving 4dp on each side for the 2dp border;
            // unselected it fills the whole 60dp tile.
            Box(
                modifier = Modifier
                    .size(if (selected) 52.dp else 60.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(badgeColor)
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = title,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(40.dp),
                    tint = Color.White
                )
            }
        }
        Text(
            text = title,
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.caption
        )
    }

    /**
     * Map display settings sheet content with a map type picker and a view mode picker.
     *
     * @param selectedViewMode the currently selected map view mode
     * @param selectedMapType the currently selected map type
     * @param developerModeEnabled when true, only [MapViewMode.TOP_DOWN] is offered
     * @param onViewModeSelected callback when a view mode is selected
     * @param onMapTypeSelected callback when a map type is selected
     */
    @JvmStatic
    @Composable
    fun MapTypeSelector(
        selectedViewMode: MapViewMode,
        selectedMapType: MapType,
        developerModeEnabled: Boolean = false,
        onViewModeSelected: (MapViewMode) -> Unit,
        onMapTypeSelected: (MapType) -> Unit,
    ) = Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(bottom = 32.dp)
    ) {
        Text(
            text = stringResource(R.string.map_type),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            MapType.entries.forEach { mapType ->
                IconOptionRow(
                    modifier = Modifier,
                    iconRes = mapType.iconRes,
                    title = stringResource(mapType.titleRes),
                    selected = selectedMapType == mapType,
                    onClick = { onMapTypeSelected(mapType) }
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        Divider(color = Color.Gray.copy(alpha = 0.2f), thickness = 1.dp)
        Text(
            text = stringResource(R.string.map_camera),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // With developer mode on, only the top-down mode is offered; otherwise every view mode is
            // shown.
            MapViewMode.entries
                .filter { it == MapViewMode.TOP_DOWN || !developerModeEnabled }
                .forEach { viewMode ->
                    SelectableOptionRow(
                        iconRes = viewMode.iconRes,
                        title = stringResource(viewMode.titleRes),
                        badgeColor = viewMode.color,
                        selected = selectedViewMode == viewMode,
                        onClick = { onViewModeSelected(viewMode) }
                    )
                }
        }
    }

    /**
     * Image selector tile for the map type setting.
     */
    @JvmStatic
    @Composable
    fun IconOptionRow(
        modifier: Modifier,
        @DrawableRes iconRes: Int,
        title: String,
        selected: Boolean,
        onClick: () -> Unit,
    ) = Column(
        modifier = modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(
                    if (selected) 2.dp else 0.dp,
                    if (selected) accentColor() else Color.Transparent,
                    RoundedCornerShape(16.dp)
                )
                .background((if (selected) MaterialTheme.colors.primary else Color.Gray).copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center
        ) {
            // The 48dp image leaves a margin inside the 60dp tile so the selection border stays
            // visible.
            Image(
                painter = painterResource(iconRes),
                contentDescription = title,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(15.dp)),
                contentScale = ContentScale.Crop
            )
        }
        Text(
            text = title,
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.caption
        )
    }
}
