package app.chat3


import app.model2.ShopProductProperty
import app.model2.ShopProduct

/**
 * A shop product with its properties; the product must be assigned before equals, hashCode or
 * toString.
 */
class ShopProductFull {
    lateinit var shopProduct: ShopProduct
    var properties: MutableList<ShopProductProperty> = mutableListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, which keeps equality symmetric if subclasses
        // appear.
        if (javaClass != other?.javaClass) return false

        other as ShopProductFull

        if (shopProduct != other.shopProduct) return false
        // The property lists must match in order and size.
        if (properties != other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shopProduct.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShopProductFull(shopProduct=$shopProduct, properties=$properties)"
    }
}
