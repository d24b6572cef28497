package attributes

/**
 * The key of one value kept in [Attributes]; two keys are the same key only when they are the
 * same object.
 */
class Key<T>(val name: String) {
    override fun toString(): String = name
}

/**
 * Values of a session, each stored under its [Key]; a key never set reads as null.
 */
class Attributes(val sessionId: MutableMap<Key<*>, Any?> = HashMap())
