/*
 * Draws ripples for an interaction source through a host view obtained from a factory built on
 * first use, with an optional s_2 layer underneath. p records the size and radius, then replays
 * interactions that were queued before measurement. handleInteraction starts a host view on n0.k_2
 * and calls d on it for n0.l_2 or n0.j_2, and f draws the layer and the current view. x0 clears
 * the ripple and hands the host view back to the factory.
 */
package app.ripple

import Ac.E_2


import B0.g_2
import B0.h_2
import B0.i_2
import B0.j_2
import B0.k_2
import B0.n_2
import B0.s_2

import a.a_2

import android.view.View

import androidx.compose.ui.node.f_2
import androidx.compose.ui.node.u
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import f0.F_2
import kotlinx.coroutines.launch

class RippleNode(
    val interactionSource: n0.i_2,
    val bounded: Boolean,
    val radiusDp: Float,
    val colorProducer: W0.t_2,
    rippleAlpha: () -> g_2,
) : Q0.m_2(), j_2, androidx.compose.ui.node.k_2, androidx.compose.ui.node.n_2, u {

    /**
     * Called again on every start and every draw, so its latest result is always the one used.
     */
    val colorProvider: () -> g_2 = rippleAlpha

    var ripple: s_2? = null
    /**
     * Set only by handleInteraction and cleared by L; f draws it only while it is non-null.
     */
    var currentRipple: k_2? = null
    var size: Long = 0L
    /**
     * Stays false until the first p call, and MergedFlowCollector kind 1 queues n0.m_2
     * interactions until then.
     */
    var sizeKnown: Boolean = false
    var radius: Float = 0f
    val pendingInteractions: F_2<n0.m_2> = F_2()
    var factory: i_2? = null

    override fun f(scope: androidx.compose.ui.node.E_2) {
        scope.b()
        // The s_2 layer, if one exists, is drawn before the current host view.
        ripple?.c(scope, radius, colorProducer.a())
        val canvas = scope.a.b.m()
        currentRipple?.let { ripple ->
            ripple.e(
                size,
                tc.a_2.v(radius),
                colorProducer.a(),
                colorProvider().d,
            )
            ripple.draw(W0.c_2.b(canvas))
        }
    }

    override fun p(intSize: Long) {
        sizeKnown = true
        val density = f_2.w(this).w
        this.size = tc.a_2.x(intSize)
        // A NaN radiusDp derives the radius from density, bounded and size through h_2.a; any
        // other value is converted with density.
        radius = if (radiusDp.isNaN()) h_2.a(density, bounded, size) else density.Z(radiusDp)
        // Replay the interactions that arrived before the first measurement.
        val content = pendingInteractions.a
        for (i in 0 until pendingInteractions.b) {
            handleInteraction(content[i] as n0.m_2)
        }
        // Cleared after the replay so no queued interaction is handled twice.
        pendingInteractions.c()
    }

    override fun t0(): Boolean = false

    override fun w0() {
        s0().launch(block = n_2(this, null))
    }

    override fun x0() {
        // Does nothing unless an earlier n0.k_2 created a factory.
        factory?.let { factory ->
            L()
            // Give the host view back to the container so it can be reused.
            val hostMap = factory.d
            val hostView = hostMap.b[this]
            if (hostView != null) {
                hostView.c()
                // The view is removed from both maps before it goes into factory.c.
                val hostViews = hostMap.b
                val mappedView = hostViews[this]
                if (mappedView != null) {
                    hostMap.c.remove(mappedView)
                }
                hostViews.remove(this)
                factory.c.add(hostView)
            }
        }
    }

    override fun L() {
        currentRipple = null
        f_2.m(this)
    }

    fun handleInteraction(interaction: n0.m_2) {
        when (interaction) {
            is n0.k_2 -> {
                var factory = this.factory
                // Built only once, from the View in the composition local, and reused by every
                // later n0.k_2.
                if (factory == null) {
                    factory = a_2.d(a_2.e(f_2.i(this, AndroidCompositionLocals_androidKt.f) as View))
                    this.factory = factory
                }
                val hostView = factory.a(this)
                hostView.b(
                    interaction,
                    bounded,
                    size,
                    tc.a_2.v(radius),
                    colorProducer.a(),
                    colorProvider().d,
                    E_2(8, this),
                )
                currentRipple = hostView
                f_2.m(this)
            }
            is n0.l_2 -> {
                currentRipple?.d()
            }
            is n0.j_2 -> {
                currentRipple?.d()
            }
        }
    }
}
