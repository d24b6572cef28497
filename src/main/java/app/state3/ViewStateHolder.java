/*
 * Joins the L_2 and AppUserInsertionAdapter contracts and adds getSession, which returns an O_2.
 */
package app.state3;

import app.typing.AppUserInsertionAdapter;
import kotlin.reflect.jvm.internal.impl.types.L_2;
import kotlin.reflect.jvm.internal.impl.types.O_2;

public interface ViewStateHolder extends L_2, AppUserInsertionAdapter {
    O_2 getSession();
}
