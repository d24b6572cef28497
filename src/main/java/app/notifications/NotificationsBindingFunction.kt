/*
 * Function object that turns the notifications fragment's root view into its generated
 * FragmentNotificationsBinding.
 */
package app.notifications

import android.view.View
import nu.veldezo.event_core.databinding.FragmentNotificationsBinding

class NotificationsBindingFunction : (View) -> FragmentNotificationsBinding {
    override fun invoke(p1: View): FragmentNotificationsBinding {
        val view = p1
        return FragmentNotificationsBinding.bind(view)
    }
}
