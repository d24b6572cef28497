package com.garnoro.close.persistence

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.model2.ChatMessage
import event.model.MessageOrigin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The chat database as the chat SDK's graph builds it: its schema is created and messages keep. */
@RunWith(RobolectricTestRunner::class)
class ChatDatabaseTest {

    /** Robolectric makes a new EventApplication for each test, which starts Koin: stop it after the test. */
    @org.junit.After
    fun stopTheApplicationsKoin() = org.koin.core.context.stopKoin()

    private val database = Room.databaseBuilder(
        RuntimeEnvironment.getApplication(), CloseDatabase::class.java, "database_close.db"
    ).allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    private fun message(body: String) = ChatMessage(
        "m-1", 7L, false, 3L, 4L, Date(1_700_000_000_000L), "TEXT", body, null, null, false, 0, 1,
        MessageOrigin.values().first(), null, null, null, null, null, null
    )

    @Test
    fun aMessageIsStoredUpdatedAndFoundByItsUuid() {
        val dao = database.getImageDao()
        dao.insert(message("hello"))
        assertEquals("hello", dao.findByUuid("m-1")?.body)
        assertEquals(7L, dao.findByUuid("m-1")?.chatId)

        dao.update(message("edited"))
        assertEquals("edited", dao.findByUuid("m-1")?.body)
        assertNull(dao.findByUuid("other"))
    }
}
