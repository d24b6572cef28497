/*
 * Inflates the product quantity layout into a horizontal, centred LinearLayout and wraps its
 * quantity spinner in a binding at construction. If no AppCompatSpinner comes back for the
 * expected ID, construction fails with a NullPointerException that names the missing resource.
 */
package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSpinner
import app.binding3.ItemLoaderBinding
import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

class ProductQuantityView : LinearLayout {

    val binding: ItemLoaderBinding

    val amountItems: MutableList<Int> = arrayListOf()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_shop_product_action_bar_quantity, this)
        // A null result ends construction with the exception below, so every instance that is
        // built has binding assigned.
        val spinner = b_2.o(R.id.shopProductQuantityAmountSpinner, this) as AppCompatSpinner?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.shopProductQuantityAmountSpinner)
            )
        binding = ItemLoaderBinding(5, this, spinner)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }
}
