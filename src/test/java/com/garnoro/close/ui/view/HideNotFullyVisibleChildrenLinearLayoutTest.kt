package com.garnoro.close.ui.view

import android.view.View
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ticket's property row: children wider than the room it is given keep their width, and the row keeps to its room. */
@RunWith(RobolectricTestRunner::class)
class HideNotFullyVisibleChildrenLinearLayoutTest {

    @Test
    fun theRowKeepsToItsRoomAndTheLastChildCrossesItsEdge() {
        val context = RuntimeEnvironment.getApplication()
        val row = HideNotFullyVisibleChildrenLinearLayout(context, null).apply { orientation = LinearLayout.HORIZONTAL }
        repeat(3) { row.addView(View(context), LinearLayout.LayoutParams(60, 10)) }
        row.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        row.layout(0, 0, row.measuredWidth, row.measuredHeight)
        assertEquals(100, row.width)
        // Each child keeps its 60 px, so the second one ends past the row's edge (and is not drawn).
        assertEquals(listOf(60, 120, 180), (0 until 3).map { row.getChildAt(it).right })
    }
}
