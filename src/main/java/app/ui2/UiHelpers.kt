/*
 * Gathers unrelated helpers: starting a coroutine body undispatched, numeric conversions, log
 * tags, fragment conveniences, a Compose badge, filling an autofill ViewStructure from Compose
 * semantics, reporting annotation arguments to a Kotlin binary-class visitor, and summing parent
 * elevation. Few of them depend on each other. The main links are that processAnnotationArguments
 * relies on TYPES_WITH_CONSTANT_VALUES and toClassLiteralValue, and both log functions build their
 * tag with transportLogTag. The suppression at the top lets the code reach internal library
 * members such as LayoutNode, makeCompletingOnce and the reflection builtins.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.collection.MutableObjectList
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.autofill.contentHints
import androidx.compose.ui.autofill.dataType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.toLegacyClassName
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.spatial.RectManager
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.common.collect.ImmutableCollection
import android.widget.Toast
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.utils.LogForCrashlyticsException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode

/**
 * Zero-valued constants; any caller that combines them as flags starts with no bits set.
 */
const val DEFAULT_FLAGS_A = 0

const val DEFAULT_FLAGS_B = 0

const val DEFAULT_FLAGS_C = 0

const val DEFAULT_FLAGS_D = 0

@JvmField
var cachedComposeState: ImageVector? = null

/** The boxed types whose annotation argument values are passed on as plain constants. */
private val TYPES_WITH_CONSTANT_VALUES: Set<Class<*>> = setOf(
    java.lang.Integer::class.java,
    java.lang.Character::class.java,
    java.lang.Byte::class.java,
    java.lang.Long::class.java,
    java.lang.Float::class.java,
    java.lang.Double::class.java,
    java.lang.Short::class.java,
    java.lang.Boolean::class.java,
    java.lang.String::class.java,
)

/**
 * Starts [block] undispatched on [coroutine] and returns its result, or [COROUTINE_SUSPENDED]
 * while it or its children are still running.
 */
internal fun <T> invokeBlockAndResume(
    coroutine: ScopeCoroutine<T>,
    receiver: ScopeCoroutine<T>,
    block: suspend ScopeCoroutine<T>.() -> T,
): Any? {
    // Exceptions from the block are wrapped rather than thrown here, so makeCompletingOnce records
    // the failure on the coroutine like any other completion.
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    // The block suspended, so it has not produced a result yet; the caller must see the suspension
    // marker.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    // The body has finished but child coroutines are still active; completion happens later, when
    // they end.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    coroutine.afterCompletionUndispatched()
    // A failed completion, whether thrown by the block or by a child, is rethrown to the caller.
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

/**
 * Converts a collection of numbers to a primitive IntArray.
 */
fun toIntArray(collection: ImmutableCollection<out Number>): IntArray {
    // Elements are read through a boxed array, so each must be a non-null Number; checkNotNull
    // throws on a null element and toInt truncates, e.g. 2.9 becomes 2.
    val boxed = collection.toTypedArray<Any?>()
    val result = IntArray(boxed.size)
    for (i in boxed.indices) {
        result[i] = (checkNotNull(boxed[i]) as Number).toInt()
    }
    return result
}

/** Packs two floats into one long, the receiver in the high 32 bits. */
fun Float.packFloatPair(value: Float): Long {
    // Raw bits keep the float's exact bit pattern, including NaN payloads and the sign of zero.
    val high = toRawBits().toLong()
    // The mask is needed because toLong sign-extends; without it a negative low float would fill
    // the high 32 bits with ones. For example 1.0f.packFloatPair(0.0f) gives 0x3F800000_00000000.
    return (value.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
}

/** Surface showing the alert icon and severity label. */
@Composable
fun WeatherAlertBadge(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    alertSeverity: WeatherAlertSeverity,
) {
    val label = stringResource(alertSeverity.stringRes)
    Surface(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon gets no content description, so the label text alone describes the badge to
            // accessibility services.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null
            )
            Text(text = label)
        }
    }
}

