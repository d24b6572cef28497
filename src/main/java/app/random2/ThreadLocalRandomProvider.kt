package app.random2

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** [RandomSource] backed by a per-thread generator. */
class ThreadLocalRandomProvider : RandomSource() {
    /**
     * ThreadLocalRandom.current() is read on every access, so each calling thread gets its own
     * generator.
     */
    override val random: Random
        get() = ThreadLocalRandom.current()
}
