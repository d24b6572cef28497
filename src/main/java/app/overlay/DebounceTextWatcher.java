/*
 * Debounces edits in a VeldezoInput. Each text change cancels any pending run of the scroll task
 * and schedules it again 500 ms later, so the task runs once typing pauses for that long. The
 * before-change and on-change hooks do nothing.
 */
package app.overlay;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import app.events.ScrollToPositionTask;

import nu.veldezo.shared.components.VeldezoInput;

public final class DebounceTextWatcher implements TextWatcher {
    public final VeldezoInput $this_debounce;
    public final ScrollToPositionTask $execute;

    public DebounceTextWatcher(VeldezoInput veldezoInput, ScrollToPositionTask scrollToPositionTask) {
        this.$this_debounce = veldezoInput;
        this.$execute = scrollToPositionTask;
    }

    // restarts the delayed task on every change
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Handler handler = this.$this_debounce.getHandler();
        ScrollToPositionTask execute = this.$execute;
        // getHandler is null while the view is detached; the view's own removeCallbacks and
        // postDelayed then queue the task until it attaches.
        if (handler == null) {
            this.$this_debounce.removeCallbacks(execute);
            this.$this_debounce.postDelayed(execute, 500L);
            return;
        }
        // Removing before posting keeps at most one run pending: changes at 0, 200 and 400 ms give
        // a single run at 900 ms.
        handler.removeCallbacks(execute);
        handler.postDelayed(execute, 500L);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
    }
}
