/*
 * Static helpers that build new arrays with one or two slots inserted or removed at an index,
 * close streams quietly, run reflective lookups and calls, convert bit flags and fields, and read
 * a Reader into a String. The reflective helpers first ask CrashShieldHandler whether AppHelpers
 * is flagged as crashing, and return null without trying if it is. Unexpected throwables are
 * passed to handleThrowable and also yield null, so callers must treat null as unavailable.
 */
package app.ui.util

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import java.io.Closeable
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object AppHelpers {

    const val MSG_WHAT_NONE = 0
    const val MSG_FLAG_NONE = 0
    const val STATE_NONE = 0
    const val MODE_NONE = 0
    const val OPTIONS_NONE = 0

    @JvmStatic
    fun insertTwoElements(size: Int, item1: Any?, item2: Any?, array: Array<Any?>): Array<Any?> {
        // The size argument is the insertion index and must be within 0..array.size, or arraycopy
        // throws; e.g. [a,b,c] with size 1 gives [a,item1,item2,b,c].
        val newArray = arrayOfNulls<Any?>(array.size + 2)
        System.arraycopy(array, 0, newArray, 0, size)
        System.arraycopy(array, size, newArray, size + 2, array.size - size)
        newArray[size] = item1
        newArray[size + 1] = item2
        return newArray
    }

    @JvmStatic
    fun removeTwoElements(size: Int, array: Array<Any?>): Array<Any?> {
        // Drops slots size and size+1, so size must be at most array.size-2; e.g. [a,b,c,d] with
        // size 1 gives [a,d].
        val newArray = arrayOfNulls<Any?>(array.size - 2)
        System.arraycopy(array, 0, newArray, 0, size)
        System.arraycopy(array, size + 2, newArray, size, array.size - size - 2)
        return newArray
    }

    @JvmStatic
    fun removeOneElement(size: Int, array: Array<Any?>): Array<Any?> {
        val len = array.size
        // Drops slot size; e.g. [a,b,c] with size 2 gives [a,b], and an empty array makes a
        // negative length and throws.
        val newArray = arrayOfNulls<Any?>(len - 1)
        System.arraycopy(array, 0, newArray, 0, size)
        System.arraycopy(array, size + 1, newArray, size, len - size - 1)
        return newArray
    }

    @JvmStatic
    fun closeQuietly(reader: Closeable) {
        // RuntimeExceptions are rethrown, while checked exceptions such as IOException from close
        // are swallowed.
        try {
            reader.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (expected: Exception) {
        }
    }

    @JvmStatic
    fun loadClassSafely(fqName: String): Class<*>? {
        if (!CrashShieldHandler.isObjectCrashing(AppHelpers::class.java)) {
            return try {
                Class.forName(fqName)
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, AppHelpers::class.java)
                null
            }
        }
        return null
    }

    @JvmStatic
    fun getDeclaredMethodSafely(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>
    ): Method? {
        if (!CrashShieldHandler.isObjectCrashing(AppHelpers::class.java)) {
            return try {
                // A NoSuchMethodException falls through to null, and other throwables reach the
                // outer handler; getDeclaredMethod sees only methods declared on clazz itself,
                // including non-public ones.
                try {
                    return clazz.getDeclaredMethod(methodName, *args)
                } catch (e: NoSuchMethodException) {
                }
                null
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, AppHelpers::class.java)
                null
            }
        }
        return null
    }

    @JvmStatic
    fun getPublicMethodSafely(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>
    ): Method? {
        if (!CrashShieldHandler.isObjectCrashing(AppHelpers::class.java)) {
            return try {
                // Unlike the declared lookup, getMethod finds only public methods, including
                // inherited ones.
                clazz.getMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                null
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, AppHelpers::class.java)
                null
            }
        }
        return null
    }

    @JvmStatic
    fun typeToIndex(type: Int): Int {
        // Maps a single-bit flag to its bit position, e.g. 64 gives 6; combined or other values,
        // such as 3, throw.
        return when (type) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            512 -> 9
            else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
        }
    }

    @JvmStatic
    fun extractBits(value: Int, shift: Int): Int {
        // Keeps five bits, so the result is 0..31; e.g. value 0x3E0 with shift 5 gives 31.
        val mask = 0x1F
        return (value shr shift) and mask
    }

    @JvmStatic
    fun invokeMethodSafely(
        clazz: Class<*>,
        obj: Any?,
        method: Method,
        vararg args: Any?
    ): Any? {
        if (CrashShieldHandler.isObjectCrashing(AppHelpers::class.java)) return null
        return try {
            // A null obj is passed through for static methods, and a wrong-typed obj makes cast
            // throw, which the outer catch reports.
            val instance = if (obj != null) clazz.cast(obj) else obj
            try {
                // Access errors and exceptions thrown by the invoked method are dropped and give
                // null.
                return method.invoke(instance, *args)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
            null
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AppHelpers::class.java)
            null
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readFully(reader: Reader): String {
        val writer = StringWriter()
        val buffer = CharArray(8192)
        var bytesRead: Int
        // read returns -1 only at end of stream, and an IOException propagates; the reader is not
        // closed.
        while (reader.read(buffer).also { bytesRead = it } >= 0) {
            writer.write(buffer, 0, bytesRead)
        }
        return writer.toString()
    }

    /**
     * Starts null, and no method in this object reads or assigns it.
     */
    @JvmField
    var mainThread: Thread? = null

}
