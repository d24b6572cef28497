/*
 * Shows one purchased ticket: its artwork, a proof-code badge, a sorted list of key/value property
 * rows, and either the owner or a no-owner notice, all filled from a TicketItemViewData by
 * setContent. Property rows are inflated into extraView. Their text sizes and side margins come
 * from fields that onMeasure derives from extraView's measured height and this view's measured
 * width. Those fields stay zero until a measure pass sees non-zero sizes, and onMeasure re-applies
 * them to every row on each later pass. setContent reads usingExternalImageMeta, showsTicketOwners
 * and showsNoTicketOwnerText when it runs, so changing them affects the next call.
 */
package com.garnoro.close.ui.tickets.view


import app.model2.ImageKey
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

import app.binding3.SimpleTextBinding
import databinding.TicketItemBinding

import com.bumptech.glide.signature.ObjectKey as ImageSignature
import event.model.ImageType

import app.sort.TicketItemViewData

import ui.hide
import ui.show

class TicketItemView : ConstraintLayout {

    /**
     * Drawable resource shown in imageView while the artwork loads; null means no placeholder is
     * set on the Glide request.
     */
    var ticketBackgroundPlaceholderResId: Int? = null
    /**
     * Pixel sizes for property titles and values; they stay zero until onMeasure sees a non-zero
     * extraView height and width, and applyPropertyLayout skips resizing while either is zero.
     */
    private var primaryTextSize = 0F
    private var secondaryTextSize = 0F
    /**
     * Start and end margin in pixels for each property row, 2% of this view's measured width; zero
     * leaves the inflated margins unchanged.
     */
    private var sideMargin = 0

    /**
     * True loads the artwork from the item's image path; false loads it through an ImageKey built
     * from the ticket artwork type and the purchased item's uuid.
     */
    var usingExternalImageMeta = true
    var showsNoTicketOwnerText = true
        set(value) {
            field = value
            binding.noTicketOwner.visibility = View.GONE
        }
    /**
     * Also toggles bottomSpace at once; when this is false, setContent hides the owner area even
     * if the item has an owner.
     */
    var showsTicketOwners = true
        set(value) {
            field = value
            if (value) {
                binding.bottomSpace.visibility = View.VISIBLE
            } else {
                binding.bottomSpace.visibility = View.GONE
            }
        }

    private val binding: TicketItemBinding = TicketItemBinding.bind(LayoutInflater.from(context), this)

    // The binding inflates view_ticket_item into this view when it is created, before the
    // constructor bodies run; inflating it again there would add a second copy of every view.
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Switches between the owner layout and the no-owner text so that exactly one of them is
     * visible.
     */
    private fun setHasOwnerViewState(hasOwner: Boolean) {
        binding.infoUserLayout.visibility = if (hasOwner) View.VISIBLE else View.GONE
        binding.noTicketOwner.visibility = if (hasOwner) View.GONE else View.VISIBLE
    }

