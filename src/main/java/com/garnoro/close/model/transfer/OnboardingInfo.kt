/*
 * Bundles a nickname that may be null with the chats, invitations, purchased item collections,
 * shows, publishers and event type translations.
 */
package com.garnoro.close.model.transfer

import app.chat3.PurchasedItemCollectionFull
import app.model2.Chat
import app.model2.EventTypeTranslation
import app.model2.Invitation
import app.model2.Publisher
import app.model2.Show

class OnboardingInfo(
    val nickname: String?,
    val chats: List<Chat>,
    val invitations: List<Invitation>,
    val purchasedItemCollections: List<PurchasedItemCollectionFull>,
    val shows: List<Show>,
    val publishers: List<Publisher>,
    val eventTypeTranslations: List<EventTypeTranslation>
)
