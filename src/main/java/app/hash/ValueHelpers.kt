/*
 * Small stateless helpers for string building, hash combining, null and cast checks, reflection
 * property references, bundle checks, image loading, logging and navigation. The file-level
 * annotations join them into one JVM facade class named ValueHelpers.
 */
@file:JvmName("ValueHelpers")
@file:JvmMultifileClass

package app.hash

import android.os.Bundle
import android.widget.ImageView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import coil.ImageLoader
import coil.request.ImageRequest
import android.content.Context
import app.logging.Log2
import kotlin.reflect.KProperty1
import app.race.ui.ContextUtils
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory

fun boxedDouble(value: Double): Double = java.lang.Double.valueOf(value)

/**
 * The iterator advances one element before the exception is returned, so the caller sees it moved.
 * On an empty iterator, next() throws NoSuchElementException instead.
 */
fun Iterator<*>.nextCastFailure(): ClassCastException {
    next()
    return ClassCastException()
}

fun Any.castFailure(): ClassCastException {
    return ClassCastException()
}

/**
 * Checks the locator argument via Intrinsics.checkNotNullParameter with paramName, then checks the looked-up instance
 * with message, so a missing service fails before it is returned.
 */
fun getRequiredService(
    locator: Context,
    paramName: String,
    type: Class<*>,
    message: String,
): Any? {
    Intrinsics.checkNotNullParameter(locator, paramName)
    // Context.getSystemService(Class) can return null for a class that is not a supported service.
    val instance = locator.getSystemService(type)
    Intrinsics.checkNotNull(instance, message)
    return instance
}

/**
 * The passed builder is mutated, so it still holds the appended text after the returned snapshot.
 */
fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: String): String {
    builder.append(type.name)
    builder.append(suffix)
    return builder.toString()
}

fun appendList(builder: StringBuilder, list: List<*>, suffix: Char): String {
    builder.append(list)
    builder.append(suffix)
    return builder.toString()
}

/**
 * The text is first, then second, then suffix: ('!', "ab", "c") gives "abc!".
 */
fun concatWithChar(suffix: Char, first: String, second: String): String {
    val builder = StringBuilder(first)
    builder.append(second)
    builder.append(suffix)
    return builder.toString()
}

fun appendBooleanWithChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun Int.concatWithInt(suffix: String): String {
    return "${this}${suffix}"
}

fun appendKotlinClass(factory: ReflectionFactory, type: Class<*>, builder: StringBuilder): String {
    builder.append(factory.getOrCreateKotlinClass(type))
    return builder.toString()
}

/**
 * This returns normally only for null; any value throws.
 */
fun requireNull(value: Any?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * The target is set before build, because the built request captures the builder's state. enqueue
 * starts the load and returns without waiting.
 */
fun ImageRequest.Builder.bindImage(imageView: ImageView, loader: ImageLoader) {
    target(imageView)
    loader.enqueue(build())
}

fun createDelegate(
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    factory: ReflectionFactory,
): KProperty1<*, *> {
    return factory.property1(PropertyReference1Impl(ownerClass, name, signature, flags))
}

/**
 * Int.hashCode is the value itself, so 7.hashCombineInt(17, 31) = (7 + 17) * 31 = 744. Overflow
 * wraps silently.
 */
fun Int.hashCombineInt(seed: Int, prime: Int): Int {
    return (hashCode() + seed) * prime
}

fun hashCombineString(seed: Int, prime: Int, value: String): Int {
    return (value.hashCode() + seed) * prime
}

fun Any.hashCombineObject(seed: Int, prime: Int): Int {
    return (this.hashCode() + seed) * prime
}

/**
 * Long.hashCode folds the high and low 32 bits. For value 1 with seed 0 and prime 31, this gives
 * 31.
 */
fun hashCombineLong(seed: Int, prime: Int, value: Long): Int {
    return (value.hashCode() + seed) * prime
}

fun hasBundleKey(bundle: Bundle, paramName: String, type: Class<*>, key: String): Boolean {
    Intrinsics.checkNotNullParameter(bundle, paramName)
    // The class loader is set before containsKey, so if the bundle unparcels its contents, custom
    // classes resolve through type's loader.
    bundle.classLoader = type.classLoader
    return bundle.containsKey(key)
}

fun concatWithLong(prefix: String, value: Long): String {
    return StringBuilder(prefix).append(value).toString()
}

fun Long.appendFormatted(suffix: String, builder: StringBuilder) {
    // The value prints as unsigned, so -1 becomes "18446744073709551615".
    builder.append(this.toULong().toString())
    builder.append(suffix)
}

fun Int.putInts(map: HashMap<String, Int>, key: String, otherValue: Int, otherKey: String) {
    map.put(key, this)
    // If otherKey equals key, this second put overwrites the first.
    map.put(otherKey, otherValue)
}

fun Int.appendAndShow(message: String, tag: String) {
    // 3.appendAndShow("count=", tag) logs "count=3".
    Log2.log(tag, "$message${this}")
}

fun Int.subscribeWithIndex(controller: NavController) {
    // The receiver is used as the action id. ActionOnlyNavDirections carries no arguments.
    ContextUtils.navigate(controller, ActionOnlyNavDirections(this))
}

fun newBuilder(first: String, second: String, third: String): StringBuilder {
    return StringBuilder(first).append(second).append(third)
}
