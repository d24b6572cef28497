package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view kind 0 of app.haptics.HapticAction gives haptic feedback on; the feedback itself is
 * View's performHapticFeedback.
 */
public class HapticView extends View {
    public HapticView(Context context) {
        super(context);
    }

    public HapticView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
