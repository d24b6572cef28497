package companions

/**
 * The type of the Material change-password fragment's companion, as its click listener
 * (app.changepassword.MaterialChangePasswordClickListener) names it.
 */
interface FragmentCompanion
