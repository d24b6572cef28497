/*
 * Bundles several unrelated roles behind one delegate field, whose runtime type is fixed by the
 * constructor used. Header methods treat delegate as a map from names to value lists, listener
 * methods as a concurrent map of queues, X and n as a string list, enqueueEvent as a bounded
 * deque, createShader as a shader cache and the window checks as a z0. Many interface methods
 * forward to it as an o_2. A method whose cast does not match the delegate that was set throws, so
 * each instance serves only the methods for its own delegate. The skip and seek methods also
 * require this to be a D_2.
 */
package player

import Gc.a_2
import Gc.g_2
import android.content.Context
import android.graphics.Rect
import android.graphics.Shader
import androidx.camera.core.impl.W_2
import androidx.camera.core.impl.o_2
import androidx.camera.core.impl.x_2
import graphics.ShaderFactory
import app.event.DefaultHeaderMap
import app.event.EventListener
import app.event.HeaderMap
import app.event.MediaSession
import app.event.NameSet
import app.event.PlayerEvent
import app.event.SingleEventListener
import app.event.SourceListener
import app.event.SpatialInfo
import app.event.Tables
import app.event.TextureFilter
import app.event.TimeUtil
import app.hash.DescriptorSource
import app.race.Bounds
import com.google.android.gms.measurement.internal.X_2
import com.google.android.gms.measurement.internal.p0_2
import com.google.android.gms.measurement.internal.q0_2
import com.google.android.gms.measurement.internal.y0
import app.hash.D_2
import app.hash.z0
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.reflect.jvm.internal.impl.load.kotlin.p_2
import kotlin.reflect.jvm.internal.impl.name.b_2
import kotlin.reflect.jvm.internal.impl.name.h_2
import kotlin.reflect.jvm.internal.impl.resolve.constants.f_2
import kotlin.reflect.jvm.internal.impl.types.w_2
import n7.A_2

abstract class PlayerBase : HeaderMap, a_2, p_2, SourceListener, o_2, y0, ShaderFactory, DescriptorSource, NameSet {

    /**
     * Stays null after the no-argument constructor, so every method that casts it to a non-null
     * type then throws.
     */
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Stores the handle for releaseSession, which casts delegate back to q0_2; the handle is first
     * passed to A_2.h.
     */
    constructor(handle: q0_2?) {
        A_2.h(handle)
        this.delegate = handle
    }

    /**
     * A null argument throws IllegalArgumentException through throwNotNullViolation(0) before
     * delegate is set; throwTypeNotNullViolation(0) plays the same role for the constructor below.
     */
    constructor(annotations: g_2?) {
        if (annotations == null) {
            throwNotNullViolation(0)
        }
        this.delegate = annotations
    }

    constructor(receiverType: w_2?) {
        if (receiverType == null) {
            throwTypeNotNullViolation(0)
        }
        this.delegate = receiverType
    }

    /**
     * Picks the delegate by kind: 5 for the listener methods, 6 for X and n, 10 for enqueueEvent,
     * 11 for createShader, 12 for the window checks and seekToPosition, and any other value for
     * the header methods. For example, kind 7 falls to DefaultHeaderMap.
     */
    constructor(kind: Int) {
        this.delegate = when (kind) {
            5 -> ConcurrentHashMap<String, ConcurrentLinkedQueue<EventListener>>()
            6 -> ArrayList<String>()
            10 -> {
                // loads the shared character table before creating the pool
                val table = Tables.chars
                ArrayDeque<PlayerEvent?>(20)
            }
            11 -> HashMap<String, Shader>(1)
            12 -> z0()
            else -> DefaultHeaderMap()
        }
    }

    constructor()

    abstract fun setTextureFilter(filter: TextureFilter?)

    abstract fun createShader2(context: Bounds, x0: Float, y0: Float, x1: Float, y1: Float): Shader

    @Throws(IOException::class)
    abstract fun readChunk(index: Int, position: Long): ByteArray?

    abstract fun getStreamId(): String?

    abstract fun openStream(): InputStream?

    @Throws(IOException::class)
    abstract fun getDurationMs(): Long

    /**
     * sameWindow is true only on the skip branches where the computed target equals y1(); every
     * other call passes false.
     */
    abstract fun seekInternal(windowIndex: Int, positionMs: Long, sameWindow: Boolean)

    abstract fun removeHeaders(values: Array<String>)

