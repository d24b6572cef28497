/*
 * Gives each thread its own object, chosen by kind and created on the first get(). Kinds map to a
 * SecureRandom, one of several US-locale SimpleDateFormat patterns, a plain Random, or a boxed
 * Long 0 for any other kind. Per-thread copies are needed because SimpleDateFormat keeps mutable
 * parsing state and must not be shared between threads.
 */
package app.crypto;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import app.ui2.AppUtils;
import okhttp3.internal.Util;


import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public final class SharedThreadLocal extends ThreadLocal {

    public final int kind;

    public SharedThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                Random random = new SecureRandom();
                // Draws one value at once, so seeding happens during initialisation rather than on
                // the caller's first request.
                random.nextLong();
                return random;
            case 1:
                // A fixed US locale keeps digits and month and day names the same whatever the
                // device language.
                Locale locale = Locale.US;
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd", locale);
                return formatter;
            case 2:
                Locale timeLocale = Locale.US;
                SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss", timeLocale);
                return timeFormatter;
            case 3:
                Locale dateTimeLocale = Locale.US;
                SimpleDateFormat dateTimeFormatter =
                    new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", dateTimeLocale);
                return dateTimeFormatter;
            case 4:
                Locale utcLocale = Locale.US;
                SimpleDateFormat utcFormatter =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", utcLocale);
                // The zone is set to UTC so that the literal Z suffix is accurate; without it the
                // formatter would use the device's zone.
                utcFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                return utcFormatter;
            case 6:
                Locale utcNoMillisLocale = Locale.US;
                SimpleDateFormat utcNoMillisFormatter =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", utcNoMillisLocale);
                utcNoMillisFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                return utcNoMillisFormatter;
            case 9:
                Locale rfc1123Locale = Locale.US;
                SimpleDateFormat httpDateFormatter =
                    new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", rfc1123Locale);
                // Strict parsing rejects out-of-range fields, such as day 32, instead of rolling
                // them into the next month.
                httpDateFormatter.setLenient(false);
                httpDateFormatter.setTimeZone(Util.UTC);
                return httpDateFormatter;
            case 10:
                return new Random();
            // Kinds 5, 7 and 8, and any other unlisted value, return a boxed Long 0 rather than a
            // formatter.
            default:
                return 0L;
        }
    }

}
