/*
 * Animates a float from 0 to 1 with Compose's animate, passing each frame's value and velocity to
 * a DateViewHolder built from the caller's flags, refs, scope and reporter.
 */
package app.sync

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import app.range.RangeTracker
import chart.draw.ValueHolder
import kotlinx.coroutines.CoroutineScope
import java.util.UUID
import kotlin.jvm.internal.Ref

suspend fun animateProgress(scope: AnimationSpec<Float>, hasFrom: Ref.BooleanRef, hasTo: Ref.BooleanRef, tween: Ref.ObjectRef<Any?>, timer: CoroutineScope, sessionRef: Ref.ObjectRef<RangeTracker?>, reporter: suspend (UUID, Float) -> Unit, sessionHolder: ValueHolder<RangeTracker>) {
	// Suspends until the animation finishes or is cancelled.
	animate(
		0.0f,
		1.0f,
		animationSpec = scope,
		block = DateViewHolder(hasFrom, hasTo, tween, timer, sessionRef, reporter, sessionHolder)
	)
}
