package chatfragment

import app.chat.helpers.ChatPageChangeListener

/** Listens to the chat screen's main pager (info and chat tabs). */
typealias MainPagerPageChangeListener = ChatPageChangeListener