    /**
     * Runs the checkValue hook before touching the map, so an override that throws stores nothing.
     */
    open fun addHeader(name: String, value: String) {
        checkValue(value)
        getOrCreateList(name).add(value)
    }

    /**
     * Has no checks by default; getOrCreateList calls it only when a name has no list yet, before
     * that list is put in the map.
     */
    open fun checkName(name: String) {
    }

    /**
     * G, U, b0, O, f0, w0, J and V all pass their arguments unchanged to delegate cast to o_2.
     */
    override fun G(x: x_2?) {
        (delegate as o_2).G(x)
    }

    override fun U(w: W_2?) {
        (delegate as o_2).U(w)
    }

    open fun checkValue(value: String) {
    }

    /**
     * Needs the delegate from the q0_2 constructor; its j field is passed to q0_2.f, and then q1
     * is called on it, in that order.
     */
    open fun releaseSession() {
        val component = (delegate as q0_2).j
        q0_2.f(component)
        component.q1()
    }

    /**
     * Returns null both when the name is absent and when its list is empty.
     */
    open fun getFirstValue(name: String): String? {
        val values = this.getValues(name)
        return if (values != null) values.firstOrNull() else null
    }

    override fun C0(value: f_2?) {
    }

    override fun G0(): p0_2 {
        throw NullPointerException()
    }

    override fun b0(stopDevice: Boolean): com.google.common.util.concurrent.f_2<*>? {
        return (delegate as o_2).b0(stopDevice)
    }

    /**
     * Creates the list even when values is empty; if checkValue throws partway, the values added
     * before it stay.
     */
    override fun addHeaders(name: String, values: Iterable<String>) {
        val list = this.getOrCreateList(name)

        for (value in values) {
            checkValue(value)
            list.add(value)
        }
    }

    override fun u(): MediaSession {
        throw NullPointerException()
    }

    override fun getAnnotations(): g_2 {
        // A null delegate throws IllegalStateException through throwNotNullViolation(1).
        return delegate as g_2? ?: throwNotNullViolation(1)
    }

    override fun getParams(): Map<*, *> {
        return delegate as Map<*, *>
    }

    override fun getType(): w_2 {
        return delegate as w_2? ?: throwTypeNotNullViolation(1)
    }

    override fun O(repeatMode: Int) {
        (delegate as o_2).O(repeatMode)
    }

    /**
     * Returns the stored list itself, or null for an unknown name.
     */
    override fun getValues(name: String): List<String>? {
        return (delegate as Map<String, List<String>>)[name]
    }

    override fun F(): X_2 {
        throw NullPointerException()
    }

    /**
     * Ignores anything that is not a String; strings go to the kind-6 list, which n later hands to
     * removeHeaders.
     */
    override fun X(item: Any?) {
        if (item is String) {
            val items = delegate as ArrayList<String>
            items.add(item)
        }
    }

    override fun f0(): x_2? {
        return (delegate as o_2).f0()
    }

    override fun M(): Context {
        throw NullPointerException()
    }

    override fun names(): Set<String> {
        return (delegate as Map<String, *>).keys
    }

    override fun o0(classId: b_2?): kotlin.reflect.jvm.internal.impl.load.kotlin.o_2? {
        return null
    }

    override fun Z(): SpatialInfo {
        throw NullPointerException()
    }

    override fun w0() {
        (delegate as o_2).w0()
    }

    override fun c0(classId: b_2?, name: h_2?) {
    }

    override fun J(): Rect? {
        return (delegate as o_2).J()
    }

    /**
     * Copies the collected names to an array first; the list is not cleared, so a second call
     * passes the same names again.
     */
    override fun n() {
        val items = (delegate as ArrayList<String>).toTypedArray()
        this.removeHeaders(items)
    }

    override fun V(shader: ArrayList<*>?, shaderType: Int, startOffset: Int): com.google.common.util.concurrent.f_2<*>? {
        return (delegate as o_2).V(shader, shaderType, startOffset)
    }

    /**
     * Creates a name's value list on first use; a checkName that throws leaves the map unchanged,
     * because the put comes after it.
     */
    open fun getOrCreateList(name: String): MutableList<String> {
        val map = delegate as MutableMap<String, MutableList<String>>
        var list = map[name]
        if (list == null) {
            list = ArrayList()
            this.checkName(name)
            map[name] = list
        }

        return list
    }

