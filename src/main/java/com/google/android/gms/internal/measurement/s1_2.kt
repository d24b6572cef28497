package com.google.android.gms.internal.measurement

import android.content.res.ColorStateList
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The app's own helpers that R8 merged into this class. Its library members are called in place
 * (see notes/x2-members.md), so only the app logic stands here.
 */
object s1_2 {

    // Tints the bottom navigation: the checked item takes checkedColor, every other item
    // uncheckedColor, for both icon and label.
    @JvmStatic
    fun G(navigation: BottomNavigationView, checkedColor: Int, uncheckedColor: Int) {
        val tint = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(checkedColor, uncheckedColor)
        )
        navigation.itemIconTintList = tint
        navigation.itemTextColor = tint
    }
}
