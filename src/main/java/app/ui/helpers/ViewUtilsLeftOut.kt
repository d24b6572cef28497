// Left out of the build (README): members of ViewUtils that R8 merged in from library internals or that
// are compiled-form Compose; they cannot compile under these names.
package app.ui.helpers

import Fe.c_2
import S9.f_2
import Xd.u
import Xd.x_2
import Xd.z_2
import android.os.Build
import android.os.CancellationSignal
import androidx.camera.core.impl.CameraValidator
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material.A_2
import androidx.compose.material.C_2
import androidx.compose.material.Y_2
import androidx.compose.material.a1_2
import androidx.compose.material.b1_2
import androidx.compose.material.c1_2
import branding.EventColors
import builtins.BuiltinChecks
import builtins.BuiltinNames
import cameras.CameraRegistry
import cards.Surfaces
import checks.Require
import decorations.TextDecorations
import descriptorimpl.NamedDecl
import descriptorimpl.ParameterDecl
import descriptorimpl.TypedDecl
import descriptors.Callable
import descriptors.ClassDecl
import descriptors.FunctionDecl
import fonts.FontWeights
import graphics.ColorConversion
import graphics.ColorValues
import interop.Bridge
import java.time.ZonedDateTime
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Columns
import layout.Rows
import logging.Logs
import naming.DescriptorNames
import overrides.BuiltinOverrides
import painters.Painters
import platform.PlatformLocals
import platform.ReleaseListener
import pointer.SizedNode
import pooling.ListenerHolder
import prefs.AppPrefs
import query.BoundQuery
import query.Queries
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.NodeUpdater
import runtime.SlotMarker
import sequences.SequenceBuilders
import shapes.Shapes
import strings.StringResources
import theme.Palette
import theme.Scheme
import theme.ThemeLocals
import typemap.TypeMapping
import typeutil.Types
import typing.TypeFactories
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import ui.UiModifier
import units.TextUnits
import weatherdata.WeatherDayDao

object ViewUtilsLeftOut {

        @JvmStatic
        fun isPointInBounds(sizedNode: SizedNode, px: Long): Boolean {
            // A detached node, or a coordinator that reports false for K.n, counts as outside
            // before any coordinates are read.
            if (!sizedNode.node.attached) return false
            val coordinator = androidx.compose.ui.node.f_2.w(sizedNode).D.c as androidx.compose.ui.node.s_2
            if (!coordinator.K.n) return false
            val global = coordinator.K(0L)
            // Both longs pack two floats: x in the high 32 bits and y in the low 32 bits. The size
            // packs integer width and height the same way.
            val gx = Float.fromBits((global shr 32).toInt())
            val gy = Float.fromBits((global and 0xffffffffL).toInt())
            val size = (sizedNode.size shr 32).toInt()
            val size2 = (sizedNode.size and 0xffffffffL).toInt()

            val px2 = Float.fromBits((px shr 32).toInt())
            val py2 = Float.fromBits((px and 0xffffffffL).toInt())

            // Both edges are inclusive, so a point exactly on the right or bottom edge is inside.
            return gx <= px2 && px2 <= gx + size && gy <= py2 && py2 <= gy + size2
        }

        @JvmStatic
        fun disposeViewCompositions(view: View) {
            // Visiting a view creates and attaches a holder to it if it has none.
            val iterator = SequenceBuilders.buildIterator(g2.Z_2(view, null))
            while (iterator.hasNext()) {
                val listeners = getPoolingContainerHolder(iterator.next() as View).listeners
                // Walking from the end means a listener that removes itself during release does
                // not shift the ones still to visit.
                for (i in listeners.lastIndex downTo 0) {
                    (listeners[i] as ReleaseListener).target.release()
                }
            }
        }

