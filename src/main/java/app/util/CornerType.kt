package app.util

/** Which corners of an image [CornerTransform] rounds. */
enum class CornerType(
    val topLeft: Boolean,
    val topRight: Boolean,
    val bottomRight: Boolean,
    val bottomLeft: Boolean,
) {
    ALL(true, true, true, true),
    TOP_LEFT(true, false, false, false),
    TOP_RIGHT(false, true, false, false),
    BOTTOM_LEFT(false, false, false, true),
    BOTTOM_RIGHT(false, false, true, false),
    TOP(true, true, false, false),
    BOTTOM(false, false, true, true),
    LEFT(true, false, false, true),
    RIGHT(false, true, true, false),
}
