/*
 * Holds a function that turns a selfie view into its binding.
 */
package app.ui.selfie

import android.view.View
import nu.veldezo.event_core.databinding.FragmentSelfieBinding

object SelfieViewBinder {
        val BINDER = { v: View ->
            FragmentSelfieBinding.bind(v)
        }
    }
