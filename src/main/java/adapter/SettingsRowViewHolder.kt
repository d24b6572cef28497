package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding3.ListItemBinding
import app.binding3.TextPairBinding
import app.event.model.ButtonItem
import app.event.model.HeaderItem
import app.event.model.ImageItem
import app.event.model.ListItem
import app.event.model.ValueButton
import com.bumptech.glide.Glide
import event.ActiveEventHolder

/**
 * The settings rows without a switch: the profile image row, a section header, a plain button and a
 * button showing a value. [onClick] gets the adapter position of a clicked row.
 */
class SettingsRowViewHolder private constructor(
    private val binding: ViewBinding,
    private val kind: Int,
    private val onClick: ((Int) -> Unit)?,
) : SettingsViewHolder(binding) {

    /** Image row: background in secondaryView, picture in primaryView, initials in tertiaryView. */
    constructor(binding: ListItemBinding, onClick: (Int) -> Unit, @Suppress("UNUSED_PARAMETER") image: Byte) :
        this(binding, KIND_IMAGE, onClick)

    /** Header row: the title in firstText. */
    constructor(binding: TextPairBinding) : this(binding, KIND_HEADER, null)

    /** Button row: divider in secondaryView, icon in primaryView, title in tertiaryView. */
    constructor(binding: ListItemBinding, onClick: (Int) -> Unit) : this(binding, KIND_BUTTON, onClick)

    /** Value button row: divider in primaryView, title in secondaryView, value in tertiaryView. */
    constructor(binding: ListItemBinding, onClick: (Int) -> Unit, @Suppress("UNUSED_PARAMETER") value: Char) :
        this(binding, KIND_VALUE_BUTTON, onClick)

    init {
        if (onClick != null) {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) onClick.invoke(position)
            }
        }
    }

    override fun update(item: ListItem, advanced: Boolean) {
        when (kind) {
            KIND_IMAGE -> {
                val row = binding as ListItemBinding
                val image = item as ImageItem
                (row.secondaryView as ImageView).imageTintList = ActiveEventHolder.primaryColorStateList()
                val picture = row.primaryView as ImageView
                val initials = row.tertiaryView as TextView
                initials.text = image.name.orEmpty().split(' ').filter { it.isNotBlank() }.take(2)
                    .joinToString("") { it.first().uppercase() }
                if (image.avatarUrl != null) {
                    picture.visibility = View.VISIBLE
                    Glide.with(picture).load(image.avatarUrl).circleCrop().into(picture)
                } else {
                    Glide.with(picture).clear(picture)
                    picture.visibility = View.GONE
                }
            }
            KIND_HEADER -> (binding as TextPairBinding).firstText.setText((item as HeaderItem).title)
            KIND_BUTTON -> {
                val row = binding as ListItemBinding
                val button = item as ButtonItem
                val icon = row.primaryView as ImageView
                val iconResId = button.iconResId
                if (iconResId != null) {
                    icon.setImageResource(iconResId)
                    icon.imageTintList = ActiveEventHolder.primaryColorStateList()
                    icon.visibility = View.VISIBLE
                } else {
                    icon.visibility = View.GONE
                }
                (row.tertiaryView as TextView).setText(button.action.titleRes)
                // The divider only separates rows of the same section.
                row.secondaryView.visibility = if (advanced) View.VISIBLE else View.INVISIBLE
            }
            else -> {
                val row = binding as ListItemBinding
                val button = item as ValueButton
                (row.secondaryView as TextView).setText(button.action.titleRes)
                (row.tertiaryView as TextView).text = button.value
                row.primaryView.visibility = if (advanced) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private companion object {
        const val KIND_IMAGE = 0
        const val KIND_HEADER = 1
        const val KIND_BUTTON = 2
        const val KIND_VALUE_BUTTON = 3
    }
}