    /**
     * Calls each listener queued for type with the same arguments, in registration order; an
     * unknown type does nothing. Iteration over the queue is weakly consistent, so listeners added
     * or removed during dispatch may or may not be called. A throwing listener stops the rest. The
     * method returns this for chaining.
     */
    open fun dispatchEvent(type: String, vararg args: Any?): PlayerBase {
        val listenersByType = delegate as ConcurrentHashMap<String, ConcurrentLinkedQueue<EventListener>>
        val listeners = listenersByType[type]
        if (listeners != null) {
            for (listener in listeners) {
                listener.call(*args)
            }
        }

        return this
    }

    /**
     * Moves to the neighbouring window given by timeline.k, and does anything only when B1().p()
     * and H1() are both false. If the current window is seekable and not dynamic, it seeks to the
     * neighbour when one exists and otherwise does nothing. Otherwise it seeks to the neighbour
     * only while z1() is at most 3000, and in every other case seeks the current window to 0.
     */
    open fun skipToNext() {
        val player = this as D_2
        if (!player.B1().p() && !player.H1()) {
            val timeline = player.B1()
            val nextWindowIndex: Int
            if (timeline.p()) {
                nextWindowIndex = -1
            } else {
                val windowIndex = player.y1()
                player.Y1()
                var repeatMode = player.E
                // A repeat mode of 1 is passed to k as 0; other values go through unchanged.
                if (repeatMode == 1) {
                    repeatMode = 0
                }

                player.Y1()
                nextWindowIndex = timeline.k(windowIndex, repeatMode, player.F)
            }

            val hasNext = nextWindowIndex != -1
            // A neighbour index of -1 means none; the target is then recomputed from a fresh B1()
            // before seeking.
            if (isCurrentWindowSeekable() && !isCurrentWindowDynamic()) {
                if (hasNext) {
                    val currentTimeline = player.B1()
                    val targetWindowIndex: Int
                    if (currentTimeline.p()) {
                        targetWindowIndex = -1
                    } else {
                        val windowIndex = player.y1()
                        player.Y1()
                        var repeatMode = player.E
                        if (repeatMode == 1) {
                            repeatMode = 0
                        }

                        player.Y1()
                        targetWindowIndex = currentTimeline.k(windowIndex, repeatMode, player.F)
                    }

                    if (targetWindowIndex != -1) {
                        if (targetWindowIndex == player.y1()) {
                            seekInternal(player.y1(), -9223372036854775807L, true)
                        } else {
                            seekInternal(targetWindowIndex, -9223372036854775807L, false)
                        }
                    }
                }
            } else {
                if (hasNext) {
                    val contentPositionMs = player.z1()
                    player.Y1()
                    // Example: with a neighbour, a z1() of 2500 seeks to that neighbour, while
                    // 5000, or no neighbour at all, falls through to seeking the current window to
                    // 0.
                    if (contentPositionMs <= 3000L) {
                        val currentTimeline = player.B1()
                        val targetWindowIndex: Int
                        if (currentTimeline.p()) {
                            targetWindowIndex = -1
                        } else {
                            val windowIndex = player.y1()
                            player.Y1()
                            var repeatMode = player.E
                            if (repeatMode == 1) {
                                repeatMode = 0
                            }

                            player.Y1()
                            targetWindowIndex = currentTimeline.k(windowIndex, repeatMode, player.F)
                        }

                        if (targetWindowIndex == -1) {
                            return
                        }

                        if (targetWindowIndex == player.y1()) {
                            seekInternal(player.y1(), -9223372036854775807L, true)
                        } else {
                            seekInternal(targetWindowIndex, -9223372036854775807L, false)
                        }

                        return
                    }
                }

                seekInternal(player.y1(), 0L, false)
            }

        }
    }

