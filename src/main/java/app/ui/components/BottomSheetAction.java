/*
 * No-argument callback that, each time it is invoked, launches a coroutine in the stored scope
 * with access to the stored sheet state, then returns Unit.
 */
package app.ui.components;

import androidx.compose.material.G0_2;
import kotlin.Unit;
import app.dispatch2.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class BottomSheetAction implements Function0 {
    // Selects the variant; every variant launches the same coroutine
    public final int kind;
    public final CoroutineScope state;
    public final G0_2 sheetState;

    public BottomSheetAction(final int kind, final CoroutineScope state, final G0_2 sheetState) {
        this.kind = kind;
        this.state = state;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // A new coroutine object is built on every invocation, so repeated calls start
                // separate launches instead of reusing one body.
                final RegisterFragmentCompanion coroutine =
                        new RegisterFragmentCompanion(sheetState, null);
                CoroutineLauncher.launch(state, null, null, coroutine, 3);
                // Unit is returned because Function0 must yield an object; callers get no result
                // from the launched work.
                return Unit.INSTANCE;
            }
            default: {
                final RegisterFragmentCompanion coroutine =
                        new RegisterFragmentCompanion(sheetState, null);
                CoroutineLauncher.launch(state, null, null, coroutine, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
