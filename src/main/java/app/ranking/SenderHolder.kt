package app.ranking

import app.analytics.event.Analytics

/** Gives view models access to the analytics [sender]; [kind] does not change what is stored. */
class SenderHolder(val sender: Analytics, kind: Int)
