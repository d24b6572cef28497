/*
 * Gathers unrelated helpers behind one abstract converter base class. Instance methods resolve
 * converters and object-id resolvers through the subclass's getConfig, build Java types through
 * getObjectMapper, and fill date fields from the current clock. The companion holds static
 * helpers: blocking waits on a Task, index and position checks, TextView padding and text
 * direction setup, recursive string truncation inside maps and lists, an image-picker chooser with
 * a capture file Uri, app-indexing request building, event name validation and a compat Handler
 * factory. It also holds composables for a header and a showcase overlay whose animation and
 * dismiss states are remembered per target.
 */
package androidx.camera.core.impl.utils.executor

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.icu.text.DecimalFormatSymbols
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.text.InputType
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ActionMode
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.A_2
import androidx.compose.material.C_2
import androidx.compose.material.a1_2
import androidx.compose.material.b1_2
import androidx.compose.material.c1_2
import androidx.compose.ui.layout.q_2
import androidx.core.content.FileProvider
import animation.Animatable
import animation.AnimationSpecs
import animation.Easings
import api28.Api28Impl
import appevents.EventNameValidation
import buttons.BackButtons
import chrono.Chronology
import chrono.TimeSource
import classnames.ClassNameFormat
import com.canhub.cropper.CropImageActivity
import com.facebook.FacebookException
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import composelambda.ComposableLambda
import composelambda.ComposableLambdas
import converters.NoneConverter
import converters.ValueConverter
import drawing.ColorFilter
import drawing.Palette
import drawing.Shapes
import fonts.FontWeights
import geometry.Offset
import geometry.Rect
import graph.AccessToken
import graph.GraphRequest
import graph.RequestCallback
import graph.SdkContext
import header.HeaderUpdateScope
import idresolve.ObjectIdResolver
import interaction.MutableInteractionSource
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Collections
import java.util.Date
import java.util.EnumMap
import java.util.Hashtable
import java.util.LinkedList
import java.util.Locale
import java.util.TreeMap
import java.util.Vector
import java.util.WeakHashMap
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.regex.Pattern
import javatypes.JavaType
import kreflect.JavaTypes
import kreflect.KotlinFunction
import kreflect.KotlinProperty
import kreflect.KotlinType
import lambdas.StateToggle
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnLayouts
import layout.SpacerMeasurePolicy
import lazyvalues.LazyValue
import mapperconfig.MapperConfig
import modifiers.AlphaModifiers
import objectid.ObjectIdInfo
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.chrono.BaseChronology
import org.joda.time.chrono.ISOChronology
import platform.CompositionLocals
import requests.GraphRequests
import resources.PainterResources
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.MutableFloatState
import runtime.MutableState
import runtime.RuntimeUpdates
import runtime.SkippableUpdater
import runtime.SortComparator
import scrolling.ScrollErrors
import session.DeviceSession
import showcase.DismissEffect
import showcase.LayoutCallback
import showcase.OuterAlphaEffect
import showcase.PulseEffect
import showcase.ShowcaseContent
import showcase.ShowcaseRestart
import showcase.ShowcaseState
import showcase.ShowcaseTarget
import showcase.ShowcaseTextRestart
import showcase.TapHandler
import showcase.TargetAlphaEffect
import showcase.TargetDrawer
import showcasetext.ShowcaseTextLambdas
import strings.StringConcat
import support.CompletionHandler
import support.LatchListener
import support.ReflectionSupport
import support.TypeImpl
import tasks.CanceledListenerEntry
import tasks.OnCanceledListener
import tasks.Task
import tasks.TaskExecutors
import textcallback.ActionModeCallbackWrapper
import textparams.TextMetricsParams
import textunits.TextUnits
import textutil.TextPreconditions
import theme.AppColors
import timeconvert.Converter
import truncation.TruncationResult
import typefactory.TypeFactory
import ui.Alignments
import ui.Modifier
import ui.ModifierCompanion
import ui.ModifierMaterializer
import units.Constraints
import units.Density
import validation.Preconditions

/**
 * kind is fixed at construction and only read by toString, where the value 9 selects the bracketed
 * form; the secondary constructor always sets it to 18.
 */
abstract class g_2(@JvmField val kind: Int) : Converter {
    abstract fun getObjectMapper(): TypeFactory
    abstract fun getPropertyValue(name: String): Any?
    abstract fun getKeys(name: String, values: MutableList<Any?>): MutableList<Any?>
    abstract fun getConfig(): MapperConfig

    /**
     * Both parameters and the looked-up provider are ignored, so the result is simply the system
     * wall clock in milliseconds at the moment of the call.
     */
    open fun getCurrentMillis(date: Date, chronology: Chronology): Long {
        val provider = TimeSource.millisProvider
        return java.lang.System.currentTimeMillis()
    }

    /**
     * Returns exactly three values, one per index 0 to 2 of partial, each read at the same clock
     * instant so the fields agree with one another.
     */
    open fun computeDateFields(partial: LocalDate, date: Date, chronology: Chronology): IntArray {
        val millis = getCurrentMillis(date, chronology)
        // The cast throws ClassCastException for any Chronology that is not a BaseChronology, so
        // callers must pass one of those.
        val baseChronology = chronology as BaseChronology
        val fields = IntArray(3)
        for (i in 0 until 3) {
            // All three reads share the single millis value taken above, so a clock tick between
            // fields cannot mix values from two different instants.
            fields[i] = partial.b(i).b(baseChronology).c(millis)
        }
        return fields
    }

    /**
     * Creates the resolver class named in info, honouring the config's access-override flag, then
     * asks that fresh resolver for one bound to info.scope; the scoped resolver is what gets
     * returned.
     */
    open fun findValueDeserializer(info: ObjectIdInfo): ObjectIdResolver {
        val config = getConfig()
        config.getHandlerInstantiator()
        // The flag decides whether non-public constructors may be made accessible when the class
        // is instantiated below.
        val canOverride = config.canOverrideAccessModifiers()
        return (com.fasterxml.jackson.databind.util.a_2.h(info.resolverClass, canOverride) as ObjectIdResolver).newForDeserialization(info.scope)
    }

    open fun validateRawClass(info: ObjectIdInfo) {
        val generatorClass = info.generatorClass
        val config = getConfig()
        config.getHandlerInstantiator()
        if (com.fasterxml.jackson.databind.util.a_2.h(generatorClass, config.canOverrideAccessModifiers()) != null) {
            throw ClassCastException()
        }
    }

    open fun lookupMember(type: Class<*>, name: String): Any {
        getTypeHandler(type)
        getPropertyValue(name)
        throw NullPointerException()
    }

    /**
     * A null type short-circuits to null without touching the object mapper; any other type is
     * handed to the mapper's constructType.
     */
    open fun getTypeHandler(parent: Type?): JavaType? = parent?.let { getObjectMapper().constructType(it) }

