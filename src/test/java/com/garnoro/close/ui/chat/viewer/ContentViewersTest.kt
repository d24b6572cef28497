package com.garnoro.close.ui.chat.viewer

import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.content.ChatMessageContent
import app.viewer.ImageViewerFragment
import com.garnoro.close.ui.chat.ChatSteps
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.eventapp.AppHost
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/**
 * J52: in the seeded chat the user taps the photo the race desk posts (the image viewer opens on it)
 * and the ticket collection the stand-in serves for her (the purchases viewer opens with its ticket).
 */
@RunWith(RobolectricTestRunner::class)
class ContentViewersTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun tappingAPhotoAndATicketMessageOpensTheirViewers() {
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
            repeat(5) { if (chatList.findViewById<View>(R.id.messageImage) == null) AppHost.settle() }
            chatList.findViewById<View>(R.id.messageImage).performClick()
            val imageIntent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ImageViewerActivity::class.java.name }
            val imageViewer = AppHost.launchActivity(imageIntent)
            val viewerFragment = (imageViewer.get() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container) as ImageViewerFragment
            val shown = viewerFragment.messages.map { (it as ChatMessageContent).chatMessage }
            assertEquals(listOf("desk-photo-1"), shown.map { it.uuid })
            assertEquals("The start line at dawn", shown[0].body)
            imageViewer.pause().stop().destroy()

            val infoList: RecyclerView = chat.get().findViewById(R.id.infoRecyclerView)
            infoList.scrollToPosition(infoList.adapter!!.itemCount - 1)
            AppHost.settle(3)
            infoList.findViewById<View>(R.id.purchasedItemCollectionTopContent).performClick()
            val ticketsIntent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == PurchasesViewerActivity::class.java.name }
            val ticketsViewer = AppHost.launchActivity(ticketsIntent)
            AppHost.settleUntil { AppHost.texts(ticketsViewer.get().window.decorView).containsAll(listOf("Start ticket CHF97.00", "RUN-2026-0002", "Marathon, block B")) }
            val texts = AppHost.texts(ticketsViewer.get().window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Start ticket CHF97.00", "RUN-2026-0002", "Marathon, block B")))
            ticketsViewer.pause().stop().destroy()
            chat.pause().stop().destroy()
            opener.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }
}
