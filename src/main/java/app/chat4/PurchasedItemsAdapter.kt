/*
 * Pages purchased items in a ViewPager. Each page is a placeholder layout whose inner container is
 * refilled with the default item template, which shows the proof and artwork images, the scan
 * codes, the name with its price, the description and the grouped properties. Pages are created in
 * instantiateItem and kept by position in views, so notifyDataSetChanged can rebind each live page
 * in place before it tells the pager. Callers set items and then call notifyDataSetChanged.
 * Binding reads items by position, so pages past the end of a shorter new list are not rebound.
 */
package app.chat4


import app.ui.helpers.ViewUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding3.ItemLoaderBinding
import app.chat.content.PurchasedItemContent
import com.bumptech.glide.RequestManager as AppGlideRequests
import event.model.ImageType
import app.util.CurrencyFormatter
import app.viewer.PurchasesViewerFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.mylaps.eventapp.harmonygenevamarathonforunicef.databinding.ItemPurchasedItemTemplateDefaultBinding
import com.mylaps.eventapp.harmonygenevamarathonforunicef.databinding.ItemPurchasedPropertyValueHorizontalBinding
import androidx.viewpager.widget.PagerAdapter as PageAdapter
import com.bumptech.glide.signature.ObjectKey as ImageSignature
import template.PurchasedItemTemplateCode

