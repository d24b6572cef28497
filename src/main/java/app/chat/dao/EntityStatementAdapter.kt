/*
 * Builds and binds Room update and delete statements for several entity tables from one class,
 * with the integer given at construction choosing both the SQL and the entity class. createQuery
 * supplies the SQL for that choice and bind fills its placeholders from the entity handed in, so
 * both must branch on the same value: 0 updates an event type translation, 1 deletes a publisher,
 * 2 deletes a survey answer and 3 updates a publisher. The value never changes after construction,
 * so one instance serves one statement.
 */
package app.chat.dao

import androidx.sqlite.db.SupportSQLiteStatement
import app.model2.EventTypeTranslation
import app.model2.Publisher
import app.model2.SurveyAnswer
import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
class EntityStatementAdapter(database: RoomDatabase, i: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {
    /**
     * Read by both createQuery and bind; set once so the SQL and the binding always take the same
     * branch.
     */
    val adapter: Int = i

    /**
     * UPDATE OR ABORT undoes only the failing statement on a constraint conflict and raises an
     * error. Placeholders are numbered from 1 in the order they appear, which the bind branches
     * follow: for the publisher update, the SET id is placeholder 1 and the WHERE id is
     * placeholder 5.
     */
    override fun createQuery(): String {
        when (adapter) {
            0 -> return "UPDATE OR ABORT `event_type_translation` SET `eventType` = ?,`label` = ?,`translation` = ?,`id` = ? WHERE `id` = ?"
            1 -> return "DELETE FROM `publisher` WHERE `id` = ?"
            2 -> return "DELETE FROM `survey_answer` WHERE `id` = ?"
            3 -> return "UPDATE OR ABORT `publisher` SET `id` = ?,`uuid` = ?,`name` = ?,`privacyUrl` = ? WHERE `id` = ?"
            else -> return "UPDATE OR ABORT `event` SET `id` = ?,`name` = ?,`image_url` = ?,`logo_url` = ?,`timeline_welcome_image_url` = ?,`timeline_welcome_title` = ?,`timeline_welcome_text` = ?,`tracking_image_url` = ?,`live_tracking_title` = ?,`live_tracking_text` = ?,`date_from` = ?,`color_primary` = ?,`color_secondary` = ?,`city` = ?,`country` = ?,`latitude` = ?,`longitude` = ?,`description` = ?,`all_sports` = ?,`state` = ?,`is_favorite` = ?,`privacy_policy_url` = ?,`terms_conditions_url` = ?,`selfie_overlay_type` = ?,`features` = ? WHERE `id` = ?"
        }
    }

    /**
     * The entity is cast to the class for the current branch, so an object of another class throws
     * ClassCastException before anything is bound. Nullable strings go through bindNull because
     * bindString does not accept null.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val i2: Int
        val eventTypeTranslation: EventTypeTranslation
        val str: String?
        val str2: String?
        val publisher: Publisher
        val surveyAnswer: SurveyAnswer
        val publisher2: Publisher
        val str3: String?
        val str4: String?
        val str5: String?
        val str6: String?
        i2 = this.adapter
        when (i2) {
            0 -> {
                eventTypeTranslation = entity as EventTypeTranslation
                str = eventTypeTranslation.eventType
                if (str == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, str)
                }
                str2 = eventTypeTranslation.label
                if (str2 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, str2)
                }
                str3 = eventTypeTranslation.translation
                if (str3 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, str3)
                }
                // The same id fills the SET id and the WHERE id, so the row keeps its key; with
                // translationId 42, placeholders 4 and 5 both get 42.
                statement.bindLong(4, eventTypeTranslation.translationId)
                statement.bindLong(5, eventTypeTranslation.translationId)
                return
            }
            1 -> {
                // A delete needs only the key, so just the id is bound to its single placeholder.
                publisher = entity as Publisher
                statement.bindLong(1, publisher.id)
                return
            }
            2 -> {
                surveyAnswer = entity as SurveyAnswer
                statement.bindLong(1, surveyAnswer.surveyAnswerId)
                return
            }
            3 -> {
                publisher2 = entity as Publisher
                statement.bindLong(1, publisher2.id)
                str4 = publisher2.uuid
                if (str4 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, str4)
                }
                str5 = publisher2.name
                if (str5 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, str5)
                }
                str6 = publisher2.privacyUrl
                if (str6 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, str6)
                }
                // Placeholder 5 is the WHERE clause; binding the same id as placeholder 1 leaves
                // the key unchanged.
                statement.bindLong(5, publisher2.id)
                return
            }
            else -> {
                // The entity type for this id is no longer present, so no entity can be bound.
                throw ClassCastException()
            }
        }
    }
}
