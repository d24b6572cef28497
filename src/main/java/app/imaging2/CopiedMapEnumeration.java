/*
 * Walks the maps held by an event DAO and hands out a copy of each one. A copy is made on each
 * call to nextElement, so callers can change the returned map without touching the DAO's map.
 */
package app.imaging2;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public final class CopiedMapEnumeration implements Enumeration {
    public final Enumeration maps;

    public CopiedMapEnumeration(EventDao eventDao) {
        // The enumeration is created once, at construction, over the DAO's maps collection.
        this.maps = Collections.enumeration(eventDao.maps);
    }

    @Override // java.util.Enumeration
    public final boolean hasMoreElements() {
        return this.maps.hasMoreElements();
    }

    @Override // java.util.Enumeration
    public final Object nextElement() {
        // This is a shallow copy: the keys and values are shared with the source map.
        return new HashMap((Map) this.maps.nextElement());
    }
}
