/*
 * A BottomNavigationView created with a default style attribute of 0. It reads two badge size
 * dimensions when it is constructed, and it keeps one BadgeStyle in its companion object, shared
 * by every instance.
 */
package com.garnoro.close.ui.view

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

import badge.BadgeStyle

class BottomNavigationWithBadgeBar(context: Context, attrs: AttributeSet?) :
    BottomNavigationView(context, attrs, 0) {

    init {
        context.resources.getDimension(R.dimen.chat_bottom_navigation_badge_size)
        context.resources.getDimension(R.dimen.chat_bottom_navigation_badge_with_number_size)
    }

    companion object {
        private val badgeStyle = BadgeStyle(1)
    }
}
