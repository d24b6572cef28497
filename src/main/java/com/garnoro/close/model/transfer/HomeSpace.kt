/*
 * Bundles the chats, invitations, shows, publishers and event type translations with a count of
 * unread discovery items.
 */
package com.garnoro.close.model.transfer

import app.model2.Chat
import app.model2.EventTypeTranslation
import app.model2.Invitation
import app.model2.Publisher
import app.model2.Show

/**
 * Plain class, so two instances are equal only by reference, not by content.
 */
class HomeSpace(
    val chats: List<Chat>,
    val invitations: List<Invitation>,
    val shows: List<Show>,
    val publishers: List<Publisher>,
    val eventTypeTranslations: List<EventTypeTranslation>,
    val unreadDiscoveryItems: Long
)
