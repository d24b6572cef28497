/*
 * Stateless composable body, shared through a single INSTANCE, that draws the ic_finish drawable.
 * The painter is loaded with painterResource and passed to a material3 call along with a modifier
 * built from Modifier.Companion. The body is skipped when the low two bits of the changed flags
 * equal 2 and the composer may skip.
 */
package app.timeline;

import androidx.compose.material3.t0_2;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import modifier.Modifier;
import painter.ViewHolders;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class IconContent implements Function2 {
    public static final IconContent INSTANCE = new IconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            androidx.compose.material3.s_2.a(ViewHolders.painterResource(R.drawable.ic_finish, 0, composer),
                    androidx.compose.foundation.layout.c_2.h(Modifier.Companion, t0_2.a), 0L, composer, 48, 8);
        }
        return Unit.INSTANCE;
    }
}
