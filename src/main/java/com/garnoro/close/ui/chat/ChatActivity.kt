/*
 * Hosts a ChatFragment. On first creation it copies the chat id, flags, colors, payment code and
 * navigation path from the launching intent into the fragment's arguments, then adds it. It keeps
 * a reference to the fragment so later intents can redirect it. New intents delivered to the
 * running activity are parsed for a chat id and notification source and forwarded to that
 * fragment. It also sets the transition for every activity it starts and routes results for one
 * request code to a tagged fragment.
 */
package com.garnoro.close.ui.chat

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.garnoro.close.utils.LogForCrashlyticsException
import app.base.EdgeToEdgeActivity
import notification.NotificationSource
import app.ui.helpers.ViewUtils

class ChatActivity : EdgeToEdgeActivity(1) {

  @JvmField
  var chatFragment: ChatFragment? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Read before setContentView; as? Int yields null when the extra is missing or not an Int, and
    // a null color is left out of the arguments below.
    val customShowBackgroundColor = intent.extras?.get("com.garnoro.close.SHOW_BACKGROUND_COLOR") as? Int

    setContentView(R.layout.activity_chat)

    // A fragment is built and added only on first creation; when saved state exists, no new
    // fragment is added here.
    if (savedInstanceState == null) {
      if (isContentReady)  {

        // A missing chat id defaults to 0, and missing boolean extras default to false.
        val chatId = intent.getLongExtra("com.garnoro.close.CHAT_ID", 0)
        val isNewChat = intent.getBooleanExtra("com.garnoro.close.IS_NEW_CHAT", false)
        val shouldSendStorageValues = intent.getBooleanExtra(
          "com.garnoro.close.SHOULD_SEND_STORAGE_VALUES", false)
        val customShowForegroundColor = intent.extras?.get("com.garnoro.close.SHOW_FOREGROUND_COLOR") as? Int
        val shouldGoToInfoSpace: Boolean? = ViewUtils.getInfoSpaceFlag(intent)
        val redirectFromNotificationSource = intent.extras
          ?.get("com.garnoro.close.REDIRECT_FROM_NOTIFICATION_SOURCE") as? NotificationSource
        val paymentResultCode = intent.getStringExtra("com.garnoro.close.PAYMENT_RESULT_CODE")
        val chatNavigationPath = intent.getStringExtra("com.garnoro.close.EXTRA_NAVIGATION_PATH")

        val fragment = ChatFragment().apply {
          arguments = Bundle().apply {
            putLong("ARGS_KEY_CHAT_ID", chatId)
            putBoolean("ARGS_KEY_IS_NEW_CHAT", isNewChat)
            putBoolean("ARGS_KEY_SHOULD_SEND_STORAGE_VALUES", shouldSendStorageValues)
            putSerializable("ARGS_KEY_REDIRECT_FROM_NOTIFICATION_SOURCE", redirectFromNotificationSource)
            // Optional values are put only when non-null, so the fragment can tell an absent flag
            // or color from false or 0.
            shouldGoToInfoSpace?.let {
              putBoolean("ARGS_KEY_SHOULD_GO_TO_INFO_SPACE", it)
            }
            putString("ARGS_KEY_PAYMENT_RESULT_CODE", paymentResultCode)
            putString("ARGS_KEY_NAVIGATION_PATH", chatNavigationPath)
            customShowBackgroundColor?.let {
              putInt("ARGS_SHOW_BACKGROUND_COLOR", it)
            }
            // The foreground color extra is stored under ARGS_SHOW_TEXT_COLOR, not under a
            // foreground key.
            customShowForegroundColor?.let {
              putInt("ARGS_SHOW_TEXT_COLOR", it)
            }
          }
        }
        chatFragment = fragment

        supportFragmentManager.commit {
            add(R.id.close_activity_chat, fragment, "CHAT_FRAGMENT_TAG")
        }
      }
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Uses different keys from onCreate: "chat_id" and "notification_source".
    val rawChatId = intent.extras?.get("chat_id")
    val redirectFromNotificationSource = intent.extras?.get("notification_source")
    val shouldGoToInfoSpace: Boolean? = ViewUtils.getInfoSpaceFlag(intent)

    // Accepts a Long or a numeric String: "42" gives 42, while "abc" or a value of any other type
    // gives null.
    val chatId: Long? = when(rawChatId) {
      is Long -> rawChatId
      is String -> rawChatId.toLongOrNull()
      else -> null
    }

    // Falls back to SERVER_OUTSIDE when the source extra is missing or is not a
    // NotificationSource.
    val notificationSource = redirectFromNotificationSource as? NotificationSource ?: NotificationSource.SERVER_OUTSIDE

    // Zero, negative or unparsed ids are not forwarded; if chatFragment was never set, the
    // redirect is silently skipped.
    if (chatId != null && chatId > 0) {
      chatFragment?.handlePushNotificationRedirect(chatId, notificationSource, shouldGoToInfoSpace)
    } else {
      LogForCrashlyticsException("Chat Activity on new intent without chatId", null)
    }
  }

  override fun startActivity(intent: Intent?) {
    super.startActivity(intent)
    // Called right after super, so the slide-up transition applies to the activity just started
    // while this one stays in place.
    overridePendingTransition(R.anim.close_slide_up, R.anim.close_no_change)
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode == 11) {
      // results for this request code go to the message detail fragment
      val imageCaptionFragment = supportFragmentManager.findFragmentByTag("ChatMessageDetailFragment")
      // If no fragment with that tag is attached, the result is dropped and super is not called.
      imageCaptionFragment?.onActivityResult(requestCode, resultCode, data)
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }
}