    /**
     * Mirrors skipToNext, using timeline.e with the same repeat-mode mapping and guards. With a
     * neighbour it seeks there; without one it seeks the current window only when that window is
     * both seekable and live.
     */
    open fun skipToPrevious() {
        val player = this as D_2
        if (!player.B1().p() && !player.H1()) {
            val timeline = player.B1()
            val previousWindowIndex: Int
            if (timeline.p()) {
                previousWindowIndex = -1
            } else {
                val windowIndex = player.y1()
                player.Y1()
                var repeatMode = player.E
                if (repeatMode == 1) {
                    repeatMode = 0
                }

                player.Y1()
                previousWindowIndex = timeline.e(windowIndex, repeatMode, player.F)
            }

            if (previousWindowIndex != -1) {
                val currentTimeline = player.B1()
                val targetWindowIndex: Int
                if (currentTimeline.p()) {
                    targetWindowIndex = -1
                } else {
                    val windowIndex = player.y1()
                    player.Y1()
                    var repeatMode = player.E
                    if (repeatMode == 1) {
                        repeatMode = 0
                    }

                    player.Y1()
                    targetWindowIndex = currentTimeline.e(windowIndex, repeatMode, player.F)
                }

                if (targetWindowIndex != -1) {
                    if (targetWindowIndex == player.y1()) {
                        seekInternal(player.y1(), -9223372036854775807L, true)
                    } else {
                        seekInternal(targetWindowIndex, -9223372036854775807L, false)
                    }

                    return
                }
            } else {
                if (isCurrentWindowSeekable() && isCurrentWindowLive()) {
                    seekInternal(player.y1(), -9223372036854775807L, false)
                }

            }
        }
    }

    /**
     * Keeps at most one shader, keyed by the four coordinates from buildShaderKey; context is not
     * in the key. A miss builds the shader with createShader2, empties the cache, then stores it.
     * Example: calls with 0,0,10,5 and then 0,0,10,6 build twice, while repeating 0,0,10,6 returns
     * the cached shader.
     */
    override fun createShader(context: Bounds, x0: Float, y0: Float, x1: Float, y1: Float): Shader {
        val shaderKey = buildShaderKey(x0, y0, x1, y1)
        val cache = delegate as HashMap<String, Shader>
        val cached = cache[shaderKey]
        if (cached == null) {
            val shader = this.createShader2(context, x0, y0, x1, y1)
            cache.clear()
            cache[shaderKey] = shader
            return shader
        }

        return cached
    }

    /**
     * Example: 0, 0, 10.5 and 5 give "0.0,0.0,10.5,5.0".
     */
    open fun buildShaderKey(x0: Float, y0: Float, x1: Float, y1: Float): String {
        return "$x0,$y0,$x1,$y1"
    }

    /**
     * The wrapper can be removed by passing the original listener, because removeListener also
     * compares against a wrapper's inner listener.
     */
    open fun addSingleListener(type: String, listener: EventListener) {
        this.addListener(type, SingleEventListener(this, type, listener))
    }

    /**
     * Compares with equals against each registration and against the inner listener of
     * SingleEventListener wrappers; an unknown type or no match does nothing.
     */
    open fun removeListener(type: String, listener: EventListener) {
        val listenersByType = delegate as ConcurrentHashMap<String, ConcurrentLinkedQueue<EventListener>>
        val listeners = listenersByType[type]
        if (listeners != null) {
            val iterator = listeners.iterator()

            while (iterator.hasNext()) {
                val existing = iterator.next()
                val matches = if (listener == existing) {
                    true
                } else {
                    existing is SingleEventListener && listener == existing.listener
                }

                // only the first matching registration is removed
                if (matches) {
                    iterator.remove()
                    return
                }
            }
        }
    }

    /**
     * If two threads create a queue for the same new type, putIfAbsent keeps one, and the other
     * thread adopts the stored queue, so no listener is lost. Duplicates are kept, and each one is
     * called on dispatch.
     */
    open fun addListener(type: String, listener: EventListener) {
        val listenersByType = delegate as ConcurrentHashMap<String, ConcurrentLinkedQueue<EventListener>>
        var listeners = listenersByType[type]
        if (listeners == null) {
            listeners = ConcurrentLinkedQueue()
            val existing = listenersByType.putIfAbsent(type, listeners)
            if (existing != null) {
                listeners = existing
            }
        }

        listeners.add(listener)
    }

    /**
     * Keeps at most 20 events, and anything offered beyond that is dropped. ArrayDeque rejects
     * null, so a null event throws NullPointerException while the pool has room.
     */
    open fun enqueueEvent(event: PlayerEvent?) {
        val pool = delegate as ArrayDeque<PlayerEvent?>
        if (pool.size < 20) {
            pool.offer(event)
        }

    }

