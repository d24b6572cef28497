package nu.veldezo.eventapp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.R

/** Navigation and the texts of every window, for the tests of screens reached from an event. */
object EventHost {

    fun navController(activity: Activity): NavController =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment).navController

    /** Texts of every window the app shows (the activity and its dialogs / bottom sheets). */
    fun allTexts(activity: Activity): List<String> {
        val dialogs = (activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments + it }
            .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
        return (listOf(activity.window.decorView) + dialogs).flatMap { AppHost.texts(it) + composeTexts(it) }
    }

    /** The texts Compose shows under [view] (its semantics), for screens drawn with Compose. */
    fun composeTexts(view: View): List<String> = when (view) {
        is RootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { collect(it) }
}
