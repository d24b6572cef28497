/*
 * Wraps one object of many possible types behind a single class, with an Int kind tag chosen by
 * the constructor that created it. Each interface method casts value to the one type it expects,
 * so a method only works on an instance built with the matching constructor; otherwise the cast
 * throws ClassCastException. Secondary constructors call the primary one with a null value and
 * then assign value, which is why value is a var. The companion object holds static helpers for
 * edge effects and accessibility collection info.
 */
package app.holder

import accessibility.NodeInfoCompat
import accessibility.NodeProviderApi26
import accessibility.NodeProviderBase
import accessibility.RaceListViewModel
import android.content.ClipData
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EdgeEffect
import androidx.appcompat.view.menu.l_2
import androidx.viewpager2.widget.ViewPager2
import app.actions.ChatRepository3
import app.actions.FloatItemSpec
import app.actions.ItemSpec
import app.actions.SelectableItem
import app.dispatch4.DispatchingCallback
import app.http.Connection
import audio.AudioAttributesApi29
import audio.AudioAttributesApi32
import audio.AudioAttributesConfig
import audio.AudioEventTask
import audio.AudioRenderer
import cachestore.CacheEntry
import cachestore.CacheSnapshot
import cachestore.DiskLruCache
import collections.CollectionUtils
import com.google.android.gms.measurement.internal.Y_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import construction.ObjectConstructor
import construction.ReflectionHelper
import contentapi.ContentInfoApi
import contentcompat.PlatformContentInfo
import contentinfo.ContentInfoBuilder
import contentinfo.LoginCoroutine
import descriptors.ClassDescriptor
import descriptors.PackageFragmentProvider
import descriptors.PackageFragmentProviders
import deserialization.ClassData
import deserialization.ClassDataFinder
import diskcache.CacheEditor
import edgeeffect.EdgeEffectApi21
import edgeeffect.EdgeEffectApi31
import fonts.FontApplier
import imagepainter.AsyncPainter
import imagepainter.PainterState
import images.ImageTarget
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.Socket
import java.util.ArrayDeque
import java.util.Stack
import java.util.concurrent.ConcurrentLinkedQueue
import javaclasses.ReflectJavaClass
import javapackages.JavaPackageFragment
import javaproviders.JavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.h_2
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString
import kotlin.reflect.jvm.internal.impl.protobuf.RopeByteString
import listing.ListUtils
import mediautil.DeviceInfo
import mediautil.MediaLog
import mediautil.PlaybackComponent
import navigation.EventDao
import nu.veldezo.event_core.feature.main.MainActivity
import org.koin.core.logger.Level
import packagedata.DeserializedPackageFragment
import pager.PagerAccessibility
import playback.PlaybackOptions
import selection.SelectionTracker
import sockets.SocketUtils
import state.StateFactory
import tasks.TaskQueue
import tasks.TaskRunner
import textlayout.CollapsingTextHelper
import ui.NodeCallback
import widgets.ContextScroller

/**
 * kind is only read by get(), where 16 selects the array branch; value starts as given and is
 * replaced by secondary constructors after the primary one runs.
 */
