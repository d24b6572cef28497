package app.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsumableLiveDataTest {

    /** Robolectric makes a new EventApplication for each test, which starts Koin: stop it after the test. */
    @org.junit.After
    fun stopTheApplicationsKoin() = org.koin.core.context.stopKoin()

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun valueReachesTheObserverOnceAndIsThenCleared() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val live = object : ConsumableLiveData<String>(false) {}
        val seen = mutableListOf<String?>()
        live.observe(owner) { seen.add(it) }

        live.value = "open"

        assertEquals(listOf("open"), seen)
        assertNull(live.value)
    }
}
