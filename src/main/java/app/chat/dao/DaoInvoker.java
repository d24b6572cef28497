/*
 * Adapts one PurchasedItemCollectionDao loader to a one-argument Kotlin function over an ArrayMap,
 * chosen by kind: 0 calls loadItemsInto, 1 calls loadPropertiesInto, and any other value calls
 * loadCollectionsInto. The function always returns Unit and does nothing else with the map.
 */
package app.chat.dao;

import androidx.collection.ArrayMap;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DaoInvoker implements Function1 {
    public final int kind;
    public final PurchasedItemCollectionDao dao;

    public DaoInvoker(PurchasedItemCollectionDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    /**
     * The argument must be an ArrayMap; other types throw ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        ArrayMap map = (ArrayMap) obj;
        switch (kind) {
            case 0:
                dao.loadItemsInto(map);
                return Unit.INSTANCE;
            case 1:
                dao.loadPropertiesInto(map);
                return Unit.INSTANCE;
            // Values above 1 and negative values all land here.
            default:
                dao.loadCollectionsInto(map);
                return Unit.INSTANCE;
        }
    }
}
