/*
 * Static helpers that pass straight through to the attribution methods that Context has on API
 * level 30 and above.
 */
package app.imaging2;

import android.content.Context;

public abstract class AttributionCompat {
    public static Context createAttributionContext(Context context, String str) {
        return context.createAttributionContext(str);
    }

    public static String getAttributionTag(Context context) {
        return context.getAttributionTag();
    }
}
