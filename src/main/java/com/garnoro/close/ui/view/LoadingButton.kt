/*
 * A button that swaps itself for a progress bar when tapped. It inflates view_loading_button,
 * builds its binding by hand, and routes every click through the inner MaterialButton. A listener
 * passed to setOnClickListener runs after the loading state is shown. pendingAction switches the
 * button back, and any posting of it on this view is cancelled when the view leaves the window.
 */
package com.garnoro.close.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R

import databinding.LayoutLoadingButtonBinding

class LoadingButton(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    val binding: LayoutLoadingButtonBinding

    val pendingAction: Runnable

    init {
        // Inflated with attachToRoot false and then added explicitly, so the inflated root itself
        // is kept and can be cast to RelativeLayout for the binding.
        val view = LayoutInflater.from(context).inflate(R.layout.view_loading_button, this, false)
        addView(view)
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.button)
            )
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar)
            )
        binding = LayoutLoadingButtonBinding(view as RelativeLayout, button, progressBar)
        pendingAction = Runnable {
            setLoadingButtonState(false)
        }
        // By default a click only shows the progress state; setOnClickListener replaces this
        // listener.
        button.setOnClickListener {
            setLoadingButtonState(true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(pendingAction)
    }

    /**
     * Exactly one of the button and the progress bar is visible afterwards.
     */
    private fun setLoadingButtonState(loading: Boolean) {
        with(binding.button) {
            isVisible = !loading
        }
        binding.progressBar.isVisible = loading
    }

    fun setButtonText(buttonText: String) {
        binding.button.text = buttonText
    }

    /**
     * The listener is set on the inner button rather than on this layout, and it receives this
     * view as its argument; passing null keeps the loading switch but calls nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.button.setOnClickListener {
            setLoadingButtonState(true)
            l?.onClick(this)
        }
    }

    fun setButtonEnabled(enabled: Boolean) {
        binding.button.isEnabled = enabled
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
