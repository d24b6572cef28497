// Left out of the build (README): kind 0 of app.weather.WeatherSectionLambda calls app.race.ui.ContextUtils.bindItem
// (a composable taking a Modifier and three strings) that nothing in the tree holds under this or another name, and no
// caller builds kind 0 (nothing builds WeatherSectionLambda); its constructor and its case stand here verbatim.
package app.weather;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.race.ui.ContextUtils;
import kotlin.Unit;

final class WeatherSectionLambdaLeftOut {
// The class as its kind-0 constructor names it; the members keep their places in WeatherSectionLambda.java.
static final class WeatherSectionLambda {
    public final int kind;

    public final Object modifier;

    public final Object title;

    public final Object description;

    public final Object tag;

    public final int changedFlags;

    public WeatherSectionLambda(Modifier modifier, String title, String description, String tag, int changedFlags, int kind) {
        // Sets kind to 0 no matter what the kind argument holds, so this constructor always
        // selects the bindItem branch.
        this.kind = 0;
        this.modifier = modifier;
        this.title = title;
        this.description = description;
        this.tag = tag;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object composer, Object param) {
        int i = this.kind;
        Composer composer2 = (Composer) composer;
        switch (i) {
            case 0:
                // Only the force bit 1 is passed, so bindItem gets its own changed flags through
                // changedFlags instead.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                String str = (String) this.title;
                String str2 = (String) this.tag;
                int i2 = this.changedFlags;
                ContextUtils.bindItem((Modifier) this.modifier, str, (String) this.description, str2, i2, composer2, flags);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
}
