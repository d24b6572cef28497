/*
 * Describes the navigation step to the shortcut detail bottom sheet. It holds one shortcut id,
 * which is sent under the generic key "id" and alone decides equality, hashing and the text form,
 * so actions with the same id are interchangeable.
 */
package app.nav;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import text.StringBuilders;

public final class ShortcutDetailBottomSheetAction implements NavDirections {
    public final long shortcutId;

    public ShortcutDetailBottomSheetAction(long shortcutId) {
        this.shortcutId = shortcutId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is "id", not "shortcutId"; the receiving sheet must read "id" as a long.
        bundle.putLong("id", this.shortcutId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_shortcutDetailBottomSheetFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortcutDetailBottomSheetAction) || this.shortcutId != ((ShortcutDetailBottomSheetAction) obj).shortcutId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode xors the two 32-bit halves; shortcutId 4 hashes to 4, consistent with
        // equals.
        return Long.hashCode(this.shortcutId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionGlobalShortcutDetailBottomSheetFragment(id=");
        return StringBuilders.appendLongAndSuffix(this.shortcutId, ")", sb);
    }
}
