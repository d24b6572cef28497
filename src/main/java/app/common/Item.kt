package app.common

/** A list item that is told apart from the others by its id. */
interface Item {
    val id: Long
}
