/*
 * Abstract base that holds a type, index and mode and renders itself as text in a style chosen by
 * mode. Subclasses supply pixel rows through getRow and key text through getKey. In toString, mode
 * 0 gives the class name, mode 2 a path-like segment, mode 4 a character-art dump built by
 * renderMatrix, and any other mode the default Object text. Rotation throws unless a subclass
 * overrides rotate90.
 */
package app.luminance

import com.fasterxml.jackson.core.io.CharTypes

abstract class LuminanceSource {
    var mode: Int
    var type: Int
    var index: Int

    /**
     * Mode 2 with type 0 makes toString print "/".
     */
    constructor() {
        mode = 2
        type = 0
        index = 0
    }

    constructor(type: Int, index: Int, mode: Int, marker: Byte) {
        this.mode = mode
        this.type = type
        this.index = index
    }

    // Each set bit in mask resets the matching argument to 0
    constructor(type: Int, index: Int, mask: Int) : this(
        if ((mask and 1) != 0) 0 else type,
        if ((mask and 2) != 0) 0 else index,
        0,
        0.toByte()
    )

    /**
     * Index -1 marks no position yet; in mode 2 an array source with this index prints as [0].
     */
    constructor(type: Int) {
        mode = 2
        this.type = type
        index = -1
    }

    open val isRoot: Boolean get() = type == 0
    open val isArray: Boolean get() = type == 1
    open val isObject: Boolean get() = type == 2

    abstract fun getData(): Any?
    abstract fun setData(data: Any?)
    abstract fun getKey(): String?
    abstract fun getMatrix(): ByteArray
    abstract fun getRow(y: Int, row: ByteArray?): ByteArray

    open val isRotateSupported: Boolean
        get() = false

    open fun rotate90(): LuminanceSource? {
        throw UnsupportedOperationException("This luminance source does not support rotation by 90 degrees.")
    }

    abstract fun invert(): LuminanceSource


    open fun kindName(): String = when (type) {
        0 -> "root"
        1 -> "Array"
        2 -> "Object"
        else -> "?"
    }

    override fun toString(): String {
        when (mode) {
            0 -> return this::class.simpleName ?: ""
            2 -> {
                val sb = StringBuilder(64)
                when (type) {
                    0 -> sb.append("/")
                    1 -> sb.append('[').append(if (index < 0) 0 else index).append(']')
                    else -> {
                        sb.append('{')
                        val key = getKey()
                        if (key != null) {
                            sb.append('"')
                            // Escape the key as JSON output does
                            val escapes = CharTypes.get7BitOutputEscapes()
                            val escapeCount = escapes.size
                            for (ch in key) {
                                // Only codes below the table size are looked up, and a non-zero
                                // entry means the character is escaped; all others are copied as
                                // they are. For example, key a"b prints as {"a\"b"}.
                                if (ch.code < escapeCount && escapes[ch.code] != 0) {
                                    sb.append('\\')
                                    val escape = escapes[ch.code]
                                    if (escape < 0) {
                                        sb.append("u00")
                                        val hexDigits = CharTypes.copyHexChars()
                                        sb.append(hexDigits[ch.code shr 4])
                                        sb.append(hexDigits[ch.code and 0xf])
                                    } else {
                                        sb.append(escape.toChar())
                                    }
                                } else {
                                    sb.append(ch)
                                }
                            }
                            sb.append('"')
                        } else {
                            // A source with no key prints as {?}.
                            sb.append('?')
                        }
                        sb.append('}')
                    }
                }
                return sb.toString()
            }
            // Mode 4 leaves the when and falls through to renderMatrix.
            4 -> Unit
            else -> return super.toString()
        }
        return renderMatrix()
    }

}

/**
 * Draws index rows of type bytes each and maps each unsigned byte to a character by brightness
 * quarter: 0-63 '#', 64-127 '+', 128-191 '.', 192-255 space. For example, byte 0x50 (80) gives
 * '+', and each row ends with a newline.
 */
private fun LuminanceSource.renderMatrix(): String {
    var row = ByteArray(type)
    // The capacity reserves type characters plus one newline for each of the index rows.
    val sb = StringBuilder((type + 1) * index)
    for (y in 0 until index) {
        // Whatever array getRow returns is kept and passed back for the next row.
        row = getRow(y, row)
        for (x in 0 until type) {
            // Masking with 0xFF turns the signed byte into 0-255, so byte -1 reads as 255 and
            // becomes a space.
            val v = row[x].toInt() and 0xFF
            sb.append(
                when {
                    v < 64 -> '#'
                    v < 128 -> '+'
                    v < 192 -> '.'
                    else -> ' '
                }
            )
        }
        sb.append('\n')
    }
    return sb.toString()
}
