/*
 * Thread-safe string interning cache capped at 180 entries. A hit returns the cached instance. A
 * miss stores the String.intern() result as both key and value, first clearing the whole map if it
 * is full.
 */
package app.json2;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyInterner extends ConcurrentHashMap<String, String> {
    private static final long serialVersionUID = 1L;

    public static final KeyInterner INSTANCE = new KeyInterner();

    public final Object lock;

    public KeyInterner() {
        super(180, 0.8f, 4);
        this.lock = new Object();
    }

    public final String intern(String str) {
        String cached = get(str);
        if (cached != null) {
            return cached;
        }
        // Drop all entries once the cache is full
        if (size() >= 180) {
            synchronized (this.lock) {
                // Checked again under the lock, so a thread that arrives after another has already
                // cleared the map skips the clear.
                if (size() >= 180) {
                    clear();
                }
            }
        }
        String intern = str.intern();
        put(intern, intern);
        return intern;
    }
}
