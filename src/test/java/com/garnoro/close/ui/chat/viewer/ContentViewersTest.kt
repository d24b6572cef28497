package com.garnoro.close.ui.chat.viewer

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Base64
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.content.ChatMessageContent
import app.viewer.ImageViewerFragment
import com.garnoro.close.ui.chat.ChatSteps
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/**
 * In the seeded chat the user taps the photo the race desk posts (the image viewer opens on it),
 * the ticket collection the stand-in serves for her (the purchases viewer opens with its ticket, its name clear of the close button a finger closes it by), the
 * desk's video (the video viewer opens on its address) and its web page (the in-app browser opens on
 * the page the chat service hosts).
 */
@RunWith(RobolectricTestRunner::class)
class ContentViewersTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun tappingAChatsMediaMessagesOpensTheirViewers() {
        val stopServers = AppHost.startServers()
        try {
            val (opener, chat) = ChatSteps.openSeededChat()
            val app = chat.get().application
            val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val desk = ChatSteps.call("addVerifiedUserByRegistrationId", null, JSONObject().put("registrationId", "reg-desk")).getString("token")
            ChatSteps.call("addChatMessageWithPhoto", desk, JSONObject().put("chatId", 100).put("message", "The start line at dawn")
                .put("jpegBase64", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP)).put("uuid", "desk-photo-1"))
            // The stand-in pushes the new message on the socket; the chat fetches and shows it.
            val chatList: RecyclerView = chat.get().findViewById(R.id.chatRecyclerView)
            AppHost.settleUntil(5) { rowShowing(chatList, "The start line at dawn") != null }
            scrollAndTap(rowShowing(chatList, "The start line at dawn")!!.findViewById(R.id.messageImage))
            val imageIntent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ImageViewerActivity::class.java.name }
            val imageViewer = AppHost.launchActivity(imageIntent)
            val viewerFragment = (imageViewer.get() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container) as ImageViewerFragment
            val shown = viewerFragment.messages.map { (it as ChatMessageContent).chatMessage }
            // The viewer pages through the chat's media: the seeded video, then the photo just posted.
            assertEquals(listOf("m-100-6", "desk-photo-1"), shown.map { it.uuid })
            assertEquals("The start line at dawn", shown[1].body)
            imageViewer.pause().stop().destroy()

            // The race desk's notification for the info space opens the chat there: the tickets, the video and the web page.
            chat.pause().stop().destroy()
            opener.pause().stop().destroy()
            val (infoOpener, infoIntent) = ChatSteps.openFromNotification(app, "chat-100", infoSpace = true)
            val infoChat = AppHost.launchActivity(infoIntent)
            val infoList: RecyclerView = infoChat.get().findViewById(R.id.infoRecyclerView)
            AppHost.settleUntil(5) { rowShowing(infoList, "tickets-1") != null }
            scrollAndTap(rowShowing(infoList, "tickets-1")!!.findViewById(R.id.purchasedItemCollectionTopContent))
            val ticketsIntent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == PurchasesViewerActivity::class.java.name }
            val ticketsViewer = AppHost.launchActivity(ticketsIntent)
            AppHost.settleUntil { AppHost.texts(ticketsViewer.get().window.decorView).containsAll(listOf("Start ticket CHF97.00", "RUN-2026-0002", "Marathon, block B")) }
            val texts = AppHost.texts(ticketsViewer.get().window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Start ticket CHF97.00", "RUN-2026-0002", "Marathon, block B")))
            // The ticket's name stands clear of the close button, and a finger on the button closes the viewer.
            val ticketsRoot = ticketsViewer.get().window.decorView
            val close = TouchHost.withWords(ticketsRoot, ticketsViewer.get().getString(android.R.string.cancel))!!
            assertFalse(Rect.intersects(screenBounds(close), screenBounds(TouchHost.withWords(ticketsRoot, "Start ticket CHF97.00")!!)))
            TouchHost.tap(close)
            assertTrue(ticketsViewer.get().isFinishing)
            ticketsViewer.pause().stop().destroy()

            AppHost.settleUntil(5) { rowShowing(infoList, "The start line, filmed from the bridge") != null }
            scrollAndTap(rowShowing(infoList, "The start line, filmed from the bridge")!!.findViewById(R.id.messageImage))
            val videoIntent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == VideoViewerActivity::class.java.name }
            assertEquals("https://video.example/race/start-line.mp4", videoIntent.getStringExtra("com.garnoro.close.VIDEO_URL"))
            val videoViewer = AppHost.launchActivity(videoIntent)
            val videoFragment = (videoViewer.get() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)!!
            assertEquals("https://video.example/race/start-line.mp4", videoFragment.requireArguments().getString("ARGS_KEY_URL"))
            videoViewer.pause().stop().destroy()

            AppHost.settleUntil(5) { rowShowing(infoList, "Course map") != null }
            scrollAndTap(rowShowing(infoList, "Course map")!!)
            var pageIntent: Intent? = null
            AppHost.settleUntil(5) {
                pageIntent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == WebPageViewerActivity::class.java.name }
                pageIntent != null
            }
            val pageUrl = pageIntent!!.getStringExtra("com.garnoro.close.WEB_PAGE_URL")!!
            // The page the chat service hosts (its address as the stand-in gives it out).
            assertTrue(pageUrl, pageUrl.startsWith("http://") && pageUrl.endsWith(":8491/pages/course-map"))
            val pageViewer = AppHost.launchActivity(pageIntent!!)
            val webView = pageViewer.get().findViewById<ViewGroup>(R.id.fragment_container).getChildAt(0) as WebView
            assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)
            pageViewer.pause().stop().destroy()
            infoChat.pause().stop().destroy()
            infoOpener.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }

    /** Where [view] lies on the screen. */
    private fun screenBounds(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** A finger's tap on [view], its list scrolled first until the whole view shows. */
    private fun scrollAndTap(view: View) {
        TouchHost.scrollTo(view)
        TouchHost.tap(view)
    }

    /** The list's row whose texts hold [text], scrolling the list row by row until one is laid out. */
    private fun rowShowing(list: RecyclerView, text: String): View? {
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            AppHost.settle(2)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in AppHost.texts(it) }?.let { return it }
        }
        return null
    }
}
