package app.model2

import event.model.ImageType

/**
 * Identifies one stored image: the image type's name as the server sent it and the id of the entity
 * the image belongs to (a uuid, or a numeric id as text, depending on [ImageType.usesUuid]). Stored in
 * the database as "TYPE:id" ([toString] / [fromString]).
 */
data class ImageKey(val imageType: String, val id: String) {

    constructor(imageType: String, id: Long) : this(imageType, id.toString())

    constructor(imageType: ImageType, id: String) : this(imageType.name, id)

    constructor(imageType: ImageType, id: Long) : this(imageType.name, id.toString())

    /** The type as the enum; a type name this app does not know is [ImageType.UNSUPPORTED]. */
    val type: ImageType
        get() = ImageType.values().find { it.name == imageType } ?: ImageType.UNSUPPORTED

    /** The numeric id for the types keyed by id, null for the types keyed by uuid. */
    val longId: Long?
        get() = if (type.usesUuid) null else id.toLongOrNull()

    override fun toString(): String = "$imageType:$id"

    companion object {
        /** Reads the "TYPE:id" text written by [toString]; the id may itself contain ':'. */
        @JvmStatic
        fun fromString(value: String): ImageKey {
            val separator = value.indexOf(':')
            return if (separator < 0) ImageKey(value, "") else ImageKey(value.substring(0, separator), value.substring(separator + 1))
        }
    }
}
