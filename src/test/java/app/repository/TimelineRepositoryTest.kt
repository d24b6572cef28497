package app.repository

import app.api.TimelineApi
import app.data.dao.TimelineDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** The timeline's check for new updates, asked while the event joined is still on its way (not active yet). */
@RunWith(RobolectricTestRunner::class)
class TimelineRepositoryTest {

    /** Robolectric makes a new EventApplication for each test, which starts Koin: stop it after the test. */
    @After
    fun stopTheApplicationsKoin() = org.koin.core.context.stopKoin()

    @Test
    fun beforeAnEventIsActiveNoUpdatesAreAskedAndNothingThrows() {
        event.ActiveEventHolder.setActiveEvent(null)
        val asked = mutableListOf<String>()
        val api = Proxy.newProxyInstance(TimelineApi::class.java.classLoader, arrayOf(TimelineApi::class.java)) { _, method, _ ->
            asked += method.name; throw java.io.IOException("offline")
        } as TimelineApi
        val dao = Proxy.newProxyInstance(TimelineDao::class.java.classLoader, arrayOf(TimelineDao::class.java)) { _, _, _ -> null } as TimelineDao
        // What the main thread's coroutines threw and nothing caught (on a device the app ends).
        val main = android.os.Looper.getMainLooper().thread
        val handler = main.uncaughtExceptionHandler
        val uncaught = mutableListOf<Throwable>()
        main.setUncaughtExceptionHandler { _, e -> uncaught += e }
        val seen = mutableListOf<Any?>()
        val updates = TimelineRepository(dao, api).hasUpdates(null)
        try {
            updates.observeForever { seen += it }
            ShadowLooper.idleMainLooper()
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), uncaught)
        assertEquals(emptyList<String>(), asked)
        assertEquals(emptyList<Any?>(), seen)
        assertNull(updates.value)
    }
}
