// Left out of the build (README): members nothing in the build calls that need R8-renamed library internals (gms measurement, Facebook SDK, okio, ktor, kotlin-reflect) or classes no served library has

package app.ui.util2

import buffers.ByteSource
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.zzbl
import common.BackButtonHeader
import app.chart.CompareParticipantItems
import compare.CompareStatRow
import coroutines.CoroutineStarter
import files.FilePath
import files.FileStore
import io.Closeables
import keys.SignatureKey
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.builtIns
import logging.SdkLogger
import markers.MarkerStore
import observers.ViewObserver
import sdk.SdkContext
import sequences.GeneratorIterator
import state.StateHolder
import transition.ViewLayoutSuppression
import vector.VectorCache
import views.ViewRoots
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.model2.ChatMessage
import com.bumptech.glide.Glide
import com.facebook.LoggingBehavior
import com.facebook.appevents.cloudbridge.SettingsAPIFields
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import databinding.ChatMessageImageBinding
import app.model2.ImageKey
import imaging.ImageTransformation
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import event.model.CornerType
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.util.CornerTransform
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

@JvmField
var vectorCache: VectorCache? = null

fun StateHolder.resetState() {
    setState(null, false)
}

@Composable
fun ShowFinishSummary(onBackButtonClick: () -> Unit, items: ArrayList<*>?) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background, RectangleShape)
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        BackButtonHeader(null, "Compare to event", onBackButtonClick)
        Spacer(Modifier.padding(24.dp))
        CompareParticipantItems(null)
        Spacer(Modifier.padding(24.dp))
        CompareStatRow(title = "Finish time")
        Spacer(Modifier.padding(24.dp))
        CompareStatRow(title = "Average speed")
        Spacer(Modifier.padding(24.dp))
        CompareStatRow(title = "Fastest split")
        Spacer(Modifier.padding(24.dp))
        CompareStatRow(title = "Followers")
    }
}

/**
 * C3 maps to null and B3 to the empty string. Null results are left out of lists and maps, so a
 * converted list can be shorter than its source and a map can lack keys.
 */
fun toJavaValue(value: n_2): Any? {
    if (n_2.C3 == value) {
        return null
    }
    if (n_2.B3 == value) {
        return ""
    }
    if (value is k_2) {
        return toJavaMap(value)
    }
    if (value is d_2) {
        val list = ArrayList<Any>()
        var index = 0
        while (index < value.z()) {
            if (index >= value.z()) {
                throw NoSuchElementException("Out of bounds index: $index")
            }
            val item = toJavaValue(value.A(index))
            index++
            if (item != null) {
                list.add(item)
            }
        }
        return list
    }
    // A value whose number is NaN falls back to d() instead.
    if (!value.b().isNaN()) {
        return value.b()
    }
    return value.d()
}

fun toJavaMap(value: k_2): HashMap<String, Any> {
    val map = HashMap<String, Any>()
    for (key in ArrayList(value.a.keys)) {
        val item = toJavaValue(value.t(key))
        if (item != null) {
            map[key] = item
        }
    }
    return map
}

fun isNonNegativeInteger(value: n_2?): Boolean {
    if (value == null) {
        return false
    }
    val number = value.b()
    // Accepts only whole, non-negative numbers: 3.0 is true, 3.5 and -1.0 are false, and null or
    // NaN is false.
    return !number.isNaN() && number >= 0.0 && number == Math.floor(number)
}

fun strictEquals(first: n_2, second: n_2): Boolean {
    // Values of different classes are never equal. For g_2, a NaN on either side makes the result
    // false.
    if (first.javaClass != second.javaClass) {
        return false
    }
    if (first is r_2 || first is l_2) {
        return true
    }
    if (first is g_2) {
        if (!first.b().isNaN() && !second.b().isNaN()) {
            return first.b().equals(second.b())
        }
        return false
    }
    if (first is q_2) {
        return first.d() == second.d()
    }
    if (first is e_2) {
        return first.p() == second.p()
    }
    return first === second
}

