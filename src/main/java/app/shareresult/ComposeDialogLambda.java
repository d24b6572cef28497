/*
 * Captures the arguments of one dialog composable call so the runtime can run it again. Each
 * invoke receives the current Composer and a changed int, and it discards the changed value. It
 * forwards every captured field to b_2.b in constructor order, followed by the composer and three
 * ints derived from titleRes, messageRes and iconRes.
 */
package app.shareresult;

import android.support.v4.media.session.b_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import items.ItemProvider;
import java.util.List;
import runtime.ComposeUtils;
import runtime.Composer;

public final class ComposeDialogLambda implements Function2 {

    public final String message;

    public final String confirmLabel;

    public final String cancelLabel;

    public final String imageUrl;

    public final String actionUrl;

    public final long delayMillis;

    public final List items;

    public final List options;

    public final int titleRes;

    public final int messageRes;

    public final int iconRes;

    public final ItemProvider theme;

    public final String title;

    /**
     * Parameter order must match the order invoke forwards to b_2.b; subtitle is assigned here
     * even though its field is declared after the constructor.
     */
    public ComposeDialogLambda(ItemProvider theme, String title, String subtitle, String message,
                               String confirmLabel, String cancelLabel, String imageUrl,
                               String actionUrl, long delayMillis, List items, List options,
                               int titleRes, int messageRes, int iconRes) {
        this.theme = theme;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.confirmLabel = confirmLabel;
        this.cancelLabel = cancelLabel;
        this.imageUrl = imageUrl;
        this.actionUrl = actionUrl;
        this.delayMillis = delayMillis;
        this.items = items;
        this.options = options;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.iconRes = iconRes;
    }

    public final String subtitle;

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Number) changed).intValue();
        // The lowest bit is forced on before the helper runs; for example titleRes 4 becomes 5,
        // and 5 stays 5.
        int titleFlags = ComposeUtils.updateChangedFlags(titleRes | 1);
        int messageFlags = ComposeUtils.updateChangedFlags(messageRes);
        // iconRes is passed through unchanged, unlike the other two ints, which go through
        // updateChangedFlags.
        b_2.b(theme, title, subtitle, message, confirmLabel,
                cancelLabel, imageUrl, actionUrl, delayMillis, items, options,
                currentComposer, titleFlags, messageFlags, iconRes);
        return Unit.INSTANCE;
    }
}
