/*
 * Supplies RandomSource's random by casting whatever randoms.get() returns to java.util.Random on
 * every read.
 */
package app.random

import app.locals.RegisterFragmentCompanion
import java.util.Random

public class RandomProvider : RandomSource() {

    public val randoms = RegisterFragmentCompanion(10)

    override val random: Random
        get() = randoms.get() as Random
}
