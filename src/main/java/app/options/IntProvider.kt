package app.options

/**
 * A clicked option's whole-number value, which MultiClickListener case 8 hands to its
 * (Int?) -> Unit target; null for an option without one.
 */
class IntProvider(val value: Int?)
