package chat

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garnoro.close.ui.chat.ChatSteps
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.eventapp.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * J53: in the seeded chat's info space the user taps the shop product message the race desk sent;
 * the chat message detail sheet opens with the product the chat stand-in serves for it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatMessageDetailTest {

    @After
    fun stopTheApplicationsKoin() = stopKoin()

    @Test
    fun tappingAShopProductMessageOpensItsDetailSheet() {
        val stopServers = AppHost.startServers()
        try {
            val (opener, chat) = ChatSteps.openSeededChat()
            val list: RecyclerView = chat.get().findViewById(R.id.infoRecyclerView)
            val item = (0 until list.childCount).map { list.getChildAt(it) }.first { "Finisher shirt" in AppHost.texts(it) }
            item.performClick()
            AppHost.settleUntil { ((chat.get() as FragmentActivity).supportFragmentManager.findFragmentByTag("ChatMessageDetailFragment") as? ChatMessageDetailSheet)?.view?.let { v -> AppHost.texts(v).map { it.trim() }.containsAll(listOf("Finisher shirt", "Cotton, with the race logo", "CHF27.00", "Buy")) } == true }

            val sheet = (chat.get() as FragmentActivity).supportFragmentManager.findFragmentByTag("ChatMessageDetailFragment") as ChatMessageDetailSheet
            val texts = AppHost.texts(sheet.requireView()).map { it.trim() }
            assertTrue(texts.toString(), texts.containsAll(listOf("Finisher shirt", "Cotton, with the race logo", "CHF27.00", "Buy")))
            chat.pause().stop().destroy()
            opener.pause().stop().destroy()
        } finally {
            stopServers()
        }
    }
}
