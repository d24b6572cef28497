package args

/**
 * The type of the Veldezo change-password fragment's companion, as its click listener
 * (app.changepassword.VeldezoChangePasswordClickListener) names it.
 */
interface ArgsKey
