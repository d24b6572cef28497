// Left out of the build (README): members of ChannelActions that R8 merged in from library internals or that
// are compiled-form Compose; they cannot compile under these names.
package app.channel

import app.chart.common.FloatValue
import android.os.Bundle
import androidx.compose.material.A0
import androidx.compose.ui.layout.a0_2
import androidx.profileinstaller.a_2
import app.collections.EmptyList
import app.actions.AnimationFrameScope
import app.actions.AnimationState
import app.actions.AnimationUtils2
import app.compose.custom.ChildAnimation
import app.compose.custom.ValueAnimationState
import app.compose.effects.DisposeCallback
import app.compose.scroll.FlingDecayF
import app.compose.scroll.ScrollConsumer
import app.compose.scroll.ScrollMath
import app.compose.selection.SelectableNode
import app.compose.selection.SelectableState
import app.compose.selection.SelectionModifier
import app.compose.state.FrameTimeValue
import app.compose.state.TimeStateValue
import kotlinx.coroutines.CoroutineScope
import app.markers.MarkerIconBuilder
import app.navigation.ComponentName
import app.navigation.CompositionLocalMap
import app.navigation.ScreenEvent
import app.navigation.ScrollStopCondition
import app.types.TypeMarker
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.reflect.jvm.internal.impl.types.I_2
import kotlin.reflect.jvm.internal.impl.types.K_2
import kotlin.reflect.jvm.internal.impl.types.checker.b_2

object ChannelActionsLeftOut {
    fun invokeLeftOut(p1: Any?): Any? {
        when (branch) {
            2 -> {
                val screenEvent = p1 as ScreenEvent
                (state as Ref.BooleanRef).element = true
                val compositionLocalMap = extra as CompositionLocalMap
                val arguments = callback as Bundle?
                (data as ComponentName).open(compositionLocalMap, arguments, screenEvent, EmptyList)
            }
            3 -> {
                val frame = p1 as AnimationFrameScope
                val floatValue = state as FloatValue
                AnimationUtils2.update(frame, floatValue.internalState)
                val valueState = frame.valueState
                val clamped = floatValue.clampValue(valueState.value)
                val onUpdate = callback as ((Any?) -> Unit)?
                if (clamped != valueState.value) {
                    floatValue.internalState.valueState.value = clamped
                    (data as ValueAnimationState).valueState.value = clamped
                    onUpdate?.invoke(floatValue)
                    frame.runningState.value = false
                    frame.onCancel()
                    (extra as Ref.BooleanRef).element = true
                } else {
                    onUpdate?.invoke(floatValue)
                }
            }
            4 -> {
                val nanos = (p1 as Number).toLong()
                val frameTime = (state as TimeStateValue).value as FrameTimeValue?
                val playTimeNanos = if (frameTime != null) (frameTime.value as Number).toLong() else nanos
                val animationState = data as AnimationState
                val startTime = animationState.startTimeNanos
                val animations = animationState.animations
                val scope = callback as CoroutineScope
                val scaleRef = extra as Ref.FloatRef
                // Restart timing when no start was recorded yet (Long.MIN_VALUE) or the animation
                // scale changed since the last frame, so elapsed time is measured from a fresh
                // origin.
                if (startTime == Long.MIN_VALUE || scaleRef.element != AnimationUtils2.animationScale(scope.coroutineContext)) {
                    animationState.startTimeNanos = nanos
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        (content[index] as ChildAnimation).needsRestart = true
                    }
                    scaleRef.element = AnimationUtils2.animationScale(scope.coroutineContext)
                }
                val scale = scaleRef.element
                // A scale of zero means animations are off: every child jumps to its target and is
                // marked to restart, and the division below is never reached.
                if (scale == 0f) {
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        val child = content[index] as ChildAnimation
                        child.valueState.value = child.animation.targetValue
                        child.needsRestart = true
                    }
                } else {
                    // Play time is stretched by the scale, e.g. 200 ms elapsed at scale 2.0 gives
                    // 100 ms of animation time.
                    val playTime = ((playTimeNanos - animationState.startTimeNanos) / scale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (index in 0 until size) {
                        val child = content[index] as ChildAnimation
                        if (!child.isFinished) {
                            child.parent.runningState.value = false
                            // A restarted child takes the current play time as its own zero, so
                            // its elapsed time starts at 0.
                            if (child.needsRestart) {
                                child.needsRestart = false
                                child.startOffsetNanos = playTime
                            }
                            val elapsed = playTime - child.startOffsetNanos
                            child.valueState.value = child.animation.valueAt(elapsed)
                            child.isFinished = child.animation.isFinishedAt(elapsed)
                        }
                        if (!child.isFinished) {
                            allFinished = false
                        }
                    }
                    // The state keeps refreshing only while at least one child is unfinished.
                    animationState.refreshState.value = !allFinished
                }
            }
            5 -> {
                val forkPoint = p1 as I_2
                for (marker in state as ArrayList<TypeMarker>) {
                    val target = callback as TypeMarker
                    val checkerState = data as K_2
                    val checkerContext = extra as b_2
                    val check = A0(checkerState, checkerContext, marker, target, 5)
                    // Once one marker has set the flag, the remaining markers are skipped and the
                    // flag stays true.
                    if (forkPoint.a) {
                        continue
                    }
                    forkPoint.a = check.d() as Boolean
                }
            }
            6 -> {
                val frame = p1 as AnimationFrameScope
                val value = (frame.valueState.value as Number).toFloat()
                val previous = state as Ref.FloatRef
                val delta = value - previous.element
                val consumed = (data as FlingDecayF).scrollBy(delta)
                previous.element = (frame.valueState.value as Number).toFloat()
                val velocity = (frame.typeConverter.convertFromVector.invoke(frame.velocityVector) as Number).toFloat()
                (extra as Ref.FloatRef).element = velocity
                // When the scroll consumed more than half a pixel less or more than asked, the
                // fling is treated as blocked and the animation is cancelled.
                if (abs(delta - consumed) > 0.5f) {
                    frame.runningState.value = false
                    frame.onCancel()
                }
            }
            7 -> {
                val frame = p1 as AnimationFrameScope
                val value = (frame.valueState.value as Number).toFloat()
                val consumedTotal = state as Ref.FloatRef
                val delta = value - consumedTotal.element
                if (!ScrollMath.isNegligible(delta)) {
                    val consumer = extra as ScrollConsumer
                    // If the consumer took noticeably less than the delta, the animation stops
                    // before the consumed total is advanced.
                    if (!ScrollMath.isNegligible(delta - a_2.a(data as a_2, consumer, delta))) {
                        frame.runningState.value = false
                        frame.onCancel()
                        return Unit
                    }
                    consumedTotal.element += delta
                }
                // The stop condition sees the running total, so it can end the animation once a
                // distance is reached.
                if ((callback as ScrollStopCondition).invoke(consumedTotal.element) as Boolean) {
                    frame.runningState.value = false
                    frame.onCancel()
                }
                return Unit
            }
            8 -> {
                val builder = MarkerIconBuilder(data as SelectableState, extra as a0_2, callback as SelectionModifier, 25)
                val node = state as SelectableNode
                node.updateAction = builder
                // The returned callback lets the caller undo the action installed on the node.
                return DisposeCallback(7, node)
            }
        }
        return Unit
    }
}