    /**
     * Brings one property row in line with the sizes cached by onMeasure and touches only values
     * that differ, so repeated calls from onMeasure do little after the first. Example: an
     * extraView 100 px high gives 30 px titles and 36 px values, and a view 500 px wide gives the
     * row 10 px margins.
     */
    private fun applyPropertyLayout(parentView: View, viewBinding: SimpleTextBinding) {
        val titleView = viewBinding.titleView
        val valueView = viewBinding.subtitleView

        val needsPropertyTextResizing = primaryTextSize > 0F && secondaryTextSize > 0F &&
                (primaryTextSize != titleView.textSize || secondaryTextSize != valueView.textSize)

        if (needsPropertyTextResizing) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, primaryTextSize)
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondaryTextSize)
        }

        // Use layout params for parent view in order to create start and end margin
        val layoutParams = parentView.layoutParams as LinearLayout.LayoutParams

        // Only leftMargin is compared, because both sides are set together below.
        val needsMarginUpdate = sideMargin > 0 && layoutParams.leftMargin != sideMargin
        if (needsMarginUpdate) {
            // A copy of the params is assigned back, and setting layoutParams requests a new
            // layout of the row.
            val newLayoutParams = LinearLayout.LayoutParams(layoutParams).apply {
                rightMargin = sideMargin
                leftMargin = sideMargin
            }
            parentView.layoutParams = newLayoutParams
        }

        // Re-measure the property view when its text size or margins changed
        if (needsPropertyTextResizing || needsMarginUpdate) {
            // The row is measured at extraView's current height with unbounded width; before
            // extraView has been laid out its height is zero, and the row is left to the normal
            // layout pass.
            val heightVal = binding.extraView.height
            if (heightVal > 0) {
                parentView.measure(
                    MeasureSpec.makeMeasureSpec(
                        0,
                        MeasureSpec.UNSPECIFIED
                    ),
                    MeasureSpec.makeMeasureSpec(heightVal, MeasureSpec.EXACTLY)
                )
            }
        }
    }

    /**
     * Runs the normal measure first so that extraView's measured height and this view's measured
     * width are known, then derives the row sizes from them and applies those sizes to every
     * existing row.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (binding.extraView.measuredHeight != 0 && measuredWidth != 0) {
            primaryTextSize = binding.extraView.measuredHeight * 0.30f
            secondaryTextSize = binding.extraView.measuredHeight * 0.36f
            sideMargin = (measuredWidth * 0.02f).toInt()

            // 8% horizontal padding, so a view 500 px wide gets 40 px on each side of the property
            // list.
            val sidePadding = (measuredWidth * 0.08f).toInt()
            binding.extraView.setPadding(sidePadding, 0, sidePadding, 0)

            val propertiesView = binding.extraView

            for (i in 0 until propertiesView.childCount) {
                val itemView = propertiesView.getChildAt(i)

                // Every row must contain both text views; a row without them throws instead of
                // being skipped.
                val titleView = ViewBindings.findChildViewById<TextView>(
                    itemView,
                    R.id.ticketPropertyName
                ) ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            itemView.resources.getResourceName(R.id.ticketPropertyName)
                )
                val valueView = ViewBindings.findChildViewById<TextView>(
                    itemView,
                    R.id.ticketPropertyValue
                ) ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            itemView.resources.getResourceName(R.id.ticketPropertyValue)
                )

                // The row must be a LinearLayout, matching the cast of its layout params in
                // applyPropertyLayout.
                val viewBinding =
                    SimpleTextBinding(itemView as LinearLayout, titleView, valueView, 0)

                applyPropertyLayout(itemView, viewBinding)
            }
        }
    }

    /**
     * Colors the no-owner text and timeView, which setContent fills with the owner's display name.
     */
    fun setContactTextColor(@ColorInt textColor: Int) {
        binding.noTicketOwner.setTextColor(textColor)
        binding.timeView.setTextColor(textColor)
    }

    /**
     * A null item leaves the view showing whatever it showed before.
     */
    fun setContent(item: TicketItemViewData?) {
        if (item == null) return

        val ticket = item.purchasedItemFull
        // Rows are ordered by key name; sortedBy is stable, so rows with equal names keep their
        // original order.
        val properties = ticket.properties.sortedBy { it.keyName }
        val hasProperties = properties.isEmpty().not()

        if (hasProperties) {
            binding.extraView.show()

            val target = binding.extraView
            // Clears rows left from an earlier call so that only this item's properties are shown.
            target.removeAllViews()

            // Inflated with attachToRoot false so that the row gets layout params from target
            // without being attached yet; it is added once its text is set.
            properties.forEach { property ->
                val propertyView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.item_purchased_ticket_property_value,
                        target,
                        false
                    )

                val titleView = ViewBindings.findChildViewById<TextView>(
                    propertyView,
                    R.id.ticketPropertyName
                ) ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            propertyView.resources.getResourceName(R.id.ticketPropertyName)
                )
                val valueView = ViewBindings.findChildViewById<TextView>(
                    propertyView,
                    R.id.ticketPropertyValue
                ) ?: throw NullPointerException(
                    "Missing required view with ID: " +
                            propertyView.resources.getResourceName(R.id.ticketPropertyValue)
                )
                val viewBinding =
                    SimpleTextBinding(propertyView as LinearLayout, titleView, valueView, 0)
                // Sizes are applied before the row is attached; if onMeasure has not yet cached
                // any sizes, the row keeps its inflated sizes until the next measure pass.
                applyPropertyLayout(propertyView, viewBinding)
                titleView.text = property.keyName
                valueView.text = property.value
                target.addView(propertyView)
            }
        } else {
            binding.extraView.hide()
        }

        if (usingExternalImageMeta) {
            val request = Glide.with(context)
                .load(item.artworkImage?.imagePath)
            ticketBackgroundPlaceholderResId?.let { request.placeholder(it) }
            // Using updatedAt as the cache signature makes Glide fetch the image again when that
            // value changes, instead of reusing a cached copy stored under the same source.
            item.artworkImage?.updatedAt?.let { request.signature(ImageSignature(it)) }
            request.into(binding.imageView)
        } else {
            binding.imageView.setImageBitmap(null)
            if (!usingExternalImageMeta) {
                val request = Glide.with(context)
                    .load(ImageKey(ImageType.TICKET_ARTWORK.name, ticket.purchasedItem.uuid))
                ticketBackgroundPlaceholderResId?.let { request.placeholder(it) }
                item.artworkImage?.updatedAt?.let { request.signature(ImageSignature(it)) }
                request.into(binding.imageView)
            }
        }

        // Without a proof code image the badge is cleared, so the view does not keep a badge from
        // an earlier item.
        if (item.proofCodeImage != null) {
            val request = Glide.with(context)
                .load(item.proofCodeImage.imagePath)
            item.proofCodeImage.updatedAt?.let { request.signature(ImageSignature(it)) }
            request.into(binding.badgeView)
        } else {
            binding.badgeView.setImageBitmap(null)
        }

        // takeIf turns the owner into null when owners are hidden, so that case also falls into
        // the no-owner branch below.
        item.owner?.takeIf { showsTicketOwners }.let { ticketOwner ->
            if (ticketOwner != null) {
                setHasOwnerViewState(true)

                binding.timeView.text = ticketOwner.displayName

                // Without an owner image the initials are shown in titleView; with one, titleView
                // is hidden and the image is loaded into secondary.
                if (ticketOwner.image == null) {
                    binding.titleView.apply {
                        visibility = View.VISIBLE
                        text = ticketOwner.initials
                    }
                } else {
                    binding.titleView.apply {
                        visibility = View.GONE

                        Glide.with(this@TicketItemView.context)
                            .load(ticketOwner.image.imagePath)
                            .signature(ImageSignature(ticketOwner.image.updatedAt))
                            .priority(Priority.NORMAL)
                            .into(binding.secondary)
                    }
                }
            } else {
                // The no-owner text is shown only when both flags allow it; otherwise the whole
                // owner area is hidden.
                if (showsNoTicketOwnerText && showsTicketOwners) {
                    setHasOwnerViewState(false)
                } else {
                    binding.noTicketOwner.visibility = View.GONE
                    binding.infoUserLayout.visibility = View.GONE
                }
            }
        }
    }
}
