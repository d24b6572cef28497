package app.config

/**
 * Whether this build lets the user leave the event for another one: it does, its bottom
 * navigation without an active event offers the events overview and the saved events
 * ([SportFacebookConfig.setupBottomNavigation]).
 */
val SportFacebookConfig.canSwitchEvents: Boolean
    get() = true
