/*
 * Horizontal LinearLayoutManager that sizes each new item's layout params to a fraction of the
 * available space while there are few items; every params factory routes through applyRatio.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class RatioLayoutManager(context: Context, private val ratio: Float) :
	LinearLayoutManager(context, HORIZONTAL, false) {

	var spacing: Int = context.resources.getDimensionPixelSize(R.dimen.spacing_general)

	override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
		return super.generateDefaultLayoutParams().apply {
			applyRatio(this)
		}
	}

	private fun applyRatio(params: RecyclerView.LayoutParams) {
		// Applies only when all the items fit: with a ratio of 0.5, that means up to two items. At
		// a width of 1000, no padding and a spacing of 20, each width becomes (1000 - 20) * 0.5 =
		// 490.
		if (itemCount <= 1 / ratio) {
			when (orientation) {
				HORIZONTAL -> params.width =
					((width - paddingStart - paddingEnd - spacing) * ratio).toInt()
				VERTICAL -> params.height =
					((height - paddingTop - paddingBottom) * ratio).toInt()
			}
		}
	}

	override fun generateLayoutParams(c: Context, attrs: AttributeSet) =
		RecyclerView.LayoutParams(c, attrs).apply {
			applyRatio(this)
		}

	override fun generateLayoutParams(lp: ViewGroup.LayoutParams) =
		super.generateLayoutParams(lp).apply {
			applyRatio(this)
		}
}