    /**
     * Instances built through this constructor get kind 18, so toString falls through to the
     * default Object form for them.
     */
    constructor(flag: Boolean) : this(18)

    /**
     * Always an ISO chronology in the given zone; the date argument plays no part in the choice.
     */
    open fun getChronology(date: Date, zone: DateTimeZone): Chronology = ISOChronology.U(zone)

    /**
     * The formatter is not consulted; the result is the same three-field array computeDateFields
     * produces.
     */
    open fun computeDateFieldsWithFormatter(date: LocalDate, date2: Date, chronology: Chronology, formatter: org.joda.time.format.b_2): IntArray = computeDateFields(date, date2, chronology)

    /**
     * Accepts either a ready converter instance or a converter class. A NoneConverter marker
     * class, or a class the a_2.t check accepts, yields null, meaning no converter applies.
     */
    open fun resolveConverter(value: Any?): ValueConverter? {
        // An instance is returned unchanged, so one converter object can be shared across every
        // caller that receives it.
        if (value is ValueConverter) {
            return value
        }
        // Anything that is neither a converter nor a Class is rejected here, and the message names
        // its runtime class to show what was actually supplied.
        val configClass = value as? Class<*> ?: throw IllegalStateException("AnnotationIntrospector returned Converter definition of type " + value!!.javaClass.name + "; expected type Converter or Class<Converter> instead")
        if (configClass == NoneConverter::class.java || com.fasterxml.jackson.databind.util.a_2.t(configClass)) {
            return null
        }
        // Guards the instantiation below: a Class that does not implement ValueConverter fails
        // with a message naming that class rather than with a later cast error.
        if (!ValueConverter::class.java.isAssignableFrom(configClass)) {
            throw IllegalStateException(ClassNameFormat.appendClassName(configClass, StringBuilder("AnnotationIntrospector returned Class "), "; expected Class<Converter>"))
        }
        // Only reached for a concrete converter class; it is instantiated with the config's
        // access-override setting and cast to ValueConverter.
        val config = getConfig()
        config.getHandlerInstantiator()
        return com.fasterxml.jackson.databind.util.a_2.h(configClass, config.canOverrideAccessModifiers()) as ValueConverter
    }

    override fun toString(): String = when (kind) {
        // The name is looked up twice; a null supported type prints as "Converter[null]",
        // otherwise, for example, "Converter[java.lang.String]".
        9 -> StringBuilder("Converter[").append(if (getSupportedType() == null) "null" else getSupportedType()!!.name).append("]").toString()
        else -> super.toString()
    }

