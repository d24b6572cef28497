package nu.veldezo.sportid.register

/**
 * The texts the register screen shows for errors the account service reports (provided through
 * Koin).
 */
data class RegisterConfig(
    val apiErrorDateOfBirthText: String? = null,
    val apiErrorAgeText: String? = null,
)
