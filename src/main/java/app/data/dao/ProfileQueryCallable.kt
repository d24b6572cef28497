/*
 * Maps the first row of a prepared Room query into a Profile. Dates of birth and participants are
 * decoded from JSON with the DAO's Moshi instance, while the gender key and event settings go to
 * their own converters. Both branches of call() read the same fifteen columns the same way and
 * differ only in when the RoomSQLiteQuery is released. Kind 0 keeps the query for finalize(), so
 * call() never frees it. Every other kind releases it in call()'s finally, after the cursor is
 * closed. The result is null when the query returns no rows.
 */
package app.data.dao

import data.gender.GenderParser

import androidx.room.util.query

import androidx.room.util.getColumnIndexOrThrow


import androidx.room.RoomSQLiteQuery
import java.time.LocalDate
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile

/**
 * Reads the first [Profile] row returned by [query]. For kind 0 the query
 * is released when this object is finalized; otherwise right after the read.
 */
class ProfileQueryCallable(
    val dao: SportDao,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {
    /**
     * call() opens no transaction; it reads through a single cursor. A missing column makes
     * getColumnIndexOrThrow throw before any row is read.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val all = dao.database
                // converters is a lazy holder. Its value is first read only when a row exists, so
                // an empty result never touches it.
                val converters = dao.converters
                val cursor = query(all, query, false)
                try {
                    val idAt = getColumnIndexOrThrow(cursor, "id")
                    val firstAt = getColumnIndexOrThrow(cursor, "first_name")
                    val lastAt = getColumnIndexOrThrow(cursor, "last_name")
                    val dobAt = getColumnIndexOrThrow(cursor, "date_of_birth")
                    val emailAt = getColumnIndexOrThrow(cursor, "email")
                    val countryAt = getColumnIndexOrThrow(cursor, "country")
                    val pinAt = getColumnIndexOrThrow(cursor, "pincode")
                    val genderAt = getColumnIndexOrThrow(cursor, "gender")
                    val avatarAt = getColumnIndexOrThrow(cursor, "avatar_url")
                    val privateAt = getColumnIndexOrThrow(cursor, "is_private")
                    val newsletterAt = getColumnIndexOrThrow(cursor, "newsletter")
                    val eventSettingsAt = getColumnIndexOrThrow(cursor, "event_settings")
                    val participantAt = getColumnIndexOrThrow(cursor, "participant")
                    val followingAt = getColumnIndexOrThrow(cursor, "following_count")
                    val followersAt = getColumnIndexOrThrow(cursor, "followers_count")
                    var res: Profile? = null
                    // Only the first row is used. Extra rows are ignored, and no rows gives null.
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(idAt)
                        // first_name and last_name are read without a NULL check, unlike the
                        // nullable text columns that follow.
                        val firstName = cursor.getString(firstAt)
                        val lastName = cursor.getString(lastAt)
                        val dobText = if (cursor.isNull(dobAt)) null else cursor.getString(dobAt)
                        // The same lazy value also serves event settings and participant. A NULL
                        // participant column skips decoding and leaves participant null, and JSON
                        // null also gives null rather than an exception.
                        val typeConverters = converters.value
                        val dateOfBirth = if (dobText != null) {
                            // date_of_birth is JSON text decoded through Moshi's LocalDate
                            // adapter. A NULL column gives null, while text the adapter cannot
                            // parse throws from fromJson.
                            typeConverters.moshi.adapter(LocalDate::class.java).fromJson(dobText)
                        } else {
                            null
                        }
                        // is_private and newsletter map every nonzero integer to true, so 0 gives
                        // false and 1 or 2 give true. The gender key, NULL included, is passed to
                        // findGenderByKey, and event_settings goes to toEventSettings even
                        // when it is NULL.
                        res = Profile(
                            id = id,
                            firstName = firstName,
                            lastName = lastName,
                            dateOfBirth = dateOfBirth,
                            email = if (cursor.isNull(emailAt)) null else cursor.getString(emailAt),
                            country = if (cursor.isNull(countryAt)) null else cursor.getString(countryAt),
                            pincode = if (cursor.isNull(pinAt)) null else cursor.getString(pinAt),
                            gender = GenderParser.findGenderByKey(if (cursor.isNull(genderAt)) null else cursor.getString(genderAt)),
                            avatarUrl = if (cursor.isNull(avatarAt)) null else cursor.getString(avatarAt),
                            isPrivate = cursor.getInt(privateAt) != 0,
                            newsletter = cursor.getInt(newsletterAt) != 0,
                            eventSettings = converters.value
                                .toEventSettings(if (cursor.isNull(eventSettingsAt)) null else cursor.getString(eventSettingsAt)),
                            participant = (if (cursor.isNull(participantAt)) null else cursor.getString(participantAt))
                                ?.let { converters.value.moshi.adapter(Participant::class.java).fromJson(it) },
                            followingCount = cursor.getInt(followingAt),
                            followersCount = cursor.getInt(followersAt),
                        )
                    }
                    // The result is null when the query matched no row.
                    return res
                } finally {
                    cursor.close()
                }
            }
            else -> {
                // This branch repeats the kind-0 mapping field for field, so any change to a
                // column or converter must be made in both branches.
                val all = dao.database
                val converters = dao.converters
                val cursor = query(all, query, false)
                try {
                    val idAt = getColumnIndexOrThrow(cursor, "id")
                    val firstAt = getColumnIndexOrThrow(cursor, "first_name")
                    val lastAt = getColumnIndexOrThrow(cursor, "last_name")
                    val dobAt = getColumnIndexOrThrow(cursor, "date_of_birth")
                    val emailAt = getColumnIndexOrThrow(cursor, "email")
                    val countryAt = getColumnIndexOrThrow(cursor, "country")
                    val pinAt = getColumnIndexOrThrow(cursor, "pincode")
                    val genderAt = getColumnIndexOrThrow(cursor, "gender")
                    val avatarAt = getColumnIndexOrThrow(cursor, "avatar_url")
                    val privateAt = getColumnIndexOrThrow(cursor, "is_private")
                    val newsletterAt = getColumnIndexOrThrow(cursor, "newsletter")
                    val eventSettingsAt = getColumnIndexOrThrow(cursor, "event_settings")
                    val participantAt = getColumnIndexOrThrow(cursor, "participant")
                    val followingAt = getColumnIndexOrThrow(cursor, "following_count")
                    val followersAt = getColumnIndexOrThrow(cursor, "followers_count")
                    var res: Profile? = null
                    // The same first-row rule applies here: extra rows are ignored and an empty
                    // result gives null.
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(idAt)
                        val firstName = cursor.getString(firstAt)
                        val lastName = cursor.getString(lastAt)
                        val dobText = if (cursor.isNull(dobAt)) null else cursor.getString(dobAt)
                        val typeConverters = converters.value
                        val dateOfBirth = if (dobText != null) {
                            // As in kind 0, a NULL date_of_birth gives null, and unparsable text
                            // throws from fromJson.
                            typeConverters.moshi.adapter(LocalDate::class.java).fromJson(dobText)
                        } else {
                            null
                        }
                        res = Profile(
                            id = id,
                            firstName = firstName,
                            lastName = lastName,
                            dateOfBirth = dateOfBirth,
                            email = if (cursor.isNull(emailAt)) null else cursor.getString(emailAt),
                            country = if (cursor.isNull(countryAt)) null else cursor.getString(countryAt),
                            pincode = if (cursor.isNull(pinAt)) null else cursor.getString(pinAt),
                            gender = GenderParser.findGenderByKey(if (cursor.isNull(genderAt)) null else cursor.getString(genderAt)),
                            avatarUrl = if (cursor.isNull(avatarAt)) null else cursor.getString(avatarAt),
                            isPrivate = cursor.getInt(privateAt) != 0,
                            newsletter = cursor.getInt(newsletterAt) != 0,
                            eventSettings = converters.value
                                .toEventSettings(if (cursor.isNull(eventSettingsAt)) null else cursor.getString(eventSettingsAt)),
                            participant = (if (cursor.isNull(participantAt)) null else cursor.getString(participantAt))
                                ?.let { converters.value.moshi.adapter(Participant::class.java).fromJson(it) },
                            followingCount = cursor.getInt(followingAt),
                            followersCount = cursor.getInt(followersAt),
                        )
                    }
                    return res
                } finally {
                    // The cursor is closed before the query is released, whether the mapping
                    // returns or throws.
                    cursor.close()
                    query.release()
                }
            }
        }
    }

    fun finalize() {
        when (kind) {
            // Kind 0 releases here because its call() branch never does. The JVM runs finalize at
            // most once, when the object is collected, so the query stays held until then.
            0 -> query.release()
        }
    }
}
