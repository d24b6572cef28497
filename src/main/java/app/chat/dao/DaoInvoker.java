package app.chat.dao;

import collections.LookupMap;
import kotlin.jvm.functions.Function1;
import lang.VoidValue;

/**
 * Routes a batch load to one of three dao loaders chosen by kind; any kind other than 0 or 1 loads
 * collections.
 */
public final class DaoInvoker implements Function1 {
    public final int kind;
    public final PurchasedItemCollectionDao dao;

    public DaoInvoker(PurchasedItemCollectionDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    /**
     * The argument must be a LookupMap; other types throw ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        LookupMap map = (LookupMap) obj;
        switch (kind) {
            case 0:
                dao.loadItemsInto(map);
                return VoidValue.INSTANCE;
            case 1:
                dao.loadPropertiesInto(map);
                return VoidValue.INSTANCE;
            default:
                dao.loadCollectionsInto(map);
                return VoidValue.INSTANCE;
        }
    }
}
