package Xh;

import java.text.DateFormatSymbols;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTimeZone;

public abstract class c_2 {
    public static final AtomicReference a = new AtomicReference<>();

    public static final DateFormatSymbols a(Locale locale) {
        try {
            // Looked up reflectively so that the locale-aware factory is used where available
            Class[] parameterTypes = {Locale.class};
            return (DateFormatSymbols) DateFormatSymbols.class.getMethod("getInstance", parameterTypes).invoke(null, locale);
        } catch (Exception unused) {
            return new DateFormatSymbols(locale);
        }
    }

    /**
     * Adds name only when DateTimeZone.forID(zoneId) returns without throwing. A RuntimeException
     * skips the entry and leaves the map unchanged, while an existing entry under name is
     * replaced.
     */
    public static void b(LinkedHashMap map, String name, String zoneId) {
        try {
            map.put(name, DateTimeZone.forID(zoneId));
        } catch (RuntimeException unused) {
        }
    }
}
