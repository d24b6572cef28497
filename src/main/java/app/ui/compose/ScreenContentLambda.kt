/*
 * Packs three untyped captured values and a kind selector into a two-argument function that emits
 * UI for one of six layouts. Every branch casts p1 to the composer type and p2 to an Int of flags,
 * and takes the N() path instead of drawing when the low two flag bits equal 2 and x() returns
 * true. Otherwise, kinds 0 and 4 draw a forecast card, kind 1 an explore forecast section, kind 2
 * a chart panel, kind 3 a comparison view, and any other kind forwards a ViewGroup, ComposeView
 * and content to y1_2.b. Each callback handed to the UI is fetched through H() and rebuilt only
 * when its inputs change.
 */
package app.ui.compose

import D0.b_2
import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material.Y_2
import androidx.compose.material.a1_2
import androidx.compose.material.b1_2
import androidx.compose.material.c1_2
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.internal.measurement.y1_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import kotlin.reflect.KFunction
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import p0.W_2
import p0.a0_2
import app.dispatch2.FavoriteToggleFunctionReference
import app.tracking.TrackingMapInitializer

/**
 * The meaning of first, second and third depends on kind. Kind 0 uses an item, a Context and a
 * RouteMapFragment. Kind 1 uses a list, a ForecastState and an ExploreFragment. Kind 2 uses a
 * String, ForecastData and a click lambda. Kind 3 uses a fragment, a ComparisonState and
 * ForecastData. Kind 4 uses an item, a Context and a TrackingMapFragment. Any other kind uses a
 * ViewGroup, a ComposeView and content. A wrong pairing throws ClassCastException at the cast.
 */
