package stubs.servers.events

import com.squareup.moshi.Moshi
import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * JSON for the event REST API stand-in: requests and the seed file are read into plain maps and
 * lists with Moshi; answers are written from maps and lists in the key order they were built in
 * (the paged lists need "meta" first). Whole numbers are written without a fraction, date-times as
 * ISO-8601 with offset, durations as milliseconds, as the app's Moshi adapters read them.
 */
internal object Json {
    private val anyAdapter = Moshi.Builder().build().adapter(Any::class.java)

    fun parse(text: String): Any? = if (text.isBlank()) null else anyAdapter.fromJson(text)

    @Suppress("UNCHECKED_CAST")
    fun parseObject(text: String): Map<String, Any?> = (parse(text) as? Map<String, Any?>) ?: emptyMap()

    fun write(value: Any?): String = StringBuilder().also { append(it, value) }.toString()

    private fun append(out: StringBuilder, value: Any?) {
        when (value) {
            null -> out.append("null")
            is String -> quote(out, value)
            is Boolean -> out.append(value)
            is Double, is Float -> {
                val d = (value as Number).toDouble()
                if (d == Math.rint(d) && !d.isInfinite() && Math.abs(d) < 1e15) out.append(d.toLong()) else out.append(d)
            }
            is Number -> out.append(value.toLong())
            is OffsetDateTime -> quote(out, date(value))
            is Duration -> out.append(value.toMillis())
            is Map<*, *> -> {
                out.append('{')
                var first = true
                for ((k, v) in value) {
                    if (!first) out.append(',')
                    first = false
                    quote(out, k.toString())
                    out.append(':')
                    append(out, v)
                }
                out.append('}')
            }
            is Iterable<*> -> {
                out.append('[')
                var first = true
                for (v in value) {
                    if (!first) out.append(',')
                    first = false
                    append(out, v)
                }
                out.append(']')
            }
            else -> quote(out, value.toString())
        }
    }

    private fun quote(out: StringBuilder, s: String) {
        out.append('"')
        for (c in s) {
            when {
                c == '"' -> out.append("\\\"")
                c == '\\' -> out.append("\\\\")
                c == '\n' -> out.append("\\n")
                c == '\r' -> out.append("\\r")
                c == '\t' -> out.append("\\t")
                c < ' ' -> out.append(String.format("\\u%04x", c.code))
                else -> out.append(c)
            }
        }
        out.append('"')
    }

    fun date(value: OffsetDateTime): String = value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    fun parseDate(value: String): OffsetDateTime = OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    fun utc(value: OffsetDateTime): OffsetDateTime = value.withOffsetSameInstant(ZoneOffset.UTC)
}

/** Reading helpers over the parsed seed and request maps. */
@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.obj(key: String): Map<String, Any?>? = this[key] as? Map<String, Any?>

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.objs(key: String): List<Map<String, Any?>> =
    (this[key] as? List<Any?>)?.filterIsInstance<Map<String, Any?>>() ?: emptyList()

internal fun Map<String, Any?>.str(key: String): String? = this[key]?.let { if (it is Double) Json.write(it) else it.toString() }

internal fun Map<String, Any?>.long(key: String): Long? = when (val v = this[key]) {
    is Number -> v.toLong()
    is String -> v.toLongOrNull()
    else -> null
}

internal fun Map<String, Any?>.dbl(key: String): Double? = when (val v = this[key]) {
    is Number -> v.toDouble()
    is String -> v.toDoubleOrNull()
    else -> null
}

internal fun Map<String, Any?>.bool(key: String): Boolean? = when (val v = this[key]) {
    is Boolean -> v
    is String -> v.toBooleanStrictOrNull()
    is Number -> v.toInt() != 0
    else -> null
}

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.strings(key: String): List<String> = when (val v = this[key]) {
    is List<*> -> v.filterNotNull().map { if (it is Double) Json.write(it) else it.toString() }
    is String -> v.split(',').map { it.trim() }.filter { it.isNotEmpty() }
    null -> emptyList()
    else -> listOf(Json.write(v))
}
