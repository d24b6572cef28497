/*
 * Round card that shows a participant's profile state: a tinted first image, a second image that
 * carries the state icon, and an indeterminate progress bar in the event tint. The layout is
 * inflated lazily into the card and is first touched in init, so every later call finds it already
 * attached. onMeasure forces a square and derives the corner radius and the image paddings from
 * the measured width. setProfileState and setColor both write the first image's tint, so whichever
 * runs last wins.
 */
package nu.veldezo.event_core.components

import event.ActiveEventHolder
import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import com.google.android.material.color.MaterialColors
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import app.event.model.FollowingIndicator
import app.event.model.PrivateIndicator
import app.event.model.ProfileStateHolder
import app.event.model.TintedIcon
import app.layouts.ImageProgressBinding
import nu.veldezo.event_core.data.model.Participant

class EventProfileStateButton(context: Context, attributeSet: AttributeSet?) :
	CardView(context, attributeSet, 0) {

	private val binding: ImageProgressBinding by lazy {
		ImageProgressBinding.inflate(
			LayoutInflater.from(
				context
			), this, true
		)
	}

	init {
		// Setup card background
		setCardBackgroundColor(
			MaterialColors.getColor(this@EventProfileStateButton, R.attr.backgroundColor)
		)
		cardElevation = resources.getDimension(R.dimen.elevation)

		// Setup layout transition without animating the parent hierarchy
		layoutTransition = LayoutTransition().apply { setAnimateParentHierarchy(false) }

		binding.progressBar.indeterminateTintList = ActiveEventHolder.getTintList()
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// Measuring with the width spec for both dimensions makes the card square, so a radius of
		// width / 2 draws a circle.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec)

		radius = measuredWidth / 2f

		// Insets scale with the width: at 96 px the second image gets 24 px on each side and the
		// first image gets 8 px.
		binding.secondImage.setPadding(
			measuredWidth / 4,
			measuredWidth / 4,
			measuredWidth / 4,
			measuredWidth / 4
		)

		binding.firstImage.setPadding(
			measuredWidth / 12,
			measuredWidth / 12,
			measuredWidth / 12,
			measuredWidth / 12
		)
	}

	fun setColor(@ColorInt color: Int) {
		binding.firstImage.imageTintList = ColorStateList.valueOf(color)
	}

	fun setProfileState(participant: Participant) {
		val state = when {
			// Following takes precedence over a private profile; any other participant, including
			// one with a null profile, falls back to UnFollowed.
			participant.isFollowing -> FollowingIndicator.FOLLOWING
			participant.profile?.isPrivate == true -> PrivateIndicator.PRIVATE
			else -> ProfileStateHolder.UnFollowed
		}

		setProfileState(state)
	}

	fun setProfileState(profileState: TintedIcon) {
		binding.secondImage.setImageResource(profileState.iconRes)
		binding.firstImage.imageTintList = profileState.tint
	}

	fun setLoading(loading: Boolean) {
		binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
	}

	companion object {
		const val DEFAULT_STATE = 0
	}
}