/**
 * Throws NullPointerException carrying message, which may itself be null, when value is null;
 * otherwise it does nothing.
 */
fun throwIfNull(value: Any?, message: String?) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * The round trip detects overflow. For 2147483648L, toInt gives -2147483648, which is not equal to
 * the input, so it throws.
 */
fun checkedCast(value: Long): Int {
    val result = value.toInt()
    if (result.toLong() != value) {
        throw IllegalArgumentException("Out of range: $value")
    }
    return result
}

/**
 * Maps a Java class to a Kotlin class literal plus an array depth. String[][] peels to String with
 * 2 dimensions, and void becomes Unit.
 */
fun toClassLiteralValue(clazz: Class<*>): ClassLiteralValue {
    var currentClass = clazz
    var dimensions = 0
    while (currentClass.isArray) {
        dimensions++
        currentClass = currentClass.componentType
    }
    if (currentClass.isPrimitive) {
        if (currentClass == Void.TYPE) {
            return ClassLiteralValue(ClassId.topLevel(StandardNames.FqNames.unit.toSafe()), dimensions)
        }
        // A primitive array is expressed with the Kotlin primitive array type, which already
        // accounts for one dimension. int[] becomes IntArray with 0 dimensions, and int[][]
        // becomes IntArray with 1.
        val primitiveType: PrimitiveType = JvmPrimitiveType.get(currentClass.name).primitiveType
        if (dimensions > 0) {
            return ClassLiteralValue(ClassId.topLevel(primitiveType.arrayTypeFqName), dimensions - 1)
        }
        return ClassLiteralValue(ClassId.topLevel(primitiveType.typeFqName), dimensions)
    }
    val javaClassId = ReflectClassUtilKt.getClassId(currentClass)
    // Java classes that have a Kotlin counterpart in the map are reported under the Kotlin
    // ClassId; all others keep their Java ClassId.
    val kotlinClassId = JavaToKotlinClassMap.INSTANCE.mapJavaToKotlin(javaClassId.asSingleFqName()) ?: javaClassId
    return ClassLiteralValue(kotlinClassId, dimensions)
}

/** 1 selects a cut corner; every other value a rounded one. */
fun createCornerTreatment(cornerFamily: Int): CornerTreatment {
    // Both 0 and every value other than 1 give the rounded treatment.
    if (cornerFamily != 0) {
        if (cornerFamily != 1) {
            return RoundedCornerTreatment()
        }
        return CutCornerTreatment()
    }
    return RoundedCornerTreatment()
}

fun logDebug(tag: String, message: String, arg: Any?) {
    val logTag = transportLogTag(tag)
    // The format string is only evaluated when the tag is loggable at DEBUG, so disabled logging
    // avoids the formatting cost.
    if (Log.isLoggable(logTag, Log.DEBUG)) {
        Log.d(logTag, String.format(message, arg))
    }
}

fun logError(tag: String, message: String, e: Exception?) {
    val logTag = transportLogTag(tag)
    // Logging happens only when ERROR is loggable for the tag; e may be null, and then only the
    // message is logged.
    if (Log.isLoggable(logTag, Log.ERROR)) {
        Log.e(logTag, message, e)
    }
}

/** Log tags are limited to 23 characters before API 26. */
fun transportLogTag(tag: String): String {
    // The prefix takes 9 characters, so before API 26 any tag longer than 14 is cut. For example,
    // a 15-character tag gives a 24-character string, which is trimmed to 23.
    if (Build.VERSION.SDK_INT < 26) {
        val prefixed = "TRuntime.$tag"
        return if (prefixed.length > 23) prefixed.substring(0, 23) else prefixed
    }
    return "TRuntime.$tag"
}

/**
 * viewLifecycleOwner throws if the fragment currently has no view, so call this only between
 * onCreateView and onDestroyView.
 */
fun Fragment.viewLifecycleScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope

/**
 * True in STARTED and in RESUMED.
 */
