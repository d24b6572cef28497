/*
 * Builds the close-info card content for CloseInfoViewHolder in two layers chosen by variant. Any
 * non-zero variant applies AppTheme and nests a fresh variant-0 instance inside it. Variant 0
 * draws the close-info card and wires the owner's onGetCloseInfoClicked as its action. Both layers
 * skip to the group end instead of redrawing when recomposition allows it.
 */
package feature.ui;

import kotlin.Unit;

import components.ViewUtils;

import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdas;

import modifier.EmptyModifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.theme.ThemeKt;

public final class ComposeContentLambda implements Function2 {
    public final int variant;
    public final CloseInfoViewHolder owner;

    public ComposeContentLambda(CloseInfoViewHolder closeInfoViewHolder, int variant) {
        this.variant = variant;
        this.owner = closeInfoViewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        ComposerImpl composerImpl;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips the content when nothing changed and the composer allows skipping.
                if ((((Number) changed).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).isSkipping()) {
                    ViewUtils.closeInfoCard(androidx.compose.foundation.layout.a_2.h(EmptyModifier.INSTANCE, 16, 8), this.owner.onGetCloseInfoClicked, composer, 6, 0);
                    return Unit.INSTANCE;
                }
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer themeComposer = (Composer) obj;
                // Same skip test as variant 0: when the low two bits of changed equal 2 and the
                // composer is skipping, no input changed.
                if ((((Number) changed).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) themeComposer).isSkipping()) {
                    // The inner lambda is built from the same owner, so the card inside the theme
                    // reads the owner's click handler each time it runs.
                    ThemeKt.AppTheme(false, ComposableLambdas.composableLambda(974302137, new ComposeContentLambda(this.owner, 0), themeComposer), themeComposer, 48);
                    return Unit.INSTANCE;
                }
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
