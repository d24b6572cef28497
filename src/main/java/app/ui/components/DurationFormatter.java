/*
 * Formats a duration already split into days, hours, minutes, seconds and milliseconds as
 * colon-separated two-digit fields. Each hidden unit is folded into the next smaller one. A %02d
 * pattern is then built for the shown units plus seconds, and the collected values are formatted
 * with it or with a caller-supplied format.
 */
package app.ui.components;

import kotlin.jvm.functions.Function5;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class DurationFormatter implements Function5 {
    /**
     * When non-null, replaces the built pattern but still receives the same values in the same
     * order, so it needs one conversion per shown unit plus seconds.
     */
    public final String formatOverride;
    public final boolean showDays;
    public final boolean showHours;
    public final boolean showMinutes;

    public DurationFormatter(final String formatOverride, final boolean showDays, final boolean showHours, final boolean showMinutes) {
        this.formatOverride = formatOverride;
        this.showDays = showDays;
        this.showHours = showHours;
        this.showMinutes = showMinutes;
    }

    @Override
    public final Object invoke(final Object d, final Object h, final Object m, final Object s, final Object ms) {
        final long days = ((Long) d).longValue();
        long hours = ((Integer) h).intValue();
        long minutes = ((Integer) m).intValue();
        long seconds = ((Integer) s).intValue();
        // Units that are not shown are folded into the next smaller unit
        if (!showDays) {
            hours += java.util.concurrent.TimeUnit.DAYS.toHours(days);
        }
        // Uses the already folded hours, so hiding both days and hours carries the days all the
        // way into minutes.
        if (!showHours) {
            minutes += java.util.concurrent.TimeUnit.HOURS.toMinutes(hours);
        }
        if (!showMinutes) {
            seconds += java.util.concurrent.TimeUnit.MINUTES.toSeconds(minutes);
        }
        String formatString = "";
        final ArrayList values = new ArrayList();
        if (showDays) {
            formatString = formatString + "%02d:";
            // Adds the original day value; folding never changes days, only the smaller units.
            values.add(d);
        }
        if (showHours) {
            formatString = formatString + "%02d:";
            values.add(hours);
        }
        if (showMinutes) {
            formatString = formatString + "%02d:";
            values.add(minutes);
        }

        // Seconds are always printed, even when every other unit is hidden. For example, with days
        // hidden and 1 d 2 h 3 min 4 s, hours become 26 and the text is 26:03:04.
        formatString = formatString + "%02d";
        values.add(seconds);

        final String finalFormat = formatOverride == null ? formatString : formatOverride;

        final Object[] argArray = values.toArray(new Object[0]);
        // The copied array is spread as the varargs of String.format; the milliseconds argument is
        // never read.
        return String.format(finalFormat, Arrays.copyOf(argArray, argArray.length));
    }
}
