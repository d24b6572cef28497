package app.profile

import nu.veldezo.event_core.data.model.Profile

/**
 * The value mappers bound to an owner (a view model) that R8 merged into one class; [id] picks
 * the case.
 */
class BoundValueMapper(private val id: Int, private val owner: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (id) {
        // The profile setup image: the avatar of the trigger's profile.
        3 -> (value as Profile?)?.avatarUrl
        else -> throw IllegalArgumentException("Unknown mapper $id for ${owner.javaClass.simpleName}")
    }
}
