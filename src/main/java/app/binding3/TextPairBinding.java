/*
 * Binds a layout whose root is itself a TextView, keeping a second TextView alongside it and a
 * layout value supplied by the caller.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    public final TextView firstText;

    public final TextView secondText;

    // Selects which layout this binding wraps.
    public final int switching_field;


    public TextPairBinding(TextView firstText, TextView secondText, int switching_field) {
        this.switching_field = switching_field;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Every branch returns firstText, so the value never changes the result and secondText is
     * reachable only through its field.
     */
    @Override
    public final View getRoot() {
        switch (this.switching_field) {
            case 0:
                return (TextView)this.firstText;
            case 1:
                return (TextView)this.firstText;
            case 2:
                return (TextView)this.firstText;
            default:
                break;
        }
        return (TextView)this.firstText;
    }
}
