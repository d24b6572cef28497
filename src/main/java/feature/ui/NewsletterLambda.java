/*
 * Outer layer of the newsletter card: it wraps AppTheme around a new NewsletterContentLambda for
 * the same newsletter and owner, registered through ComposableLambdas.composableLambda with the
 * current composer. It uses the same skip test as the inner lambda, so an unchanged, skipping
 * recomposition draws neither the theme nor the card.
 */
package feature.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdas;

import nu.veldezo.event_core.data.model.ListUpdate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.theme.ThemeKt;

public final class NewsletterLambda implements Function2 {
    public final NewsletterViewHolder owner;
    public final ListUpdate.Newsletter newsletter;

    public NewsletterLambda(ListUpdate.Newsletter newsletter, NewsletterViewHolder newsletterViewHolder) {
        this.newsletter = newsletter;
        this.owner = newsletterViewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) obj;
        if ((((Number) changed).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).isSkipping()) {
            // A new inner lambda is made on each run, so it always carries this instance's
            // newsletter and owner.
            ThemeKt.AppTheme(false, ComposableLambdas.composableLambda(-1619480614, new NewsletterContentLambda(this.newsletter, this.owner), composer), composer, 48);
            return Unit.INSTANCE;
        }
        composerImpl.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
