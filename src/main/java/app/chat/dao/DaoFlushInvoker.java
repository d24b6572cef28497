package app.chat.dao;

import collections.LookupMap;
import kotlin.jvm.functions.Function1;
import lang.VoidValue;

/**
 * Routes a batch load to the ShopProductDao: kind 0 loads properties, any other kind loads items.
 */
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
        LookupMap map = (LookupMap) obj;
        switch (kind) {
            case 0:
                dao.loadPropertiesInto(map);
                return VoidValue.INSTANCE;
            default:
                dao.loadItemsInto(map);
                return VoidValue.INSTANCE;
        }
    }
}