fun createFileIfMissing(fileStore: FileStore, path: FilePath) {
    if (!fileStore.exists(path)) {
        Closeables.closeQuietly(fileStore.openSink(path, false))
    }
}

fun deleteContents(fileStore: FileStore, directory: FilePath) {
    // A missing directory is treated as already empty. The directory itself is never deleted, only
    // its contents.
    val children = try {
        fileStore.list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    // Keep deleting after a failure and report the first error at the end.
    var exception: IOException? = null
    for (child in children) {
        try {
            // Subdirectories are emptied before they are deleted.
            if (fileStore.metadata(child).isDirectory) {
                deleteContents(fileStore, child)
            }
            fileStore.delete(child)
        } catch (e: IOException) {
            if (exception == null) {
                exception = e
            }
        }
    }
    if (exception != null) {
        throw exception
    }
}

fun deleteChildrenRecursively(fileStore: FileStore, directory: FilePath) {
    val children = try {
        // A missing directory returns quietly. Subdirectories are emptied first, and the first
        // failure is rethrown after all children were tried.
        fileStore.list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var exception: IOException? = null
    for (child in children) {
        try {
            if (fileStore.metadata(child).isDirectory) {
                deleteChildrenRecursively(fileStore, child)
            }
            fileStore.delete(child)
        } catch (e: IOException) {
            if (exception == null) {
                exception = e
            }
        }
    }
    if (exception != null) {
        throw exception
    }
}

fun copyValueParameters(
    newValueParameterTypes: List<KotlinType>,
    oldValueParameters: Collection<ValueParameterDescriptor>,
    newOwner: CallableDescriptor,
): ArrayList<ValueParameterDescriptor> {
    // zip stops at the shorter list, so any extra types or old parameters are dropped.
    val pairs = newValueParameterTypes.zip(oldValueParameters)
    val result = ArrayList<ValueParameterDescriptor>(pairs.size)
    for ((newType, oldParameter) in pairs) {
        result.add(
            ValueParameterDescriptorImpl(
                newOwner,
                null,
                oldParameter.index,
                oldParameter.annotations,
                oldParameter.name,
                newType,
                oldParameter.declaresDefaultValue(),
                oldParameter.isCrossinline,
                oldParameter.isNoinline,
                if (oldParameter.varargElementType != null) newOwner.builtIns.getArrayElementType(newType) else null,
                oldParameter.source,
            )
        )
    }
    return result
}

fun buildIterator(block: suspend GeneratorIterator.() -> Unit): GeneratorIterator {
    val iterator = GeneratorIterator()
    // The iterator serves as both the receiver and the completion of the started block.
    iterator.nextStep = CoroutineStarter.createUnintercepted(block, iterator, iterator)
    return iterator
}

@Throws(EOFException::class)
fun readFully(source: ByteSource, destination: ByteArray, offset: Int, length: Int) {
    val readPosition = source.readPosition
    // Checked before anything is copied, so a short source throws without consuming bytes.
    if (source.writePosition - readPosition < length) {
        throw EOFException("Not enough bytes to read a byte array of size $length.")
    }
    val memory = source.memory
    if (memory.hasArray() && !memory.isReadOnly) {
        // The array path copies straight from the backing array at its offset. Otherwise a
        // duplicate is read, so the shared buffer's own position does not move.
        System.arraycopy(memory.array(), memory.arrayOffset() + readPosition, destination, offset, length)
    } else {
        memory.duplicate().get(destination, offset, length)
    }
    // Advances the read position by exactly the bytes copied.
    source.discard(length)
}

fun saveCloudBridgeCredentials(settings: HashMap<String, Any?>) {
    val sharedPreferences = SdkContext.getApplicationContext()
        .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0)
    if (sharedPreferences != null) {
        val datasetIdField = SettingsAPIFields.DATASETID
        val datasetId = settings[datasetIdField.rawValue]
        val urlField = SettingsAPIFields.URL
        val url = settings[urlField.rawValue]
        val accessKeyField = SettingsAPIFields.ACCESSKEY
        val accessKey = settings[accessKeyField.rawValue]
        // Nothing is written unless all three values are present. Each value is stored as its
        // toString().
        if (datasetId != null && url != null && accessKey != null) {
            val editor = sharedPreferences.edit()
            editor.putString(datasetIdField.rawValue, datasetId.toString())
            editor.putString(urlField.rawValue, url.toString())
            editor.putString(accessKeyField.rawValue, accessKey.toString())
            editor.apply()
            SdkLogger.log(
                LoggingBehavior.APP_EVENTS,
                "I4.c",
                " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                datasetId,
                url,
                "****"
            )
        }
    }
}

fun startTrackingActivity(activity: Activity) {
    val hashCode = activity.hashCode()
    var observers: HashMap<Int, ViewObserver>? = null
    if (!CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) {
        try {
            observers = ViewObserver.observers
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ViewObserver::class.java)
        }
    }
    // Observers are keyed by the activity's hashCode, and one is created on first use.
    val observer = observers!!.getOrPut(hashCode) { ViewObserver(activity) }
    if (!CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) {
        try {
            if (!CrashShieldHandler.isObjectCrashing(observer)) {
                try {
                    // getAndSet makes the listener registration and first process() run at most
                    // once until tracking is stopped.
                    if (!observer.isTracking.getAndSet(true)) {
                        val rootView = ViewRoots.getRootView(observer.activityReference.get())
                        if (rootView != null) {
                            val viewTreeObserver = rootView.viewTreeObserver
                            if (viewTreeObserver.isAlive) {
                                viewTreeObserver.addOnGlobalLayoutListener(observer)
                                observer.process()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, observer)
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ViewObserver::class.java)
        }
    }
}

fun stopTrackingActivity(activity: Activity) {
    val hashCode = activity.hashCode()
    var observers: HashMap<Int, ViewObserver>? = null
    if (!CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) {
        try {
            observers = ViewObserver.observers
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ViewObserver::class.java)
        }
    }
    // The entry is removed even when the observer was not tracking.
    val observer = observers!!.remove(hashCode)
    if (observer != null && !CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) {
        try {
            if (!CrashShieldHandler.isObjectCrashing(observer)) {
                try {
                    // Only an observer that was tracking has its listener removed, and only once.
                    if (observer.isTracking.getAndSet(false)) {
                        val rootView = ViewRoots.getRootView(observer.activityReference.get())
                        if (rootView != null) {
                            val viewTreeObserver = rootView.viewTreeObserver
                            if (viewTreeObserver.isAlive) {
                                viewTreeObserver.removeOnGlobalLayoutListener(observer)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, observer)
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ViewObserver::class.java)
        }
    }
}

fun suppressLayoutCompat(group: ViewGroup, suppress: Boolean) {
    // On API 29 and above the call is made directly. Below that, the hidden method is tried until
    // it is found missing, after which calls do nothing.
    if (Build.VERSION.SDK_INT >= 29) {
        ViewLayoutSuppression.suppressLayout(group, suppress)
        return
    }
    if (tryHiddenSuppressLayout) {
        try {
            ViewLayoutSuppression.suppressLayout(group, suppress)
            return
        } catch (e: NoSuchMethodError) {
            tryHiddenSuppressLayout = false
            return
        }
    }
}

fun incrementRuntimeCounter(store: MarkerStore) {
    val count = toInt32(store.get("runtime.counter").b() + 1.0)
    // The check runs before the store, so the saved counter never goes above 1000000 and the call
    // that would pass it throws instead.
    if (count > 1000000) {
        throw IllegalStateException("Instructions allowed exceeded")
    }
    store.put("runtime.counter", g_2(count.toDouble()))
}

fun parseCommandId(value: String?): zzbl {
    var command: zzbl? = null
    // A null or empty value is rejected as unsupported.
    if (value != null && !value.isEmpty()) {
        // A non-numeric string throws NumberFormatException here. An unknown numeric id reaches
        // the check below.
        command = zzbl.zza(value.toInt())
    }
    if (command == null) {
        throw IllegalArgumentException("Unsupported commandId $value")
    }
    return command
}
