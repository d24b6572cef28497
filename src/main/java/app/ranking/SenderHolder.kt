package app.ranking

import analytics2.Analytics

/** Gives view models access to the analytics [sender]; [kind] does not change what is stored. */
class SenderHolder(val sender: Analytics, kind: Int)
