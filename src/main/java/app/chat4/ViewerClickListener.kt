/*
 * Handles the ticket viewer's buttons by kind. Kind 0 closes the screen through back handling. Any
 * other kind opens the purchases viewer for the same chat message and chat, starting at the ticket
 * page currently shown, with a slide-up transition.
 */
package app.chat4

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.viewer.TicketViewerFragment
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.ui.chat.viewer.PurchasesViewerActivity

class ViewerClickListener(val owner: TicketViewerFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0  -> {
                owner.activity?.onBackPressed()
            }

            else -> {
                val bundle = owner.arguments
                // Without arguments the click does nothing. Missing keys fall back to the defaults
                // given in the get calls.
                if (bundle != null) {
                    val messageUuid = bundle.getString("ARGS_CHAT_MESSAGE_UUID", "")
                    val chatId = bundle.getLong("ARGS_CHAT_ID", 0)
                    val intent = Intent(owner.context, PurchasesViewerActivity::class.java)
                    intent.putExtra("com.garnoro.close.CHAT_MESSAGE_UUID", messageUuid)
                    intent.putExtra("com.garnoro.close.CHAT_ID", chatId)
                    intent.putExtra("com.garnoro.close.PURCHASED_ITEM_TICKET_POSITION", (owner.binding!!.secondaryView as ViewPager).currentItem)
                    owner.startActivity(intent)
                    owner.activity?.overridePendingTransition(R.anim.close_slide_up, R.anim.close_no_change)
                }
            }
        }
    }
}
