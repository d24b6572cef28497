/*
 * Builds a space-separated text of library/version pairs. The constructor fixes a base string from
 * a given set, and describe appends whatever the shared VersionRegistry currently holds.
 */
package app.library.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class VersionInfo {
    public final VersionRegistry registry;
    public final String versionString;

    public VersionInfo(Set<LibraryVersion> set, VersionRegistry versionRegistry) {
        this.versionString = joinVersions(set);
        this.registry = versionRegistry;
    }

    /**
     * Each entry becomes name/version, with entries separated by single spaces and none trailing.
     * For example, {a/1, b/2} gives "a/1 b/2" in the set's iteration order, and an empty set gives
     * an empty string.
     */
    public static String joinVersions(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            sb.append(next.libraryName);
            sb.append('/');
            sb.append(next.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        VersionRegistry registry = this.registry;
        Set<LibraryVersion> libraries;
        // The registry's set is read under its own lock
        synchronized (registry.libraries) {
            libraries = Collections.unmodifiableSet(registry.libraries);
        }
        // With an empty registry the base string is returned alone, without a trailing space.
        if (libraries.isEmpty()) {
            return this.versionString;
        }
        StringBuilder sb = new StringBuilder().append(this.versionString).append(' ');
        Set<LibraryVersion> current;
        synchronized (registry.libraries) {
            current = Collections.unmodifiableSet(registry.libraries);
        }
        return sb.append(joinVersions(current)).toString();
    }
}
