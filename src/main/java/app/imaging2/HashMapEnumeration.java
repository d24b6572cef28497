/*
 * Produces four HashMaps, one per index from 0 to 3. Mode 0 fills each map from the matching group
 * of view models, keyed by each item's key. Any other mode yields empty maps.
 */
package app.imaging2;

import java.util.Enumeration;
import java.util.HashMap;

public final class HashMapEnumeration implements Enumeration {
    public final int mode;
    public int index;

    public HashMapEnumeration(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Enumeration
    public final boolean hasMoreElements() {
        switch (this.mode) {
            case 0:
                int i = this.index;
                RaceListViewModel[] entries = ResetPasswordCoroutine.entries;
                // The limit is the literal 4 in both modes, so the enumeration always ends after
                // four elements.
                return i < 4;
            default:
                int i2 = this.index;
                RaceListViewModel[] entries2 = ResetPasswordCoroutine.entries;
                return i2 < 4;
        }
    }

    @Override // java.util.Enumeration
    public final Object nextElement() {
        switch (this.mode) {
            case 0:
                HashMap hashMap = new HashMap();
                // When two items in a group share a key, the later one replaces the earlier in the
                // map.
                for (RaceListViewModel raceListViewModel : ResetPasswordCoroutine.groups[this.index]) {
                    hashMap.put(raceListViewModel.key, raceListViewModel);
                }
                // The index advances only after the group has been read, so the first call reads
                // group 0.
                this.index++;
                return hashMap;
            default:
                this.index++;
                return new HashMap();
        }
    }
}
