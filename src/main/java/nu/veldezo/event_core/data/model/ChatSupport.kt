package nu.veldezo.event_core.data.model

/**
 * Timeline update "chat_support": a fixed entry that opens the support chat; it has no fields.
 */
object ChatSupport : ListUpdate
