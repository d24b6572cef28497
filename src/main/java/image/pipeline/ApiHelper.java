/*
 * Static pass-through helpers: two set a View's ambient or spot outline shadow colour to the given
 * int, and one calls build on a PrecomputedText.Params.Builder.
 */
package image.pipeline;

import android.text.PrecomputedText;
import android.view.View;

public abstract class ApiHelper {
    public static void setAmbientShadowColor(int i, View view) {
        view.setOutlineAmbientShadowColor(i);
    }

    public static void setSpotShadowColor(int i, View view) {
        view.setOutlineSpotShadowColor(i);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
