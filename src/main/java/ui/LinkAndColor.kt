package ui

import android.content.Context
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment
import app.ui2.UiHelpers
import app.util.ColorResolver

/** Opens [url] in the browser (the register screen's privacy and terms links). */
fun Fragment.openLink(url: String) {
    UiHelpers.openUrl(requireContext(), url)
}

/** The colour the current theme gives [attr] (the register shields' error tint). */
fun Context.resolveColorAttr(@AttrRes attr: Int): Int = ColorResolver.resolveColor(this, attr)