class WrapperHolder(
    val kind: Int,
    var value: Any?
):
    ContentInfoBuilder,
    NodeCallback,
    RaceListViewModel,
    FontApplier,
    l_2,
    ChatRepository3,
    ObjectConstructor,
    ImageTarget,
    ClassDataFinder {
    
     /**
      * The node lookups answer with no node, performAction reports false, and onFragmentEvent
      * ignores its arguments.
      */
     fun findFocus(x: Int): NodeInfoCompat? {
        return null
    }
     fun createNodeInfo(x: Int): NodeInfoCompat? {
        return null
    }
     fun onFragmentEvent(x: Int, d: NodeInfoCompat?, s: String?, bundle: Bundle?) {
    }

     fun performAction(x: Int, action: Int, bundle: Bundle?): Boolean {
        return false
    }

    /**
     * setLinkUri, setExtras, setFlags and build need value to be a ContentInfo.Builder, as made by
     * the (ClipData, Int) constructor.
     */
    override fun setLinkUri(uri: Uri?) {
        ContentInfoApi.setLinkUri(value as ContentInfo.Builder, uri)
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoApi.setExtras(value as ContentInfo.Builder, bundle)
    }


    /**
     * The platform ContentInfo built here is wrapped in PlatformContentInfo and then in
     * LoginCoroutine.
     */
    override fun build(): LoginCoroutine {
        return LoginCoroutine(
            PlatformContentInfo(
                (value as ContentInfo.Builder).build()
            )
        )
    }

    override fun setFlags(x: Int) {
        ContentInfoApi.setFlags(value as ContentInfo.Builder, x)
    }

     /**
      * Only y == true changes the tracker; false leaves the current selection as it is rather than
      * deselecting x.
      */
     fun updateSelection(x: Int, y: Boolean) {
        val tracker = value as SelectionTracker
        if(y)
            tracker.select(x)
    }

     /**
      * Completing the edit and reading the entry back happen under one lock on the cache, so other
      * code synchronized on the same cache cannot run between the commit and the read.
      */
     fun commitAndGet(): CacheSnapshot? {
        val self = value as CacheEditor
        val cache = self.cache as DiskLruCache
        val data = synchronized(cache) {
            self.complete(true)
            cache.get((self.entry as CacheEntry).key)
        }
        // A null result from the cache lookup gives null instead of an empty snapshot.
        if (data != null) {
            return CacheSnapshot(
                data
            )
        }
        return null
    }

     fun debug(x: String) {
        display(Level.DEBUG, x)
    }


    /**
     * A null drawable still updates the painter, with a PainterState holding a null painter.
     */
    override fun onResult(x: Drawable?) {
        (value as AsyncPainter).updateState(
            PainterState(
                if(x != null)
                    (value as AsyncPainter).toPainter(x)
                else
                    null
            )
        )
    }

     /**
      * Walks the connection queue held in e, removing each connection with no active calls through
      * the iterator and flagging it against new exchanges.
      */
     fun closeIdleConnections() {
        with(
            ((value as Y_2).e as ConcurrentLinkedQueue<*>).iterator()
        ) {
            while (hasNext()) {
                val connection = next() as Connection

                var socketToClose: Socket? = null
                // The socket is only captured under the connection's lock and closed after it is
                // released, so the close does not run while that monitor is held.
                synchronized(connection) {
                    if (connection.calls.isEmpty()) {
                        remove()
                        connection.noNewExchanges = true
                        // The !! throws NullPointerException if an idle connection has no socket.
                        socketToClose = connection.socket!!
                    }
                }

                socketToClose?.let {
                    SocketUtils.closeQuietly(it)
                }
            }

            // Once no connections remain, every task in the queue held in c is cancelled.
            if (((value as Y_2).e as ConcurrentLinkedQueue<*>).isEmpty()) {
                ((value as Y_2).c as TaskQueue).cancelAll()
            }
        }
    }

     fun display(level: Level, message: String) {
        // compareTo on an enum compares declaration order, so a message passes when the stored
        // level is declared at or before the given level.
        if ((value as Level).compareTo(level) <= 0) {
            // Messages that pass the level filter are not written anywhere.
        }
    }

     fun isAt(level: Level): Boolean {
        return (value as Level).compareTo(level) <= 0
    }

     /**
      * The message lambda runs only after the level check passes, so building it costs nothing
      * when filtered; its result is cast to String and any other type throws.
      */
     fun log(level: Level, message: () -> Any?) {
        if (isAt(level)) {
            display(level, message() as String)
        }
    }
     /**
      * Adds x to a stack of pieces kept in value. When x.q() holds, x is pushed or merged with
      * shorter pieces from the top. A RopeByteString is split into c and then d. Any other type
      * throws.
      */
     fun balance(x: ByteString) {
        if (x.q()) {
            val minLength = x.size()
            // On a miss, binarySearch returns -(insertion point) - 1, and the let turns that into
            // insertion point - 1, the index of the largest table entry below minLength. A return
            // of -5, for example, gives 3.
            val i = RopeByteString.h.binarySearch(minLength)
                .let { index -> if (index < 0) -(index + 1) - 1 else index }
            val minLengthForLeft = RopeByteString.h[i + 1]

            // When the stack is empty or its top is at least as long as the next table entry, x is
            // pushed unchanged.
            if((value as Stack<ByteString>).isEmpty() || (value as Stack<ByteString>).peek().size() >= minLengthForLeft) {
                (value as Stack<ByteString>).push(x)
                return
            }

            val i2 = i

            val minLengthForLeft2 = RopeByteString.h[i2]

            // Pops and joins pieces shorter than h[i], always putting the popped piece on the
            // left, and then attaches x on the right.
            var newTree = (value as Stack<ByteString>).pop()
            while (!(value as Stack<ByteString>).isEmpty() && (value as Stack<ByteString>).peek().size() < minLengthForLeft2) {
                val left = (value as Stack<ByteString>).pop()
                newTree = RopeByteString(left, newTree)
            }
            var balancedTree = RopeByteString(newTree, x)

            // Repeats the search with balancedTree.b and keeps folding shorter pieces from the top
            // into the left side until the top is long enough, then pushes the result.
            while (!(value as Stack<ByteString>).isEmpty()) {
                val i3 = RopeByteString.h.binarySearch(balancedTree.b)
                    .let { index -> if (index < 0) -(index + 1) - 1 else index }
                val minLengthForLeft3 = RopeByteString.h[i3 + 1]

                if ((value as Stack<ByteString>).peek().size() >= minLengthForLeft3) {
                    break
                }

                val left = (value as Stack<ByteString>).pop()
                balancedTree = RopeByteString(left, balancedTree)
            }
            (value as Stack<ByteString>).push(balancedTree)
        } else if (x is RopeByteString) {
            // c is balanced before d, so their order on the stack follows the rope's left-to-right
            // order.
            val b = x
            balance(b.c)
            balance(b.d)
        } else {
            throw IllegalArgumentException(
                "Has a new type of ByteString been created? Found ${x.javaClass}"
            )
        }
    }
    /**
     * Each reflection failure is rethrown as RuntimeException. InvocationTargetException is
     * unwrapped so that the constructor's own exception becomes the cause.
     */
    override fun construct(): Any {
        try {
            return (value as Constructor<*>).newInstance()
        } catch (e: InstantiationException) {
            throw java.lang.RuntimeException(
                "Failed to invoke constructor '" +
                        ReflectionHelper.constructorToString(value as Constructor<*>) +
                        "' with no args",
                e
            )
        } catch (e: InvocationTargetException) {
            throw java.lang.RuntimeException(
                "Failed to invoke constructor '" +
                        ReflectionHelper.constructorToString(value as Constructor<*>) +
                        "' with no args",
                e.cause
            )
        } catch (e: IllegalAccessException) {
            val accessHelper = ReflectionHelper.accessHelper
            throw java.lang.RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }
    /**
     * Kind 22. The capture policy is set only on SDK 29 and up, and spatialization behavior only
     * on 32 and up; older devices build without them.
     */
    constructor(e: AudioAttributesConfig) : this(22, null) {
        value = AudioAttributes
            .Builder()
            .setContentType(e.contentType)
            .setFlags(e.flags)
            .setUsage(e.usage)
            .also {
                if (DeviceInfo.SDK_INT >= 29) {
                    AudioAttributesApi29.setAllowedCapturePolicy(it, e.allowedCapturePolicy)
                }
                if (DeviceInfo.SDK_INT >= 32) {
                    AudioAttributesApi32.setSpatializationBehavior(it, e.spatializationBehavior)
                }
            }.build()
    }
    /**
     * Kind 28 stores only the component.
     */
    constructor(b: PlaybackComponent, h: PlaybackOptions) : this(28, null){
        value = b
    }
    /**
     * Kind 16: slot i pairs f with q.get(i), so a SelectableItem of size 3 gives three
     * FloatItemSpec entries that share the same f.
     */
    constructor(f: Float, q: SelectableItem) : this(16, null) {
        value = Array(q.size()) { index ->
            FloatItemSpec(
                f,
                q.get(index)
            )
        }
    }
    /**
     * Kind 3 holds a ContentInfo.Builder for the content methods above.
     */
    constructor(data: ClipData, index: Int): this(3, null){
        value = ContentInfoApi.createBuilder(data, index)
    }
    /**
     * Kind 13 gets an EdgeEffect, and every other kind passed here gets a ContextScroller; kind is
     * stored as given in both cases.
     */
    constructor(context: Context, kind: Int): this(kind, null){
        value = when (kind) {
            13 -> EdgeEffect(context)
            else -> ContextScroller(context)
        }
    }
     /**
      * After logging, the error is posted with code 6 to the dispatcher's handler; with no handler
      * it is only logged.
      */
     fun onAudioSinkError(e: Exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (value as AudioRenderer).eventDispatcher
        val handler: Handler? = dispatcher.handler
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, e, 6))
        }
    }

     /**
      * A nested class is resolved by first resolving its declaring class recursively and then
      * looking up its simple name in that class's inner-class scope. A top-level class is looked
      * up in the first Java package fragment of its parent package.
      */
     fun resolveClassDescriptor(javaClass: ReflectJavaClass): ClassDescriptor? {
        val fqName = javaClass.fqName()

        if(LightClassOriginKind.SOURCE == null) return null

        val outerClass = javaClass.klass.declaringClass?.let(::ReflectJavaClass)
        if(outerClass != null){
            val outerResolved = resolveClassDescriptor(outerClass)

            // The result is null when the outer class does not resolve, the name is not found, or
            // the classifier found is not a ClassDescriptor.
            return outerResolved?.innerClassesScope()?.findClassifier(
                h_2.e((javaClass.klass.simpleName)),
                (NoLookupLocation.FROM_JAVA_LOADER)
            ) as? ClassDescriptor
        }else {
            // If the provider returns no fragment for the package, firstOrNull yields null and so
            // does the method.
            return (value as JavaPackageFragmentProvider).packageFragments(fqName.parent())
                .let { ListUtils.asList(it) }
                .let { CollectionUtils.firstOrNull(it) as JavaPackageFragment? }
                .let { packageFragment ->
                packageFragment?.let {
                    packageFragment.context.packageScope
                        .findClassifierByJavaClass(h_2.e(javaClass.klass.simpleName), javaClass)
                }
            }
        }
    }

    override fun onStart(drawable: Drawable?) {
    }

    /**
     * The layout is recalculated only when applyTypeface reports a change.
     */
    override fun apply(typeface: Typeface) {
        if ((value as CollapsingTextHelper).applyTypeface(typeface)){
            (value as CollapsingTextHelper).recalculate(false)
        }
    }

    override fun onClear(drawable: Drawable?) {
    }
    companion object{
        @JvmStatic
        fun getEdgeDistance(value: EdgeEffect): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                EdgeEffectApi31.getDistance(value)
            } else 0f
        }

        @JvmStatic
        fun onPullEdgeDistance(value: EdgeEffect, x: Float, v: Float): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                EdgeEffectApi31.onPullDistance(value, x, v)
            } else {
                EdgeEffectApi21.onPull(value, x, v)
                x
            }
        }

        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): WrapperHolder{
            // Kind 9 wraps a non-hierarchical CollectionInfo.
            return WrapperHolder(9, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
        }
    }

    /**
     * The target index comes from the view passed in, but the pager that moves is the one held in
     * value, and only when its r flag is set. The action reports success either way.
     */
    override fun perform(view: View): Boolean {
        val currentItem = (view as ViewPager2).currentItem - 1
        val target = (value as PagerAccessibility).viewPager as ViewPager2
        if (target.r) {
            target.c(currentItem)
        }
        return true
    }
    override fun onMenuModeChange(menu: androidx.appcompat.view.menu.n_2){
    }

    /**
     * Reselecting the selected item returns true without calling the selected listener. Otherwise
     * the result is the inverse of the listener's answer, or false when there is no listener.
     */
    override fun onMenuItemSelected(menu: androidx.appcompat.view.menu.n_2, item: MenuItem): Boolean {
        val self: EventDao = (value as BottomNavigationView)
        // Reselecting the current item is consumed here
        if (self.reselectedListener != null && item.getItemId() == self.selectedItemId) {
            self.reselectedListener as DispatchingCallback
            MainActivity.NAV_STATE
            return true
        } else {
            self.selectedListener?.let {
                // Dispatch selected
                return !it.onItemSelected(item)
            } ?:
            return false
        }
    }
     /**
      * Chooses value by kind: 10 gives a node provider built from this, picked by SDK level, and
      * 20 gives the stack used by balance(). Kind 25 keeps value null, and any kind not listed
      * gets an empty ArrayDeque.
      */
     constructor(kind: Int): this(kind, null) {
        when (kind) {
            10 -> {
                value = if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this) else NodeProviderBase(this)
            }

            11 -> value = Y_2(TaskRunner.INSTANCE)
            14 -> value = SelectionTracker(4)
            20 -> value = Stack<ByteString>()
            25 -> {}
            27 -> value = StateFactory.createState(false)
            else -> value = ArrayDeque<Any>()
        }
    }

    /**
     * Looks only at deserialized fragments of the class's package and returns the first class data
     * their finders produce, or null if none does.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        return PackageFragmentProviders.packageFragments(value as PackageFragmentProvider, classId.packageFqName)
            .filterIsInstance<DeserializedPackageFragment>()
            .firstNotNullOfOrNull {
                it.classDataFinder.findClassData(classId)
            }
    }

    /**
     * For any kind other than 16, index is ignored and value itself is returned as the ItemSpec.
     */
    override fun get(index: Int): ItemSpec {
        return when(kind){
            16 -> (value as Array<FloatItemSpec>)[index]
            else -> value as ItemSpec
        }
    }
}
