/*
 * Builds one of two composable bodies, chosen by branch, and reads the same untyped fields as
 * different data in each. Branch 0 lays out a column with a row holding the WeatherForecastOption
 * list, then a line chart. The chart's fill, area and marker data follow the selected option, and
 * its scroll state starts at the current hour. Any other branch shows an information icon and
 * title, four labelled detail lines and a t7.a_2.e call given the data callback. Each remembered
 * object is read from its slot position and rebuilt when its checked inputs change or the slot
 * holds D0.j_2.a, so these calls must keep the same order on every composition.
 */
package app.weather

import D0.T0_2
import D0.U_2
import D0.l0_2

import android.graphics.Paint
import android.text.Layout

import alerts.AlertComposables

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material.Y_2
import androidx.compose.material.a1_2
import androidx.compose.material.b1_2
import androidx.compose.material.c1_2

import charts.ChartFactory

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker.LabelPosition
import com.patrykandpatrick.vico.core.common.Position.Vertical

import content.ContentLambda

import forecast.ForecastLambda

import items.IconLabel

import java.time.ZonedDateTime

import markers.MarkerLambda

import nu.veldezo.event_core.feature.weather.WeatherForecastOption

import options.OptionList

import overlays.LineDecoration

import p0.a0_2
import p0.b0_2

import palette.PaletteColors

import selection.SelectionLambda

import theme.Palette
import theme.ThemeColors
import theme.ThemeLocals

/**
 * The fields change meaning by branch. In branch 0, severity is the chart value passed to the
 * marker, source is the selected WeatherForecastOption, issued is the ba.x_2 given to the line,
 * expires is the marker point list, data is the chart's ba.n_2 and title is the selection
 * callback. In any other branch, the first five of these are Strings and data is a Function0.
 */
