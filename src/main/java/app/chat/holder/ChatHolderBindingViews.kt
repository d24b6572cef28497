package app.chat.holder

import android.view.View
import app.binding3.NotificationBinding

/*
 * The chat card holders (shop product, purchased-item collection) build a NotificationBinding
 * through its general constructors and read the views back under their role in the card.
 */

/** The card content the message colours and margins apply to. */
val NotificationBinding.containerView: View get() = chatMessageDetailDescription

/** The card's main view (product image, purchased-item content). */
val NotificationBinding.mainView: View get() = chatMessageDetailShopProductActionBar

/** The card's text (product name, purchased-item message). */
val NotificationBinding.textView: View get() = chatMessageDetailSurveyActionView

/** The detail line or area (product price, purchased-item top content). */
val NotificationBinding.detailView: View get() = chatMessageDetailWebPageActionBar

/** The action view (disabled tint, buy-more button). */
val NotificationBinding.actionView: View get() = chatMessageDetailTitle

/** The icon (chevron, purchased-item image). */
val NotificationBinding.iconView: View get() = chatMessageDetailImage

/** java.lang.String.concat, which Kotlin's String does not expose. */
fun String.concat(other: String): String = this + other

/*
 * The web page card binds body, button, content, image, spacer and title in that constructor
 * order.
 */

/** The web page card content. */
val NotificationBinding.contentView: View get() = chatMessageDetailShopProductActionBar

/** The web page body text. */
val NotificationBinding.bodyView: View get() = chatMessageDetailDescription

/** The space between image and text. */
val NotificationBinding.spacerView: View get() = chatMessageDetailSurveyActionView

/** The web page title. */
val NotificationBinding.titleView: View get() = chatMessageDetailWebPageActionBar

/** The web page button. */
val NotificationBinding.buttonView: View get() = chatMessageDetailTitle

/** The web page image. */
val NotificationBinding.imageView: View get() = chatMessageDetailImage
