/*
 * Adapts a ShopProductDao loader to a one-argument Kotlin function taking an ArrayMap: kind 0
 * calls loadPropertiesInto and any other kind calls loadShopProductsInto, and the result is always
 * Unit.
 */
package app.chat.dao;

import androidx.collection.ArrayMap;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DaoFlushInvoker implements Function1 {
    public final int kind;
    public final ShopProductDao dao;

    public DaoFlushInvoker(ShopProductDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // An argument that is not an ArrayMap throws ClassCastException.
        ArrayMap map = (ArrayMap) obj;
        switch (kind) {
            case 0:
                dao.loadPropertiesInto(map);
                return Unit.INSTANCE;
            default:
                dao.loadShopProductsInto(map);
                return Unit.INSTANCE;
        }
    }
}
