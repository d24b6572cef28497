package app.emailvalidation

import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment

// Mode 0 yields the fragment's arguments; any other mode yields the fragment itself.
class EmailValidationArguments(
    private val fragment: EmailValidationFragment,
    private val mode: Int
) : Function0<Any> {

    /**
     * Mode 0 throws IllegalStateException when the fragment has no arguments rather than returning
     * null.
     */
    override operator fun invoke() = if (mode == 0) {
        fragment.arguments ?:
        throw IllegalStateException("Fragment ".toString() + fragment + " has null arguments")
    } else {
        fragment
    }
}
