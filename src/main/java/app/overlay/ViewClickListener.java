/*
 * Click listener that passes the clicked view to VeldezoInput.onClearIconClick when its action is
 * 0 and ignores the click for any other action.
 */
package app.overlay;

import android.view.View;

import nu.veldezo.shared.components.VeldezoInput;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Set at construction; only 0 has an effect.
     */
    public final int action;

    public ViewClickListener(int action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VeldezoInput.onClearIconClick(view);
                return;
            default:
                return;
        }
    }
}
