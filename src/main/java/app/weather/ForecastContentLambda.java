/*
 * Captures every argument of one WeatherForecastContent call so that call can be made again later
 * from only a Composer and an int. Each invoke reads the final fields into locals and passes them
 * through unchanged, in constructor order. It then passes the composer and freshly computed change
 * flags.
 */
package app.weather;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.session.SessionStore;
import app.theme.WeatherTheme;
import java.time.ZonedDateTime;
import java.util.List;
import kotlin.Unit;
import nu.veldezo.event_core.data.model.UnitTemperature;
import nu.veldezo.event_core.feature.weather.WeatherForecastOption;
import nu.veldezo.event_core.feature.weather.WeatherForecastSport;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/*
 * Composable lambda that renders WeatherForecastContent with the captured arguments.
 */
public final class ForecastContentLambda implements Function2 {
    public final SessionStore forecast;

    public final ZonedDateTime time;

    public final String location;

    public final List days;

    public final int pageIndex;

    public final List hours;

    public final Function1 onSelect;

    public final Function1 onDismiss;

    public final WeatherForecastSport sport;

    public final WeatherForecastOption option;

    public final List options;

    public final List conditions;

    public final WeatherTheme theme;

    public final UnitTemperature temperatureUnit;

    public final Function0 onRefresh;

    public final Function1 onOpen;

    public final Function1 onClose;

    public final boolean expanded;

    public final List items;

    /**
     * Lists and callbacks are kept by reference with no null checks, so changes made later to a
     * passed list show up on the next invoke.
     */
    public ForecastContentLambda(SessionStore forecast, ZonedDateTime time, String location, List days, int pageIndex, List hours, Function1 onSelect, Function1 onDismiss, WeatherForecastSport sport, WeatherForecastOption option, List options, List conditions, WeatherTheme theme, UnitTemperature temperatureUnit, Function0 onRefresh, Function1 onOpen, Function1 onClose, boolean expanded, List items, int changed) {
        this.forecast = forecast;
        this.time = time;
        this.location = location;
        this.days = days;
        this.pageIndex = pageIndex;
        this.hours = hours;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.sport = sport;
        this.option = option;
        this.options = options;
        this.conditions = conditions;
        this.theme = theme;
        this.temperatureUnit = temperatureUnit;
        this.onRefresh = onRefresh;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.expanded = expanded;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composer, Object param) {
        Composer composer2 = (Composer) composer;
        ((Integer) param).getClass();
        // The flags always come from the constant 1 and never from the passed or constructor int,
        // so every call here sends the same flags to WeatherForecastContent.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // All fields are final, so these locals hold exactly the values given to the constructor,
        // however many times invoke runs.
        SessionStore forecast = this.forecast;
        ZonedDateTime time = this.time;
        String location = this.location;
        List days = this.days;
        int pageIndex = this.pageIndex;
        List hours = this.hours;
        Function1 onSelect = this.onSelect;
        Function1 onDismiss = this.onDismiss;
        WeatherForecastSport sport = this.sport;
        WeatherForecastOption option = this.option;
        List options = this.options;
        List conditions = this.conditions;
        WeatherTheme theme = this.theme;
        UnitTemperature temperatureUnit = this.temperatureUnit;
        Function0 onRefresh = this.onRefresh;
        Function1 onOpen = this.onOpen;
        Function1 onClose = this.onClose;
        boolean expanded = this.expanded;
        List items = this.items;
        WeatherForecastScreen.WeatherForecastContent(forecast, time, location, days, pageIndex, hours, onSelect, onDismiss, sport, option, options, conditions, theme, temperatureUnit, onRefresh, onOpen, onClose, expanded, items, composer2, flags);
        // Unit is returned only to meet Function2's Object result. The rendering done inside
        // WeatherForecastContent is the actual effect.
        return Unit.INSTANCE;
    }
}