fun Fragment.isAtLeastStarted(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

/**
 * Not clamped: a fraction of 0 gives start and 1 gives stop, and values outside that range
 * extrapolate. lerp(0f, 8f, 0.25f) gives 2f.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float = fraction * stop + (1.0f - fraction) * start

/**
 * The context is fetched on first access, and requireContext throws if the fragment is detached at
 * that moment; after that the first value is reused.
 */
fun Fragment.lazyContext(): Lazy<Context> = lazy { requireContext() }

fun Fragment.showMessageIfAttached(message: String?) {
    // A detached fragment has no context; in that case the message is silently dropped.
    val context = context
    if (context != null) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/** Fills [this] autofill structure from the semantics of [layoutNode]. */
internal fun ViewStructure.populate(
    layoutNode: LayoutNode,
    autofillId: AutofillId,
    packageName: String?,
    rectManager: RectManager,
) {
    // Defaults to a text type; this is overridden by the content data type, or cleared later for
    // nodes that are neither editable nor toggleable.
    var autofillType: Int? = View.AUTOFILL_TYPE_TEXT
    var contentDataType: ContentDataType? = null
    var isEditable = false
    var toggleableState: ToggleableState? = null
    var contentType: ContentType? = null
    var selected: Boolean? = null
    var role: Role? = null
    var isPassword = false
    var maxTextLength: Int? = null
    var editableText: AnnotatedString? = null

    // First pass reads only the node's own semantics. Values are collected into locals because
    // several decisions below depend on combinations of them.
    layoutNode.semanticsConfiguration?.props?.forEach { key, value ->
        when (key) {
            SemanticsProperties.ContentDataType -> contentDataType = value as ContentDataType
            SemanticsProperties.ContentDescription -> {
                @Suppress("UNCHECKED_CAST")
                val description = (value as List<String>).firstOrNull()
                if (description != null) {
                    setContentDescription(description)
                }
            }
            SemanticsProperties.ContentType -> contentType = value as ContentType
            SemanticsProperties.EditableText -> editableText = value as AnnotatedString
            SemanticsProperties.Focused -> setFocused(value as Boolean)
            SemanticsProperties.MaxTextLength -> maxTextLength = value as Int
            // Only the presence of the Password key matters; its value is ignored.
            SemanticsProperties.Password -> isPassword = true
            SemanticsProperties.Role -> role = value as Role
            SemanticsProperties.Selected -> selected = value as Boolean
            SemanticsProperties.ToggleableState -> toggleableState = value as ToggleableState
            SemanticsActions.OnClick -> setClickable(true)
            SemanticsActions.OnLongClick -> setLongClickable(true)
            SemanticsActions.RequestFocus -> setFocusable(true)
            SemanticsActions.SetText -> isEditable = true
        }
    }

    // Merge the semantics of descendants that do not merge their own.
    var mergedConfig: SemanticsConfiguration? = layoutNode.semanticsConfiguration
    // Only a merging node that does not clear semantics absorbs its descendants. The copy keeps
    // the node's own configuration unchanged.
    if (mergedConfig != null && mergedConfig.isMergingSemanticsOfDescendants && !mergedConfig.isClearingSemantics) {
        mergedConfig = mergedConfig.copy()
        val stack = MutableObjectList<LayoutNode>(layoutNode.children.size)
        stack.addAll(layoutNode.children)
        // Depth-first walk using an explicit stack. A child that merges its own descendants is
        // skipped together with its subtree. A clearing child is merged itself, but its children
        // are not pushed.
        while (stack.size != 0) {
            val child = stack.removeAt(stack.size - 1)
            val childConfig = child.semanticsConfiguration
            if (childConfig != null && !childConfig.isMergingSemanticsOfDescendants) {
                mergedConfig.mergeChild(childConfig)
                if (!childConfig.isClearingSemantics) {
                    stack.addAll(child.children)
                }
            }
        }
    }

    var textList: List<AnnotatedString>? = null
    // Second pass reads the merged configuration, so Disabled and Text from merged descendants
    // apply to this node.
    mergedConfig?.props?.forEach { key, value ->
        when (key) {
            SemanticsProperties.Disabled -> setEnabled(false)
            SemanticsProperties.Text -> {
                @Suppress("UNCHECKED_CAST")
                textList = value as List<AnnotatedString>
            }
        }
    }

    // A node without parentInfo is given virtual id -1; every other node uses its semantics id.
    val virtualId = if (layoutNode.parentInfo != null) layoutNode.semanticsId else -1
    setAutofillId(autofillId, virtualId)
    setId(virtualId, packageName, null, null)

    contentDataType?.let { autofillType = it.dataType }
    // Without a data type, only editable nodes keep the text type. Toggleable nodes get the toggle
    // type, and all others get no autofill type at all.
    if (contentDataType == null && !isEditable) {
        autofillType = if (toggleableState != null) View.AUTOFILL_TYPE_TOGGLE else null
    }
    if (autofillType != null) {
        setAutofillType(autofillType)
    }
    contentType?.contentHints?.let { setAutofillHints(it) }

    // Bounds come from the rect manager keyed by semantics id. No scroll offset is applied, and
    // width and height are derived from the edges.
    rectManager.rects.withRect(layoutNode.semanticsId) { left, top, right, bottom ->
        setDimens(left, top, 0, 0, right - left, bottom - top)
    }

    selected?.let { setSelected(it) }
    // Toggleable state takes priority for checked. Otherwise a selected flag marks the node
    // checkable, except for tabs, where selection is not treated as checked.
    if (toggleableState != null) {
        setCheckable(true)
        setChecked(toggleableState == ToggleableState.On)
    } else if (selected != null && role != Role.Tab) {
        setCheckable(true)
        setChecked(selected!!)
    }

    // A node is sensitive either when it has the Password property or when its content hints
    // include the password hint.
    val passwordHint = ContentType.Password.contentHints!!.first()
    val isSensitive = isPassword || contentType?.contentHints?.contains(passwordHint) == true
    if (isSensitive) {
        setDataIsSensitive(true)
    }

    // Nodes whose outer coordinator is transparent are reported as invisible instead of removed.
    setVisibility(if (!layoutNode.outerCoordinator.isTransparent()) View.VISIBLE else View.INVISIBLE)

    textList?.let { list ->
        var text = ""
        // Each text entry is followed by a newline, including the last one, so ["a", "b"] becomes
        // "a\nb\n".
        for (i in list.indices) {
            text = text + list[i].text + '\n'
        }
        setText(text)
        setClassName("android.widget.TextView")
    }

    // Class names are applied in order, and later ones win: TextView for text, then the role's
    // legacy class for leaf nodes, then EditText for editable nodes.
    if (layoutNode.children.isEmpty() && role != null) {
        val className = role!!.toLegacyClassName()
        if (className != null) {
            setClassName(className)
        }
    }

    if (isEditable) {
        setClassName("android.widget.EditText")
        // setMaxTextLength exists only from API 28, so the limit is dropped on older devices.
        if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
            setMaxTextLength(maxTextLength!!)
        }
        editableText?.let { setAutofillValue(AutofillValue.forText(it.text)) }
        if (isSensitive) {
            // Sensitive editable fields are also declared as password input.
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        }
    }
}

/** Reports every argument of [annotation] to [visitor]. */
fun processAnnotationArguments(
    visitor: KotlinJvmBinaryClass.AnnotationArgumentVisitor,
    annotation: Annotation,
    annotationType: Class<*>,
) {
    // Each declared method of the annotation type is one argument; invoking it on the annotation
    // instance yields the argument's value.
    for (method in annotationType.declaredMethods) {
        val value = try {
            method.invoke(annotation)!!
        } catch (e: IllegalAccessException) {
            // An argument that cannot be read is skipped, and the remaining arguments are still
            // reported.
            continue
        }
        val name = Name.identifier(method.name)
        var clazz: Class<*> = value.javaClass
        // Dispatch follows the runtime class of the value, in this order: class literal, boxed
        // constant or String, enum, nested annotation, array.
        if (clazz == Class::class.java) {
            visitor.visitClassLiteral(name, toClassLiteralValue(value as Class<*>))
        } else if (TYPES_WITH_CONSTANT_VALUES.contains(clazz)) {
            visitor.visit(name, value)
        } else if (Enum::class.java.isAssignableFrom(clazz)) {
            // An enum constant with its own body is an anonymous subclass whose class is not
            // itself an enum, so the enclosing enum class is used for its ClassId.
            if (!clazz.isEnum) {
                clazz = clazz.enclosingClass
            }
            visitor.visitEnum(name, ReflectClassUtilKt.getClassId(clazz), Name.identifier((value as Enum<*>).name))
        } else if (Annotation::class.java.isAssignableFrom(clazz)) {
            // An annotation instance at runtime implements exactly one interface, the annotation
            // type; single() throws if there is not exactly one.
            val annotationClass = clazz.interfaces.single()
            val nestedVisitor = visitor.visitAnnotation(name, ReflectClassUtilKt.getClassId(annotationClass))
            // A null visitor from the callee means it does not want the nested annotation's
            // arguments, so they are not walked.
            if (nestedVisitor != null) {
                processAnnotationArguments(nestedVisitor, value as Annotation, annotationClass)
            }
        } else {
            if (!clazz.isArray) {
                // Values that fit none of the categories above abort the whole walk.
                throw UnsupportedOperationException("Unsupported annotation argument value ($clazz): $value")
            }
            val arrayVisitor = visitor.visitArray(name)
            if (arrayVisitor != null) {
                val componentType = clazz.componentType
                // Array elements are handled by the array's component type, not by each element's
                // class, so an enum array uses one ClassId for every element.
                if (componentType.isEnum) {
                    val enumClassId = ReflectClassUtilKt.getClassId(componentType)
                    for (element in value as Array<*>) {
                        arrayVisitor.visitEnum(enumClassId, Name.identifier((element as Enum<*>).name))
                    }
                } else if (componentType == Class::class.java) {
                    for (element in value as Array<*>) {
                        arrayVisitor.visitClassLiteral(toClassLiteralValue(element as Class<*>))
                    }
                } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                    for (element in value as Array<*>) {
                        val nestedVisitor = arrayVisitor.visitAnnotation(ReflectClassUtilKt.getClassId(componentType))
                        if (nestedVisitor != null) {
                            processAnnotationArguments(nestedVisitor, element as Annotation, componentType)
                        }
                    }
                } else {
                    for (element in value as Array<*>) {
                        arrayVisitor.visit(element)
                    }
                }
                // Each array is closed with its own visitEnd before the next argument is
                // processed; the outer visitEnd below closes the annotation.
                arrayVisitor.visitEnd()
            }
        }
    }
    visitor.visitEnd()
}

/**
 * Clamps instead of failing: 3_000_000_000L gives Int.MAX_VALUE, and values within Int range pass
 * through unchanged.
 */
fun saturatedCast(value: Long): Int {
    if (value > Int.MAX_VALUE) {
        return Int.MAX_VALUE
    }
    if (value < Int.MIN_VALUE) {
        return Int.MIN_VALUE
    }
    return value.toInt()
}

/** Sums the elevation of all parent views and applies it to [drawable] for the elevation overlay. */
fun applyParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
    // The summed elevation is only needed for the overlay, so nothing is computed when the overlay
    // is disabled.
    if (drawable.isElevationOverlayEnabled) {
        var absoluteElevation = 0.0f
        var parent = view.parent
        // The walk climbs the parent chain and stops at the first parent that is not a View,
        // adding each ancestor's elevation along the way; the view's own elevation is not
        // included.
        while (parent is View) {
            absoluteElevation += ViewCompat.getElevation(parent)
            parent = parent.parent
        }
        drawable.setParentAbsoluteElevation(absoluteElevation)
    }
}
