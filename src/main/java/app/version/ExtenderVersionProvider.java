package app.version;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Source of the camera extensions vendor version; also hosts the string resource lookup that R8
 * merged into this class.
 */
public abstract class ExtenderVersionProvider {
    /** The vendor version, or null when none is available. */
    public abstract Version getVersion();

    /** The string resource resId, read in composition. */
    public static String getString(Composer composer, int resId) {
        return StringResources_androidKt.stringResource(resId, composer, 0);
    }
}
