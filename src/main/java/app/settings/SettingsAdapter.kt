/*
 * Backs a RecyclerView of settings rows. Each ListItem subtype is turned into a SettingsType
 * ordinal, and that ordinal is used to inflate and check a row layout. Items are bound through
 * SettingsViewHolder.update. getItemViewType and onCreateViewHolder must agree on these ordinals,
 * because the number returned by the first picks the branch in the second. Every holder built here
 * must be a SettingsViewHolder, since onBindViewHolder casts to that type before binding. Click
 * and switch handlers are created per holder and given this adapter. List changes are diffed with
 * the DIFF_CALLBACK kept in the companion object.
 */
package app.settings

import com.google.android.material.color.MaterialColors

import androidx.viewbinding.ViewBindings
import android.view.View

import adapter.SettingsFlexViewHolder
import adapter.SettingsNotificationViewHolder
import adapter.SettingsRemoteViewHolder
import adapter.SettingsRowViewHolder
import adapter.SettingsViewHolder
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.event.model.ButtonItem
import app.event.model.EmptyItem
import app.event.model.HeaderItem
import app.event.model.ImageItem
import app.event.model.ListItem
import app.event.model.SwitchNotification
import app.event.model.SwitchRemote
import app.event.model.ValueButton
import app.binding3.ListItemBinding
import app.binding3.TextPairBinding
import app.layouts.CardContainerBinding
import app.race.SelectableItemDiffCallback
import app.binding4.ItemParticipantStatsBinding
import com.github.lzyzsd.circleprogress.DonutProgress
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.davemorrissey.labs.subscaleview.R as SubscaleViewR
import event.ActiveEventHolder
import colors.ColorTools as ColorHelper
import nu.veldezo.event_core.data.model.SettingsType
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/**
 * Holds the callbacks for button taps and switch changes. The companion's callback is cast to
 * DiffUtil.ItemCallback<ListItem>, the type ListAdapter takes for this adapter's items.
 */
