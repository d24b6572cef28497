package app.model2

/**
 * Equality uses every field, while ordering uses only the sort keys, so two unequal properties can
 * compare as 0.
 */
data class ShopProductProperty(
        val uuid: String,
        val shopProductUuid: String,
        val groupCode: Int,
        val groupSortOrder: Int,
        val groupName: String,
        val keyCode: Int,
        val keySortOrder: Int,
        val keyName: String,
        val value: String
) : Comparable<ShopProductProperty> {
    /**
     * Sorts by group first, then key within the group; keyName breaks ties.
     */
    override fun compareTo(other: ShopProductProperty) =
            compareValuesBy(this, other, ShopProductProperty::groupSortOrder, ShopProductProperty::keySortOrder, ShopProductProperty::keyName)
}
