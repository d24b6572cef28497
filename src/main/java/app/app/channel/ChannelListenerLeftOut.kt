// Left out of the build (README): members of ChannelListener that R8 merged in from library internals or that
// are compiled-form Compose; they cannot compile under these names.
package app.channel

import holder.ServiceHolder
import loader.LoaderCallback
import purchase.PurchasedItemsLoader
import repository.PurchasedItemService
import response.PurchasedItemCollectionResult

object ChannelListenerLeftOut {
    constructor(source: U0.p_2, owner: U0.i_2, onFound: (Any?) -> Any?) : this(source, owner, onFound, 5)

    fun invokeLeftOut(p1: Any?): Any? {
        when (branch) {
            1 -> {
                val owner = it as LifecycleOwner?
                val navigator = first as F2.f_2
                val pendingOps = navigator.g
                val fragment = second as Fragment
                val isTransitioning = pendingOps.any { op -> (op as Pair<*, *>).first == fragment.tag }
                // The observer is added only when an owner exists, no pending op has the
                // fragment's tag, and the view lifecycle is at least CREATED.
                if (owner != null && !isTransitioning) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val entry = third as D2.m_2
                        lifecycle.addObserver(navigator.i.invoke(entry) as LifecycleObserver)
                    }
                }
                return Unit
            }
            2 -> {
                val state = third as D0.Y_2
                val observer = Bf.J_2(2, state)
                val owner = second as LifecycleOwner
                val liveData = first as LiveData<Any?>
                liveData.observe(owner, observer)
                return M0.a_2(0, liveData, observer)
            }
            3 -> {
                val holder = first as N0.g_2
                // A key already present in `holder.b` throws before any state changes. A rejected
                // key therefore leaves `holder.a` untouched.
                if (holder.b.b(second)) {
                    throw IllegalArgumentException("Key $second was used multiple times ")
                }
                holder.a.remove(second)
                val registries = holder.b
                val registryHolder = third as N0.i_2
                registries.l(second, registryHolder)
                return N0.f_2(holder, second, registryHolder)
            }
            4 -> {
                val node = it as androidx.compose.ui.node.w0_2
                val candidate = node as S0.f_2
                val source = second as S0.f_2
                val action: TraverseDescendantsAction
                val manager = (androidx.compose.ui.node.f_2.x(source) as m1.v_2).dragAndDropManager as S0.a_2
                // The first matching node is stored in the ref, and traversal stops there.
                if (manager.b.contains(candidate) && tc.a_2.j(candidate, v7.d_2.n(third as P7.c_2))) {
                    (first as Ref.ObjectRef<Any?>).element = node
                    action = TraverseDescendantsAction.CancelTraversal
                } else {
                    action = TraverseDescendantsAction.ContinueTraversal
                }
                return action
            }
            5 -> {
                val node = it as U0.p_2
                var found = false
                // The starting node is skipped and counts as not found. Reaching the root is
                // treated as an error, not a miss.
                if (node != first as U0.p_2) {
                    if (node == (second as U0.i_2).d) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    found = ((third as (Any?) -> Any?).invoke(node) as Boolean)
                }
                return found
            }
            6 -> {
                val placementScope = it as androidx.compose.ui.layout.Q_2
                val isLookingAhead = (first as androidx.compose.ui.layout.J_2).Y()
                val draggableNode = second as androidx.compose.material.Q_2
                // During look-ahead the offset is computed from `o.e.value`. Otherwise the current
                // offset from o.j() is used.
                val offset: Float = if (isLookingAhead) {
                    draggableNode.o.f().c(draggableNode.o.e.value)
                } else {
                    draggableNode.o.j()
                }
                val orientation = draggableNode.q
                // The offset is applied to one axis only, chosen by the orientation. The other
                // axis stays 0.
                val x = if (orientation == Orientation.Horizontal) offset else 0.0f
                val y = if (orientation == Orientation.Vertical) offset else 0.0f
                val xPx = tc.a_2.v(x)
                val yPx = tc.a_2.v(y)
                androidx.compose.ui.layout.Q_2.d(placementScope, third as androidx.compose.ui.layout.S_2, xPx, yPx)
                return Unit
            }
            7 -> {
                val layerScope = it as W0.K_2
                val scale = second as k0.e0_2
                // The same scale value is applied to both e() and f().
                layerScope.e((scale.h.value as Number).toFloat())
                layerScope.f((scale.h.value as Number).toFloat())
                layerScope.b(((third as k0.e0_2).h.value as Number).toFloat())
                layerScope.l(((first as D0.Y_2).value as W0.Q_2).a)
                return Unit
            }
            8 -> {
                val value = it as ModalBottomSheetValue
                val confirmValueChange = second as (Any?) -> Any?
                val animationSpec = third as k0.n0_2
                val density = first as E1.c_2
                return androidx.compose.material.G0_2(value, density, confirmValueChange, animationSpec)
            }
            9 -> {
                val velocity = (it as Number).toFloat()
                val sheetState = second as androidx.compose.material3.p0_2
                val settle = androidx.compose.material3.P_2(sheetState, velocity, null)
                val job = (first as CoroutineScope).launch(block = settle)
                val onDismiss = third as () -> Unit
                // The completion handler runs whether the settle job finishes or is cancelled, so
                // `onDismiss` handling is tied to both.
                job.invokeOnCompletion(androidx.compose.material3.O_2(sheetState, onDismiss, 1))
                return Unit
            }
            10 -> {
                val placementScope = it as androidx.compose.ui.layout.Q_2
                val isLookingAhead = (first as androidx.compose.ui.layout.J_2).Y()
                val draggableNode = second as androidx.compose.material3.internal.q_2
                val offset: Float = if (isLookingAhead) {
                    draggableNode.o.g().c(draggableNode.o.e.value)
                } else {
                    draggableNode.o.j()
                }
                val orientation = draggableNode.q
                val x = if (orientation == Orientation.Horizontal) offset else 0.0f
                val y = if (orientation == Orientation.Vertical) offset else 0.0f
                val xPx = tc.a_2.v(x)
                val yPx = tc.a_2.v(y)
                androidx.compose.ui.layout.Q_2.d(placementScope, third as androidx.compose.ui.layout.S_2, xPx, yPx)
                return Unit
            }
            11 -> {
                val drawScope = it as Y0.d_2
                val nodeScope = first as androidx.compose.ui.node.E_2
                val previousNode = nodeScope.b
                val canvasDrawScope = nodeScope.a
                nodeScope.b = second as androidx.compose.ui.node.n_2
                // The outer try restores `nodeScope.b` even if reading the draw context throws. It
                // runs after the inner finally has put the canvas context back.
                try {
                    val density = drawScope.b0().n()
                    val layoutDirection = drawScope.b0().o()
                    val canvas = drawScope.b0().m()
                    val size = drawScope.b0().p()
                    val layer = drawScope.b0().c as Z0.c_2
                    val block = third as ag.d_2
                    val previousDensity = canvasDrawScope.b.n()
                    val previousLayoutDirection = canvasDrawScope.b.o()
                    val previousCanvas = canvasDrawScope.b.m()
                    val previousSize = canvasDrawScope.b.p()
                    val context = canvasDrawScope.b
                    val previousLayer = context.c as Z0.c_2
                    context.z(density)
                    context.A(layoutDirection)
                    context.y(canvas)
                    context.B(size)
                    context.c = layer
                    // canvas.f() is paired with canvas.m() in the finally below, so both run even
                    // when `block` throws.
                    canvas.f()
                    try {
                        block.invoke(nodeScope)
                    } finally {
                        // Put the caller's draw context back even if drawing failed.
                        canvas.m()
                        val restored = canvasDrawScope.b
                        restored.z(previousDensity)
                        restored.A(previousLayoutDirection)
                        restored.y(previousCanvas)
                        restored.B(previousSize)
                        restored.c = previousLayer
                    }
                } finally {
                    nodeScope.b = previousNode
                }
                return Unit
            }
            12 -> {
                val newSource = (second as (Any?) -> Any?).invoke(it) as LiveData<Any?>?
                val current = first as Ref.ObjectRef<Any?>
                val previous = current.element
                // The identity check means the same LiveData is never added twice.
                // MediatorLiveData.addSource throws if one source is added again with a different
                // observer.
                if (previous !== newSource) {
                    val result = third as MediatorLiveData<Any?>
                    if (previous != null) {
                        // The old source is removed before the new one is added, so `result` only
                        // follows the latest source returned by `transform`.
                        result.removeSource(previous as LiveData<Any?>)
                    }
                    // A null source clears the stored reference, and `result` is left with no
                    // source until `transform` returns a non-null one.
                    current.element = newSource
                    if (newSource != null) {
                        val onChanged = androidx.lifecycle.z0(result, 0)
                        result.addSource(newSource, Fi.c_2(onChanged, 2))
                    }
                }
                return Unit
            }
            13 -> {
                val context = EmptyCoroutineContext
                val dispatcher = first as CoroutineDispatcher
                val observer = third as androidx.lifecycle.I0_2
                val lifecycle = second as Lifecycle
                // If the dispatcher needs a dispatch, the observer is removed on the dispatcher's
                // thread. Otherwise it is removed directly on this thread.
                if (dispatcher.isDispatchNeeded(context)) {
                    dispatcher.dispatch(context, com.google.common.util.concurrent.d_2(15, lifecycle, observer))
                } else {
                    lifecycle.removeObserver(observer)
                }
                return Unit
            }
            14 -> {
                val dispatcher = first as g.B_2
                val owner = second as LifecycleOwner
                val callback = third as h.b_2
                dispatcher.a(owner, callback)
                return B4.h_2(4, callback)
            }
            15 -> {
                val layerScope = it as W0.K_2
                val alpha = first as k0.b0_2?
                layerScope.b(if (alpha != null) (alpha.value as Number).toFloat() else 1.0f)
                val scale = second as k0.b0_2?
                layerScope.e(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                layerScope.f(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                val origin = third as k0.b0_2?
                layerScope.l(if (origin != null) (origin.value as W0.Q_2).a else W0.Q_2.b)
                return Unit
            }
            16 -> {
                val result = it as PurchasedItemCollectionResult?
                if (result != null) {
                    val service = (first as ServiceHolder).service as PurchasedItemService
                    // Only the first collection is used. An empty `collections` list throws here.
                    val collection = result.collections[0] as PurchasedItemCollectionFull
                    val imageTypes = second as List<*>
                    val loader = PurchasedItemsLoader(0)
                    loader.service = service
                    loader.imageTypes = imageTypes
                    loader.requestedKeys = ArrayList<ImageKey>()
                    loader.loadedImages = HashMap<ImageKey, ImageMeta>()
                    loader.purchasedItemFullMap = TreeMap<String, PurchasedItemContent>()
                    loader.successCallBack = LoaderCallback(loader, 0)
                    val liveData = third as MediatorLiveData<Any?>
                    loader.onComplete = androidx.lifecycle.z0(liveData, 1)
                    val missingKeys = ArrayList<ImageKey>()
                    val itemsByUuid = loader.purchasedItemFullMap as TreeMap<String, PurchasedItemContent>
                    val requestedKeys = loader.requestedKeys as ArrayList<ImageKey>
                    for (entry in collection.items) {
                        val itemFull = entry as PurchasedItemFull
                        val itemContent = PurchasedItemContent(itemFull)
                        val item = itemFull.purchasedItem
                        val proofType = ImageType.PURCHASED_ITEM_PROOF
                        val types = loader.imageTypes as List<*>
                        val wantsProof = types.contains(proofType)
                        val loadedImages = loader.loadedImages as HashMap<ImageKey, ImageMeta>
                        val images = itemContent.images
                        val imageCount = item.imageCount
                        val uuid = item.uuid
                        // An item asks for its proof image when it has at least one image, and for
                        // artwork only when it has two or more. With imageCount = 1 only the proof
                        // key is used; with imageCount = 2 both are.
                        if (wantsProof && imageCount > 0) {
                            val key = ImageKey("PURCHASED_ITEM_PROOF", uuid)
                            // `requestedKeys` starts empty, so on this pass every wanted key goes
                            // to `missingKeys`. The lookup only finds loaded images once keys were
                            // requested earlier.
                            if (requestedKeys.contains(key)) {
                                val image = loadedImages[key]
                                if (image != null) {
                                    images.put(proofType, image)
                                }
                            } else {
                                missingKeys.add(key)
                            }
                        }
                        val artworkType = ImageType.PURCHASED_ITEM_ARTWORK
                        if (types.contains(artworkType) && imageCount > 1) {
                            val key = ImageKey("PURCHASED_ITEM_ARTWORK", uuid)
                            if (requestedKeys.contains(key)) {
                                val image = loadedImages[key]
                                if (image != null) {
                                    images.put(artworkType, image)
                                }
                            } else {
                                missingKeys.add(key)
                            }
                        }
                        val ticketType = ImageType.TICKET_ARTWORK
                        if (types.contains(ticketType) && item.ticketImageCount > 0) {
                            val key = ImageKey("TICKET_ARTWORK", uuid)
                            if (requestedKeys.contains(key)) {
                                val image = loadedImages[key]
                                if (image != null) {
                                    images.put(ticketType, image)
                                }
                            } else {
                                missingKeys.add(key)
                            }
                        }
                        // Items are keyed by uuid in a TreeMap, so of two items with the same uuid
                        // only the last is kept.
                        itemsByUuid.put(uuid, itemContent)
                    }
                    if (missingKeys.isNotEmpty()) {
                        // Fetch the images first; the loader callbacks finish the work.
                        requestedKeys.addAll(missingKeys)
                        val onError = LoaderCallback(loader, 1)
                        val loaderService = loader.service as PurchasedItemService
                        val onSuccess = loader.successCallBack as LoaderCallback
                        loaderService.client.loadImages(missingKeys, onSuccess, onError)
                        return Unit
                    }
                    // This is reached only when no image is missing. `onComplete` then receives
                    // the items sorted by SortComparator(14).
                    val values = itemsByUuid.values
                    val sorted = values.sortedWith(SortComparator(14)).toMutableList()
                    val onComplete = loader.onComplete as androidx.lifecycle.z0?
                    onComplete?.invoke(sorted)
                    return Unit
                }
                // A null result returns without calling `onComplete`, so the LiveData receives no
                // value.
                return Unit
            }
            17 -> {
                val delta = (it as Number).toFloat()
                val node = first as m0.l_2
                var sign = 1.0f
                // When `node.q` is false, the delta is negated before scrolling and the consumed
                // amount is negated back. This keeps `consumed` in the caller's direction.
                if (!node.q) {
                    sign = -1.0f
                }
                val scaled = sign * delta
                val logic = node.p
                val offset = logic.d(logic.g(scaled))
                val scrollScope = (third as m0.K0_2).a
                val consumed = logic.f(logic.d(m0.N0_2.a(scrollScope, scrollScope.j, offset, 1))) * sign
                // Magnitudes are compared so that scroll direction does not matter. For example,
                // delta -10 with consumed -4 cancels the job, and the message reports -4.0 <
                // -10.0.
                if (abs(consumed) < abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    (second as Job).cancel(CancellationException(message, null))
                }
                return Unit
            }
            18 -> {
                val change = it as androidx.compose.ui.input.pointer.m_2
                val tracker = first as V.f_2
                vi.f_2.i(tracker, change)
                val inputNode = second as androidx.compose.ui.input.pointer.A_2
                val maxVelocity = androidx.compose.ui.node.f_2.w(inputNode).y.d()
                val limit = vi.f_2.f(maxVelocity, maxVelocity)
                // Both axes of the limit must be positive. Otherwise k1.a_2.b is called with the
                // limit in the message.
                if (!(E1.o_2.b(limit) > 0.0f) || !(E1.o_2.c(limit) > 0.0f)) {
                    k1.a_2.b("maximumVelocity should be a positive value. You specified=" + E1.o_2.g(limit))
                }
                val limitX = E1.o_2.b(limit)
                val xTracker = tracker.b as i1.c_2
                val velocityX = xTracker.b(limitX)
                val limitY = E1.o_2.c(limit)
                val yTracker = tracker.c as i1.c_2
                val velocity = vi.f_2.f(velocityX, yTracker.b(limitY))
                (xTracker.e as Array<i1.a_2?>).fill(null)
                xTracker.b = 0
                (yTracker.e as Array<i1.a_2?>).fill(null)
                yTracker.b = 0
                tracker.a = 0L
                val channel = (third as m0.G_2).u
                // With no channel the velocity is dropped, but the trackers have already been
                // reset.
                if (channel != null) {
                    m0.I_2.a
                    // NaN on either axis is sent as 0.0f.
                    val validVelocity = vi.f_2.f(
                        if (E1.o_2.b(velocity).isNaN()) 0.0f else E1.o_2.b(velocity),
                        if (!E1.o_2.c(velocity).isNaN()) E1.o_2.c(velocity) else 0.0f
                    )
                    channel.k(m0.u(validVelocity))
                }
                return Unit
            }
            19 -> {
                val placementScope = it as androidx.compose.ui.layout.Q_2
                val node = first as p0.T_2
                val rtlAware = node.q
                val density: E1.c_2 = third as androidx.compose.ui.layout.J_2
                val placeable = second as androidx.compose.ui.layout.S_2
                if (rtlAware) {
                    androidx.compose.ui.layout.Q_2.f(placementScope, placeable, density.h0(node.o), density.h0(node.p))
                } else {
                    androidx.compose.ui.layout.Q_2.d(placementScope, placeable, density.h0(node.o), density.h0(node.p))
                }
                return Unit
            }
            20 -> {
                val placementScope = it as androidx.compose.ui.layout.Q_2
                val node = first as p0.U_2
                val position = (node.o.invoke(second as androidx.compose.ui.layout.J_2) as E1.i_2).a
                val rtlAware = node.p
                val placeable = third as androidx.compose.ui.layout.S_2
                if (rtlAware) {
                    // The position is one Long with x in the high 32 bits and y in the low 32
                    // bits. For example, x = 3 and y = -5 is stored as (3 shl 32) or 0xFFFFFFFB,
                    // and toInt() on the low half gives -5 again.
                    androidx.compose.ui.layout.Q_2.g(
                        placementScope, placeable, (position shr 32).toInt(), (position and 0xffffffffL).toInt()
                    )
                } else {
                    androidx.compose.ui.layout.Q_2.h(
                        placementScope, placeable, (position shr 32).toInt(), (position and 0xffffffffL).toInt(), null, 12
                    )
                }
                return Unit
            }
            21 -> {
                val placementScope = it as androidx.compose.ui.layout.Q_2
                val node = first as p0.V_2
                val rtlAware = node.s
                val density: E1.c_2 = third as androidx.compose.ui.layout.J_2
                val placeable = second as androidx.compose.ui.layout.S_2
                if (rtlAware) {
                    androidx.compose.ui.layout.Q_2.f(placementScope, placeable, density.h0(node.o), density.h0(node.p))
                } else {
                    androidx.compose.ui.layout.Q_2.d(placementScope, placeable, density.h0(node.o), density.h0(node.p))
                }
                return Unit
            }
            22 -> {
                val buffer = it as ByteBuffer
                val read: Int
                try {
                    read = (second as wh.k_2).read(buffer)
                } catch (e: Throwable) {
                    // Only SocketTimeoutException is wrapped through vb.J_2.a. Any other throwable
                    // is rethrown unchanged.
                    throw if (e is SocketTimeoutException) vb.J_2.a(third as yb.e_2, e as IOException) else e
                }
                (first as Ref.IntRef).element = read
                return Unit
            }
            23 -> {
                val range = it as androidx.compose.ui.text.f_2
                val previousMatch = first as Ref.BooleanRef
                // `previousMatch` carries state from one call to the next, so ranges must be
                // passed in their original order. It records whether the range just before was the
                // target link range.
                val matched = previousMatch.element
                val target = second as androidx.compose.ui.text.f_2
                val mapped: androidx.compose.ui.text.f_2
                // A style range is restyled only when it comes right after the target range and
                // has exactly the same start and end.
                if (matched && range.a is androidx.compose.ui.text.C_2) {
                    val targetStart = target.b
                    val start = range.b
                    if (start == targetStart) {
                        val targetEnd = target.c
                        val end = range.c
                        if (end == targetEnd) {
                            val style = third as androidx.compose.ui.text.C_2?
                            val newStyle = style ?: androidx.compose.ui.text.C_2(
                                0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, 65535
                            )
                            mapped = androidx.compose.ui.text.f_2(start, end, newStyle)
                        } else {
                            mapped = range
                        }
                    } else {
                        mapped = range
                    }
                } else {
                    mapped = range
                }
                previousMatch.element = target == range
                return mapped
            }
            24 -> {
                val layoutInput = it as w0.l_2
                val range = second as androidx.compose.ui.text.f_2
                val link = range.a
                val linkStyles = (link as androidx.compose.ui.text.m_2).a()
                val baseStyle: androidx.compose.ui.text.C_2? = if (linkStyles != null) linkStyles.a else null
                val interaction = (third as w0.j_2).b
                var focusedStyle: androidx.compose.ui.text.C_2? = null
                // Bits 1, 2 and 4 of interaction.g() select the focused, hovered and pressed
                // styles. Each later style is passed to c() of the style built so far, starting
                // from the base style.
                if ((interaction.g() and 1) != 0) {
                    val styles = (link as androidx.compose.ui.text.m_2).a()
                    if (styles != null) {
                        focusedStyle = styles.b
                    }
                }
                if (baseStyle != null) {
                    focusedStyle = baseStyle.c(focusedStyle)
                }
                var hoveredStyle: androidx.compose.ui.text.C_2? = null
                if ((interaction.g() and 2) != 0) {
                    val styles = (link as androidx.compose.ui.text.m_2).a()
                    if (styles != null) {
                        hoveredStyle = styles.c
                    }
                }
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.c(hoveredStyle)
                }
                var pressedStyle: androidx.compose.ui.text.C_2? = null
                if ((4 and interaction.g()) != 0) {
                    val styles = (link as androidx.compose.ui.text.m_2).a()
                    if (styles != null) {
                        pressedStyle = styles.d
                    }
                }
                val linkStyle = if (hoveredStyle != null) hoveredStyle.c(pressedStyle) else pressedStyle
                val matched = Ref.BooleanRef()
                // A new BooleanRef per call keeps match state from leaking between separate
                // layouts.
                val mapper = ChannelListener(matched, range, linkStyle, 23)
                val text = layoutInput.a
                val builder = androidx.compose.ui.text.e_2(text)
                val ranges = builder.c
                val size = ranges.size
                for (index in 0 until size) {
                    val mappedRange = mapper.invoke(
                        (ranges[index] as androidx.compose.ui.text.d_2).a(Int.MIN_VALUE)
                    ) as androidx.compose.ui.text.f_2
                    ranges.set(
                        index,
                        androidx.compose.ui.text.d_2(mappedRange.a, mappedRange.b, mappedRange.c, mappedRange.d)
                    )
                }
                layoutInput.b = builder.e()
                return Unit
            }
            25 -> {
                val listener = third as w3.h_2
                val observer = second as ViewTreeObserver
                val resolver = first as w3.e_2
                // ViewTreeObserver methods throw once the observer is no longer alive. In that
                // case the listener is removed through the view's current observer.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    resolver.a.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                return Unit
            }
        }
    }
}
