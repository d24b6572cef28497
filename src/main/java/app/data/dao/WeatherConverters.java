/*
 * Holds the Room database, a lazily created JsonConverters and four WeatherInsertAdapter
 * instances. The adapters are built with modes 0 to 3 and this instance as owner. Its static
 * helpers translate between stored text and the WeatherAlertSeverity and WeatherCondition enums
 * using the exact constant names, so conditionToString followed by conditionFromString returns the
 * starting value for each of the seventeen named conditions. EventListInsertCallable uses
 * severityDao and conditionDao directly for batch inserts inside a transaction.
 */
package app.data.dao;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Lazy;
import androidx.room.RoomDatabase;
import converters.JsonConverters;
import nu.veldezo.event_core.data.model.WeatherAlertSeverity;
import nu.veldezo.event_core.data.model.WeatherCondition;
import initializers.Initializer;
import kotlin.LazyKt;

public final class WeatherConverters {
    /**
     * Built on its first getValue(), as getConverter does.
     */
    public final Lazy<JsonConverters> converter;
    public final RoomDatabase database;
    public final WeatherInsertAdapter severityDao;

    public final WeatherInsertAdapter conditionDao;

    public final WeatherInsertAdapter alertDao;

    public final WeatherInsertAdapter weatherDao;

    public WeatherConverters(RoomDatabase appDatabase) {
        this.converter = LazyKt.lazy(new Initializer(appDatabase, 29));
        this.database = appDatabase;
        // The four adapters differ only in the mode number they receive, 0 through 3.
        int i = 0;
        this.severityDao = new WeatherInsertAdapter(appDatabase, this, i);
        int i2 = 1;
        this.conditionDao = new WeatherInsertAdapter(appDatabase, this, i2);
        int i3 = 2;
        this.alertDao = new WeatherInsertAdapter(appDatabase, this, i3);
        this.weatherDao = new WeatherInsertAdapter(appDatabase, this, 3);
    }

    public static final WeatherAlertSeverity severityFromString(WeatherConverters weatherConverters, String str) {
        // Matches the exact constant name, case-sensitive. "Minor" or any other text throws, and a
        // null str throws NullPointerException at the String switch.
        switch (str) {
            case "MINOR":
                return WeatherAlertSeverity.MINOR;

            case "MODERATE":
                return WeatherAlertSeverity.MODERATE;

            case "SEVERE":
                return WeatherAlertSeverity.SEVERE;

            case "EXTREME":
                return WeatherAlertSeverity.EXTREME;

            // UNKNOWN is a stored value in its own right; unrecognised text does not fall back to
            // it but throws below.
            case "UNKNOWN":
                return WeatherAlertSeverity.UNKNOWN;

            default:
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
                throw illegalArgumentException;
        }
    }

    public static final String conditionToString(WeatherConverters weatherConverters, WeatherCondition weatherCondition) {
        // A null argument throws NullPointerException at the switch. Any constant outside the
        // seventeen listed reaches NoWhenBranchMatchedException instead of returning.
        switch (weatherCondition) {
            case CLEAR:
                return "CLEAR";
            case MOSTLY_CLEAR:
                return "MOSTLY_CLEAR";
            case PARTLY_CLOUDY:
                return "PARTLY_CLOUDY";
            case MOSTLY_CLOUDY:
                return "MOSTLY_CLOUDY";
            case CLOUDY:
                return "CLOUDY";
            case HAZE:
                return "HAZE";
            case SMOKY:
                return "SMOKY";
            case FOGGY:
                return "FOGGY";
            case WINDY:
                return "WINDY";
            case THUNDERSTORM:
                return "THUNDERSTORM";
            case ISOLATED_THUNDERSTORMS:
                return "ISOLATED_THUNDERSTORMS";
            case STRONG_STORMS:
                return "STRONG_STORMS";
            case SNOW:
                return "SNOW";
            case RAIN:
                return "RAIN";
            case DRIZZLE:
                return "DRIZZLE";
            case HAIL:
                return "HAIL";
            case BLOWING_DUST:
                return "BLOWING_DUST";

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final WeatherCondition conditionFromString(WeatherConverters weatherConverters, String str) {
        // Example: "PARTLY_CLOUDY" returns PARTLY_CLOUDY, while "Partly_Cloudy" reaches the
        // default and throws.
        switch (str) {
            case "CLEAR":
                return WeatherCondition.CLEAR;
            case "MOSTLY_CLEAR":
                return WeatherCondition.MOSTLY_CLEAR;
            case "PARTLY_CLOUDY":
                return WeatherCondition.PARTLY_CLOUDY;

            case "MOSTLY_CLOUDY":
                return WeatherCondition.MOSTLY_CLOUDY;
            case "CLOUDY":
                return WeatherCondition.CLOUDY;

            case "HAZE":
                return WeatherCondition.HAZE;
            case "SMOKY":
                return WeatherCondition.SMOKY;

            case "FOGGY":
                return WeatherCondition.FOGGY;
            case "WINDY":
                return WeatherCondition.WINDY;
            case "THUNDERSTORM":
                return WeatherCondition.THUNDERSTORM;
            case "ISOLATED_THUNDERSTORMS":
                return WeatherCondition.ISOLATED_THUNDERSTORMS;
            case "STRONG_STORMS":
                return WeatherCondition.STRONG_STORMS;
            case "SNOW":
                return WeatherCondition.SNOW;
            case "RAIN":
                return WeatherCondition.RAIN;
            case "DRIZZLE":
                return WeatherCondition.DRIZZLE;
            case "HAIL":
                return WeatherCondition.HAIL;
            case "BLOWING_DUST":
                return WeatherCondition.BLOWING_DUST;

            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    /**
     * The first call builds the converter, and later calls return that same instance.
     */
    public final JsonConverters getConverter() {
        return (JsonConverters) this.converter.getValue();
    }
}
