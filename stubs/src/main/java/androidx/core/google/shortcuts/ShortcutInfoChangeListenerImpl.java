// Stand-in for androidx.core:core-google-shortcuts (no version is served here): the shortcut
// listener that passes shortcut usage on to Google's on-device app index. That index service is
// not part of this build, so the usage reports it gets go nowhere.
package androidx.core.google.shortcuts;

import androidx.core.content.pm.ShortcutInfoChangeListener;

import java.util.List;

/** Listener the app tells about shortcuts the user has used. */
public class ShortcutInfoChangeListenerImpl extends ShortcutInfoChangeListener {

    /** Usage of the shortcuts {@code ids}; with no index service to pass it to, it is dropped. */
    @Override
    public void onShortcutUsageReported(List<String> ids) {
    }
}
