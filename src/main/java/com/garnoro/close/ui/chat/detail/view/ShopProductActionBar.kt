/*
 * Shop product action bar. The init block sets the bar background and inflates its layout.
 * updatePrice writes a formatted total into the binding's secondary text view, and
 * setShowBackgroundColor passes the primary view and a Show to b_2.h. Neither method keeps a
 * binding field; each call gets a fresh one from ListItemBinding.bindShopProductActionBar, so both
 * rely on the layout inflated in init.
 */
package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding3.ListItemBinding
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import listener.OnBuyClickListener
import app.model2.ShopProduct
import app.model2.Show
import app.chat2.ProductPriceBindable
import app.util.CurrencyFormatter

class ShopProductActionBar constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_STYLE), ProductPriceBindable {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    init {
        background = context.getDrawable(R.drawable.close_action_bar_background)

        View.inflate(context, R.layout.item_shop_product_action_bar, this)
    }

    lateinit var onBuyClickListener: OnBuyClickListener

    override fun updatePrice(product: ShopProduct, quantity: Int) {
        val binding = ListItemBinding.bindShopProductActionBar(this)

        // The total is price times quantity, so a price of 10 with quantity 3 formats 30 in the
        // product currency. Quantity 0 still formats 0. A null or non-positive price gives null,
        // which leaves the text empty.
        val price = product.priceInclTax?.let {
            if (it > 0) {
                CurrencyFormatter.formatPrice(it * quantity, product.currency)
            } else {
                null
            }
        }

        (binding.secondaryView as TextView).text = price
    }

    fun setShowBackgroundColor(show: Show) {
        val binding = ListItemBinding.bindShopProductActionBar(this)
        b_2.h(binding.primaryView as AppCompatButton, show)
    }
}
