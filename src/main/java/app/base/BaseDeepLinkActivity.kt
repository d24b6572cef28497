package app.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the activities that a chat deep link can open directly (the ticket viewer); they read
 * what to show from the intent's extras.
 */
open class BaseDeepLinkActivity : AppCompatActivity()
