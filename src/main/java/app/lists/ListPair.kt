package app.lists

/**
 * The two halves of a pair once both are known to be lists (ProjectionFunction kind 16).
 */
class ListPair(val first: List<*>, val second: List<*>)
