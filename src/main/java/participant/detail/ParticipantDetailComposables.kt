/*
 * Emits one of two Compose layouts, chosen by kind. Kind 0 builds a row spaced by 8 and centred
 * vertically; it shows either the participant status, as a coloured indicator plus status text, or
 * the passing stats text. Every other kind builds a padded column: a row holding a bordered
 * circular email icon beside a title and description, then a button. Each branch first reads the
 * changed flags to decide whether it may skip. It then opens layout nodes through the composer,
 * nesting children between a node's start and its closing end(true), with replace groups around
 * the conditional parts.
 */
package participant.detail

import android.content.Context

import androidx.compose.material.a1_2
import androidx.compose.material.b1_2
import androidx.compose.material.c1_2
import androidx.compose.material3.z0

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

import colors.ColorResources
import app.race.ui.ContextUtils
import components.ComponentContents
import composition.ComposableLambdas
import app.event.model.DefaultStatus
import app.event.model.GpsStatus
import app.event.model.PausedStatus
import graphics.ColorMath
import layout.ArrangementValues
import layout.BoxPolicies
import layout.ColumnContentScope
import layout.ColumnPolicies
import layout.RowPolicies
import mappers.SharedLambdas
import modifiers.BorderModifiers
import painters.ViewHolders
import app.tracking.ParticipantPassingInfo
import runtime.NodeUpdater
import runtime.SlotMarkers
import runtime.UiComposer
import runtime.UiComposerImpl
import shapes.ShapeValues
import status.ParticipantStatus
import strings.StringResources
import text.FontStyleValue
import text.FontWeights
import theme.AppColors
import theme.ThemeLocals
import time.TimeFormatting
import ui.AlignmentValues
import ui.EmptyModifier
import ui.ModifierMaterializer
import app.db.helper.AppUtils

/**
 * The four constructor values change meaning with kind. For kind 0, state is the participant
 * status, durationMillis picks the GPS colour, data is the ParticipantPassingInfo and extra a
 * Context. For other kinds, state is the button's click action, durationMillis goes to
 * ColorMath.withAlpha for the icon background, data is an optional title and extra an optional
 * description. Each value is cast only at its point of use.
 */
