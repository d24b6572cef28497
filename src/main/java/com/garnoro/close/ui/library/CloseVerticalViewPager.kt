package com.garnoro.close.ui.library

import pager.VerticalViewPager
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.util.TestLabDetector

class CloseVerticalViewPager(ctx: Context, attrs: AttributeSet) : VerticalViewPager(ctx, attrs) {

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // An IllegalArgumentException from the base touch handling is swallowed and false is
        // returned, so the event goes on to the children instead of crashing.
        return try {
            super.onInterceptTouchEvent(event)
        } catch (ex: IllegalArgumentException) {
            // errors from the pager's touch handling are ignored and the event is not intercepted
            TestLabDetector.defaultZero
            false
        }
    }
}
