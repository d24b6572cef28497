// Left out of the build (README): cases of DispatchLambda that R8 merged in from library internals
// (Compose layout/graphics/semantics/runtime, navigation, kotlinx-coroutines-guava, kotlin-reflect, Facebook
// login) under names no served library has. Cases 8 and 12 name chat classes (ChannelGroup,
// ChannelListState, ChatItem, ChatSection) that no file of the tree holds, and nothing builds those cases.
package app.compose.lambda

import channels.ChannelGroup
import channels.ChannelItem
import channelstate.ChannelListState
import chat.ChatSection
import messages.ChannelMessage
import java.util.ArrayList
import java.util.LinkedHashMap
import com.garnoro.close.ui.chat.ChatFragment
import chat.ChatItem
import activityresult.ActivityResultData
import animation.AnimatedFloat
import animation.TransitionEntry
import animation.TransitionRegistry
import annotationargs.AnnotationArguments
import annotations.AnnotationEntry
import awaiting.ListenerHolder
import backstack.BackStackEntries
import binary.BinaryKotlinClass
import binaryreader.BinaryClassReader
import builtins.BuiltInTypes
import builtins.StandardAnnotationNames
import descriptors.EnumEntryClassDescriptor
import descriptors.FunctionSymbol
import descriptors.SimpleFunction
import descriptorutil.ClassIdLookup
import effects.DisposeLambda
import finders.KotlinClassFinding
import futures.FutureCompleter
import geometry.BoundsRect
import geometry.PackedPoint
import geometry.SizePacking
import graphics.GraphicsLayerNode
import graphics.LayerBlockNode
import graphics.LayerScope
import graphics.TransformOriginPacking
import items.ItemRenderer
import layoutnodes.ZIndexNode
import lazyannotations.AnnotationResolution
import lazyjava.ClassLookupRequest
import lazyjava.ClassMemberScope
import lazyjava.FoundOutcome
import lazyjava.JavaAnnotationDescriptor
import lazyjava.LazyClassDescriptor
import lazyjava.NotFoundOutcome
import lazyjava.PackageScope
import lazyjava.ScopeLambda
import lazyjava.SyntheticOutcome
import loading.ClassLoading
import lookup.ClassLookupResult
import model.ClassEntity
import outcomes.ClassLookupOutcome
import popup.PopupDisposeResult
import popup.PopupWindowLayout
import qualifiers.IndexedQualifiers
import qualifiers.SignatureEnhancer
import qualifiers.TypeQualifiers
import qualifiers.TypeWithDefaults
import resolve.ResolverComponents
import semantics.AccessibilityActionData
import semantics.SemanticsActionKeys
import semantics.SemanticsConfig
import structure.ClassIds
import structure.RuntimeJavaClass
import structure.RuntimeJavaField
import synthetic.SyntheticPartsProvider
import tracking.MutableFocusList
import coroutines.AppUserService
import app.dispatch2.CoroutineDeferred
import coroutines.Failure
import coroutines.JobStateAccess
import coroutines.JobStates
import coroutines.LaunchScope
import coroutines.Listener
import coroutines.Pending
import runtime.ProducerEntry
import runtime.ProducerRegistry
import runtime.RecomposerHolder
import runtime.StateWriter
import runtime.ValueState
import nav.ActivityScope
import nav.NavLambdas
import nav.NavOptions
import nav.NavigationArgs
import nav.NavigationGraph
import nav.Navigator
import nav.ParticipantProgress
import nav.ResolverContext
import android.os.CancellationSignal
import androidx.compose.material.G0_2
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.S_2
import androidx.compose.material.o0_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.fragment.app.M_2
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginFragment
import java.util.concurrent.CancellationException
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinTarget
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import androidx.navigation.NavGraph.Companion.findStartDestination

class DispatchLambdaLeftOut(val case: Int, val ctx: Any?, val state: Any?) : (Any?) -> Any? {