        @JvmStatic
        fun WeightedText(
            modifier: ModifierRoot?,
            text: String,
            weight: Float,
            autoSize: Boolean,
            color: Long,
            composer: ComposeContext?,
            changedMask: Int,
            defaultsMask: Int
        ) {
            var autoSize = autoSize
            var color = color
            val composerImpl = composer as ComposeContextImpl
            composerImpl.beginRestartGroup(1704656619)
            // Each parameter gets its own bits in the dirty mask. Bits the caller already set in
            // changedMask are kept; otherwise the value is compared with the stored one.
            var dirty = changedMask or 0x30 or (if (composerImpl.hasChangedObject(text)) 256 else 128)
            if ((changedMask and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.hasChangedFloat(weight)) 2048 else 1024)
            }
            // autoSize and color are marked as defaulted through defaultsMask bits 8 and 0x10.
            // Defaulted parameters are flagged in the mask without being compared.
            val autoSizeDefault = defaultsMask and 8
            if (autoSizeDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changedMask and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.hasChangedBoolean(autoSize)) 16384 else 8192)
            }
            val colorDefault = defaultsMask and 0x10
            if (colorDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changedMask and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.hasChangedLong(color)) 131072 else 65536)
            }
            val restartModifier: ModifierRoot?
            if ((0x12493 and dirty) == 74898 && composerImpl.isSkipping()) {
                composerImpl.skipGroup()
                restartModifier = modifier
            } else {
                restartModifier = ModifierRoot.INSTANCE
                if (autoSizeDefault != 0) {
                    autoSize = false
                }
                if (colorDefault != 0) {
                    color = ColorValues.DEFAULT
                }
                // The negated comparison also rejects NaN, since NaN > 0 is false.
                if (!(weight > 0.0f)) {
                    Require.fail("invalid weight; must be greater than zero")
                }
                // An infinite weight is clamped to Float.MAX_VALUE; finite weights pass through
                // unchanged.
                val element = LayoutWeightElement(if (!(weight > Float.MAX_VALUE)) weight else Float.MAX_VALUE, true)
                val padding = 4f
                val paddedModifier = androidx.compose.foundation.layout.a_2.j(
                    element,
                    8f,
                    if (autoSize) padding else 2f,
                    padding,
                    if (autoSize) padding else 2f
                )
                val style = (composerImpl.readLocal(c1_2.b) as b1_2).i
                a1_2.b(
                    text, paddedModifier, color, TextUnits.sp(if (autoSize) 10 else 8),
                    FontWeights.EMPHASIS, 0L, null, null, 0L, 2,
                    false, 1, 0, null, style,
                    composerImpl, 0x30000 or (dirty shr 6 and 0xe) or (dirty shr 9 and 0x380), 3120, 55248
                )
            }
            val endRestartGroup = composerImpl.finishRestartGroup()
            if (endRestartGroup != null) {
                // The restart block gets the original masks, so defaults are resolved again on the
                // next run.
                endRestartGroup.block = x_2(restartModifier, text, weight, autoSize, color, changedMask, defaultsMask)
            }
        }

        @JvmStatic
        fun GetCloseInfoButton(
            modifier: UiModifier?,
            onGetCloseInfoClicked: () -> Unit,
            composer: ComposeContext?,
            changedMask: Int,
            defaultsMask: Int
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.beginRestartGroup(1323263581)
            val modifierDefault = defaultsMask and 1
            var dirty: Int
            // When modifier is defaulted it is not compared, and ModifierRoot.INSTANCE is used in
            // its place.
            if (modifierDefault != 0) {
                dirty = changedMask or 6
            } else if ((changedMask and 6) == 0) {
                dirty = (if (composerImpl.hasChangedObject(modifier)) 4 else 2) or changedMask
            } else {
                dirty = changedMask
            }
            if ((changedMask and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.hasChangedInstance(onGetCloseInfoClicked)) 32 else 16)
            }
            val restartModifier: UiModifier?
            if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
                composerImpl.skipGroup()
                restartModifier = modifier
            } else {
                restartModifier = if (modifierDefault != 0) ModifierRoot.INSTANCE else modifier
                // With PlatformLocals.flag false the content uses the event's primary color;
                // otherwise it uses Palette.secondaryColor.
                val contentColor = if (!(composerImpl.readLocal(PlatformLocals.flag) as Boolean)) {
                    ColorConversion.fromArgb(EventColors.primaryColor())
                } else {
                    Palette.secondaryColor
                }
                val background = (composerImpl.readLocal(C_2.a) as A_2).b()
                Surfaces.card(
                    restartModifier,
                    Shapes.rounded(12f),
                    background,
                    null,
                    ComposableLambdas.remember(-93046656, c_2(onGetCloseInfoClicked, contentColor), composerImpl),
                    composerImpl,
                    (dirty and 0xe) or 0x180000,
                    56
                )
            }
            val endRestartGroup = composerImpl.finishRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block = u(restartModifier, onGetCloseInfoClicked, changedMask, defaultsMask, 1)
            }
        }

        @JvmStatic
        fun WeatherAttribution(
            modifier: UiModifier?,
            onDataAttributionUrlClicked: () -> Unit,
            composer: ComposeContext?,
            changedMask: Int
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.beginRestartGroup(-1094706861)
            var dirty = if ((changedMask and 6) == 0) {
                (if (composerImpl.hasChangedObject(modifier)) 4 else 2) or changedMask
            } else {
                changedMask
            }
            if ((changedMask and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.hasChangedInstance(onDataAttributionUrlClicked)) 32 else 16)
            }
            // Skips only when both parameters are reported unchanged and the composer allows
            // skipping.
            if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
                composerImpl.skipGroup()
            } else {
                // Column holding the weather row and the legal link
                val columnAlignment = Alignments.columnAlignment
                val columnPolicy = Columns.measurePolicy(Arrangements.columnArrangement, columnAlignment, composerImpl, 48)
                val compositeKeyHash = composerImpl.compoundKey
                val compositionLocalMap = composerImpl.currentLocals()
                val modifier2 = ModifierMaterializer.materialize(composerImpl, modifier)
                val nodeFactory = androidx.compose.ui.node.i_2.b
                // Emits the layout node by hand. It is created while inserting and reused
                // otherwise, then the measure policy, locals, key hash and modifier are set. The
                // key hash is rewritten only when inserting or when the stored value differs.
                composerImpl.beginNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.reuseNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.i_2.g
                NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.i_2.f
                NodeUpdater.set(composerImpl, compositionLocalMap, setLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.i_2.j
                if (composerImpl.inserting || composerImpl.nextSlot() != compositeKeyHash) {
                    composerImpl.updateRememberedValue(compositeKeyHash)
                    composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.i_2.d
                NodeUpdater.set(composerImpl, modifier2, setModifier)

                // Row with the logo and the weather label
                val rowAlignment = Alignments.rowAlignment
                val baseModifier = ModifierRoot.INSTANCE
                val rowPolicy = Rows.measurePolicy(Arrangements.rowArrangement, rowAlignment, composerImpl, 48)
                val compositeKeyHash2 = composerImpl.compoundKey
                val compositionLocalMap2 = composerImpl.currentLocals()
                val modifier3 = ModifierMaterializer.materialize(composerImpl, baseModifier)
                composerImpl.beginNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.reuseNode()
                }
                NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, compositionLocalMap2, setLocals)
                if (composerImpl.inserting || composerImpl.nextSlot() != compositeKeyHash2) {
                    composerImpl.updateRememberedValue(compositeKeyHash2)
                    composerImpl.apply(compositeKeyHash2, setCompositeKeyHash)
                }
                NodeUpdater.set(composerImpl, modifier3, setModifier)
                val iconModifier = androidx.compose.foundation.layout.c_2.h(baseModifier, 12f)
                val logo = Painters.load(R.drawable.ic_apple_logo, 0, composerImpl)
                composerImpl.beginReplaceGroup(993647072)
                val scheme = composerImpl.readLocal(ThemeLocals.scheme) as Scheme
                composerImpl.endGroup(false)
                Y_2.a(logo, null, iconModifier, scheme.iconTint, composerImpl, 432, 0)
                val weatherLabel = StringResources.resolve(composerImpl, R.string.weather)
                val typographyLocal = c1_2.b
                a1_2.b(
                    weatherLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, (composerImpl.readLocal(typographyLocal) as b1_2).h,
                    composerImpl, 0, 0, 65534
                )
                // Closes the row node opened above; the endGroup(true) at the end closes the
                // column.
                composerImpl.endGroup(true)
                androidx.camera.core.impl.utils.executor.g_2.h(
                    composerImpl,
                    androidx.compose.foundation.layout.a_2.g(baseModifier, 2f)
                )
                composerImpl.beginReplaceGroup(5004770)
                // The click lambda is stored in a slot and rebuilt only when the callback is
                // reported changed or the slot is still empty. Otherwise the same instance is
                // reused across recompositions.
                val callbackChanged = (dirty and 0x70) == 32
                var cachedClick = composerImpl.nextSlot()
                if (callbackChanged || cachedClick == SlotMarker.EMPTY) {
                    cachedClick = z_2(onDataAttributionUrlClicked, 8)
                    composerImpl.storeSlot(cachedClick)
                }
                val onClick = cachedClick as () -> Unit
                composerImpl.endGroup(false)
                val linkModifier = androidx.compose.foundation.a_2.e(baseModifier, onClick)
                val legalLabel = StringResources.resolve(composerImpl, R.string.view_legal_data_and_sources)
                val linkStyle = (composerImpl.readLocal(typographyLocal) as b1_2).h
                a1_2.b(
                    legalLabel, linkModifier, 0L, TextUnits.sp(8), null, 0L, TextDecorations.LINK, null, 0L, 0,
                    false, 0, 0, null, linkStyle,
                    composerImpl, 100666368, 0, 65268
                )
                composerImpl.endGroup(true)
            }
            val endRestartGroup = composerImpl.finishRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block = f_2(changedMask, 5, modifier, onDataAttributionUrlClicked)
            }
        }

        @JvmStatic
        fun getPoolingContainerHolder(rootView: View): ListenerHolder {
            val tagId = R.id.pooling_container_listener_holder_tag
            // The holder is created once and kept in the view tag, so later calls on the same view
            // return that instance.
            val existing = rootView.getTag(tagId) as ListenerHolder?
            if (existing != null) return existing
            val created = ListenerHolder()
            rootView.setTag(tagId, created)
            return created
        }

        // A null selector checks both lens facings. A selector that has no lens facing, or that
        // throws IllegalStateException, skips verification entirely.
        @JvmStatic
        @Throws(CameraValidator.CameraIdListIncorrectException::class)
        fun verifyCameraLensFacing(
            context: Context,
            cameraRepository: CameraRegistry,
            availableCamerasSelector: androidx.camera.core.n_2?
        ) {
            var lensFacingInteger: Int? = null
            if (availableCamerasSelector != null) {
                try {
                    lensFacingInteger = availableCamerasSelector.c()
                    if (lensFacingInteger == null) {
                        Logs.warn("CameraValidator", "No lens facing info in the availableCamerasSelector, don't verify the camera lens facing.")
                        return
                    }
                } catch (e: IllegalStateException) {
                    Logs.warnWithError("CameraValidator", "Cannot get lens facing from the availableCamerasSelector don't verify the camera lens facing.", e)
                    return
                }
            }

            Logs.debug("CameraValidator", "Verifying camera lens facing on " + Build.DEVICE + ", lensFacingInteger: " + lensFacingInteger)

            val packageManager = context.packageManager
            try {
                // Lens facing 1 is checked only when the device reports android.hardware.camera,
                // and 0 only when it reports the front feature. Finding one matching camera is
                // enough.
                if (packageManager.hasSystemFeature("android.hardware.camera") &&
                    (availableCamerasSelector == null || lensFacingInteger == 1)
                ) {
                    val iterator = androidx.camera.core.n_2.c.b(cameraRepository.availableCameras()).iterator()
                    if (!iterator.hasNext()) {
                        throw IllegalArgumentException("No available camera can be found")
                    }
                    iterator.next()
                }
                if (packageManager.hasSystemFeature("android.hardware.camera.front") &&
                    (availableCamerasSelector == null || lensFacingInteger == 0)
                ) {
                    val iterator = androidx.camera.core.n_2.b.b(cameraRepository.availableCameras()).iterator()
                    if (!iterator.hasNext()) {
                        throw IllegalArgumentException("No available camera can be found")
                    }
                    iterator.next()
                }
            } catch (e: IllegalArgumentException) {
                Logs.error("CameraValidator", "Camera LensFacing verification failed, existing cameras: " + cameraRepository.availableCameras())
                throw CameraValidator.CameraIdListIncorrectException("Expected camera missing from device.", e)
            }
        }

        @JvmStatic
        fun hasMismatchedParameterBoxing(superDescriptor: Callable, subDescriptor: Callable): Boolean {
            if (subDescriptor is kotlin.reflect.jvm.internal.impl.load.java.descriptors.e_2 &&
                superDescriptor is FunctionDecl
            ) {
                subDescriptor.valueParameters().size
                superDescriptor.valueParameters().size
                val subParameters = subDescriptor.s1_3().valueParameters()
                val superParameters = superDescriptor.original().valueParameters()
                // zip stops at the shorter list, so extra parameters on either side are never
                // compared. The first position where exactly one side maps to a primitive returns
                // true.
                for ((subParameter, superParameter) in subParameters.zip(superParameters)) {
                    val subIsPrimitive = mapParameterType(
                        subDescriptor as FunctionDecl,
                        subParameter as ParameterDecl
                    ) is kotlin.reflect.jvm.internal.impl.load.kotlin.l_2
                    val superIsPrimitive = mapParameterType(
                        superDescriptor,
                        superParameter as ParameterDecl
                    ) is kotlin.reflect.jvm.internal.impl.load.kotlin.l_2
                    if (subIsPrimitive != superIsPrimitive) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun mapParameterType(
            parameter: FunctionDecl,
            valueParameter: ParameterDecl
        ): kotlin.reflect.jvm.internal.impl.load.kotlin.m_2 {
            val isRemoveMethod = (parameter as NamedDecl).getName().text() == "remove"
            val typeFactory = TypeFactories.DEFAULT
            var parameterClass: ClassDecl? = null

            // A single-argument remove whose parameter maps to primitive int, and which overrides
            // a MutableCollection member taking java/lang/Object, is mapped with a boxed
            // parameter. The JVM signature then takes Integer for the element instead of the int
            // that java.util.List.remove(int) uses for an index.
            if (isRemoveMethod && parameter.valueParameters().size == 1 &&
                DescriptorNames.rootOverridden(parameter).container() !is kotlin.reflect.jvm.internal.impl.load.java.descriptors.c_2 &&
                !BuiltinChecks.isBuiltInFunction(parameter)
            ) {
                val parameterType = (parameter.original().valueParameters().single() as TypedDecl).getType()
                val parameterAsmType = kotlin.reflect.jvm.internal.impl.load.kotlin.u.k
                val parameterMapped = TypeMapping.map(parameterType, parameterAsmType, typeFactory)
                    as kotlin.reflect.jvm.internal.impl.load.kotlin.m_2
                val primitiveMapped = parameterMapped as? kotlin.reflect.jvm.internal.impl.load.kotlin.l_2

                if (primitiveMapped?.i == JvmPrimitiveType.INT) {
                    val originalParameter = BuiltinOverrides.find(parameter)
                    if (originalParameter != null) {
                        val originalFirstParameterType =
                            (originalParameter.original().valueParameters().single() as TypedDecl).getType()
                        val originalFirstParameterAsmType = TypeMapping.map(originalFirstParameterType, parameterAsmType, typeFactory)
                            as kotlin.reflect.jvm.internal.impl.load.kotlin.m_2
                        val maybeClassLiteral = originalParameter.container()
                        if (DescriptorNames.fqName(maybeClassLiteral) == BuiltinNames.mutableCollection.safeName() &&
                            originalFirstParameterAsmType is kotlin.reflect.jvm.internal.impl.load.kotlin.k_2 &&
                            originalFirstParameterAsmType.i == "java/lang/Object"
                        ) {
                            val firstParameterType = (valueParameter as TypedDecl).getType()
                            return TypeMapping.map(
                                Types.boxed(firstParameterType),
                                kotlin.reflect.jvm.internal.impl.load.kotlin.u.k,
                                typeFactory
                            ) as kotlin.reflect.jvm.internal.impl.load.kotlin.m_2
                        }
                    }
                }
            }

            // Methods that do not have exactly one parameter, and methods with no declaring class,
            // always get the plain mapping of the parameter type.
            if (parameter.valueParameters().size != 1) {
                val type = (valueParameter as TypedDecl).getType()
                return TypeMapping.map(type, kotlin.reflect.jvm.internal.impl.load.kotlin.u.k, typeFactory)
                    as kotlin.reflect.jvm.internal.impl.load.kotlin.m_2
            }
            val declaringDescriptor = parameter.container() as? ClassDecl
            if (declaringDescriptor == null) {
                val type = (valueParameter as TypedDecl).getType()
                return TypeMapping.map(type, kotlin.reflect.jvm.internal.impl.load.kotlin.u.k, typeFactory)
                    as kotlin.reflect.jvm.internal.impl.load.kotlin.m_2
            }
            val classifier = (parameter.valueParameters().single() as TypedDecl).getType().M().a()
            if (classifier is ClassDecl) {
                parameterClass = classifier
            }

            // The parameter is boxed only when the declaring class has a builtInKind and the
            // single parameter's class has the same fully qualified name as the declaring class.
            // Every other case maps the type as written.
            if (parameterClass == null || BuiltinChecks.builtInKind(declaringDescriptor) == null ||
                DescriptorNames.classFqName(declaringDescriptor) != DescriptorNames.classFqName(parameterClass)
            ) {
                val type = (valueParameter as TypedDecl).getType()
                return TypeMapping.map(type, kotlin.reflect.jvm.internal.impl.load.kotlin.u.k, typeFactory)
                    as kotlin.reflect.jvm.internal.impl.load.kotlin.m_2
            }

            val parameterType = (valueParameter as TypedDecl).getType()
            return TypeMapping.map(
                Types.boxed(parameterType),
                kotlin.reflect.jvm.internal.impl.load.kotlin.u.k,
                typeFactory
            ) as kotlin.reflect.jvm.internal.impl.load.kotlin.m_2
        }

        @JvmStatic
        suspend fun hasWeatherForDay(
            weatherDayDao: WeatherDayDao,
            maxAgeMinutes: Int,
            date: ZonedDateTime
        ): Any? {
            val now = System.currentTimeMillis()
            val preferences = AppPrefs.preferences
            val eventId = AppPrefs.selectedEventId()
            val pool = BoundQuery.pool
            // Yields 0 when a recent enough entry exists, 1 otherwise
            val sql = "SELECT CASE WHEN EXISTS (SELECT 1 FROM weather_day WHERE selectedEventId = ? AND date = ? AND ((? - lastUpdatedTimestamp) / 60000) <= ?) THEN 0 ELSE 1 END"
            val abstractQuery = Queries.acquire(4, sql)
            // Binding NULL means `selectedEventId = ?` matches no row, since NULL never compares
            // equal in SQL. The query then yields 1; a null date behaves the same way.
            if (eventId == null) {
                abstractQuery.bindNull(1)
            } else {
                abstractQuery.bindLong(1, eventId)
            }
            val param = weatherDayDao.converters().fromDateTime(date)
            if (param == null) {
                abstractQuery.bindNull(2)
            } else {
                abstractQuery.bindString(2, param)
            }
            // The bind indices 1–4 must follow the order of the ? marks: event id, date, current
            // millis, max age.
            abstractQuery.bindLong(3, now)
            abstractQuery.bindLong(4, maxAgeMinutes.toLong())

            val signal = CancellationSignal()
            val callable = ce.j0_2(weatherDayDao, abstractQuery, 6)
            return Queries.run(weatherDayDao.database, signal, callable)
        }
}