internal class WeatherContentLambda(val severity: Any?, val source: Any?, val issued: Any?, val expires: Any?, val data: Any?, val title: Any?, val branch: Int) : Function2<Any?, Any?, Any?> {
  /**
   * p1 is cast to D0.k_2 and p2 to Number in both branches. A field holding the wrong type for the
   * chosen branch throws ClassCastException at its cast.
   */
  override operator fun invoke(p1: Any?, p2: Any?): Any? {
    val emptyModifier: Q0.k_2 = Q0.k_2.a
    when (branch) {
      0 -> {
        val composer = p1 as D0.k_2
        // Nothing changed and the composer may skip: leave the group as it is.
        if (((p2 as Number).toInt() and 3) == 2) {
          val skippingComposer = composer as D0.o_2
          // With flags of 2, the method returns early only when x() also returns true; otherwise
          // it falls through and builds the full body.
          if (skippingComposer.x()) {
            skippingComposer.N()
            return Unit
          }
        }
        val columnModifier: Q0.n_2 = androidx.compose.foundation.layout.a_2.g(emptyModifier, 16f)
        val columnPolicy: p0.s_2 = p0.r_2.a(p0.h_2.b, Q0.b_2.l, composer, 0)
        val composerImpl = composer as D0.o_2
        val columnKeyHash: Int = composerImpl.P
        val columnLocals: l0_2 = composerImpl.m()
        val columnMaterialized: Q0.n_2 = Q0.o_2.c(composer, columnModifier)
        val nodeFactory: androidx.compose.ui.node.h_2 = androidx.compose.ui.node.i_2.b
        // Each node is set up in a fixed sequence: read P and the locals, materialize the
        // modifier, call X(), create or reuse the node, then apply the policy, the locals, the key
        // hash and the modifier. The row below repeats this sequence with its own policy and
        // modifier.
        composerImpl.X()
        if (composerImpl.O) composerImpl.l(nodeFactory) else composerImpl.h0()
        val setMeasurePolicy: androidx.compose.ui.node.g_2 = androidx.compose.ui.node.i_2.g
        D0.b_2.u(composer, columnPolicy, setMeasurePolicy)
        val setLocals: androidx.compose.ui.node.g_2 = androidx.compose.ui.node.i_2.f
        D0.b_2.u(composer, columnLocals, setLocals)
        val setKeyHash: androidx.compose.ui.node.g_2 = androidx.compose.ui.node.i_2.j
        // The key hash is written only on the O path or when the stored value differs from
        // columnKeyHash, so an unchanged hash costs no write.
        if (composerImpl.O || composerImpl.H() != columnKeyHash) {
          composerImpl.updateRememberedValue(columnKeyHash)
          composerImpl.apply(columnKeyHash, setKeyHash)
        }
        val setModifier: androidx.compose.ui.node.g_2 = androidx.compose.ui.node.i_2.d
        D0.b_2.u(composer, columnMaterialized, setModifier)
        val rowPolicy: b0_2 = a0_2.a(p0.h_2.a, Q0.b_2.j, composer, 0)
        val rowKeyHash: Int = composerImpl.P
        val rowLocals: l0_2 = composerImpl.m()
        val rowMaterialized: Q0.n_2 = Q0.o_2.c(composer, emptyModifier)
        composerImpl.X()
        if (composerImpl.O) composerImpl.l(nodeFactory) else composerImpl.h0()
        D0.b_2.u(composer, rowPolicy, setMeasurePolicy)
        D0.b_2.u(composer, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.H() != rowKeyHash) {
          composerImpl.updateRememberedValue(rowKeyHash)
          composerImpl.apply(rowKeyHash, setKeyHash)
        }
        D0.b_2.u(composer, rowMaterialized, setModifier)
        if (!(1.0f > 0.0)) {
          q0.a_2.a("invalid weight; must be greater than zero")
        }
        // LayoutWeightElement(1.0f, true) gives the following content weight 1 with fill enabled.
        androidx.camera.core.impl.utils.executor.g_2.h(composer, LayoutWeightElement(1.0f, true))
        composerImpl.T(478705618)
        // optionItems is built in the same entry order that indexOf uses below, so selectedIndex
        // points at the matching IconLabel. Each label is resolved from stringRes and each icon
        // from resId.
        val entries: Iterable<WeatherForecastOption> = WeatherForecastOption.entries
        val optionItems = ArrayList<IconLabel>(ec.s_2.T(entries))
        for (option in entries) {
          val label: String = W.e_2.n(composer, option.stringRes)
          val resId: Int = option.resId
          optionItems.add(IconLabel(label, resId))
        }
        composerImpl.p(false)
        val optionList = OptionList(optionItems)
        val entriesList: List<WeatherForecastOption> = WeatherForecastOption.entries
        val selectedOption = source as WeatherForecastOption
        // selectedOption comes from the same entries, so indexOf finds it; the third option, for
        // example, gives selectedIndex 2.
        val selectedIndex: Int = entriesList.indexOf(selectedOption)
        composerImpl.T(5004770)
        val onOptionSelected = title as Function1<*, *>
        val callbackChanged: Boolean = composerImpl.g(onOptionSelected)
        var selectCallback: Any? = composerImpl.H()
        val empty: U_2 = D0.j_2.a
        // The SelectionLambda is rebuilt only when the callback taken from title changes or the
        // slot is still empty. Otherwise the stored instance is passed on, keeping the same
        // function identity.
        if (callbackChanged || selectCallback == empty) {
          selectCallback = SelectionLambda(27, onOptionSelected)
          composerImpl.e0(selectCallback)
        }
        val onSelect = selectCallback as Function1<*, *>
        composerImpl.p(false)
        v7.d_2.d(optionList, onSelect, selectedIndex, L0.e_2.e(-1209354643, ContentLambda(4, selectedOption), composer), composer, 3072)
        composerImpl.p(true)
        androidx.camera.core.impl.utils.executor.g_2.h(composer, androidx.compose.foundation.layout.a_2.g(emptyModifier, 4f))
        val labelPosition: LabelPosition = LabelPosition.AbovePoint
        val markerPadding = 8f
        // The marker uses a label padded by 8f on all four sides and the severity field cast to
        // ea.c_2, and it is placed AbovePoint.
        val marker: ea.e_2 = J4.j_2.s(
          G4.i_2.F(0L, null, 0L, null, fa.d_2(markerPadding, markerPadding, markerPadding, markerPadding), null, null, null, composer, 0, 1919),
          severity as ea.c_2, labelPosition, composer, 56)
        val colorsLocal: T0_2 = androidx.compose.material.C_2.a
        val labelFill: fa.b_2 = com.bumptech.glide.e_2.o((composerImpl.k(colorsLocal) as androidx.compose.material.A_2).d())
        val labelBackground: ga.b_2 = G4.i_2.E(labelFill, ja.i_2(ja.a_2.c), composer)
        val ordinal: Int = selectedOption.ordinal
        // The fill is chosen by ordinal, not by name. Ordinals 1 to 4 get a single color each, and
        // any other ordinal gets the two-color gradient. Reordering the enum therefore changes
        // which option gets which fill.
        val lineFill: da.u = when (ordinal) {
          2 -> da.u(com.bumptech.glide.e_2.o(W0.r_2.h))
          1 -> da.u(com.bumptech.glide.e_2.o(W0.r_2.g))
          3 -> da.u(com.bumptech.glide.e_2.o(Palette.accent))
          4 -> da.u(com.bumptech.glide.e_2.o(Palette.accentVariant))
          else -> {
            val gradientColors = arrayOf(W0.r_2(W0.r_2.h), W0.r_2(W0.r_2.f))
            // The gradient runs from W0.r_2.h at stop 0 to W0.r_2.f at stop 0.5. Each color is
            // converted to an int through W0.J_2.z before ia.e_2 receives them.
            val stops = floatArrayOf(0.0f, 0.5f)
            val argbColors = IntArray(2)
            for (index in 0 until 2) {
              argbColors[index] = W0.J_2.z(gradientColors[index].a)
            }
            da.u(fa.b_2(-16777216, ia.e_2(argbColors, stops, true)))
          }
        }
        // Start scrolled to the current time of day.
        val now: ZonedDateTime = ZonedDateTime.now()
        val hour: Float = now.hour.toFloat()
        // The minute is divided as a float and added to the hour, so 14:30 gives 0.5 + 14 = 14.5.
        val currentHour: Double = (now.minute / 60.0f + hour).toDouble()
        val scrollState: S9.J_2 = x8.b_2.B(Z9.k_2(currentHour), composer, 29)
        // The line stroke is 8.0f wide with a butt cap, so segment ends stop flat at their points.
        val stroke = da.o_2(8.0f, Paint.Cap.BUTT)
        composerImpl.T(993647072)
        val themeColors = composerImpl.k(ThemeLocals.localColors) as ThemeColors
        composerImpl.p(false)
        val labelColor: Long = themeColors.text
        val labelTextPadding = 3f
        // The data label uses the theme's text color, centered alignment, 3f padding on each side
        // and labelBackground behind the text.
        val dataLabel: ga.e_2 = G4.i_2.F(labelColor, null, 0L, Layout.Alignment.ALIGN_CENTER, null,
          fa.d_2(labelTextPadding, labelTextPadding, labelTextPadding, labelTextPadding), labelBackground, ga.c_2(16.0f), composer, 3072, 246)
        val dataLabelPosition: Vertical = Vertical.Center
        // Only PRECIPITATION gets an area under the line; every other option passes null.
        val areaFill: da.j_2? = when (selectedOption) {
          WeatherForecastOption.PRECIPITATION -> WeatherChartDefaults.precipitationAreaFill
          else -> null
        }
        composerImpl.T(179093783)
        val pointConnector: k6.c_2 = da.p_2.a
        composerImpl.T(-1530863141)
        // These checks use the non-short-circuit or, so every g and d call runs on every
        // composition in the same order, even when an earlier check is already true.
        val lineChanged: Boolean = composerImpl.g(lineFill) or composerImpl.g(stroke) or composerImpl.g(areaFill) or composerImpl.g(null)
        val lineChanged2: Boolean = composerImpl.g(pointConnector) or lineChanged or composerImpl.g(dataLabel) or composerImpl.d(0.0f)
        val lineChanged3: Boolean = composerImpl.d(0.0f) or lineChanged2
        var line: Any? = composerImpl.H()
        // The line is rebuilt only when a checked input changed or the slot is empty, with issued
        // cast to ba.x_2. Otherwise the stored line is reused.
        if (lineChanged3 || line == empty) {
          line = da.m_2(lineFill, stroke, areaFill, dataLabel, dataLabelPosition, issued as ba.x_2)
          composerImpl.e0(line)
        }
        val lines = arrayOf(line as da.m_2)
        composerImpl.p(false)
        composerImpl.p(false)
        val lineProvider = da.n_2(ec.m_2.h0(lines))
        val pointSpacing = 46f
        val rangeProvider: WeatherRangeProvider = WeatherChartDefaults.rangeProvider
        composerImpl.T(-1305543794)
        composerImpl.T(484718730)
        // The interpolator is created once, when the slot is empty. Its a is set to ec.y_2.a
        // before storing, and no later composition replaces it.
        var interpolatorSlot: Any? = composerImpl.H()
        if (interpolatorSlot == empty) {
          val newInterpolator = ha.e_2()
          interpolatorSlot = newInterpolator
          newInterpolator.a = ec.y_2.a
          composerImpl.e0(interpolatorSlot)
        }
        val interpolator = interpolatorSlot as ha.e_2
        // The value returned here is tested against the same empty sentinel. A fa.h_2(null) holder
        // is stored on first use, so later layers can find the previous one.
        var layerHolderSlot: Any? = A2.b_2.d(composerImpl, false, 484722935)
        if (layerHolderSlot == empty) {
          layerHolderSlot = fa.h_2(null)
          composerImpl.e0(layerHolderSlot)
        }
        val layerHolder = layerHolderSlot as fa.h_2
        composerImpl.p(false)
        composerImpl.T(484725472)
        val layerChanged: Boolean = composerImpl.g(lineProvider) or composerImpl.g(null) or composerImpl.g(interpolator)
        var layer: Any? = composerImpl.H()
        if (layerChanged || layer == empty) {
          val properties: Array<xc.u> = V9.b_2.a
          val previous = tc.a_2.r(layerHolder, properties[0]) as da.s_2?
          // Reuse the previous layer's state when there is one.
          layer = if (previous != null) {
            da.s_2(lineProvider, pointSpacing, rangeProvider, interpolator, previous.f)
          } else {
            da.s_2(lineProvider, pointSpacing, rangeProvider, interpolator, ha.f_2())
          }
          // The new layer is written back into layerHolder so that the next rebuild can pass its f
          // forward.
          tc.a_2.w(layerHolder, properties[0], layer)
          composerImpl.e0(layer)
        }
        val chartLayer = layer as da.s_2
        composerImpl.p(false)
        composerImpl.p(false)
        val layers = arrayOf<da.a_2>(chartLayer)
        val startAxis: aa.g_2 = S4.e_2.v(null, WeatherChartDefaults.axisLabel, null, composer, 54, 0, 2038)
        composerImpl.T(1849434622)
        var decorationValueSlot: Any? = composerImpl.H()
        // ForecastLambda(7) has no change check, so the instance stored on first use is kept for
        // every later composition.
        if (decorationValueSlot == empty) {
          decorationValueSlot = ForecastLambda(7)
          composerImpl.e0(decorationValueSlot)
        }
        val decorationValue = decorationValueSlot as Function1<*, *>
        composerImpl.p(false)
        // The decoration line takes its color from PaletteColors.lineColor with 2f, and
        // LineDecoration pairs it with the stored ForecastLambda.
        val decorationLine: ga.a_2 = S1.c_2.y(com.bumptech.glide.e_2.o(PaletteColors.lineColor(composer)), 2f, composer, 48, 124)
        val decorations: List<*> = T4.h_2.t(LineDecoration(decorationValue, decorationLine))
        composerImpl.T(-1633490746)
        val markerPoints = expires as List<*>
        // MarkerLambda is rebuilt when the point list from expires or the marker changes, pairing
        // the current points with the current marker.
        val markersChanged: Boolean = composerImpl.i(markerPoints) or composerImpl.g(marker)
        var markersSlot: Any? = composerImpl.H()
        if (markersChanged || markersSlot == empty) {
          markersSlot = MarkerLambda(6, markerPoints, marker)
          composerImpl.e0(markersSlot)
        }
        val persistentMarkers = markersSlot as Function2<*, *, *>
        composerImpl.p(false)
        // The chart combines the single layer, the start axis, the decorations and the markers. It
        // receives data cast to ba.n_2 and the scroll state set from the current hour.
        S9.l_2.a(ChartFactory.rememberChart(layers, startAxis, decorations, persistentMarkers, composer, 5102), data as ba.n_2, null,
          scrollState, null, null, false, null, composer, 4096, 244)
        composerImpl.p(true)
        return Unit
      }
      else -> {
        val composer = p1 as D0.k_2
        // Nothing changed and the composer may skip: leave the group as it is.
        if (((p2 as Number).toInt() and 3) == 2) {
          val skippingComposer = composer as D0.o_2
          if (skippingComposer.x()) {
            skippingComposer.N()
            return Unit
          }
        }
        // The outer modifier chains a background from W0.r_2.f and 0.7f with shape W0.J_2.a, then
        // a_2.g with 16f, before the column is built.
        val boxModifier: Q0.n_2 = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(emptyModifier,
          W0.r_2.b(W0.r_2.f, 0.7f, 14), W0.J_2.a), 16f)
        val columnPolicy: p0.s_2 = p0.r_2.a(p0.h_2.b, Q0.b_2.l, composer, 0)
        val composerImpl = composer as D0.o_2
        val columnKeyHash: Int = composerImpl.P
        val columnLocals: l0_2 = composerImpl.m()
        val columnMaterialized: Q0.n_2 = Q0.o_2.c(composer, boxModifier)
        val nodeFactory: androidx.compose.ui.node.h_2 = androidx.compose.ui.node.i_2.b
        composerImpl.X()
        if (composerImpl.O) composerImpl.l(nodeFactory) else composerImpl.h0()
        val setMeasurePolicy: androidx.compose.ui.node.g_2 = androidx.compose.ui.node.i_2.g
        D0.b_2.u(composer, columnPolicy, setMeasurePolicy)
        val setLocals: androidx.compose.ui.node.g_2 = androidx.compose.ui.node.i_2.f
        D0.b_2.u(composer, columnLocals, setLocals)
        val setKeyHash: androidx.compose.ui.node.g_2 = androidx.compose.ui.node.i_2.j
        if (composerImpl.O || composerImpl.H() != columnKeyHash) {
          composerImpl.updateRememberedValue(columnKeyHash)
          composerImpl.apply(columnKeyHash, setKeyHash)
        }
        val setModifier: androidx.compose.ui.node.g_2 = androidx.compose.ui.node.i_2.d
        D0.b_2.u(composer, columnMaterialized, setModifier)
        val rowAlignment: Q0.d_2 = Q0.b_2.k
        // The row uses alignment Q0.b_2.k and passes 48 as its flags, unlike the zero flags of the
        // chart branch's row.
        val rowPolicy: b0_2 = a0_2.a(p0.h_2.a, rowAlignment, composer, 48)
        val rowKeyHash: Int = composerImpl.P
        val rowLocals: l0_2 = composerImpl.m()
        val rowMaterialized: Q0.n_2 = Q0.o_2.c(composer, emptyModifier)
        composerImpl.X()
        if (composerImpl.O) composerImpl.l(nodeFactory) else composerImpl.h0()
        D0.b_2.u(composer, rowPolicy, setMeasurePolicy)
        D0.b_2.u(composer, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.H() != rowKeyHash) {
          composerImpl.updateRememberedValue(rowKeyHash)
          composerImpl.apply(rowKeyHash, setKeyHash)
        }
        D0.b_2.u(composer, rowMaterialized, setModifier)
        // The icon comes from R.drawable.ic_information. The title that follows uses typography
        // field c, while the detail lines use d.
        Y_2.a(S4.e_2.u(R.drawable.ic_information, 0, composer), null, null, 0L, composer, 48, 12)
        val typographyLocal: T0_2 = c1_2.b
        val titleStyle: androidx.compose.ui.text.J_2 = (composerImpl.k(typographyLocal) as b1_2).c
        a1_2.b(title as String, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534)
        composerImpl.p(true)
        androidx.camera.core.impl.utils.executor.g_2.h(composer, androidx.compose.foundation.layout.a_2.g(emptyModifier, 12f))
        // Each detail line is a fixed prefix plus its field cast to String; a severity of "High",
        // for example, shows "Severity: High".
        val severityText = "Severity: " + (severity as String)
        val bodyStyle: androidx.compose.ui.text.J_2 = (composerImpl.k(typographyLocal) as b1_2).d
        val textColor: Long = W0.r_2.e
        a1_2.b(severityText, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 384, 0, 65530)
        // lineSpacing is reused between the four detail lines, and a wider 8f gap follows the last
        // one.
        val lineSpacing = 4f
        androidx.camera.core.impl.utils.executor.g_2.h(composer, androidx.compose.foundation.layout.a_2.g(emptyModifier, lineSpacing))
        a1_2.b("Source: " + (source as String), null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          (composerImpl.k(typographyLocal) as b1_2).d, composer, 384, 0, 65530)
        androidx.camera.core.impl.utils.executor.g_2.h(composer, androidx.compose.foundation.layout.a_2.g(emptyModifier, lineSpacing))
        a1_2.b("Issued: " + (issued as String), null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          (composerImpl.k(typographyLocal) as b1_2).d, composer, 384, 0, 65530)
        androidx.camera.core.impl.utils.executor.g_2.h(composer, androidx.compose.foundation.layout.a_2.g(emptyModifier, lineSpacing))
        a1_2.b("Expires: " + (expires as String), null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          (composerImpl.k(typographyLocal) as b1_2).d, composer, 384, 0, 65530)
        androidx.camera.core.impl.utils.executor.g_2.h(composer, androidx.compose.foundation.layout.a_2.g(emptyModifier, 8f))
        val buttonModifier: Q0.n_2 = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
        val buttonContent: L0.d_2 = AlertComposables.buttonContent
        // data is cast to Function0 and given to t7.a_2.e as its first argument. buttonModifier
        // passes 1.0f through c_2.c, and the content comes from AlertComposables.buttonContent.
        t7.a_2.e(data as Function0<*>, buttonModifier, false, null, textColor, buttonContent, composer, 221232, 12)
        composerImpl.p(true)
        return Unit
      }
    }
  }
}
