/*
 * ScrollView that scrolls only while scrollingEnabled is true. When it is false, the view never
 * intercepts touches from its children and refuses ACTION_DOWN, so it receives none of the gesture
 * that follows.
 */
package com.garnoro.close.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class ImageSelectorScrollView(context: Context, attrs: AttributeSet) : ScrollView(context, attrs) {
    /**
     * Off by default. Java callers may set the field directly or call setScrollingEnabled.
     */
    @JvmField
    var scrollingEnabled: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollingEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            scrollingEnabled && super.onTouchEvent(ev)
        } else {
            super.onTouchEvent(ev)
        }
    }

    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }
}