class PurchasedItemsAdapter(
    fragment: PurchasesViewerFragment,
    val context: Context
) : PageAdapter() {

    /**
     * A null entry gives a page that bindPage leaves untouched, because it returns early.
     */
    var items: List<PurchasedItemContent?> = emptyList()
    /**
     * Page roots by position. An entry is overwritten when its position is instantiated again and
     * is not removed in destroyItem.
     */
    val views: HashMap<Int, View> = HashMap()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
    override fun getCount() = items.size
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout = LayoutInflater.from(context).inflate(R.layout.item_purchased_item_placeholder, container, false) as RelativeLayout
        val binding = ItemLoaderBinding.bind(layout)
        // A position past the list leaves the page as an empty placeholder until
        // notifyDataSetChanged rebinds it.
        if (position < items.size) {
            bindPage(binding, position)
        }
        views[position] = layout
        container.addView(layout)
        return layout
    }
    /**
     * A page matches only the placeholder layout that instantiateItem returned for it.
     */
    override fun isViewFromObject(v: View, obj: Any) = v == (obj as RelativeLayout)
    /**
     * Walks the current items by index and rebinds only the positions that have a held view,
     * before the pager re-queries its count.
     */
    override fun notifyDataSetChanged() {
        var position = 0
        for (item in items) {
            val view = views[position]
            if (view != null) {
                val layout = view as RelativeLayout
                bindPage(ItemLoaderBinding.bind(layout), position)
            }
            position++
        }

        super.notifyDataSetChanged()
    }

    fun bindPage(binding: ItemLoaderBinding, position: Int) {
        // A null item keeps whatever the page showed from an earlier bind.
        val item = items[position] ?: return
        val content = item.purchasedItemFull.purchasedItem

        // the template code is looked up, but every template uses the default layout
        PurchasedItemTemplateCode.values().firstOrNull { it.code == content.templateCode }

        // The binding's progressBar view serves as the container. It is cleared so that each
        // rebind starts from one fresh template instead of stacking copies.
        val container = binding.progressBar as RelativeLayout
        container.removeAllViews()

        val layout = LayoutInflater.from(context).inflate(R.layout.item_purchased_item_template_default, container, false)
        container.addView(layout)
        val bindings = ItemPurchasedItemTemplateDefaultBinding.bind(layout)

        val purchasedItem = item.purchasedItemFull.purchasedItem
        val imageMeta = item.imageMetaMap
        val imageType = ImageType.PURCHASED_ITEM_PROOF
        // Each image view is shown only when the item's image map has an entry for that type. The
        // view model fills the map after the images are fetched and then republishes, so the first
        // bind hides both image views and a later bind shows them.
        if (imageMeta.containsKey(imageType)) {
            if (bindings.proofImageView.visibility != View.VISIBLE) {
                bindings.proofImageView.visibility = View.VISIBLE
            }

            val meta = imageMeta[imageType]
            val priority = Priority.NORMAL
            // The signature built from updatedAt makes Glide treat a changed image at the same
            // path as a new cache entry and load it again.
            if (meta != null) {
                (Glide.with(context) as AppGlideRequests)
                    .load(meta.imagePath)
                    .signature(ImageSignature(meta.updatedAt))
                    .priority(priority)
                    .into(bindings.proofImageView)
            }
        } else {
            ViewUtils.hide(bindings.proofImageView)
        }

        val imageType2 = ImageType.PURCHASED_ITEM_ARTWORK
        if (imageMeta.containsKey(imageType2)) {
            if (bindings.artworkImageView.visibility != View.VISIBLE) {
                bindings.artworkImageView.visibility = View.VISIBLE
            }
            val meta2 = imageMeta[imageType2]
            val priority = Priority.NORMAL
            if (meta2 != null) {
                (Glide.with(context) as AppGlideRequests)
                    .load(meta2.imagePath)
                    .signature(ImageSignature(meta2.updatedAt))
                    .priority(priority)
                    .into(bindings.artworkImageView)
            }
        } else {
            ViewUtils.hide(bindings.artworkImageView)
        }

        val humanReadableCode = purchasedItem.humanReadableCode
        val scanCode = purchasedItem.scanCode
        // The block is shown if either code is non-empty. Each text view then gets its own value
        // through showText, even when that value is null or empty.
        if ((scanCode != null && scanCode.isNotEmpty()) || (humanReadableCode != null && humanReadableCode.isNotEmpty())) {
            if (bindings.codeContent.visibility != View.VISIBLE) {
                bindings.codeContent.visibility = View.VISIBLE
            }

            ViewUtils.showText(bindings.scanCode, scanCode)
            ViewUtils.showText(bindings.humanReadableCode, humanReadableCode)
        } else {
            ViewUtils.hide(bindings.codeContent)
        }

        val priceInclTax = purchasedItem.priceInclTax
        // Null counts as 0, so a price is added only when priceInclTax is above zero. Name Medal
        // with a positive price gives "Medal <formatted price>", a null name gives the formatted
        // price alone, and a price of 0 or null leaves the name unchanged.
        val price = if ((priceInclTax ?: 0) > 0) {
            CurrencyFormatter.formatPrice(priceInclTax, purchasedItem.currency)
        } else null
        var name = purchasedItem.name
        if (price != null) {
            name = if (name != null) "$name $price" else price
        }

        ViewUtils.showText(bindings.purchasedItemName, name)

        val description = purchasedItem.description
        if (description != null && description.isNotEmpty()) {
            if (bindings.purchasedItemDescriptionContent.visibility != View.VISIBLE) {
                bindings.purchasedItemDescriptionContent.visibility = View.VISIBLE
            }

            ViewUtils.showText(bindings.purchasedItemDescription, description)
        } else {
            ViewUtils.hide(bindings.purchasedItemDescriptionContent)
        }

        // The sort is stable, so properties with the same groupSortOrder keep their incoming
        // order.
        val properties = item.purchasedItemFull.properties.sortedWith { a, b -> a.groupSortOrder - b.groupSortOrder }

        if (!properties.isEmpty()) {
            val layout = bindings.purchaseItemProperties
            if (layout.visibility != View.VISIBLE) {
                layout.visibility = View.VISIBLE
            }
            layout.removeAllViews()

            var iterId: String? = null
            for (property in properties) {
                val currentId = property.groupName
                // A header is added at the first property and at each change of groupName. Groups
                // A, A, B give headers A and B, with two rows under A. A first property whose
                // groupName is null gets no header, because iterId starts out null.
                if (iterId != currentId) {
                    val header = LayoutInflater.from(context).inflate(R.layout.item_purchased_property_header, layout, false) as TextView
                    header.text = currentId
                    layout.addView(header)
                    iterId = currentId
                }

                val propertyLyt = LayoutInflater.from(context).inflate(R.layout.item_purchased_property_value_horizontal, layout, false)
                val bindingss = ItemPurchasedPropertyValueHorizontalBinding.bind(propertyLyt)
                val key = property.keyName
                bindingss.propertyName.text = key
                val value = property.value
                bindingss.propertyValue.text = value

                layout.addView(propertyLyt)
            }
        } else {
            ViewUtils.hide(bindings.purchaseItemProperties)
        }
    }

}
