package chat

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garnoro.close.ui.chat.ChatSteps
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.eventapp.AppHost
import nu.veldezo.eventapp.TouchHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * In the seeded chat's info space the user taps the shop product message the race desk sent;
 * the chat message detail sheet opens with the product the chat stand-in serves for it; Buy asks for
 * a payment session, which the stand-in refuses, and says so.
 */
@RunWith(RobolectricTestRunner::class)
class ChatMessageDetailTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun tappingAShopProductMessageOpensItsDetailSheet() {
        val stopServers = AppHost.startServers()
        try {
            // The race desk's notification leads to the chat's info space, where its shop messages stand.
            val (opener, chat) = ChatSteps.openSeededChat(infoSpace = true)
            val list: RecyclerView = chat.get().findViewById(R.id.infoRecyclerView)
            val item = (0 until list.childCount).map { list.getChildAt(it) }.first { "Finisher shirt" in AppHost.texts(it) }
            TouchHost.scrollTo(item)
            TouchHost.tap(item)
            AppHost.settleUntil { ((chat.get() as FragmentActivity).supportFragmentManager.findFragmentByTag("ChatMessageDetailFragment") as? ChatMessageDetailSheet)?.view?.let { v -> AppHost.texts(v).map { it.trim() }.containsAll(listOf("Finisher shirt", "Cotton, with the race logo", "CHF27.00", "Buy")) } == true }

            val sheet = (chat.get() as FragmentActivity).supportFragmentManager.findFragmentByTag("ChatMessageDetailFragment") as ChatMessageDetailSheet
            val texts = AppHost.texts(sheet.requireView()).map { it.trim() }
            assertTrue(texts.toString(), texts.containsAll(listOf("Finisher shirt", "Cotton, with the race logo", "CHF27.00", "Buy")))
            // Buy: the shirt goes into the chat's order and a payment session is asked for, which the
            // chat stand-in (it takes no payments) refuses; the user is told it could not start.
            // The Buy button lies below the quantity and the price, over neither.
            val buy = TouchHost.withWords(sheet.requireView(), "Buy")!!
            for (id in listOf(R.id.shopProductQuantityView, R.id.shopProductPrice)) {
                val other: View = sheet.requireView().findViewById(id)
                val a = IntArray(2).also { buy.getLocationOnScreen(it) }
                val b = IntArray(2).also { other.getLocationOnScreen(it) }
                assertTrue("${other.javaClass.simpleName} at ${b[1]}..${b[1] + other.height}, Buy from ${a[1]}", b[1] + other.height <= a[1] && other.height > 0)
            }
            TouchHost.tap(buy)
            AppHost.settleUntil { ShadowToast.getTextOfLatestToast() == "The payment could not be started" }
            assertEquals("The payment could not be started", ShadowToast.getTextOfLatestToast())
            chat.pause().stop().destroy()
            opener.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }
}
