/*
 * Defines a subclass of b_2 that declares no fields and has one shared PRODUCT instance. Every
 * ProductItem equals any other, all share one fixed hash code, and each prints as "Product".
 */
package app.event.model;

import android.support.v4.media.session.b_2;

public final class ProductItem extends b_2 {
    public static final ProductItem PRODUCT;

    static {
        ProductItem productItem = new ProductItem();
        PRODUCT = productItem;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof ProductItem;
    }

    @Override
    public final int hashCode() {
        return -1964527821;
    }

    @Override
    public final String toString() {
        return "Product";
    }
}
