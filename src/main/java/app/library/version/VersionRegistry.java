/*
 * Holds the set of registered library versions, and VersionInfo locks on this set while reading
 * it. Both constructor arguments create an empty set.
 */
package app.library.version;

import java.util.HashSet;

public final class VersionRegistry {
    public final HashSet libraries;
    public static volatile VersionRegistry instance;

    public VersionRegistry(int i) {
        switch (i) {
            case 1:
                libraries = new HashSet<>();
                return;
            default:
                libraries = new HashSet<>();
                return;
        }
    }
}