    /**
     * Seeks the current window y1() to z1() plus positionMs, clamped between 0 and an end bound.
     * The bound comes from the period when H1() is true and from the window's m otherwise,
     * converted through TimeUtil.usToMs. Example: z1() 5000 with positionMs 10000 and a bound of
     * 12000 seeks to 12000, while positionMs -8000 gives -3000, clamped to 0.
     */
    open fun seekToPosition(windowIndex: Int, positionMs: Long) {
        val player = this as D_2
        val positionMs2 = player.z1() + positionMs
        player.Y1()
        val durationMs = if (player.H1()) {
            val playbackInfo = player.h0
            val periodId = playbackInfo.b
            val uid = periodId.a
            val timeline = playbackInfo.a
            val period = player.n
            timeline.g(uid, period)
            TimeUtil.usToMs(period.a(periodId.b, periodId.c))
        } else {
            val timeline = player.B1()
            if (timeline.p()) {
                -9223372036854775807L
            } else {
                TimeUtil.usToMs(timeline.m(player.y1(), delegate as z0, 0L).m)
            }
        }

        var positionMs3 = positionMs2
        // A bound of -9223372036854775807L, which is also the result for an empty timeline, skips
        // the upper clamp; the lower clamp to 0 always applies.
        if (durationMs != -9223372036854775807L) {
            positionMs3 = positionMs2
            if (positionMs2 > durationMs) {
                positionMs3 = durationMs
            }
        }

        val clampedPositionMs = Math.max(positionMs3, 0L)
        seekInternal(player.y1(), clampedPositionMs, false)
    }

    /**
     * Needs the kind-12 z0 delegate, which is passed to timeline.m, and returns false when
     * B1().p() is true. isCurrentWindowLive and isCurrentWindowDynamic follow the same pattern,
     * reading h and g.
     */
    open fun isCurrentWindowSeekable(): Boolean {
        val player = this as D_2
        val timeline = player.B1()
        return if (!timeline.p()) {
            val windowIndex = player.y1()
            timeline.m(windowIndex, delegate as z0, 0L).a()
        } else false
    }

    open fun isCurrentWindowLive(): Boolean {
        val player = this as D_2
        val timeline = player.B1()
        return if (!timeline.p()) {
            val windowIndex = player.y1()
            val window = timeline.m(windowIndex, delegate as z0, 0L)
            window.h
        } else false
    }

    open fun isCurrentWindowDynamic(): Boolean {
        val player = this as D_2
        val timeline = player.B1()
        return if (!timeline.p()) {
            val windowIndex = player.y1()
            val window = timeline.m(windowIndex, delegate as z0, 0L)
            window.g
        } else false
    }

    open fun isRendererEnabled(rendererIndex: Int): Boolean {
        val player = this as D_2
        player.Y1()
        return player.M.a.a.get(rendererIndex)
    }

    /**
     * The set is read-only, but it is a live view, so later header changes show through it.
     */
    override fun getEntrySet(): Set<Map.Entry<String, List<String>>> {
        val entries = (delegate as Map<String, List<String>>).entries
        return Collections.unmodifiableSet(entries)
    }

    companion object {
        @JvmStatic
        fun throwNotNullViolation(spec: Int): Nothing {
            val format: String = when (spec) {
                1 -> "@NotNull method %s.%s must not return null"
                else -> "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            }

            val formatArgs: Array<Any?> = when (spec) {
                1 -> arrayOfNulls<Any>(2)
                else -> arrayOfNulls<Any>(3)
            }

            when (spec) {
                1 -> {
                    formatArgs[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
                    formatArgs[1] = "getAnnotations"
                }
                else -> {
                    formatArgs[0] = "annotations"
                    formatArgs[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
                    formatArgs[2] = "<init>"
                }
            }

            val message: String = String.format(format, *formatArgs)

            throw when (spec) {
                1 -> IllegalStateException(message)
                else -> IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun throwTypeNotNullViolation(spec: Int): Nothing {
            val format: String = when (spec) {
                1, 2 -> "@NotNull method %s.%s must not return null"
                else -> "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            }

            val formatArgs: Array<Any?> = when (spec) {
                1, 2 -> arrayOfNulls<Any>(2)
                else -> arrayOfNulls<Any>(3)
            }

            when (spec) {
                1 -> {
                    formatArgs[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                    formatArgs[1] = "getType"
                }
                2 -> {
                    formatArgs[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                    formatArgs[1] = "getOriginal"
                }
                else -> {
                    formatArgs[0] = "receiverType"
                    formatArgs[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                    formatArgs[2] = "<init>"
                }
            }

            val message: String = String.format(format, *formatArgs)
            throw when (spec) {
                1, 2 -> IllegalStateException(message)
                else -> IllegalArgumentException(message)
            }
        }
    }
}
