// Left out of the build (README): CallbackDispatcher cases over R8-renamed library internals no served library has:
// 1 (Z2.f_2 transition, ConstraintSet.c), 3 and 4 (fa.h_2, Z9.f_2, ba.b_2, ha.g_2, U9.b_2), the last (the K5 confetti
// emitter; no confetti library is served). No file in the tree builds these kinds.
package app.dispatch2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.activeevent.tintColor
import app.confetti.DrawableList
import app.eventlist.ClickHandler
import app.eventlist.EventsOverviewClickListener
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment
import androidx.core.graphics.drawable.toBitmap

class CallbackDispatcherLeftOut(@JvmField val kind: Int, @JvmField val receiver: Any?) {
    fun invoke(p1: Any?, p2: Any?, p3: Any?) : Unit {
        when (kind) {
            1 -> {
                val root = p1 as ConstraintLayout
                val f = receiver as EventsOverviewFragment
                val image1 = f.imageView1
                val image2 = f.imageView2
                // The default overview view is shown only when the layout contains a view with
                // that tag.
                val existingView = root.findViewWithTag<View>("defaultEventsOverview")
                if (existingView != null) {
                    f.configBridge
                    existingView.setVisibility(View.VISIBLE)
                }
                f.configBridge
                // The animation runs only when both images exist; otherwise the layout keeps its
                // current constraints.
                if (image1 != null && image2 != null) {
                    val transition1 = Z2.f_2()
                    transition1.addTarget(image1)
                    transition1.setDuration(300)
                    transition1.setInterpolator(OvershootInterpolator())

                    val transition2 = Z2.f_2()
                    transition2.addTarget(image2)
                    // The second image starts 150 ms after the first, so each overshoot animation
                    // runs for 300 ms and they finish staggered.
                    transition2.setStartDelay(150)
                    transition2.setDuration(300)
                    transition2.setInterpolator(OvershootInterpolator())

                    val transitionSet = TransitionSet()
                    transitionSet.addTransition(transition1)
                    transitionSet.addTransition(transition2)

                    val constraintSet = ConstraintSet()
                    constraintSet.clone(root)

                    // Side ids 6 and 7 are ConstraintSet.START and ConstraintSet.END, so image1 is
                    // pinned to the start and image2 to the end.
                    constraintSet.c(image1.id, 6, 6)
                    constraintSet.c(image2.id, 7, 7)

                    // beginDelayedTransition must come before applyTo so the transition captures
                    // the layout before the constraint change.
                    TransitionManager.beginDelayedTransition(root, transitionSet)
                    constraintSet.applyTo(root)
                    // Clearing the stored set afterwards keeps a later layout pass from reapplying
                    // the cloned constraints.
                    root.setConstraintSet(null)
                    root.requestLayout()
                }
                root.findViewById<View?>(R.id.button)?.setOnClickListener(
                    EventsOverviewClickListener(f, 0)
                )
                f.configBridge
                f.configBridge
                f.configBridge
                f.configBridge
                f.configBridge
                root.findViewWithTag<View>("headerTitle")?.setVisibility(View.VISIBLE)
                val ivHeader = root.findViewWithTag<View?>("imageHeader") as? ImageView
                if (ivHeader != null) {
                    f.configBridge
                    ivHeader.setImageResource(R.drawable.chrono_race_logo)
                    ivHeader.setVisibility(View.GONE)
                }
                val btnMore = root.findViewWithTag<View?>("moreButton") as? MaterialButton
                if (btnMore != null) {
                    f.configBridge
                    btnMore.setText(f.requireContext().getString(R.string.more_about, f.requireContext().getString(R.string.app_name)))
                    val moreUrl = R.string.race_result_events_overview_more_url
                    btnMore.setOnClickListener(ClickHandler(moreUrl, 0, f))
                }
            }
            3 -> {
                val range = (receiver as fa.h_2<*>).a as Z9.f_2
                val metaInfo = p1 as ba.b_2?
                if (metaInfo != null) {
                    val settings = range.s
                    settings.b = p2 as ha.g_2
                    settings.c = p3 as ba.p_2
                    range.c(metaInfo, settings)
                    return
                }
                for (listener in range.u) {
                    listener.e(null, p3 as ba.p_2, p2 as ha.g_2)
                }
            }
            4 -> {
                val state = (receiver as U9.b_2).b
                val oldValue = (state.value as U9.a_2).a
                // The stored previous value is replaced only when b differs, so repeated updates
                // with the same b keep the earlier previous value.
                val newValue = p1 as ba.b_2?
                if (newValue?.b != oldValue?.b) {
                    (receiver as U9.b_2).a = oldValue
                }
                state.value = U9.a_2(newValue, (receiver as U9.b_2).a, p2 as ba.p_2, p3 as ha.g_2)
            }
            else -> {
                val content = p1 as FrameLayout
                val f = receiver as IxlaViaDialogFragment
                // The confetti bounds depend on the container's current width, which is 0 if the
                // container has not been laid out yet.
                val bounds = K5.d_2(content.width)
                val drawables = listOf(
                    R.drawable.confetti_1,
                    R.drawable.confetti_2,
                    R.drawable.confetti_3,
                    R.drawable.confetti_4,
                    R.drawable.confetti_5,
                    R.drawable.confetti_6,
                    R.drawable.confetti_7,
                    R.drawable.confetti_8,
                    R.drawable.confetti_9,
                    R.drawable.confetti_10,
                    R.drawable.confetti_11
                ).map { r ->
                    val drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(f.requireContext(), r)!!
                    // Every confetti drawable gets the same tint before conversion, so all pieces
                    // share one colour.
                    drawable.setTint(tintColor())
                    drawable.toBitmap()
                }
                val list = DrawableList(drawables)
                val emitter = K5.c_2(f.requireContext(), list, bounds, content)
                emitter.p = 0.0f
                emitter.q = 0.2f
                emitter.r = 0.5f
                emitter.s = 0.1f
                // K5.g_2.a is created lazily once and then shared by every later emitter.
                if (K5.g_2.a == null) {
                    K5.g_2.a = K5.f_2(0)
                }
                emitter.n = K5.g_2.a
                emitter.t = 360
                emitter.u = 0.00009f
                emitter.v = 0.0f
                emitter.w = 0.36f
                emitter.x = 0.0f
                emitter.j = 30
                // Long.MAX_VALUE leaves the emission window without a practical end, so particles
                // keep coming until the animator is cancelled.
                emitter.k = 9223372036854775807L
                emitter.l = 0.03f
                emitter.m = 33.333336f
                // Any animator left from an earlier start is cancelled first, so two update loops
                // never drive the same emitter.
                emitter.h?.cancel()
                emitter.i = 0L
                // Particles in g are moved into f and removed from g through the iterator, which
                // avoids a concurrent modification while draining it.
                val iterator = emitter.g.iterator()
                while (iterator.hasNext()) {
                    val particle = iterator.next()
                    emitter.f.add(particle)
                    iterator.remove()
                }
                // The view is re-parented only when it sits in another container; if it is already
                // in d it stays put, which avoids adding it twice.
                val parent = emitter.e.parent
                val container = emitter.d
                if (parent != null) {
                    if (parent != container) {
                        (parent as ViewGroup).removeView(emitter.e)
                        container.addView(emitter.e)
                    }
                } else {
                    container.addView(emitter.e)
                }
                emitter.e.b = false
                emitter.a(emitter.j, 0L)
                // A zero-range animator with a Long.MAX_VALUE duration acts as an endless frame
                // ticker; only its update callbacks matter.
                val animator = ValueAnimator.ofInt(0).setDuration(9223372036854775807L)
                emitter.h = animator
                animator.addUpdateListener(K5.b_2(0, emitter))
                animator.start()
            }
        }
    }
}
