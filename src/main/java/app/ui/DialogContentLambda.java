/*
 * Composable callback that draws one icon dropdown item by passing its stored item, icon, enabled
 * flag, action and modifier to DropdownViews.IconDropdownItem. Compose calls invoke with the
 * composer and a second argument that is only null-checked.
 */
package app.ui;

import app.dropdown.DropdownViews;
import app.event.model.DropdownItemWithIcon;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DialogContentLambda implements Function2 {
    public final DropdownItemWithIcon contentItems;
    public final IconData icon;
    public final boolean isEnabled;
    public final Function0 onAction;
    public final Modifier modifierState;

    @Override
    public final Object invoke(Object composerInput, Object revisionInput) {
        Composer composer = (Composer) composerInput;
        revisionInput.getClass();
        // The changed flags are rebuilt from the constant 1 on every call rather than taken from
        // the second argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        IconData icon = this.icon;
        Function0 onAction = this.onAction;
        Modifier modifierState = this.modifierState;
        DropdownViews.IconDropdownItem(contentItems, icon, this.isEnabled, onAction, modifierState, composer, changedFlags);
        return Unit.INSTANCE;
    }

    public DialogContentLambda(DropdownItemWithIcon contentItems, IconData icon, boolean isEnabled, Function0 onAction, Modifier modifierState, int changedFlags) {
        this.contentItems = contentItems;
        this.icon = icon;
        this.isEnabled = isEnabled;
        this.onAction = onAction;
        this.modifierState = modifierState;
    }
}
