package app.chat.dao

import app.model2.ImageKey
import event.model.ChatTab
import event.model.PermissionState
import java.util.Date

/**
 * The chat database's type converters (dates as epoch milliseconds, image keys as "TYPE:id",
 * enums by name, the chat tab by its index). The DAOs hold an instance; [variant] is the number
 * each DAO gives it.
 */
class ChatConverters(@JvmField val variant: Int) {

    companion object {
        @JvmStatic
        fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

        @JvmStatic
        fun toDate(value: Long?): Date? = fromTimestamp(value)

        @JvmStatic
        fun dateToTimestamp(date: Date?): Long? = date?.time

        @JvmStatic
        fun toTimestamp(date: Date?): Long? = dateToTimestamp(date)

        @JvmStatic
        fun toEpochMillis(date: Date?): Long? = dateToTimestamp(date)

        @JvmStatic
        fun dateToLong(date: Date?): Long? = dateToTimestamp(date)

        @JvmStatic
        fun imageKeyToString(key: ImageKey?): String? = key?.toString()

        @JvmStatic
        fun keyToString(key: ImageKey?): String? = imageKeyToString(key)

        @JvmStatic
        fun toKeyString(key: ImageKey?): String? = imageKeyToString(key)

        @JvmStatic
        fun stringToImageKey(value: String?): ImageKey? = value?.let { ImageKey.fromString(it) }

        @JvmStatic
        fun fromKeyString(value: String?): ImageKey? = stringToImageKey(value)

        @JvmStatic
        fun permissionStateToString(state: PermissionState?): String? = state?.name

        @JvmStatic
        fun toPermissionState(value: String?): PermissionState? = value?.let { PermissionState.valueOf(it) }

        @JvmStatic
        fun toChatTab(index: Int?): ChatTab? = index?.let { i -> ChatTab.values().firstOrNull { it.index == i } }
    }
}
