/*
 * Builds, once at class load, a table indexed by ArticleType ordinal that gives GENERAL case 1 and
 * FEATURED case 2, so a switch on ArticleType can branch by number.
 */
package app.data.dao;

import nu.veldezo.event_core.data.model.ArticleType;

public abstract class ArticleEnumMaps {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ArticleType;

    static {
        int[] articleTypeMap = new int[ArticleType.values().length];
        // Each entry has its own try, so a constant missing at runtime leaves its slot at 0
        // instead of stopping class initialization.
        try {
            articleTypeMap[ArticleType.GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            articleTypeMap[ArticleType.FEATURED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$ArticleType = articleTypeMap;
    }
}