    companion object {
        /**
         * Volatile, so a value written by one thread is seen by other threads without extra
         * locking.
         */
        @Volatile
        @JvmField
        var instance: d_2? = null

        const val NONE = 0

        /**
         * Must only be called once the task is complete. Success returns the result, a canceled
         * task raises CancellationException, and any other outcome wraps the task's exception in
         * ExecutionException.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getTaskResult(task: Task): Any? = if (task.isSuccessful()) task.getResult() else if (task.canceled) throw CancellationException("Task is already canceled") else throw ExecutionException(task.getException())

        @JvmStatic
        fun KotlinFunction.toJavaMethod(): Method? {
            val caller = ReflectionSupport.asCallableImpl(this)?.getCaller()
            val member: Member? = caller?.getMember()
            return member as? Method
        }

        @JvmStatic
        fun KotlinType.toJavaType(): Type {
            val provider = (this as TypeImpl).javaTypeProvider
            val type = if (provider != null) provider.get() as Type? else null
            return type ?: JavaTypes.computeJavaType(this)
        }

        @JvmStatic
        fun KotlinProperty.toJavaField(): Field? {
            val property = ReflectionSupport.asPropertyImpl(this) ?: return null
            return (property.javaField as LazyValue).getValue() as Field?
        }

        // Mirrors the text direction, break strategy and hyphenation the view would use.
        @JvmStatic
        fun createTextParams(textView: AppCompatTextView): TextMetricsParams {
            // On API 28 and above the platform supplies the whole parameter set, so none of the
            // manual direction logic below runs there.
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 28) {
                return TextMetricsParams(Api28Impl.getTextMetricsParams(textView))
            }
            // The paint is copied so the returned parameters cannot be changed later through the
            // view's live paint.
            val paint = TextPaint(textView.paint)
            var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = textView.breakStrategy
            val hyphenationFrequency = textView.hyphenationFrequency
            // Password fields always use left-to-right, whatever the view's text direction or
            // layout direction says.
            if (textView.transformationMethod is PasswordTransformationMethod) {
                heuristic = TextDirectionHeuristics.LTR
            } else if (sdkInt >= 28 && (textView.inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
                val directionality = Character.getDirectionality(Api28Impl.getDigitStrings(DecimalFormatSymbols.getInstance(textView.textLocale))[0].codePointAt(0))
                heuristic = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT && directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) TextDirectionHeuristics.LTR else TextDirectionHeuristics.RTL
            } else {
                // Layout direction only matters in the fallback branch: an unlisted text direction
                // becomes first-strong right-to-left in an RTL layout and stays first-strong
                // left-to-right otherwise.
                val isRtl = textView.layoutDirection == View.LAYOUT_DIRECTION_RTL
                when (textView.textDirection) {
                    View.TEXT_DIRECTION_ANY_RTL -> heuristic = TextDirectionHeuristics.ANYRTL_LTR
                    View.TEXT_DIRECTION_LTR -> heuristic = TextDirectionHeuristics.LTR
                    View.TEXT_DIRECTION_RTL -> heuristic = TextDirectionHeuristics.RTL
                    View.TEXT_DIRECTION_LOCALE -> heuristic = TextDirectionHeuristics.LOCALE
                    // First-strong left-to-right is already the starting value, so this case
                    // leaves it unchanged.
                    View.TEXT_DIRECTION_FIRST_STRONG_LTR -> {}
                    View.TEXT_DIRECTION_FIRST_STRONG_RTL -> heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else -> if (isRtl) heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                }
            }
            return TextMetricsParams(paint, heuristic, breakStrategy, hyphenationFrequency)
        }

        @JvmStatic
        fun isMapType(o: Any?) = when (o) { is HashMap<*, *>, is TreeMap<*, *>, is ConcurrentMap<*, *>, is EnumMap<*, *>, is Hashtable<*, *>, is WeakHashMap<*, *> -> true
            else -> false }

        // True only when the manifest declares CAMERA but it has not been granted yet.
        @JvmStatic
        fun isCameraPermissionMissing(activity: Activity): Boolean {
            val packageName = activity.packageName
            try {
                // GET_PERMISSIONS fills requestedPermissions with what the manifest declares,
                // which is not the same as what the user has granted.
                val requestedPermissions = activity.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
                // An app that declares no permissions at all cannot be missing the camera
                // permission, so the answer is false.
                if (requestedPermissions.isNullOrEmpty()) {
                    return false
                }
                var hasDeclaredCameraPermission = false
                // Names are compared ignoring case; the loop stops at the first match.
                for (name in requestedPermissions) {
                    if (name.equals(Manifest.permission.CAMERA, ignoreCase = true)) {
                        hasDeclaredCameraPermission = true
                        break
                    }
                }
                if (!hasDeclaredCameraPermission) {
                    return false
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // If the package cannot be found, the permission is treated as not missing.
                return false
            }
            // Reached only when CAMERA is declared; the answer is true exactly when the runtime
            // grant is absent.
            return activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun interleave(s1: String, s2: String): String {
            val lengthDifference = s1.length - s2.length
            // Rejects s2 being longer, and s1 being longer by two or more, with the same message.
            if (lengthDifference < 0 || lengthDifference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(s1.length + s2.length)
            for (i in s1.indices) {
                builder.append(s1[i])
                // Guards the final pass when s1 has the extra char, so s2 is never indexed past
                // its end.
                if (s2.length > i) {
                    builder.append(s2[i])
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun applyFontTopPadding(textView: TextView, firstBaselineToTopHeight: Int) {
            // Negative heights are rejected before any padding is touched.
            TextPreconditions.checkNonNegative(firstBaselineToTopHeight)
            if (Build.VERSION.SDK_INT >= 28) {
                // API 28 and above set the distance natively, so the padding arithmetic below is
                // only the pre-28 path.
                Api28Impl.setFirstBaselineToTopHeight(textView, firstBaselineToTopHeight)
                return
            }
            val paintFontMetrics = textView.paint.fontMetricsInt
            // With font padding included the line starts at the font's top, otherwise at its
            // ascent; both values are negative or zero, being above the baseline.
            val top = if (textView.includeFontPadding) paintFontMetrics.top else paintFontMetrics.ascent
            // Padding only ever grows the gap. For example, top -20 with a requested height of 30
            // gives a top padding of 10, while a request of 15 is already covered by the font and
            // changes nothing.
            if (firstBaselineToTopHeight > Math.abs(top)) {
                textView.setPadding(textView.paddingLeft, firstBaselineToTopHeight + top, textView.paddingRight, textView.paddingBottom)
            }
        }

        @JvmStatic
        fun applyFontBottomPadding(textView: TextView, lastBaselineToBottomHeight: Int) {
            TextPreconditions.checkNonNegative(lastBaselineToBottomHeight)
            // Unlike the top variant there is no native path, so every API level uses this padding
            // arithmetic.
            val paintFontMetrics = textView.paint.fontMetricsInt
            val bottom = if (textView.includeFontPadding) paintFontMetrics.bottom else paintFontMetrics.descent
            // bottom or descent lies below the baseline and is positive. For example, a bottom of
            // 5 with a requested 12 gives a bottom padding of 7.
            if (lastBaselineToBottomHeight > Math.abs(bottom)) {
                textView.setPadding(textView.paddingLeft, textView.paddingTop, textView.paddingRight, lastBaselineToBottomHeight - bottom)
            }
        }

        @JvmStatic
        fun applyLineSpacing(textView: TextView, lineHeight: Int) {
            TextPreconditions.checkNonNegative(lineHeight)
            // Passing null returns the font's recommended line height without filling a metrics
            // object.
            val fontHeight = textView.paint.getFontMetricsInt(null)
            // Only the additive extra changes, with the multiplier kept at 1. For example, a font
            // height of 19 and a target of 24 add 5 px between lines, while a target of 16 adds
            // -3.
            if (lineHeight != fontHeight) {
                textView.setLineSpacing((lineHeight - fontHeight).toFloat(), 1.0f)
            }
        }

        @JvmStatic
        fun startImagePickerChooser(activity: CropImageActivity) {
            val title = activity.getString(R.string.pick_image_intent_chooser_title)
            val allIntents: MutableList<Intent> = ArrayList()
            val packageManager = activity.packageManager
            val hasPermissionMissing = isCameraPermissionMissing(activity)
            // Camera options are only offered when the permission is not reported missing;
            // otherwise the chooser holds gallery entries alone.
            if (!hasPermissionMissing) {
                val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val iCameras: MutableList<Intent> = ArrayList()
                // The same output Uri is attached to every camera intent, so whichever camera app
                // the user picks writes to the one shared file.
                val capturedImageUri = getCaptureImageUri(activity)
                for (resInfo in packageManager.queryIntentActivities(captureIntent, 0)) {
                    val intent = Intent(captureIntent)
                    // Setting both the component and the package makes each intent open that exact
                    // activity, so the chooser shows one entry per app.
                    intent.component = ComponentName(resInfo.activityInfo.packageName, resInfo.activityInfo.name)
                    intent.setPackage(resInfo.activityInfo.packageName)
                    if (capturedImageUri != null) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
                    }
                    iCameras.add(intent)
                }
                // If no camera activity resolved, the bare capture intent is kept so the list is
                // never empty before merging.
                if (iCameras.isEmpty()) {
                    iCameras.add(captureIntent)
                }
                allIntents.addAll(iCameras)
            }
            val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
            galleryIntent.setType("image/*")
            galleryIntent.addCategory(Intent.CATEGORY_OPENABLE)
            var listPick = packageManager.queryIntentActivities(galleryIntent, 0)
            // On API 29 and above with more than two gallery handlers, the list is sorted and only
            // the first two entries are kept.
            if (Build.VERSION.SDK_INT >= 29 && listPick.size > 2) {
                Collections.sort(listPick, SortComparator(27))
                listPick = listPick.subList(0, 2)
            }
            val iGallery: MutableList<Intent> = ArrayList()
            for (resInfo in listPick) {
                val intent = Intent(galleryIntent)
                intent.component = ComponentName(resInfo.activityInfo.packageName, resInfo.activityInfo.name)
                intent.setPackage(resInfo.activityInfo.packageName)
                iGallery.add(intent)
            }
            // The bare gallery intent is the fallback, so allIntents always has at least one
            // element and the removeAt below cannot fail on an empty list.
            if (iGallery.isEmpty()) {
                iGallery.add(galleryIntent)
            }
            allIntents.addAll(iGallery)
            val mainIntent = allIntents.removeAt(allIntents.size - 1)
            val chooserIntent = Intent.createChooser(mainIntent, title)
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray<Parcelable?>())
            // The picked result comes back through onActivityResult with request code 200, which
            // the handling code must match.
            activity.startActivityForResult(chooserIntent, 200)
        }

        @JvmStatic
        fun truncateString(maxLength: Int, s: String): String { val numCharsTruncated = s.length - maxLength; if (numCharsTruncated < 25) { return s }; return s.substring(0, maxLength) + "***<" + numCharsTruncated + "> CHARS TRUNCATED***" }

        // Truncates long strings in place, descending into nested maps and collections.
        @JvmStatic
        fun truncateMapStrings(maxLength: Int, map: MutableMap<String, Any?>): TruncationResult {
            // Counters sum this level's direct truncations with those reported by nested maps and
            // lists.
            var stringsTruncated = 0
            var totalCharsTruncated = 0
            for (entry in map.entries) {
                var value = entry.value
                // Counted whenever the string is longer than maxLength; for example, a 50-char
                // value with maxLength 10 adds 1 string and 40 chars.
                if (value is String && value.length > maxLength) {
                    entry.setValue(truncateString(maxLength, value))
                    stringsTruncated++
                    totalCharsTruncated += value.length - maxLength
                    continue
                }
                val result: TruncationResult
                // Known mutable map and list types are edited in place; their entry is then set
                // back to the same object.
                if (isMapType(value)) {
                    result = truncateMapStrings(maxLength, value as MutableMap<String, Any?>)
                } else if (value is ArrayList<*> || value is LinkedList<*> || value is CopyOnWriteArrayList<*> || value is Vector<*>) {
                    result = truncateListStrings(value as MutableList<Any?>, maxLength)
                } else if (value is Map<*, *>) {
                    val copy = (value as Map<String, Any?>).toMutableMap()
                    value = copy
                    result = truncateMapStrings(maxLength, copy)
                } else if (value is Collection<*>) {
                    val copy = value.toMutableList()
                    value = copy
                    result = truncateListStrings(copy, maxLength)
                } else {
                    // Values of any other type, numbers included, are left as they are and add
                    // nothing to the counts.
                    continue
                }
                // Writing back through the entry is what stores the copies made above; for
                // in-place types it just reassigns the same object.
                entry.setValue(value)
                stringsTruncated += result.count
                totalCharsTruncated += result.chars
            }
            return TruncationResult(stringsTruncated, totalCharsTruncated)
        }

        @JvmStatic
        fun truncateListStrings(list: MutableList<Any?>, maxLength: Int): TruncationResult {
            var stringsTruncated = 0
            var totalCharsTruncated = 0
            for (i in 0 until list.size) {
                var item = list[i]
                if (item is String && item.length > maxLength) {
                    // Index-based replacement keeps the element at the same position in the list.
                    list[i] = truncateString(maxLength, item)
                    stringsTruncated++
                    totalCharsTruncated += item.length - maxLength
                    continue
                }
                val result: TruncationResult
                if (isMapType(item)) {
                    result = truncateMapStrings(maxLength, item as MutableMap<String, Any?>)
                } else if (item is ArrayList<*> || item is LinkedList<*> || item is CopyOnWriteArrayList<*> || item is Vector<*>) {
                    result = truncateListStrings(item as MutableList<Any?>, maxLength)
                } else if (item is Map<*, *>) {
                    val copy = (item as Map<String, Any?>).toMutableMap()
                    item = copy
                    result = truncateMapStrings(maxLength, copy)
                } else if (item is Collection<*>) {
                    val copy = item.toMutableList()
                    item = copy
                    result = truncateListStrings(copy, maxLength)
                } else {
                    continue
                }
                // Stores the copied container, or reassigns the same object for in-place types, at
                // position i.
                list[i] = item
                stringsTruncated += result.count
                totalCharsTruncated += result.chars
            }
            return TruncationResult(stringsTruncated, totalCharsTruncated)
        }

        @JvmStatic
        fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? = when {
            callback is ActionModeCallbackWrapper && Build.VERSION.SDK_INT >= 26 -> callback.wrappedCallback
            else -> callback
        }

        @JvmStatic
        fun validateEventName(identifier: String) {
            // Length is checked before the cache, so empty or over-40 names throw without any
            // locking.
            if (identifier.isEmpty() || identifier.length > 40) {
                throw FacebookException(
                    String.format(Locale.ROOT, "Identifier '%s' must be less than %d characters", identifier, 40))
            }

            // Identifiers that already passed validation are cached.
            val m = EventNameValidation.validatedIdentifiers
            // The lookup and the later add take the lock separately, and the regex check runs
            // between them without holding it.
            val isContained = synchronized(m) { m.contains(identifier) }
            if (!isContained) {
                // The first char must be a letter, digit or underscore, and later chars may also
                // be spaces or hyphens. "my event-1" passes; "-x" and " x" fail.
                if (!Pattern.compile("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$").matcher(identifier).matches()) {
                    throw FacebookException(
                        String.format(
                            "Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.",
                            identifier))
                }
                // Only names that passed the pattern are cached, so later calls skip the regex
                // check.
                synchronized(m) { m.add(identifier) }
            }
        }

        @JvmStatic
        fun wrapActionModeCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? = if (Build.VERSION.SDK_INT in 26..27 && callback !is ActionModeCallbackWrapper && callback != null) ActionModeCallbackWrapper(callback, textView) else callback

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid range is 0 to size minus 1. A negative index is reported first; for a
            // non-negative index, a negative size throws IllegalArgumentException in place of the
            // index error.
            if (!(index in 0..<size)) {
                throw IndexOutOfBoundsException(
                    if (index < 0) com.bumptech.glide.c_2.y("%s (%s) must not be negative", "index", index) else if (size < 0) {
                        throw IllegalArgumentException(StringConcat.withNumber(size, "negative size: "))
                    } else com.bumptech.glide.c_2.y("%s (%s) must be less than size (%s)", "index", index, size)
                )
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike element indexes, a position may equal size; for example, index 5 with size 5
            // passes.
            if (index !in 0..size) {
                throw IndexOutOfBoundsException(badPositionIndexMessage(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Requires 0 <= start <= end <= size. The message reports start out of range first,
            // then end out of range, and otherwise end being below start.
            if (start !in 0..end || end !in start..size) {
                throw IndexOutOfBoundsException(
                    if (start in 0..size) {
                        if (end in 0..size) {
                            com.bumptech.glide.c_2.y("end index (%s) must not be less than start index (%s)", end, start)
                        } else badPositionIndexMessage(end, size, "end index")
                    } else badPositionIndexMessage(start, size, "start index")
                )
            }
        }

        @JvmStatic
        fun badPositionIndexMessage(index: Int, size: Int, desc: String): String {
            // A negative index is reported before size is examined. A negative size throws
            // IllegalArgumentException from here instead of returning a message.
            return if (index < 0) {
                com.bumptech.glide.c_2.y("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                throw IllegalArgumentException(StringConcat.withNumber(size, "negative size: "))
            } else com.bumptech.glide.c_2.y("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        // Header with a tinted background shape, a back button and the title text.
        @JvmStatic
        fun HeaderWithBackButton(modifier: ModifierCompanion, title: String, onBackButtonClick: () -> Unit, composer: Composer, changed: Int) {
            // Wraps the header in a restartable group, so it can be recomposed alone with the same
            // arguments stored in its restart scope.
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-647109693)
            var dirty = changed or 6
            // Each input's change flags are computed only when the caller left them unset, to
            // decide whether this call may be skipped.
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.changed(title)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.changedInstance(onBackButtonClick)) 256 else 128
            }
            val currentModifier: ModifierCompanion
            // When the flags report no changed inputs and the composer allows skipping, the
            // previous output is kept and only the modifier is carried into the restart scope.
            if ((dirty and 0x93) == 146 && composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
                currentModifier = modifier
            } else {
                currentModifier = ModifierCompanion.INSTANCE
                // The background colour is read from a composition local, so the header follows
                // the theme value supplied above it in the tree.
                val backgroundModifier = androidx.compose.foundation.a_2.b(currentModifier, (composerImpl.consume(C_2.a) as A_2).c(), Shapes.rectangle)
                val topStart = Alignments.topStart
                val boxPolicy = BoxLayouts.measurePolicy(topStart, false)
                val boxKeyHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentCompositionLocalMap()
                val boxModifier = ModifierMaterializer.materialize(composerImpl, backgroundModifier)
                val nodeFactory = androidx.compose.ui.node.i_2.b
                // Emits or reuses a layout node. A new node is created only while inserting, and
                // the measure policy, locals and modifier are then pushed onto it.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.i_2.g
                RuntimeUpdates.set(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.i_2.f
                RuntimeUpdates.set(composerImpl, boxLocals, setLocals)
                val setKeyHash = androidx.compose.ui.node.i_2.j
                // The key hash is written only on first insert or when it differs from the
                // remembered value, which avoids redundant node updates.
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    composerImpl.updateRememberedValue(boxKeyHash)
                    composerImpl.apply(boxKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.i_2.d
                RuntimeUpdates.set(composerImpl, boxModifier, setModifier)
                val imageModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.b_2.a.a(currentModifier,
                    topStart), 160f), -54f, -82f)
                // The header shape image is tinted with the header colour and laid out by its own
                // modifier inside the outer box.
                val painter = PainterResources.painterResource(R.drawable.header_bg_shape_left, 0, composerImpl)
                val tint = AppColors.headerTint
                com.bumptech.glide.e_2.c(painter, null, imageModifier, null, null, 0.0f, ColorFilter(5, tint), composerImpl, 1572912, 56)
                val padding = 16f
                val columnModifier = androidx.compose.foundation.layout.a_2.i(currentModifier, padding, 0.0f, 2)
                val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap()
                val columnContentModifier = ModifierMaterializer.materialize(composerImpl, columnModifier)
                // A second node, the column, nests inside the box and reuses the same node factory
                // and setter pattern.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeUpdates.set(composerImpl, columnPolicy, setMeasurePolicy)
                RuntimeUpdates.set(composerImpl, columnLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    composerImpl.updateRememberedValue(columnKeyHash)
                    composerImpl.apply(columnKeyHash, setKeyHash)
                }
                RuntimeUpdates.set(composerImpl, columnContentModifier, setModifier)
                // Children get slices of the shifted dirty flags instead of repeating their own
                // change checks.
                val shiftedDirty = dirty shr 3
                BackButtons.backButton(null, onBackButtonClick, composerImpl, shiftedDirty and 0x70, 1)
                Spacer(composerImpl, androidx.compose.foundation.layout.a_2.g(currentModifier, padding))
                val textModifier = androidx.compose.foundation.layout.c_2.c(currentModifier, 1.0f)
                val textStyle = androidx.compose.ui.text.J_2.a((composerImpl.consume(c1_2.b) as b1_2).a, 0L, TextUnits.sp(36),
                    FontWeights.heavy, null, null, 0L, 0L, null, null, 16777209)
                a1_2.b(title, textModifier, Palette.white, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, (shiftedDirty and 0xe) or 0x1b0, 0,
                    65528)
                // The two ends close the column node first, then the box node, in the reverse
                // order of the two startReusableNode calls.
                composerImpl.end(true)
                composerImpl.end(true)
            }
            // A null scope means nothing read here can trigger a restart, so no restart block is
            // stored.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = HeaderUpdateScope(currentModifier, title, onBackButtonClick, changed)
            }
        }

        // Box holding the showcase text, offset vertically by the remembered text offset.
        @JvmStatic
        fun ShowcaseTextBox(target: ShowcaseTarget, targetRect: Rect, targetRadius: Float, onTextPositioned: (Any?) -> Unit, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1726416721)
            // The offset state is remembered under the target, so a new target starts again with
            // an offset of 0.
            composerImpl.startReplaceableGroup(1157296644)
            val targetChanged = composerImpl.changed(target)
            var offsetValue = composerImpl.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (targetChanged || offsetValue === empty) {
                offsetValue = MutableFloatState(0.0f)
                composerImpl.updateRememberedValue(offsetValue)
            }
            composerImpl.end(false)
            val keys = arrayOfNulls<Any>(4)
            keys[0] = onTextPositioned
            keys[1] = targetRect
            val offsetState = offsetValue as MutableFloatState
            val textContent = ShowcaseTextLambdas.content
            // The remembered pixel offset is turned into dp with the current density before it
            // becomes the vertical offset.
            val offsetY = (composerImpl.consume(CompositionLocals.localDensity) as Density).toDp(offsetState.getFloatValue())
            val offsetModifier = androidx.compose.foundation.layout.a_2.e(ModifierCompanion.INSTANCE, 0f, offsetY)
            keys[2] = targetRadius
            keys[3] = offsetState
            composerImpl.startReplaceableGroup(-568225417)
            var anyChanged = false
            for (i in 0 until 4) {
                // Uses non-short-circuit or, so changed is called for all four keys on every
                // composition and the composer's slots stay in step.
                anyChanged = anyChanged or composerImpl.changed(keys[i])
            }
            var positionCallback = composerImpl.rememberedValue()
            if (anyChanged || positionCallback === empty) {
                // Recreated whenever any key changes; the callback receives the shared offset
                // state, which is how the box's vertical position is updated.
                positionCallback = LayoutCallback(onTextPositioned, targetRect, targetRadius, offsetState)
                composerImpl.updateRememberedValue(positionCallback)
            }
            composerImpl.end(false)
            val boxModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.ui.layout.u.i(offsetModifier, positionCallback as (q_2) -> Unit), 16f)
            composerImpl.startReplaceableGroup(733328855)
            val measurePolicy = BoxLayouts.rememberMeasurePolicy(Alignments.topStart, composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentCompositionLocalMap()
            val nodeFactory = androidx.compose.ui.node.i_2.b
            val skippableContent = androidx.compose.ui.layout.r_2(boxModifier, 0)
            val content = ComposableLambda(-1586257396, skippableContent, true)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            RuntimeUpdates.set(composerImpl, measurePolicy, androidx.compose.ui.node.i_2.g)
            RuntimeUpdates.set(composerImpl, locals, androidx.compose.ui.node.i_2.f)
            val setKeyHash = androidx.compose.ui.node.i_2.j
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash)
                composerImpl.apply(keyHash, setKeyHash)
            }
            // The node's content lambda runs before the text content, inside the node that was
            // just set up.
            content.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            textContent.invoke(androidx.compose.foundation.layout.b_2.a, composerImpl, 6)
            composerImpl.end(false)
            // These ends close, in reverse order, the groups and the reusable node opened above.
            composerImpl.end(true)
            composerImpl.end(false)
            composerImpl.end(false)
            // The restart block captures every argument so the box can recompose alone.
            val scope = composerImpl.endRestartGroup() ?: return
            scope.block = ShowcaseTextRestart(target, targetRect, targetRadius, onTextPositioned, changed)
        }

        // Draws the highlighted target with its pulse animation and places the showcase text.
        @JvmStatic
        fun ShowcaseTargetContent(target: ShowcaseTarget, clickable: Boolean, completionHandler: CompletionHandler, composer: Composer, changed: Int) {
            // Every piece of per-target state below is remembered under target, so switching
            // targets resets it; the outer alpha is remembered without a key and survives target
            // changes.
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1346351240)
            val coordinates = target.coordinates
            val bounds = androidx.compose.ui.layout.u.e(coordinates)
            composerImpl.startReplaceableGroup(1157296644)
            val dismissedChanged = composerImpl.changed(target)
            var dismissedValue = composerImpl.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (dismissedChanged || dismissedValue === empty) {
                dismissedValue = RuntimeUpdates.mutableStateOf(false)
                composerImpl.updateRememberedValue(dismissedValue)
            }
            composerImpl.end(false)
            val dismissedState = dismissedValue as MutableState
            // Takes the larger absolute value of the upper and lower 32-bit halves of
            // coordinates.l(). For example, halves of 100 and 60 give 100.
            val maxDimension = Math.max(Math.abs((coordinates.l() shr 32).toInt()), Math.abs((coordinates.l() and 0xffffffffL).toInt()))
            // Half the larger dimension plus 40; with maxDimension 100 the radius is 90.
            val radius = maxDimension / 2.0f + 40.0f
            val pulseSpec = AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(2000, 2, Easings.standard), RepeatMode.Restart, 4)
            composerImpl.startReplaceableGroup(1157296644)
            val offsetChanged = composerImpl.changed(target)
            var offsetValue = composerImpl.rememberedValue()
            if (offsetChanged || offsetValue === empty) {
                val zeroOffset = com.google.common.reflect.d_2.b(0.0f, 0.0f)
                offsetValue = RuntimeUpdates.mutableStateOf(Offset(zeroOffset))
                composerImpl.updateRememberedValue(offsetValue)
            }
            composerImpl.end(false)
            val outerOffsetState = offsetValue as MutableState
            composerImpl.startReplaceableGroup(1157296644)
            val radiusChanged = composerImpl.changed(target)
            var radiusValue = composerImpl.rememberedValue()
            if (radiusChanged || radiusValue === empty) {
                radiusValue = MutableFloatState(0.0f)
                composerImpl.updateRememberedValue(radiusValue)
            }
            composerImpl.end(false)
            val outerRadiusState = radiusValue as MutableFloatState
            composerImpl.startReplaceableGroup(-492369756)
            var outerAlphaValue = composerImpl.rememberedValue()
            if (outerAlphaValue === empty) {
                // Starts at 0.6 and is created only on first composition, since this group checks
                // no key.
                outerAlphaValue = AnimationSpecs.animatable(0.6f)
                composerImpl.updateRememberedValue(outerAlphaValue)
            }
            composerImpl.end(false)
            val outerAlpha = outerAlphaValue as Animatable
            composerImpl.startReplaceableGroup(1157296644)
            val targetAlphaChanged = composerImpl.changed(target)
            var targetAlphaValue = composerImpl.rememberedValue()
            if (targetAlphaChanged || targetAlphaValue === empty) {
                targetAlphaValue = AnimationSpecs.animatable(0.0f)
                composerImpl.updateRememberedValue(targetAlphaValue)
            }
            composerImpl.end(false)
            val targetAlpha = targetAlphaValue as Animatable
            composerImpl.startReplaceableGroup(1157296644)
            val pulseChanged = composerImpl.changed(target)
            var pulseValue = composerImpl.rememberedValue()
            if (pulseChanged || pulseValue === empty) {
                // Two independent pulse animatables, each driven by its own effect below.
                pulseValue = listOf(AnimationSpecs.animatable(0.0f), AnimationSpecs.animatable(0.0f))
                composerImpl.updateRememberedValue(pulseValue)
            }
            composerImpl.end(false)
            val pulseAnimatables = pulseValue as List<Animatable>
            // The outer and target alpha effects restart only when the target changes.
            RuntimeUpdates.launchedEffect(composerImpl, target, OuterAlphaEffect(outerAlpha, null))
            RuntimeUpdates.launchedEffect(composerImpl, target, TargetAlphaEffect(targetAlpha, target, null))
            val dismissed = dismissedState.getValue() as Boolean
            // Keyed on the dismissed flag, so flipping it starts the dismiss effect, which
            // receives the completion handler and both alpha animatables.
            RuntimeUpdates.launchedEffect(composerImpl, dismissed, DismissEffect(completionHandler, dismissedState, targetAlpha, outerAlpha, null))
            composerImpl.startReplaceableGroup(-1158924929)
            // Each pulse effect is keyed on its own animatable and receives its index, so the
            // effect can tell the two pulses apart.
            pulseAnimatables.forEachIndexed { index, animatable ->
                RuntimeUpdates.launchedEffect(composerImpl, animatable, PulseEffect(index, animatable, pulseSpec, null))
            }
            composerImpl.end(false)
            // Current pulse values are read once per composition and passed as plain floats to the
            // drawer.
            val pulseValues = pulseAnimatables.map { (it.getValue() as Number).toFloat() }
            // The whole target box fades with the target alpha.
            val alphaModifier = AlphaModifiers.alpha(ModifierCompanion.INSTANCE, (targetAlpha.getValue() as Number).toFloat())
            composerImpl.startReplaceableGroup(733328855)
            val measurePolicy = BoxLayouts.rememberMeasurePolicy(Alignments.topStart, composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentCompositionLocalMap()
            val nodeFactory = androidx.compose.ui.node.i_2.b
            val skippableContent = androidx.compose.ui.layout.r_2(alphaModifier, 0)
            val content = ComposableLambda(-1586257396, skippableContent, true)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            RuntimeUpdates.set(composerImpl, measurePolicy, androidx.compose.ui.node.i_2.g)
            RuntimeUpdates.set(composerImpl, locals, androidx.compose.ui.node.i_2.f)
            val setKeyHash = androidx.compose.ui.node.i_2.j
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash)
                composerImpl.apply(keyHash, setKeyHash)
            }
            content.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            composerImpl.startReplaceableGroup(-1825346802)
            val fillModifier = androidx.compose.foundation.layout.c_2.c
            composerImpl.startReplaceableGroup(511388516)
            // Both changed calls run every time because of the non-short-circuit or; a new bounds
            // or dismissed state rebuilds the tap handler.
            val tapKeysChanged = composerImpl.changed(bounds) or composerImpl.changed(dismissedState)
            var tapHandler = composerImpl.rememberedValue()
            if (tapKeysChanged || tapHandler === empty) {
                tapHandler = TapHandler(bounds, dismissedState, null)
                composerImpl.updateRememberedValue(tapHandler)
            }
            composerImpl.end(false)
            var canvasModifier = androidx.compose.ui.input.pointer.s_2.a(fillModifier, target, tapHandler as Function2<Any?, Any?, Any?>)
            // Only when clickable is a click handler added; it is remembered under the dismissed
            // state and built from that state.
            if (clickable) {
                composerImpl.startReplaceableGroup(-492369756)
                var interactionValue = composerImpl.rememberedValue()
                // The interaction source is created once and kept across recompositions,
                // independent of the target.
                if (interactionValue === empty) {
                    interactionValue = MutableInteractionSource()
                    composerImpl.updateRememberedValue(interactionValue)
                }
                composerImpl.end(false)
                val interactionSource = interactionValue as MutableInteractionSource
                composerImpl.startReplaceableGroup(1157296644)
                val dismissChanged = composerImpl.changed(dismissedState)
                var onClick = composerImpl.rememberedValue()
                if (dismissChanged || onClick === empty) {
                    onClick = StateToggle(dismissedState, 1)
                    composerImpl.updateRememberedValue(onClick)
                }
                composerImpl.end(false)
                canvasModifier = androidx.compose.foundation.a_2.d(canvasModifier, interactionSource, null, false, null, onClick as () -> Unit, 28)
            }
            composerImpl.end(false)
            // Draws the target, pulses and outer circle with the measured bounds, radius and both
            // outer states, behind the text box added below.
            androidx.camera.core.c_2.a(androidx.compose.ui.graphics.a_2.b(canvasModifier, 0.99f, 0.0f, 0.0f, null, false, 131067),
                TargetDrawer(target, outerAlpha, pulseValues, radius, bounds, outerOffsetState, outerRadiusState, maxDimension), composerImpl, 0)
            // The text layout callback is rebuilt whenever the bounds, the outer offset, the outer
            // radius or the radius changes.
            val keys = arrayOf<Any?>(bounds, outerOffsetState, outerRadiusState, radius)
            composerImpl.startReplaceableGroup(-568225417)
            var anyChanged = false
            for (i in 0 until 4) {
                anyChanged = anyChanged or composerImpl.changed(keys[i])
            }
            var textCallback = composerImpl.rememberedValue()
            if (anyChanged || textCallback === empty) {
                textCallback = LayoutCallback(bounds, radius, outerOffsetState, outerRadiusState)
                composerImpl.updateRememberedValue(textCallback)
            }
            composerImpl.end(false)
            // Passes the same bounds and radius used for drawing, so the text is placed against
            // the highlighted target.
            ShowcaseTextBox(target, bounds, radius, textCallback as (Any?) -> Unit, composerImpl, 8)
            composerImpl.end(false)
            composerImpl.end(true)
            composerImpl.end(false)
            composerImpl.end(false)
            // The restart block keeps target, clickable and the completion handler so this content
            // can recompose alone.
            val scope = composerImpl.endRestartGroup() ?: return
            scope.block = ShowcaseRestart(target, clickable, completionHandler, changed, 0)
        }

        // Shows the current target of the showcase, if any.
        @JvmStatic
        fun Showcase(state: ShowcaseState, clickable: Boolean, onShowCaseCompleted: () -> Unit, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1001308932)
            // Reading the index state ties this composable to it, so a change in currentIndex can
            // trigger recomposition here.
            val index = state.currentIndex.getIntValue()
            val target = state.targets.get(index) as ShowcaseTarget?
            if (target != null) {
                androidx.camera.core.c_2.b(ComposableLambdas.composableLambda(composerImpl, -1359156972, ShowcaseContent(target, clickable, changed, state, onShowCaseCompleted)), composerImpl, 6)
            }
            val scope = composerImpl.endRestartGroup() ?: return
            scope.block = ShowcaseRestart(state, clickable, onShowCaseCompleted, changed, 1)
        }

        @JvmStatic
        fun Spacer(composer: Composer, modifier: Modifier) {
            // Emits one leaf layout node with the spacer measure policy, with no children and no
            // restart group of its own.
            val measurePolicy = SpacerMeasurePolicy.INSTANCE
            val composerImpl = composer as ComposerImpl
            val keyHash = composerImpl.compoundKeyHash
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val locals = composerImpl.currentCompositionLocalMap()
            val nodeFactory = androidx.compose.ui.node.i_2.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            RuntimeUpdates.set(composer, measurePolicy, androidx.compose.ui.node.i_2.g)
            RuntimeUpdates.set(composer, locals, androidx.compose.ui.node.i_2.f)
            RuntimeUpdates.set(composer, materialized, androidx.compose.ui.node.i_2.d)
            val setKeyHash = androidx.compose.ui.node.i_2.j
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash)
                composerImpl.apply(keyHash, setKeyHash)
            }
            // Closes the node opened by startReusableNode.
            composerImpl.end(true)
        }

        @JvmStatic
        fun concatWithColon(a: String, b: String?): String {
            // A null b returns a alone; for example ("Error", "timeout") gives "Error: timeout".
            return b?.let { a + ": " + it } ?: a
        }

        @JvmStatic
        fun quoteAndTruncate(s: String?): String {
            // Up to 500 chars pass whole inside quotes. A longer string keeps its first and last
            // 500 chars joined by "]...[", so a 1200-char string drops chars 500 to 699.
            val maxSubstrLength = 500
            val truncatedString =
                s ?: return "[N/A]"
            if (truncatedString.length > maxSubstrLength) {
                val left = truncatedString.substring(0, maxSubstrLength)
                val right = truncatedString.substring(truncatedString.length - maxSubstrLength)
                return StringConcat.wrap("\"", left + "]...[" + right, "\"")
            }
            return StringConcat.wrap("\"", truncatedString, "\"")
        }

        @JvmStatic
        fun appendPlaceholders(length: Int, sb: StringBuilder) { for (i in 0..<length) { sb.append("?"); if (i < length - 1) { sb.append(",") } } }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun awaitTaskResult(task: Task): Any? {
            // Blocks the calling thread on a latch, so the main thread and the thread named in the
            // check below are refused.
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            val myLooper = android.os.Looper.myLooper()
            check(myLooper?.thread?.name != "GoogleApiHandler") { "Must not be called on GoogleApiHandler thread." }
            Preconditions.checkNotNull(task, "Task must not be null")
            // A task that is already complete returns at once without registering any listeners.
            if (task.isComplete()) { return getTaskResult(task) }
            val listener = LatchListener(21)
            val executor = TaskExecutors.immediate
            // The same latch listener is added for success, failure and cancellation, on the
            // immediate executor, so any outcome releases the latch.
            task.addOnSuccessListener(executor, listener)
            task.addOnFailureListener(executor, listener)
            task.listenerQueue.add(CanceledListenerEntry(executor, listener as OnCanceledListener))
            // flushIfComplete is called after all three registrations; the latch wait below
            // depends on one of them firing.
            task.flushIfComplete()
            (listener.latch as CountDownLatch).await()
            // Once released, the outcome is turned into a result or an exception by getTaskResult.
            return getTaskResult(task)
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitTaskResultWithTimeout(task: Task, timeout: Long, timeUnit: TimeUnit): Any? {
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            val looper = android.os.Looper.myLooper()
            check(looper?.thread?.name != "GoogleApiHandler") { "Must not be called on GoogleApiHandler thread." }
            Preconditions.checkNotNull(task, "Task must not be null")
            Preconditions.checkNotNull(timeUnit, "TimeUnit must not be null")
            if (task.isComplete()) { return getTaskResult(task) }
            val listener = LatchListener(21)
            val executor = TaskExecutors.immediate
            task.addOnSuccessListener(executor, listener)
            task.addOnFailureListener(executor, listener)
            task.listenerQueue.add(CanceledListenerEntry(executor, listener as OnCanceledListener))
            task.flushIfComplete()
            // await returns false when the time runs out before any listener fires, and that
            // becomes a TimeoutException.
            if (!(listener.latch as CountDownLatch).await(timeout, timeUnit)) {
                throw TimeoutException("Timed out waiting for Task")
            }
            return getTaskResult(task)
        }

        @JvmStatic
        fun createAppIndexingRequest(tree: String, accessToken: AccessToken, appId: String): GraphRequest {
            // The endpoint is the app id followed by "/app_indexing", formatted with the US
            // locale.
            val endpoint = String.format(Locale.US, "%s/app_indexing", appId)
            val request = GraphRequests.newPostRequest(accessToken, endpoint, null, null)
            var requestParameters = request.parameters
            // The request may start without parameters, so a fresh bundle is made, filled, and set
            // back on the request.
            if (requestParameters == null) {
                requestParameters = Bundle()
            }
            requestParameters.putString("tree", tree)
            val context: Context = SdkContext.getApplicationContext()
            var versionString: String
            try {
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                // If the package info cannot be read, the version is sent as an empty string.
                versionString = info.versionName
            } catch (ignored: PackageManager.NameNotFoundException) {
                versionString = ""
            }

            requestParameters.putString("app_version", versionString)
            requestParameters.putString("platform", "android")
            requestParameters.putString("request_type", "app_indexing")
            val deviceSessionId = DeviceSession.getSessionId()
            requestParameters.putString("device_session_id", deviceSessionId)
            request.parameters = requestParameters
            // The request is returned unsent; the caller decides when to execute it.
            request.setCallback(RequestCallback(2))
            return request
        }

        @JvmStatic
        fun submitTask(executor: Executor, callable: Callable<*>?): Task {
            // The task is returned at once; the work handed to the executor is built from that
            // task and the callable.
            Preconditions.checkNotNull(executor, "Executor must not be null"); val task = Task(); executor.execute(com.google.common.util.concurrent.d_2(5, task, callable)); return task
        }

        @JvmStatic
        fun checkScrollableConstraints(constraints: Long, orientation: Orientation) {
            // Only the axis that scrolls is checked. An unbounded max on that axis, marked by
            // Int.MAX_VALUE, throws with the matching message.
            if (orientation == Orientation.Vertical) {
                if (Constraints.maxHeight(constraints) == Int.MAX_VALUE) {
                    ScrollErrors.throwIllegalState(
                        "Vertically scrollable component was measured with an infinity maximum height " +
                            "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                            "like LazyColumn and Column(Modifier.verticalScroll()). " +
                            "If you want to add a header before the list of items please add a header as a " +
                            "separate item() before the main items() inside the LazyColumn scope. " +
                            "There could be other reasons for this to happen: your ComposeView was " +
                            "added into a LinearLayout with some weight, you applied " +
                            "Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                            "Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                    )
                }
            } else {
                if (Constraints.maxWidth(constraints) == Int.MAX_VALUE) {
                    ScrollErrors.throwIllegalState(
                        "Horizontally scrollable component was measured with an infinity maximum width " +
                            "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                            "like LazyRow and Row(Modifier.horizontalScroll()). " +
                            "If you want to add a header before the list of items please add a header as a " +
                            "separate item() before the main items() inside the LazyRow scope. " +
                            "There could be other reasons for this to happen: your ComposeView was " +
                            "added into a LinearLayout with some weight, you applied " +
                            "Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                            "Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                    )
                }
            }
        }

        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // On API 28 and above the platform creates an async handler directly.
            if (Build.VERSION.SDK_INT >= 28) {
                return Api28Impl.createAsync(looper)
            } else {
                try {
                    // Below API 28, the Handler(Looper, Callback, boolean) constructor is called
                    // through reflection with a null callback and async set to true.
                    val constructor: Constructor<Handler> =
                        Handler::class.java.getDeclaredConstructor(
                            *arrayOf<Class<*>>(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType!!)
                        )
                    return constructor.newInstance(looper, null, true)
                } catch (e: IllegalAccessException) {
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                } catch (e: InstantiationException) {
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                } catch (e: NoSuchMethodException) {
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                } catch (e: InvocationTargetException) {
                    // Errors thrown inside the constructor are rethrown unwrapped when they are
                    // runtime exceptions or Errors, and are wrapped otherwise.
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    if (cause is Error) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                // Reached after a logged reflection failure; this plain handler is not
                // asynchronous.
                return Handler(looper)
            }
        }

        @JvmStatic
        fun createFailedTask(e: Exception?): Task { val task = Task(); task.setException(e); return task }

        @JvmStatic
        fun createCompletedTask(o: Any?): Task { val task = Task(); task.setResult(o); return task }

        @JvmStatic
        fun getCaptureImageUri(activity: Activity): Uri? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // for API >= 29 we save in the external files dir and use file provider
                val outputFile = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                return try {
                    // The authority is the package name plus ".cropper.fileprovider", so the
                    // manifest's provider must declare exactly that authority.
                    FileProvider.getUriForFile(
                        activity,
                        "${activity.packageName}.cropper.fileprovider",
                        File(outputFile!!.path, "pickImageResult.jpeg")
                    )
                } catch (e: Exception) {
                    // If the provider cannot produce a Uri, a plain file Uri for the same file is
                    // returned.
                    Uri.fromFile(File(outputFile!!.path, "pickImageResult.jpeg"))
                }
            }
            // for API < 29 we can save in external storage
            val outputFile = activity.externalCacheDir
            // Below API 29 the file goes in the external cache dir and is exposed with a plain
            // file Uri.
            return Uri.fromFile(File(outputFile!!.path, "pickImageResult.jpeg"))
        }
    }
}
