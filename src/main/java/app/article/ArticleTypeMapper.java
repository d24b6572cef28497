/*
 * Maps each ArticleType ordinal to a switch case number: GENERAL to 1, FEATURED to 2, and every
 * other ordinal stays 0. A constant absent at runtime raises NoSuchFieldError, which is swallowed.
 */
package app.article;

import nu.veldezo.event_core.data.model.ArticleType;

public abstract class ArticleTypeMapper {

    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ArticleType;

    static {
        int[] iArr = new int[ArticleType.values().length];
        try {
            iArr[ArticleType.GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ArticleType.FEATURED.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$ArticleType = iArr;
    }
}
