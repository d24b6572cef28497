package app.locals

/** Per-thread value whose first value on each thread is chosen by kind (10: a java.util.Random). */
class RegisterFragmentCompanion(@JvmField val kind: Int) : ThreadLocal<Any?>() {
    override fun initialValue(): Any? = when (kind) {
        10 -> java.util.Random()
        else -> null
    }
}
