package app.chat4

/**
 * Brings the current list in line with the incoming one.
 */
fun interface ChatSyncer {
    fun sync(current: ArrayList<*>, incoming: ArrayList<*>)
}
