/*
 * Dispatches to one of three composables according to kind, using three untyped fields whose
 * meaning depends on the constructor. The constructor taking a WeatherForecastSport always sets
 * kind 2, which reaches the default branch that draws the forecast section. The other constructor
 * takes kind from its last argument: 0 draws ViewHolders.Content, and 1 calls a helper with a
 * location string and two suppliers. Each branch casts the fields back, so a kind that doesn't
 * match the stored types throws ClassCastException.
 */
package app.showcase;

import runtime.Composer;
import runtime.ComposeUtils;
import modifiers.BaseItemProvider;
import views.ViewHolders;
import composables.RestartableLambda;
import forecast.WeatherSection;
import core.Supplier2;
import kotlin.Unit;
import java.util.List;
import nu.veldezo.event_core.feature.weather.WeatherForecastSport;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WeatherLambda implements Function2 {
    public final int kind;
    /**
     * Kinds 0 and 1 treat this as change flags; kind 2 passes it as the first argument of
     * WeatherSection.Forecast.
     */
    public final int changed;
    public final long timestamp;
    public final Object first;
    public final Object second;
    public final Object third;

    public WeatherLambda(int changed, long timestamp, Function1 onAction, WeatherForecastSport forecast, List items, int changedSelf) {
        this.kind = 2;
        this.changed = changed;
        this.timestamp = timestamp;
        this.first = onAction;
        this.second = forecast;
        this.third = items;
    }

    public WeatherLambda(Object first, long timestamp, Function0 onAction, Supplier2 second, int changedSelf, int intValue) {
        this.kind = intValue;
        this.first = first;
        this.timestamp = timestamp;
        // The Function0 goes into second and the Supplier2 argument into third. Kind 0 later casts
        // third to RestartableLambda and kind 1 casts it to Function0, so the object passed must
        // also be of that type.
        this.second = onAction;
        this.third = second;
        this.changed = changedSelf;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Sets bit 0 of the stored flags before updating them; changedArg is only cast.
                int updatedChanged = ComposeUtils.updateChangedFlags(changed | 1);
                RestartableLambda items = (RestartableLambda) third;
                ViewHolders.Content((BaseItemProvider) first, timestamp, (Function0) second, items, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged = ComposeUtils.updateChangedFlags(changed | 1);
                String location = (String) first;
                Function0 mapTile = (Function0) second;
                Function0 tempUnit = (Function0) third;
                com.bumptech.glide.e_2.b(location, timestamp, mapTile, tempUnit, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here changed is data for Forecast, so the flags are built from the constant 1
                // alone.
                int updatedChanged = ComposeUtils.updateChangedFlags(1);
                nu.veldezo.event_core.feature.weather.WeatherForecastSport forecast = (nu.veldezo.event_core.feature.weather.WeatherForecastSport) second;
                List items = (List) third;
                WeatherSection.Forecast(changed, timestamp, (Function1) first, forecast, items, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
