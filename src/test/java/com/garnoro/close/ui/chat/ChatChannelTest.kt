package com.garnoro.close.ui.chat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.View
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.garvizo.close.channel.sdk.Channel
import com.garvizo.close.channel.sdk.CloseChannelController
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.servers.chat.ChatServer

/**
 * A channel comes to exist as the app adds it (the user registered, then a close code added:
 * CloseChannelCallback), and a channel notification opens it from MainActivity in ChatActivity, which
 * shows the show and the messages of the chat stand-in; the home space that comes with them stores the
 * user's other (seeded) chat, which opens with its seeded messages.
 */
@RunWith(RobolectricTestRunner::class)
class ChatChannelTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    /** Her finger drags the list down, then up, until [find] finds its view in it. */
    private fun dragUntilShown(list: RecyclerView, find: () -> View?) = AppHost.settleUntil {
        for (direction in listOf(1, -1)) while (find() == null && list.canScrollVertically(direction)) TouchHost.dragUp(list, direction * list.height / 3)
        find() != null
    }

    @Test
    fun aChannelNotificationOpensTheAddedChannel() {
        val stopServers = AppHost.startServers()
        try {
            ChatSteps.resetSdk()
            // Ana lives in Spain with a Portuguese phone.
            val ana = ChatSteps.call("addVerifiedUserByRegistrationId", null, JSONObject().put("registrationId", "reg-ana")).getString("token")
            ChatSteps.call("setAppUser", ana, JSONObject().put("appUserDto", JSONObject().put("countryCode", "ES").put("preferredLanguages", JSONArray().put("pt"))))
            val launched = AppHost.launch()
            val app = launched.get().application
            val controller = CloseChannelController.getInstance(app)
            var registered = false
            controller.registerUser("reg-ana", "Ana", { registered = true })
            AppHost.settleUntil { registered }
            // The update the app sends with her device's languages keeps her country.
            fun stored() = ChatSteps.call("addVerifiedUserByRegistrationId", null, JSONObject().put("registrationId", "reg-ana")).getJSONObject("appUserDto")
            AppHost.settleUntil { stored().getJSONArray("preferredLanguages").toString() != "[\"pt\"]" }
            assertEquals("ES", stored().getString("countryCode"))
            var added: Any? = null
            controller.addChannel("RIDE2026", { added = it }, { added = it })
            AppHost.settleUntil { added != null }
            val channel = added as Channel
            assertEquals("Cycling tour chat", channel.name)

            // The notification is tapped later: the first screen is gone (one MainActivity at a time).
            launched.pause().stop().destroy()
            val (opener, chatIntent) = ChatSteps.openFromNotification(app, channel.id)
            // The race desk (another client of the chat service) joins the new chat and writes in it.
            val chatId = chatIntent.getLongExtra("com.garnoro.close.CHAT_ID", 0)
            val desk = ChatSteps.call("addVerifiedUserByRegistrationId", null, JSONObject().put("registrationId", "reg-desk")).getString("token")
            ChatSteps.call("joinChat", desk, JSONObject().put("chatId", chatId))
            ChatSteps.call("addChatMessage", desk, JSONObject().put("chatId", chatId).put("message", "Bib pick-up opens at 9").put("uuid", "desk-1"))
            val chat = AppHost.launchActivity(chatIntent)
            AppHost.settleUntil { AppHost.texts(chat.get().window.decorView).containsAll(listOf("Cycling tour chat", "Bib pick-up opens at 9")) }
            val texts = AppHost.texts(chat.get().window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Cycling tour chat", "Bib pick-up opens at 9")))
            // Each message's words stand out from its bubble (the show's colours: white on dark green).
            val message = AppHost.textView(chat.get().window.decorView, "Bib pick-up opens at 9")!!
            val bubble = (message.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
            assertTrue("text ${Integer.toHexString(message.currentTextColor)} on ${Integer.toHexString(bubble)}",
                androidx.core.graphics.ColorUtils.calculateContrast(message.currentTextColor, bubble) >= 4.5)
            chat.pause().stop().destroy()
            opener.pause().stop().destroy()

            // The messages came with the user's home space: her other chat (chat-100, seeded) is stored and opens too.
            val (opener2, chatIntent2) = ChatSteps.openFromNotification(app, "chat-100")
            val chat2 = AppHost.launchActivity(chatIntent2)
            AppHost.settleUntil { AppHost.texts(chat2.get().window.decorView).containsAll(listOf("Marathon runners' chat", "Finisher shirt")) }
            // Its info space shows the seeded shop product.
            val texts2 = AppHost.texts(chat2.get().window.decorView)
            assertTrue(texts2.toString(), texts2.containsAll(listOf("Marathon runners' chat", "Finisher shirt")))
            chat2.pause().stop().destroy()
            opener2.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }

    /** In the info space a finger drags the "Target time" slider from 4 to 5 hours: Send is enabled at once, and its tap sends the answer. */
    @Test
    fun aFingerAnswersTheSurveyAndSendsIt() {
        val stopServers = AppHost.startServers()
        try {
            val (opener, chat) = ChatSteps.openSeededChat(infoSpace = true)
            val list: RecyclerView = chat.get().findViewById(R.id.infoRecyclerView)
            // More of the space's messages may come after its shop product, above the survey: her finger scrolls to it.
            fun slider(): SeekBar? = list.findViewById(R.id.surveySliderSeekBar)
            dragUntilShown(list) { slider() }
            TouchHost.scrollTo(slider()!!)
            val slider: SeekBar = list.findViewById(R.id.surveySliderSeekBar)
            assertFalse(TouchHost.withWords(list.findContainingItemView(slider)!!, "Send")!!.isEnabled)
            // The finger goes down on the thumb (the middle: 4 of 2..6 hours) and drags it a quarter of the track right.
            val at = IntArray(2).also { slider.getLocationInWindow(it) }
            val track = slider.width - slider.paddingLeft - slider.paddingRight
            val down = SystemClock.uptimeMillis()
            for (step in 0..6) {
                val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 6 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                val event = MotionEvent.obtain(down, down + step * 16L, action, at[0] + slider.paddingLeft + track * (2 + minOf(step, 5) / 5f) / 4, at[1] + slider.height / 2f, 0)
                slider.rootView.dispatchTouchEvent(event)
                event.recycle()
                ShadowLooper.idleMainLooper(16L, java.util.concurrent.TimeUnit.MILLISECONDS)
            }
            val send = TouchHost.withWords(list.findContainingItemView(slider()!!)!!, "Send")!!
            assertTrue("Send is disabled after the answer", send.isEnabled)
            TouchHost.tap(send)
            AppHost.settleUntil { ChatServer.started!!.surveyAnswersGot.isNotEmpty() }
            assertEquals(listOf(5), ChatServer.started!!.surveyAnswersGot.map { (it["valueInt"] as Number).toInt() })
            chat.pause().stop().destroy()
            opener.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }

    /** A finger picks Block C of the "Start block" survey: it looks picked (its own colour, a check mark), the others not, and Send sends it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFingerPicksASurveyOptionThatLooksPicked() {
        val stopServers = AppHost.startServers()
        try {
            val (opener, chat) = ChatSteps.openSeededChat(infoSpace = true)
            val list: RecyclerView = chat.get().findViewById(R.id.infoRecyclerView)
            fun option(name: String) = TouchHost.withWords(list, name)
            dragUntilShown(list) { option("Block C") }
            TouchHost.scrollTo(option("Block C")!!)
            TouchHost.tap(option("Block C")!!)
            AppHost.settle()
            // What the user sees of an option: the colour inside its button, and whether its check mark shows.
            fun look(name: String): Pair<Int, Boolean> {
                val button = option(name)!!
                val bitmap = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888)
                button.draw(Canvas(bitmap))
                val check = (button.parent as View).findViewById<View>(R.id.button_survey_check)
                return bitmap.getPixel(button.width / 4, button.height / 2) to (check.isShown && check.width > 0 && check.height > 0)
            }
            val picked = look("Block C")
            val others = listOf(look("Block A"), look("Block B"))
            assertTrue("the picked option has no check mark", picked.second)
            assertEquals(listOf(false, false), others.map { it.second })
            assertEquals(others[0].first, others[1].first)
            assertNotEquals(Integer.toHexString(picked.first), others[0].first, picked.first)
            val send = TouchHost.withWords(list.findContainingItemView(option("Block C")!!)!!, "Send")!!
            TouchHost.scrollTo(send)
            TouchHost.tap(send)
            AppHost.settleUntil { ChatServer.started!!.surveyAnswersGot.isNotEmpty() }
            assertEquals(listOf("C"), ChatServer.started!!.surveyAnswersGot.map { it["valueString"] })
            chat.pause().stop().destroy()
            opener.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }

    /** "Refreshments" allows two picks: a finger picks Water and Energy gel (both picked, the third disabled), takes Energy gel back, picks Isotonic drink and sends both. */
    @Test
    fun aFingerPicksTwoOptionsOfAQuestionThatAllowsTwo() {
        val stopServers = AppHost.startServers()
        try {
            val (opener, chat) = ChatSteps.openSeededChat(infoSpace = true)
            val list: RecyclerView = chat.get().findViewById(R.id.infoRecyclerView)
            fun option(name: String) = TouchHost.withWords(list, name)
            dragUntilShown(list) { option("Energy gel") }
            fun pick(name: String) {
                TouchHost.scrollTo(option(name)!!)
                TouchHost.tap(option(name)!!)
                AppHost.settle()
            }
            fun picked() = listOf("Water", "Isotonic drink", "Energy gel").filter {
                (option(it)!!.parent as View).findViewById<View>(R.id.button_survey_check).isShown
            }
            pick("Water")
            pick("Energy gel")
            assertEquals(listOf("Water", "Energy gel"), picked())
            assertFalse("a third pick is still open", option("Isotonic drink")!!.isEnabled)
            pick("Energy gel")
            assertEquals(listOf("Water"), picked())
            pick("Isotonic drink")
            assertEquals(listOf("Water", "Isotonic drink"), picked())
            val send = TouchHost.withWords(list.findContainingItemView(option("Water")!!)!!, "Send")!!
            TouchHost.scrollTo(send)
            TouchHost.tap(send)
            AppHost.settleUntil { ChatServer.started!!.surveyAnswersGot.size >= 2 }
            assertEquals(setOf("W", "I"), ChatServer.started!!.surveyAnswersGot.map { it["valueString"] }.toSet())
            chat.pause().stop().destroy()
            opener.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }
}
