/*
 * Builds a participant result card from the values held by the class. An outer box holds two
 * children. The first is a full-size background box with the event image, a blurred copy drawn
 * through a stored HeaderStateLambda, and a gradient overlay. The second is a centred column with
 * the logo, headline, label, value, an annotated average-pace line, an optional splits table and a
 * flow row of chart items. invoke opens every node with the same sequence of composer calls and
 * closes each one with p(true) in reverse order of opening. Lambdas and the image component are
 * stored with e0 and read back with H() on later calls.
 */
package app.shareresult

import D0.T0_2
import D0.U_2
import D0.d0_2
import D0.l0_2

import android.content.Context

import androidx.compose.foundation.layout.FillElement
import androidx.compose.material.a1_2
import androidx.compose.material.b1_2
import androidx.compose.material.c1_2
import androidx.compose.ui.layout.M_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

import java.util.ArrayList
import java.util.Locale

/**
 * The four header tints are read only when the two HeaderStateLambda instances are first stored.
 * The first uses the order start, middle, end, bottom with last argument 0, and the second uses
 * middle, bottom, start, end with last argument 1.
 */
class ParticipantStatistics(
    val imageUrl: String,
    val headerTintStart: d0_2,
    val headerTintMiddle: d0_2,
    val headerTintEnd: d0_2,
    val headerTintBottom: d0_2,
    val isCompact: Boolean,
    val logoUrl: String,
    val backgroundColor: Long,
    val headline: String,
    val label: String,
    val value: String,
    val paceUnit: String,
    val paceSuffix: String,
    val splits: List<*>,
    val chartItems: List<*>
) : (D0.k_2, Int) -> Unit {

    override fun invoke(composer: D0.k_2, changed: Int) {
        // Every H() result is compared with this value; equality means nothing has been stored
        // yet, so the value is built and passed to e0.
        val empty: U_2 = D0.j_2.a
        val composerImpl = composer as D0.o_2
        // When the two low bits of changed equal 2 and x() returns true, N() runs and nothing is
        // emitted. For example, changed 6 gives 6 and 3 = 2, so x() decides, while changed 0 or 1
        // never matches and the card is always built.
        if ((changed and 3) == 2 && composerImpl.x()) {
            composerImpl.N()
            return
        }
        val modifier: Q0.k_2 = Q0.k_2.a
        val topStart: Q0.e_2 = Q0.b_2.a

        // Outer box holding the header and the statistics column
        val outerPolicy: androidx.compose.ui.layout.H_2 = p0.m_2.d(topStart, false)
        // P and m() are read, and the modifier passed through Q0.o_2.c, before X(). Every node
        // below repeats this exact sequence, so a change to one copy has to be made to all of
        // them.
        val outerKeyHash = composerImpl.P
        val outerLocals: l0_2 = composerImpl.m()
        val outerModifier: Q0.n_2 = Q0.o_2.c(composer, modifier)
        val nodeConstructor: androidx.compose.ui.node.h_2 = androidx.compose.ui.node.i_2.b
        composerImpl.X()
        // O selects between l(nodeConstructor) and h0(); the setters that follow run in both
        // branches.
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy: androidx.compose.ui.node.g_2 = androidx.compose.ui.node.i_2.g
        D0.b_2.u(composer, outerPolicy, setMeasurePolicy)
        val setLocals: androidx.compose.ui.node.g_2 = androidx.compose.ui.node.i_2.f
        D0.b_2.u(composer, outerLocals, setLocals)
        val setKeyHash: androidx.compose.ui.node.g_2 = androidx.compose.ui.node.i_2.j
        // The key hash is stored and applied only when O is true or H() differs from the P value
        // read earlier, so an unchanged hash skips both calls.
        if (composerImpl.O || composerImpl.H() != outerKeyHash) {
            composerImpl.updateRememberedValue(outerKeyHash)
            composerImpl.apply(outerKeyHash, setKeyHash)
        }
        val setModifier: androidx.compose.ui.node.g_2 = androidx.compose.ui.node.i_2.d
        D0.b_2.u(composer, outerModifier, setModifier)

        // Background box with the event image, its blurred copy and a dark gradient
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
        val backgroundPolicy: androidx.compose.ui.layout.H_2 = p0.m_2.d(topStart, false)
        val backgroundKeyHash = composerImpl.P
        val backgroundLocals: l0_2 = composerImpl.m()
        val backgroundModifier: Q0.n_2 = Q0.o_2.c(composer, fillMaxSize)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        D0.b_2.u(composer, backgroundPolicy, setMeasurePolicy)
        D0.b_2.u(composer, backgroundLocals, setLocals)
        if (composerImpl.O || composerImpl.H() != backgroundKeyHash) {
            composerImpl.updateRememberedValue(backgroundKeyHash)
            composerImpl.apply(backgroundKeyHash, setKeyHash)
        }
        D0.b_2.u(composer, backgroundModifier, setModifier)
        // Each of the three background layers takes its own modifier from boxScope.b().
        val boxScope: androidx.compose.foundation.layout.b_2 = androidx.compose.foundation.layout.b_2.a
        val localContext: T0_2 = AndroidCompositionLocals_androidKt.b
        val context = composerImpl.k(localContext) as Context
        // The Context read with k seeds the builder, and its fields are set one by one before a()
        // builds the request.
        val imageRequestBuilder = v3.h_2(context)
        val imageUrl = this.imageUrl
        imageRequestBuilder.c = imageUrl
        imageRequestBuilder.g = z3.a_2(100)
        val imageRequest: v3.i_2 = imageRequestBuilder.a()
        val imageModifier: Q0.n_2 = boxScope.b()
        val crop: M_2 = androidx.compose.ui.layout.i_2.a
        // The sharp image uses the favorites_placeholder_1 drawable and the same i_2.a scale value
        // that the blurred copy receives in its options.
        l3.o_2.b(
            imageRequest,
            imageModifier,
            com.google.common.reflect.d_2.i(composer, R.drawable.favorites_placeholder_1),
            crop,
            composer
        )
        val blurredScale: M_2 = androidx.compose.ui.layout.i_2.a
        val center: Q0.e_2 = Q0.b_2.e
        val imageSize = tc.a_2.a(-1, -1)
        val imageOptions = xa.p_2(center, null, blurredScale, null, 1.0f, imageSize, "")
        val blurredModifier: Q0.n_2 = boxScope.b()
        // Groups a stored draw lambda that is built from the header tints only when H() returns
        // the sentinel. Tints passed on later calls are therefore not picked up while a lambda is
        // stored, and p(false) closes the group.
        composerImpl.T(-1224400529)
        var drawLambda = composerImpl.H()
        if (drawLambda == empty) {
            drawLambda = HeaderStateLambda(headerTintStart, headerTintMiddle, headerTintEnd, headerTintBottom, 0)
            composerImpl.e0(drawLambda)
        }
        val drawBlock = drawLambda as (Any?) -> Unit
        composerImpl.p(false)
        val drawModifier: Q0.n_2 = androidx.compose.ui.draw.a_2.b(blurredModifier, drawBlock)
        val blurComponent: L0.d_2 = ParticipantStatisticsSingletons.blurImageComponent
        composerImpl.U(-1868905633)
        composerImpl.U(-687634606)
        // A new za.a_2 wrapping an empty plugin list is built on every call, and blurComponent.f
        // runs on it before the stored-value check below.
        val plugins = ec.q_2.O0(ArrayList<Any?>())
        var imageComponent: Any? = za.a_2(plugins)
        blurComponent.f(imageComponent, composerImpl, 48)
        composerImpl.p(false)
        composerImpl.U(113951136)
        val rememberedComponent = composerImpl.H()
        // The first pass stores this new component. Later passes reuse the stored one, so the
        // component just built and handed to f is dropped.
        if (rememberedComponent == empty) {
            composerImpl.e0(imageComponent)
        } else {
            imageComponent = rememberedComponent
        }
        val component = imageComponent as za.a_2
        composerImpl.p(false)
        composerImpl.p(false)
        composerImpl.T(5004770)
        // A URL for which g returns true, or an empty stored value, creates a new ConstantLambda
        // for imageUrl and stores it; otherwise the stored lambda is reused.
        val urlChanged = composerImpl.g(imageUrl)
        var imageModel = composerImpl.H()
        if (urlChanged || imageModel == empty) {
            imageModel = Be.ConstantLambda(19, imageUrl)
            composerImpl.e0(imageModel)
        }
        val imageModelBlock = imageModel as () -> Any?
        composerImpl.p(false)
        // Draws the blurred layer from the stored URL lambda, the draw modifier that carries the
        // first HeaderStateLambda, the stored component and the options.
        s5.l_2.a(imageModelBlock, drawModifier, null, component, imageOptions, null, composer, 196608)
        val overlayModifier: Q0.n_2 = boxScope.b()
        val black = W0.r_2.b
        val white = W0.r_2.e
        // The overlay gradient is defined by two colours, each built from a base colour with 0.4f.
        val gradientColors = ec.r_2.N(
            arrayOf(
                W0.r_2(W0.r_2.b(black, 0.4f, 14)),
                W0.r_2(W0.r_2.b(white, 0.4f, 14))
            )
        )
        // Each point packs its first float into the high 32 bits and its second into the low 32
        // bits. Masking with 0xffffffffL stops a negative raw value from sign-extending over the
        // high half. Start is (0, 0), and the end keeps 0 first with Float.POSITIVE_INFINITY
        // second.
        val gradientStart = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
        val gradientEnd = (0.0f.toRawBits().toLong() shl 32) or
                (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
        // The overlay layer gets the W0.D_2 gradient through a_2.a and emits no children of its
        // own.
        p0.m_2.a(
            androidx.compose.foundation.a_2.a(
                overlayModifier,
                W0.D_2(gradientStart, gradientEnd, null, gradientColors),
                null,
                6
            ),
            composer,
            0
        )
        // Closing the background box here makes the column opened next its sibling inside the
        // outer box.
        composerImpl.p(true)

        // Statistics column
        val centerHorizontally: Q0.c_2 = Q0.b_2.m
        // The column policy combines p0.h_2.b with horizontal centring, and fillMaxSize sizes the
        // column again.
        val columnPolicy: p0.s_2 = p0.r_2.a(p0.h_2.b, centerHorizontally, composer, 48)
        val columnKeyHash = composerImpl.P
        val columnLocals: l0_2 = composerImpl.m()
        val columnModifier: Q0.n_2 = Q0.o_2.c(composer, fillMaxSize)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        D0.b_2.u(composer, columnPolicy, setMeasurePolicy)
        D0.b_2.u(composer, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.H() != columnKeyHash) {
            composerImpl.updateRememberedValue(columnKeyHash)
            composerImpl.apply(columnKeyHash, setKeyHash)
        }
        D0.b_2.u(composer, columnModifier, setModifier)
        val smallSpacing = 4f
        androidx.camera.core.impl.utils.executor.g_2.h(
            composer,
            androidx.compose.foundation.layout.a_2.g(modifier, smallSpacing)
        )
        // The logo edge is 40 when isCompact is true and 60 otherwise; a non-compact card, for
        // example, gets 60f.
        val logoSize: Q0.n_2 = androidx.compose.foundation.layout.c_2.d(modifier, (if (isCompact) 40 else 60).toFloat())
        val mediumSpacing = 8f
        val logoModifier: Q0.n_2 = I4.c_2.e(logoSize, v0.g_2.a(mediumSpacing))
        val logoContext = composerImpl.k(localContext) as Context
        val logoRequestBuilder = v3.h_2(logoContext)
        logoRequestBuilder.c = logoUrl
        // The logo request also sets p to w3.d_2() and calls c() before a() builds it. Unlike the
        // background image, the logo uses the tracx_plus_logo placeholder and scale i_2.b.
        logoRequestBuilder.p = w3.d_2()
        logoRequestBuilder.c()
        l3.o_2.b(
            logoRequestBuilder.a(),
            logoModifier,
            com.google.common.reflect.d_2.i(composer, R.drawable.tracx_plus_logo),
            androidx.compose.ui.layout.i_2.b,
            composer
        )
        androidx.camera.core.impl.utils.executor.g_2.h(
            composer,
            androidx.compose.foundation.layout.a_2.g(modifier, smallSpacing)
        )
        val headlineClip: Q0.n_2 = I4.c_2.e(modifier, v0.g_2.a(smallSpacing))
        val rectangleShape: W0.I_2 = W0.J_2.a
        // The headline background paints backgroundColor in a rectangle over the I4.c_2.e
        // modifier, and 6f is then applied through a_2.g.
        val headlineBackground: Q0.n_2 = androidx.compose.foundation.a_2.b(headlineClip, backgroundColor, rectangleShape)
        val textPadding = 6f
        val headlineModifier: Q0.n_2 = androidx.compose.foundation.layout.a_2.g(headlineBackground, textPadding)
        val localTypography: T0_2 = c1_2.b
        // The headline, label and value styles all copy a typography field read through
        // k(localTypography) and set bold. They differ in the field they copy: l, i and a.
        val headlineBaseStyle = (composerImpl.k(localTypography) as b1_2).l
        val bold = x1.s_2.i
        val headlineStyle = androidx.compose.ui.text.J_2.a(
            headlineBaseStyle, 0L, 0L, bold, null, null, 0L, 0L, null, null, 16777211
        )
        a1_2.b(
            headline, headlineModifier, white, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, null,
            headlineStyle, composer, 384, 3072, 57336
        )
        val tinySpacing = 2f
        androidx.camera.core.impl.utils.executor.g_2.h(
            composer,
            androidx.compose.foundation.layout.a_2.g(modifier, tinySpacing)
        )
        val labelModifier: Q0.n_2 = androidx.compose.foundation.layout.c_2.m()
        val labelStyle = androidx.compose.ui.text.J_2.a(
            (composerImpl.k(localTypography) as b1_2).i, 0L, 0L, bold, null, null, 0L, 0L, null, null, 16777211
        )
        // The label and the value share the D1.j_2(3) argument and white colour, while the
        // headline passes null in that position.
        val labelAlign = D1.j_2(3)
        a1_2.b(
            label, labelModifier, white, 0L, null, 0L, null, labelAlign, 0L, 0, false, 1, 0, null,
            labelStyle, composer, 432, 3072, 56824
        )
        androidx.camera.core.impl.utils.executor.g_2.h(
            composer,
            androidx.compose.foundation.layout.a_2.g(modifier, smallSpacing)
        )
        val valueModifier: Q0.n_2 = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        // The value style also sets v7.d_2.p(36) and x1.o_2(1), which the headline and label
        // styles leave at their defaults.
        val valueStyle = androidx.compose.ui.text.J_2.a(
            (composerImpl.k(localTypography) as b1_2).a, 0L, v7.d_2.p(36), bold, x1.o_2(1), null, 0L, 0L, null,
            null, 16777201
        )
        val valueAlign = D1.j_2(3)
        a1_2.b(
            value, valueModifier, white, 0L, null, 0L, null, valueAlign, 0L, 0, false, 1, 0, null,
            valueStyle, composer, 432, 3072, 56824
        )
        androidx.camera.core.impl.utils.executor.g_2.h(
            composer,
            androidx.compose.foundation.layout.a_2.g(modifier, smallSpacing)
        )
        // The pace line sits on a white rectangle, with 6f and 2f passed to a_2.h, and its text is
        // drawn in black.
        val paceModifier: Q0.n_2 = androidx.compose.foundation.layout.a_2.h(
            androidx.compose.foundation.a_2.b(I4.c_2.e(modifier, v0.g_2.a(smallSpacing)), white, rectangleShape),
            textPadding,
            tinySpacing
        )

        // Average pace label, then the unit in the background colour
        composerImpl.T(790674851)
        val paceText = androidx.compose.ui.text.e_2()
        var averagePace = W.e_2.n(composer, R.string.participant_detail_statistics_average_pace)
        // Only the first character is uppercased, with Locale.ROOT so the result does not depend
        // on the device locale; for example, "average pace" becomes "Average pace". An empty
        // string skips this step and is used as is.
        if (averagePace.length > 0) {
            averagePace = averagePace[0].toString().uppercase(Locale.ROOT) + averagePace.substring(1)
        }
        // paceUnit and a trailing space are appended before the part added between d and c, so
        // that part follows the unit after exactly one space.
        paceText.b(A2.b_2.s(averagePace, " ").append(paceUnit).append(" ").toString())
        // d receives a C_2 whose first argument is backgroundColor and returns an index. The
        // finally block hands that index to c even if b throws, so the d and c calls stay paired;
        // for example, paceSuffix "km" appends "min/km" between them.
        val paceStyleIndex = paceText.d(
            androidx.compose.ui.text.C_2(
                backgroundColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
            )
        )
        try {
            paceText.b("min/$paceSuffix")
        } finally {
            paceText.c(paceStyleIndex)
        }
        val paceAnnotated: androidx.compose.ui.text.g_2 = paceText.e()
        composerImpl.p(false)
        // The annotated pace text is drawn in black, using typography field l with v7.d_2.p(8).
        a1_2.c(
            paceAnnotated, paceModifier, black, 0L, 0L, null, 0L, 0, false, 1, 0, null, null,
            androidx.compose.ui.text.J_2.a(
                (composerImpl.k(localTypography) as b1_2).l, 0L, v7.d_2.p(8), bold, null, null, 0L, 0L, null,
                null, 16777209
            ),
            composer, 384, 3072, 122872
        )
        androidx.camera.core.impl.utils.executor.g_2.h(
            composer,
            androidx.compose.foundation.layout.a_2.g(modifier, mediumSpacing)
        )

        // Box for the split table
        val splitsBoxModifier: Q0.n_2 = p0.t_2.a(1.0f)
        val splitsBoxPolicy: androidx.compose.ui.layout.H_2 = p0.m_2.d(topStart, false)
        val splitsBoxKeyHash = composerImpl.P
        val splitsBoxLocals: l0_2 = composerImpl.m()
        val splitsBoxMaterialized: Q0.n_2 = Q0.o_2.c(composer, splitsBoxModifier)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        D0.b_2.u(composer, splitsBoxPolicy, setMeasurePolicy)
        D0.b_2.u(composer, splitsBoxLocals, setLocals)
        if (composerImpl.O || composerImpl.H() != splitsBoxKeyHash) {
            composerImpl.updateRememberedValue(splitsBoxKeyHash)
            composerImpl.apply(splitsBoxKeyHash, setKeyHash)
        }
        D0.b_2.u(composer, splitsBoxMaterialized, setModifier)
        composerImpl.T(1146116880)
        val splits = this.splits
        // When splits is empty, no table node is emitted, but the T(1146116880) group and the
        // splits box still close below, so the open and close calls stay balanced.
        if (!splits.isEmpty()) {
            val tableBackground: Q0.n_2 = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.a_2.g(modifier, 16f),
                W0.r_2.b(W0.J_2.d(4278787650L), 0.24f, 14),
                rectangleShape
            )
            // This lambda follows the same stored-value pattern and group key as the draw lambda
            // above, but with the tints reordered and last argument 1.
            composerImpl.T(-1224400529)
            var positionLambda = composerImpl.H()
            if (positionLambda == empty) {
                positionLambda = HeaderStateLambda(headerTintMiddle, headerTintBottom, headerTintStart, headerTintEnd, 1)
                composerImpl.e0(positionLambda)
            }
            val positionBlock = positionLambda as (Any?) -> Unit
            composerImpl.p(false)
            val tableModifier: Q0.n_2 = androidx.compose.ui.layout.u.i(tableBackground, positionBlock)
            val tablePolicy: androidx.compose.ui.layout.H_2 = p0.m_2.d(topStart, false)
            val tableKeyHash = composerImpl.P
            val tableLocals: l0_2 = composerImpl.m()
            val tableMaterialized: Q0.n_2 = Q0.o_2.c(composer, tableModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.h0()
            }
            D0.b_2.u(composer, tablePolicy, setMeasurePolicy)
            D0.b_2.u(composer, tableLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != tableKeyHash) {
                composerImpl.updateRememberedValue(tableKeyHash)
                composerImpl.apply(tableKeyHash, setKeyHash)
            }
            D0.b_2.u(composer, tableMaterialized, setModifier)
            // The table receives three header strings from resources in split, time, pace order,
            // plus splits and backgroundColor.
            androidx.camera.core.c_2.c(
                null,
                ec.r_2.N(
                    arrayOf(
                        W.e_2.n(composer, R.string.participant_detail_statistics_split),
                        W.e_2.n(composer, R.string.participant_detail_statistics_time),
                        W.e_2.n(composer, R.string.participant_detail_statistics_pace)
                    )
                ),
                splits,
                backgroundColor,
                composer,
                0
            )
            // This call sits inside the if, so it pairs with the table's X() only when that node
            // was opened.
            composerImpl.p(true)
        }
        // p(false) closes the group started before the isEmpty check, and p(true) then closes the
        // splits box.
        composerImpl.p(false)
        composerImpl.p(true)
        androidx.camera.core.impl.utils.executor.g_2.h(
            composer,
            androidx.compose.foundation.layout.a_2.g(modifier, tinySpacing)
        )

        // Flow row with the chart items
        val chartModifier: Q0.n_2 = androidx.compose.foundation.layout.a_2.i(modifier, mediumSpacing, 0.0f, 2)
        val horizontalArrangement: p0.e_2 = p0.h_2.h(mediumSpacing, centerHorizontally)
        val rowAlignment = p0.g_2(2, 1)
        val verticalArrangement = p0.e_2(mediumSpacing, false, rowAlignment)
        val chartItems = this.chartItems
        W.e_2.b(
            chartModifier,
            horizontalArrangement,
            verticalArrangement,
            null,
            0,
            0,
            L0.e_2.e(141545464, ChartItemsContent(chartItems, 0), composer),
            composer,
            1573302,
            56
        )
        androidx.camera.core.impl.utils.executor.g_2.h(
            composer,
            androidx.compose.foundation.layout.a_2.g(modifier, smallSpacing)
        )
        // Closes the statistics column and then the outer box, the last two nodes still open.
        composerImpl.p(true)
        composerImpl.p(true)
    }
}
