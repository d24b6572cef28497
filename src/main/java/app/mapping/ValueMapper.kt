package app.mapping

import nu.veldezo.event_core.data.model.Profile

/**
 * The value mappers R8 merged into one class; [id] picks the case. The profile setup cases read
 * the profile held by the view model's trigger.
 */
class ValueMapper(private val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (id) {
        // The profile itself.
        13 -> value as Profile?
        // The profile's first name.
        14 -> (value as Profile?)?.firstName
        // Whether the profile is visible to others, i.e. not private.
        15 -> (value as Profile?)?.let { !it.isPrivate }
        else -> throw IllegalArgumentException("Unknown mapper $id")
    }
}