class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * modifier and empty are read once and shared by every branch; empty is compared by identity
     * with each H() result to decide whether a new callback object is created.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val modifier = Q0.k_2.a
        val empty = D0.j_2.a
        when (kind) {
            0 -> {
                (p1 as D0.k_2).let { composer ->
                    val changedFlags = (p2 as Number).toInt()
                    // Masking with 3 keeps the two lowest bits: flags 6 give 2 and flags 7 give 3.
                    // So only a value of 2, together with x() returning true, leads to N() and
                    // leaves the card undrawn.
                    if ((changedFlags and 3) == 2 && (composer as D0.o_2).x()) {
                        (composer as D0.o_2).N()
                    } else {
                        val item = this.first as forecast.ForecastItem
                        val title = item.title()
                        val context = this.second as Context
                        val subtitle = item.subtitle(context)
                        // The fraction is scaled and truncated toward zero before j6.b_2.k is
                        // given it with "%": a fraction of 0.427 gives 42.7, which becomes 42.
                        val percentage = j6.b_2.k((item.fraction * 100.0).toInt(), "%")
                        val iconRes = item.type.iconRes
                        val color = item.color()
                        val composerEff = composer as D0.o_2
                        // Each T(5004770) in this file is matched by a p(false) after the H()/e0
                        // lookup it surrounds, so the two calls must stay paired.
                        composerEff.T(5004770)
                        val fragment = this.third as RouteMapFragment
                        val changed = composerEff.i(fragment)
                        var next = composerEff.H()
                        // A new RouteMapClickLambda with kind 2 is built and passed to e0 only
                        // when i(fragment) reports true or H() returned the empty marker;
                        // otherwise the object H() returned is cast and reused as onClick.
                        if (changed || next === empty) {
                            next = RouteMapClickLambda(fragment, 2)
                            composerEff.e0(next)
                        }
                        val onClick = next as () -> Unit
                        composerEff.p(false)
                        cards.ForecastCards.forecastCard(title, subtitle, item.label, percentage, iconRes, color, onClick, composerEff, 0)
                    }
                }
            }

            // Builds a column with a forecast header section that is emitted only when the list in
            // first is non-empty. With an empty list, the column gets just its setup and the two
            // closing p calls.
            1 -> {
                (p1 as D0.k_2).let { composer ->
                    val changedFlags = (p2 as Number).toInt()
                    if ((changedFlags and 3) == 2 && (composer as D0.o_2).x()) {
                        (composer as D0.o_2).N()
                    } else {
                        val columnPolicy = p0.r_2.a(p0.h_2.b, Q0.b_2.l, composer, 0)
                        val composerImpl = composer as D0.o_2
                        val currentCompositeKeyHash = composerImpl.P
                        val ambient = composerImpl.m()
                        val other = Q0.o_2.c(composer, modifier)
                        val emitter = androidx.compose.ui.node.i_2.b
                        // X() is followed by l(emitter) when O is true and by h0() otherwise. Then
                        // b_2.u receives the policy, the m() value and the modifier, each with its
                        // own i_2 setter. The same sequence repeats for every container in this
                        // file.
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(emitter)
                        } else {
                            composerImpl.h0()
                        }
                        b_2.u(composer, columnPolicy, androidx.compose.ui.node.i_2.g)
                        b_2.u(composer, ambient, androidx.compose.ui.node.i_2.f)
                        val setter = androidx.compose.ui.node.i_2.j
                        // The key hash P goes to updateRememberedValue and apply only when O is
                        // true or H() differs from it, so an unchanged hash leaves the setter
                        // uncalled.
                        if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash) {
                            composerImpl.updateRememberedValue(currentCompositeKeyHash)
                            composerImpl.apply(currentCompositeKeyHash, setter)
                        }
                        b_2.u(composer, other, androidx.compose.ui.node.i_2.d)
                        composerImpl.T(-68317970)
                        // The list is cast without an element type, so its items are checked only
                        // where ForecastRowContent uses them.
                        val content = this.first as List<*>
                        if (!content.isEmpty()) {
                            val rowPolicy = a0_2.a(p0.h_2.a, Q0.b_2.j, composer, 0)
                            val currentCompositeKeyHash2 = composerImpl.P
                            val ambient2 = composerImpl.m()
                            val other2 = Q0.o_2.c(composer, modifier)
                            composerImpl.X()
                            if (composerImpl.O) {
                                composerImpl.l(emitter)
                            } else {
                                composerImpl.h0()
                            }
                            b_2.u(composer, rowPolicy, androidx.compose.ui.node.i_2.g)
                            b_2.u(composer, ambient2, androidx.compose.ui.node.i_2.f)
                            if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash2) {
                                composerImpl.updateRememberedValue(currentCompositeKeyHash2)
                                composerImpl.apply(currentCompositeKeyHash2, setter)
                            }
                            b_2.u(composer, other2, androidx.compose.ui.node.i_2.d)
                            if (!(1.0f > 0.0f)) {
                                q0.a_2.a("invalid weight; must be greater than zero")
                            }
                            // The header text is given weight 1.0f with fill set to true, and the
                            // details link that follows gets no weight.
                            val weight = LayoutWeightElement(1.0f, true)
                            val strongString = W.e_2.n(composer, R.string.explore_header_forecast)
                            val typography = c1_2.b
                            a1_2.b(strongString, weight, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.k(typography) as b1_2).b, composer, 0, 0, 65532)
                            composerImpl.T(5004770)
                            val fragment = this.third as ExploreFragment
                            val changed = composerImpl.i(fragment)
                            var next = composerImpl.H()
                            // ExploreClickLambda with kind 1 is recreated only when i(fragment) is
                            // true or H() gave empty, and the resulting onClick is attached to the
                            // details text through foundation.a_2.e.
                            if (changed || next === empty) {
                                next = explore.ExploreClickLambda(fragment, 1)
                                composerImpl.e0(next)
                            }
                            val onClick = next as () -> Unit
                            composerImpl.p(false)
                            val detailsModifier = androidx.compose.foundation.a_2.e(modifier, onClick)
                            val strongString2 = W.e_2.n(composer, R.string.show_more_details)
                            val detailsStyle = (composerImpl.k(typography) as b1_2).i
                            a1_2.b(strongString2, detailsModifier, palette.AppPalette.accentColor(composer), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailsStyle, composer, 0, 0, 65528)
                            // This p(true) pairs with the X() at 137, ending the header container
                            // before the 16f spacer is emitted.
                            composerImpl.p(true)
                            androidx.camera.core.impl.utils.executor.g_2.h(composer, androidx.compose.foundation.layout.a_2.g(modifier, 16f))
                            val margin = W_2(0.0f, 0.0f, 0.0f, 2)
                            val spacing = 8f
                            val scrollSpacing = p0.h_2.g(spacing)
                            composerImpl.T(-1746271574)
                            val state = this.second as explore.ForecastState
                            // Kotlin's Boolean or does not short-circuit, so i() runs for state,
                            // content and fragment on every pass. ForecastRowContent is then
                            // rebuilt if any one of them reports a change.
                            val changed2 = composerImpl.i(state) or composerImpl.i(content) or composerImpl.i(fragment)
                            var next2 = composerImpl.H()
                            if (changed2 || next2 === empty) {
                                next2 = explore.ForecastRowContent(state, content, fragment)
                                composerImpl.e0(next2)
                            }
                            // rowContent is passed to Q4.s_2.c together with the zero-and-2 margin
                            // and the 8f spacing from scrollSpacing.
                            val rowContent = next2 as (Any?) -> Unit
                            composerImpl.p(false)
                            Q4.s_2.c(null, null, margin, scrollSpacing, null, null, false, null, rowContent, composer, 24960, 491)
                            androidx.camera.core.impl.utils.executor.g_2.h(composer, androidx.compose.foundation.layout.a_2.g(modifier, spacing))
                            val selectedIndex = state.selectedIndex
                            // -1 means that no forecast entry is selected
                            if (selectedIndex != -1) {
                                // The picker block is bracketed by T(993647072) and p(false)
                                // around the theme lookup, so only the color read sits inside that
                                // pair.
                                composerImpl.T(993647072)
                                val themeColors = composerImpl.k(theme.ThemeLocals.LocalColors) as theme.ThemeColors
                                composerImpl.p(false)
                                val color = themeColors.primary
                                val vm = fragment.viewModel
                                composerImpl.T(5004770)
                                val changed3 = composerImpl.i(vm)
                                var next3 = composerImpl.H()
                                if (changed3 || next3 === empty) {
                                    // The function reference targets the view model's
                                    // updateSelectedPerformanceForecastSport, whose signature
                                    // string names one WeatherForecastSport parameter. It is
                                    // recreated only when i(vm) reports a change or H() gave
                                    // empty.
                                    next3 = FavoriteToggleFunctionReference(1, vm, explore.ExploreViewModel::class.java, "updateSelectedPerformanceForecastSport", "updateSelectedPerformanceForecastSport(Lnu/veldezo/event_core/feature/weather/WeatherForecastSport;)V", 0, 4)
                                    composerImpl.e0(next3)
                                }
                                val updateSport = next3 as KFunction<*>
                                composerImpl.p(false)
                                // Casting the reference to (Any?) -> Unit means the picker's
                                // chosen sport is passed untyped and checked only when the view
                                // model method is entered.
                                picker.ForecastPicker.show(selectedIndex, color, (updateSport as (Any?) -> Unit), state.selectedSport, state.options, composer, 0)
                            }
                        }
                        // p(false) pairs with T(-68317970) and p(true) with the X() at 116. Both
                        // run whether or not the list was empty, keeping every opening call
                        // matched.
                        composerImpl.p(false)
                        composerImpl.p(true)
                    }
                }
            }

            // Builds a 16f-padded column holding a title row with an icon, a fixed description
            // text, and a box in which PerformanceChart.draw receives a 300f-sized modifier, the
            // ForecastData from second and the lambda from third.
            2 -> {
                (p1 as D0.k_2).let { composer ->
                    val changedFlags = (p2 as Number).toInt()
                    if ((changedFlags and 3) == 2 && (composer as D0.o_2).x()) {
                        (composer as D0.o_2).N()
                    } else {
                        val padding = 16f
                        val paddedModifier = androidx.compose.foundation.layout.a_2.g(modifier, padding)
                        val columnPolicy = p0.r_2.a(p0.h_2.b, Q0.b_2.l, composer, 0)
                        val composerImpl = composer as D0.o_2
                        val currentCompositeKeyHash = composerImpl.P
                        val ambient = composerImpl.m()
                        val other = Q0.o_2.c(composer, paddedModifier)
                        val emitter = androidx.compose.ui.node.i_2.b
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(emitter)
                        } else {
                            composerImpl.h0()
                        }
                        b_2.u(composer, columnPolicy, androidx.compose.ui.node.i_2.g)
                        b_2.u(composer, ambient, androidx.compose.ui.node.i_2.f)
                        val setter = androidx.compose.ui.node.i_2.j
                        if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash) {
                            composerImpl.updateRememberedValue(currentCompositeKeyHash)
                            composerImpl.apply(currentCompositeKeyHash, setter)
                        }
                        b_2.u(composer, other, androidx.compose.ui.node.i_2.d)
                        val middle = Q0.b_2.k
                        // The row is laid out with the middle alignment read into middle and flag
                        // value 48, unlike the kind-1 row, which passes 0.
                        val rowPolicy = a0_2.a(p0.h_2.a, middle, composer, 48)
                        val currentCompositeKeyHash2 = composerImpl.P
                        val ambient2 = composerImpl.m()
                        val other2 = Q0.o_2.c(composer, modifier)
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(emitter)
                        } else {
                            composerImpl.h0()
                        }
                        b_2.u(composer, rowPolicy, androidx.compose.ui.node.i_2.g)
                        b_2.u(composer, ambient2, androidx.compose.ui.node.i_2.f)
                        if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash2) {
                            composerImpl.updateRememberedValue(currentCompositeKeyHash2)
                            composerImpl.apply(currentCompositeKeyHash2, setter)
                        }
                        b_2.u(composer, other2, androidx.compose.ui.node.i_2.d)
                        val typography = c1_2.b
                        val titleStyle = (composerImpl.k(typography) as b1_2).i
                        val textColor = W0.r_2.e
                        // The title comes straight from first, so a non-String value there fails
                        // this cast before anything in the row is drawn.
                        a1_2.b(this.first as String, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 0, 65530)
                        if (!(1.0f > 0.0f)) {
                            q0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // A weighted element is emitted between the title and the icon; Y_2.b then
                        // draws the icon using the 0.4f modifier and the same textColor as the
                        // text.
                        androidx.camera.core.impl.utils.executor.g_2.h(composer, LayoutWeightElement(1.0f, true))
                        val paint = H8.b_2.e(modifier, 0.4f)
                        Y_2.b(com.google.common.util.concurrent.b_2.r(), paint, textColor, composer, 3504, 0)
                        // This p(true) ends the title row; the spacer and the description that
                        // follow belong to the outer column.
                        composerImpl.p(true)
                        androidx.camera.core.impl.utils.executor.g_2.h(composer, androidx.compose.foundation.layout.a_2.g(modifier, 4f))
                        a1_2.b("Your running speed is 3.4 km/h faster than the average man athlete between 30 - 34 years.", null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.k(typography) as b1_2).g, composer, 390, 0, 65530)
                        androidx.camera.core.impl.utils.executor.g_2.h(composer, androidx.compose.foundation.layout.a_2.g(modifier, padding))
                        val boxModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        val topStart = Q0.b_2.a
                        val boxPolicy = p0.m_2.d(topStart, false)
                        val currentCompositeKeyHash3 = composerImpl.P
                        val ambient3 = composerImpl.m()
                        val other3 = Q0.o_2.c(composer, boxModifier)
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(emitter)
                        } else {
                            composerImpl.h0()
                        }
                        b_2.u(composer, boxPolicy, androidx.compose.ui.node.i_2.g)
                        b_2.u(composer, ambient3, androidx.compose.ui.node.i_2.f)
                        if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash3) {
                            composerImpl.updateRememberedValue(currentCompositeKeyHash3)
                            composerImpl.apply(currentCompositeKeyHash3, setter)
                        }
                        b_2.u(composer, other3, androidx.compose.ui.node.i_2.d)
                        val barModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 300f)
                        // The lambda in third is cast without checking its parameters and handed
                        // to the chart unchanged as its click callback.
                        val onClick = this.third as () -> Unit
                        chart.PerformanceChart.draw(barModifier, this.second as forecast.ForecastData, onClick, composer, 6)
                        // The first p(true) ends the chart box opened at 280 and the second ends
                        // the padded column opened at 228.
                        composerImpl.p(true)
                        composerImpl.p(true)
                    }
                }
            }

            // Builds three callbacks: close on the fragment, and fetchFinishTimeData and
            // fetchAthleteStats on its view model. It maps the comparison items to
            // ParticipantComparison values and passes everything with the ForecastData from third
            // to y1_2.c.
            3 -> {
                (p1 as D0.k_2).let { composer ->
                    val changedFlags = (p2 as Number).toInt()
                    if ((changedFlags and 3) == 2 && (composer as D0.o_2).x()) {
                        (composer as D0.o_2).N()
                    } else {
                        val composerImpl = composer as D0.o_2
                        composerImpl.T(5004770)
                        val fragment = this.first as CompareToMyFavouritesFragment
                        val changed = composerImpl.i(fragment)
                        var next = composerImpl.H()
                        if (changed || next === empty) {
                            next = calls.BoundMethodReference(0, fragment, CompareToMyFavouritesFragment::class.java, "close", "close()V", 0, 21)
                            composerImpl.e0(next)
                        }
                        val onClose = next as KFunction<*>
                        composerImpl.p(false)
                        // The colors are recomputed on every pass that is not skipped, because the
                        // mapping does not go through the H()/e0 lookup.
                        val comparisons = (this.second as compare.ComparisonState).items.map { item ->
                            val participant = item.participant
                            val participantId = participant.id
                            val activeIdentifier = fragment.args.participantId
                            // The participant whose id equals fragment.args.participantId gets
                            // ownColor, and all others are looked up by id. For example, with
                            // argument id 12 and items 12 and 40, item 12 gets ownColor and item
                            // 40 gets colorsById[40] or the fallback.
                            val color = if (participantId == activeIdentifier) {
                                fragment.favouritesViewModel.colors.ownColor
                            } else {
                                // opaque black when the participant has no assigned color
                                fragment.favouritesViewModel.colors.colorsById[item.participant.id] ?: -16777216
                            }
                            compare.ParticipantComparison(color, item.values, participant)
                        }
                        val viewModel = fragment.viewModel
                        composerImpl.T(5004770)
                        val changed2 = composerImpl.i(viewModel)
                        var next4 = composerImpl.H()
                        if (changed2 || next4 === empty) {
                            next4 = calls.BoundMethodReference(0, viewModel, compare.CompareViewModel::class.java, "fetchFinishTimeData", "fetchFinishTimeData()V", 0, 22)
                            composerImpl.e0(next4)
                        }
                        val fetchFinishTimeData = next4 as KFunction<*>
                        composerImpl.p(false)
                        // The view model is read again here, so each of the two fetch references
                        // is tied to whichever viewModel the fragment held at its own lookup.
                        val viewModel2 = fragment.viewModel
                        composerImpl.T(5004770)
                        val changed3 = composerImpl.i(viewModel2)
                        var next5 = composerImpl.H()
                        if (changed3 || next5 === empty) {
                            // The signature string "(I)V" describes an int parameter, yet the
                            // reference is cast to (Any?) -> Unit, so y1_2.c must pass an Int or
                            // the call fails inside the reference.
                            next5 = FavoriteToggleFunctionReference(1, viewModel2, compare.CompareViewModel::class.java, "fetchAthleteStats", "fetchAthleteStats(I)V", 0, 10)
                            composerImpl.e0(next5)
                        }
                        val fetchAthleteStats = next5 as KFunction<*>
                        composerImpl.p(false)
                        y1_2.c(onClose as () -> Unit, comparisons, this.third as forecast.ForecastData, fetchFinishTimeData as () -> Unit, fetchAthleteStats as (Any?) -> Unit, composerImpl, 24576)
                    }
                }
            }

            // Kind 4 mirrors kind 0 step for step, except that the click handler is a
            // TrackingMapInitializer with kind 4 built from a TrackingMapFragment.
            4 -> {
                (p1 as D0.k_2).let { composer ->
                    val changedFlags = (p2 as Number).toInt()
                    if ((changedFlags and 3) == 2 && (composer as D0.o_2).x()) {
                        (composer as D0.o_2).N()
                    } else {
                        val item2 = this.first as forecast.ForecastItem
                        val title = item2.title()
                        val context2 = this.second as Context
                        val subtitle = item2.subtitle(context2)
                        val percentage = j6.b_2.k((item2.fraction * 100.0).toInt(), "%")
                        val icon = item2.type.iconRes
                        val color = item2.color()
                        val composerEff = composer as D0.o_2
                        composerEff.T(5004770)
                        val fragment = this.third as TrackingMapFragment
                        val changed = composerEff.i(fragment)
                        var next6 = composerEff.H()
                        if (changed || next6 === empty) {
                            next6 = TrackingMapInitializer(fragment, 4)
                            composerEff.e0(next6)
                        }
                        val onClick2 = next6 as () -> Unit
                        composerEff.p(false)
                        cards.ForecastCards.forecastCard(title, subtitle, item2.label, percentage, icon, color, onClick2, composerEff, 0)
                    }
                }
            }

            else -> {
                (p1 as D0.k_2).let { composer ->
                    val changedFlags = (p2 as Number).toInt()
                    if ((changedFlags and 3) == 2 && (composer as D0.o_2).x()) {
                        (composer as D0.o_2).N()
                    } else {
                        // This branch catches every kind other than 0 to 4, including negative
                        // values. It forwards its three values to y1_2.b unchanged, with flag 64.
                        val parent = this.first as ViewGroup
                        val comp = this.second as ComposeView
                        val content = this.third as L0.d_2
                        y1_2.b(parent, comp, content, composer, 64)
                    }
                }
            }
        }
    }
}