@Suppress("UNCHECKED_CAST")
class ParticipantDetailComposables(
    val state: Any?,
    val durationMillis: Long,
    val data: Any?,
    val extra: Any?,
    val kind: Int
) : (Any?, Any?, Any?) -> Any {

    /**
     * Receives the composable's parameter, the composer and the changed-flags bitmask. It emits UI
     * into the composer, and both branches return Unit.
     */
    override fun invoke(input: Any?, composerObject: Any?, flagsObject: Any?): Any {
        when (kind) {
            0 -> {
                val showStatus = input as Boolean
                val composer = composerObject as UiComposer
                val changedFlags = (flagsObject as Number).toInt()
                val composerImpl = composer as UiComposerImpl
                var flags = changedFlags
                // When the bits under mask 6 carry no information about showStatus, the composer
                // is asked directly, and 4 is recorded if showStatus changed or 2 if it did not.
                // Example: an incoming 16 with an unchanged showStatus becomes 18.
                if (changedFlags and 6 == 0) flags = changedFlags or (if (composerImpl.changed(showStatus)) 4 else 2)
                // The row is skipped only when the masked flags equal 18 and the composer reports
                // skipping. Continuing the example, 18 and 19 is 18, so the earlier output is
                // kept. With 20 (a changed showStatus), 20 and 19 is 16, so the row is emitted
                // again.
                if (flags and 19 == 18 && composerImpl.skipping()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(EmptyModifier.INSTANCE, 1.0f), 40f)
                    val measurePolicy = RowPolicies.measurePolicy(ArrangementValues.spacedBy(8f), AlignmentValues.CENTER_VERTICALLY, composer, 54)
                    // The key hash, composition local map and materialized modifier are captured
                    // before the node starts, so they describe this row's place in the
                    // composition.
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.i_2.b
                    // Every layout node here follows the same order. Start a reusable node, create
                    // it when inserting or reuse the existing one, then set the measure policy,
                    // composition locals, key hash and modifier. Finally close it with end(true).
                    // Leaving out the end, or calling it out of order, unbalances the composer's
                    // group stack.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.i_2.g
                    NodeUpdater.update(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.i_2.f
                    NodeUpdater.update(composer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.i_2.j
                    // The key hash is written only on first insertion or when the stored value
                    // differs, so a recomposition with the same hash leaves the node untouched.
                    if (!(!composerImpl.inserting && composerImpl.rememberedValue() == keyHash)) {
                        composerImpl.updateRememberedValue(keyHash)
                        composerImpl.apply(keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.i_2.d
                    NodeUpdater.update(composer, materialized, setModifier)
                    val passingInfo = data as ParticipantPassingInfo
                    val context = extra as Context
                    // The status branch runs only when showStatus is true and the status is not
                    // DefaultStatus; otherwise the stats text is shown. Each branch has its own
                    // replace-group key, so switching between them replaces the content instead of
                    // reusing the other branch's slots.
                    if (showStatus && state as ParticipantStatus != DefaultStatus) {
                        composerImpl.startReplaceGroup(-1845286054)
                        val gpsStatus = GpsStatus
                        var colorRes = state.colorRes
                        // An outdated GPS position is coloured by its age
                        if (state == gpsStatus && durationMillis > 15L) {
                            // Example for GpsStatus: durationMillis 10 keeps the status's own
                            // colorRes, 30 gives gps_outdated, and 60 or more gives gps_disabled.
                            // Other statuses always keep their own colorRes.
                            colorRes = if (durationMillis < 60L) R.color.gps_outdated else R.color.gps_disabled
                        }
                        val color = ColorResources.resolve(composer, colorRes)
                        // The indicator flag is true when the participant's own gpsStatus() is not
                        // GpsStatus. The icon content is built from the same resolved colour and
                        // the status.
                        ContextUtils.StatusIndicator(0, 0.0f, 0.0f, color, passingInfo.participant.gpsStatus() != gpsStatus,
                            ComposableLambdas.remember(-1185076378, StatusIconContent(color, state, 0), composer), composer, 196608, 7)
                        // Paused participants get the paused string with pausedAt formatted into
                        // it, or an empty time when pausedAt is null. Other statuses use the stats
                        // status text, or an empty string when stats is null.
                        val statusText = if (state is PausedStatus) {
                            val pausedAt = passingInfo.participant.pausedAt
                            val time = if (pausedAt != null) TimeFormatting.format(pausedAt) else ""
                            context.getString(R.string.general_participant_status_paused, time)
                        } else {
                            val stats = passingInfo.stats
                            if (stats != null) stats.statusText(context, true) else ""
                        }
                        val typography = c1_2.b
                        a1_2.b(statusText, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (composerImpl.consume(typography) as b1_2).g, composer, 0, 0, 65530)
                        // end(false) closes this branch's replace group; the end(true) after the
                        // if/else closes the row node.
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-1843698451)
                        // Detailed mode passes extraInfo to detailedText, otherwise summaryText is
                        // used; both receive null as the second argument. This branch reads stats
                        // without a null check, unlike the status branch.
                        val detailed = passingInfo.detailed
                        val stats = passingInfo.stats
                        val text = if (detailed) stats.detailedText(context, null, passingInfo.extraInfo) else stats.summaryText(context, null)
                        val typography = c1_2.b
                        a1_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (composerImpl.consume(typography) as b1_2).g, composer, 0, 0, 65534)
                        composerImpl.end(false)
                    }
                    composerImpl.end(true)
                }
                return Unit
            }
            else -> {
                // Layout tree for this kind, in opening order: an outer column, a row inside it,
                // an icon box in the row, then a text column in the row. After the row closes, the
                // button is added to the outer column.
                input as ColumnContentScope
                val composer = composerObject as UiComposer
                val changedFlags = (flagsObject as Number).toInt()
                val composerImpl = composer as UiComposerImpl
                // Skipped only when the flags masked by 17 equal 16 and the composer is skipping.
                // For example, 16 or 18 gives 16 and allows skipping, while 17 gives 17 and forces
                // the layout to be emitted again.
                if (changedFlags and 17 == 16 && composerImpl.skipping()) {
                    composerImpl.skipToGroupEnd()
                } else {
                    val emptyModifier = EmptyModifier.INSTANCE
                    val paddedModifier = androidx.compose.foundation.layout.a_2.g(emptyModifier, 16f)
                    val verticalArrangement = ArrangementValues.TOP
                    val horizontalAlignment = AlignmentValues.START
                    val columnPolicy = ColumnPolicies.measurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, paddedModifier)
                    val nodeFactory = androidx.compose.ui.node.i_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.i_2.g
                    NodeUpdater.update(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.i_2.f
                    NodeUpdater.update(composer, localMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.i_2.j
                    if (!(!composerImpl.inserting && composerImpl.rememberedValue() == keyHash)) {
                        composerImpl.updateRememberedValue(keyHash)
                        composerImpl.apply(keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.i_2.d
                    NodeUpdater.update(composer, materialized, setModifier)
                    // The row reuses the node factory and setter references fetched for the outer
                    // column, and follows the same start, update and end order.
                    val rowPolicy = RowPolicies.measurePolicy(ArrangementValues.START, AlignmentValues.TOP, composer, 0)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocalMap = composerImpl.currentCompositionLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, emptyModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.update(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.update(composer, rowLocalMap, setLocalMap)
                    if (!(!composerImpl.inserting && composerImpl.rememberedValue() == rowKeyHash)) {
                        composerImpl.updateRememberedValue(rowKeyHash)
                        composerImpl.apply(rowKeyHash, setKeyHash)
                    }
                    NodeUpdater.update(composer, rowModifier, setModifier)
                    // The icon background colour is derived from durationMillis by
                    // ColorMath.withAlpha with 0.12f and 14, and is drawn on the circle shape.
                    val backgroundColor = ColorMath.withAlpha(durationMillis, 0.12f, 14)
                    val circle = ShapeValues.CIRCLE
                    val backgroundModifier = androidx.compose.foundation.a_2.b(emptyModifier, backgroundColor, circle)
                    // The theme colours are read inside a small replace group. The same group key
                    // is used again below when reading the icon tint.
                    composerImpl.startReplaceGroup(993647072)
                    val colorsLocal = ThemeLocals.COLORS
                    val colors = composerImpl.consume(colorsLocal) as AppColors
                    composerImpl.end(false)
                    // A border of width 1 in the theme accent colour is drawn on the same circle
                    // shape as the background.
                    val borderModifier = BorderModifiers.border(backgroundModifier, 1f, colors.accent, circle)
                    val spacing = 8f
                    val iconBoxModifier = androidx.compose.foundation.layout.a_2.g(borderModifier, spacing)
                    val boxPolicy = BoxPolicies.measurePolicy(AlignmentValues.TOP_START, false)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocalMap = composerImpl.currentCompositionLocalMap()
                    val boxModifier = ModifierMaterializer.materialize(composer, iconBoxModifier)
                    // The box holds only the email icon. It is closed with end(true) right after
                    // the icon, before the text column is added to the row.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.update(composer, boxPolicy, setMeasurePolicy)
                    NodeUpdater.update(composer, boxLocalMap, setLocalMap)
                    if (!(!composerImpl.inserting && composerImpl.rememberedValue() == boxKeyHash)) {
                        composerImpl.updateRememberedValue(boxKeyHash)
                        composerImpl.apply(boxKeyHash, setKeyHash)
                    }
                    NodeUpdater.update(composer, boxModifier, setModifier)
                    val emailIcon = ViewHolders.painter(R.drawable.ic_email, 0, composer)
                    composerImpl.startReplaceGroup(993647072)
                    val iconColors = composerImpl.consume(colorsLocal) as AppColors
                    composerImpl.end(false)
                    // The icon is tinted with the accent colour and given a null content
                    // description.
                    androidx.compose.material3.s_2.a(emailIcon, null, iconColors.accent, composer, 48, 4)
                    composerImpl.end(true)
                    androidx.camera.core.impl.utils.executor.g_2.h(composer, androidx.compose.foundation.layout.a_2.g(emptyModifier, spacing))
                    val textColumnPolicy = ColumnPolicies.measurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    val textKeyHash = composerImpl.compoundKeyHash
                    val textLocalMap = composerImpl.currentCompositionLocalMap()
                    val textModifier = ModifierMaterializer.materialize(composer, emptyModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.update(composer, textColumnPolicy, setMeasurePolicy)
                    NodeUpdater.update(composer, textLocalMap, setLocalMap)
                    if (!(!composerImpl.inserting && composerImpl.rememberedValue() == textKeyHash)) {
                        composerImpl.updateRememberedValue(textKeyHash)
                        composerImpl.apply(textKeyHash, setKeyHash)
                    }
                    NodeUpdater.update(composer, textModifier, setModifier)
                    composerImpl.startReplaceGroup(-480851866)
                    // A null title falls back to the newsletter_title string resource.
                    val title = data as String? ?: StringResources.resolve(composer, R.string.newsletter_title)
                    composerImpl.end(false)
                    val typography = c1_2.b
                    val titleStyle = androidx.compose.ui.text.J_2.a((composerImpl.consume(typography) as b1_2).c, 0L, 0L, FontWeights.TITLE, null, null, 0L,
                        0L, null, null, 16777211)
                    z0.a(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 65534)
                    androidx.camera.core.impl.utils.executor.g_2.h(composer, androidx.compose.foundation.layout.a_2.g(emptyModifier, 2f))
                    // A supplied description is shown as plain body text. Only the fallback
                    // resource text is parsed for emphasis markers.
                    val description = extra as String?
                    if (description != null) {
                        composerImpl.startReplaceGroup(-2021208976)
                        val bodyStyle = (composerImpl.consume(typography) as b1_2).j
                        z0.a(description, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 65534)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-2020965936)
                        // Parts wrapped in ** are shown in the emphasis font weight
                        val regex = Regex("(?<!\\*)\\*\\*(?!\\*).*?(?<!\\*)\\*\\*(?!\\*)")
                        val descriptionText = StringResources.resolve(composer, R.string.newsletter_description_tracx)
                        val matches = regex.findAll(descriptionText)
                        composerImpl.startReplaceGroup(1849434622)
                        // The match-to-string function is stored in the composition the first time
                        // its slot holds SlotMarkers.EMPTY, and the stored one is reused on every
                        // later recomposition.
                        var remembered = composerImpl.rememberedValue()
                        if (remembered == SlotMarkers.EMPTY) {
                            remembered = SharedLambdas(19)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val matchToText = remembered as (MatchResult) -> String
                        composerImpl.end(false)
                        // boldParts holds the matched strings in order of appearance; when nothing
                        // matches it is empty.
                        val boldParts = matches.map(matchToText).toList()
                        val annotatedString = androidx.compose.ui.text.e_2()
                        var index = 0
                        // For each part: add the plain text from index up to the part, move index
                        // past the part, then add the part without its ** under a pushed emphasis
                        // style. Example: "Get **news** now" gives plain "Get ", start 4, index 12
                        // and bold "news".
                        for (part in boldParts) {
                            val start = descriptionText.indexOf(part)
                            val plainText = descriptionText.substring(index, start)
                            annotatedString.b(plainText)
                            index = part.length + start
                            val boldText = part.removeSurrounding("**")
                            val fontStyle = FontStyleValue(1)
                            val styleIndex = annotatedString.d(androidx.compose.ui.text.C_2(0L, 0L, FontWeights.EMPHASIS, fontStyle, null,
                                null, null, 0L, null, null, null, 0L, null, null, 65523))
                            // The style index returned by d is handed to c in finally, so the push
                            // and pop stay paired even if b throws.
                            try {
                                annotatedString.b(boldText)
                            } finally {
                                annotatedString.c(styleIndex)
                            }
                        }
                        // This is the text after the last part: " now" in the example. With no
                        // matches, index is still 0, so it is the whole text.
                        val remainder = descriptionText.substring(index, descriptionText.length)
                        annotatedString.b(remainder)
                        val bodyStyle = (composerImpl.consume(c1_2.b) as b1_2).j
                        z0.b(annotatedString.e(), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, bodyStyle, composer, 0, 131070)
                        composerImpl.end(false)
                    }
                    // These two end(true) calls close the text column and then the row, the
                    // reverse of the order in which they were opened.
                    composerImpl.end(true)
                    composerImpl.end(true)
                    androidx.camera.core.impl.utils.executor.g_2.h(composer, androidx.compose.foundation.layout.a_2.g(emptyModifier, spacing))
                    val buttonModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                    val buttonLabel = ComponentContents.BUTTON_LABEL
                    // state is passed as the button's click action. The button belongs to the
                    // outer column, below the row.
                    AppUtils.ClickableButton(state as () -> Unit, buttonModifier, false, null, 0L, buttonLabel, composer, 196656, 28)
                    // Closes the outer column that was opened first.
                    composerImpl.end(true)
                }
                return Unit
            }
        }
    }
}
