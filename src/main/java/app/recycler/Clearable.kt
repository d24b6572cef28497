package app.recycler

/** A list row that can drop what it shows (pending image loads, images) before it is reused. */
interface Clearable {
    fun clear()
}
