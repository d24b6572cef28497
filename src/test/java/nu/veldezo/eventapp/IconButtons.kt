package nu.veldezo.eventapp

import android.view.View

/** The icon buttons a user finds by the word they carry (their content description, read out and shown on long press). */
object IconButtons {

    /** The single shown view under [root] described as [word]. */
    fun described(root: View, word: String): View {
        val found = ArrayList<View>()
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        val shown = found.filter { it.isShown && it.contentDescription?.toString() == word }
        if (shown.size != 1) throw AssertionError("${shown.size} shown views described as \"$word\"")
        return shown.single()
    }

    /** Taps the icon button described as [word], after checking a finger can hit it (it has a size). */
    fun tap(root: View, word: String) {
        val view = described(root, word)
        if (view.width == 0 || view.height == 0) throw AssertionError("\"$word\" is ${view.width}x${view.height} px")
        view.performClick()
        AppHost.settle()
    }
}
