package app.notifications

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * A card row of the notifications list: the item's id, an icon, a title and a description, e.g.
 * the single card shown when there are no notifications.
 */
data class CardItem(
    @IdRes val itemId: Int,
    @DrawableRes val leadingIcon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
)
