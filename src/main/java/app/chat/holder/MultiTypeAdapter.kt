/*
 * One RecyclerView adapter serves four kinds of list: chat carousel items, feature rows, unit
 * settings and sport rows. Which constructor is called fixes the kind. The viewType field, set at
 * construction, steers getItemViewType, onCreateViewHolder and onBindViewHolder to the matching
 * branch, and owner is cast back to the type that mode expects. Rows come from dataList, which the
 * owner fills directly before notifying the adapter. Each entry must have the type its mode's bind
 * branch casts to. In carousel mode the nested holders come from the owning
 * ChatCarouselViewHolder's factory.
 */
package app.chat.holder

import adapter.FeatureViewHolder
import adapter.UnitContainerViewHolder
import app.binding3.MarkerBinding
import app.chat.content.ChatMessageContent
import app.chat.content.MessageContent
import app.dispatch3.DispatchLambda
import app.event.model.UnitSection
import app.event.model.EventUnit
import app.filter.FilterActionHandler
import app.filter.SportItem
import app.layouts.IconLabelRowBinding
import app.layouts.DividerIconBinding
import app.listeners.SportItemViewHolder as SportViewHolder
import app.listeners.SwitchCallback
import app.settings2.AppPreferences
import app.main.MultiLambda
import app.select.SelectLambda
import com.google.common.util.concurrent.b_2
import androidx.core.content.ContextCompat as ContextHolder
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.global.Feature

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    // Selects which kind of list this adapter serves (0 chat carousel, 1 features, 2 units, 3 sports).
    private val viewType: Int
    /**
     * In mode 0 this is cast back to ChatCarouselViewHolder: binding reads showSender and creation
     * uses chatViewHolderFactory. Only the carousel constructor sets mode 0, so that cast holds.
     */
    private val owner: Any
    /**
     * The owner exposes and mutates this list in place, and no copy is taken here. After changing
     * it, the owner must call a notify method, as ChatCarouselViewHolder does with clear, addAll
     * and notifyDataSetChanged.
     */
    val dataList: ArrayList<Any> = ArrayList()

    /** A feature or unit row was picked (SwitchCallback 7, 10): the owner handles the item. */
    @Suppress("UNCHECKED_CAST")
    fun onItemSelected(item: Any?) {
        (owner as (Any?) -> Any?).invoke(item)
    }

    /** Rebinds the picked row, so its check follows the new state. */
    fun selectPosition(position: Int) = notifyItemChanged(position)

    override fun getItemCount(): Int
    {
        return this.dataList.size
    }

    /**
     * Mode 0 returns each message's own view type, which onCreateViewHolder then passes to
     * chatViewHolderFactory. The other modes keep RecyclerView's default of 0, since each shows
     * one kind of row.
     */
    override fun getItemViewType(i: Int): Int
    {
        when (this.viewType)
        {
            0 ->
            {
                val any = this.dataList[i]
                return (any as ChatMessageContent).messageType().viewType
            }
            else -> return super.getItemViewType(i)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int)
    {
        val arrayList = this.dataList
        when (this.viewType)
        {
            0 ->
            {
                val baseChatMessageViewHolder = viewHolder as BaseChatMessageViewHolder
                val messageContent = arrayList[i]
                // Every nested item gets false and the carousel's current showSender, so all items
                // rebind with whatever the parent last received.
                baseChatMessageViewHolder.bindContent(i, messageContent as MessageContent, false, (this.owner as ChatCarouselViewHolder).showSender)
            }
            1 ->
            {
                val featureViewHolder = viewHolder as FeatureViewHolder
                val feature = arrayList[i] as Feature
                // True only for the last row, which hides its divider. With three features, rows 0
                // and 1 show the divider and row 2 does not.
                val z = i == arrayList.size - 1
                val binding = featureViewHolder.binding
                binding.labelText.setText(feature.title)
                // The icon shows only for enabled features; GONE also removes the space it would
                // take.
                binding.iconImage.setVisibility(if (feature.isEnabled()) View.VISIBLE else View.GONE)
                binding.dividerView.visibility = if (z) View.GONE else View.VISIBLE
                val view = featureViewHolder.itemView
                b_2.E(featureViewHolder, view, DispatchLambda(10, featureViewHolder, feature))
            }
            2 ->
            {
                val unitContainerViewHolder = viewHolder as UnitContainerViewHolder
                val unitSection = arrayList[i] as UnitSection
                val binding = unitContainerViewHolder.binding
                val context = (binding.root as LinearLayout).context
                val from = LayoutInflater.from(context)
                val string = context.getString(unitSection.title)
                (binding.primaryView as TextView).text = string
                val linearLayout = binding.secondaryView as LinearLayout
                // The container is emptied and refilled on every bind, so a recycled holder never
                // keeps unit rows from an earlier section. Each bind inflates one
                // item_settings_unit view per unit.
                linearLayout.removeAllViews()
                val list = unitSection.items
                list.forEachIndexed { index, item ->
                    val eventUnit = item as EventUnit
                    val inflate = from.inflate(R.layout.item_settings_unit, linearLayout, false)
                    linearLayout.addView(inflate)
                    // A missing id throws NullPointerException naming its resource name, so a
                    // layout lacking the check, divider or title view fails at the first bind.
                    val check = b_2.o(R.id.check, inflate) as ImageView?
                        ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.check)))
                    val relativeLayout = inflate as RelativeLayout
                    val divider = b_2.o(R.id.divider, inflate)
                        ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.divider)))
                    val textView = b_2.o(com.davemorrissey.labs.subscaleview.R.id.title, inflate) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(com.davemorrissey.labs.subscaleview.R.id.title)))
                    textView.text = context.getString(eventUnit.nameRes)
                    // As with feature rows, only the last unit row drops its divider.
                    divider.visibility = if (index != list.lastIndex) View.VISIBLE else View.GONE
                    b_2.E(unitContainerViewHolder, relativeLayout, DispatchLambda(11, unitContainerViewHolder, eventUnit))
                    val type = eventUnit.type
                    // Speed types are compared with speedUnit, distance types with distanceUnit,
                    // and any other type with temperatureUnit. The check is visible only for the
                    // unit currently stored there.
                    check.visibility = if (type is UnitSpeed) if (type == AppPreferences.speedUnit) View.VISIBLE else View.GONE else if (type is UnitDistance) if (type == AppPreferences.distanceUnit) View.VISIBLE else View.GONE else if (type == AppPreferences.temperatureUnit) View.VISIBLE else View.GONE
                }
            }
            else ->
            {
                // Mode 3, which only the FilterActionHandler constructor sets, is the one mode
                // that reaches this branch.
                val sportViewHolder = viewHolder as SportViewHolder
                val sportItem = arrayList[i] as SportItem
                val iconLabelRowBinding = sportViewHolder.binding
                val sport: Sport = sportItem.sport
                iconLabelRowBinding.labelText.setText(sport.nameRes)
                val drawableResource = sport.iconRes
                val imageView = iconLabelRowBinding.iconImage
                imageView.setImageResource(drawableResource)
                // Both branches set the image tint, the background drawable and the background
                // tint, so a recycled holder never keeps the look of an earlier row. Selected
                // sports get a filled circle in the sport's color; the others get a hollow circle
                // in color_on_background_12.
                if (sportItem.isSelected)
                {
                    val value = sport.getColor(sportViewHolder.itemView.context)
                    imageView.setImageTintList(ColorStateList.valueOf(value))
                    imageView.setBackgroundResource(R.drawable.circle_border_transparent_fill)
                    imageView.setBackgroundTintList(ColorStateList.valueOf(value))
                } else
                {
                    val view2 = sportViewHolder.itemView
                    imageView.setImageTintList(ContextHolder.getColorStateList(view2.context, R.color.color_on_background_12))
                    imageView.setBackgroundResource(R.drawable.circle_border_hollow)
                    imageView.setBackgroundTintList(ContextHolder.getColorStateList(sportViewHolder.itemView.context, R.color.color_on_background_12))
                }
            }
        }
    }

    /**
     * The i parameter is the view type. Only mode 0 uses it; the other modes always build their
     * single kind of row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder
    {
        when (this.viewType)
        {
            0 ->
            {
                val chatCarouselViewHolder = this.owner as ChatCarouselViewHolder
                val createViewHolder = chatCarouselViewHolder.chatViewHolderFactory.createViewHolder(i, parent, true)
                // -1 is MATCH_PARENT for both sides, so each nested item fills the carousel.
                createViewHolder.itemView.setLayoutParams(RecyclerView.LayoutParams(-1, -1))
                return createViewHolder
            }
            1 ->
            {
                val callback = SwitchCallback(7, this)
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_feature, parent, false)
                val check = b_2.o(R.id.check, inflate) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.check)))
                // The root of item_settings_feature must be a ConstraintLayout, or this cast
                // throws.
                val constraintLayout = inflate as ConstraintLayout
                val divider = b_2.o(R.id.divider, inflate)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.divider)))
                val textView = b_2.o(com.davemorrissey.labs.subscaleview.R.id.title, inflate) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(com.davemorrissey.labs.subscaleview.R.id.title)))
                return FeatureViewHolder(DividerIconBinding(constraintLayout, check, divider, textView), callback)
            }
            2 ->
            {
                val callback2 = SwitchCallback(10, this)
                val inflate2 = LayoutInflater.from(parent.context).inflate(R.layout.item_settings_unit_container, parent, false)
                // The root of item_settings_unit_container must be a LinearLayout, or this cast
                // throws.
                val linearLayout = inflate2 as LinearLayout
                val textView2 = b_2.o(com.davemorrissey.labs.subscaleview.R.id.title, inflate2) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(inflate2.resources.getResourceName(com.davemorrissey.labs.subscaleview.R.id.title)))
                val linearLayout2 = b_2.o(R.id.unitContainer, inflate2) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(inflate2.resources.getResourceName(R.id.unitContainer)))
                return UnitContainerViewHolder(MarkerBinding(linearLayout, textView2, linearLayout2, 7), callback2)
            }
            else ->
            {
                val callback3 = SelectLambda(13, this)
                val inflate3 = LayoutInflater.from(parent.context).inflate(R.layout.item_sport, parent, false)
                val imageView = b_2.o(R.id.sportIcon, inflate3) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(inflate3.resources.getResourceName(R.id.sportIcon)))
                val textView3 = b_2.o(R.id.sportText, inflate3) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(inflate3.resources.getResourceName(R.id.sportText)))
                val linearLayout3 = inflate3 as LinearLayout
                return SportViewHolder(IconLabelRowBinding(linearLayout3, imageView, textView3, 2), callback3)
            }
        }
    }

    /**
     * This is the only way to get mode 0, and the holder given here is what the carousel branches
     * cast owner back to.
     */
    constructor(chatCarouselViewHolder: ChatCarouselViewHolder)
    {
        this.viewType = 0
        this.owner = chatCarouselViewHolder
    }

    /**
     * Being private, this constructor is reached only through the typed constructors below, each
     * of which fixes the mode for its owner type.
     */
    private constructor(viewType: Int, owner: Any)
    {
        this.viewType = viewType
        this.owner = owner
    }

    /**
     * Sport list: mode 3, which the else branches handle.
     */
    constructor(filterActionHandler: FilterActionHandler) : this(3, filterActionHandler)

    /**
     * Feature list: mode 1.
     */
    constructor(multiLambda: MultiLambda) : this(1, multiLambda)

    /**
     * Unit list: mode 2. The Byte's value is never read; it only makes this overload distinct from
     * the one above.
     */
    constructor(multiLambda: MultiLambda, b: Byte) : this(2, multiLambda)
}
