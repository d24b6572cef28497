/*
 * Builds two ordinal-indexed int tables that turn each WeatherCondition and WeatherAlertSeverity
 * constant into a case number. Conditions are numbered 1 to 17 in the order set here, starting
 * with CLEAR 1, CLOUDY 2 and FOGGY 3. Severities run EXTREME 1, SEVERE 2, MODERATE 3, MINOR 4 and
 * UNKNOWN 5. A constant not listed keeps 0, which matches no numbered case.
 */
package app.data.dao;

import nu.veldezo.event_core.data.model.WeatherAlertSeverity;
import nu.veldezo.event_core.data.model.WeatherCondition;

// Ordinal lookup tables for switches over the weather enums
public abstract class WeatherSwitchMaps {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$WeatherCondition;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$WeatherAlertSeverity;

    static {
        // Sized by values().length, so every ordinal is a valid index. CLOUDY's slot, for example,
        // is found by its ordinal and set to 2, whatever that ordinal is.
        int[] conditions = new int[WeatherCondition.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is caught and only that slot
        // stays 0; the rest of the table still fills.
        try {
            conditions[WeatherCondition.CLEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            conditions[WeatherCondition.CLOUDY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            conditions[WeatherCondition.FOGGY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            conditions[WeatherCondition.HAZE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            conditions[WeatherCondition.MOSTLY_CLEAR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            conditions[WeatherCondition.MOSTLY_CLOUDY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            conditions[WeatherCondition.PARTLY_CLOUDY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            conditions[WeatherCondition.SMOKY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            conditions[WeatherCondition.RAIN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            conditions[WeatherCondition.DRIZZLE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            conditions[WeatherCondition.SNOW.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            conditions[WeatherCondition.WINDY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            conditions[WeatherCondition.THUNDERSTORM.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            conditions[WeatherCondition.HAIL.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            conditions[WeatherCondition.ISOLATED_THUNDERSTORMS.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            conditions[WeatherCondition.STRONG_STORMS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            conditions[WeatherCondition.BLOWING_DUST.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry has been tried, so the published table is complete once
        // class initialisation finishes.
        $SwitchMap$nu$veldezo$event_core$data$model$WeatherCondition = conditions;
        // Severities get a separate array sized by their own constant count, so the two ordinal
        // ranges never share slots.
        int[] severities = new int[WeatherAlertSeverity.values().length];
        try {
            severities[WeatherAlertSeverity.EXTREME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            severities[WeatherAlertSeverity.SEVERE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            severities[WeatherAlertSeverity.MODERATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            severities[WeatherAlertSeverity.MINOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // UNKNOWN gets its own number 5, which keeps it distinct from an unlisted constant
            // that reads 0.
            severities[WeatherAlertSeverity.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$WeatherAlertSeverity = severities;
    }
}
