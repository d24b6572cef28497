/*
 * Draws the newsletter prompt card for one newsletter entry, passing its title, its description
 * and the owner's onActivateNewsletter as the action. When the low two bits of changed equal 2,
 * meaning no input changed, and the composer is skipping, it skips to the group end instead of
 * redrawing. Either way it returns Unit.
 */
package feature.ui;

import app.ui2.UiHelpers;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import modifier.EmptyModifier;

import nu.veldezo.event_core.data.model.ListUpdate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class NewsletterContentLambda implements Function2 {
    public final NewsletterViewHolder owner;
    public final ListUpdate.Newsletter newsletter;

    public NewsletterContentLambda(ListUpdate.Newsletter newsletter, NewsletterViewHolder newsletterViewHolder) {
        this.newsletter = newsletter;
        this.owner = newsletterViewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) obj;
        if ((((Number) changed).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).isSkipping()) {
            UiHelpers.NewsletterPromptCard(androidx.compose.foundation.layout.a_2.h(EmptyModifier.INSTANCE, 16, 8), this.newsletter.getTitle(), this.newsletter.getDescription(), this.owner.onActivateNewsletter, composer, 6, 0);
            return Unit.INSTANCE;
        }
        composerImpl.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
