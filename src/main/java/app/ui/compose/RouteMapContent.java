/*
 * Composable content for the route map fragment, chosen by type. Type 0 themes forecast content
 * built from the view model's weather forecast. Any other type themes current-weather content, but
 * only once current weather exists and the route is available. Both paths first allow the x()/N()
 * early return on the first argument.
 */
package app.ui.compose;

import android.content.Context;

import app.event.model.CurrentWeatherEntity;
import app.event.model.WeatherForecast;
import app.ui.theme.ThemeKt;
import app.ui2.AppUtils;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import nu.veldezo.event_core.feature.route.RouteMapFragment;

public final class RouteMapContent implements kotlin.jvm.functions.Function2 {
    public final int type;
    public final RouteMapFragment fragment;

    public RouteMapContent(RouteMapFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        RouteMapFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                D0.k_2 composer = (D0.k_2) obj;
                // Example: an int of 6 gives 6 & 3 = 2, so when x() is also true, N() runs and
                // nothing is built; 7 gives 3 and always builds.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    D0.o_2 composerImpl = (D0.o_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                        return unit;
                    }
                }
                xc.u[] routeProperties = RouteMapFragment.propertyReferences;
                // The forecast may be null; it goes unchanged into ComposeLambda.
                WeatherForecast weatherForecast = (WeatherForecast) AppUtils.collectStateWithLifecycle(fragment.getViewModel().weatherForecast, composer).getValue();
                ThemeKt.AppTheme(false, L0.e_2.e(751075457, new ComposeLambda(0, weatherForecast, fragment), composer), composer, 48);
                return unit;
            }

            default: {
                D0.k_2 composer = (D0.k_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    D0.o_2 skippingComposer = (D0.o_2) composer;
                    if (skippingComposer.x()) {
                        skippingComposer.N();
                        return unit;
                    }
                }
                D0.o_2 composerImpl = (D0.o_2) composer;
                // The Context is read before the checks below, even when nothing is then shown.
                Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
                xc.u[] routeProperties = RouteMapFragment.propertyReferences;
                CurrentWeatherEntity currentWeatherEntity = (CurrentWeatherEntity) AppUtils.collectStateWithLifecycle(fragment.getViewModel().currentWeather, composerImpl).getValue();
                // With no current weather nothing is built, and the route flag is not read.
                if (currentWeatherEntity == null) {
                    return unit;
                }
                Boolean routeAvailable = (Boolean) a.a_2.s(fragment.getViewModel().isRouteAvailable, composerImpl).getValue();
                // A null flag counts as false, so nothing shows until the flag is true.
                boolean isRouteAvailable = routeAvailable != null ? routeAvailable.booleanValue() : false;
                if (!isRouteAvailable) {
                    return unit;
                }
                ThemeKt.AppTheme(false, L0.e_2.e(1546755920, new ScreenContentLambda(currentWeatherEntity, context, fragment, 0), composerImpl), composerImpl, 48);
                return unit;
            }
        }
    }
}
