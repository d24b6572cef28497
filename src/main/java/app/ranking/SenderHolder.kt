package app.ranking

import analytics2.Analytics

/** Gives view models access to the analytics [sender]; [kind] does not change what is stored. */
class SenderHolder(val sender: Analytics, kind: Int) {
    /** The same sender, under the name the ranking screen's listeners use. */
    val tracker: Analytics get() = sender
}
