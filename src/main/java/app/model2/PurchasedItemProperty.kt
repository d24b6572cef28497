package app.model2

data class PurchasedItemProperty(
    val uuid: String,
    val purchasedItemUuid: String,
    val groupCode: Int,
    val groupSortOrder: Int,
    val groupName: String,
    val keyCode: Int,
    val keySortOrder: Int,
    val keyName: String,
    val value: String,
) : Comparable<PurchasedItemProperty> {

    /**
     * Orders by group, then key within group, then keyName; example: (1,2) sorts before (2,0).
     */
    override fun compareTo(other: PurchasedItemProperty): Int {
        return compareValuesBy(this, other, { it.groupSortOrder }, { it.keySortOrder }, { it.keyName })
    }
}
