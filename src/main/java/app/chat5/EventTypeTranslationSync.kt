/*
 * Reconciles stored event type translations with a freshly delivered list. Entries are matched by
 * event type and label: new keys are inserted, changed entries are updated in place, and stored
 * keys missing from the delivery are deleted.
 */
package app.chat5

import app.chat.dao.EventTypeTranslationDao
import app.model2.EventTypeTranslation
import com.garnoro.close.model.transfer.EventTypeTranslationKey

class EventTypeTranslationSync(
        private val eventTypeDao: EventTypeTranslationDao
) {

    /** Every stored event type translation, read at once on the calling thread. */
    fun getAllNow(): List<EventTypeTranslation> = eventTypeDao.findAllTranslations()

    fun syncEventTypeTranslations(newEventTypeTranslations: List<EventTypeTranslation>) {
        var updated = false
        // associateBy keeps the last entry when two delivered translations share an event type and
        // label, so only that one is written.
        val newEventTypeTranslationsMap = newEventTypeTranslations.associateBy { answer ->
            EventTypeTranslationKey(eventType = answer.eventType, label = answer.label)
        }

        // Mutable so that matched keys can be removed; whatever remains after the loop is the set
        // of stale rows.
        val eventTypeTranslationMap = eventTypeDao.findAllTranslations().associateBy { answer ->
            EventTypeTranslationKey(eventType = answer.eventType, label = answer.label)
        }.toMutableMap()

        newEventTypeTranslationsMap.iterator().forEach { (newEventTypeTranslationKey, newEventTypeTranslation) ->
            val existingEventTypeTranslation = eventTypeTranslationMap[newEventTypeTranslationKey]

            if (existingEventTypeTranslation != null) {
                // Removed even when unchanged, so an identical delivery leads to no delete for
                // this key.
                eventTypeTranslationMap.remove(newEventTypeTranslationKey)

                if (existingEventTypeTranslation != newEventTypeTranslation) {
                    // Carrying over the stored id lets update target the existing row rather than
                    // the delivered object's own id.
                    newEventTypeTranslation.translationId = existingEventTypeTranslation.translationId
                    eventTypeDao.update(newEventTypeTranslation)
                    updated = true
                }
            } else {
                eventTypeDao.insert(newEventTypeTranslation)
                updated = true
            }
        }

        // Stored translations that are no longer delivered are removed
        if (eventTypeTranslationMap.isNotEmpty()) {
            eventTypeTranslationMap.values.forEach { answer -> eventTypeDao.delete(answer) }
            updated = true
        }

        if (updated) {
            val newEventTypeTranslationsValuesMap = newEventTypeTranslations.associateBy({ answer ->
                EventTypeTranslationKey(eventType = answer.eventType, label = answer.label)
            }, { answer -> answer.translation })
        }
    }
}
