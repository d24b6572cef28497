package app.event.model

import android.support.v4.media.session.b_2

/**
 * One product the store offers, as the subscribe screen lists it: the store's product id, whether
 * it is a one-time product or a subscription, and its name, description and formatted price.
 */
data class PurchaseOption(
    val id: String,
    val type: b_2,
    val title: String,
    val description: String,
    val price: String,
)
