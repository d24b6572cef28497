/*
 * Holds one grouped key and value property of a shop product, tied to it by shopProductUuid.
 */
package app.model2

data class ShopProductProperty(
        @JvmField val uuid: String,
        @JvmField val shopProductUuid: String,
        @JvmField val groupCode: Int,
        @JvmField val groupSortOrder: Int,
        @JvmField val groupName: String,
        @JvmField val keyCode: Int,
        @JvmField val keySortOrder: Int,
        @JvmField val keyName: String,
        @JvmField val value: String
) : Comparable<ShopProductProperty> {
    /**
     * Sorts by groupSortOrder, then keySortOrder, then keyName in case-sensitive string order;
     * uuid and value play no part, so compareTo can return 0 for unequal objects.
     */
    override fun compareTo(other: ShopProductProperty) =
            compareValuesBy(this, other, ShopProductProperty::groupSortOrder, ShopProductProperty::keySortOrder, ShopProductProperty::keyName)
}
