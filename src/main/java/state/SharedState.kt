package state

/**
 * Type of AppUtils' top-level `sharedState` slot. Nothing in the app reads or writes a member of
 * it, so it declares none.
 */
class SharedState
