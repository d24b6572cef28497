package app.log

/** The log tag of the chat SDK's upload queue. */
object SyncTag {
    const val value = "QueueSync"
}
