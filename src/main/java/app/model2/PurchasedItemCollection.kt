/*
 * Wraps only a uuid, so collections with the same uuid are equal.
 */
package app.model2

data class PurchasedItemCollection(
    @JvmField val uuid: String
)