    constructor(ctx: StartupCallback, state: PlacementHandler) : this(0, ctx, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (case) {
            0 -> {
                val coordinates = p1 as LayoutCoordinates
                val entries = (this.ctx as StartupCallback).entries
                entries[0] = PlacementNode(coordinates, state as PlacementHandler)
                Unit
            }
            1 -> {
                val pt = (p1 as PackedPoint).packedOffset
                val bounds = this.ctx as BoundsRect
                // The point is packed as two 32-bit float bit patterns: x in the high half, y in
                // the low half. For example, 1.0f,2.0f packs as 0x3F800000_40000000.
                val px = Float.fromBits((pt shr 32).toInt())
                val py = Float.fromBits((pt and 0xffffffffL).toInt())
                // Left and top edges are inclusive, right and bottom exclusive. The state is only
                // ever set to true here, never cleared.
                if (px >= bounds.left && px < bounds.right && py >= bounds.top && py < bounds.bottom) {
                    (this.state as ValueState<Any?>).setValue(java.lang.Boolean.TRUE)
                }
                Unit
            }
            2 -> {
                val c0 = this.ctx as ProducerRegistry
                val entry = state as ProducerEntry?
                synchronized(c0.lock) {
                    // Removal and the emptiness check share one lock, so a concurrent add cannot
                    // slip in between them and leave the flag cleared while an entry is present.
                    c0.entries.remove(entry)
                    if (c0.entries.isEmpty()) {
                        // The flag is cleared only when the last entry goes. A null or unknown
                        // entry removes nothing, so the flag is left as it is.
                        c0.hasEntries.set(0)
                    }
                }
                Unit
            }
            3 -> {
                val o = this.ctx as ListenerHolder
                val listener = state as Listener?
                synchronized(o.lock) {
                    (o.listeners as ArrayList<Any?>).remove(listener)
                }
                Unit
            }
            4 -> {
                val throwable = p1 as Throwable?
                val o = this.ctx as RecomposerHolder
                val cause = state as Throwable?
                synchronized(o.stateLock) {
                    // The runner's failure is kept as a suppressed exception of the close cause.
                    o.closeCause = cause?.apply {
                        // Cancellation is not recorded as suppressed, because it is the expected
                        // way the runner stops. With a null close cause, any runner failure is
                        // dropped.
                        if (throwable != null && throwable !is CancellationException) {
                            addSuppressed(throwable)
                        }
                    }
                    // The state is set inside the same lock as the close cause, so a reader that
                    // sees ShutDown also sees the final cause.
                    o.stateFlow.value = Recomposer.State.ShutDown
                }
                Unit
            }
            5 -> {
                (this.ctx as StateWriter).record(p1)
                val scope = state as MutableFocusList?
                scope?.add(p1)
                Unit
            }
            6 -> {
                val p = p1 as ParticipantProgress
                val transition = p.transition
                // Animations are cleared before any pop-up target is chosen, so the navigation is
                // applied without enter or exit animation.
                transition.enterAnim = 0
                transition.exitAnim = 0
                val a = this.ctx as NavigationArgs
                if (a is NavigationGraph) {
                    // This walks from the graph up through its parents. Reaching the end without
                    // meeting the current destination means the current destination is outside
                    // this chain.
                    val iterator = generateSequence(a, NavLambdas.parentStep).iterator()
                    while (true) {
                        val hasNext = iterator.hasNext()
                        val scope = state as ActivityScope
                        if (!hasNext) {
                            // The current destination is not inside this graph.
                            p.popUpToId = scope.graph().findStartDestination().id
                            // Inclusive popping removes the graph's root entry as well as
                            // everything above it.
                            p.popUpToInclusive = true
                            break
                        }
                        val ancestor = iterator.next()
                        if (ancestor == scope.currentEntry()?.destination) break
                    }
                }
                Unit
            }
            7 -> {
                val rowOperation = p1 as ScreenEvent
                val nd = rowOperation.destination
                var result: Any? = null
                if (nd != null) {
                    val e = rowOperation.arguments()
                    val navigator = this.ctx as Navigator
                    val changeOp = navigator.navigate(nd, e, state as NavOptions?)
                    if (changeOp != null) {
                        // If the navigator returns the same destination, the incoming event is
                        // reused as is. A different destination needs a fresh back-stack entry
                        // with that destination's default arguments merged in.
                        if (changeOp == nd) {
                            result = rowOperation
                        } else {
                            val b = navigator.state()
                            val arg = changeOp.addDefaultArguments(rowOperation.arguments())
                            val controller = b.controller
                            result = BackStackEntries.create(
                                controller.hostContext,
                                changeOp,
                                arg,
                                controller.lifecycleState(),
                                controller.viewModelStore,
                            )
                        }
                    }
                }
                // Null means nothing was navigated, either because there was no destination or
                // because the navigator returned null.
                result
            }
            8 -> {
                val triggers = p1 as List<*>?
                if (triggers != null && !triggers.isEmpty()) {
                    val output: MutableMap<Any?, Any?> = LinkedHashMap()
                    val h = this.ctx as ChannelGroup
                    // Every channel gets an entry, even one with an empty list, so channels that
                    // had no messages are shown as empty rather than left out. Each pass scans all
                    // messages, so the cost is channels times messages.
                    for (outgoing in h.items as List<ChannelItem>) {
                        val list = ArrayList<Any?>()
                        val iterator = triggers.iterator()
                        while (iterator.hasNext()) {
                            val trigger = iterator.next()
                            if ((trigger as ChannelMessage).channelId == outgoing.info().id) {
                                list.add(trigger)
                            }
                        }
                        output[outgoing.info().id] = list.toMutableList()
                    }
                    val observable = state as ChannelListState
                    // The map for this group is replaced as a whole, and refresh is called
                    // afterwards so observers see the finished map.
                    observable.messagesByChannel.put(h.info().id, output)
                    ChannelListState.refresh(observable)
                }
                Unit
            }
            9 -> {
                val window = this.ctx as PopupWindowLayout
                window.setPositionProvider(state as S_2)
                window.updatePosition()
                PopupDisposeResult()
            }
            11 -> {
                val e = p1 as Throwable?
                val job = this.ctx as FutureCompleter
                if (e != null) {
                    // On cancellation the future is cancelled as well. References are cleared only
                    // if that cancel succeeds, so a future that has already finished keeps its
                    // links.
                    if (e is CancellationException) {
                        job.attemptedSetting = true
                        val deferred = job.future
                        if (deferred != null && deferred.delegate.cancel(true)) {
                            job.tag = null
                            job.future = null
                            job.cancellationFuture = null
                        }
                    } else {
                        job.setException(e)
                    }
                } else {
                    val targetUser = state as AppUserService
                    val f = JobStateAccess.stateUpdater.get(targetUser)
                    // With no error the job is expected to have finished. A pending state here is
                    // a broken precondition, and a stored failure is rethrown instead of being set
                    // on the future.
                    if (f is Pending) {
                        throw IllegalStateException("This job has not completed yet")
                    }
                    if (f is Failure) {
                        throw f.cause
                    }
                    job.set(JobStates.unboxState(f))
                }
                Unit
            }
            12 -> {
                val o = p1 as ChatItem
                val channel = (state as ChatSection).channel
                (this.ctx as ChatFragment).isRemovedMessage(o, channel)
            }
            14 -> {
                (this.ctx as CancellationSignal).cancel()
                (state as CoroutineDeferred).cancel(null)
                Unit
            }
            15 -> {
                val o = p1 as PlacementScope
                val zIndex = (state as ZIndexNode).zIndex
                val placeable = this.ctx as Placeable
                with(o) {
                    placeable.place(0, 0, zIndex)
                }
                Unit
            }
            16 -> {
                val o = p1 as Name
                val function: FunctionSymbol = this.ctx as SimpleFunction
                // A match with the captured function's name short-circuits to that function alone.
                // Otherwise both the class's own methods and the supertype methods of that name
                // are returned.
                if (function.name == o) {
                    listOf(function)
                } else {
                    val p = state as ClassMemberScope
                    ClassMemberScope.findMethodsByName(p, o) + ClassMemberScope.findSupertypeMethodsByName(p, o)
                }
            }
            17 -> {
                val o = p1 as Name
                val o2 = this.ctx as ClassMemberScope
                // Lookup order is real nested classes, then generated ones, then enum entries. The
                // first set containing the name decides the result, even if its lookup yields
                // null.
                val contains = (o2.nestedClassNames.get() as Set<*>).contains(o)
                val context = state as ResolverContext
                val owner = o2.ownerDescriptor
                var result: Any? = null
                if (contains) {
                    val e = context.components as ResolverComponents
                    val nestedId = ClassIdLookup.classIdOf(owner)!!.createNestedClassId(o)
                    val locator = e.classFinder
                    val packageFqName = nestedId.packageFqName
                    // Nested parts are joined with '$' to form the JVM binary name. For example,
                    // package a.b with Outer.Inner gives "a.b.Outer$Inner". The root package has
                    // no prefix.
                    val relativeName = nestedId.relativeClassName.asString().replace('.', '$')
                    val binaryName = if (!packageFqName.isRoot) packageFqName.asString() + "." + relativeName else relativeName
                    val loaded = ClassLoading.tryLoadClass(locator.classLoader as ClassLoader, binaryName)
                    val rVar = if (loaded != null) RuntimeJavaClass(loaded) else null
                    if (rVar != null) {
                        result = LazyClassDescriptor(context, owner, rVar, null)
                    }
                } else if ((o2.generatedNestedClassNames.get() as Set<*>).contains(o)) {
                    val generated = buildList<Any?> {
                        ((context.components as ResolverComponents).syntheticPartsProvider as SyntheticPartsProvider)
                            .generateNestedClass(context, owner, o, this)
                    }
                    val size = generated.size
                    if (size != 0) {
                        // No generated class gives null, exactly one is used, and more than one is
                        // an error.
                        if (size != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        result = generated.single() as ClassEntity
                    }
                } else {
                    val field = (o2.enumEntryIndex.get() as Map<*, *>)[o] as RuntimeJavaField?
                    if (field != null) {
                        val storageManager = (context.components as ResolverComponents).storageManager
                        val lazyNames = kotlin.reflect.jvm.internal.impl.storage.i_2(storageManager, ScopeLambda(o2, 2), 0)
                        val components = context.components as ResolverComponents
                        result = EnumEntryClassDescriptor.create(
                            components.storageManager,
                            o2.ownerDescriptor,
                            o,
                            lazyNames,
                            AnnotationResolution.resolveAnnotations(context, field),
                            components.sourceElementFactory.source(field),
                        )
                    }
                }
                result
            }
            18 -> {
                val request = p1 as ClassLookupRequest
                val o = this.ctx as PackageScope
                val b = ClassId(o.packageFragment.fqName, request.name)
                val absolute = state as ResolverContext
                val scope = absolute.components as ResolverComponents
                var javaClass = request.knownClass
                val lookup: ClassLookupResult?
                if (javaClass != null) {
                    PackageScope.metadataVersion(o)
                    val finder = scope.kotlinClassFinder
                    val loaded = ClassLoading.tryLoadClass(finder.classLoader as ClassLoader, javaClass.fqName.asString())
                    lookup = if (loaded != null) {
                        val binaryClass = BinaryClassReader.read(loaded)
                        // The numeric tag 19 is passed unchanged, and only the value is read
                        // afterwards.
                        if (binaryClass != null) ClassLookupResult(19, binaryClass) else null
                    } else {
                        null
                    }
                } else {
                    lookup = scope.kotlinClassFinder.findKotlinClass(b, PackageScope.metadataVersion(o))
                }
                val kotlinClass = if (lookup != null) lookup.value as BinaryKotlinClass else null
                val kotlinClassId = if (kotlinClass != null) ClassIds.fromClass(kotlinClass.klass) else null
                var result: Any? = null
                // Only top-level, non-local Kotlin classes are resolved here; nested ones give
                // null. A class that is not found is resolved through its Java class.
                if (kotlinClassId == null || kotlinClassId.relativeClassName.parent().isRoot && !kotlinClassId.isLocal) {
                    var outcome: ClassLookupOutcome = NotFoundOutcome
                    if (kotlinClass != null) {
                        // Kotlin binaries that are not plain classes, such as file facades, are
                        // marked synthetic and yield null rather than a Java descriptor.
                        if (kotlinClass.header.kind as KotlinClassHeader.Kind == KotlinClassHeader.Kind.CLASS) {
                            val resolver = (o.context.components as ResolverComponents).deserializedResolver
                            val classData = resolver.f(kotlinClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.c().classDeserializer.deserializeClass(ClassIds.fromClass(kotlinClass.klass), classData)
                            }
                            if (descriptor != null) {
                                outcome = FoundOutcome(descriptor)
                            }
                        } else {
                            outcome = SyntheticOutcome
                        }
                    }
                    if (outcome is FoundOutcome) {
                        result = outcome.descriptor
                    } else if (outcome !is SyntheticOutcome) {
                        if (outcome !is NotFoundOutcome) {
                            throw NoWhenBranchMatchedException()
                        }
                        if (javaClass == null) {
                            val locator = scope.classFinder
                            val packageFqName = b.packageFqName
                            val relativeName = b.relativeClassName.asString().replace('.', '$')
                            val binaryName = if (!packageFqName.isRoot) packageFqName.asString() + "." + relativeName else relativeName
                            val loaded = ClassLoading.tryLoadClass(locator.classLoader as ClassLoader, binaryName)
                            javaClass = if (loaded != null) RuntimeJavaClass(loaded) else null
                        }
                        // Unreachable diagnostic path: BINARY is never null.
                        if (LightClassOriginKind.BINARY == null) {
                            val builder = StringBuilder("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ")
                                .append(javaClass).append("\nClassId: ").append(b)
                                .append("\nfindKotlinClass(JavaClass) = ")
                            PackageScope.metadataVersion(o)
                            val finder = scope.kotlinClassFinder
                            val loaded = ClassLoading.tryLoadClass(finder.classLoader as ClassLoader, javaClass!!.fqName.asString())
                            val binaryClass = if (loaded != null) BinaryClassReader.read(loaded) else null
                            val found = if (binaryClass != null) ClassLookupResult(19, binaryClass) else null
                            val message = builder.append(found?.value as BinaryKotlinClass?)
                                .append("\nfindKotlinClass(ClassId) = ")
                                .append(KotlinClassFinding.findKotlinClass(scope.kotlinClassFinder, b, PackageScope.metadataVersion(o)))
                                .append('\n').toString()
                            throw IllegalStateException(message)
                        }
                        val fqName = javaClass?.fqName
                        // A Java class is accepted only if it sits directly in this package
                        // fragment.
                        if (javaClass != null && fqName != null && !fqName.isRoot) {
                            val fragment = o.packageFragment
                            if (fqName.parent() == fragment.fqName) {
                                result = LazyClassDescriptor(absolute, fragment, javaClass, null)
                            }
                        }
                    }
                }
                result
            }
            19 -> {
                val i = (p1 as Number).toInt()
                val qualifiers = this.ctx as IndexedQualifiers?
                if (qualifiers != null) {
                    // A stored qualifier for the index wins. Next comes the defaults array, if the
                    // index is in range. Anything else falls back to NONE, including negative
                    // indexes.
                    val found = qualifiers.byIndex.get(i) as TypeQualifiers?
                    if (found != null) {
                        return found
                    }
                }
                if (i >= 0) {
                    val defaults = state as Array<TypeQualifiers>
                    if (i <= defaults.size - 1) {
                        return defaults[i]
                    }
                }
                TypeQualifiers.NONE
            }
            20 -> {
                val defaults = state as TypeWithDefaults
                val annotationMap = this.ctx as SignatureEnhancer
                val property = p1 as AnnotationEntry
                val isJavaAnnotation = property is JavaAnnotationDescriptor
                if (isJavaAnnotation) {
                    // Java type-use annotations, and any annotation used with
                    // type-parameter-bounds applicability, always count.
                    if ((property as JavaAnnotationDescriptor).isTypeUse) {
                        return true
                    }
                    if (annotationMap.applicability == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                val type = defaults.type
                if (type != null) {
                    val classifier = (type as kotlin.reflect.jvm.internal.impl.types.w_2).M().a()
                    // Otherwise an annotation counts only on a primitive type, and only when its
                    // target argument lists TYPE.
                    if (classifier != null && BuiltInTypes.primitiveTypeOf(classifier) != null) {
                        val target = AnnotationArguments.findArgument(property, StandardAnnotationNames.targetArgument)
                        if (target != null) {
                            val java = AnnotationArguments.enumEntryNames(target, false)
                            if (!java.isEmpty()) {
                                for (targetName in java) {
                                    if (targetName as String == KotlinTarget.TYPE.name) {
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
                false
            }
            21 -> {
                val o = p1 as PlacementScope
                val layerBlock = (state as LayerBlockNode).layerBlock
                with(o) {
                    (this@DispatchLambda.ctx as Placeable).placeWithLayer(0, 0, layerBlock = layerBlock)
                }
                Unit
            }
            22 -> {
                val o = p1 as PlacementScope
                val z = (state as GraphicsLayerNode).layerBlock
                with(o) {
                    (this@DispatchLambda.ctx as Placeable).placeWithLayer(0, 0, layerBlock = z)
                }
                Unit
            }
            23 -> {
                val o = p1 as SemanticsConfig
                val o2 = this.ctx as G0_2
                val sheet = o2.a
                // A hidden sheet exposes no actions. A half-expanded sheet offers expand. A full
                // sheet offers collapse only if a half-expanded anchor exists.
                if (sheet.d.value != ModalBottomSheetValue.Hidden) {
                    val o3 = state as LaunchScope
                    val o4 = o0_2(1, o3, o2)
                    o.set(SemanticsActionKeys.dismissAction, AccessibilityActionData(null, o4))
                    val current = sheet.d.value
                    if (current == ModalBottomSheetValue.HalfExpanded) {
                        val expand = o0_2(2, o3, o2)
                        o.set(SemanticsActionKeys.expandAction, AccessibilityActionData(null, expand))
                    } else if ((sheet.f().a as Map<*, *>).containsKey(ModalBottomSheetValue.HalfExpanded)) {
                        val collapse = o0_2(3, o3, o2)
                        o.set(SemanticsActionKeys.collapseAction, AccessibilityActionData(null, collapse))
                    }
                }
                Unit
            }
            24 -> {
                val o = p1 as LayerScope
                val measurement = (this.ctx as p0_2).b.f.g()
                val progress = SizePacking.height(o.size)
                // A NaN value or a zero height would make the origin division undefined, so the
                // layer is left unchanged.
                if (!measurement.isNaN() && !progress.isNaN() && progress != 0.0f) {
                    val scale = ((state as AnimatedFloat).currentValue() as Number).toFloat()
                    o.setScaleX(androidx.compose.material3.a0_2.d(o, scale))
                    o.setScaleY(androidx.compose.material3.a0_2.e(o, scale))
                    // The origin's y is a fraction of the height. For example, offset 50 and
                    // height 100 give 1.5, which lies below the layer's bottom edge.
                    o.setTransformOrigin(TransformOriginPacking.pack(0.5f, (measurement + progress) / progress))
                }
                Unit
            }
            27 -> {
                val l = p1 as ActivityResultData
                val resultCode = l.resultCode
                // -1 is the platform's success result code. Only a success is passed to the login
                // callback handler; any other result finishes the activity.
                if (resultCode == -1) {
                    (this.ctx as LoginFragment).i()
                        .i(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), resultCode, l.data)
                } else {
                    (state as M_2).finish()
                }
                Unit
            }
            28 -> {
                val index = (p1 as Number).toInt()
                val b = (state as List<*>)[index]
                (this.ctx as ItemRenderer).invoke(b)
            }
            else -> {
                val o = this.ctx as TransitionRegistry
                val entry = state as TransitionEntry
                // The entry is registered and the registry marked active. The returned disposer
                // undoes the registration.
                o.entries.add(entry)
                o.active.value = true
                DisposeLambda(1, o, entry)
            }
        }
    }
}