class SettingsAdapter(
    val onSettingsItemClick: (SettingsButtonAction) -> Unit,
    val onToggleSettingsItem: (SettingsSwitchAction, Boolean) -> Unit,
) :
    ListAdapter<ListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK as androidx.recyclerview.widget.DiffUtil.ItemCallback<ListItem>) {

    /**
     * Maps the item's class to the ordinal that onCreateViewHolder switches on. For example, a
     * HeaderItem yields SettingsType.HEADER.ordinal and so gets the header layout. The first
     * matching is-check wins. An item of any other class returns 0, which is handled like the
     * SettingsType whose ordinal is 0, or by the final else branch if no branch matches it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ImageItem -> SettingsType.IMAGE.ordinal
            is HeaderItem -> SettingsType.HEADER.ordinal
            is EmptyItem -> SettingsType.SPACE.ordinal
            is ButtonItem -> SettingsType.BUTTON.ordinal
            is SwitchRemote -> SettingsType.SWITCH_REMOTE.ordinal
            is SwitchNotification -> SettingsType.SWITCH_NOTIFICATION.ordinal
            is ValueButton -> SettingsType.VALUE_BUTTON.ordinal
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val settingsHolder = holder as SettingsViewHolder
        // The second argument is true only when a next item exists and is neither a HeaderItem nor
        // an EmptyItem. Take the list Header, Button, Button, Empty. Position 0 gets true.
        // Position 1 gets true. Position 2 gets false because the next item is Empty. Position 3
        // gets false because there is no next item.
        settingsHolder.update(getItem(position), currentList.getOrNull(position + 1) != null && currentList.getOrNull(position + 1) !is HeaderItem && currentList.getOrNull(position + 1) !is EmptyItem)
    }

    /**
     * Builds a holder for the ordinal returned by getItemViewType. The image, button and
     * value-button branches look up each required child by id. They throw NullPointerException
     * naming the first child not found. The header and space branches throw if inflate returns
     * null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SettingsType.IMAGE.ordinal -> {
                // The handler is created before inflation so the holder can receive it. Its second
                // argument is 0 here, 1 for buttons and 2 for value buttons.
                val clickListener = SettingsItemClickHandler(this, 0)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_image, parent, false)
                // id reported when a required child view is missing
                var missingId = R.id.background
                val background = ViewBindings.findChildViewById<View>(view, R.id.background) as ImageView?
                if (background != null) {
                    // Each successful lookup moves missingId on to the next child to be checked.
                    // This way a failure at any depth reports the id that was actually absent.
                    missingId = SubscaleViewR.id.image
                    val image = ViewBindings.findChildViewById<View>(view, SubscaleViewR.id.image) as ImageView?
                    if (image != null) {
                        missingId = R.id.imageContainer
                        if (ViewBindings.findChildViewById<View>(view, R.id.imageContainer) as CardView? != null) {
                            missingId = R.id.initials
                            val initials = ViewBindings.findChildViewById<View>(view, R.id.initials) as TextView?
                            if (initials != null) {
                                missingId = R.id.progress
                                if (ViewBindings.findChildViewById<View>(view, R.id.progress) as DonutProgress? != null) {
                                    // Only background, image and initials are kept in the binding.
                                    // imageContainer and progress are checked for presence but not
                                    // stored.
                                    val inflate =
                                        ListItemBinding(view as ConstraintLayout, background, image, initials, 14)
                                    return SettingsRowViewHolder(inflate, clickListener, 0.toByte())
                                }
                            }
                        }
                    }
                }
                // Reached whenever any lookup above returned null. For example, a layout with
                // background and image but no imageContainer reports the resource name of
                // imageContainer.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            SettingsType.HEADER.ordinal -> {
                // The header layout's root must itself be a TextView, or the cast below throws
                // ClassCastException. That one view fills both binding slots.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_header, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as TextView
                val inflate = TextPairBinding(textView, textView, 3)
                // Header rows get no click handler, unlike image and button rows.
                SettingsRowViewHolder(inflate)
            }

            SettingsType.SPACE.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_space, parent, false)
                    ?: throw NullPointerException("rootView")
                // Space rows wrap the inflated view without any child lookups, so any root view
                // type is accepted.
                val inflate = CardContainerBinding(2, view)
                SettingsFlexViewHolder(inflate, 0)
            }

            SettingsType.BUTTON.ordinal -> {
                val clickListener = SettingsItemClickHandler(this, 1)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_button, parent, false)
                // missingId starts at title, the last child checked. It is reassigned only for the
                // earlier failures: arrow, divider and icon. A missing title therefore falls
                // through to the throw with this starting value.
                var missingId = SubscaleViewR.id.title
                // The arrow must exist but is not stored in the binding. The root is cast to
                // RelativeLayout only after the arrow is found.
                if (ViewBindings.findChildViewById<View>(view, R.id.arrow) as ImageView? != null) {
                    val layout = view as RelativeLayout
                    val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                    if (divider != null) {
                        val icon = ViewBindings.findChildViewById<View>(view, SubscaleViewR.id.icon) as ImageView?
                        if (icon != null) {
                            val title = ViewBindings.findChildViewById<View>(view, SubscaleViewR.id.title) as TextView?
                            if (title != null) {
                                // The binding receives the root, divider, icon and title, in that
                                // order.
                                val inflate = ListItemBinding(layout, divider, icon, title, 13)
                                return SettingsRowViewHolder(inflate, clickListener)
                            }
                        } else {
                            missingId = SubscaleViewR.id.icon
                        }
                    } else {
                        missingId = R.id.divider
                    }
                } else {
                    missingId = R.id.arrow
                }
                // One throw serves every failed lookup in this branch, with missingId set by
                // whichever check failed.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            SettingsType.VALUE_BUTTON.ordinal -> {
                val clickListener = SettingsItemClickHandler(this, 2)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_value_button, parent, false)
                // missingId starts at title and becomes value once the title is found. A missing
                // title and a missing value therefore share one path, while a missing arrow or
                // divider sets its own id.
                var missingId = SubscaleViewR.id.title
                if (ViewBindings.findChildViewById<View>(view, R.id.arrow) as ImageView? != null) {
                    val layout = view as RelativeLayout
                    val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                    if (divider != null) {
                        val title = ViewBindings.findChildViewById<View>(view, SubscaleViewR.id.title) as TextView?
                        if (title != null) {
                            missingId = R.id.value
                            val value = ViewBindings.findChildViewById<View>(view, R.id.value) as TextView?
                            if (value != null) {
                                // Value buttons bind title and value where plain buttons bind icon
                                // and title. No icon is looked up here.
                                val binding = ListItemBinding(layout, divider, title, value, 15)
                                return SettingsRowViewHolder(binding, clickListener, '\u0000')
                            }
                        }
                    } else {
                        missingId = R.id.divider
                    }
                } else {
                    missingId = R.id.arrow
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // This branch tints the switch row from ActiveEventHolder's primary colour. The icon
            // gets the primary colour list, and the thumb and track each get a two-state
            // ColorStateList.
            SettingsType.SWITCH_LOCAL.ordinal -> {
                val trackColors = IntArray(2)
                val typedValue = IntArray(2)
                val binding = ItemParticipantStatsBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_settings_switch, parent, false)
                )
                val holder = SettingsFlexViewHolder(binding, 1)

                binding.icon.setImageTintList(ActiveEventHolder.primaryColorStateList())
                // checked and unchecked colours of the switch thumb
                typedValue[0] = ActiveEventHolder.primaryColor()
                typedValue[1] =
                    MaterialColors.getColor(binding.root, R.attr.colorOnBackground)
                // State sets are matched in order. The first entry matches checked, and the
                // second, -state_checked, matches any unchecked state. Index 0 of each colour
                // array is therefore the checked colour.
                val colorStateList2 =
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
                        typedValue
                    )
                binding.switchView.setThumbTintList(colorStateList2)
                // checked and unchecked colours of the switch track
                trackColors[0] =
                    ColorHelper.withAlpha(
                        ActiveEventHolder.primaryColor(),
                        130
                    )
                // The unchecked track comes from a colour resource, while the unchecked thumb
                // comes from the theme's colorOnBackground attribute.
                trackColors[1] =
                    binding.root.getContext().getColor(R.color.color_on_background_12)
                val colorStateList3 =
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
                        trackColors
                    )
                binding.switchView.setTrackTintList(colorStateList3)
                // Unlike the notification and remote branches, this holder is given no switch
                // handler.
                holder
            }

            // Notification and remote switches inflate the same item_settings_switch layout. They
            // differ only in holder class and in the handler's second argument.
            SettingsType.SWITCH_NOTIFICATION.ordinal -> {
                val binding = ItemParticipantStatsBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_settings_switch, parent, false)
                )
                SettingsNotificationViewHolder(binding, SettingsSwitchHandler(this, 0))
            }

            else -> {
                // Any viewType not matched above, including an unknown one, ends up here and gets
                // a remote switch row.
                val binding = ItemParticipantStatsBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_settings_switch, parent, false)
                )
                SettingsRemoteViewHolder(binding, SettingsSwitchHandler(this, 1))
            }
        }
    }

    /** The item at [position], for the row click handlers. */
    fun itemAt(position: Int): ListItem = getItem(position)

    companion object {
        // Held in the companion object, so every instance of this adapter shares this one callback
        // object.
        val DIFF_CALLBACK = SelectableItemDiffCallback(13)
    }
}
