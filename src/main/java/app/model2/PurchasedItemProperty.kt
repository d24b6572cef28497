/*
 * Key-value property of a purchased item, grouped and ordered for display.
 */
package app.model2

data class PurchasedItemProperty(
    @JvmField val uuid: String,
    @JvmField val purchasedItemUuid: String,
    @JvmField val groupCode: Int,
    @JvmField val groupSortOrder: Int,
    @JvmField val groupName: String,
    @JvmField val keyCode: Int,
    @JvmField val keySortOrder: Int,
    @JvmField val keyName: String,
    @JvmField val value: String,
) : Comparable<PurchasedItemProperty> {

    /**
     * Ignores uuid and value, so two unequal properties with the same sort orders and keyName
     * compare as 0.
     */
    override fun compareTo(other: PurchasedItemProperty): Int {
        return compareValuesBy(this, other, { it.groupSortOrder }, { it.keySortOrder }, { it.keyName })
    }
}
