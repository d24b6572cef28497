package app.extras

/** Map of extra values handed along with a request, keyed by any key. */
abstract class Extras {
    @JvmField
    val map: MutableMap<Any?, Any?> = LinkedHashMap()

    operator fun get(key: Any?): Any? = map[key]

    /** Extras with no entries. */
    object Empty : Extras()
}
