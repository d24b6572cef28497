package app.main

/**
 * The start view model's callback slot of kind [kind] ([StartupViewModel.startupCallback]); no
 * code reads it.
 */
class StartupCallback(val kind: Int)
